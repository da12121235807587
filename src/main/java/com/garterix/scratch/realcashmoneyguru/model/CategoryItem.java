/*
 * Holds one selectable category: display name, id tag and image URL. A selected flag is the only
 * field that can change after construction.
 */
package com.garterix.scratch.realcashmoneyguru.model;

public class CategoryItem {

    String name;
    String tag;
    String imageUrl;
    boolean selected;

    /**
     * Arguments come in the order tag, name, image URL, which differs from the field order.
     */
    public CategoryItem(String tag, String name, String imageUrl, boolean selected) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.tag = tag;
        this.selected = selected;
    }

    public String getName() { return name; }

    public String getCategoryId() { return tag;}

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSelected() { return selected;}

    public void setSelected(boolean selected) { this.selected = selected;
    }
}
