package it.evroza.xpay;

import android.content.Context;

import it.evroza.xpay.Models.WebApi.Config.MacConfig;
import it.evroza.xpay.Models.WebApi.Config.MacProvider;
import it.evroza.xpay.Utils.APIUrls;
import it.evroza.xpay.Utils.Exceptions.DeviceRootedException;
import it.evroza.xpay.WebApi.Classes.ThreeDS2;

import java.io.File;

/**
 * Entry point of the SDK: holds the MAC configuration for every call (the merchant's secret key,
 * or a MacProvider that asks the merchant backend) and the 3-D Secure 2 API. It refuses to start
 * on a rooted device.
 */
public class XPay {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/app/Superuser.apk", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"};

    public static MacConfig macConfig;

    public final ThreeDS2 ThreeDS2;

    public XPay(Context context, String secretKey) throws DeviceRootedException {
        this(context, new MacConfig(secretKey));
    }

    public XPay(Context context, MacProvider macProvider) throws DeviceRootedException {
        this(context, new MacConfig(macProvider));
    }

    private XPay(Context context, MacConfig config) throws DeviceRootedException {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                throw new DeviceRootedException("XPay SDK cannot run on a rooted device");
            }
        }
        macConfig = config;
        APIUrls.load(context);
        this.ThreeDS2 = new ThreeDS2(context);
    }

    /**
     * True when the MAC is computed here from a secret key; answers are then checked too.
     */
    public static boolean isXPayInitializedWithSecretKey() {
        return macConfig != null && macConfig.getSecretKey() != null && !macConfig.getSecretKey().isEmpty();
    }
}
