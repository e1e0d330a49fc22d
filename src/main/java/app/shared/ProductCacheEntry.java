package app.shared;

import java.util.List;

import app.common.BundleConfigParams;
import app.common.CustomizationItem;

/**
 * What is remembered of a product of the menu: its row in t_customization, the bundle config it was
 * customised with and the customisation rows shown for it.
 */
public class ProductCacheEntry {

    private final ProductCacheEntity customization;
    private final BundleConfigParams bundleConfig;
    private final List<CustomizationItem> customizations;

    public ProductCacheEntry(ProductCacheEntity customization, BundleConfigParams bundleConfig, List<CustomizationItem> customizations) {
        this.customization = customization;
        this.bundleConfig = bundleConfig;
        this.customizations = customizations;
    }

    public ProductCacheEntity getCustomization() {
        return customization;
    }

    public BundleConfigParams getBundleConfig() {
        return bundleConfig;
    }

    public List<CustomizationItem> getCustomizations() {
        return customizations;
    }
}
