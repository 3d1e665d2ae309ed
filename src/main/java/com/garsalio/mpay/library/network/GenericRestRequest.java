/*
 * Base for JSON REST calls. Subclasses supply the URL and the Volley method code, and this class
 * turns that code into a verb name. Only for POST and PUT does it serialise the body to JSON with
 * Gson, and every other method sends an empty string. A single static exclusion strategy keeps a
 * field named credential, declared on this class, out of that JSON.
 */
package com.garsalio.mpay.library.network;

import com.android.volley.Request;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.network.RequestPayload;
import app.network.RestRequest;

import java.io.Serializable;

public abstract class GenericRestRequest <T extends RequestPayload> extends RestRequest<T> implements Serializable {

    public GenericRestRequest() {
        // Unlike the message classes, which pass a service name and false, this passes null and
        // true to RestRequest.
        super(null, true);
    }

    public String getContentType() {
        return "application/json";
    }



    @Override
    public String getJsonRequest() {
        if (this.getRequestMethod() == Request.Method.POST || this.getRequestMethod() == Request.Method.PUT) {
            Gson gson = new GsonBuilder().addSerializationExclusionStrategy(strategy).create();
            // A POST or PUT with no body falls through to the empty string below, the same result
            // as GET or DELETE.
            if (this.getBody() != null) {
                return gson.toJson(this.getBody());
            }
        }
        return "";
    }

    /**
     * One strategy shared by all instances, reused by every getJsonRequest call.
     */
    private static final ExclusionStrategy strategy = new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Matches only a field named credential whose declaring class is exactly
            // GenericRestRequest; a field with the same name declared in a subclass or payload is
            // still serialised.
            return ((f.getDeclaringClass() == GenericRestRequest.class) && f.getName().equals("credential"));
        }
        @Override
        public boolean shouldSkipClass(Class<?> aClass) {
            // No whole type is excluded; filtering works field by field.
            return false;
        }
    };

    
    /**
     * This method returns the endpoint for the requested call
     */
    public abstract String getRequestUrl();

    /**
     * This method returns the method for the current request
     */
    @Override
    public abstract int getRequestMethod();

    
    @Override
    public String getMethodString() {
        // Maps five Volley method constants to verb names; any other code, such as HEAD, yields
        // null.
        if (getRequestMethod() == Request.Method.GET) {
            return "GET";
        } else if (getRequestMethod() == Request.Method.POST) {
            return "POST";
        } else if (getRequestMethod() == Request.Method.PUT) {
            return "PUT";
        } else if (getRequestMethod() == Request.Method.DELETE) {
            return "DELETE";
        } else if (getRequestMethod() == Request.Method.PATCH) {
            return "PATCH";
        } else
            return null;
    }


}
