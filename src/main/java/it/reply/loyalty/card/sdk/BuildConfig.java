package it.reply.loyalty.card.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "it.reply.loyalty.card.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "produzioneBrandLive";
  public static final String FLAVOR_host = "produzione";
  public static final String FLAVOR_version = "brandLive";
  public static final String VERSION_NAME_SDK = "7.0.8";
  public static final String APP_ID = "YOUR_APP_ID";
  public static final String KEY = "sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=";
  public static final String SERVICE_PROVIDER = "1";
  public static final boolean MESSAGE_SIGN_ENABLED = true;
  public static final boolean MESSAGE_VERIFICATION_ENABLED = true;
  public static final boolean MESSAGE_ENCRYPTION_ENABLED = true;
  public static final boolean MESSAGE_DECRYPTION_ENABLED = true;
  public static final boolean ROOT_CHECK_ENABLED = false;
  public static final int TIMEOUT = 60;
  public static final String BASE_URL = "http://localhost:18081/";
  public static final String HOST = "localhost";
}
