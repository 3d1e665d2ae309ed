package com.garsalio.mpay.model;

import java.io.Serializable;

/**
 * POJO to handle filters for universal history items.
 */
public class IconTextFilter implements Serializable {

    private int iconSelected;
    private int iconUnselected;
    private String name;
    private String text;
    /**
     * New filters start unselected. Only setSelected changes this.
     */
    private boolean selected = false;

    /**
     * @param name:     General recognition name.
     * @param text:     Text shown in the view.
     * @param iconSelected: Icon shown when the view is selected.
     * @param iconUnselected:  Icon shown when the view is unselected.
     */
    public IconTextFilter(String name, String text, int iconSelected, int iconUnselected) {
        this.name = name;
        this.text = text;
        this.iconSelected = iconSelected;
        this.iconUnselected = iconUnselected;
    }

    public int getIconSelected() {
        return iconSelected;
    }

    public int getIconUnselected() {
        return iconUnselected;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Case-insensitive match on the filter name. Null or empty input always returns false. This
     * filter's own name must be non-null, because it is dereferenced.
     */
    public boolean isServiceByName(String name) {
        if (name != null && !name.isEmpty()) {
            return this.name.equalsIgnoreCase(name);
        }
        return false;
    }

    public void setIconSelected(int iconSelected) {
        this.iconSelected = iconSelected;
    }

    public void setIconUnselected(int iconUnselected) {
        this.iconUnselected = iconUnselected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setText(String text) {
        this.text = text;
    }
}
