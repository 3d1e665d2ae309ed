package it.evroza.xpay.Models.WebApi.Config;

/**
 * Supplies the MAC of a request string when the app does not hold the secret key itself (for
 * example, a merchant backend computes it).
 */
public interface MacProvider {

    String getMac(String requestString);
}
