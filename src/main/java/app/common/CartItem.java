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

    public CartItem() {
    }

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
}
