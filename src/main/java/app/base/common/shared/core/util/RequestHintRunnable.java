package app.base.common.shared.core.util;

import com.sydevan.me.ui.home.luckydraw.HardeesLuckyDrawFragment;

/** After the device's number picker is closed without a number: the keyboard, to type one. */
public class RequestHintRunnable implements Runnable {

    private final HardeesLuckyDrawFragment fragment;

    public RequestHintRunnable(HardeesLuckyDrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showKeyboard();
    }
}
