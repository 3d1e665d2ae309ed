package com.garsalio.mpay;

import androidx.databinding.DataBinderMapper;

// Integer constants that identify each layout resource the data-binding mapper handles.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Values run from 1 to 224 with no gaps and no repeats, and 0 is never assigned. Each is a
   * compile-time constant because it is static final with a literal initializer, so it can serve
   * as a switch case label. If two of them were given the same value, using both in one switch
   * would fail to compile as duplicate case labels.
   */
  private static final int LAYOUT_ACTIVITYADDPROMOCODE = 1;

  private static final int LAYOUT_ACTIVITYADDVOUCHERCHOOSE = 2;

  private static final int LAYOUT_ACTIVITYADDVOUCHERORBCE = 3;

  private static final int LAYOUT_ACTIVITYALTBASE = 4;

  private static final int LAYOUT_ACTIVITYALTCART = 5;

  private static final int LAYOUT_ACTIVITYALTHOME = 6;

  private static final int LAYOUT_ACTIVITYALTMENU = 7;

  private static final int LAYOUT_ACTIVITYALTORDERSTATUS = 8;

  private static final int LAYOUT_ACTIVITYALTPRODUCTDETAIL = 9;

  private static final int LAYOUT_ACTIVITYALTSEARCHPRODUCT = 10;

  private static final int LAYOUT_ACTIVITYALTSTATIONDETAIL = 11;

  private static final int LAYOUT_ACTIVITYCEMIGRATIONWEBVIEWACTIVITY = 12;

  private static final int LAYOUT_ACTIVITYCESUCCESS = 13;

  private static final int LAYOUT_ACTIVITYCHOOSESTATIONFROMLIST = 14;

  private static final int LAYOUT_ACTIVITYCREATEENIPARKINGSUBSCRIPTIONSUCCESS = 15;

  private static final int LAYOUT_ACTIVITYDOCUMENTSANDPRIVACYMAIN = 16;

  private static final int LAYOUT_ACTIVITYDOCUMENTSLEGALMAIN = 17;

  private static final int LAYOUT_ACTIVITYELECTRICTRANSACTIONPENDING = 18;

  private static final int LAYOUT_ACTIVITYEMPORIUMBASE = 19;

  private static final int LAYOUT_ACTIVITYEMPORIUMCART = 20;

  private static final int LAYOUT_ACTIVITYEMPORIUMCATALOG = 21;

  private static final int LAYOUT_ACTIVITYEMPORIUMORDERSTATUS = 22;

  private static final int LAYOUT_ACTIVITYEMPORIUMPRODUCTDETAIL = 23;

  private static final int LAYOUT_ACTIVITYEMPORIUMPRODUCTINGREDIENTS = 24;

  private static final int LAYOUT_ACTIVITYEMPORIUMPRODUCTNUTRITIONALINFO = 25;

  private static final int LAYOUT_ACTIVITYEMPORIUMPVDETAIL = 26;

  private static final int LAYOUT_ACTIVITYEMPORIUMSEARCHPRODUCTLIST = 27;

  private static final int LAYOUT_ACTIVITYEMPORIUMSUBCATEGORYPRODUCTLIST = 28;

  private static final int LAYOUT_ACTIVITYENICHARGESELECTPLUG = 29;

  private static final int LAYOUT_ACTIVITYENICHARGETARIFFDETAIL = 30;

  private static final int LAYOUT_ACTIVITYENILIVEFIDELITY = 31;

  /**
   * The suffix is part of the name as declared. This constant is separate from the one above it,
   * holding 32 against 31.
   */
  private static final int LAYOUT_ACTIVITYENILIVEFIDELITY3XTE = 32;

  private static final int LAYOUT_ACTIVITYENILIVEPLAY = 33;

  private static final int LAYOUT_ACTIVITYENILIVEPLAYCONSOLATIONPRIZE = 34;

  private static final int LAYOUT_ACTIVITYENILIVEPLAYLOTTERYSUCCESS = 35;

  private static final int LAYOUT_ACTIVITYENILIVEPLAYPRIZEDETAIL = 36;

  private static final int LAYOUT_ACTIVITYENIPARKINGCANCELSUBSCRIPTIONSUCCESS = 37;

  private static final int LAYOUT_ACTIVITYENIPARKINGRESERVATION = 38;

  private static final int LAYOUT_ACTIVITYENIPARKINGSUBSCRIPTIONCONDITIONS = 39;

  private static final int LAYOUT_ACTIVITYENIPARKINGSUBSCRIPTIONDETAIL = 40;

  private static final int LAYOUT_ACTIVITYENIPARKINGSUBSCRIPTIONORDER = 41;

  private static final int LAYOUT_ACTIVITYENIPARKINGSUBSCRIPTIONSLIST = 42;

  private static final int LAYOUT_ACTIVITYENIPARKINGTARIFFDETAIL = 43;

  private static final int LAYOUT_ACTIVITYENIPARKINGUNSUBSCRIBE = 44;

  private static final int LAYOUT_ACTIVITYENISTATIONDETAIL = 45;

  private static final int LAYOUT_ACTIVITYENJOYLOGIN = 46;

  private static final int LAYOUT_ACTIVITYENTERUNIQUECODESUCCESS = 47;

  private static final int LAYOUT_ACTIVITYGARAGESECTION = 48;

  private static final int LAYOUT_ACTIVITYGIGYASOCIALLOGIN = 49;

  private static final int LAYOUT_ACTIVITYHISTORY = 50;

  private static final int LAYOUT_ACTIVITYHISTORYLIST = 51;

  private static final int LAYOUT_ACTIVITYHOMEEMPORIUM = 52;

  private static final int LAYOUT_ACTIVITYHOMEENIPARKING = 53;

  private static final int LAYOUT_ACTIVITYHOMEENIPAY = 54;

  private static final int LAYOUT_ACTIVITYHOMEGARAGE = 55;

  private static final int LAYOUT_ACTIVITYHOMELOYALTY = 56;

  private static final int LAYOUT_ACTIVITYHOMEMAIN = 57;

  private static final int LAYOUT_ACTIVITYHOMEMAP = 58;

  private static final int LAYOUT_ACTIVITYHOMEPAGOPA = 59;

  private static final int LAYOUT_ACTIVITYHOMEPARKING = 60;

  private static final int LAYOUT_ACTIVITYHOMESMARTCHARGE = 61;

  private static final int LAYOUT_ACTIVITYHOMETELEPASS = 62;

  private static final int LAYOUT_ACTIVITYHUAWEIHOMEMAP = 63;

  private static final int LAYOUT_ACTIVITYHUAWEIMAPLIST = 64;

  private static final int LAYOUT_ACTIVITYLOCKMULTICARDSUCCESS = 65;

  /**
   * The name is used exactly as declared. Matching on a corrected spelling would not find this
   * constant.
   */
  private static final int LAYOUT_ACTIVITYLOYALTYACITVITYINFO = 66;

  private static final int LAYOUT_ACTIVITYLOYALTYALLTIERS = 67;

  private static final int LAYOUT_ACTIVITYLOYALTYBOOSTERLIST = 68;

  private static final int LAYOUT_ACTIVITYLOYALTYCASHBACKREQUEST = 69;

  private static final int LAYOUT_ACTIVITYLOYALTYINSTANTWINMAIN = 70;

  private static final int LAYOUT_ACTIVITYLOYALTYINSTANTWINPRIZES = 71;

  private static final int LAYOUT_ACTIVITYLOYALTYMGMDETAIL = 72;

  private static final int LAYOUT_ACTIVITYLOYALTYMGMPOINTSDETAIL = 73;

  private static final int LAYOUT_ACTIVITYLOYALTYREWARDCHECKOUT = 74;

  private static final int LAYOUT_ACTIVITYLOYALTYREWARDCHECKOUTMAIN = 75;

  private static final int LAYOUT_ACTIVITYLOYALTYREWARDORDERCONFIRMED = 76;

  private static final int LAYOUT_ACTIVITYLOYALTYREWARDORDERSTATUS = 77;

  private static final int LAYOUT_ACTIVITYLOYALTYREWARDPOINTDETAIL = 78;

  private static final int LAYOUT_ACTIVITYLOYALTYREWARDRECEIVERDATASELECTION = 79;

  private static final int LAYOUT_ACTIVITYLOYALTYREWARDSHIPPINGADDRESS = 80;

  private static final int LAYOUT_ACTIVITYLOYALTYREWARDSCATALOG = 81;

  private static final int LAYOUT_ACTIVITYLOYALTYSTORICO = 82;

  private static final int LAYOUT_ACTIVITYLOYALTYTUTORIAL = 83;

  private static final int LAYOUT_ACTIVITYMAPLIST = 84;

  private static final int LAYOUT_ACTIVITYMULTICARDCARDDETAIL = 85;

  private static final int LAYOUT_ACTIVITYMULTICARDCARDDETAILV2 = 86;

  private static final int LAYOUT_ACTIVITYMULTICARDCARDLIST = 87;

  private static final int LAYOUT_ACTIVITYMULTICARDENTRYPOINT = 88;

  private static final int LAYOUT_ACTIVITYMULTICARDLOCKATTACHMENT = 89;

  private static final int LAYOUT_ACTIVITYMULTICARDLOCKATTACHMENTSUCCESS = 90;

  private static final int LAYOUT_ACTIVITYMULTICARDLOCKCARD = 91;

  private static final int LAYOUT_ACTIVITYMULTICARDLOCKEDCARDLIST = 92;

  private static final int LAYOUT_ACTIVITYMULTICARDLOCKINGATTACHMENT = 93;

  private static final int LAYOUT_ACTIVITYMULTICARDPERSONALINFO = 94;

  private static final int LAYOUT_ACTIVITYMULTICARDSECTIONMAIN = 95;

  private static final int LAYOUT_ACTIVITYMULTICARDTYPELIST = 96;

  private static final int LAYOUT_ACTIVITYMULTIPLEPENDINGPAYMENT = 97;

  private static final int LAYOUT_ACTIVITYMULTIPLESERVICESSELECT = 98;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAIL = 99;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 100;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSLIST = 101;

  private static final int LAYOUT_ACTIVITYONBOARDING = 102;

  private static final int LAYOUT_ACTIVITYOPENENIPARKING = 103;

  private static final int LAYOUT_ACTIVITYOTHERSERVICESHOME = 104;

  private static final int LAYOUT_ACTIVITYPAGOPABOLLOSELECTVEHICLE = 105;

  private static final int LAYOUT_ACTIVITYPAGOPASUMMARY = 106;

  private static final int LAYOUT_ACTIVITYPARTNERBENEFITS = 107;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHODSUCCESFULLADDED = 108;

  private static final int LAYOUT_ACTIVITYPAYMENTRESULT = 109;

  private static final int LAYOUT_ACTIVITYPRIVACYMAIN = 110;

  private static final int LAYOUT_ACTIVITYPROFILEPAGINATOR = 111;

  private static final int LAYOUT_ACTIVITYPROMO = 112;

  private static final int LAYOUT_ACTIVITYPROMOCAFE = 113;

  private static final int LAYOUT_ACTIVITYPROMOPLENITUDE = 114;

  private static final int LAYOUT_ACTIVITYQRCODE = 115;

  private static final int LAYOUT_ACTIVITYREGISTRATIONLOYALTYSTEP = 116;

  private static final int LAYOUT_ACTIVITYREGISTRATIONMULTICARD = 117;

  private static final int LAYOUT_ACTIVITYSEARCHEMPORIUMPRODUCT = 118;

  private static final int LAYOUT_ACTIVITYSEARCHPOI = 119;

  private static final int LAYOUT_ACTIVITYSELECTADDBILLING = 120;

  private static final int LAYOUT_ACTIVITYSELECTENIPARKINGSUBSCRIPTION = 121;

  private static final int LAYOUT_ACTIVITYSERVICEINTERMEDIARY = 122;

  private static final int LAYOUT_ACTIVITYSINGLECUSTOMERLOGIN = 123;

  private static final int LAYOUT_ACTIVITYSMARTCHARGEREFUELING = 124;

  private static final int LAYOUT_ACTIVITYTELEPASSCONFIRMRESERVATION = 125;

  private static final int LAYOUT_ACTIVITYTELEPASSDETAIL = 126;

  private static final int LAYOUT_ACTIVITYTERMSHISTORY = 127;

  private static final int LAYOUT_ACTIVITYTRANSACTIONCHOOSEPRODUCTVOUCHER = 128;

  private static final int LAYOUT_ACTIVITYTRANSACTIONCONFIRM = 129;

  private static final int LAYOUT_ACTIVITYTRANSACTIONCONFIRMPAYMENT = 130;

  private static final int LAYOUT_ACTIVITYTRANSACTIONFINISH = 131;

  private static final int LAYOUT_ACTIVITYTRANSACTIONHISTORYDETAIL = 132;

  private static final int LAYOUT_ACTIVITYTRANSACTIONPENDING = 133;

  private static final int LAYOUT_ACTIVITYTRANSACTIONPIN = 134;

  private static final int LAYOUT_ACTIVITYTRANSACTIONRECAP = 135;

  private static final int LAYOUT_ACTIVITYTUTORIALINTRO = 136;

  private static final int LAYOUT_ACTIVITYTUTORIALTOUR = 137;

  private static final int LAYOUT_ACTIVITYUSERREGISTRATIONMIGRATIONACCOUNTCREATED = 138;

  private static final int LAYOUT_ACTIVITYVEHICLEDETAIL = 139;

  private static final int LAYOUT_ACTIVITYVOUCHERLIST = 140;

  private static final int LAYOUT_ACTIVITYWEBCONTENT = 141;

  private static final int LAYOUT_ACTIVITYWHATVOUCHERTYPE = 142;

  /**
   * Bottom-sheet layouts take 143 to 146, directly after the last activity layout at 142. Numbers
   * are grouped by name prefix only because names and values both ascend together. No shown code
   * depends on these group boundaries.
   */
  private static final int LAYOUT_BOTTOMSHEETBLOCKMULTICARDLAYOUT = 143;

  private static final int LAYOUT_BOTTOMSHEETDIALOG3OPTIONS = 144;

  private static final int LAYOUT_BOTTOMSHEETUPLOADOPTIONS = 145;

  private static final int LAYOUT_BOTTOMSHEETUPLOADPREVIEW = 146;

  /**
   * This is the only CUSTOM-prefixed layout, and it sits alone at 147 between the bottom-sheet and
   * dialog ranges.
   */
  private static final int LAYOUT_CUSTOMFRAGMENTTOOLBAR = 147;

  /**
   * Dialog layouts occupy 148 to 169, which is 22 values. 163 and 164 appear in reverse line order
   * further down.
   */
  private static final int LAYOUT_DIALOGADDEDITVEHICLE = 148;

  private static final int LAYOUT_DIALOGANIMATION = 149;

  private static final int LAYOUT_DIALOGAVATARCHOICE = 150;

  private static final int LAYOUT_DIALOGBURNFILTER = 151;

  private static final int LAYOUT_DIALOGCOPYOTHERPAYMENTMETHODSRESULT = 152;

  private static final int LAYOUT_DIALOGDYNAMICPOPUP = 153;

  private static final int LAYOUT_DIALOGEDITPROFILEPHONENUMBER = 154;

  private static final int LAYOUT_DIALOGFILTERHISTORY = 155;

  private static final int LAYOUT_DIALOGFILTERNOTIFICATIONS = 156;

  private static final int LAYOUT_DIALOGFILTERPERIOD = 157;

  private static final int LAYOUT_DIALOGFILTERPOI = 158;

  private static final int LAYOUT_DIALOGGENERICPOPUP = 159;

  private static final int LAYOUT_DIALOGMESSAGE = 160;

  private static final int LAYOUT_DIALOGOVERLAYMESSAGE = 161;

  private static final int LAYOUT_DIALOGPENDINGPAYMENTSRESULT = 162;

  /**
   * This constant is declared before the one below it but holds 164, while the next line holds
   * 163. Only the numbers identify a layout, so line order can differ from numeric order without
   * effect. Keep both values distinct from each other and from every other constant here.
   */
  private static final int LAYOUT_DIALOGPOSTEPAYMESSAGE = 164;

  /**
   * Declared after 164 but holds 163, which completes the run from 162 to 165. Swapping the values
   * of these two lines would swap which layout each name stands for. Any code that switches on
   * them would then pick the other layout.
   */
  private static final int LAYOUT_DIALOGPOSTPAIDRECAP = 163;

  private static final int LAYOUT_DIALOGRESENDPROFILEPHONEVERIFICATION = 165;

  private static final int LAYOUT_DIALOGSCALEANIMATION = 166;

  private static final int LAYOUT_DIALOGSELECTBILLINGPROFILE = 167;

  private static final int LAYOUT_DIALOGTRANSACTIONDIGIT = 168;

  private static final int LAYOUT_DIALOGVOUCHERDIGIT = 169;

  /**
   * Fragment layouts start at 170 and run to the last constant at 224, which is 55 values.
   */
  private static final int LAYOUT_FRAGMENTACTIVEDEVICELIST = 170;

  private static final int LAYOUT_FRAGMENTADDCAR = 171;

  private static final int LAYOUT_FRAGMENTBASESCREENSET = 172;

  private static final int LAYOUT_FRAGMENTCADHOCINFO = 173;

  private static final int LAYOUT_FRAGMENTCEMIGRATIONWEBCONTENT = 174;

  private static final int LAYOUT_FRAGMENTCOMMUNICATIONS = 175;

  private static final int LAYOUT_FRAGMENTDEFAULTINGCUSTOMER = 176;

  private static final int LAYOUT_FRAGMENTDSEPIPOLIQRCODESCANNER = 177;

  private static final int LAYOUT_FRAGMENTEARNPARTNER = 178;

  private static final int LAYOUT_FRAGMENTEDITPROFILEMAIL = 179;

  private static final int LAYOUT_FRAGMENTENICHARGECLUSTER = 180;

  private static final int LAYOUT_FRAGMENTENICHARGEEVSEDETAIL = 181;

  private static final int LAYOUT_FRAGMENTENILIVEPLAYINSTANTWINRESULT = 182;

  private static final int LAYOUT_FRAGMENTENILIVEPLAYISTANTWINPLAY = 183;

  private static final int LAYOUT_FRAGMENTENILIVEPLAYPRIZELIST = 184;

  private static final int LAYOUT_FRAGMENTENILIVEPLAYPROMOLIST = 185;

  private static final int LAYOUT_FRAGMENTENIPARKINGSELECTION = 186;

  private static final int LAYOUT_FRAGMENTENIPARKINGSUBSCRIPTIONSLIST = 187;

  /**
   * This name sits out of alphabetical order among the ENIPARKING entries, yet its value still
   * follows 187 in sequence. A new constant should take the next number after the highest value in
   * use, not a number based on where its name would fall.
   */
  private static final int LAYOUT_FRAGMENTENICHARGEHOME = 188;

  private static final int LAYOUT_FRAGMENTENTERUNIQUECODE = 189;

  private static final int LAYOUT_FRAGMENTEPIPOLIQRCODESCANNER = 190;

  private static final int LAYOUT_FRAGMENTERROR = 191;

  private static final int LAYOUT_FRAGMENTHISTORYLIST = 192;

  private static final int LAYOUT_FRAGMENTHOMEENIPARKING = 193;

  private static final int LAYOUT_FRAGMENTHOMEENIPARKINGERROR = 194;

  private static final int LAYOUT_FRAGMENTHOMEENIPARKINGLOTLIST = 195;

  private static final int LAYOUT_FRAGMENTHOMEMAIN = 196;

  private static final int LAYOUT_FRAGMENTHOMENOPOSITION = 197;

  private static final int LAYOUT_FRAGMENTHOMEPARKINGERROR = 198;

  private static final int LAYOUT_FRAGMENTHOMEPARKINGZONE = 199;

  private static final int LAYOUT_FRAGMENTHOMESOURCELIST = 200;

  private static final int LAYOUT_FRAGMENTLOGIN = 201;

  private static final int LAYOUT_FRAGMENTLOYALTYCODE = 202;

  private static final int LAYOUT_FRAGMENTLOYALTYERROR = 203;

  private static final int LAYOUT_FRAGMENTLOYALTYHISTORY = 204;

  private static final int LAYOUT_FRAGMENTLOYALTYINTRO = 205;

  private static final int LAYOUT_FRAGMENTLOYALTYSUCCESS = 206;

  private static final int LAYOUT_FRAGMENTMULTICARDAUTHENTICATION = 207;

  private static final int LAYOUT_FRAGMENTMULTICARDCARDDETAILINFO = 208;

  private static final int LAYOUT_FRAGMENTMULTICARDCARDDETAILSERVICES = 209;

  private static final int LAYOUT_FRAGMENTMULTICARDENROLLMENT = 210;

  private static final int LAYOUT_FRAGMENTMULTICARDLOCKATTACHMENTPREVIEW = 211;

  private static final int LAYOUT_FRAGMENTMULTICARDLOCKATTACHMENTSOURCE = 212;

  private static final int LAYOUT_FRAGMENTMULTICARDSERVICES = 213;

  private static final int LAYOUT_FRAGMENTMULTIPLEGEOLOCATEDSTATIONS = 214;

  private static final int LAYOUT_FRAGMENTNEWDEVICE = 215;

  private static final int LAYOUT_FRAGMENTNEWDEVICESMSNOTRECEIVED = 216;

  private static final int LAYOUT_FRAGMENTONBOARDINGFIRST = 217;

  private static final int LAYOUT_FRAGMENTONBOARDINGSECOND = 218;

  private static final int LAYOUT_FRAGMENTONBOARDINGTHIRD = 219;

  private static final int LAYOUT_FRAGMENTPAGOPAINFO = 220;

  private static final int LAYOUT_FRAGMENTPAGOPAINSERTDATA = 221;

  private static final int LAYOUT_FRAGMENTPARKINGZONESELECTION = 222;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHODSELECTION = 223;

  /**
   * 224 is both the highest value and the number of constants, because the sequence starts at 1
   * with no gaps. A new layout would take 225. Reusing any number from 1 to 224 would make two
   * names stand for the same layout.
   */
  private static final int LAYOUT_FRAGMENTPAYPALREGISTRATION = 224;

}
