package app.common;

import com.torlevex.api.db.entity.menu.CustomizationUiDto;
import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.model.menu.BundleProductOptions;

/**
 * The customisation a bundle product is shown with: the choices, their price and when the product
 * was updated (a customisation of an older product is dropped).
 */
public class BundleConfigParams {

    private String updatedAt;
    private MenuPriceModel priceInfo;
    private CustomizationUiDto customization;

    public BundleConfigParams() {
    }

    public BundleConfigParams(String updatedAt, CustomizationUiDto customization) {
        this.updatedAt = updatedAt;
        this.customization = customization;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public MenuPriceModel getPriceInfo() {
        return priceInfo;
    }

    /** Whether one of the chosen options is an add-on. */
    public boolean hasAddons() {
        if (customization == null || customization.getBundleOptions() == null) {
            return false;
        }
        for (BundleProductOptions option : customization.getBundleOptions()) {
            if (option.getIsAddon() == 1) {
                return true;
            }
        }
        return false;
    }
}
