package com.garsalio.mpay.model;

import java.io.Serializable;

/**
 * One entry of a sub-menu: an id the menu's callback switches on, an icon and a label.
 */
public class IconText implements Serializable {

    private final int id;
    private final int icon;
    private final String text;

    public IconText(int id, int icon, String text) {
        this.id = id;
        this.icon = icon;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
