/*
 * Request body for the 3DS2 authentication call, serialized by Gson under the Italian JSON keys
 * shown. It pairs the transaction code and a ThreeDS block with an AuthenticationReq built from
 * the SDK's authentication parameters.
 */
package it.evroza.xpay.threeDS2.api;

import com.google.gson.annotations.SerializedName;
import com.quamera.igfs_3ds_sdk_android.dto.project.AuthenticationRequestParameters;

import it.evroza.xpay.Models.WebApi.Requests.ApiBaseRequest;
import it.evroza.xpay.WebApi.Annotations.MacGroup;
import it.evroza.xpay.WebApi.Annotations.MacParameter;
import it.evroza.xpay.threeDS2.models.AuthenticationReq;
import it.evroza.xpay.threeDS2.models.ThreeDS;

public class Api3DS2AuthRequest extends ApiBaseRequest {

    @SerializedName("codiceTransazione")
    @MacParameter(priority = 2)
    private final String codTrans;
    @SerializedName("tds")
    @MacGroup
    private final ThreeDS tds;
    @SerializedName("areq")
    private final AuthenticationReq authenticationRequest;

    public Api3DS2AuthRequest(String apiKey, String codTrans, ThreeDS tds, AuthenticationRequestParameters authenticationRequestParameters) {
        // The API key is handed to the base request; this class adds only the 3DS2 fields.
        super(apiKey);
        this.codTrans = codTrans;
        this.tds = tds;
        // AuthenticationReq reads every SDK value in its constructor, so null parameters fail here
        // with a NullPointerException rather than at send time.
        this.authenticationRequest = new AuthenticationReq(authenticationRequestParameters);
    }

    public AuthenticationReq getAuthenticationRequest() {
        return authenticationRequest;
    }

    public String getCodTrans() {
        return this.codTrans;
    }

    public ThreeDS getTds() {
        return this.tds;
    }
}
