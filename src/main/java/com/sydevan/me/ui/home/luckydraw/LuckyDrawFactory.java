/*
 * Creates LuckyDrawViewModel with the LuckyDrawRepo given here, which a no-argument factory cannot
 * supply. Any other ViewModel class falls back to NewInstanceFactory's default creation.
 */
package com.sydevan.me.ui.home.luckydraw;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModel;

public class LuckyDrawFactory extends ViewModelProvider.NewInstanceFactory {

    private LuckyDrawRepo repo;

    public LuckyDrawFactory(LuckyDrawRepo repo) {
        this.repo = repo;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (LuckyDrawViewModel.class.isAssignableFrom(modelClass)) {
            try {
                return (T) new LuckyDrawViewModel(repo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.create(modelClass);
    }

}
