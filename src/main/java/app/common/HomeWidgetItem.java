package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.Objects;

/**
 * A product row of a home widget or a category list, as the screens show it.
 */
public class HomeWidgetItem implements Cloneable, Parcelable {

    private ProductDbDto product;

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
        return Objects.equals(product, ((HomeWidgetItem) o).product);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(product);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(product, flags);
    }
}
