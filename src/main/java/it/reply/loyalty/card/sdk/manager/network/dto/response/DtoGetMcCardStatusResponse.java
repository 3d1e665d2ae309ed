/*
 * Payload holding a list of DtoMulticard entries in the package-private field multicardLists,
 * which is exposed through getMulticardList and setMulticardList.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import it.reply.loyalty.card.sdk.manager.network.dto.DtoMulticard;

import java.io.Serializable;
import java.util.List;

public class DtoGetMcCardStatusResponse implements Serializable {
    List<DtoMulticard> multicardLists;

    /**
     * Returns null when nothing was set, because no empty list is created.
     */
    public List<DtoMulticard> getMulticardList() {
        return multicardLists;
    }

    public void setMulticardList(List<DtoMulticard> multicardLists) {
        this.multicardLists = multicardLists;
    }
}
