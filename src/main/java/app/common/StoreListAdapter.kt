/*
 * Binds a list of Store objects into rows that show a name in the chosen language and a formatted
 * distance. Selected stores get a medium font, a trailing check drawable and an enabled pin.
 * replaceStores copies the given stores into the adapter's own list. Tapping a row flips that
 * store's selection flag in place and passes the store and its bound position to the listener.
 */
package app.common

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sydevan.me.App
import com.sydevan.me.ui.adapter.PickupStoreAdapter
import com.solmeno.R as AmrR
import com.kwt.hardeesburger.fastfood.R
import com.torlevex.api.model.address.Store

/**
 * Shows a list of stores; tapping a store toggles its selection
 * and notifies the listener.
 */
class StoreListAdapter : RecyclerView.Adapter<StoreListAdapter.ViewHolder> {

    /**
     * Only the entries are copied in, so the Store objects are shared with the caller and a
     * selection toggle is visible through the caller's objects.
     */
    private var stores: ArrayList<Store> = ArrayList()
    /**
     * Picks nameAr when true and nameEn otherwise.
     */
    private val arabic: Boolean
    private val listener: PickupStoreAdapter.OnStoreClickListener

    /**
     * Constructor
     *
     * @param arabic        application language in arabic or not
     * @param listener      store adapter callback
     */
    constructor(arabic: Boolean, listener: PickupStoreAdapter.OnStoreClickListener) {
        this.arabic = arabic
        this.listener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lo = holder.binding // item binding
        val store = stores[position] // store at this position

        // update store name and distance
        lo.nameText.text = if (arabic) store.nameAr else store.nameEn
        // A null distance clears the text so a recycled row does not keep the previous store's
        // distance.
        if (store.distance != null) {
            lo.distanceText.text = DistanceFormatter.formatDistance(
                store.distance!!.toLong(),
                LocaleStrings.getInstance(App.getAppContext()).getString(R.string.s_km),
                LocaleStrings.getInstance(App.getAppContext()).getString(R.string.s_meter)
            )
        } else {
            lo.distanceText.text = ""
        }
        // Both branches set the font, drawable and pin, because a recycled view may still carry
        // the other state.
        if (store.isSelected()) { // check if store is selected by user or not

            // highlight store
            val typeface: Typeface = FontLoader.getFont(
                lo.nameText.context,
                AmrR.font.rubik_medium
            )
            lo.nameText.setTypeface(typeface)
            lo.distanceText.setTypeface(typeface)
            lo.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_map_selected_green,
                0
            )
            lo.pinIcon.setImageResource(R.drawable.ic_map_store_enable)
        } else { // if store isn't selected

            // reset store item to unselected one
            val typeface: Typeface = FontLoader.getFont(
                lo.nameText.context,
                R.font.rubik_regular
            )
            lo.nameText.setTypeface(typeface)
            lo.distanceText.setTypeface(typeface)
            lo.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            lo.pinIcon.setImageResource(R.drawable.ic_selected_store_pin)
        }
        // The flag is flipped before the listener runs, so the listener sees the store's new
        // selection state.
        lo.itemContainer.setOnClickListener {
            store.isSelected = !store.isSelected()
            listener.onStoreClicked(store, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val lo: StoreItemBinding = StoreItemBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false
        )
        return ViewHolder(lo)
    }

    /**
     * The list is cleared first; an empty argument leaves the adapter with no items.
     */
    fun replaceStores(storeListtemp: List<Store>) {
        stores.clear()
        stores.addAll(storeListtemp)
    }

    override fun getItemCount(): Int {
        return stores.size
    }

    inner class ViewHolder(val binding: StoreItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
