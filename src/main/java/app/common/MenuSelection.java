package app.common;

/** The category and tag the menu is filtered by (0 for none). */
public class MenuSelection {

    private final int categoryId;
    private final int tagId;

    public MenuSelection(int categoryId, int tagId) {
        this.categoryId = categoryId;
        this.tagId = tagId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getTagId() {
        return tagId;
    }
}
