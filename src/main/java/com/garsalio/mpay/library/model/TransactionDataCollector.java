/*
 * Holds the state of one payment flow (fuel, shop, parking, charging, reservations, stamp or
 * PagoPA payments, pending payments and others) so it can be passed between steps. Each
 * constructor copies only the fields its source carries, leaving the others at null, false or 0.
 * The setters then fill in the user's later choices. The is... predicates classify the flow either
 * by comparing mSourceType and mSourceStatus with fixed strings or by checking whether a
 * flow-specific object is non-null. getTransaction and setTransactionAmount create a Transaction
 * on demand, so an amount can be set on an instance built without one.
 */
package com.garsalio.mpay.library.model;

import com.garsalio.mpay.library.network.message.EstimateExtendParkingPriceResponse;
import com.garsalio.mpay.library.network.message.EstimateParkingPriceResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingElectricTransactionResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingEniParkingTransactionResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingTransactionResponse;
import com.garsalio.mpay.library.network.message.RetrieveRefuelTransactionDetailResponse;
import com.garsalio.mpay.library.network.message.RetrieveSourceDetailResponse;
import com.garsalio.mpay.library.network.message.model.Cash;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.ElectricTransaction;
import com.garsalio.mpay.library.network.message.model.EmporiumStation;
import com.garsalio.mpay.library.network.message.model.EmporiumTransaction;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.garsalio.mpay.library.network.message.model.EniParkingSubscriptionType;
import com.garsalio.mpay.library.network.message.model.EniParkingTransactionDetail;
import com.garsalio.mpay.library.network.message.model.EvseDetails;
import com.garsalio.mpay.library.network.message.model.LocationData;
import com.garsalio.mpay.library.network.message.model.PagopaPaymentInfoTemp;
import com.garsalio.mpay.library.network.message.model.ParkingZonePriceInfo;
import com.garsalio.mpay.library.network.message.model.PaymentHistoryData;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.PendingPaymentData;
import com.garsalio.mpay.library.network.message.model.PlugDetails;
import com.garsalio.mpay.library.network.message.model.PopupData;
import com.garsalio.mpay.library.network.message.model.Pump;
import com.garsalio.mpay.library.network.message.model.Receipt;
import com.garsalio.mpay.library.network.message.model.Service;
import com.garsalio.mpay.library.network.message.model.StartTransactionData;
import com.garsalio.mpay.library.network.message.model.Station;
import com.garsalio.mpay.library.network.message.model.TelepassReservation;
import com.garsalio.mpay.library.network.message.model.Timeslot;
import com.garsalio.mpay.library.network.message.model.Transaction;
import com.garsalio.mpay.library.network.message.model.Vehicle;
import com.garsalio.mpay.library.network.message.model.alt.AltStation;
import com.garsalio.mpay.library.network.message.model.alt.AltTransaction;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionResponse;
import com.garsalio.mpay.library.util.CryptoUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Central storage object holding the data of a transaction.
 */

public class TransactionDataCollector implements Serializable {
    /**
     * Compared against fixed strings by the predicates: "FUEL", "SHOP", "ENICHARGE", "ENIPARKING"
     * and the others match case-sensitively, while the stamp and PagoPA checks ignore case.
     */
    private String mSourceType;
    /**
     * Only read together with source type "FUEL", where "PRE-PAY" and "POST-PAY" select the
     * prepaid or postpaid branch; the parking constructors set "NEW" or "EXTEND".
     */
    private String mSourceStatus;
    private Station mStation;
    private Pump mPump;
    private Cash mCash;
    private Transaction mTransaction;
    private PopupData mRefuelPopupData;
    private String mAlias;
    private String mGroupCode;
    /**
     * Filled by the source-detail constructor with the output of CryptoUtil.rsaDecrypt, or null
     * when the key is absent or decryption throws; otherwise only set through its setter.
     */
    private String mXpayInitKeyDecripted;
    private EmporiumStation mEmporiumStation;
    private Timeslot mEmporiumTimeslotSelected;
    private String mCarPlate;
    private Service mTelepassServiceSelected;
    private String mTelepassFormattedSelectedData;
    private PagopaPaymentInfoTemp mPagopaPaymentInfo;
    private String mDateSelected;
    /**
     * Plain flag with no effect inside this class; false until setForceDistantTransaction is
     * called.
     */
    private boolean mForceDistantTransaction;
    private PaymentMethod mPaymentMethod;
    private Vehicle mVehicle;
    private LocationData mLocationData;
    /**
     * A non-null, non-empty list is what makes isPendingPayment return true.
     */
    private List<PendingPaymentData> mPendingPaymentDataList;
    private AltStation mAltStation;
    /**
     * Its presence alone makes isAlt return true, independent of mSourceType.
     */
    private AltTransaction mAltTransaction;
    private ParkingZonePriceInfo mParkingZonePriceInfo;
    private EniParking mEniParking;
    private int amountType;
    private TelepassReservation mTelepassReservation;
    /**
     * Set by the EniParking constructor or setter and read back unchanged by
     * isEniParkingReservation; it does not depend on mSourceType.
     */
    private boolean mIsEniParkingReservation;
    private EniParkingSubscriptionType mEniParkingSubscriptionType;
    private boolean mIsSubscriptionFlow;
    private EniParkingTransactionDetail mEniParkingTransaction;
    /**
     * Its presence alone makes isEmporium return true.
     */
    private EmporiumTransaction mEmporiumTransaction;
    private ElectricTransaction mElectricTransaction;
    private ElectricStation mElectricStation;
    private StartTransactionData mElectricStartTransactionData;
    private EvseDetails mSelectedEvse;
    private PlugDetails mSelectedPlug;
    private String mElectricTransactionStatus;
    /**
     * 0 unless set by the pending-electric constructor, which parses the server's string, or by
     * setTimestampServer.
     */
    private long mTimestampServer;
    private Receipt mReceipt;
    /**
     * Boxed Integer, so null can mean no lot has been chosen, unlike a primitive that would
     * default to 0.
     */
    private Integer mEniParkingSingleLotSelected;
    /**
     * Plain flag stored by setOutOfRange; nothing in this class reads it besides its getter.
     */
    private boolean mOutOfRange;

    /////////////////// Constructors  ///////////////////
    public TransactionDataCollector() {
    }

    /**
     * Copies the source-detail fields, then turns the encoded secret key into
     * mXpayInitKeyDecripted through the steps below.
     */
    public TransactionDataCollector(RetrieveSourceDetailResponse.ResponseBody body) {
        mSourceType = body.getSourceType();
        mSourceStatus = body.getSourceStatus();
        mStation = body.getStation();
        mPump = body.getPump();
        mCash = body.getCash();
        mTransaction = body.getTransaction();

        mAlias = body.getAlias();
        mGroupCode = body.getGroupCode();
        // Strip whitespace from the encoded key, then decrypt it
        String privateKey = body.getEncodedSecretKey();
        // Removes carriage returns, line feeds, tabs and spaces so a key wrapped across lines,
        // e.g. "AB\r\nCD EF", reaches the decrypter as "ABCDEF".
        if (privateKey != null) {
            privateKey = privateKey.replace("\r", "");
            privateKey = privateKey.replace("\n", "");
            privateKey = privateKey.replace("\t", "");
            privateKey = privateKey.replace(" ", "");
        }
        // A key that is empty after stripping skips decryption and is stored as it is; a null key
        // stays null.
        if (privateKey != null && !privateKey.isEmpty()) {
            // Any exception from rsaDecrypt is printed and the key becomes null, so construction
            // never fails on a bad key and callers must handle a null result.
            try {
                privateKey = CryptoUtil.rsaDecrypt(privateKey, CryptoUtil.privateKey);
            } catch (Exception e) {
                e.printStackTrace();
                privateKey = null;
            }
        }
        mXpayInitKeyDecripted = privateKey;
    }

    //Emporium payment
    public TransactionDataCollector(EmporiumStation emporiumStation, String telepassFormattedSelectedData, Timeslot emporiumTimeslotSelected, String carPlate, Service selectedTelepassService) {
        // Leaves mSourceType and mEmporiumTransaction null, so none of the type predicates hold
        // for an instance built here.
        mEmporiumStation = emporiumStation;
        mEmporiumTimeslotSelected = emporiumTimeslotSelected;
        mCarPlate = carPlate;
        mTelepassServiceSelected = selectedTelepassService;
        mTelepassFormattedSelectedData = telepassFormattedSelectedData;
    }

    /**
     * Same copy as the source-detail constructor without alias, group code or key decryption, so
     * mXpayInitKeyDecripted stays null.
     */
    public TransactionDataCollector(RetrievePendingTransactionResponse.ResponseBody body) {
        mSourceType = body.getSourceType();
        mSourceStatus = body.getSourceStatus();
        mStation = body.getStation();
        mPump = body.getPump();
        mCash = body.getCash();
        mTransaction = body.getTransaction();
    }

    /**
     * Like the pending-transaction constructor, plus the popup data returned with the refuel
     * detail.
     */
    public TransactionDataCollector(RetrieveRefuelTransactionDetailResponse.ResponseBody body) {
        mSourceType = body.getSourceType();
        mSourceStatus = body.getSourceStatus();
        mStation = body.getStation();
        mPump = body.getPump();
        mCash = body.getCash();
        mTransaction = body.getTransaction();
        mRefuelPopupData = body.getPopUpData();
    }

    /**
     * History items carry no pump or cash, so getSourceNumber returns 0 for instances built here.
     */
    public TransactionDataCollector(PaymentHistoryData item) {
        mSourceType = item.getSourceType();
        mSourceStatus = item.getSourceStatus();
        mStation = item.getStation();
        mTransaction = item.getTransaction();
    }

    /**
     * Marks a new parking flow and builds a fresh Transaction whose ID and amount come from the
     * price info; the body must carry price info, or the calls below throw NullPointerException.
     */
    public TransactionDataCollector(EstimateParkingPriceResponse.ResponseBody body) {
        mSourceType = "PARKING";
        mSourceStatus = "NEW";
        mParkingZonePriceInfo = body.getParkingZonePriceInfo();
        mTransaction = new Transaction();
        mTransaction.setTransactionID(body.getParkingZonePriceInfo().getTransactionId());
        mTransaction.setAmount(body.getParkingZonePriceInfo().getPrice());
    }

    //Parking extend
    public TransactionDataCollector(EstimateExtendParkingPriceResponse.ResponseBody body) {
        // Same as the new-parking constructor but with status "EXTEND"; isParking is still true
        // because only the type is checked.
        mSourceType = "PARKING";
        mSourceStatus = "EXTEND";
        mParkingZonePriceInfo = body.getParkingZonePriceInfo();
        mTransaction = new Transaction();
        mTransaction.setTransactionID(body.getParkingZonePriceInfo().getTransactionId());
        mTransaction.setAmount(body.getParkingZonePriceInfo().getPrice());
    }

    /**
     * mSourceType stays null, so isEniParking is false here unless setSourceType is called; only
     * the reservation flag is known.
     */
    public TransactionDataCollector(EniParking eniParking, String carPlate, boolean isEniParkingReservation) {
        mEniParking = eniParking;
        mCarPlate = carPlate;
        mIsEniParkingReservation = isEniParkingReservation;
    }

    /**
     * The station is taken from the transaction detail, so the detail must be non-null;
     * mSourceType remains null as in the other EniParking constructors.
     */
    public TransactionDataCollector(RetrievePendingEniParkingTransactionResponse.ResponseBody body) {
        mEniParking = body.getParkingTransactionDetail().getStationDetail();
        mEniParkingTransaction = body.getParkingTransactionDetail();
    }

    public TransactionDataCollector(GetReceiptTransactionResponse.ResponseBody body) {
        // Copies only type, status and transaction; the receipt is taken only by the constructor
        // that receives the whole response.
        mSourceType = body.getSourceType();
        mSourceStatus = body.getSourceStatus();
        mTransaction = body.getTransaction();
    }

    public TransactionDataCollector(EniParking eniParking, String carPlate, EniParkingSubscriptionType eniParkingSubscriptionType, boolean isSubscriptionFlow) {
        // Records the subscription choice and the flow flag, which isSubscriptionFlow returns
        // unchanged; isEniParkingSubscription still depends on mSourceType, which stays null here.
        mEniParking = eniParking;
        mCarPlate = carPlate;
        mEniParkingSubscriptionType = eniParkingSubscriptionType;
        mIsSubscriptionFlow = isSubscriptionFlow;
    }

    public TransactionDataCollector(List<PendingPaymentData> pendingPaymentDataList) {
        // The list is stored by reference, so later changes to it by the caller change what
        // isPendingPayment sees.
        mPendingPaymentDataList = pendingPaymentDataList;
    }

    //Emporium transaction
    public TransactionDataCollector(EmporiumTransaction emporiumTransaction, EmporiumStation emporiumStation, Timeslot emporiumTimeslotSelected) {
        // Setting the transaction is what makes isEmporium true for this constructor, unlike the
        // emporium payment constructor.
        mEmporiumTransaction = emporiumTransaction;
        mEmporiumStation = emporiumStation;
        mEmporiumTimeslotSelected = emporiumTimeslotSelected;
    }

    public TransactionDataCollector(AltTransaction altTransaction) {
        // Makes isAlt true; every other field is left at its default.
        mAltTransaction = altTransaction;
    }

    public TransactionDataCollector(Vehicle vehicle, PagopaPaymentInfoTemp pagopaPaymentInfoTemp) {
        // Fixes the type to "STAMP" so isStampTransaction returns true.
        mSourceType = "STAMP";
        mVehicle = vehicle;
        mPagopaPaymentInfo = pagopaPaymentInfoTemp;
    }

    public TransactionDataCollector(String sourceType, Vehicle vehicle, PagopaPaymentInfoTemp pagopaPaymentInfoTemp) {
        // Lets the caller choose the type, e.g. "PAGOPA_AVVISO" makes isPagoPaTransaction true
        // while "STAMP" makes isStampTransaction true.
        mSourceType = sourceType;
        mVehicle = vehicle;
        mPagopaPaymentInfo = pagopaPaymentInfoTemp;
    }

    public TransactionDataCollector(GetReceiptTransactionResponse getReceiptTransactionResponse) {
        // Reads the body four times and also keeps the receipt, which the ResponseBody-only
        // constructor drops.
        mSourceType = getReceiptTransactionResponse.getBody().getSourceType();
        mSourceStatus = getReceiptTransactionResponse.getBody().getSourceStatus();
        mTransaction = getReceiptTransactionResponse.getBody().getTransaction();
        mReceipt = getReceiptTransactionResponse.getBody().getReceipt();
    }

    public TransactionDataCollector(TelepassReservation telepassReservation) {
        // Only the reservation is set; mSourceType stays null, so isEniChargeReservation is false
        // unless a type is set later.
        mTelepassReservation = telepassReservation;
    }

    public TransactionDataCollector(RetrievePendingElectricTransactionResponse.ResponseBody body) {
        // Builds the charging state from a pending electric transaction; the EVSE details must be
        // present.
        mElectricStation = body.getStation();
        mElectricTransaction = body.getTransaction();
        mSelectedEvse = body.getEvseDetails();
        // Picks the first plug as the selected one; an empty plug list makes List.get(0) throw
        // IndexOutOfBoundsException.
        mSelectedPlug = body.getEvseDetails().getPlugDetails().get(0);
        mElectricTransactionStatus = body.getStatus();
        // The server timestamp arrives as a string, e.g. "12345" becomes 12345L; a null or
        // non-numeric value throws NumberFormatException.
        mTimestampServer = Long.parseLong(body.getTimestampServer());
    }

    /////////////////// Public methods  ///////////////////
    public boolean isFuelPrePaid() {
        // Null checks come first so equals is never called on null; only the exact pair "FUEL" and
        // "PRE-PAY" matches.
        return mSourceType != null && mSourceStatus != null && mSourceType.equals("FUEL") && mSourceStatus.equals("PRE-PAY");
    }

    public boolean isFuelPostPaid() {
        // Same test as isFuelPrePaid with status "POST-PAY"; any other fuel status makes both
        // false.
        return mSourceType != null && mSourceStatus != null && mSourceType.equals("FUEL") && mSourceStatus.equals("POST-PAY");
    }

    public boolean isShop() {
        // Status is ignored, so any shop transaction counts, which isPostPaid relies on.
        return mSourceType != null && mSourceType.equals("SHOP");
    }

    public boolean isEniCharge() {
        return mSourceType != null && mSourceType.equals("ENICHARGE");
    }

    public boolean isEniParking() {
        // Case-sensitive and exact, so "ENIPARKING_SUBSCRIPTION" does not match here but is
        // covered by isEniParkingSubscription.
        return mSourceType != null && mSourceType.equals("ENIPARKING");
    }

    public boolean isEniParkingReservation() {
        return mIsEniParkingReservation;
    }

    public boolean isEniParkingSubscription() {
        return mSourceType != null && mSourceType.equals("ENIPARKING_SUBSCRIPTION");
    }

    public boolean isAlt() {
        return mAltTransaction != null;
    }

    public boolean isParking() {
        return mSourceType != null && mSourceType.equals("PARKING");
    }

    public boolean isEmporium() {
        return mEmporiumTransaction != null;
    }

    public boolean isEniChargeReservation() {
        return mSourceType != null && mSourceType.equals("RESERVE_ENICHARGE");
    }

    public boolean isStampTransaction() {
        // Case-insensitive, so "stamp" and "Stamp" both match.
        return mSourceType != null && mSourceType.equalsIgnoreCase("STAMP");
    }

    public boolean isPagoPaTransaction() {
        // Accepts three spellings in any case, e.g. "pagopa" and "PAGO_PA" both return true.
        return mSourceType != null && (mSourceType.equalsIgnoreCase("PAGO_PA") || mSourceType.equalsIgnoreCase("PAGOPA") || mSourceType.equalsIgnoreCase("PAGOPA_AVVISO"));
    }

    public boolean isPendingPayment() {
        // False for both a null and an empty list.
        return mPendingPaymentDataList != null && mPendingPaymentDataList.size() > 0;
    }

    public boolean isPrePaid() {
        return isFuelPrePaid();
    }

    public boolean isPostPaid() {
        // Shop transactions count regardless of status; a fuel transaction whose status is neither
        // "PRE-PAY" nor "POST-PAY" is neither prepaid nor postpaid.
        return isShop() || isFuelPostPaid();
    }

    /////////////////// Getters  ///////////////////
    public String getSourceType() {
        return mSourceType;
    }

    public String getSourceStatus() {
        return mSourceStatus;
    }

    public Station getStation() {
        return mStation;
    }

    public Transaction getTransaction() {
        // Creates an empty Transaction on first access, so this getter never returns null and
        // changes to the returned object affect the stored one.
        if (mTransaction == null)
            mTransaction = new Transaction();
        return mTransaction;
    }

    public Cash getCash() {
        return mCash;
    }

    public PopupData getRefuelPopupData() {
        return mRefuelPopupData;
    }

    public String getmAlias() {
        return mAlias;
    }

    public String getmGroupCode() {
        return mGroupCode;
    }

    public String getXpayInitKeyDecripted() {
        return mXpayInitKeyDecripted;
    }

    public EmporiumStation getEmporiumStation() {
        return mEmporiumStation;
    }

    public Timeslot getEmporiumTimeslotSelected() {
        return mEmporiumTimeslotSelected;
    }

    public String getCarPlate() {
        return mCarPlate;
    }

    public Service getTelepassServiceSelected() {
        return mTelepassServiceSelected;
    }

    public String getTelepassFormattedSelectedData() {
        return mTelepassFormattedSelectedData;
    }

    public PagopaPaymentInfoTemp getPagopaPaymentInfo() {
        return mPagopaPaymentInfo;
    }

    public String getmDateSelected() {
        return mDateSelected;
    }

    public PaymentMethod getPaymentMethod() {
        return mPaymentMethod;
    }

    public Vehicle getVehicle() {
        return mVehicle;
    }

    public Pump getPump() {
        return mPump;
    }

    public List<PendingPaymentData> getPendingPaymentDataList() {
        return mPendingPaymentDataList;
    }

    public LocationData getmLocationData() {
        return mLocationData;
    }

    public AltStation getAltStation() {
        return mAltStation;
    }

    public AltTransaction getAltTransaction() {
        return mAltTransaction;
    }

    public ParkingZonePriceInfo getParkingZonePriceInfo() {
        return mParkingZonePriceInfo;
    }

    public EniParking getEniParking() {
        return mEniParking;
    }

    public TelepassReservation getTelepassReservation() {
        return mTelepassReservation;
    }

    public EniParkingSubscriptionType getEniParkingSubscriptionType() {
        return mEniParkingSubscriptionType;
    }

    public boolean isSubscriptionFlow() {
        return mIsSubscriptionFlow;
    }

    public EniParkingTransactionDetail getEniParkingTransaction() {
        return mEniParkingTransaction;
    }

    public EmporiumTransaction getEmporiumTransaction() {
        return mEmporiumTransaction;
    }

    public int getSourceNumber() {
        // Pump number wins over cash number; e.g. with pump 3 and cash 5 the result is 3, and with
        // neither it is 0.
        if (getPump() != null) {
            return getPump().getNumber();
        } else if (getCash() != null) {
            return getCash().getNumber();
        } else {
            return 0;
        }
    }

    public ElectricTransaction getElectricTransaction() {
        return mElectricTransaction;
    }

    public ElectricStation getElectricStation() {
        return mElectricStation;
    }

    public StartTransactionData getElectricStartTransactionData() {
        return mElectricStartTransactionData;
    }

    public EvseDetails getSelectedEvse() {
        return mSelectedEvse;
    }

    public PlugDetails getSelectedPlug() {
        return mSelectedPlug;
    }

    public String getElectricTransactionStatus() {
        return mElectricTransactionStatus;
    }

    public boolean isForceDistantTransaction() {
        return mForceDistantTransaction;
    }

    public long getTimestampServer() {
        return mTimestampServer;
    }

    public Receipt getReceipt() {
        return mReceipt;
    }

    public Integer getEniParkingSingleLotSelected() {
        return mEniParkingSingleLotSelected;
    }

    public boolean isOutOfRange() {
        return mOutOfRange;
    }

    /////////////////// Setters  ///////////////////
    public void setTransactionAmount(int amount) {
        // Creates the Transaction if missing, so an amount can be set on instances built without
        // one, such as the emporium or EniParking ones.
        if (mTransaction == null)
            mTransaction = new Transaction();
        mTransaction.setAmount(amount);
    }

    public void setEmporiumStation(EmporiumStation emporiumStation) {
        mEmporiumStation = emporiumStation;
    }

    public void setCarPlate(String carPlate) {
        mCarPlate = carPlate;
    }

    public void setTelepassServiceSelected(Service telepassServiceSelected) {
        mTelepassServiceSelected = telepassServiceSelected;
    }

    public void setEmporiumTimeslotSelected(Timeslot emporiumTimeslotSelected) {
        mEmporiumTimeslotSelected = emporiumTimeslotSelected;
    }

    public void setTelepassFormattedSelectedData(String carImageEncoded) {
        mTelepassFormattedSelectedData = carImageEncoded;
    }

    public void setmAlias(String mAlias) {
        this.mAlias = mAlias;
    }

    public void setmGroupCode(String mGroupCode) {
        this.mGroupCode = mGroupCode;
    }

    public void setmDateSelected(String mDateSelected) {
        this.mDateSelected = mDateSelected;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        mPaymentMethod = paymentMethod;
    }

    public void setVehicle(Vehicle vehicle) {
        mVehicle = vehicle;
    }

    public void setmLocationData(LocationData locationData) {
        mLocationData = locationData;
    }

    public void setTransaction(Transaction transaction) {
        // Accepts null; the next getTransaction call then replaces it with a new empty
        // Transaction.
        mTransaction = transaction;
    }

    public void setPendingPaymentDataList(List<PendingPaymentData> pendingPaymentDataList) {
        // Like the list constructor, an empty list keeps isPendingPayment false.
        mPendingPaymentDataList = pendingPaymentDataList;
    }

    public void setAltStation(AltStation altStation) {
        mAltStation = altStation;
    }

    public void setAltTransaction(AltTransaction altTransaction) {
        mAltTransaction = altTransaction;
    }

    public void setParkingZonePriceInfo(ParkingZonePriceInfo parkingZonePriceInfo) {
        mParkingZonePriceInfo = parkingZonePriceInfo;
    }

    public void setEniParking(EniParking eniParking) {
        mEniParking = eniParking;
    }

    public void setTelepassReservation(TelepassReservation telepassReservation) {
        mTelepassReservation = telepassReservation;
    }

    public void setIsEniParkingReservation(boolean isEniParkingReservation) {
        mIsEniParkingReservation = isEniParkingReservation;
    }

    public void setEniParkingSubscriptionType(EniParkingSubscriptionType subscriptionType) {
        mEniParkingSubscriptionType = subscriptionType;
    }

    public void setIsSubscriptionFlow(boolean isSubscriptionFlow) {
        mIsSubscriptionFlow = isSubscriptionFlow;
    }

    public void setEniParkingTransaction(EniParkingTransactionDetail eniParkingTransaction) {
        mEniParkingTransaction = eniParkingTransaction;
    }

    public void setEmporiumTransaction(EmporiumTransaction emporiumTransaction) {
        mEmporiumTransaction = emporiumTransaction;
    }

    public void setPump(Pump pump) {
        mPump = pump;
    }

    public void setCash(Cash cash) {
        mCash = cash;
    }

    public void setSourceStatus(String sourceStatus) {
        // Changing the status alone can switch a fuel flow between isPrePaid and isPostPaid.
        mSourceStatus = sourceStatus;
    }

    public void setSourceType(String sourceType) {
        // Changes which of the string-based predicates hold, e.g. setting "ENIPARKING" on an
        // instance built from an EniParking makes isEniParking true.
        mSourceType = sourceType;
    }

    public void setPagopaPaymentInfo(PagopaPaymentInfoTemp pagopaPaymentInfo) {
        mPagopaPaymentInfo = pagopaPaymentInfo;
    }

    public void setElectricTransaction(ElectricTransaction electricTransaction) {
        mElectricTransaction = electricTransaction;
    }

    public void setSelectedEvse(EvseDetails selectedEvse) {
        mSelectedEvse = selectedEvse;
    }

    public void setSelectedPlug(PlugDetails selectedPlug) {
        mSelectedPlug = selectedPlug;
    }

    public void setElectricTransactionStatus(String electricTransactionStatus) {
        mElectricTransactionStatus = electricTransactionStatus;
    }

    public void setForceDistantTransaction(boolean forceDistantTransaction) {
        mForceDistantTransaction = forceDistantTransaction;
    }

    public void setElectricStartTransactionData(StartTransactionData electricStartTransactionData) {
        mElectricStartTransactionData = electricStartTransactionData;
    }

    public void setElectricStation(ElectricStation electricStation) {
        mElectricStation = electricStation;
    }

    public void setTimestampServer(long timestampServer) {
        // Overwrites the value parsed by the pending-electric constructor.
        mTimestampServer = timestampServer;
    }

    public void setReceipt(Receipt receipt) {
        mReceipt = receipt;
    }

    public void setStation(Station station) {
        mStation = station;
    }

    public void setRefuelPopupData(PopupData refuelPopupData) {
        mRefuelPopupData = refuelPopupData;
    }

    public void setXpayInitKeyDecripted(String xpayInitKeyDecripted) {
        // Replaces the decrypted key without any stripping or decryption; the value is stored
        // exactly as given.
        mXpayInitKeyDecripted = xpayInitKeyDecripted;
    }

    public void setEniParkingSingleLotSelected(Integer eniParkingSingleLotSelected) {
        // Null clears the lot selection.
        mEniParkingSingleLotSelected = eniParkingSingleLotSelected;
    }

    public void setOutOfRange(boolean isOutOfRange) {
        // Stored as given and returned unchanged by isOutOfRange.
        mOutOfRange = isOutOfRange;
    }
}
