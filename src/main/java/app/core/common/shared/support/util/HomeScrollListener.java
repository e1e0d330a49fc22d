package app.core.common.shared.support.util;

import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;

/** Opens the home screen's app bar again when its list is scrolled back to the top. */
public class HomeScrollListener extends RecyclerView.OnScrollListener {

    private final HardeesHomeFragment fragment;

    public HomeScrollListener(HardeesHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
            fragment.appbar.setExpanded(true);
        }
    }
}
