/*
 * Handles failure events for the addresses fragment by ending its loading state and passing the
 * failure on. An event whose data is null is skipped.
 */
package t.tc.mtm.slky.cegcp.wstuiw;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;

/** Shows the addresses screen's failures, each once. */
public class FailureObserver implements Observer<Event<FailureResponse>> {

    private final MyAddressesFragment fragment;

    public FailureObserver(MyAddressesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Event<FailureResponse> event) {
        // Only a non-null failure turns the loading indicator off and reaches handleFailure; a
        // null one leaves the screen as it is.
        FailureResponse failure = event.getData();
        if (failure != null) {
            fragment.setLoadingState(false);
            fragment.handleFailure(failure);
        }
    }
}
