/*
 * Carries a product's id, its quantity and its customisation choices as one value for the cart. It
 * also holds an add-on flag, a deal id and a checkout step for its callers. getDetails creates the
 * choices on first use, so callers can fill them in without checking for null.
 */
package app.common;

import com.torlevex.api.db.entity.menu.CustomizationUiDto;

/** A product as the user customised it for the cart: the product's id, the choices and the quantity. */
public class CustomizationDetail implements Cloneable {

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

    private int addOnSelected;
    private int dealId;
    private int checkoutStep;

    /** The choices, made on first use. */
    public CustomizationUiDto getDetails() {
        if (customization == null) {
            customization = new CustomizationUiDto();
        }
        return customization;
    }

    public void setAddOnSelected(int addOnSelected) {
        this.addOnSelected = addOnSelected;
    }

    public int getDealId() {
        return dealId;
    }

    public int getCheckoutStep() {
        return checkoutStep;
    }

    public void setCheckoutStep(int checkoutStep) {
        this.checkoutStep = checkoutStep;
    }

    @Override
    public CustomizationDetail clone() throws CloneNotSupportedException {
        // super.clone copies every field, but the customization reference is shared. Editing the
        // copy's choices therefore also changes the original's.
        return (CustomizationDetail) super.clone();
    }
}
