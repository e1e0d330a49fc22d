package app.common;

import com.sydevan.me.data.api.ApiClient;
import com.sydevan.me.data.model.NetworkCallback;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.model.dpod.PriceConfigModel;

import java.net.ConnectException;
import java.util.List;
import java.util.function.Consumer;

import io.reactivex.Observable;

/** The menu and price configs of a store, and the prices of a price config, from the back end. */
public class MenuConfigApi {

    private final ApiClient apiClient;

    public MenuConfigApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** The prices as one Result (a failed call gives a failure result, not an error). */
    public Observable<Result<List<MenuPriceModel>>> getPriceList(String priceConfig, int storeId) {
        return toResults(apiClient.apiService.getPriceList(priceConfig, storeId));
    }

    /** The prices of one product of a category. */
    public Observable<Result<List<MenuPriceModel>>> getProductPrices(String priceConfig, int categoryId, int productId) {
        return toResults(apiClient.apiService.getProductPrices(priceConfig, categoryId, productId));
    }

    /** The prices of a category's products. */
    public Observable<Result<List<MenuPriceModel>>> getCategoryPrices(String priceConfig, int categoryId) {
        return toResults(apiClient.apiService.getCategoryPrices(priceConfig, categoryId));
    }

    /** The prices of the menu keys (joined by commas). */
    public Observable<Result<List<MenuPriceModel>>> getPricesByKeys(String priceConfig, String menuKeys) {
        return toResults(apiClient.apiService.getPricesByKeys(priceConfig, menuKeys));
    }

    public void getPriceConfig(int storeId, String orderType, Consumer<Result<PriceConfigModel>> callback) {
        apiClient.apiService.getPriceConfig(storeId, orderType).enqueue(new NetworkCallback<PriceConfigModel>() {
            @Override
            public void onResponse(Result<PriceConfigModel> result) {
                callback.accept(result);
            }
        });
    }

    public void getMenuConfig(int storeId, String orderType, Consumer<Result<MenuConfigModel>> callback) {
        apiClient.apiService.getMenuConfig(storeId, orderType).enqueue(new NetworkCallback<MenuConfigModel>() {
            @Override
            public void onResponse(Result<MenuConfigModel> result) {
                callback.accept(result);
            }
        });
    }

    /** The envelope's data as a success Result; a failed call as a failure Result. */
    public static <T> Observable<Result<T>> toResults(Observable<BaseResponse<T>> answers) {
        return answers.map(body -> new Result<>(body.getData(), body.getMessage(), null, Result.Status.SUCCESS))
                .onErrorReturn(t -> {
                    FailureResponse failure = new FailureResponse();
                    failure.setStatus(t instanceof ConnectException
                            ? FailureResponse.Status.CONNECTION_FAILED : FailureResponse.Status.UNKNOWN_ERROR);
                    failure.setMessage(t.getMessage());
                    return new Result<>(null, failure.getMessage(), failure, Result.Status.FAILURE);
                });
    }
}
