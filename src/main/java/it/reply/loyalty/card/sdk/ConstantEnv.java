package it.reply.loyalty.card.sdk;

public class ConstantEnv {
    /**Define supported languages that have to match available apk resources.*/
    public static final String[] SUPPORTED_LANGUAGES = {"it", "fr", "de"};
    public static final String FORCED_DEFAULT_LANGUAGE = null;
}
