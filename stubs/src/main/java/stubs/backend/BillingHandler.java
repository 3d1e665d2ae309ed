package stubs.backend;

import com.google.gson.JsonElement;

/**
 * Part of the stand-in for the app's backend (see BackendServer): the user's billing profiles. On
 * v3/UserJson: updateBusinessData keeps the business and the customer (personal) billing data the
 * app sends in the user's data, where the user data refresh reads them back.
 */
final class BillingHandler {

    void register(BackendServer server) {
        server.legacy("v3/UserJson", "updateBusinessData", Operation.Access.USER, this::updateBusinessData);
    }

    private Reply updateBusinessData(Call call) throws BackendError {
        JsonElement business = call.body.get("businessData");
        JsonElement customer = call.body.get("customerBusinessData");
        if ((business == null || !business.isJsonObject()) && (customer == null || !customer.isJsonObject())) {
            throw new BackendError("USER_BUSINESS_DATA_400", "No billing data");
        }
        Account account = call.account();
        synchronized (account) {
            if (business != null && business.isJsonObject()) account.userData.add("businessData", business.deepCopy());
            if (customer != null && customer.isJsonObject()) account.userData.add("customerBusinessData", customer.deepCopy());
        }
        return Reply.ok("USER_BUSINESS_DATA_200", new com.google.gson.JsonObject());
    }
}
