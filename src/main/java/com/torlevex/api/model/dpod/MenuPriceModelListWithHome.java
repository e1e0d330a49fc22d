package com.torlevex.api.model.dpod;

import com.torlevex.api.model.base.Result;

/** The price list and the home layout, fetched side by side and handed on together. */
public class MenuPriceModelListWithHome {

    private final Result menuPriceModelListResult;
    private final Result homeResponseResult;

    public MenuPriceModelListWithHome(Result menuPriceModelListResult, Result homeResponseResult) {
        this.menuPriceModelListResult = menuPriceModelListResult;
        this.homeResponseResult = homeResponseResult;
    }

    public Result getMenuPriceModelListResult() {
        return menuPriceModelListResult;
    }

    public Result getHomeResponseResult() {
        return homeResponseResult;
    }
}
