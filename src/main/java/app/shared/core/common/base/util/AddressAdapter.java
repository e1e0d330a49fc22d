/*
 * A ListAdapter that turns a list of Address items into item_saved_address rows, using the diff
 * callback it is given. Each bind fills a row's tag and formatted full address and routes its
 * three taps to the Callback. The checkout flag, fixed at construction, decides whether the edit
 * and delete icons show.
 */
package app.shared.core.common.base.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.kwt.hardeesburger.fastfood.R;
import com.torlevex.api.db.entity.address.Address;

import t.tc.mtm.slky.cegcp.wstuiw.AddressFormatter;

/**
 * The user's addresses, one row each: its tag and text, with edit and delete buttons. A tap on a
 * row picks the address (onAddressSelected); at checkout the rows can't be edited or deleted.
 */
public class AddressAdapter extends ListAdapter<Address, AddressAdapter.ViewHolder> {

    /** What the rows report; the screens that list addresses without picking one leave the rest as is. */
    public interface Callback {
        /**
         * These default no-ops let an implementer supply only the two abstract methods. This
         * adapter itself calls just onAddressSelected, onAddressEditRequested and onRemoveAddress.
         */
        default void onAddressClicked(Address address) {
        }

        default void onPickupModeSelected() {
        }

        default void onDeliveryModeSelected() {
        }

        default void onAddressSelected(Address address) {
        }

        void onAddressEditRequested(Address address);

        void onRemoveAddress(String id);

        default void onOrderModeSelected(String selectedOrderMode) {
        }

        /**
         * Unless overridden, DELIVERY is reported as the order type.
         */
        default String getOrderType() {
            return "DELIVERY";
        }

        default void onChangeCountryClicked() {
        }
    }

    private final Callback callback;
    /**
     * Fixed for the adapter's life; every bind reads it to set edit and delete visibility.
     */
    private final boolean isForCheckout;

    public AddressAdapter(DiffUtil.ItemCallback<Address> diffCallback, Callback callback, boolean isForCheckout) {
        super(diffCallback);
        this.callback = callback;
        this.isForCheckout = isForCheckout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Address address = getItem(position);
        holder.tag.setText(address.tag);
        holder.text.setText(AddressFormatter.formatFull(address));
        // Listeners are set again on every bind, so a recycled holder reports the address now at
        // its position, not the one it showed before.
        holder.itemView.setOnClickListener(v -> callback.onAddressSelected(address));
        // The edit and delete listeners are attached even when the icons are hidden. A GONE view
        // takes no taps, so at checkout only the row tap reaches the callback.
        holder.edit.setVisibility(isForCheckout ? View.GONE : View.VISIBLE);
        holder.delete.setVisibility(isForCheckout ? View.GONE : View.VISIBLE);
        holder.edit.setOnClickListener(v -> callback.onAddressEditRequested(address));
        holder.delete.setOnClickListener(v -> callback.onRemoveAddress(address.getId()));
    }

    /**
     * Finds the four child views once per inflated row, so binding never searches the layout
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tag;
        final TextView text;
        final View edit;
        final View delete;

        ViewHolder(View view) {
            super(view);
            tag = view.findViewById(R.id.tv_address_tag);
            text = view.findViewById(R.id.tv_address_text);
            edit = view.findViewById(R.id.iv_edit_address);
            delete = view.findViewById(R.id.iv_delete_address);
        }
    }
}
