/*
 * Builds and caches the byte stream that the HCE service returns to a reader. The stream is a
 * nested BER-TLV structure of fixed values plus one code computed from the stored NFC
 * configuration. A single shared instance holds the last stream. getStreamToSend prefers that
 * in-memory copy, then the copy persisted by LoyaltyDataManager, and builds a new stream only when
 * neither is valid. The alarm receiver calls generateStreamData on a schedule and persists what it
 * returns.
 */
package it.reply.loyalty.card.sdk.manager.hce;

import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.HceStreamData;
import it.reply.loyalty.card.sdk.manager.storage.model.NfcData;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.bertlv.BerTlv;
import it.reply.loyalty.card.sdk.manager.utility.bertlv.Buffer;
import it.reply.loyalty.card.sdk.manager.utility.bertlv.TlvDataObject;
import it.reply.loyalty.card.sdk.manager.utility.bertlv.Utility;
import it.reply.loyalty.card.sdk.manager.utility.datamanipulator.DataManipulatorManager;

public class DinamicPanManager {

    private static String TAG = DinamicPanManager.class.getSimpleName();

    // Instance
    private static DinamicPanManager instance = null;

    // TAG
    private static final byte[] TAG_6F = Utility.buildByteArrayFromHexString("6f");
    private static final byte[] TAG_84 = Utility.buildByteArrayFromHexString("84");
    private static final byte[] TAG_A5 = Utility.buildByteArrayFromHexString("a5");
    private static final byte[] TAG_50 = Utility.buildByteArrayFromHexString("50");
    private static final byte[] TAG_87 = Utility.buildByteArrayFromHexString("87");
    private static final byte[] TAG_5F2D = Utility.buildByteArrayFromHexString("5f2d");
    private static final byte[] TAG_BF0C = Utility.buildByteArrayFromHexString("bf0c");
    private static final byte[] TAG_9F4D = Utility.buildByteArrayFromHexString("9f4d");
    /**
     * DF01 is the only tag whose value changes from one stream to the next, because it carries the
     * generated code.
     */
    private static final byte[] TAG_DF01 = Utility.buildByteArrayFromHexString("df01");

    // Hard Code value
    private static final byte[] VALUE_84 = Utility.buildByteArrayFromHexString("4170702e456e6953646b2e3030303032");
    private static final byte[] VALUE_87 = Utility.buildByteArrayFromHexString("01");
    private static final byte[] VALUE_50 = Utility.buildByteArrayFromHexString("4d415354455243415244");
    private static final byte[] VALUE_5F2D = Utility.buildByteArrayFromHexString("6974656e66726573");
    private static final byte[] VALUE_9F4D = Utility.buildByteArrayFromHexString("0b0a");

    /**
     * The last stream built or loaded, shared by every synchronized method below.
     */
    private HceStreamData streamData;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized DinamicPanManager getInstance() {
        CustomLogger.i(TAG, "get instance");
        if (instance == null) {
            CustomLogger.i(TAG, "new instance");
            instance = new DinamicPanManager();
        }
        return instance;
    }

    private DinamicPanManager() {

    }

    /**
     * The tree is built from the leaves upward: 6F holds 84 and A5; A5 holds 50, 87, 5F2D and
     * BF0C; BF0C holds 9F4D and DF01. Children are encoded in the order they appear in each array.
     */
    public synchronized HceStreamData generateStreamData() {
        String dPan = getDinamicPan();
        TlvDataObject data1 = new TlvDataObject(TAG_DF01, dPan);

        TlvDataObject data2 = new TlvDataObject(TAG_9F4D, VALUE_9F4D);
        TlvDataObject data3 = new TlvDataObject(TAG_BF0C, new TlvDataObject[]{data2, data1});

        TlvDataObject data4 = new TlvDataObject(TAG_5F2D, VALUE_5F2D);
        TlvDataObject data5 = new TlvDataObject(TAG_87, VALUE_87);
        TlvDataObject data6 = new TlvDataObject(TAG_50, VALUE_50);
        TlvDataObject data7 = new TlvDataObject(TAG_A5, new TlvDataObject[]{data6, data5, data4, data3});
        TlvDataObject data8 = new TlvDataObject(TAG_84, VALUE_84);
        TlvDataObject data9 = new TlvDataObject(TAG_6F, new TlvDataObject[]{data8, data7});
        BerTlv tlv = new BerTlv();
        Buffer result = new Buffer();
        tlv.append(result, data9);
        byte[] stream = result.getDataBuffer();
        // Calculate expire time
        long rangeInMillis = 0;
        // The lifetime is half the configured dPan range, truncated and then turned into
        // milliseconds. For example, a range of 61 gives 30.5, which is cast to 30 and becomes
        // 30000 ms. If the configuration cannot be read, the lifetime stays 0.
        try {
            rangeInMillis = (long)(LoyaltyDataManager.getInstance().getInitConfiguration().getRangeDpan()/2.0) * 1000;
        } catch (Exception e) {}
        // This overwrites the cached stream, so later getStreamToSend calls reuse it for as long
        // as it reports itself valid.
        streamData = new HceStreamData(stream, rangeInMillis);
        CustomLogger.i(TAG, "Stream: " +
                Utility.buildHexStringFromByteArray(stream));
        return streamData;
    }

    /**
     * Reads seed, range, digit count and prefix from the stored configuration on every call and
     * keeps no state of its own.
     */
    public String getDinamicPan() {
        NfcData nfcData = NfcDataFactory.getInstance();
        String seed = nfcData.getSeed();
        double range = nfcData.getRange();
        int digits = nfcData.getReturnDigits();
        String prefix = nfcData.getPrefixCode();

        // Calculate dPan
        String dPan = DataManipulatorManager.generateCode(
                seed,
                range,
                digits,
                prefix);

        CustomLogger.d(TAG, "DPAN: " + dPan);

        return dPan;
    }

    public synchronized byte[] getStreamToSend() {
        if (streamData != null && streamData.isValid()) {
            CustomLogger.i(TAG, "return cached data");
            CustomLogger.i(TAG, "Stream: " +
                    Utility.buildHexStringFromByteArray(streamData.getStream()));
            return streamData.getStream();
        }
        // The persisted stream is adopted as the in-memory copy even when it is null or invalid;
        // in that case the generation step below replaces it.
        streamData = LoyaltyDataManager.getInstance().getHceStream();
        if (streamData != null && streamData.isValid()) {
            CustomLogger.i(TAG, "return file cached data");
            CustomLogger.i(TAG, "Stream: " +
                    Utility.buildHexStringFromByteArray(streamData.getStream()));
            return streamData.getStream();
        }

        CustomLogger.i(TAG, "generate new data");
        return generateStreamData().getStream();
    }

    /**
     * Affects only the in-memory stream. When the configuration is incomplete, HceAlarmReceiver
     * also deletes the persisted stream just before calling this.
     */
    public synchronized void invalidateStream() {
        if (streamData != null) {
            streamData.invalidateData();
        }
    }
}
