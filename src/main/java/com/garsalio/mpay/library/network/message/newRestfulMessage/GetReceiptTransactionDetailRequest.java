package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

/**
* Summary: Request for get receipt transaction detail.
* <p>
* Description: Request for get receipt transaction detail by type and transaction id.
*/
public class GetReceiptTransactionDetailRequest extends GenericGetRequest {

    // ==========================================
    // Private members
    // ==========================================

    private transient String id;

    private transient String type;

    public String getId() {
        return id;
    }

    @Override
	public String getRequestUrl() {
		// type is replaced first and must not be null, since String.replace throws on a null
		// replacement. Type t and id 7 give ...?type=t&transaction_id=7. Neither value is encoded.
		return (SessionManager.getInstance().apiKey + "user/receipt/transaction?type={type}&transaction_id={id}").replace("{type}", type).replace("{id}", String.valueOf(getId()));
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
