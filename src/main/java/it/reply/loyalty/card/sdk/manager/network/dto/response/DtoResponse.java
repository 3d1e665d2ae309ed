/*
 * Outermost generic wrapper holding one DtoAppResponse with the same type argument T, so the T
 * chosen here fixes the type that getRes returns.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import java.io.Serializable;

public class DtoResponse<T> implements Serializable {

    protected DtoAppResponse<T> dtoAppResponse;

    /**
     * Returns null until setDtoAppResponse is called, since nothing is created at construction.
     */
    public DtoAppResponse<T> getDtoAppResponse() {
        return dtoAppResponse;
    }

    public void setDtoAppResponse(DtoAppResponse<T> dtoAppResponse) {
        this.dtoAppResponse = dtoAppResponse;
    }

    @Override
    public String toString() {
        return "DtoResponse{" +
                "dtoAppResponse=" + dtoAppResponse +
                '}';
    }
}
