package app.core.shared.common.base.util;

/** An item picked with the product on its screen, in its quantity. */
public class SelectedItem {

    private int quantity;

    public int getQuantity() {
        return quantity;
    }
}
