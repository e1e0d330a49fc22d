package app.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cart line as the cart validation answer sends it: the product, its category and its final
 * price.
 */
public class CartItem {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("catId")
    @Expose
    private int catId;
    @SerializedName("finalPrice")
    @Expose
    private double finalPrice;
    @SerializedName("qty")
    @Expose
    private int quantity;
    @SerializedName("sku")
    @Expose
    private int sku;

    public int getId() {
        return id;
    }

    public int getCatId() {
        return catId;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSku() {
        return sku;
    }
}
