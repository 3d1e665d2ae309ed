/*
 * Bundles three parts of one request, the app request, the mobile info and the user info, each set
 * on its own and null until then.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import it.reply.loyalty.card.sdk.manager.network.dto.DtoMobileInfo;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoUserInfo;
import java.io.Serializable;

/**
 * Java serialization writes the three parts too, so each part set here must itself be
 * Serializable.
 */
public class DtoHandleRequest implements Serializable {

    private DtoAppRequest dtoAppRequest;
    private DtoMobileInfo dtoMobileInfo;
    private DtoUserInfo dtoUserInfo;

    public DtoAppRequest getDtoAppRequest() {
        return dtoAppRequest;
    }

    public DtoMobileInfo getDtoMobileInfo() {
        return dtoMobileInfo;
    }

    public DtoUserInfo getDtoUserInfo() {
        return dtoUserInfo;
    }

    public void setDtoAppRequest(DtoAppRequest dtoAppRequest) {
        this.dtoAppRequest = dtoAppRequest;
    }

    public void setDtoMobileInfo(DtoMobileInfo dtoMobileInfo) {
        this.dtoMobileInfo = dtoMobileInfo;
    }

    public void setDtoUserInfo(DtoUserInfo dtoUserInfo) {
        this.dtoUserInfo = dtoUserInfo;
    }

    @Override
    public String toString() {
        // The concatenation calls each part's own toString, so this output depends on those
        // classes; unset parts print as "null".
        return "DtoHandleRequest{" +
                "dtoAppRequest=" + dtoAppRequest +
                ", dtoMobileInfo=" + dtoMobileInfo +
                ", dtoUserInfo=" + dtoUserInfo +
                '}';
    }
}
