/*
 * Holds one loyalty potential-earning response for the cart list, which reads it back through
 * getResponse and picks the row's layout by the fixed type number.
 */
package app.shared.core.common.support.util;

import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyPotentialEarningResponse;
import com.torlevex.api.model.ICartItem;

/** The cart's loyalty row (view type 11): the points the order would earn. */
public class LoyaltyPotentialEarningItem implements ICartItem {

    private final LoyaltyPotentialEarningResponse response;

    public LoyaltyPotentialEarningItem(LoyaltyPotentialEarningResponse response) {
        this.response = response;
    }

    public LoyaltyPotentialEarningResponse getResponse() {
        return response;
    }

    @Override
    public int getItemViewType() {
        // Fixed for the class, so every loyalty row maps to the same layout.
        return 11;
    }
}
