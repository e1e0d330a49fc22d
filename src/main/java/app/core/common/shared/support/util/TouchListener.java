package app.core.common.shared.support.util;

import android.view.MotionEvent;
import android.view.View;

import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;

/** Put on the home's tabs of order types that are switched off: a tap on one selects nothing. */
public class TouchListener implements View.OnTouchListener {

    private final HardeesHomeFragment fragment;

    public TouchListener(HardeesHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return fragment.getView() != null;
    }
}
