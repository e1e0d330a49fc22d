/*
 * Shows a horizontally scrolling row of go-green options with a title, a description and an
 * optional Lottie animation, all filled from a config object. The constructor binds the views,
 * gives a GoGreenItemAdapter the supplied listener so option taps reach the caller, and adds a
 * scroll listener that stores the first and last visible positions. Those two stored positions are
 * shared state: the left and right arrow handlers read them to choose where to scroll. Until the
 * first scroll callback both are 0, so the left arrow does nothing and the right arrow targets
 * item 1. bindConfig can be called again to replace the options and texts.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.sydevan.me.data.preference.PrefManager;
import com.google.android.flexbox.FlexboxLayout;
import com.kwt.hardeesburger.fastfood.R;
import com.torlevex.api.model.OptionalGoGreenConfig;
import com.torlevex.api.model.config.GoGreenOptions;

import java.util.List;

public class OptionalGoGreenViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fl_go_green)
    FlexboxLayout flGoGreen;
    @BindView(R.id.tv_optional_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_optional_description)
    AppCompatTextView tvDescription;
    @BindView(R.id.iv_optional_lottie)
    LottieAnimationView ivLottie;
    @BindView(R.id.cl_go_green_container)
    ConstraintLayout clGoGreenContainer;
    @BindView(R.id.tv_count)
    AppCompatTextView tvCount;
    @BindView(R.id.iv_down_arrow)
    AppCompatImageView ivDownArrow;
    @BindView(R.id.rv_options)
    RecyclerView recyclerView;
    @BindView(R.id.left_navigation)
    ImageView leftNavigationIcon;
    @BindView(R.id.right_navigation)
    ImageView rightNavigationIcon;

    public GoGreenItemAdapter optionsAdapter;
    public final int pageSize = 50;
    public int firstVisiblePosition;
    public int lastVisiblePosition;
    public int selectedIndex = 0;
    public final OptionClickListener listener;


    /**
     * Passed to the adapter, which reports the tapped option's position and data through it.
     */
    public interface OptionClickListener {
        void onOptionClicked(int position, GoGreenOptions option);
    }
    public OptionalGoGreenViewHolder(View itemView, OptionClickListener optionClickListener) {
        super(itemView);
        this.listener = optionClickListener;
        // Must run before the recycler view or arrows are used, because these fields stay null
        // until the generated binding fills them.
        ButterKnife.bind(this, itemView);

        optionsAdapter = new GoGreenItemAdapter(listener);
        recyclerView.setAdapter(optionsAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManagerTemp = recyclerView.getLayoutManager();
                // Only a LinearLayoutManager can report visible positions; with any other manager,
                // the stored positions and arrow visibility stay as they were.
                if(layoutManagerTemp instanceof LinearLayoutManager)
                {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) layoutManagerTemp;

                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    int totalSize = optionsAdapter.getItemCount();
                    // With an empty adapter, the arrows keep whatever visibility they had before.
                    if(totalSize > 0)
                    {
                        // Checking <= 0 also covers NO_POSITION (-1), which is returned when
                        // nothing is laid out. For example, with 5 items, first 0 and last 2, the
                        // left arrow is hidden and the right arrow is shown.
                        if (firstVisiblePosition <= 0)
                        {
                            leftNavigationIcon.setVisibility(View.GONE);
                        }
                        else
                        {
                            leftNavigationIcon.setVisibility(View.VISIBLE);
                        }
                        // With 5 items, the right arrow hides once position 4 or beyond is
                        // visible.
                        if(lastVisiblePosition >= (totalSize - 1))
                        {
                            rightNavigationIcon.setVisibility(View.GONE);
                        }
                        else
                        {
                            rightNavigationIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        leftNavigationIcon.setOnClickListener(this::scrollLeft);
        rightNavigationIcon.setOnClickListener(this::scrollRight);

    }

    private void scrollLeft(View view)
    {
        if (recyclerView != null && optionsAdapter != null)
        {
            // Steps one item before the first visible one. If position 3 is first, it scrolls to
            // 2; at position 0 nothing happens.
            int visibleItemCount = firstVisiblePosition;
            if(visibleItemCount > 0)
            {
                int position = visibleItemCount-1;
                recyclerView.smoothScrollToPosition(position);
            }
        }
    }

    private void scrollRight(View view)
    {
        if (recyclerView != null && optionsAdapter != null)
        {
            int visibleItemCount = lastVisiblePosition;
            // Steps one item past the last visible one. With 6 items and last visible 3, it
            // scrolls to 4; once 5 is visible nothing happens.
            if(visibleItemCount < (optionsAdapter.getItemCount()-1))
            {
                recyclerView.smoothScrollToPosition(visibleItemCount+1);
            }
        }
    }

    public void bindConfig(OptionalGoGreenConfig optionalGoGreenConfig) {
        List<GoGreenOptions> optionsList = optionalGoGreenConfig.getGoGreenOptions();
        optionsAdapter.setOptions(optionsList);

        // Any locale other than "en", compared without case, uses the Arabic heading and
        // description.
        if (PrefManager.getInstance().getLocaleString().equalsIgnoreCase("en"))
        {
            tvTitle.setText(optionalGoGreenConfig.getGoGreenHeading().getEn());
            tvDescription.setText(optionalGoGreenConfig.getGoGreenDescription().getEn());
        } else {
            tvTitle.setText(optionalGoGreenConfig.getGoGreenHeading().getAr());
            tvDescription.setText(optionalGoGreenConfig.getGoGreenDescription().getAr());
        }
        // Only the value 1 shows the animation; every other value hides it and releases its space.
        if (optionalGoGreenConfig.getGoGreenLottieEnable() == 1) {
            ivLottie.setVisibility(View.VISIBLE);
        } else {
            ivLottie.setVisibility(View.GONE);
        }
    }
}
