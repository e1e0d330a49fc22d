/*
 * Hands each address list that the observed live data emits straight to the addresses fragment.
 * This observer does no filtering or sorting.
 */
package t.tc.mtm.slky.cegcp.wstuiw;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment;
import com.torlevex.api.db.entity.address.Address;

import java.util.List;

/** Hands the addresses screen the list the view model loaded. */
public class EventObserver implements Observer<List<Address>> {

    private final MyAddressesFragment fragment;

    public EventObserver(MyAddressesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Address> addresses) {
        // A null list is passed on unchanged, so the fragment must cope with it.
        fragment.showAddresses(addresses);
    }
}
