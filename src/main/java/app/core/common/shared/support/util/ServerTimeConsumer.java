/*
 * An RxJava success callback that hands the whole Retrofit response carrying the server date and
 * time to the view model's handleServerTime.
 */
package app.core.common.shared.support.util;

import com.torlevex.api.model.ServerDateTime;
import com.torlevex.api.model.base.BaseResponse;

import app.common.HomeViewModel;
import io.reactivex.functions.Consumer;
import retrofit2.Response;

/** Hands the back end's clock to the home view model. */
public class ServerTimeConsumer implements Consumer<Response<BaseResponse<ServerDateTime>>> {

    private final HomeViewModel viewModel;

    public ServerTimeConsumer(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Response<BaseResponse<ServerDateTime>> response) {
        // The response is passed on as it is. Any reading of its status or body happens in
        // handleServerTime.
        viewModel.handleServerTime(response);
    }
}
