package app.shared.core.common.support.util;

import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.List;

/** The cart's complete-your-meal row (view type 4): the products offered with the cart. */
public class CompleteMeal implements MealItem {

    private final List<ProductDbDto> items;

    public CompleteMeal(List<ProductDbDto> items) {
        this.items = items;
    }

    public List<ProductDbDto> getItems() {
        return items;
    }

    @Override
    public int getItemViewType() {
        return 4;
    }
}
