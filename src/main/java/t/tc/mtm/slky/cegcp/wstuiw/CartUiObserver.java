/*
 * Shows the cart's line count on the profile addresses fragment: each time the observed cart rows
 * change, the fragment gets their number.
 */
package t.tc.mtm.slky.cegcp.wstuiw;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment;
import com.torlevex.api.db.entity.cart.CartTable;

import java.util.List;

/** Tells the addresses screen how many lines the cart holds. */
public class CartUiObserver implements Observer<List<CartTable>> {

    private final MyAddressesFragment fragment;

    public CartUiObserver(MyAddressesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<CartTable> rows) {
        // A null list counts as an empty cart, so the fragment is shown 0 rather than failing.
        fragment.showCartCount(rows == null ? 0 : rows.size());
    }
}
