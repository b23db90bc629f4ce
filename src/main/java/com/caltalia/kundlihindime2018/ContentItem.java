/*
 * Mutable holder that pairs a display name with an integer category id; the database manager
 * returns lists of these to the category screens.
 */
package com.caltalia.kundlihindime2018;

public class ContentItem {
    private String name;
    private int categoryId;

    public void setName(String name) {
        this.name = name;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
