/*
 * Calls the menu endpoints of the ApiClient's service for categories, products and sku search.
 * Three methods hand the service's call to MenuConfigApi.toResults and return its Observable of
 * Result for the caller to subscribe to, while getCategoriesAndTags queues the call itself and
 * passes its Result to a callback. The only state is the client given at construction.
 */
package com.torlevex.api.repo;

import com.sydevan.me.data.api.ApiClient;
import com.sydevan.me.data.model.NetworkCallback;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.menu.CategoryAndTagModel;
import com.torlevex.api.model.menu.CategoryModel;
import com.torlevex.api.model.search.SearchResponse;

import java.util.function.Consumer;

import app.common.MenuConfigApi;
import io.reactivex.Observable;

/** The menu from the back end: its categories and tags, a category's products, a product, and products by sku. */
public class MenuADPRepo {

    /**
     * The client whose apiService makes every request here; it is set once and shared by all four
     * methods.
     */
    private final ApiClient apiClient;

    public MenuADPRepo(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Fetches one product by id within a category; every argument goes to the service unchanged.
     */
    public Observable<Result<ProductDbDto>> getProducts(int productId, int categoryId, String brand, String language, String menuConfigId, int customization) {
        return MenuConfigApi.toResults(apiClient.apiService.getProduct(productId, categoryId, brand, language, menuConfigId, customization));
    }

    public Observable<Result<CategoryModel>> getCategory(String brand, String language, String menuConfigId, int categoryId) {
        return MenuConfigApi.toResults(apiClient.apiService.getCategory(brand, language, menuConfigId, categoryId));
    }

    /**
     * skus is one string passed through as given, so any joining of several skus happens before
     * this call.
     */
    public Observable<Result<SearchResponse>> searchProducts(String skus, String brand, String country, String language, String channel, String menuConfigId, String version) {
        return MenuConfigApi.toResults(apiClient.apiService.searchProducts(skus, brand, country, language, channel, menuConfigId, version));
    }

    /** The categories and tags; the callback runs on the main thread. */
    public void getCategoriesAndTags(String brand, String language, String menuConfigId, Consumer<Result<CategoryAndTagModel>> callback) {
        // Only onResponse is overridden, and its Result goes to the callback unchanged.
        apiClient.apiService.getCategoriesAndTags(brand, language, menuConfigId).enqueue(new NetworkCallback<CategoryAndTagModel>() {
            @Override
            public void onResponse(Result<CategoryAndTagModel> result) {
                callback.accept(result);
            }
        });
    }
}
