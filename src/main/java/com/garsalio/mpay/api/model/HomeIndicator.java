/*
 * Pairs two icon resource ids, one for the selected state and one for the unselected state, with
 * getters and setters; the fields are protected so subclasses can use them directly.
 */
package com.garsalio.mpay.api.model;

import java.io.Serializable;

public class HomeIndicator implements Serializable {
    protected int mSelectedIconId;
    protected int mUnselectedIconId;

    /**
     * Takes the unselected id first, then the selected one.
     */
    public HomeIndicator(int unselectedIconId, int selectedIconId) {
        this.mUnselectedIconId = unselectedIconId;
        this.mSelectedIconId = selectedIconId;

    }

    public int getSelectedIconId() {
        return mSelectedIconId;
    }

    public int getUnselectedIconId() {
        return mUnselectedIconId;
    }

    public void setSelectedIconId(int selectedIconId) {
        this.mSelectedIconId = selectedIconId;
    }

    public void setUnselectedIconId(int unselectedIconId) {
        this.mUnselectedIconId = unselectedIconId;
    }
}
