package t.tc.mtm.slky.cegcp.wstuiw;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment;

/** Tells the addresses screen whether the view model is loading. */
public class StateObserver implements Observer<Boolean> {

    private final MyAddressesFragment fragment;

    public StateObserver(MyAddressesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loading) {
        fragment.setLoadingState(Boolean.TRUE.equals(loading));
    }
}
