package com.sydevan.me.ui.home.luckydraw;

import androidx.lifecycle.k;

import app.shared.common.core.base.util.ViewModelBase;

public class LuckyDrawFactory extends k.d {

    private LuckyDrawRepo repo;

    public LuckyDrawFactory(LuckyDrawRepo repo) {
        this.repo = repo;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModelBase> T create(Class<T> modelClass) {
        // Matches LuckyDrawViewModel and its subclasses, and always builds a LuckyDrawViewModel
        // with the repo.
        if (LuckyDrawViewModel.class.isAssignableFrom(modelClass)) {
            try {
                return (T) new LuckyDrawViewModel(repo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Any other class, or a failed construction, falls back to the base factory.
        return super.create(modelClass);
    }

}
