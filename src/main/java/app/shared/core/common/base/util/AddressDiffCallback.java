package app.shared.core.common.base.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.torlevex.api.db.entity.address.Address;

import java.util.Objects;

/** Two rows are the same address when their ids match, and unchanged when their text matches too. */
public class AddressDiffCallback extends DiffUtil.ItemCallback<Address> {

    @Override
    public boolean areItemsTheSame(@NonNull Address oldItem, @NonNull Address newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull Address oldItem, @NonNull Address newItem) {
        return Objects.equals(oldItem.tag, newItem.tag)
                && Objects.equals(t.tc.mtm.slky.cegcp.wstuiw.AddressFormatter.formatFull(oldItem),
                t.tc.mtm.slky.cegcp.wstuiw.AddressFormatter.formatFull(newItem));
    }
}
