package it.reply.loyalty.card.sdk;

import java.io.Serializable;

/**
 * Wrapper of SDK responses
 * Contains result returned from server and states (code, detail) that indicates whether the invocation has been successful or not
 * @param <T> type of result returned from server
 */
public class Result<T> implements Serializable {
    /**
     * Stays null until setResult is called, and is always null for Void results, so read the
     * outcome from statusCode. Serializing a Result only works when T is serializable too.
     */
    private T result;
    private String statusCode;
    private String statusCodeDetail;

    public T getResult() {
        return result;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusCodeDetail() {
        return statusCodeDetail;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusCodeDetail(String statusCodeDetail) {
        this.statusCodeDetail = statusCodeDetail;
    }

    @Override
    public String toString() {
        return "Result{" +
                "result=" + result +
                ", statusCode='" + statusCode + '\'' +
                ", statusCodeDetail='" + statusCodeDetail + '\'' +
                '}';
    }
}
