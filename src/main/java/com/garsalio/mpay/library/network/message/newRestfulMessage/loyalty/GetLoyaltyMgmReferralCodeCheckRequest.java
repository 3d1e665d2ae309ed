package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericGetRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.session.SessionManager;

public class GetLoyaltyMgmReferralCodeCheckRequest extends GenericGetRequest {

    private transient String code;

    public String getCode() {
        return code;
    }

    @Override
    public String getRequestUrl() {
        // A null or empty code still sends code= with no value. Otherwise replace runs over the
        // whole URL, prefix included, and the code goes in URL-encoded.
        if (getCode() != null && !getCode().isEmpty()) {
            return (SessionManager.getInstance().apiKey + "crm/app/loyalty/v2024/mgm/referral_code/check?code={code}")
                    .replace("{code}", encodeQueryValue(getCode()));
        } else {
            return SessionManager.getInstance().apiKey + "crm/app/loyalty/v2024/mgm/referral_code/check?code=";
        }
    }

    public void setCode(String code) {
        this.code = code;
    }

    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

}
