package it.reply.loyalty.card.sdk.manager.storage.model;

import java.io.Serializable;

/**
 * The device as the server knows it: the id sent with every request, and the private key the server
 * issued at init, which signs requests and opens replies.
 */
public class MobileDevice implements Serializable {

    private String id;
    private String privateKey;

    public String getId() {
        return id;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    @Override
    public String toString() {
        return "MobileDevice{" +
                "id=" + id +
                ", privateKey=" + privateKey +
                '}';
    }
}
