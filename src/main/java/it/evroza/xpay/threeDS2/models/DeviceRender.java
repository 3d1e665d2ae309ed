package it.evroza.xpay.threeDS2.models;

/**
 * The SDK's rendering options in the areq: native and HTML interface, every challenge UI type.
 */
public class DeviceRender {

    private final String sdkInterface = "03";

    private final String[] sdkUiType = {"01", "02", "03", "04", "05"};
}
