package com.torlevex.api.db.entity.cart;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.torlevex.api.model.ICartItem;

/**
 * One row of the cart table: a product in the cart, its category, unit price and quantity, the sku
 * and menu key it is priced and searched by, whether it is a limited-time deal (ltoFlag 1), its
 * image, its name, and the customisation chosen for it (JSON; rows of one product differ by it).
 * In the cart list it is a line (view type 0), whose details the list shows or hides; it goes to
 * the product screen as a parcel ("CART_TABLE").
 */
@Entity(tableName = "t_cart")
public class CartTable implements ICartItem, Cloneable, Parcelable {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String cartId;
    private int productId;
    private int categoryId;
    private float price;
    private int quantity;
    private int sku;
    private String menuKey;
    private int ltoFlag;
    private String image;
    private String customization;
    private String name;
    @Ignore
    private boolean showDetails;

    public CartTable() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getSku() {
        return sku;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public String getMenuKey() {
        return menuKey;
    }

    public void setMenuKey(String menuKey) {
        this.menuKey = menuKey;
    }

    public int getLtoFlag() {
        return ltoFlag;
    }

    public void setLtoFlag(int ltoFlag) {
        this.ltoFlag = ltoFlag;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCustomization() {
        return customization;
    }

    public void setCustomization(String customization) {
        this.customization = customization;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** A limited-time deal's line (1) has its quantity checked against the country's limits. */
    public int getQuantityCheckType() {
        return ltoFlag;
    }

    public boolean isShowDetails() {
        return showDetails;
    }

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    protected CartTable(Parcel in) {
        id = in.readInt();
        cartId = in.readString();
        productId = in.readInt();
        categoryId = in.readInt();
        price = in.readFloat();
        quantity = in.readInt();
        sku = in.readInt();
        menuKey = in.readString();
        ltoFlag = in.readInt();
        image = in.readString();
        customization = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(cartId);
        dest.writeInt(productId);
        dest.writeInt(categoryId);
        dest.writeFloat(price);
        dest.writeInt(quantity);
        dest.writeInt(sku);
        dest.writeString(menuKey);
        dest.writeInt(ltoFlag);
        dest.writeString(image);
        dest.writeString(customization);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CartTable> CREATOR = new Creator<CartTable>() {
        @Override
        public CartTable createFromParcel(Parcel in) {
            return new CartTable(in);
        }

        @Override
        public CartTable[] newArray(int size) {
            return new CartTable[size];
        }
    };
}
