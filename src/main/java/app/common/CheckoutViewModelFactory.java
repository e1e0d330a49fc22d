/*
 * Each create call returns a new CheckoutViewModel over the single repository this factory holds.
 * The cast throws ClassCastException when the requested class is not CheckoutViewModel or one of
 * its supertypes.
 */
package app.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the checkout's view model over its repository. */
public class CheckoutViewModelFactory implements ViewModelProvider.Factory {

    private final CheckoutRepository repository;

    public CheckoutViewModelFactory(CheckoutRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return modelClass.cast(new CheckoutViewModel(repository));
    }
}
