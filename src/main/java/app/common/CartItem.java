package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.db.entity.menu.CustomizationUiDto;
import com.torlevex.api.model.menu.BundleProductOptions;

import java.util.List;

/**
 * One cart line as the cart validation answer sends it: the product, its category and its final
 * price.
 */
public class CartItem implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("catId")
    @Expose
    private int catId;
    @SerializedName("finalPrice")
    @Expose
    private double finalPrice;
    /** How many of the line are ordered (also sent with a checkout). */
    @SerializedName("qty")
    @Expose
    private int quantity;
    @SerializedName("sku")
    @Expose
    private int sku;
    /** The product's name, as an order's lines carry it (a reorder's). */
    @SerializedName("name")
    @Expose
    private String name;

    public CartItem() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    public CartItem(Parcel in) {
        id = in.readInt();
        catId = in.readInt();
        finalPrice = in.readDouble();
        quantity = in.readInt();
        sku = in.readInt();
        name = in.readString();
        menuKey = in.readString();
        steps = in.createTypedArrayList(BundleProductOptions.CREATOR);
    }

    public static final Creator<CartItem> CREATOR = new Creator<CartItem>() {
        @Override
        public CartItem createFromParcel(Parcel in) {
            return new CartItem(in);
        }

        @Override
        public CartItem[] newArray(int size) {
            return new CartItem[size];
        }
    };

    /** A product the home offers, as a cart line. */
    public CartItem(int id, int catId, double finalPrice) {
        this.id = id;
        this.catId = catId;
        this.finalPrice = finalPrice;
    }

    public int getId() {
        return id;
    }

    public int getCatId() {
        return catId;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    /** The line's key in the store's price list (sent with a checkout). */
    @SerializedName("menuKey")
    @Expose
    private String menuKey;

    /** A customised line's steps with the options chosen in them (sizes, add-ons), which the checkout charges too. */
    @SerializedName("steps")
    @Expose
    private List<BundleProductOptions> steps;

    /** The cart row as a checkout sends it: product, category, price, quantity, menu key and the steps of its customisation. */
    public static CartItem of(com.torlevex.api.db.entity.cart.CartTable row) {
        CartItem item = new CartItem();
        item.id = row.getProductId();
        item.catId = row.getCategoryId();
        item.finalPrice = row.getPrice();
        item.quantity = row.getQuantity();
        item.menuKey = row.getMenuKey();
        if (row.getCustomization() != null) {
            item.steps = new Gson().fromJson(row.getCustomization(), CustomizationUiDto.class).getBundleOptions();
        }
        return item;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public String getMenuKey() {
        return menuKey;
    }

    public List<BundleProductOptions> getSteps() {
        return steps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(catId);
        dest.writeDouble(finalPrice);
        dest.writeInt(quantity);
        dest.writeInt(sku);
        dest.writeString(name);
        dest.writeString(menuKey);
        dest.writeTypedList(steps);
    }
}
