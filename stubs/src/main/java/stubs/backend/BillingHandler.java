package stubs.backend;

import com.google.gson.JsonElement;

/**
 * Part of the stand-in for the app's backend (see BackendServer): the user's billing profiles. On
 * v3/UserJson: updateBusinessData keeps the business and the customer (personal) billing data the
 * app sends in the user's data, where the user data refresh reads them back; updateResidAddress
 * keeps the residence address there the same way.
 */
final class BillingHandler {

    void register(BackendServer server) {
        server.legacy("v3/UserJson", "updateBusinessData", Operation.Access.USER, this::updateBusinessData);
        server.legacy("v3/UserJson", "updateResidAddress", Operation.Access.USER, this::updateAddress);
    }

    /** The residence address, with its street, house number and city, and a five-digit ZIP code. */
    private Reply updateAddress(Call call) throws BackendError {
        JsonElement address = call.body.get("address");
        if (address == null || !address.isJsonObject()) {
            throw new BackendError("USER_ADDRESS_400", "Indirizzo mancante");
        }
        for (String field : new String[]{"street", "houseNumber", "city", "zipCode"}) {
            JsonElement value = address.getAsJsonObject().get(field);
            if (value == null || !value.isJsonPrimitive() || value.getAsString().trim().isEmpty()
                    || ("zipCode".equals(field) && !value.getAsString().trim().matches("\\d{5}"))) {
                throw new BackendError("USER_ADDRESS_400", "Indirizzo non valido: " + field);
            }
        }
        Account account = call.account();
        synchronized (account) {
            account.userData.add("addressData", address.deepCopy());
        }
        return Reply.ok("USER_ADDRESS_200", new com.google.gson.JsonObject());
    }

    private Reply updateBusinessData(Call call) throws BackendError {
        JsonElement business = call.body.get("businessData");
        JsonElement customer = call.body.get("customerBusinessData");
        if ((business == null || !business.isJsonObject()) && (customer == null || !customer.isJsonObject())) {
            throw new BackendError("USER_BUSINESS_DATA_400", "Dati di fatturazione mancanti");
        }
        Account account = call.account();
        synchronized (account) {
            if (business != null && business.isJsonObject()) account.userData.add("businessData", business.deepCopy());
            if (customer != null && customer.isJsonObject()) account.userData.add("customerBusinessData", customer.deepCopy());
        }
        return Reply.ok("USER_BUSINESS_DATA_200", new com.google.gson.JsonObject());
    }
}
