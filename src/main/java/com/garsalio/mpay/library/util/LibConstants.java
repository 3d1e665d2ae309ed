/*
 * Holds the library's shared constants: error codes, login and service type names, action and
 * auth-mode values, status code sets and voucher product ids. Every member is static and read
 * without an instance. Log.reportServiceError reads the package-private pendingErrorCodes to drop
 * those codes from reporting. The values are plain strings, so membership checks must compare
 * whole strings.
 */
package com.garsalio.mpay.library.util;

public class LibConstants {
    /*
        error codes related to a transaction
     */
    public static final String[] transactionErrorCodes = {
            "REFUEL_TRANSACTION_CREATE_406",
            "REFUEL_TRANSACTION_CREATE_407",
            "REFUEL_TRANSACTION_CREATE_408",
            "USER_INSPAY_407",
            "USER_INSPAY_409",
            "USER_INSPAY_410",
            "USER_REDEMPTION_306",
            "USER_REDEMPTION_307",
            "USER_REDEMPTION_308",
            "USER_PIN_402",
            "USER_PIN_411",
            "USER_PIN_412",
            "PARKING_APPROVE_PARKING_TRANSACTION_401",
            "PARKING_APPROVE_PARKING_TRANSACTION_402",
            "PARKING_APPROVE_PARKING_TRANSACTION_403",
            "PARKING_APPROVE_EXTEND_PARKING_TRANSACTION_401",
            "PARKING_APPROVE_EXTEND_PARKING_TRANSACTION_402",
            "PARKING_APPROVE_EXTEND_PARKING_TRANSACTION_403"
    };

    /*
       error codes ignored when reporting service errors
    */
    static final String[] pendingErrorCodes = {
            "REFUEL_PENDING_300",
            "STATION_PUMP_NOT_FOUND_404",
            "USER_AUTH_301",
            "USER_V2_GETLANDING_300",
            "RETRIEVE_PENDING_PARKING_TRANSACTION_300",
            "PARKING_RETRIEVE_PARKING_ZONES_400"
    };

    //Service & signin types
    public static String loginFacebook = "FACEBOOK";
    public static String loginGoogle = "GOOGLE";
    public static String loginApple = "APPLE";
    /**
     * Unlike the upper-case login types around it, this value and loginSite are lower case, so
     * case-sensitive comparisons match only these exact spellings.
     */
    public static String loginGoogleplus = "googleplus";
    public static String loginSite = "site";
    public static String loginIdp = "IDP";
    public static String loginSap = "SAP";
    /**
     * PARKING and PARKING_GPG are distinct values, and PARKING_GPG is also the single id in
     * ENI_PARKING_PRODUCT_IDS; RECHARGE and ALT likewise double as the only entries of their
     * product-id arrays.
     */
    public static String serviceParking = "PARKING";
    public static String serviceParkingGpg = "PARKING_GPG";
    public static String serviceRefuel = "REFUEL";
    public static String serviceRecharge = "RECHARGE";
    public static String serviceMulticard = "MULTICARD";
    public static String serviceLoyalty = "LOYALTY";
    public static String serviceEmporium = "EMPORIUM";
    public static String servicePagopa = "PAGOPA";
    public static String servicePagopaAvviso = "PAGOPA_AVVISO";
    public static String serviceAlt = "ALT";
    public static String serviceEnicafe = "ENICAFE";

    //action constants
    public static int defaultPriority = 1;
    public static int maxPriority = 9;
    public static String actionConfirm = "CONFIRM";
    public static String actionSkip = "SKIP";
    public static String actionReject = "REJECT";

    public static String providerEni = "ENI";

    //Constants for auth mode
    public static String authModeAuthOnly = "AUTH_ONLY";
    public static String authModeAuthAndMove = "AUTH_AND_MOVE";

    //check email
    public static String checkEmailOk = "CHECK_EMAIL_200";
    public static String checkEmailCreated = "CHECK_EMAIL_201";
    public static String checkEmailAccepted = "CHECK_EMAIL_202";
    public static String checkEmailError = "CHECK_EMAIL_402";
    public static String checkEmailForbidden = "CHECK_EMAIL_403";

    /**
     * The reason and status codes are two-digit strings in separate arrays, and no code shown
     * appears in more than one array, so a code falls into at most one of these groups.
     */
    public static String[] cancelReasonCodes = {"11", "24", "26", "29", "32", "39", "28", "99", "38", "44"};
    public static String[] pendingStatusCodes = {"66", "67"};
    public static String[] blockedStatusCodes = {"68"};
    public static String[] refundStatusCodes = {"90", "91"};
    public static String[] cancelledStatusCodes = {"85"};

    public static String stationType = "ST";
    public static String slotType = "SL";

    // Order statuses
    public static final String[] openStatuses = new String[]{"CREATED", "TO_SEND"};
    public static final String[] closedStatuses = new String[]{"REFUSED", "REFUNDED", "UNPAID", "EXPIRED", "CART_EXPIRED", "ABORTED", "DELETED", "ERROR", "NOT_DELIVERED"};
    public static final String[] fulfilmentStatuses = new String[]{"CREATED", "CONFIRMED", "UNDER_PREPARATION", "DELIVERED"};
    // Pump status codes
    /** The pump statuses in which a pump can be chosen for a refuel. */
    public static final java.util.List<String> PUMP_STATUS_AVAILABLE_LIST = java.util.Collections.singletonList("PUMP_AVAILABLE_200");
    /**
     * Contains the single available code held in PUMP_STATUS_AVAILABLE_LIST above; that list comes
     * from Collections.singletonList, so it is immutable and cannot take more entries.
     */
    public static final String[] pumpStatusCodes = new String[] {"PUMP_AVAILABLE_200", "PUMP_STATUS_NOT_AVAILABLE_500", "PUMP_BUSY_401", "PUMP_NOT_AVAILABLE_501"};

    // Product ids a voucher can be valid for (Voucher.validProduct): the fuels of FuelUtils, and
    // one id for each other service
    public static final String[] OIL_PRODUCT_IDS = new String[]{"SP", "BS", "GG", "BD", "MT", "HY", "GP", "HV"};
    /**
     * Each non-fuel service gets a one-element array, so every product-id group has the same
     * String[] type and can be checked the same way.
     */
    public static final String[] ALT_PRODUCT_IDS = new String[]{"ALT"};
    public static final String[] ENI_CHARGE_PRODUCT_IDS = new String[]{"RECHARGE"};
    public static final String[] ENI_PARKING_PRODUCT_IDS = new String[]{"PARKING_GPG"};
    /**
     * PARKING_GPG_SUBSCRIPTION is a separate id from PARKING_GPG, so under exact comparison a
     * voucher for one does not match the other.
     */
    public static final String[] ENI_PARKING_SUBSCRIPTION_PRODUCT_IDS = new String[]{"PARKING_GPG_SUBSCRIPTION"};
}
