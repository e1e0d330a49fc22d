/*
 * An immutable pair whose constructor stores a price-list Result and a ProductDbDto Result in
 * final fields, and the getters return those same references. Neither is checked for null, so each
 * Result needs its own check.
 */
package com.torlevex.api.model.dpod;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.Result;

import java.util.List;

/** A product's prices and the product, fetched side by side and handed on together. */
public class MenuPriceModelListWithProducts {

    private final Result<List<MenuPriceModel>> menuPriceModelListResult;
    private final Result<ProductDbDto> productsResult;

    public MenuPriceModelListWithProducts(Result<List<MenuPriceModel>> menuPriceModelListResult, Result<ProductDbDto> productsResult) {
        this.menuPriceModelListResult = menuPriceModelListResult;
        this.productsResult = productsResult;
    }

    public Result<List<MenuPriceModel>> getMenuPriceModelListResult() {
        return menuPriceModelListResult;
    }

    public Result<ProductDbDto> getProductsResult() {
        return productsResult;
    }
}
