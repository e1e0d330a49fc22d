package app.base.common.shared.core.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.luckydraw.HardeesLuckyDrawFragment;
import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment;

import java.util.function.Consumer;

/**
 * Hands a view model's state (its stateLiveData) to the screen: to the lucky draw whether a user
 * is signed in (the home view model's), to the addresses screen whether its view model is loading.
 */
public class StateObserver implements Observer<Boolean> {

    private final Consumer<Boolean> screen;

    public StateObserver(HardeesLuckyDrawFragment fragment) {
        this.screen = fragment::isUserLoggedIn;
    }

    public StateObserver(MyAddressesFragment fragment) {
        this.screen = fragment::setLoadingState;
    }

    @Override
    public void onChanged(Boolean state) {
        screen.accept(Boolean.TRUE.equals(state));
    }
}
