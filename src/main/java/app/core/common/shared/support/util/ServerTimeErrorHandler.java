package app.core.common.shared.support.util;

import app.common.HomeViewModel;
import io.reactivex.functions.Consumer;

/** Tells the home view model that the back end's clock could not be had. */
public class ServerTimeErrorHandler implements Consumer<Throwable> {

    private final HomeViewModel viewModel;

    public ServerTimeErrorHandler(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        viewModel.handleServerTimeError(throwable);
    }
}
