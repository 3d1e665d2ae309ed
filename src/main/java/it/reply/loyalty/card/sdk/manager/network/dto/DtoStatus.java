/*
 * Serializable status pair: a main status code and a more detailed code. Both are kept as strings,
 * so values with leading zeros or letters, such as 007, survive unchanged.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;

public class DtoStatus implements Serializable {

    protected String statusCode;
    protected String statusDetailCode;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDetailCode() {
        return statusDetailCode;
    }

    /**
     * @see #getStatusCode()
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * @see #getStatusDetailCode()
     */
    public void setStatusDetailCode(String statusDetailCode) {
        this.statusDetailCode = statusDetailCode;
    }

    @Override
    public String toString() {
        return "DtoStatus{" +
            "statusCode='" + statusCode + '\'' +
            ", statusDetailCode='" + statusDetailCode + '\'' +
            '}';
    }
}
