/*
 * Generic envelope for one reply: a command string, a payload res of type T and a DtoStatus.
 * DtoResponse holds one of these under the same T, so a caller reaches the payload through
 * getDtoAppResponse().getRes().
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import it.reply.loyalty.card.sdk.manager.network.dto.DtoStatus;

import java.io.Serializable;

public class DtoAppResponse<T> implements Serializable {

    protected String cmd;
    protected T res;
    protected DtoStatus dtoStatus;

    /**
     * Creates a status object up front, so getDtoStatus returns non-null until setDtoStatus
     * replaces it, possibly with null.
     */
    public DtoAppResponse() {
        this.dtoStatus = new DtoStatus();
    }

    public String getCmd() {
        return cmd;
    }

    public DtoStatus getDtoStatus() {
        return dtoStatus;
    }

    public T getRes() {
        return res;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setDtoStatus(DtoStatus dtoStatus) {
        this.dtoStatus = dtoStatus;
    }

    public void setRes(T res) {
        this.res = res;
    }

    @Override
    public String toString() {
        return "DtoAppResponse{" +
                "cmd='" + cmd + '\'' +
                ", res=" + res +
                ", dtoStatus=" + dtoStatus +
                '}';
    }
}
