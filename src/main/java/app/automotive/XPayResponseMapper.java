/*
 * Copies XPay gateway responses from the library's API models into the app's own XPay message
 * models: one method maps errors and one maps 3DS2 payment successes. Each method creates a new
 * target object and copies fields one by one, with no conversion or checking.
 */
package app.automotive;

import com.garsalio.mpay.library.network.message.model.xpay.XPayError;
import com.garsalio.mpay.library.network.message.model.xpay.XPayErrorResponse;
import com.garsalio.mpay.library.network.message.model.xpay.XPaySuccessResponse;

import it.evroza.xpay.Models.WebApi.Errors.ApiErrorResponse;
import it.evroza.xpay.threeDS2.api.Api3DS2PayResponse;

public class XPayResponseMapper {
    /**
     * getError() must be non-null, because its code and message are read directly; they are copied
     * into a new XPayError rather than sharing the source object.
     */
    public static XPayErrorResponse toErrorResponse(ApiErrorResponse apiErrorResponse) {
        XPayErrorResponse xPayErrorResponse = new XPayErrorResponse();
        XPayError error = new XPayError();
        error.setCode(apiErrorResponse.getError().getCode());
        error.setMessage(apiErrorResponse.getError().getMessage());
        xPayErrorResponse.setError(error);
        xPayErrorResponse.setMac(apiErrorResponse.getMac());
        xPayErrorResponse.setOperationId(apiErrorResponse.getOperationId());
        xPayErrorResponse.setResult(apiErrorResponse.getResult());
        xPayErrorResponse.setTimeStamp(apiErrorResponse.getTimeStamp());
        return xPayErrorResponse;
    }

    /**
     * Copies the common mac, operation id, result and timestamp, then the payment details; any
     * field not listed keeps its XPaySuccessResponse default.
     */
    public static XPaySuccessResponse toSuccessResponse(Api3DS2PayResponse apiResponse) {
        XPaySuccessResponse response = new XPaySuccessResponse();
        response.setMac(apiResponse.getMac());
        response.setOperationId(apiResponse.getOperationId());
        response.setResult(apiResponse.getResult());
        response.setTimeStamp(apiResponse.getTimeStamp());
        response.setAuthorizationCode(apiResponse.getAuthorizationCode());
        response.setBrand(apiResponse.getBrand());
        response.setConventionCode(apiResponse.getConventionCode());
        response.setDate(apiResponse.getDate());
        response.setNation(apiResponse.getNation());
        response.setPpo(apiResponse.getPpo());
        response.setProductType(apiResponse.getProductType());
        response.setRegion(apiResponse.getRegion());
        response.setTime(apiResponse.getTime());
        response.setTransactionType(apiResponse.getTransactionType());
        return response;
    }

}
