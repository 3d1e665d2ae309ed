/*
 * Generic envelope that pairs a command string with a payload of any type T.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import java.io.Serializable;

public class DtoAppRequest<T> implements Serializable {

    private String cmd;
    private T req;

    public String getCmd() {
        return cmd;
    }

    public T getReq() {
        return req;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setReq(T req) {
        this.req = req;
    }

    @Override
    public String toString() {
        // Prints req through its own toString, so payload detail shows only if T overrides it; a
        // null req prints as null rather than throwing.
        return "DtoAppRequest{" +
                "cmd='" + cmd + '\'' +
                ", req=" + req +
                '}';
    }
}
