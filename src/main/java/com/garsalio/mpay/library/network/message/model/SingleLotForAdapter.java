/*
 * Pairs two SingleSlotDetail objects as a left and a right element, either of which may be null.
 * It has no Gson annotations, so any JSON mapping would use the field names as they stand.
 */
package com.garsalio.mpay.library.network.message.model;

import java.io.Serializable;

public class SingleLotForAdapter implements Serializable {
    private SingleSlotDetail leftElement;
    private SingleSlotDetail rightElement;

    public SingleSlotDetail getLeftElement() {
        return leftElement;
    }

    public SingleSlotDetail getRightElement() {
        return rightElement;
    }

    public void setLeftElement(SingleSlotDetail leftElement) {
        this.leftElement = leftElement;
    }

    public void setRightElement(SingleSlotDetail rightElement) {
        this.rightElement = rightElement;
    }


}
