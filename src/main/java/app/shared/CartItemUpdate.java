package app.shared;

import com.google.gson.Gson;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.CustomizationUiDto;
import com.torlevex.api.db.entity.menu.ProductDbDto;

/**
 * A cart row as a change of the cart builds it: the product with its customisation (as JSON, which
 * tells lines of one product apart), its unit price and its quantity. It is a CartTable, so the
 * cart writes it as it is.
 */
public class CartItemUpdate extends CartTable {

    private static final Gson GSON = new Gson();

    /** A row of the product as the user picked it (its customisation, when customised). */
    public static CartItemUpdate create(SelectedProduct selectedProduct) {
        return create(selectedProduct == null ? null : selectedProduct.getProduct());
    }

    /** A row with the customisation (null for the plain product). */
    public static CartItemUpdate create(CustomizationUiDto customization) {
        CartItemUpdate update = new CartItemUpdate();
        update.setCustomization(customization == null ? null : GSON.toJson(customization));
        return update;
    }

    /** The product the row is of and its unit price. */
    public void applyPricing(ProductDbDto product, SelectedProduct selectedProduct, float price, Object source) {
        setProductId(product.getId());
        setCategoryId(product.getCatId());
        setSku(product.getSku());
        setMenuKey(product.getMenuKey());
        setLtoFlag(product.getLimitedOffer());
        setImage(product.getImage());
        setName(product.getName());
        setPrice(price);
    }

    /** The quantity the product was picked in. */
    public void applyQuantity(ProductDbDto product, SelectedProduct selectedProduct) {
        setQuantity(product.getQty());
    }

    /** Whether the row is the same line of the cart as this one: the same product, customised alike. */
    public boolean isLineOf(CartTable row) {
        return row.getProductId() == getProductId()
                && (row.getCustomization() == null ? getCustomization() == null : row.getCustomization().equals(getCustomization()));
    }
}
