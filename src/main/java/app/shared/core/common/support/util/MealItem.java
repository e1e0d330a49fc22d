package app.shared.core.common.support.util;

import com.torlevex.api.model.ICartItem;

/** A row of the cart list that offers products to complete the meal. */
public interface MealItem extends ICartItem {
}
