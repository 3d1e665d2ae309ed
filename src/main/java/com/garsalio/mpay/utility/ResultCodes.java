package com.garsalio.mpay.utility;

/**
 * The backend result codes GeoUtils sorts into retry, failure, other and success. No screen hands
 * a code to those checks, so no code is listed yet and each check answers false.
 */
public class ResultCodes {
    public static final String[] retryCodes = {};
    public static final String[] failureCodes = {};
    public static final String[] otherCodes = {};
    public static final String[] successCodes = {};
}
