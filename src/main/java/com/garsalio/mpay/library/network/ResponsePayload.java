package com.garsalio.mpay.library.network;

import java.io.Serializable;

/**
 * This class is the superclass for the response payloads of the services
 */
public class ResponsePayload implements Serializable {
    /**
     * A public no-arg constructor lets subclasses and Gson create instances.
     */
    public ResponsePayload() {
    }
}
