package app.common;

import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.List;

/** What was added to the cart: the product, its customisation and the customisation rows shown. */
public class CartAddResult {

    private List<CustomizationItem> customizations;
    private CustomizationDetail customizationDetail;
    private ProductDbDto product;

    public void setCustomizations(List<CustomizationItem> customizations) {
        this.customizations = customizations;
    }

    public void setCustomizationDetail(CustomizationDetail customizationDetail) {
        this.customizationDetail = customizationDetail;
    }

    public void setProduct(ProductDbDto product) {
        this.product = product;
    }
}
