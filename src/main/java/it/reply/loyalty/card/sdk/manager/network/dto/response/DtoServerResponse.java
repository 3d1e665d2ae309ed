/*
 * Wraps a single DtoSvc with a getter and setter; toString uses DtoSvc's own toString, or prints
 * "null" when none is set.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import it.reply.loyalty.card.sdk.manager.network.dto.DtoSvc;
import java.io.Serializable;

public class DtoServerResponse implements Serializable {

    private DtoSvc dtoSvc;

    public DtoSvc getDtoSvc() {
        return dtoSvc;
    }

    public void setDtoSvc(DtoSvc dtoSvc) {
        this.dtoSvc = dtoSvc;
    }

    @Override
    public String toString() {
        return "DtoServerResponse{" +
                "dtoSvc=" + dtoSvc +
                '}';
    }
}
