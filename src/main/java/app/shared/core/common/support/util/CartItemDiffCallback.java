package app.shared.core.common.support.util;

import androidx.recyclerview.widget.DiffUtil;

import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.ICartItem;

/**
 * The cart list's diff: a cart line is the same item as the line with its id, other rows are the
 * same item as the row of their view type; a line's content is its quantity, price and shown
 * details, another row's content is the row itself.
 */
public class CartItemDiffCallback extends DiffUtil.ItemCallback<ICartItem> {

    @Override
    public boolean areItemsTheSame(ICartItem oldItem, ICartItem newItem) {
        if (oldItem instanceof CartTable && newItem instanceof CartTable) {
            return ((CartTable) oldItem).getId() == ((CartTable) newItem).getId();
        }
        return oldItem.getItemViewType() == newItem.getItemViewType();
    }

    @Override
    public boolean areContentsTheSame(ICartItem oldItem, ICartItem newItem) {
        if (oldItem instanceof CartTable && newItem instanceof CartTable) {
            CartTable oldLine = (CartTable) oldItem;
            CartTable newLine = (CartTable) newItem;
            return oldLine.getQuantity() == newLine.getQuantity() && oldLine.getPrice() == newLine.getPrice()
                    && oldLine.isShowDetails() == newLine.isShowDetails();
        }
        return oldItem == newItem;
    }
}
