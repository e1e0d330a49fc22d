/*
 * Holds a product row for display, with its price, special price, customisation, cart entry and
 * option list set alongside it. Only the product crosses a parcel, and equality and hashing go by
 * the product alone. Cloning gives the copy its own product while it shares the other fields.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.List;
import java.util.Objects;

import app.shared.ProductCacheEntity;

/**
 * A product row of a home widget or a category list, as the screens show it.
 */
public class HomeWidgetItem implements Cloneable, Parcelable {

    private ProductDbDto product;
    private float price;
    private float specialPrice;
    private BundleConfigParams bundleConfig;
    private ProductCacheEntity cartItem;
    private List<CustomizationItem> customizations;

    public static final Creator<HomeWidgetItem> CREATOR = new Creator<HomeWidgetItem>() {
        @Override
        public HomeWidgetItem createFromParcel(Parcel in) {
            return new HomeWidgetItem(in);
        }

        @Override
        public HomeWidgetItem[] newArray(int size) {
            return new HomeWidgetItem[size];
        }
    };

    public HomeWidgetItem() {
    }

    public HomeWidgetItem(Parcel in) {
        // Only the product is read back. Price and special price come back as zero, and the other
        // fields come back as null.
        product = in.readParcelable(ProductDbDto.class.getClassLoader());
    }

    public ProductDbDto getProduct() {
        return product;
    }

    public void setProduct(ProductDbDto product) {
        this.product = product;
    }

    /**
     * The copy gets its own clone of the product.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so the copy shares the bundle config, the cart item
        // and the customizations list with the original.
        HomeWidgetItem item = (HomeWidgetItem) super.clone();
        if (product != null) {
            item.setProduct((ProductDbDto) product.clone());
        }
        return item;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Items with equal products are equal whatever their prices or customisations, so a set or
        // map keeps just one of them.
        return Objects.equals(product, ((HomeWidgetItem) o).product);
    }

    @Override
    public int hashCode() {
        // This matches equals. A null product hashes to 0.
        return Objects.hashCode(product);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must stay in step with the Parcel constructor, which reads this one value back.
        dest.writeParcelable(product, flags);
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSpecialPrice(float specialPrice) {
        this.specialPrice = specialPrice;
    }

    /** The customisation the product is shown with, or null. */
    public BundleConfigParams getBundleConfig() {
        return bundleConfig;
    }

    public void setBundleConfig(BundleConfigParams bundleConfig) {
        this.bundleConfig = bundleConfig;
    }

    /** The customisation, as the product's options (getBundleConfig). */
    public BundleConfigParams getOptions() {
        return bundleConfig;
    }

    /** The product's remembered row in t_customization. */
    public void setCartItem(ProductCacheEntity cartItem) {
        this.cartItem = cartItem;
    }

    public void setCustomizations(List<CustomizationItem> customizations) {
        this.customizations = customizations;
    }
}
