/*
 * An immutable pair: the constructor stores the price-list Result and the category Result in final
 * fields, and the getters return those same references. Neither Result is checked for null, and
 * nothing checks that the two belong together.
 */
package com.torlevex.api.model.dpod;

import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.menu.CategoryModel;

import java.util.List;

/** A category's prices and the category, fetched side by side and handed on together. */
public class MenuPriceModelListWithCategory {

    private final Result<List<MenuPriceModel>> menuPriceModelListResult;
    private final Result<CategoryModel> categoryModelResult;

    public MenuPriceModelListWithCategory(Result<List<MenuPriceModel>> menuPriceModelListResult, Result<CategoryModel> categoryModelResult) {
        this.menuPriceModelListResult = menuPriceModelListResult;
        this.categoryModelResult = categoryModelResult;
    }

    public Result<List<MenuPriceModel>> getMenuPriceModelListResult() {
        return menuPriceModelListResult;
    }

    public Result<CategoryModel> getCategoryModelResult() {
        return categoryModelResult;
    }
}
