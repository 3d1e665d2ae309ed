/*
 * Challenge data holding the ACS transaction id, signed ACS data and 3DS server transaction id. No
 * constructor or setter assigns them, so they are set only by reflective deserialization or stay
 * null.
 */
package it.evroza.xpay.threeDS2.models;

public class Challenge {
    private String acsTransID;

    private String jwsSignedAcsData;

    private String threeDSServerTransID;

    public String getAcsTransID() {
        return acsTransID;
    }

    public String getJwsSignedAcsData() {
        return jwsSignedAcsData;
    }

    public String getThreeDSServerTransID() {
        return threeDSServerTransID;
    }
}
