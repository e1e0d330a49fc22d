package app.common;

import com.sydevan.me.data.api.ApiClient;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.homeresponse.HomeResponse;

import io.reactivex.Observable;

/** The home screen's layout (its widgets) from the back end. */
public class ServerTimeApi {

    private final ApiClient apiClient;

    public ServerTimeApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** The home layout as one Result (a failed call gives a failure result, not an error). */
    public Observable<Result<HomeResponse>> fetchHome(String brand, String language, String menuConfigId) {
        return MenuConfigApi.toResults(apiClient.apiService.getHome(brand, language, menuConfigId));
    }
}
