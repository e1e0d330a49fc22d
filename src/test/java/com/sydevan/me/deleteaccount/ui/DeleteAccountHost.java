package com.sydevan.me.deleteaccount.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.common.HostActivity;
import app.common.LoginHost;

/**
 * Hosts the delete-account screen the way its LoginHost would (no screen of the build opens it
 * yet): the loader over the screen, and what follows the deletion, which it records.
 */
public class DeleteAccountHost extends HostActivity implements LoginHost {
    final List<Boolean> loading = new ArrayList<>();
    boolean deleted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(com.sydevan.me.R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            setFragment(container.getId(), new DeleteAccountFeedbackFragment(), DeleteAccountFeedbackFragment.class.getSimpleName());
        }
    }

    @Override
    public void showLoading(boolean show) {
        loading.add(show);
        if (show) {
            showLoader();
        } else {
            dismissLoader();
        }
    }

    @Override
    public void onAccountDeleted() {
        deleted = true;
    }
}
