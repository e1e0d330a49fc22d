package com.torlevex.api.db.entity.cart;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One row of the cart table: a product in the cart, its category, unit price and quantity. */
@Entity(tableName = "t_cart")
public class CartTable {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String cartId;
    private int productId;
    private int categoryId;
    private float price;
    private int quantity;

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
}
