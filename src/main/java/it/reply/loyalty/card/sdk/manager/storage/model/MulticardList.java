/*
 * Wraps a list of Multicard. The getter returns the stored list itself, so changes made through it
 * show here.
 */
package it.reply.loyalty.card.sdk.manager.storage.model;

import java.util.List;

public class MulticardList {

    private List<Multicard> multicardList;

    public List<Multicard> getMulticardList() {
        return multicardList;
    }

    public void setMulticardList(List<Multicard> multicardList) {
        this.multicardList = multicardList;
    }

}
