package it.evroza.xpay.Utils.HostedPayments;

/**
 * Which API call opened the 3-D Secure page, handed to Activity3DSecure with the caller.
 */
public final class ParcelUtils {

    public enum HPCaller {
        API_CREA_NONCE
    }

    public enum PrimiPagamentiCaller {
        API_CREA_NONCE_VERIFICA_CARTA,
        API_CREA_NONCE_PRIMO_PAGAMENTO_3DS
    }

    public enum RicorrenzeCaller {
        API_CREA_NONCE_PAGA_RICO_3DS
    }

    private ParcelUtils() {
    }
}
