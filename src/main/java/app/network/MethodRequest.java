/*
 * Wraps a payload for method-style calls. Gson places the payload under "arg0", and getJsonMessage
 * nests the serialized object under the method name, for example {"login":{"arg0":{...}}} for
 * method "login".
 */
package app.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import format.GsonProvider;

public class MethodRequest<T extends RequestPayload> {
	
	@SerializedName("arg0")
	private T payloadEnjoy;
	
	private volatile String mMethodName;

	public MethodRequest(String heliosMethodName) {
		mMethodName = heliosMethodName;
	}

	public String getJsonMessage() {
		// Serializes the whole object, so every field Gson includes appears inside the method-name
		// wrapper.
		JsonElement jsonMessage = GsonProvider.createGson().toJsonTree(this);
		JsonObject jsonObject = new JsonObject();
				
		jsonObject.add(getMethodName(), jsonMessage);
		
		return jsonObject.toString();
	}

	public String getMethodName() {
		return mMethodName;
	}

	public T getPayloadEnjoy() {
		return payloadEnjoy;
	}

	public void setPayloadEnjoy(T payload) {
		payloadEnjoy = payload;
	}
}
