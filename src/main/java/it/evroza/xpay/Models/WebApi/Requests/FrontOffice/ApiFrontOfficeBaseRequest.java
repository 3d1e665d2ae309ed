package it.evroza.xpay.Models.WebApi.Requests.FrontOffice;

import it.evroza.xpay.Utils.XPayLogger;
import it.evroza.xpay.XPay;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * A payment on a gateway payment page: the fields posted to the page, signed with the MAC of the
 * subclass's MAC parameters, plus the merchant's extra keys.
 */
public abstract class ApiFrontOfficeBaseRequest {

    private final String alias;
    private final String codTrans;
    private final HashMap<String, String> extraKeys;
    private String mac;

    protected ApiFrontOfficeBaseRequest(String alias, String codTrans, HashMap<String, String> extraKeys) {
        this.alias = alias;
        this.codTrans = codTrans;
        this.extraKeys = extraKeys;
    }

    public String getAlias() {
        return alias;
    }

    public String getCodTrans() {
        return codTrans;
    }

    public HashMap<String, String> getExtraKeys() {
        return extraKeys;
    }

    public abstract String getCurrency();

    public abstract long getAmount();

    /**
     * Computed from the XPay MAC configuration on first use.
     */
    public String getMac() {
        if (mac == null && XPay.macConfig != null) {
            try {
                mac = XPay.macConfig.getParametricMAC(this);
            } catch (UnsupportedEncodingException e) {
                XPayLogger.logError(e.getMessage());
            }
        }
        return mac;
    }

    /**
     * The page fields as a query string.
     */
    public String getPostUrl() {
        StringBuilder sb = new StringBuilder();
        Map<String, String> fields = getPostFields();
        fields.put("mac", getMac());
        if (extraKeys != null) {
            fields.putAll(extraKeys);
        }
        try {
            for (Map.Entry<String, String> e : fields.entrySet()) {
                if (e.getValue() != null) {
                    sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                            .append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            XPayLogger.logError(e.getMessage());
        }
        return sb.toString();
    }

    protected abstract Map<String, String> getPostFields();
}
