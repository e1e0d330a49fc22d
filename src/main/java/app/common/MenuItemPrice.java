package app.common;

import com.torlevex.api.db.entity.menu.ProductDbDto;

/** A product of the loaded menu with the price and special price it was loaded with. */
public class MenuItemPrice {

    private final ProductDbDto product;
    private final float price;
    private final float specialPrice;

    public MenuItemPrice(ProductDbDto product) {
        this.product = product;
        this.price = product.getFinalPrice();
        this.specialPrice = product.getSpecialPrice();
    }

    public ProductDbDto getProduct() {
        return product;
    }

    public float getPrice() {
        return price;
    }

    public float getSpecialPrice() {
        return specialPrice;
    }
}
