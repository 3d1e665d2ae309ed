package com.garsalio.mpay.utility;

/**
 * The backend result codes GeoUtils sorts into retry, failure, other and success: the transaction
 * statuses the refuel screens name (done 0000; the warnings 1003-1006; the errors of the receipt
 * icons; in progress 0001, unhook 0007, refuelling 0009, finished 0010).
 */
public class ResultCodes {
    public static final String[] retryCodes = {"1003", "1004", "1005", "1006"};
    public static final String[] failureCodes = {"0003", "0005", "0006", "0012", "0014", "0016"};
    public static final String[] otherCodes = {"0001", "0007", "0009", "0010"};
    public static final String[] successCodes = {"0000"};
}
