package app.network;

import java.io.Serializable;

/**
 * Marker for the body of a request: RestRequest and the Generic*Request classes take it as their
 * payload type, and each message's RequestBody implements it.
 */
public interface RequestPayload extends Serializable {
}
