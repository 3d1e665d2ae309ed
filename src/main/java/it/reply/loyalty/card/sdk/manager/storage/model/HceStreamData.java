/*
 * Wraps a byte stream with the time it was stored and how long it stays usable, so callers can ask
 * isValid before using it. The two-argument constructor stamps the current time. The
 * three-argument one takes a timestamp as given, such as one read back from storage.
 * invalidateData marks the data unusable whatever its age.
 */
package it.reply.loyalty.card.sdk.manager.storage.model;

import com.google.gson.annotations.SerializedName;

public class HceStreamData {

    @SerializedName("stream")
    private byte[] stream;

    @SerializedName("timestamp")
    private Long timestamp;

    @SerializedName("validityMillis")
    private Long validityMillis;

    @SerializedName("invalidated")
    private boolean invalidated;

    public HceStreamData() {
        this.invalidated = false;
    }

    public byte[] getStream() {
        return stream;
    }

    public void invalidateData() { this.invalidated = true; }

    public boolean isValid() {
        long currentTimestamp = System.currentTimeMillis();
        // An age equal to validityMillis already counts as expired: with the data stored at 1000
        // and a validity of 500, a check at 1499 passes and one at 1500 fails.
        if (this.invalidated == true || this.stream == null || this.stream.length <= 0 || currentTimestamp - this.timestamp >= this.validityMillis) {
            return false;
        }
        return true;
    }

    public void setStream(byte[] stream) {
        this.stream = stream;
    }

    public HceStreamData(byte[] stream, Long validityMillis) {
        this.stream = stream;
        this.timestamp = System.currentTimeMillis();
        this.validityMillis = validityMillis;
    }

    public HceStreamData(byte[] stream, Long timestamp, Long validityMillis) {
        this.stream = stream;
        this.timestamp = timestamp;
        this.validityMillis = validityMillis;
    }
}
