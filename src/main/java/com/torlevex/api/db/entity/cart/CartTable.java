package com.torlevex.api.db.entity.cart;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the cart table: a product in the cart, its category, unit price and quantity, the sku
 * and menu key it is priced and searched by, whether it is a limited-time deal (ltoFlag 1), its
 * image, and the customisation chosen for it (JSON; rows of one product differ by it).
 */
@Entity(tableName = "t_cart")
public class CartTable {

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
}
