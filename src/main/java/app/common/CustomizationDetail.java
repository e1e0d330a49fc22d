package app.common;

import com.torlevex.api.db.entity.menu.CustomizationUiDto;

/** A product as the user customised it for the cart: the product's id, the choices and the quantity. */
public class CustomizationDetail {

    private int productId;
    private CustomizationUiDto customization;
    private int quantity;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public CustomizationUiDto getCustomization() {
        return customization;
    }

    public void setCustomization(CustomizationUiDto customization) {
        this.customization = customization;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
