package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericGetRequest;

/**
 * Summary: Request for a dynamic popup API link.
 * <p>
 * Description: Request whose URL is the given dynamic popup API link.
 */
public class GetDynamicPopupApiLinkRequest extends GenericGetRequest {

    // ==========================================
    // Private members
    // ==========================================
    private transient String apiLink;

    // ==========================================
    // Protected Methods: Overriding GenericGetRequest
    // ==========================================
    @Override
    public String getRequestUrl() {
        // Unlike the other requests, no apiKey prefix is added, so apiLink must already be a
        // complete URL. It is returned unchanged and is null until setApiLink is called.
        return apiLink;
    }

    // ==========================================
    // Public Methods: Setter/Getter
    // ==========================================
    public String getApiLink() {
        return apiLink;
    }

    public void setApiLink(String apiLink) {
        this.apiLink = apiLink;
    }

}
