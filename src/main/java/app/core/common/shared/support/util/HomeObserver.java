package app.core.common.shared.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;

/** One of the home screen's observers: what it does with a value depends on its index. */
abstract class HomeObserver implements Observer<Object> {

    protected final HardeesHomeFragment fragment;
    protected final int index;

    HomeObserver(HardeesHomeFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }
}
