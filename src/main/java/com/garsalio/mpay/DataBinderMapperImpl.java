package com.garsalio.mpay;

import androidx.databinding.DataBinderMapper;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AddPromoCodeBinding;
import app.databinding.ChooseStationFromListBinding;
import app.databinding.EmporiumSearchProductBinding;
import app.databinding.ParkingSubscriptionDetailBinding;
import app.databinding.ParkingSubscriptionSuccessBinding;
import app.databinding.EmporiumSubcategoryProductListBinding;
import app.databinding.ParkingSubscriptionBinding;
import app.databinding.AddVoucherChooseBinding;
import app.databinding.DocumentsAndPrivacyActivityBinding;
import app.databinding.ChargeSelectPlugActivityBinding;
import app.databinding.ParkingSubscriptionsActivityBinding;
import app.databinding.AddVoucherBinding;
import app.databinding.DocumentsLegalMainBinding;
import app.databinding.EniChargeTariffDetailBinding;
import app.databinding.EniParkingTariffDetailBinding;
import app.databinding.AltBaseBinding;
import app.databinding.EvseConnectorBindingImpl;
import app.databinding.FidelityChallengesBindingImpl;
import app.databinding.ParkingUnsubscribeBinding;
import app.databinding.AltCartBinding;
import app.databinding.ActivityEmporiumBindingImpl;
import app.databinding.ActivityEniLiveFidelityBindingImpl;
import app.databinding.ActivityEniStationDetailBindingImpl;
import app.databinding.HomeAltBindingImpl;
import app.databinding.EmporiumCartActivityBinding;
import app.databinding.EniLivePlayActivityBinding;
import app.databinding.EnjoyLoginActivityBinding;
import app.databinding.AltMenuBinding;
import app.databinding.ActivityEmporiumPvDetailTimetablesBinding;
import app.databinding.ConsolationPrizeBindingImpl;
import app.databinding.EnterUniqueCodeSuccessBindingImpl;
import app.databinding.AltOrderStatusBinding;
import app.databinding.ActivityEmporiumOrderStatusBinding;
import app.databinding.ActivityEniLivePlayLotteryBinding;
import app.databinding.ActivityGarageSectionBinding;
import app.databinding.AltProductDetailBinding;
import app.databinding.EmporiumProductDetailBinding;
import app.databinding.EniLivePlayPrizeDetailBinding;
import app.databinding.GygiaSocialLoginBinding;
import app.databinding.ProductSearchActivityBinding;
import app.databinding.TimetableDetailBinding;
import app.databinding.ProductIngredientsBinding;
import app.databinding.ParkingCancelSuccessBinding;
import app.databinding.HistoryPagerBinding;
import app.databinding.NutritionalInfoActivityBinding;
import app.databinding.ParkingReservationActivityBinding;
import app.databinding.ToolbarWebViewBinding;
import app.databinding.EmporiumPvDetailBinding;
import app.databinding.ParkingSubscriptionConditionsBinding;
import app.databinding.CeSuccessBinding;
import app.databinding.BoosterChallengesBindingImpl;
import app.databinding.DetailCardBindingImpl;
import app.databinding.ActivityHistoryListBinding;
import app.databinding.HomeEmporiumBinding;
import app.databinding.HomeEniParkingBinding;
import app.databinding.HomeEnipayBinding;
import app.databinding.HomeGarageActivityBinding;
import app.databinding.ActivityHomeLoyaltyBinding;
import app.databinding.HomeMainActivityBinding;
import app.databinding.HomeMapBinding;
import app.databinding.HomePagopaActivityBinding;
import app.databinding.HomeParkingFragmentBindingImpl;
import app.databinding.ActivityHomeBinding;
import app.databinding.HomeTelepassBinding;
import app.databinding.ActivityHuaweiHomeMapBinding;
import app.databinding.ActivityHuaweiMapListBinding;
import app.databinding.ActivityMulticardCardListBinding;
import app.databinding.ActivityMulticardLockAttachmentBinding;
import app.databinding.MulticardLockSuccessBinding;
import app.databinding.ActivityLockMulticardSuccessBinding;
import app.databinding.MulticardLockedCardListBinding;
import app.databinding.MulticardDetailBinding;
import app.databinding.MulticardTypeListBinding;
import app.databinding.MulticardEntryPointBinding;
import app.databinding.MultiCardDetailBinding;
import app.databinding.ActivityMulticardLockCardBinding;
import app.databinding.ActivityMultipleServicesSelectBinding;
import app.databinding.LoyaltyAllTiersBinding;
import app.databinding.LoyaltyInstantWinMainBinding;
import app.databinding.LoyaltyMgmDetailActivityBinding;
import app.databinding.LoyaltyMgmDetailBindingImpl;
import app.databinding.LoyaltyRewardPointDetailBinding;
import app.databinding.LoyaltyRewardsCatalogBindingImpl;
import app.databinding.LoyaltyTutorialBinding;
import app.databinding.ActivityLoyaltyStoricoBinding;
import app.databinding.ActivityMultiCardSectionBinding;
import app.databinding.MapListBinding;
import app.databinding.NotificationDetailBindingImpl;
import app.databinding.PendingPaymentBinding;
import app.databinding.PersonalInfoBindingImpl;
import app.databinding.ActivityRewardCheckoutBinding;
import app.databinding.ActivityNotificationsBinding;
import app.databinding.RequestCashbackBinding;
import app.databinding.ReceiverDataBinding;
import app.databinding.RewardCheckoutBinding;
import app.databinding.RewardCheckoutFormBinding;
import app.databinding.RewardOrderConfirmedBinding;
import app.databinding.RewardOrderStatusBinding;
import app.databinding.RewardsCardsBinding;
import app.databinding.RewardsCatalogBinding;
import app.databinding.BottomSheetOptionsBinding;
import app.databinding.EmporiumProductFilteredBinding;
import app.databinding.TransactionFinishBinding;
import app.databinding.BottomSheetUploadOptionsBindingImpl;
import app.databinding.PagopaBolloSelectVehicleBinding;
import app.databinding.PaymentSummaryBinding;
import app.databinding.SearchPoiBinding;
import app.databinding.VoucherDetailBinding;
import app.databinding.PartnerRewardsBindingImpl;
import app.databinding.AddBillingBindingImpl;
import app.databinding.TransactionPendingPsd2BindingImpl;
import app.databinding.UploadPreviewBottomSheetBinding;
import app.databinding.PaymentMethodSuccessfulAddedBinding;
import app.databinding.SelectEniParkingSubscriptionBinding;
import app.databinding.TransactionPinPaymentBinding;
import app.databinding.ToolbarFragmentBinding;
import app.databinding.PaymentResultBinding;
import app.databinding.ServiceIntermediaryBinding;
import app.databinding.TransactionRecapBinding;
import app.databinding.AddEditVehicleDialogBinding;
import app.databinding.PrivacyMainBindingImpl;
import app.databinding.SingleCustomerLoginBindingImpl;
import app.databinding.TutorialIntroBindingImpl;
import app.databinding.AnimationDialogBinding;
import app.databinding.ProfilePaginatorBinding;
import app.databinding.SmartChargeRefuelBinding;
import app.databinding.TutorialTourBinding;
import app.databinding.AvatarChoiceDialogBinding;
import app.databinding.PromoHeaderContainerBindingImpl;
import app.databinding.TelepassConfirmBinding;
import app.databinding.UserRegistrationMigrationBinding;
import app.databinding.ActivityPromoCafeBinding;
import app.databinding.ActivityTelepassDetailBinding;
import app.databinding.VehicleDetailBinding;
import app.databinding.NotificationListBinding;
import app.databinding.PromoBinding;
import app.databinding.TermsHistoryActivityBinding;
import app.databinding.VoucherListActivityBinding;
import app.databinding.OnboardingBinding;
import app.databinding.ActivityCodeBinding;
import app.databinding.ChooseProductVoucherBinding;
import app.databinding.ActivityWebContentBinding;
import app.databinding.OpenEniParkingBinding;
import app.databinding.RegistrationLoyaltyStepBinding;
import app.databinding.ActivityTransactionConfirmBinding;
import app.databinding.ToolbarOnlyBinding;
import app.databinding.OtherServicesHomeBinding;
import app.databinding.RegistrationMulticardBinding;
import app.databinding.TransactionConfirmPaymentBinding;
import app.databinding.BlockMulticardBinding;
import app.databinding.ActiveDeviceListBinding;
import app.databinding.AddCarBinding;
import app.databinding.BillingProfileDialogBindingImpl;
import app.databinding.BurnFilterDialogBinding;
import app.databinding.ChargeClusterBinding;
import app.databinding.CadhocInfoDialogBinding;
import app.databinding.EnichargeHomeBinding;
import app.databinding.CommunicationsListBinding;
import app.databinding.DefaultingCustomerBinding;
import app.databinding.DialogCopyPaymentResultBinding;
import app.databinding.DialogFilterHistoryBindingImpl;
import app.databinding.DialogFilterPeriodBinding;
import app.databinding.DialogFilterPoiBinding;
import app.databinding.DialogGenericPopupBinding;
import app.databinding.DialogMessageBinding;
import app.databinding.DialogTransactionDigitBindingImpl;
import app.databinding.DynamicPopupDialogBinding;
import app.databinding.EditProfileMailBinding;
import app.databinding.EnterUniqueCodeBinding;
import app.databinding.EpipoliQrScannerBinding;
import app.databinding.EarnPartnerListBinding;
import app.databinding.ErrorFragmentBinding;
import app.databinding.FilterNotificationsBinding;
import app.databinding.FragmentChargeDetailBindingImpl;
import app.databinding.FragmentHomeMainBinding;
import app.databinding.FragmentHomeParkingErrorBinding;
import app.databinding.FragmentHomeParkingZoneBinding;
import app.databinding.FragmentWebviewBindingImpl;
import app.databinding.HistoryListBinding;
import app.databinding.HomeNoPositionBinding;
import app.databinding.HomeParkingBinding;
import app.databinding.HomeParkingErrorBindingImpl;
import app.databinding.HomeSourceListBindingImpl;
import app.databinding.InstantWinPlayBinding;
import app.databinding.InstantWinResultBinding;
import app.databinding.PrizeListBinding;
import app.databinding.EniLivePlayPromoListBinding;
import app.databinding.MessageDialogBinding;
import app.databinding.ParkingLotListBinding;
import app.databinding.ParkingSelectionBinding;
import app.databinding.ParkingSubscriptionsListBindingImpl;
import app.databinding.PendingPaymentsDialogBinding;
import app.databinding.PhoneNumberEditBindingImpl;
import app.databinding.PostPaidRecapDialogBinding;
import app.databinding.DialogSolrabexMessageBinding;
import app.databinding.QrScannerLayoutBinding;
import app.databinding.ResendPhoneVerificationBinding;
import app.databinding.DialogScaleAnimationBinding;
import app.databinding.SimpleLinearLayoutBinding;
import app.databinding.TransactionDigitDialogBinding;
import app.databinding.AttachmentSourceBinding;
import app.databinding.CardDetailInfoBinding;
import app.databinding.CarListBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.FragmentDepositCreditCardBinding;
import app.databinding.FragmentMulticardCardDetailServicesBinding;
import app.databinding.FragmentNewDeviceBinding;
import app.databinding.FragmentOnboardingFirstBinding;
import app.databinding.FragmentPromoBinding;
import app.databinding.FragmentProfileContactChangePhoneNumberBinding;
import app.databinding.FragmentProfileCreditCardDetailBindingImpl;
import app.databinding.FragmentRedemptionBinding;
import app.databinding.FragmentSingleCustomerMigrationBinding;
import app.databinding.FragmentSingleCustomerPasswordBinding;
import app.databinding.FragmentSingleCustomerUnionAccountBindingImpl;
import app.databinding.HomeBinding;
import app.databinding.LoginBinding;
import app.databinding.LoyaltyCardBinding;
import app.databinding.LoyaltyHistoryFragmentBinding;
import app.databinding.LoyaltyInsertCodeBinding;
import app.databinding.FragmentLoyaltyErrorBinding;
import app.databinding.LoyaltyIntroBinding;
import app.databinding.MulticardEnrollmentBinding;
import app.databinding.MulticardLockPreviewBinding;
import app.databinding.MulticardServicesBinding;
import app.databinding.NavigatorFragmentBinding;
import app.databinding.PagopaInfoBinding;
import app.databinding.PagopaInsertDataBinding;
import app.databinding.ParkingZoneSelectionBinding;
import app.databinding.PaymentMethodSelectionBinding;
import app.databinding.FragmentProfileCreditCardListBinding;
import app.databinding.PaypalCardBinding;
import app.databinding.PinRecoveryBinding;
import app.databinding.ProfileContactBinding;
import app.databinding.ProfileLoyaltyListBindingImpl;
import app.databinding.ProfileSecurityBinding;
import app.databinding.ProfileVoucherBinding;
import app.databinding.QrCodeScannerBinding;
import app.databinding.FragmentQrcodeScannerBinding;
import app.databinding.RegistrationMulticardBindingImpl;
import app.databinding.ScrollBindingImpl;
import app.databinding.ScrollViewBindingImpl;
import app.databinding.SingleCustomerEmailBinding;
import app.databinding.SingleCustomerMigrationMultiChooseBindingImpl;
import app.databinding.SmartchargeInsertManualCodeBinding;
import app.databinding.SmsNotReceivedBinding;
import app.databinding.StationDetailBinding;
import app.databinding.UserProfileDataBinding;
import app.databinding.FragmentProfileVoucherDetailBinding;
import app.databinding.VoucherListBinding;
import app.databinding.FragmentUserRegistrationBindingImpl;
import app.databinding.WelcomeHeaderBindingImpl;
import app.databinding.ActionImageBinding;
import app.databinding.TransactionErrorBindingImpl;
import app.databinding.DepositCreditCardFragmentBinding;
import app.databinding.ItemCardTitleSubtitleAndOptionsBinding;
import app.databinding.LayoutTitleSubtitleActionBinding;
import app.databinding.TransactionHelpBinding;
import app.databinding.MailConfirmBinding;
import app.databinding.ListItemSimpleTextBinding;
import app.databinding.PaymentMethodsBinding;
import app.databinding.FragmentHistoryBinding;
import app.databinding.FragmentMailNotReceivedBinding;
import app.databinding.PendingPaymentResultItemBinding;
import app.databinding.MetanoInfoBinding;
import app.databinding.UserRegistrationMigrationBindingImpl;
import app.databinding.ListItemCardBinding;
import app.databinding.FragmentSmsNotReceivedBinding;
import app.databinding.FragmentTransactionPinBinding;
import app.databinding.FragmentUserRegistrationMigrationMultiBinding;
import app.databinding.AddressSearchBindingImpl;
import app.databinding.FragmentStationSelectionBinding;
import app.databinding.FragmentTransactionPollingStatusBinding;
import app.databinding.FragmentUserRegistrationMigrationMultiChooseAccountBinding;
import app.databinding.OrderHeaderBinding;
import app.databinding.FragmentSubMenuBinding;
import app.databinding.FragmentTransactionReceiptBinding;
import app.databinding.FragmentUserRegistrationMigrationPhoneNumberBinding;
import app.databinding.BannerPromoCafeBinding;
import app.databinding.FragmentSupportBinding;
import app.databinding.FragmentTransactionSourceBinding;
import app.databinding.FragmentUserRegistrationPersonalDataBinding;
import app.databinding.BottomNavigationBinding;
import app.databinding.TermsListBinding;
import app.databinding.TourServiceDetailBinding;
import app.databinding.PinButtonBinding;
import app.databinding.AddressSearchBinding;
import app.databinding.FragmentTransactionChangePaymentMethodBinding;
import app.databinding.FragmentUpdatePrivacyBinding;
import app.databinding.FragmentUserRegistrationPrivacyBinding;
import app.databinding.LayoutWithSearchBarBinding;
import app.databinding.RefuelContainerBindingImpl;
import app.databinding.UserRegistrationBillingBindingImpl;
import app.databinding.UserRegistrationSmsConfirmBindingImpl;
import app.databinding.FullWidthImageBinding;
import app.databinding.FragmentTransactionHeaderBinding;
import app.databinding.FragmentUserRegistrationBillingBinding;
import app.databinding.FragmentWebContentBinding;
import app.databinding.FragmentTransactionDetailBindingImpl;
import app.databinding.IconTitleCardBindingImpl;
import app.databinding.LayoutProgressStepViewBindingImpl;
import app.databinding.ListItemAvatarBindingImpl;
import app.databinding.LocationHeaderBinding;
import app.databinding.TermsOfServiceBinding;
import app.databinding.SingleTextItemBinding;
import app.databinding.BurnAwardItemBinding;
import app.databinding.IconLabelActionBinding;
import app.databinding.TelepassTimetablesDetailBinding;
import app.databinding.CarListItemBinding;
import app.databinding.LayoutImageCardDetailViewBinding;
import app.databinding.SingleTextBinding;
import app.databinding.TimetablesDetailBinding;
import app.databinding.ListItemCarPlateBindingImpl;
import app.databinding.CardTimerBinding;
import app.databinding.HeaderBinding;
import app.databinding.RefuelAmountBinding;
import app.databinding.EmporiumCatalogBinding;
import app.databinding.DialogLayoutBinding;
import app.databinding.LayoutRefuelInfoBinding;
import app.databinding.LayoutTransactionDetailBinding;
import app.databinding.EmporiumHeaderOrderBinding;
import app.databinding.SuccessScreenBinding;
import app.databinding.LayoutLoyaltyBannerAccumulatePointsBinding;
import app.databinding.ListItemAddVehicleLayoutBinding;
import app.databinding.LayoutFormEditTextBinding;
import app.databinding.LayoutRoundedSearchBarBinding;
import app.databinding.LayoutParkingZoneBinding;
import app.databinding.ListItemAddressPredictionBindingImpl;
import app.databinding.FragmentToolbarBinding;
import app.databinding.SearchAddressBinding;
import app.databinding.LayoutPaymentStampHeaderBinding;
import app.databinding.ListItemAddressPredictionV2Binding;
import app.databinding.ScrollableToolbarBinding;
import app.databinding.LayoutServicePayDeadlineBinding;
import app.databinding.PointedImageBinding;
import app.databinding.ListItemAllOtherServicesBinding;
import app.databinding.ProductBannerBinding;
import app.databinding.TitleTextBinding;
import app.databinding.LayoutSolrabexFlipperBinding;
import app.databinding.ListItemAltMenuBinding;
import app.databinding.RewardInfoBinding;
import app.databinding.LayoutCardDetailBinding;
import app.databinding.ProductSearchBindingImpl;
import app.databinding.AltMenuProductItemBinding;
import app.databinding.StationLocationHeaderBinding;
import app.databinding.SuccessMessageBinding;
import app.databinding.LayoutProgressBinding;
import app.databinding.ListItemAvailableServicesBinding;
import app.databinding.StationHeaderBindingImpl;
import app.databinding.TabBindingImpl;
import app.databinding.CardImageItemBindingImpl;
import app.databinding.CategoryItemBinding;
import app.databinding.CheckboxFilterItemBinding;
import app.databinding.CurrentActivitiesItemBinding;
import app.databinding.CustomStepperItemBinding;
import app.databinding.DocumentHistoryItemBinding;
import app.databinding.EmporiumProductItemBinding;
import app.databinding.IconCheckboxBinding;
import app.databinding.IconTextCheckboxItemBinding;
import app.databinding.IconTextItemBinding;
import app.databinding.ListItemImageAndTextBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ItemEditTextBinding;
import app.databinding.LabelTextItemBinding;
import app.databinding.LabelValueItemBinding;
import app.databinding.ListItemCardMigrationBindingImpl;
import app.databinding.ListItemCardServiceIconTextBindingImpl;
import app.databinding.ListItemCardSingleLabelBinding;
import app.databinding.ListItemCheckboxFilterRevertBinding;
import app.databinding.ListItemCheckboxLabelBindingImpl;
import app.databinding.ListItemDeviceBinding;
import app.databinding.ListItemDocumentHistoryBindingImpl;
import app.databinding.ListItemEarnPartnerBinding;
import app.databinding.ListItemEmporiumCartProductBindingImpl;
import app.databinding.ListItemEmporiumCartSectionBinding;
import app.databinding.ListItemEnichargeHomeEvseBindingImpl;
import app.databinding.ListItemEniParkingLotBinding;
import app.databinding.ListItemEniParkingSubscriptionBindingImpl;
import app.databinding.ListItemFilterCalendarBindingImpl;
import app.databinding.ListItemHeaderTimeSlotBindingImpl;
import app.databinding.ListItemHistorySectionHeaderBinding;
import app.databinding.ListItemIconTextSectionHeaderBinding;
import app.databinding.ListItemIconTextVerticalBindingImpl;
import app.databinding.ListItemImageTitleBinding;
import app.databinding.ListItemLabelDividerBindingImpl;
import app.databinding.ListItemLabelTextBindingImpl;
import app.databinding.ListItemLoyaltyBinding;
import app.databinding.ListItemLoyaltyGridMainBinding;
import app.databinding.ListItemSubtitleBinding;
import app.databinding.LoyaltyDialogItemBinding;
import app.databinding.LoyaltyHistoryItemBinding;
import app.databinding.ListItemLoyaltyMainBinding;
import app.databinding.ParkingSubscriptionItemBinding;
import app.databinding.PlayPromoItemBinding;
import app.databinding.PlayPromoItemBindingImpl;
import app.databinding.PricingTableItemBindingImpl;
import app.databinding.SingleLabelCardBinding;
import app.databinding.ListItemLabelTimeSlotBindingImpl;
import app.databinding.SingleViewBindingImpl;
import app.databinding.StationListItemBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import app.databinding.RefuelPaymentHistoryItemBinding;
import app.databinding.RangedCatalogItemBinding;
import app.databinding.SimpleSectionHeaderItemBinding;
import app.databinding.LoyaltyBoosterBinding;
import app.databinding.ListItemPaymentHistoryListBinding;
import app.databinding.ListItemRefuelProductAndVoucherBinding;
import app.databinding.SimpleTextItemBindingImpl;
import app.databinding.ListItemMainServiceHomeBinding;
import app.databinding.ListItemPaymentMethodBinding;
import app.databinding.ListItemRewardVoucherBinding;
import app.databinding.ListItemLabelBinding;
import app.databinding.TelepassStatusBinding;
import app.databinding.SingleImageBinding;
import app.databinding.SearchOnMapBinding;
import app.databinding.StationDialogBinding;
import app.databinding.PoiListItemBindingImpl;
import app.databinding.PaymentMethodBinding;
import app.databinding.PaymentTransactionItemBindingImpl;
import app.databinding.StationItemBindingImpl;
import app.databinding.TagFilterItemBindingImpl;
import app.databinding.CheckBoxBinding;
import app.databinding.ListItemPlugAvailableBindingImpl;
import app.databinding.ServiceItemBinding;
import app.databinding.ListItemTermsOfServiceBindingImpl;
import app.databinding.ItemMulticardBindingImpl;
import app.databinding.ListItemPlugSelectionBindingImpl;
import app.databinding.ListItemServiceTutorialBindingImpl;
import app.databinding.ListItemTierBindingImpl;
import app.databinding.NearbyStationItemBinding;
import app.databinding.PricingTableRowBinding;
import app.databinding.TermsOfServiceItemBinding;
import app.databinding.TransactionReceiptItemBinding;
import app.databinding.NearestStationSourceItemBinding;
import app.databinding.PrizeItemBinding;
import app.databinding.ListItemSimpleBindingImpl;
import app.databinding.ListItemTransactionReceiptSectionBindingImpl;
import app.databinding.ListItemNotificationBinding;
import app.databinding.PaymentDetailItemBinding;
import app.databinding.CheckboxBinding;
import app.databinding.ThumbnailBinding;
import app.databinding.ListItemOtherPaymentMethodBinding;
import app.databinding.PromoHeaderMissionBinding;
import app.databinding.ListItemImageBinding;
import app.databinding.ListItemVehicleGarageBinding;
import app.databinding.ListItemOtherServiceHomeBinding;
import app.databinding.PromoItemBinding;
import app.databinding.MainContainerItemBinding;
import app.databinding.ListItemVehicleHomeBinding;
import app.databinding.ListItemParkingZoneDialogBinding;
import app.databinding.ListItemPvBinding;
import app.databinding.ListItemSimpleLabelWithRoundedBgBinding;
import app.databinding.ListItemVoucherBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Integer constants that identify each layout resource the data-binding mapper handles.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Values run from 1 to 452 with no gaps and no repeats, and 0 is never assigned. Each is a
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
   * Fragment layouts start at 170 and run to 224, which is 55 values; the layouts from 225 on follow by name.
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
   * 224 is the last of the first 224 constants, because the sequence starts at 1
   * with no gaps. The rest run on to 452. Reusing any number from 1 to 452 would make two
   * names stand for the same layout.
   */
  private static final int LAYOUT_FRAGMENTPAYPALREGISTRATION = 224;

  private static final int LAYOUT_FRAGMENTPROFILECARLIST = 225;
  private static final int LAYOUT_FRAGMENTPROFILECHANGEPASSWORD = 226;
  private static final int LAYOUT_FRAGMENTPROFILECONTACT = 227;
  private static final int LAYOUT_FRAGMENTPROFILECONTACTCHANGEPHONENUMBER = 228;
  private static final int LAYOUT_FRAGMENTPROFILECREDITCARDLIST = 229;
  private static final int LAYOUT_FRAGMENTPROFILECREDITCARDWEB = 230;
  private static final int LAYOUT_FRAGMENTPROFILELOYALTYLIST = 231;
  private static final int LAYOUT_FRAGMENTPROFILEMULTICARDDETAIL = 232;
  private static final int LAYOUT_FRAGMENTPROFILEPINRECOVERY = 233;
  private static final int LAYOUT_FRAGMENTPROFILESECURITY = 234;
  private static final int LAYOUT_FRAGMENTPROFILEUSERDATA = 235;
  private static final int LAYOUT_FRAGMENTPROFILEVOUCHERADDCODE = 236;
  private static final int LAYOUT_FRAGMENTPROFILEVOUCHERDETAIL = 237;
  private static final int LAYOUT_FRAGMENTPROFILEVOUCHERLIST = 238;
  private static final int LAYOUT_FRAGMENTPROMO = 239;
  private static final int LAYOUT_FRAGMENTQRCODESCANNER = 240;
  private static final int LAYOUT_FRAGMENTREDEMPTION = 241;
  private static final int LAYOUT_FRAGMENTSINGLECUSTOMEREMAILLOGIN = 242;
  private static final int LAYOUT_FRAGMENTSINGLECUSTOMERMIGRATION = 243;
  private static final int LAYOUT_FRAGMENTSINGLECUSTOMERMIGRATIONMULTICHOOSEACCOUNT = 244;
  private static final int LAYOUT_FRAGMENTSINGLECUSTOMERPASSWORDLOGIN = 245;
  private static final int LAYOUT_FRAGMENTSINGLECUSTOMERUNIONACCOUNTINFO = 246;
  private static final int LAYOUT_FRAGMENTSMARTCHARGEINSERTMANUALCODE = 247;
  private static final int LAYOUT_FRAGMENTSMARTCHARGEQRCODESCANNER = 248;
  private static final int LAYOUT_FRAGMENTSMARTCHARGESTATIONDETAIL = 249;
  private static final int LAYOUT_FRAGMENTSMARTCHARGESTATIONSLIST = 250;
  private static final int LAYOUT_FRAGMENTSMSNOTRECEIVED = 251;
  private static final int LAYOUT_FRAGMENTSTATIONSELECTION = 252;
  private static final int LAYOUT_FRAGMENTSUBMENU = 253;
  private static final int LAYOUT_FRAGMENTSUPPORT = 254;
  private static final int LAYOUT_FRAGMENTTERMS = 255;
  private static final int LAYOUT_FRAGMENTTRANSACTIONCHANGEPAYMENTMETHOD = 256;
  private static final int LAYOUT_FRAGMENTTRANSACTIONCONFIRM = 257;
  private static final int LAYOUT_FRAGMENTTRANSACTIONCONFIRMPAYMENTHEADER = 258;
  private static final int LAYOUT_FRAGMENTTRANSACTIONDETAIL = 259;
  private static final int LAYOUT_FRAGMENTTRANSACTIONERROR = 260;
  private static final int LAYOUT_FRAGMENTTRANSACTIONHELP = 261;
  private static final int LAYOUT_FRAGMENTTRANSACTIONHISTORY = 262;
  private static final int LAYOUT_FRAGMENTTRANSACTIONMETANOINFO = 263;
  private static final int LAYOUT_FRAGMENTTRANSACTIONPIN = 264;
  private static final int LAYOUT_FRAGMENTTRANSACTIONPOLLINGSTATUS = 265;
  private static final int LAYOUT_FRAGMENTTRANSACTIONRECEIPT = 266;
  private static final int LAYOUT_FRAGMENTTRANSACTIONSOURCELIST = 267;
  private static final int LAYOUT_FRAGMENTTUTORIALTOURSERVICEDETAIL = 268;
  private static final int LAYOUT_FRAGMENTUPDATEPRIVACY = 269;
  private static final int LAYOUT_FRAGMENTUSERREGISTRATIONBILLING = 270;
  private static final int LAYOUT_FRAGMENTUSERREGISTRATIONBILLINGV2 = 271;
  private static final int LAYOUT_FRAGMENTUSERREGISTRATIONCREDENTIAL = 272;
  private static final int LAYOUT_FRAGMENTUSERREGISTRATIONCREDITCARDWEB = 273;
  private static final int LAYOUT_FRAGMENTUSERREGISTRATIONMAILCONFIRM = 274;
  private static final int LAYOUT_FRAGMENTUSERREGISTRATIONMAILNOTRECEIVED = 275;
  private static final int LAYOUT_FRAGMENTUSERREGISTRATIONMIGRATIONADDRESS = 276;
  private static final int LAYOUT_FRAGMENTUSERREGISTRATIONMIGRATIONMULTI = 277;
  private static final int LAYOUT_FRAGMENTUSERREGISTRATIONMIGRATIONMULTICHOOSEACCOUNT = 278;
  private static final int LAYOUT_FRAGMENTUSERREGISTRATIONMIGRATIONPHONENUMBER = 279;
  private static final int LAYOUT_FRAGMENTUSERREGISTRATIONPERSONALDATA = 280;
  private static final int LAYOUT_FRAGMENTUSERREGISTRATIONPIN = 281;
  private static final int LAYOUT_FRAGMENTUSERREGISTRATIONPRIVACY = 282;
  private static final int LAYOUT_FRAGMENTUSERREGISTRATIONSMSCONFIRM = 283;
  private static final int LAYOUT_FRAGMENTWEBCONTENT = 284;
  private static final int LAYOUT_HEADERHOMEENIPAY = 285;
  private static final int LAYOUT_ITEMCARDTITLESUBTITLEANDOPTIONS = 286;
  private static final int LAYOUT_ITEMLISTSIMPLETEXTVIEW = 287;
  private static final int LAYOUT_ITEMPENDINGPAYMENTRESULT = 288;
  private static final int LAYOUT_ITEMVERTICALICONTITLESUBTITLE = 289;
  private static final int LAYOUT_LAYOUTADDRESSSEARCH = 290;
  private static final int LAYOUT_LAYOUTALTHEADERORDER = 291;
  private static final int LAYOUT_LAYOUTBANNERPROMO = 292;
  private static final int LAYOUT_LAYOUTBOTTOMNAVIGATION = 293;
  private static final int LAYOUT_LAYOUTBOTTOMSHEETSEARCHADDRESS = 294;
  private static final int LAYOUT_LAYOUTBOTTOMSHEETSTANDARDSEARCH = 295;
  private static final int LAYOUT_LAYOUTCARDIMAGETEXTCTA = 296;
  private static final int LAYOUT_LAYOUTCARDIMAGETITLESUBTITLE = 297;
  private static final int LAYOUT_LAYOUTCARDTITLEACTION = 298;
  private static final int LAYOUT_LAYOUTCARDTITLESUBTITLEACTION = 299;
  private static final int LAYOUT_LAYOUTCREDITCARDHEADER = 300;
  private static final int LAYOUT_LAYOUTDETAILWITHTITLECARDANDACTION = 301;
  private static final int LAYOUT_LAYOUTEMPORIUMHEADERANDSEARCH = 302;
  private static final int LAYOUT_LAYOUTEMPORIUMHEADERORDER = 303;
  private static final int LAYOUT_LAYOUTFORMEDITTEXT = 304;
  private static final int LAYOUT_LAYOUTFRAGMENTTOOLBAR = 305;
  private static final int LAYOUT_LAYOUTGENERICDESCRIPTION = 306;
  private static final int LAYOUT_LAYOUTGENERICDETAIL = 307;
  private static final int LAYOUT_LAYOUTGREYCARDREWARDINFO = 308;
  private static final int LAYOUT_LAYOUTHOMEUSERLOCATIONHEADER = 309;
  private static final int LAYOUT_LAYOUTHOMEUSERLOCATIONHEADERHELP = 310;
  private static final int LAYOUT_LAYOUTHOMEUSERLOCATIONHEADERSMARTCHARGE = 311;
  private static final int LAYOUT_LAYOUTICONLABELACTION = 312;
  private static final int LAYOUT_LAYOUTIMAGECARDDETAILVIEW = 313;
  private static final int LAYOUT_LAYOUTINFOBOXWITHCLOSEACTION = 314;
  private static final int LAYOUT_LAYOUTLANDINGRESULT = 315;
  private static final int LAYOUT_LAYOUTLOYALTYBANNERACCUMULATEPOINTS = 316;
  private static final int LAYOUT_LAYOUTPARKINGZONE = 317;
  private static final int LAYOUT_LAYOUTPAYMENTSTAMPHEADER = 318;
  private static final int LAYOUT_LAYOUTPOINTEDLABEL = 319;
  private static final int LAYOUT_LAYOUTSOLRABEXPINBOTTOM = 320;
  private static final int LAYOUT_LAYOUTPRODUCTSEARCH = 321;
  private static final int LAYOUT_LAYOUTPROGRESS = 322;
  private static final int LAYOUT_LAYOUTPROGRESSSTEPVIEW = 323;
  private static final int LAYOUT_LAYOUTRECYCLERFOOTER = 324;
  private static final int LAYOUT_LAYOUTRECYCLERHEADER = 325;
  private static final int LAYOUT_LAYOUTREFUELAMOUNT = 326;
  private static final int LAYOUT_LAYOUTREFUELINFO = 327;
  private static final int LAYOUT_LAYOUTREGISTRATIONSUCCESSPAGE = 328;
  private static final int LAYOUT_LAYOUTROUNDEDSEARCHBAR = 329;
  private static final int LAYOUT_LAYOUTSEARCHADDRESS = 330;
  private static final int LAYOUT_LAYOUTSERVICEPAYDEADLINE = 331;
  private static final int LAYOUT_LAYOUTSMALLTITLEANDTEXT = 332;
  private static final int LAYOUT_LAYOUTSPMIGRATIONCE = 333;
  private static final int LAYOUT_LAYOUTSUCCESSPAGE = 334;
  private static final int LAYOUT_LAYOUTTABBUTTON = 335;
  private static final int LAYOUT_LAYOUTTERMSOFSERVICESCHECKV2 = 336;
  private static final int LAYOUT_LAYOUTTIMEHOURS = 337;
  private static final int LAYOUT_LAYOUTTIMETABLESDETAILCONTAINER = 338;
  private static final int LAYOUT_LAYOUTTRANSACTIONDETAIL = 339;
  private static final int LAYOUT_LISTITEMADDVEHICLELAYOUT = 340;
  private static final int LAYOUT_LISTITEMADDRESSPREDICTION = 341;
  private static final int LAYOUT_LISTITEMADDRESSPREDICTIONV2 = 342;
  private static final int LAYOUT_LISTITEMALLOTHERSERVICES = 343;
  private static final int LAYOUT_LISTITEMALTMENUCATEGORY = 344;
  private static final int LAYOUT_LISTITEMALTMENUPRODUCT = 345;
  private static final int LAYOUT_LISTITEMAVAILABLESERVICES = 346;
  private static final int LAYOUT_LISTITEMAVATAR = 347;
  private static final int LAYOUT_LISTITEMBURNAWARD = 348;
  private static final int LAYOUT_LISTITEMCAR = 349;
  private static final int LAYOUT_LISTITEMCARPLATE = 350;
  private static final int LAYOUT_LISTITEMCARDIMAGE = 351;
  private static final int LAYOUT_LISTITEMCARDIMAGETITLE = 352;
  private static final int LAYOUT_LISTITEMCARDMIGRATION = 353;
  private static final int LAYOUT_LISTITEMCARDSERVICEICONTEXT = 354;
  private static final int LAYOUT_LISTITEMCARDSINGLEALTLABEL = 355;
  private static final int LAYOUT_LISTITEMCARDSINGLELABEL = 356;
  private static final int LAYOUT_LISTITEMCARDTITLESUBTITLE = 357;
  private static final int LAYOUT_LISTITEMCHECKBOXFILTER = 358;
  private static final int LAYOUT_LISTITEMCHECKBOXFILTERREVERT = 359;
  private static final int LAYOUT_LISTITEMCHECKBOXLABEL = 360;
  private static final int LAYOUT_LISTITEMCURRENTACTIVITIES = 361;
  private static final int LAYOUT_LISTITEMCUSTOMSTEPPER = 362;
  private static final int LAYOUT_LISTITEMDEVICE = 363;
  private static final int LAYOUT_LISTITEMDIVIDER = 364;
  private static final int LAYOUT_LISTITEMDOCUMENTHISTORY = 365;
  private static final int LAYOUT_LISTITEMEARNPARTNER = 366;
  private static final int LAYOUT_LISTITEMEMPORIUMCARTPRODUCT = 367;
  private static final int LAYOUT_LISTITEMEMPORIUMCARTSECTION = 368;
  private static final int LAYOUT_LISTITEMEMPORIUMCATEGORY = 369;
  private static final int LAYOUT_LISTITEMEMPORIUMPRODUCT = 370;
  private static final int LAYOUT_LISTITEMENILIVEPLAYPROMO = 371;
  private static final int LAYOUT_LISTITEMENIPARKINGLOT = 372;
  private static final int LAYOUT_LISTITEMENIPARKINGSUBSCRIPTION = 373;
  private static final int LAYOUT_LISTITEMENIPARKINGSUBSCRIPTIONTYPE = 374;
  private static final int LAYOUT_LISTITEMENISTATIONLIST = 375;
  private static final int LAYOUT_LISTITEMENICHARGEHOMEEVSE = 376;
  private static final int LAYOUT_LISTITEMENICHARGEPRICINGTABLE = 377;
  private static final int LAYOUT_LISTITEMFAKEDROPDOWN = 378;
  private static final int LAYOUT_LISTITEMFILTERCALENDAR = 379;
  private static final int LAYOUT_LISTITEMHEADERTIMESLOT = 380;
  private static final int LAYOUT_LISTITEMHISTORYSECTIONHEADER = 381;
  private static final int LAYOUT_LISTITEMICONCHECKBOXFILTERREVERT = 382;
  private static final int LAYOUT_LISTITEMICONTEXTCHECKBOX = 383;
  private static final int LAYOUT_LISTITEMICONTEXTREFACTOR = 384;
  private static final int LAYOUT_LISTITEMICONTEXTSECTIONHEADER = 385;
  private static final int LAYOUT_LISTITEMICONTEXTVERTICAL = 386;
  private static final int LAYOUT_LISTITEMIMAGEANDTEXT = 387;
  private static final int LAYOUT_LISTITEMINLINELABELTEXT = 388;
  private static final int LAYOUT_LISTITEMINSTANTWINMAINPLAY = 389;
  private static final int LAYOUT_LISTITEMINSTANTWINPROMO = 390;
  private static final int LAYOUT_LISTITEMLABELDIVIDER = 391;
  private static final int LAYOUT_LISTITEMLABELTEXT = 392;
  private static final int LAYOUT_LISTITEMLABELTIMESLOT = 393;
  private static final int LAYOUT_LISTITEMLABELVALUEHORIZONTAL = 394;
  private static final int LAYOUT_LISTITEMLEFTTITLEANDDIVIDER = 395;
  private static final int LAYOUT_LISTITEMLOYALTY = 396;
  private static final int LAYOUT_LISTITEMLOYALTYDIALOG = 397;
  private static final int LAYOUT_LISTITEMLOYALTYGRIDMAIN = 398;
  private static final int LAYOUT_LISTITEMLOYALTYHISTORY = 399;
  private static final int LAYOUT_LISTITEMLOYALTYMAIN = 400;
  private static final int LAYOUT_LISTITEMMAINSERVICEHOME = 401;
  private static final int LAYOUT_LISTITEMMAPDETAILPOPUP = 402;
  private static final int LAYOUT_LISTITEMMAPLISTPOI = 403;
  private static final int LAYOUT_LISTITEMMETANODECLARATIONS = 404;
  private static final int LAYOUT_LISTITEMMULTICARDSECTIONV2 = 405;
  private static final int LAYOUT_LISTITEMNEARBYSTATION = 406;
  private static final int LAYOUT_LISTITEMNEARESTSTATIONSOURCE = 407;
  private static final int LAYOUT_LISTITEMNOTIFICATION = 408;
  private static final int LAYOUT_LISTITEMOTHERPAYMENTMETHOD = 409;
  private static final int LAYOUT_LISTITEMOTHERSERVICEHOME = 410;
  private static final int LAYOUT_LISTITEMPARKINGZONEDIALOG = 411;
  private static final int LAYOUT_LISTITEMPAYMENTHISTORY = 412;
  private static final int LAYOUT_LISTITEMPAYMENTHISTORYLIST = 413;
  private static final int LAYOUT_LISTITEMPAYMENTMETHOD = 414;
  private static final int LAYOUT_LISTITEMPAYMENTMETHODTEXT = 415;
  private static final int LAYOUT_LISTITEMPAYMENTMETHODTRANSACTION = 416;
  private static final int LAYOUT_LISTITEMPLUGAVAILABLE = 417;
  private static final int LAYOUT_LISTITEMPLUGSELECTION = 418;
  private static final int LAYOUT_LISTITEMPRICINGTABLE = 419;
  private static final int LAYOUT_LISTITEMPRIZE = 420;
  private static final int LAYOUT_LISTITEMPRODUCTPAYMENTDETAIL = 421;
  private static final int LAYOUT_LISTITEMPROMO = 422;
  private static final int LAYOUT_LISTITEMPROMO4MEHEADER = 423;
  private static final int LAYOUT_LISTITEMPV = 424;
  private static final int LAYOUT_LISTITEMRANGEDCATALOG = 425;
  private static final int LAYOUT_LISTITEMREFUELPRODUCTANDVOUCHER = 426;
  private static final int LAYOUT_LISTITEMREWARDVOUCHER = 427;
  private static final int LAYOUT_LISTITEMSEARCHONMAP = 428;
  private static final int LAYOUT_LISTITEMSELECTPV = 429;
  private static final int LAYOUT_LISTITEMSERVICE = 430;
  private static final int LAYOUT_LISTITEMSERVICETUTORIAL = 431;
  private static final int LAYOUT_LISTITEMSHORTTERMSOFSERVICE = 432;
  private static final int LAYOUT_LISTITEMSIMPLE = 433;
  private static final int LAYOUT_LISTITEMSIMPLECHECKBOX = 434;
  private static final int LAYOUT_LISTITEMSIMPLEIMAGE = 435;
  private static final int LAYOUT_LISTITEMSIMPLELABELWITHROUNDEDBG = 436;
  private static final int LAYOUT_LISTITEMSIMPLELABELWITHROUNDEDBGALT = 437;
  private static final int LAYOUT_LISTITEMSIMPLESECTIONHEADER = 438;
  private static final int LAYOUT_LISTITEMSIMPLETEXT = 439;
  private static final int LAYOUT_LISTITEMSTANDARDBOTTOMSHEETLIST = 440;
  private static final int LAYOUT_LISTITEMSTATIONDIALOG = 441;
  private static final int LAYOUT_LISTITEMTAGFILTER = 442;
  private static final int LAYOUT_LISTITEMTERMSOFSERVICE = 443;
  private static final int LAYOUT_LISTITEMTIER = 444;
  private static final int LAYOUT_LISTITEMTRANSACTIONRECEIPTITEM = 445;
  private static final int LAYOUT_LISTITEMTRANSACTIONRECEIPTSECTION = 446;
  private static final int LAYOUT_LISTITEMUPLOADEDIMAGETHUMBNAIL = 447;
  private static final int LAYOUT_LISTITEMVEHICLEGARAGE = 448;
  private static final int LAYOUT_LISTITEMVEHICLEHOME = 449;
  private static final int LAYOUT_LISTITEMVOUCHER = 450;
  private static final int LAYOUT_LOYALTYBOOSTERDETAILACTVITY = 451;
  private static final int LAYOUT_TELEPASSSTATUSACTIVITY = 452;

  /**
   * Turns an internal layout id plus an inflated root view into the matching ViewDataBinding. The
   * binding is only created after the root view's tag confirms which layout the view came from. This
   * prevents a binding from being built over a view hierarchy it does not fit.
   */
  // Creates the binding for layout ids 1 to 50 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each id is tied to exactly one tag string and one binding class. If any of the three
    // changes, the others must change with it. Otherwise the right view ends up in the wrong
    // binding, or a valid view is rejected. The ids 1 to 50 are contiguous, and the cases are
    // listed in that order.
    switch(internalId) {
      case  1: {
        // The literal comes first so a null tag gives false instead of a NullPointerException. The
        // comparison is exact, so the tag must be a String with exactly this content. Any other
        // object, a different layout name or a different suffix falls through to the throw below.
        if ("layout/activity_add_promo_code_0".equals(tag)) {
          return new AddPromoCodeBinding(component, view);
        }
        // Reached when the view given for id 1 was not inflated from this layout. The message
        // includes the received tag, which prints "null" when the root had no tag. Every case
        // below follows the same pattern: check the tag, then construct or throw.
        throw new IllegalArgumentException("The tag for activity_add_promo_code is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_add_voucher_choose_0".equals(tag)) {
          return new AddVoucherChooseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_voucher_choose is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_add_voucher_or_bce_0".equals(tag)) {
          return new AddVoucherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_voucher_or_bce is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_alt_base_0".equals(tag)) {
          return new AltBaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alt_base is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_alt_cart_0".equals(tag)) {
          return new AltCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alt_cart is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_alt_home_0".equals(tag)) {
          // Some cases construct a class ending in BindingImpl while others do not. Keep each
          // case's class exactly as listed, because the tag check alone does not tie a layout to a
          // particular class.
          return new HomeAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alt_home is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_alt_menu_0".equals(tag)) {
          return new AltMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alt_menu is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_alt_order_status_0".equals(tag)) {
          return new AltOrderStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alt_order_status is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_alt_product_detail_0".equals(tag)) {
          return new AltProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alt_product_detail is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_alt_search_product_0".equals(tag)) {
          return new ProductSearchActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alt_search_product is invalid. Received: " + tag);
      }
      case  11: {
        // The binding class names do not always match the layout names. Here,
        // activity_alt_station_detail yields TimetableDetailBinding. When editing, find a case by
        // its tag string, not by class name.
        if ("layout/activity_alt_station_detail_0".equals(tag)) {
          return new TimetableDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alt_station_detail is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_ce_migration_webview_activity_0".equals(tag)) {
          return new ToolbarWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ce_migration_webview_activity is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_ce_success_0".equals(tag)) {
          return new CeSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ce_success is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_choose_station_from_list_0".equals(tag)) {
          return new ChooseStationFromListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_station_from_list is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_create_eni_parking_subscription_success_0".equals(tag)) {
          return new ParkingSubscriptionSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_eni_parking_subscription_success is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_documents_and_privacy_main_0".equals(tag)) {
          return new DocumentsAndPrivacyActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_documents_and_privacy_main is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_documents_legal_main_0".equals(tag)) {
          return new DocumentsLegalMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_documents_legal_main is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_electric_transaction_pending_0".equals(tag)) {
          return new EvseConnectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_electric_transaction_pending is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_emporium_base_0".equals(tag)) {
          return new ActivityEmporiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_emporium_base is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_emporium_cart_0".equals(tag)) {
          return new EmporiumCartActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_emporium_cart is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_emporium_catalog_0".equals(tag)) {
          // activity_emporium_catalog maps to ActivityEmporiumPvDetailTimetablesBinding. Search by
          // the tag string when locating this layout's binding.
          return new ActivityEmporiumPvDetailTimetablesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_emporium_catalog is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_emporium_order_status_0".equals(tag)) {
          return new ActivityEmporiumOrderStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_emporium_order_status is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_emporium_product_detail_0".equals(tag)) {
          return new EmporiumProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_emporium_product_detail is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_emporium_product_ingredients_0".equals(tag)) {
          return new ProductIngredientsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_emporium_product_ingredients is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_emporium_product_nutritional_info_0".equals(tag)) {
          return new NutritionalInfoActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_emporium_product_nutritional_info is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_emporium_pv_detail_0".equals(tag)) {
          return new EmporiumPvDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_emporium_pv_detail is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_emporium_search_product_list_0".equals(tag)) {
          return new EmporiumSearchProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_emporium_search_product_list is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_emporium_subcategory_product_list_0".equals(tag)) {
          return new EmporiumSubcategoryProductListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_emporium_subcategory_product_list is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_eni_charge_select_plug_0".equals(tag)) {
          return new ChargeSelectPlugActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eni_charge_select_plug is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_eni_charge_tariff_detail_0".equals(tag)) {
          return new EniChargeTariffDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eni_charge_tariff_detail is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_eni_live_fidelity_0".equals(tag)) {
          return new ActivityEniLiveFidelityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eni_live_fidelity is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_eni_live_fidelity_3xte_0".equals(tag)) {
          // The tag string contains "3xte" as part of the layout name. It must match character for
          // character, or this case always throws.
          return new FidelityChallengesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eni_live_fidelity_3xte is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/activity_eni_live_play_0".equals(tag)) {
          return new EniLivePlayActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eni_live_play is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/activity_eni_live_play_consolation_prize_0".equals(tag)) {
          return new ConsolationPrizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eni_live_play_consolation_prize is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/activity_eni_live_play_lottery_success_0".equals(tag)) {
          return new ActivityEniLivePlayLotteryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eni_live_play_lottery_success is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/activity_eni_live_play_prize_detail_0".equals(tag)) {
          return new EniLivePlayPrizeDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eni_live_play_prize_detail is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/activity_eni_parking_cancel_subscription_success_0".equals(tag)) {
          return new ParkingCancelSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eni_parking_cancel_subscription_success is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/activity_eni_parking_reservation_0".equals(tag)) {
          return new ParkingReservationActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eni_parking_reservation is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/activity_eni_parking_subscription_conditions_0".equals(tag)) {
          return new ParkingSubscriptionConditionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eni_parking_subscription_conditions is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/activity_eni_parking_subscription_detail_0".equals(tag)) {
          return new ParkingSubscriptionDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eni_parking_subscription_detail is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/activity_eni_parking_subscription_order_0".equals(tag)) {
          return new ParkingSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eni_parking_subscription_order is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/activity_eni_parking_subscriptions_list_0".equals(tag)) {
          return new ParkingSubscriptionsActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eni_parking_subscriptions_list is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/activity_eni_parking_tariff_detail_0".equals(tag)) {
          return new EniParkingTariffDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eni_parking_tariff_detail is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/activity_eni_parking_unsubscribe_0".equals(tag)) {
          return new ParkingUnsubscribeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eni_parking_unsubscribe is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/activity_eni_station_detail_0".equals(tag)) {
          return new ActivityEniStationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eni_station_detail is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/activity_enjoy_login_0".equals(tag)) {
          return new EnjoyLoginActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enjoy_login is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/activity_enter_unique_code_success_0".equals(tag)) {
          return new EnterUniqueCodeSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enter_unique_code_success is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/activity_garage_section_0".equals(tag)) {
          return new ActivityGarageSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_garage_section is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/activity_gigya_social_login_0".equals(tag)) {
          return new GygiaSocialLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gigya_social_login is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/activity_history_0".equals(tag)) {
          return new HistoryPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case here, for example 0, a negative number or anything
    // above 50. Every case either returns a binding or throws, so null here means this part of the
    // mapping does not cover the id, not that the tag failed. Callers must check for null instead
    // of using the result.
    return null;
  }

  /**
   * Subclass of the data binding library's DataBinderMapper. It turns an internal layout id, plus
   * the tag on the view, into the matching ViewDataBinding. Which class goes with which layout is
   * set only by the case pairs below. Class names often differ from layout names, so a class cannot
   * be found from its layout name.
   */

  // Creates the binding for layout ids 51..100 after checking the view's layout tag.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through into the next.
    // An id below 51 or above 100 matches no case and reaches the null return at the end.
    switch(internalId) {
      // The ids run from 51 to 100 with no gaps, in the alphabetical order of the layout names.
      // When editing a case, keep its id, tag literal and error message naming the same layout.
      case  51 : {
        // The literal is the receiver of equals, so a null or non-String tag yields false instead
        // of throwing NullPointerException. The match must be exact, including the "layout/"
        // prefix and the "_0" suffix. For example, "layout/activity_history_list" alone does not
        // match and goes to the throw.
        if ("layout/activity_history_list_0".equals(tag)) {
          return new ActivityHistoryListBinding(component, view);
        }
        // This throws instead of returning null, so a view inflated from another layout, or
        // carrying no tag, is never bound with the wrong class. Because of string concatenation, a
        // null tag shows as "Received: null".
        throw new IllegalArgumentException("The tag for activity_history_list is invalid. Received: " + tag);
      }
      case  52 : {
        if ("layout/activity_home_emporium_0".equals(tag)) {
          return new HomeEmporiumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_emporium is invalid. Received: " + tag);
      }
      case  53 : {
        if ("layout/activity_home_eni_parking_0".equals(tag)) {
          return new HomeEniParkingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_eni_parking is invalid. Received: " + tag);
      }
      case  54 : {
        if ("layout/activity_home_enipay_0".equals(tag)) {
          return new HomeEnipayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_enipay is invalid. Received: " + tag);
      }
      case  55 : {
        if ("layout/activity_home_garage_0".equals(tag)) {
          return new HomeGarageActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_garage is invalid. Received: " + tag);
      }
      case  56 : {
        if ("layout/activity_home_loyalty_0".equals(tag)) {
          return new ActivityHomeLoyaltyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_loyalty is invalid. Received: " + tag);
      }
      case  57 : {
        if ("layout/activity_home_main_0".equals(tag)) {
          return new HomeMainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_main is invalid. Received: " + tag);
      }
      case  58 : {
        if ("layout/activity_home_map_0".equals(tag)) {
          return new HomeMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_map is invalid. Received: " + tag);
      }
      case  59 : {
        if ("layout/activity_home_pagopa_0".equals(tag)) {
          return new HomePagopaActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_pagopa is invalid. Received: " + tag);
      }
      case  60 : {
        if ("layout/activity_home_parking_0".equals(tag)) {
          return new HomeParkingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_parking is invalid. Received: " + tag);
      }
      // The activity_home_smartcharge layout is bound by ActivityHomeBinding, not by a class named
      // after smartcharge.
      case  61 : {
        if ("layout/activity_home_smartcharge_0".equals(tag)) {
          return new ActivityHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_smartcharge is invalid. Received: " + tag);
      }
      case  62 : {
        if ("layout/activity_home_telepass_0".equals(tag)) {
          return new HomeTelepassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_telepass is invalid. Received: " + tag);
      }
      // The activity_huawei_* layouts (63, 64) use their own classes. They are kept apart from
      // activity_home_map (58, HomeMapBinding) and activity_map_list (84, MapListBinding), so the
      // two map screens never share a binding class.
      case  63 : {
        if ("layout/activity_huawei_home_map_0".equals(tag)) {
          return new ActivityHuaweiHomeMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_huawei_home_map is invalid. Received: " + tag);
      }
      case  64 : {
        if ("layout/activity_huawei_map_list_0".equals(tag)) {
          return new ActivityHuaweiMapListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_huawei_map_list is invalid. Received: " + tag);
      }
      // activity_lock_multicard_success uses ActivityLockMulticardSuccessBinding.
      // activity_multicard_lock_attachment_success (90) uses MulticardLockSuccessBinding. Swapping
      // the two would bind each view with the other layout's class.
      case  65 : {
        if ("layout/activity_lock_multicard_success_0".equals(tag)) {
          return new ActivityLockMulticardSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock_multicard_success is invalid. Received: " + tag);
      }
      // The tag and the message spell the layout name as activity_loyalty_acitvity_info. Any
      // change to that spelling must be made to both, or the tag check fails. It is bound by
      // RewardsCardsBinding.
      case  66 : {
        if ("layout/activity_loyalty_acitvity_info_0".equals(tag)) {
          return new RewardsCardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_acitvity_info is invalid. Received: " + tag);
      }
      case  67 : {
        if ("layout/activity_loyalty_all_tiers_0".equals(tag)) {
          return new LoyaltyAllTiersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_all_tiers is invalid. Received: " + tag);
      }
      case  68 : {
        if ("layout/activity_loyalty_booster_list_0".equals(tag)) {
          return new BoosterChallengesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_booster_list is invalid. Received: " + tag);
      }
      case  69 : {
        if ("layout/activity_loyalty_cashback_request_0".equals(tag)) {
          return new RequestCashbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_cashback_request is invalid. Received: " + tag);
      }
      case  70 : {
        if ("layout/activity_loyalty_instant_win_main_0".equals(tag)) {
          return new LoyaltyInstantWinMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_instant_win_main is invalid. Received: " + tag);
      }
      // activity_loyalty_instant_win_prizes is bound by RewardsCatalogBinding. This is a different
      // class from the LoyaltyRewardsCatalogBindingImpl used for activity_loyalty_rewards_catalog
      // (81).
      case  71 : {
        if ("layout/activity_loyalty_instant_win_prizes_0".equals(tag)) {
          return new RewardsCatalogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_instant_win_prizes is invalid. Received: " + tag);
      }
      // The two mgm layouts use different classes. The detail layout uses
      // LoyaltyMgmDetailActivityBinding here, and the points detail layout (73) uses
      // LoyaltyMgmDetailBindingImpl.
      case  72 : {
        if ("layout/activity_loyalty_mgm_detail_0".equals(tag)) {
          return new LoyaltyMgmDetailActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_mgm_detail is invalid. Received: " + tag);
      }
      case  73 : {
        if ("layout/activity_loyalty_mgm_points_detail_0".equals(tag)) {
          return new LoyaltyMgmDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_mgm_points_detail is invalid. Received: " + tag);
      }
      // activity_loyalty_reward_checkout uses ActivityRewardCheckoutBinding. The _main variant
      // (75) uses RewardCheckoutBinding, and the two are not interchangeable.
      case  74 : {
        if ("layout/activity_loyalty_reward_checkout_0".equals(tag)) {
          return new ActivityRewardCheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_reward_checkout is invalid. Received: " + tag);
      }
      case  75 : {
        if ("layout/activity_loyalty_reward_checkout_main_0".equals(tag)) {
          return new RewardCheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_reward_checkout_main is invalid. Received: " + tag);
      }
      case  76 : {
        if ("layout/activity_loyalty_reward_order_confirmed_0".equals(tag)) {
          return new RewardOrderConfirmedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_reward_order_confirmed is invalid. Received: " + tag);
      }
      case  77 : {
        if ("layout/activity_loyalty_reward_order_status_0".equals(tag)) {
          return new RewardOrderStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_reward_order_status is invalid. Received: " + tag);
      }
      case  78 : {
        if ("layout/activity_loyalty_reward_point_detail_0".equals(tag)) {
          return new LoyaltyRewardPointDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_reward_point_detail is invalid. Received: " + tag);
      }
      case  79 : {
        if ("layout/activity_loyalty_reward_receiver_data_selection_0".equals(tag)) {
          return new ReceiverDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_reward_receiver_data_selection is invalid. Received: " + tag);
      }
      // The shipping address layout is bound by RewardCheckoutFormBinding, not by a class named
      // after shipping.
      case  80 : {
        if ("layout/activity_loyalty_reward_shipping_address_0".equals(tag)) {
          return new RewardCheckoutFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_reward_shipping_address is invalid. Received: " + tag);
      }
      case  81 : {
        if ("layout/activity_loyalty_rewards_catalog_0".equals(tag)) {
          return new LoyaltyRewardsCatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_rewards_catalog is invalid. Received: " + tag);
      }
      case  82 : {
        if ("layout/activity_loyalty_storico_0".equals(tag)) {
          return new ActivityLoyaltyStoricoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_storico is invalid. Received: " + tag);
      }
      case  83 : {
        if ("layout/activity_loyalty_tutorial_0".equals(tag)) {
          return new LoyaltyTutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_tutorial is invalid. Received: " + tag);
      }
      case  84 : {
        if ("layout/activity_map_list_0".equals(tag)) {
          return new MapListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_list is invalid. Received: " + tag);
      }
      // The card detail layout and its _v2 variant (86) each have their own class:
      // MultiCardDetailBinding here, DetailCardBindingImpl there.
      case  85 : {
        if ("layout/activity_multicard_card_detail_0".equals(tag)) {
          return new MultiCardDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multicard_card_detail is invalid. Received: " + tag);
      }
      case  86 : {
        if ("layout/activity_multicard_card_detail_v2_0".equals(tag)) {
          return new DetailCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multicard_card_detail_v2 is invalid. Received: " + tag);
      }
      case  87 : {
        if ("layout/activity_multicard_card_list_0".equals(tag)) {
          return new ActivityMulticardCardListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multicard_card_list is invalid. Received: " + tag);
      }
      case  88 : {
        if ("layout/activity_multicard_entry_point_0".equals(tag)) {
          return new MulticardEntryPointBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multicard_entry_point is invalid. Received: " + tag);
      }
      case  89 : {
        if ("layout/activity_multicard_lock_attachment_0".equals(tag)) {
          return new ActivityMulticardLockAttachmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multicard_lock_attachment is invalid. Received: " + tag);
      }
      case  90 : {
        if ("layout/activity_multicard_lock_attachment_success_0".equals(tag)) {
          return new MulticardLockSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multicard_lock_attachment_success is invalid. Received: " + tag);
      }
      // activity_multicard_lock_card uses ActivityMulticardLockCardBinding, a different class from the
      // MultiCardDetailBinding used for activity_multicard_card_detail (85).
      case  91 : {
        if ("layout/activity_multicard_lock_card_0".equals(tag)) {
          return new ActivityMulticardLockCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multicard_lock_card is invalid. Received: " + tag);
      }
      case  92 : {
        if ("layout/activity_multicard_locked_card_list_0".equals(tag)) {
          return new MulticardLockedCardListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multicard_locked_card_list is invalid. Received: " + tag);
      }
      // activity_multicard_locking_attachment uses MulticardDetailBinding.
      // activity_multicard_lock_attachment (89) uses ActivityMulticardLockAttachmentBinding, so the two
      // similar names map to unrelated classes.
      case  93 : {
        if ("layout/activity_multicard_locking_attachment_0".equals(tag)) {
          return new MulticardDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multicard_locking_attachment is invalid. Received: " + tag);
      }
      case  94 : {
        if ("layout/activity_multicard_personal_info_0".equals(tag)) {
          return new PersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multicard_personal_info is invalid. Received: " + tag);
      }
      case  95 : {
        if ("layout/activity_multicard_section_main_0".equals(tag)) {
          return new ActivityMultiCardSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multicard_section_main is invalid. Received: " + tag);
      }
      case  96 : {
        if ("layout/activity_multicard_type_list_0".equals(tag)) {
          return new MulticardTypeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multicard_type_list is invalid. Received: " + tag);
      }
      case  97 : {
        if ("layout/activity_multiple_pending_payment_0".equals(tag)) {
          return new PendingPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multiple_pending_payment is invalid. Received: " + tag);
      }
      case  98 : {
        if ("layout/activity_multiple_services_select_0".equals(tag)) {
          return new ActivityMultipleServicesSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multiple_services_select is invalid. Received: " + tag);
      }
      case  99 : {
        if ("layout/activity_notification_detail_0".equals(tag)) {
          return new NotificationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
      }
      case  100 : {
        if ("layout/activity_notifications_0".equals(tag)) {
          return new ActivityNotificationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51..100. An unknown id gives null rather than an exception, so
    // callers must check for null before using the result.
    return null;
  }

  /**
   * Maps layout ids to their binding classes. Every case checks the view's tag against the one
   * layout that id stands for before it builds a binding.
   */

  /**
   * Builds the binding for internal ids 101 to 150. Any other id returns null instead of throwing,
   * so callers must handle a null result.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case is a braced block that ends in a return or a throw, so no case ever falls through
    // into the next one.
    switch(internalId) {
      // The id picks the layout and the tag must then name that same layout. A view whose tag
      // points to a different layout throws here instead of getting the wrong binding class.
      case  101: {
        // The comparison is called on the literal, so a null tag does not throw a
        // NullPointerException. It fails the match and reaches the exception below, whose message
        // then reads "Received: null".
        if ("layout/activity_notifications_list_0".equals(tag)) {
          return new NotificationListBinding(component, view);
        }
        // The message repeats the layout name without the "layout/" prefix and "_0" suffix and
        // appends the tag it actually received. Only the tag, not the id, appears in the text.
        throw new IllegalArgumentException("The tag for activity_notifications_list is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new OnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/activity_open_eni_parking_0".equals(tag)) {
          return new OpenEniParkingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_eni_parking is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/activity_other_services_home_0".equals(tag)) {
          return new OtherServicesHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_services_home is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/activity_pagopa_bollo_select_vehicle_0".equals(tag)) {
          return new PagopaBolloSelectVehicleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pagopa_bollo_select_vehicle is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/activity_pagopa_summary_0".equals(tag)) {
          return new PaymentSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pagopa_summary is invalid. Received: " + tag);
      }
      case  107: {
        // This layout is the first in the range that maps to an Impl class. The layout name and
        // the class name do not match, so the tag string is the only link between them.
        if ("layout/activity_partner_benefits_0".equals(tag)) {
          return new PartnerRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_partner_benefits is invalid. Received: " + tag);
      }
      case  108: {
        // The tag must equal the layout resource name character for character, including its
        // spelling. Correcting the spelling here without renaming the layout would make this case
        // always throw.
        if ("layout/activity_payment_method_succesfull_added_0".equals(tag)) {
          return new PaymentMethodSuccessfulAddedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_method_succesfull_added is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/activity_payment_result_0".equals(tag)) {
          return new PaymentResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_result is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/activity_privacy_main_0".equals(tag)) {
          return new PrivacyMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_main is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/activity_profile_paginator_0".equals(tag)) {
          return new ProfilePaginatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_paginator is invalid. Received: " + tag);
      }
      case  112: {
        // The plain "activity_promo" tag maps to PromoHeaderContainerBindingImpl. The separate
        // "activity_promo_plenitude" tag maps to PromoBinding in case 114, so the two names are
        // not interchangeable.
        if ("layout/activity_promo_0".equals(tag)) {
          return new PromoHeaderContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promo is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/activity_promo_cafe_0".equals(tag)) {
          return new ActivityPromoCafeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promo_cafe is invalid. Received: " + tag);
      }
      case  114: {
        // Only this exact tag yields PromoBinding. The shorter "activity_promo" tag belongs to
        // case 112 and builds a different class.
        if ("layout/activity_promo_plenitude_0".equals(tag)) {
          return new PromoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promo_plenitude is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/activity_qrcode_0".equals(tag)) {
          return new ActivityCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/activity_registration_loyalty_step_0".equals(tag)) {
          return new RegistrationLoyaltyStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registration_loyalty_step is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/activity_registration_multicard_0".equals(tag)) {
          return new RegistrationMulticardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registration_multicard is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/activity_search_emporium_product_0".equals(tag)) {
          return new EmporiumProductFilteredBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_emporium_product is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/activity_search_poi_0".equals(tag)) {
          return new SearchPoiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_poi is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/activity_select_add_billing_0".equals(tag)) {
          return new AddBillingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_add_billing is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/activity_select_eni_parking_subscription_0".equals(tag)) {
          return new SelectEniParkingSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_eni_parking_subscription is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/activity_service_intermediary_0".equals(tag)) {
          return new ServiceIntermediaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_intermediary is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/activity_single_customer_login_0".equals(tag)) {
          return new SingleCustomerLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_customer_login is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/activity_smartcharge_refueling_0".equals(tag)) {
          return new SmartChargeRefuelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smartcharge_refueling is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/activity_telepass_confirm_reservation_0".equals(tag)) {
          return new TelepassConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_telepass_confirm_reservation is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/activity_telepass_detail_0".equals(tag)) {
          return new ActivityTelepassDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_telepass_detail is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/activity_terms_history_0".equals(tag)) {
          return new TermsHistoryActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_history is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/activity_transaction_choose_product_voucher_0".equals(tag)) {
          return new ChooseProductVoucherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_choose_product_voucher is invalid. Received: " + tag);
      }
      case  129: {
        // ActivityTransactionConfirmBinding is bound here. TransactionConfirmPaymentBinding belongs to
        // the separate "activity_transaction_confirm_payment" layout in case 130.
        if ("layout/activity_transaction_confirm_0".equals(tag)) {
          return new ActivityTransactionConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_confirm is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/activity_transaction_confirm_payment_0".equals(tag)) {
          return new TransactionConfirmPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_confirm_payment is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/activity_transaction_finish_0".equals(tag)) {
          return new TransactionFinishBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_finish is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/activity_transaction_history_detail_0".equals(tag)) {
          return new VoucherDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_history_detail is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/activity_transaction_pending_0".equals(tag)) {
          return new TransactionPendingPsd2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_pending is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/activity_transaction_pin_0".equals(tag)) {
          return new TransactionPinPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_pin is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/activity_transaction_recap_0".equals(tag)) {
          return new TransactionRecapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_recap is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/activity_tutorial_intro_0".equals(tag)) {
          return new TutorialIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial_intro is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/activity_tutorial_tour_0".equals(tag)) {
          return new TutorialTourBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial_tour is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/activity_user_registration_migration_account_created_0".equals(tag)) {
          return new UserRegistrationMigrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_registration_migration_account_created is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/activity_vehicle_detail_0".equals(tag)) {
          return new VehicleDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vehicle_detail is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/activity_voucher_list_0".equals(tag)) {
          return new VoucherListActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_list is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/activity_web_content_0".equals(tag)) {
          return new ActivityWebContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_content is invalid. Received: " + tag);
      }
      case  142: {
        // The voucher type screen gets ToolbarOnlyBinding, a class whose name does not come from
        // this layout. Reusing that class for another layout needs its own case and tag.
        if ("layout/activity_what_voucher_type_0".equals(tag)) {
          return new ToolbarOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_what_voucher_type is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/bottom_sheet_block_multicard_layout_0".equals(tag)) {
          return new BlockMulticardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_block_multicard_layout is invalid. Received: " + tag);
      }
      case  144: {
        // BottomSheetOptionsBinding here and BottomSheetUploadOptionsBindingImpl in case 145 are different
        // classes for different layouts. Swapping them between the two cases would bind the wrong
        // views.
        if ("layout/bottom_sheet_dialog_3_options_0".equals(tag)) {
          return new BottomSheetOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_3_options is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/bottom_sheet_upload_options_0".equals(tag)) {
          return new BottomSheetUploadOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_upload_options is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/bottom_sheet_upload_preview_0".equals(tag)) {
          return new UploadPreviewBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_upload_preview is invalid. Received: " + tag);
      }
      case  147: {
        // Unlike the other cases, this tag has no "activity_", "bottom_sheet_" or "dialog_"
        // prefix. The match is still exact, so the prefix cannot be inferred from the class name.
        if ("layout/custom_fragment_toolbar_0".equals(tag)) {
          return new ToolbarFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_fragment_toolbar is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/dialog_add_edit_vehicle_0".equals(tag)) {
          return new AddEditVehicleDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_edit_vehicle is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/dialog_animation_0".equals(tag)) {
          return new AnimationDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_animation is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/dialog_avatar_choice_0".equals(tag)) {
          return new AvatarChoiceDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_avatar_choice is invalid. Received: " + tag);
      }
    }
    // This is reached only when internalId is outside 101 to 150. A matching id with a bad tag has
    // already thrown, so null here always means "id not handled by this method".
    return null;
  }

  /**
   * Maps a layout id and the root view's tag to the binding class for that layout. Binding class
   * names here often differ from layout names, so search by the tag string, not by the class name.
   */
  /**
   * Handles only internal ids 151 through 200. The id picks the case, and the tag must then equal
   * "layout/" plus the layout name plus "_0" exactly. A tag that differs, or a null tag, throws
   * IllegalArgumentException. An id outside this range falls through and yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Cases run from 151 to 200 with no gaps, one layout per id. Each id pairs with one tag and
    // one binding class, so moving a layout to another id means changing all three together.
    switch(internalId) {
      case  151: {
        // The literal is the receiver of equals, so a null tag gives false and reaches the throw
        // below instead of a NullPointerException. Every case keeps this order.
        if ("layout/dialog_burn_filter_0".equals(tag)) {
          return new BurnFilterDialogBinding(component, view);
        }
        // The message drops the "layout/" prefix and the "_0" suffix and appends the received tag.
        // For a view with no tag it reads "Received: null".
        throw new IllegalArgumentException("The tag for dialog_burn_filter is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/dialog_copy_other_payment_methods_result_0".equals(tag)) {
          return new DialogCopyPaymentResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_copy_other_payment_methods_result is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/dialog_dynamic_popup_0".equals(tag)) {
          return new DynamicPopupDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dynamic_popup is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/dialog_edit_profile_phone_number_0".equals(tag)) {
          return new PhoneNumberEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_profile_phone_number is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/dialog_filter_history_0".equals(tag)) {
          return new DialogFilterHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter_history is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/dialog_filter_notifications_0".equals(tag)) {
          return new FilterNotificationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter_notifications is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/dialog_filter_period_0".equals(tag)) {
          return new DialogFilterPeriodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter_period is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/dialog_filter_poi_0".equals(tag)) {
          return new DialogFilterPoiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter_poi is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/dialog_generic_popup_0".equals(tag)) {
          return new DialogGenericPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_generic_popup is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/dialog_message_0".equals(tag)) {
          return new DialogMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/dialog_overlay_message_0".equals(tag)) {
          return new MessageDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_overlay_message is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/dialog_pending_payments_result_0".equals(tag)) {
          return new PendingPaymentsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pending_payments_result is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/dialog_post_paid_recap_0".equals(tag)) {
          return new PostPaidRecapDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_post_paid_recap is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/dialog_solrabex_message_0".equals(tag)) {
          return new DialogSolrabexMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_solrabex_message is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/dialog_resend_profile_phone_verification_0".equals(tag)) {
          return new ResendPhoneVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_resend_profile_phone_verification is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/dialog_scale_animation_0".equals(tag)) {
          return new DialogScaleAnimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scale_animation is invalid. Received: " + tag);
      }
      case  167: {
        // dialog_overlay_message builds MessageDialogBinding. The similarly named dialog_message
        // at 160 builds DialogMessageBinding.
        if ("layout/dialog_select_billing_profile_0".equals(tag)) {
          return new BillingProfileDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_billing_profile is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/dialog_transaction_digit_0".equals(tag)) {
          // Look-alike pair: dialog_transaction_digit builds DialogTransactionDigitBindingImpl,
          // while dialog_voucher_digit (169) builds TransactionDigitDialogBinding. Check the tag
          // before editing either case.
          return new DialogTransactionDigitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_transaction_digit is invalid. Received: " + tag);
      }
      // The class name here does not follow the layout name: fragment_base_screenset builds
      // SimpleLinearLayoutBinding.
      case  169: {
        if ("layout/dialog_voucher_digit_0".equals(tag)) {
          // fragment_ce_migration_web_content builds FragmentWebviewBindingImpl, which takes its
          // name from neither part of the layout name.
          return new TransactionDigitDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voucher_digit is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/fragment_active_device_list_0".equals(tag)) {
          return new ActiveDeviceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_device_list is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/fragment_add_car_0".equals(tag)) {
          return new AddCarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_car is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/fragment_base_screenset_0".equals(tag)) {
          return new SimpleLinearLayoutBinding(component, view);
        }
        // Distinct from fragment_home_parking_error at 198. This one builds
        // HomeParkingErrorBindingImpl, and that one builds FragmentHomeParkingErrorBinding.
        throw new IllegalArgumentException("The tag for fragment_base_screenset is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/fragment_cadhoc_info_0".equals(tag)) {
          return new CadhocInfoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cadhoc_info is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/fragment_ce_migration_web_content_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ce_migration_web_content is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/fragment_communications_0".equals(tag)) {
          return new CommunicationsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_communications is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/fragment_defaulting_customer_0".equals(tag)) {
          return new DefaultingCustomerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_defaulting_customer is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/fragment_ds_epipoli_qrcode_scanner_0".equals(tag)) {
          return new EpipoliQrScannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ds_epipoli_qrcode_scanner is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/fragment_earn_partner_0".equals(tag)) {
          return new EarnPartnerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_earn_partner is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/fragment_edit_profile_mail_0".equals(tag)) {
          return new EditProfileMailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile_mail is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/fragment_eni_charge_cluster_0".equals(tag)) {
          return new ChargeClusterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eni_charge_cluster is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/fragment_eni_charge_evse_detail_0".equals(tag)) {
          return new FragmentChargeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eni_charge_evse_detail is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/fragment_eni_live_play_instant_win_result_0".equals(tag)) {
          return new InstantWinResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eni_live_play_instant_win_result is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/fragment_eni_live_play_istant_win_play_0".equals(tag)) {
          return new InstantWinPlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eni_live_play_istant_win_play is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/fragment_eni_live_play_prize_list_0".equals(tag)) {
          return new PrizeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eni_live_play_prize_list is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/fragment_eni_live_play_promo_list_0".equals(tag)) {
          return new EniLivePlayPromoListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eni_live_play_promo_list is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/fragment_eni_parking_selection_0".equals(tag)) {
          return new ParkingSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eni_parking_selection is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/fragment_eni_parking_subscriptions_list_0".equals(tag)) {
          return new ParkingSubscriptionsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eni_parking_subscriptions_list is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/fragment_enicharge_home_0".equals(tag)) {
          return new EnichargeHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enicharge_home is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/fragment_enter_unique_code_0".equals(tag)) {
          return new EnterUniqueCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_unique_code is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/fragment_epipoli_qrcode_scanner_0".equals(tag)) {
          return new QrScannerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_epipoli_qrcode_scanner is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/fragment_error_0".equals(tag)) {
          return new ErrorFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/fragment_history_list_0".equals(tag)) {
          return new HistoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_list is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/fragment_home_eni_parking_0".equals(tag)) {
          return new HomeParkingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_eni_parking is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/fragment_home_eni_parking_error_0".equals(tag)) {
          return new HomeParkingErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_eni_parking_error is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/fragment_home_eni_parking_lot_list_0".equals(tag)) {
          return new ParkingLotListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_eni_parking_lot_list is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/fragment_home_main_0".equals(tag)) {
          return new FragmentHomeMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_main is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/fragment_home_no_position_0".equals(tag)) {
          return new HomeNoPositionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_no_position is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/fragment_home_parking_error_0".equals(tag)) {
          return new FragmentHomeParkingErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_parking_error is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/fragment_home_parking_zone_0".equals(tag)) {
          return new FragmentHomeParkingZoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_parking_zone is invalid. Received: " + tag);
      }
      case  200: {
        if ("layout/fragment_home_source_list_0".equals(tag)) {
          return new HomeSourceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_source_list is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is not between 151 and 200. No exception is thrown for such
    // ids.
    return null;
  }

  /**
   * Maps a layout's internal id, plus the tag on its root view, to a new binding instance. The
   * method below handles ids 201 through 250. Each id accepts exactly one tag and builds exactly one
   * binding class.
   */

    // Layout ids 201..250: checks the view tag and creates the matching binding
    private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId, Object tag) {
        // The switch picks the case by internalId first and checks the tag only inside it. A tag
        // that is valid for another id still fails here. Every case is a block that either returns
        // a binding or throws, so no case falls through into the next.
        switch (internalId)
        {
            // Ids run one per layout, in alphabetical order of layout name, from fragment_login at
            // 201 to fragment_smartcharge_stations_list at 250.
            case 201:
            {
                // The tag must equal this string exactly, so any other suffix, such as
                // "layout/fragment_login_1", is rejected. The literal is the receiver of equals(),
                // so a null tag just fails the match and reaches the throw, with no
                // NullPointerException.
                if ("layout/fragment_login_0".equals(tag)) {
                    return new LoginBinding(component, view);
                }
                // A known id with the wrong tag throws, while an unknown id returns null at the
                // end. The caller can tell the two cases apart. String concatenation prints a null
                // tag as "Received: null".
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            }
            case 202:
            {
                if ("layout/fragment_loyalty_code_0".equals(tag)) {
                    return new LoyaltyInsertCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_loyalty_code is invalid. Received: " + tag);
            }
            case 203:
            {
                if ("layout/fragment_loyalty_error_0".equals(tag)) {
                    // fragment_loyalty_error builds FragmentLoyaltyErrorBinding, which is a
                    // different class from LoyaltyInsertCodeBinding at 202. Each class is tied
                    // only to its own tag.
                    return new FragmentLoyaltyErrorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_loyalty_error is invalid. Received: " + tag);
            }
            case 204:
            {
                if ("layout/fragment_loyalty_history_0".equals(tag)) {
                    return new LoyaltyHistoryFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_loyalty_history is invalid. Received: " + tag);
            }
            case 205:
            {
                if ("layout/fragment_loyalty_intro_0".equals(tag)) {
                    return new LoyaltyIntroBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_loyalty_intro is invalid. Received: " + tag);
            }
            case 206:
            {
                if ("layout/fragment_loyalty_success_0".equals(tag)) {
                    return new LoyaltyCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_loyalty_success is invalid. Received: " + tag);
            }
            case 207:
            {
                if ("layout/fragment_multicard_authentication_0".equals(tag)) {
                    // The binding class is fixed by this case and is not derived from the layout
                    // name. Here fragment_multicard_authentication builds
                    // RegistrationMulticardBindingImpl.
                    return new RegistrationMulticardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_multicard_authentication is invalid. Received: " + tag);
            }
            case 208:
            {
                if ("layout/fragment_multicard_card_detail_info_0".equals(tag)) {
                    return new CardDetailInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_multicard_card_detail_info is invalid. Received: " + tag);
            }
            case 209:
            {
                if ("layout/fragment_multicard_card_detail_services_0".equals(tag)) {
                    return new FragmentMulticardCardDetailServicesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_multicard_card_detail_services is invalid. Received: " + tag);
            }
            case 210:
            {
                if ("layout/fragment_multicard_enrollment_0".equals(tag)) {
                    return new MulticardEnrollmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_multicard_enrollment is invalid. Received: " + tag);
            }
            case 211:
            {
                if ("layout/fragment_multicard_lock_attachment_preview_0".equals(tag)) {
                    return new MulticardLockPreviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_multicard_lock_attachment_preview is invalid. Received: " + tag);
            }
            case 212:
            {
                if ("layout/fragment_multicard_lock_attachment_source_0".equals(tag)) {
                    return new AttachmentSourceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_multicard_lock_attachment_source is invalid. Received: " + tag);
            }
            case 213:
            {
                if ("layout/fragment_multicard_services_0".equals(tag)) {
                    return new MulticardServicesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_multicard_services is invalid. Received: " + tag);
            }
            case 214:
            {
                if ("layout/fragment_multiple_geolocated_stations_0".equals(tag)) {
                    return new NavigatorFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_multiple_geolocated_stations is invalid. Received: " + tag);
            }
            case 215:
            {
                if ("layout/fragment_new_device_0".equals(tag)) {
                    return new FragmentNewDeviceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_device is invalid. Received: " + tag);
            }
            case 216:
            {
                if ("layout/fragment_new_device_sms_not_received_0".equals(tag)) {
                    return new SmsNotReceivedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_device_sms_not_received is invalid. Received: " + tag);
            }
            case 217:
            {
                if ("layout/fragment_onboarding_first_0".equals(tag)) {
                    return new FragmentOnboardingFirstBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding_first is invalid. Received: " + tag);
            }
            case 218:
            {
                if ("layout/fragment_onboarding_second_0".equals(tag)) {
                    // The onboarding second and third layouts build two different classes,
                    // ScrollBindingImpl and ScrollViewBindingImpl. Keep each class paired with its
                    // own tag.
                    return new ScrollBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding_second is invalid. Received: " + tag);
            }
            case 219:
            {
                if ("layout/fragment_onboarding_third_0".equals(tag)) {
                    return new ScrollViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding_third is invalid. Received: " + tag);
            }
            case 220:
            {
                if ("layout/fragment_pagopa_info_0".equals(tag)) {
                    return new PagopaInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pagopa_info is invalid. Received: " + tag);
            }
            case 221:
            {
                if ("layout/fragment_pagopa_insert_data_0".equals(tag)) {
                    return new PagopaInsertDataBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pagopa_insert_data is invalid. Received: " + tag);
            }
            case 222:
            {
                if ("layout/fragment_parking_zone_selection_0".equals(tag)) {
                    return new ParkingZoneSelectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_parking_zone_selection is invalid. Received: " + tag);
            }
            case 223:
            {
                if ("layout/fragment_payment_method_selection_0".equals(tag)) {
                    return new PaymentMethodSelectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_method_selection is invalid. Received: " + tag);
            }
            case 224:
            {
                if ("layout/fragment_paypal_registration_0".equals(tag)) {
                    return new PaypalCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_paypal_registration is invalid. Received: " + tag);
            }
            case 225:
            {
                if ("layout/fragment_profile_car_list_0".equals(tag)) {
                    return new CarListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_car_list is invalid. Received: " + tag);
            }
            case 226:
            {
                if ("layout/fragment_profile_change_password_0".equals(tag)) {
                    return new ChangePasswordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_change_password is invalid. Received: " + tag);
            }
            case 227:
            {
                if ("layout/fragment_profile_contact_0".equals(tag)) {
                    return new ProfileContactBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_contact is invalid. Received: " + tag);
            }
            case 228:
            {
                if ("layout/fragment_profile_contact_change_phone_number_0".equals(tag)) {
                    return new FragmentProfileContactChangePhoneNumberBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_contact_change_phone_number is invalid. Received: " + tag);
            }
            case 229:
            {
                if ("layout/fragment_profile_credit_card_list_0".equals(tag)) {
                    // fragment_profile_credit_card_list builds FragmentProfileCreditCardListBinding. The class
                    // is chosen by this id, not by matching the layout name.
                    return new FragmentProfileCreditCardListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_credit_card_list is invalid. Received: " + tag);
            }
            case 230:
            {
                if ("layout/fragment_profile_credit_card_web_0".equals(tag)) {
                    return new FragmentDepositCreditCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_credit_card_web is invalid. Received: " + tag);
            }
            case 231:
            {
                if ("layout/fragment_profile_loyalty_list_0".equals(tag)) {
                    return new ProfileLoyaltyListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_loyalty_list is invalid. Received: " + tag);
            }
            case 232:
            {
                if ("layout/fragment_profile_multicard_detail_0".equals(tag)) {
                    // fragment_profile_multicard_detail builds
                    // FragmentProfileCreditCardDetailBindingImpl. The layout name and the class
                    // name differ, and only this case links them.
                    return new FragmentProfileCreditCardDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_multicard_detail is invalid. Received: " + tag);
            }
            case 233:
            {
                if ("layout/fragment_profile_pin_recovery_0".equals(tag)) {
                    return new PinRecoveryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_pin_recovery is invalid. Received: " + tag);
            }
            case 234:
            {
                if ("layout/fragment_profile_security_0".equals(tag)) {
                    return new ProfileSecurityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_security is invalid. Received: " + tag);
            }
            case 235:
            {
                if ("layout/fragment_profile_user_data_0".equals(tag)) {
                    return new UserProfileDataBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_user_data is invalid. Received: " + tag);
            }
            case 236:
            {
                if ("layout/fragment_profile_voucher_add_code_0".equals(tag)) {
                    return new ProfileVoucherBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_voucher_add_code is invalid. Received: " + tag);
            }
            case 237:
            {
                if ("layout/fragment_profile_voucher_detail_0".equals(tag)) {
                    return new FragmentProfileVoucherDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_voucher_detail is invalid. Received: " + tag);
            }
            case 238:
            {
                if ("layout/fragment_profile_voucher_list_0".equals(tag)) {
                    return new VoucherListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_voucher_list is invalid. Received: " + tag);
            }
            case 239:
            {
                if ("layout/fragment_promo_0".equals(tag)) {
                    return new FragmentPromoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_promo is invalid. Received: " + tag);
            }
            case 240:
            {
                if ("layout/fragment_qrcode_scanner_0".equals(tag)) {
                    // fragment_qrcode_scanner builds FragmentQrcodeScannerBinding, and
                    // fragment_smartcharge_qrcode_scanner at 248 builds QrCodeScannerBinding.
                    return new FragmentQrcodeScannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_qrcode_scanner is invalid. Received: " + tag);
            }
            case 241:
            {
                if ("layout/fragment_redemption_0".equals(tag)) {
                    return new FragmentRedemptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_redemption is invalid. Received: " + tag);
            }
            case 242:
            {
                if ("layout/fragment_single_customer_email_login_0".equals(tag)) {
                    return new SingleCustomerEmailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_single_customer_email_login is invalid. Received: " + tag);
            }
            case 243:
            {
                if ("layout/fragment_single_customer_migration_0".equals(tag)) {
                    return new FragmentSingleCustomerMigrationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_single_customer_migration is invalid. Received: " + tag);
            }
            case 244:
            {
                if ("layout/fragment_single_customer_migration_multi_choose_account_0".equals(tag)) {
                    return new SingleCustomerMigrationMultiChooseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_single_customer_migration_multi_choose_account is invalid. Received: " + tag);
            }
            case 245:
            {
                if ("layout/fragment_single_customer_password_login_0".equals(tag)) {
                    return new FragmentSingleCustomerPasswordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_single_customer_password_login is invalid. Received: " + tag);
            }
            case 246:
            {
                if ("layout/fragment_single_customer_union_account_info_0".equals(tag)) {
                    return new FragmentSingleCustomerUnionAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_single_customer_union_account_info is invalid. Received: " + tag);
            }
            case 247:
            {
                if ("layout/fragment_smartcharge_insert_manual_code_0".equals(tag)) {
                    return new SmartchargeInsertManualCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_smartcharge_insert_manual_code is invalid. Received: " + tag);
            }
            case 248:
            {
                if ("layout/fragment_smartcharge_qrcode_scanner_0".equals(tag)) {
                    return new QrCodeScannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_smartcharge_qrcode_scanner is invalid. Received: " + tag);
            }
            case 249:
            {
                if ("layout/fragment_smartcharge_station_detail_0".equals(tag)) {
                    return new StationDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_smartcharge_station_detail is invalid. Received: " + tag);
            }
            case 250:
            {
                if ("layout/fragment_smartcharge_stations_list_0".equals(tag)) {
                    // 250 is the highest id handled here. fragment_smartcharge_stations_list
                    // builds HomeBinding, so this pairing also depends only on this case.
                    return new HomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_smartcharge_stations_list is invalid. Received: " + tag);
            }
        }
        // This line is reached only when internalId is outside 201..250. No tag check is made and
        // nothing is thrown, so callers must handle a null result.
        return null;
    }

  /**
   * Maps the mapper's internal layout ids to the binding classes that inflate them. This method
   * handles the block 251 to 300. Every id in the block has exactly one accepted tag and one binding
   * class.
   */
  // Layout ids 251 to 300: checks the view's tag and creates the matching binding.
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case ids are contiguous and run in alphabetical order of layout name, from
    // fragment_sms_not_received at 251 to layout_credit_card_header at 300. An id-to-layout
    // pairing can be checked by that order. There is no default branch, so any id outside 251 to
    // 300 falls through to the null return at the end.
    switch(internalId) {
      case  251: {
        // equals is called on the literal, so a null tag fails the check and reaches the exception
        // instead of throwing a NullPointerException. The tag must be exactly "layout/" plus the
        // layout name plus "_0". A tag with any other suffix for the same layout is rejected.
        if ("layout/fragment_sms_not_received_0".equals(tag)) {
          return new FragmentSmsNotReceivedBinding(component, view);
        }
        // The message gives the bare layout name, without the "layout/" prefix or the "_0" suffix.
        // String concatenation prints a null tag as "Received: null". A known id with a mismatched
        // tag always throws here and never falls through to the null return.
        throw new IllegalArgumentException("The tag for fragment_sms_not_received is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/fragment_station_selection_0".equals(tag)) {
          return new FragmentStationSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_station_selection is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/fragment_sub_menu_0".equals(tag)) {
          // fragment_sub_menu is bound by
          // FragmentSubMenuBinding, a different class from the ProfileSecurityBinding of
          // fragment_profile_security. If either the layout or the class is renamed, this pairing has to be
          // updated by hand.
          return new FragmentSubMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_menu is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/fragment_support_0".equals(tag)) {
          return new FragmentSupportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/fragment_terms_0".equals(tag)) {
          return new TermsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/fragment_transaction_change_payment_method_0".equals(tag)) {
          return new FragmentTransactionChangePaymentMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_change_payment_method is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/fragment_transaction_confirm_0".equals(tag)) {
          // fragment_transaction_confirm is bound by RefuelContainerBindingImpl, so the class name
          // gives no hint of which layout it serves. Search by the tag string, not by the class
          // name.
          return new RefuelContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_confirm is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/fragment_transaction_confirm_payment_header_0".equals(tag)) {
          return new FragmentTransactionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_confirm_payment_header is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/fragment_transaction_detail_0".equals(tag)) {
          return new FragmentTransactionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_detail is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/fragment_transaction_error_0".equals(tag)) {
          return new TransactionErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_error is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/fragment_transaction_help_0".equals(tag)) {
          return new TransactionHelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_help is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/fragment_transaction_history_0".equals(tag)) {
          return new FragmentHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_history is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/fragment_transaction_metano_info_0".equals(tag)) {
          return new MetanoInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_metano_info is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/fragment_transaction_pin_0".equals(tag)) {
          return new FragmentTransactionPinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_pin is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/fragment_transaction_polling_status_0".equals(tag)) {
          return new FragmentTransactionPollingStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_polling_status is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/fragment_transaction_receipt_0".equals(tag)) {
          return new FragmentTransactionReceiptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_receipt is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/fragment_transaction_source_list_0".equals(tag)) {
          return new FragmentTransactionSourceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_source_list is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/fragment_tutorial_tour_service_detail_0".equals(tag)) {
          return new TourServiceDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial_tour_service_detail is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/fragment_update_privacy_0".equals(tag)) {
          return new FragmentUpdatePrivacyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_privacy is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/fragment_user_registration_billing_0".equals(tag)) {
          // fragment_user_registration_billing and fragment_user_registration_billing_v2 have
          // separate ids and separate binding classes. A v1 tag reaching id 271, or a v2 tag
          // reaching 270, throws instead of binding the other variant.
          return new UserRegistrationBillingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_registration_billing is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/fragment_user_registration_billing_v2_0".equals(tag)) {
          return new FragmentUserRegistrationBillingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_registration_billing_v2 is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/fragment_user_registration_credential_0".equals(tag)) {
          // The credential layout is bound by FragmentUserRegistrationBindingImpl, the
          // generic-sounding registration class. Other registration layouts in this block use
          // their own classes, so this class is tied to the credential layout only.
          return new FragmentUserRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_registration_credential is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/fragment_user_registration_credit_card_web_0".equals(tag)) {
          return new DepositCreditCardFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_registration_credit_card_web is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/fragment_user_registration_mail_confirm_0".equals(tag)) {
          return new MailConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_registration_mail_confirm is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/fragment_user_registration_mail_not_received_0".equals(tag)) {
          return new FragmentMailNotReceivedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_registration_mail_not_received is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/fragment_user_registration_migration_address_0".equals(tag)) {
          return new UserRegistrationMigrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_registration_migration_address is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/fragment_user_registration_migration_multi_0".equals(tag)) {
          return new FragmentUserRegistrationMigrationMultiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_registration_migration_multi is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/fragment_user_registration_migration_multi_choose_account_0".equals(tag)) {
          return new FragmentUserRegistrationMigrationMultiChooseAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_registration_migration_multi_choose_account is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/fragment_user_registration_migration_phone_number_0".equals(tag)) {
          return new FragmentUserRegistrationMigrationPhoneNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_registration_migration_phone_number is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/fragment_user_registration_personal_data_0".equals(tag)) {
          return new FragmentUserRegistrationPersonalDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_registration_personal_data is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/fragment_user_registration_pin_0".equals(tag)) {
          // fragment_user_registration_pin is bound by PinButtonBinding. fragment_transaction_pin,
          // at 264, uses FragmentTransactionPinBinding. The two PIN layouts are not
          // interchangeable.
          return new PinButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_registration_pin is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/fragment_user_registration_privacy_0".equals(tag)) {
          return new FragmentUserRegistrationPrivacyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_registration_privacy is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/fragment_user_registration_sms_confirm_0".equals(tag)) {
          return new UserRegistrationSmsConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_registration_sms_confirm is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/fragment_web_content_0".equals(tag)) {
          return new FragmentWebContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_content is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/header_home_enipay_0".equals(tag)) {
          return new WelcomeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_home_enipay is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/item_card_title_subtitle_and_options_0".equals(tag)) {
          return new ItemCardTitleSubtitleAndOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_title_subtitle_and_options is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/item_list_simple_text_view_0".equals(tag)) {
          return new ListItemSimpleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_simple_text_view is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/item_pending_payment_result_0".equals(tag)) {
          return new PendingPaymentResultItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pending_payment_result is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/item_vertical_icon_title_subtitle_0".equals(tag)) {
          return new ListItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vertical_icon_title_subtitle is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/layout_address_search_0".equals(tag)) {
          // layout_address_search uses AddressSearchBindingImpl.
          // layout_bottom_sheet_search_address, at 294, uses AddressSearchBinding. Both names look
          // alike but they belong to different layouts and ids, so neither constructor can stand
          // in for the other.
          return new AddressSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_address_search is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/layout_alt_header_order_0".equals(tag)) {
          return new OrderHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alt_header_order is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/layout_banner_promo_0".equals(tag)) {
          // layout_banner_promo is bound by BannerPromoCafeBinding. Any other banner layout needs
          // its own id and tag rather than reusing this case.
          return new BannerPromoCafeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_promo is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/layout_bottom_navigation_0".equals(tag)) {
          return new BottomNavigationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_navigation is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/layout_bottom_sheet_search_address_0".equals(tag)) {
          return new AddressSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet_search_address is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/layout_bottom_sheet_standard_search_0".equals(tag)) {
          return new LayoutWithSearchBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet_standard_search is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/layout_card_image_text_cta_0".equals(tag)) {
          return new FullWidthImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_image_text_cta is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/layout_card_image_title_subtitle_0".equals(tag)) {
          // layout_card_image_title_subtitle is bound by IconTitleCardBindingImpl. The
          // neighbouring card layouts at 296, 298 and 299 each use a different class, so editing
          // one card case leaves the others unchanged.
          return new IconTitleCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_image_title_subtitle is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/layout_card_title_action_0".equals(tag)) {
          return new ActionImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_title_action is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/layout_card_title_subtitle_action_0".equals(tag)) {
          return new LayoutTitleSubtitleActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_title_subtitle_action is invalid. Received: " + tag);
      }
      case  300: {
        if ("layout/layout_credit_card_header_0".equals(tag)) {
          // layout_credit_card_header, the last id in the block, is bound by
          // PaymentMethodsBinding. An id of 301 or above is not handled here and yields null.
          return new PaymentMethodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_credit_card_header is invalid. Received: " + tag);
      }
    }
    // Null is returned only for ids with no case in this block. It means "not handled here", which
    // is different from the IllegalArgumentException for a known id with a wrong tag.
    return null;
  }

  /**
   * Mapper from layout numbers and view tags to ViewDataBinding instances. The class keeps no state,
   * so each successful lookup builds a fresh binding for the given view and component.
   */
  /**
   * Maps a numbered layout to its binding class for numbers 301 to 350 only. It returns a new
   * binding when the number and the view's tag agree, throws when the number is known but the tag
   * is not the expected one, and returns null when the number is outside this range. Callers can
   * therefore tell an unknown layout (null) apart from a view whose tag does not match its layout
   * (exception).
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Each number selects exactly one accepted tag and one binding class. The numbers run without
    // gaps from 301 to 350, fifty entries in this block. A given number must keep pointing at the
    // same layout, since the tag check is the only guard that the view really came from it.
    switch(localizedLayoutId) {
      // Each case is wrapped in its own braces and ends in a return or a throw. No case can fall
      // through into the next one, and the order of the cases has no effect on the result.
      case  301: {
        // The tag must equal exactly "layout/" + layout name + "_0". A view carrying the same
        // layout name with any other suffix is rejected, not matched loosely. The literal is the
        // receiver of equals, so a null tag is simply unequal and leads to the exception below,
        // never to a NullPointerException.
        if ("layout/layout_detail_with_title_card_and_action_0".equals(tag)) {
          // Every binding here is built with the same two arguments, the DataBindingComponent
          // passed in and the root view. The tag is used only for the check and is not handed on
          // to the binding.
          return new CardTimerBinding(component, view);
        }
        // The message repeats the layout name without the "layout/" prefix and "_0" suffix, and
        // appends the tag actually received. A null tag prints as "Received: null". Keep the name
        // here in step with the literal above when editing a case.
        throw new IllegalArgumentException("The tag for layout_detail_with_title_card_and_action is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/layout_emporium_header_and_search_0".equals(tag)) {
          return new EmporiumCatalogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_emporium_header_and_search is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/layout_emporium_header_order_0".equals(tag)) {
          return new EmporiumHeaderOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_emporium_header_order is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/layout_form_edit_text_0".equals(tag)) {
          return new LayoutFormEditTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_form_edit_text is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/layout_fragment_toolbar_0".equals(tag)) {
          return new FragmentToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_toolbar is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/layout_generic_description_0".equals(tag)) {
          // Binding class names do not follow the layout names. Here layout_generic_description
          // produces ScrollableToolbarBinding, and the next case produces ProductBannerBinding for
          // layout_generic_detail. When changing an entry, go by the tag string in the case, not
          // by a guess from the class name.
          return new ScrollableToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_generic_description is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/layout_generic_detail_0".equals(tag)) {
          return new ProductBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_generic_detail is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/layout_grey_card_reward_info_0".equals(tag)) {
          return new RewardInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_grey_card_reward_info is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/layout_home_user_location_header_0".equals(tag)) {
          return new StationLocationHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_user_location_header is invalid. Received: " + tag);
      }
      case  310: {
        // The "_help" and "_smartcharge" header layouts share a prefix with the entry above but
        // are distinct numbers with distinct binding classes. A prefix match is never enough; only
        // the full tag is accepted.
        if ("layout/layout_home_user_location_header_help_0".equals(tag)) {
          return new StationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_user_location_header_help is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/layout_home_user_location_header_smartcharge_0".equals(tag)) {
          return new LocationHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_user_location_header_smartcharge is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/layout_icon_label_action_0".equals(tag)) {
          return new IconLabelActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_icon_label_action is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/layout_image_card_detail_view_0".equals(tag)) {
          return new LayoutImageCardDetailViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_card_detail_view is invalid. Received: " + tag);
      }
      case  314: {
        if ("layout/layout_info_box_with_close_action_0".equals(tag)) {
          return new HeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_info_box_with_close_action is invalid. Received: " + tag);
      }
      case  315: {
        if ("layout/layout_landing_result_0".equals(tag)) {
          return new DialogLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_landing_result is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/layout_loyalty_banner_accumulate_points_0".equals(tag)) {
          return new LayoutLoyaltyBannerAccumulatePointsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loyalty_banner_accumulate_points is invalid. Received: " + tag);
      }
      case  317: {
        if ("layout/layout_parking_zone_0".equals(tag)) {
          return new LayoutParkingZoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_parking_zone is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/layout_payment_stamp_header_0".equals(tag)) {
          return new LayoutPaymentStampHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_stamp_header is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/layout_pointed_label_0".equals(tag)) {
          return new PointedImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pointed_label is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/layout_solrabex_pin_bottom_0".equals(tag)) {
          return new LayoutSolrabexFlipperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_solrabex_pin_bottom is invalid. Received: " + tag);
      }
      case  321: {
        if ("layout/layout_product_search_0".equals(tag)) {
          return new ProductSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_search is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/layout_progress_0".equals(tag)) {
          return new LayoutProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_progress is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/layout_progress_step_view_0".equals(tag)) {
          return new LayoutProgressStepViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_progress_step_view is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/layout_recycler_footer_0".equals(tag)) {
          return new SingleTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recycler_footer is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/layout_recycler_header_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recycler_header is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/layout_refuel_amount_0".equals(tag)) {
          return new RefuelAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_refuel_amount is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/layout_refuel_info_0".equals(tag)) {
          return new LayoutRefuelInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_refuel_info is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/layout_registration_success_page_0".equals(tag)) {
          return new SuccessScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_registration_success_page is invalid. Received: " + tag);
      }
      case  329: {
        if ("layout/layout_rounded_search_bar_0".equals(tag)) {
          return new LayoutRoundedSearchBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rounded_search_bar is invalid. Received: " + tag);
      }
      case  330: {
        if ("layout/layout_search_address_0".equals(tag)) {
          return new SearchAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_address is invalid. Received: " + tag);
      }
      case  331: {
        if ("layout/layout_service_pay_deadline_0".equals(tag)) {
          return new LayoutServicePayDeadlineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_service_pay_deadline is invalid. Received: " + tag);
      }
      case  332: {
        if ("layout/layout_small_title_and_text_0".equals(tag)) {
          return new TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_small_title_and_text is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/layout_sp_migration_ce_0".equals(tag)) {
          return new LayoutCardDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sp_migration_ce is invalid. Received: " + tag);
      }
      case  334: {
        if ("layout/layout_success_page_0".equals(tag)) {
          return new SuccessMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_success_page is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/layout_tab_button_0".equals(tag)) {
          return new TabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_button is invalid. Received: " + tag);
      }
      case  336: {
        if ("layout/layout_terms_of_services_check_v2_0".equals(tag)) {
          return new TermsOfServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_terms_of_services_check_v2 is invalid. Received: " + tag);
      }
      case  337: {
        if ("layout/layout_time_hours_0".equals(tag)) {
          return new TelepassTimetablesDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_time_hours is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/layout_timetables_detail_container_0".equals(tag)) {
          return new TimetablesDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_timetables_detail_container is invalid. Received: " + tag);
      }
      case  339: {
        if ("layout/layout_transaction_detail_0".equals(tag)) {
          return new LayoutTransactionDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transaction_detail is invalid. Received: " + tag);
      }
      case  340: {
        if ("layout/list_item_add_vehicle_layout_0".equals(tag)) {
          return new ListItemAddVehicleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_add_vehicle_layout is invalid. Received: " + tag);
      }
      case  341: {
        if ("layout/list_item_address_prediction_0".equals(tag)) {
          return new ListItemAddressPredictionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_address_prediction is invalid. Received: " + tag);
      }
      case  342: {
        // The plain and "_v2" address prediction layouts are separate entries with their own
        // numbers and binding classes. A tag for one is never accepted under the other's number.
        if ("layout/list_item_address_prediction_v2_0".equals(tag)) {
          return new ListItemAddressPredictionV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_address_prediction_v2 is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/list_item_all_other_services_0".equals(tag)) {
          return new ListItemAllOtherServicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_all_other_services is invalid. Received: " + tag);
      }
      case  344: {
        if ("layout/list_item_alt_menu_category_0".equals(tag)) {
          return new ListItemAltMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_alt_menu_category is invalid. Received: " + tag);
      }
      case  345: {
        if ("layout/list_item_alt_menu_product_0".equals(tag)) {
          return new AltMenuProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_alt_menu_product is invalid. Received: " + tag);
      }
      case  346: {
        if ("layout/list_item_available_services_0".equals(tag)) {
          return new ListItemAvailableServicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_available_services is invalid. Received: " + tag);
      }
      case  347: {
        if ("layout/list_item_avatar_0".equals(tag)) {
          return new ListItemAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_avatar is invalid. Received: " + tag);
      }
      case  348: {
        if ("layout/list_item_burn_award_0".equals(tag)) {
          return new BurnAwardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_burn_award is invalid. Received: " + tag);
      }
      case  349: {
        if ("layout/list_item_car_0".equals(tag)) {
          return new CarListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_car is invalid. Received: " + tag);
      }
      case  350: {
        if ("layout/list_item_car_plate_0".equals(tag)) {
          return new ListItemCarPlateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_car_plate is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId is not one of 301 to 350. Every case above either
    // returns or throws, so a known number never ends up here. Adding a case means adding it
    // inside the switch; a number left out silently yields null instead of an error.
    return null;
  }

  /**
   * Maps a layout id to the binding class for that layout. Each case ties together one id, one exact
   * tag string and one binding class, and the three must change together. The class name often does
   * not follow the layout name, so it cannot be worked out from the layout name.
   */
  /**
   * Creates the binding for a layout id in the range 351 to 400 after checking the view's tag;
   * returns null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through into the next.
    // Only an id with no case here reaches the final return. Each id from 351 to 400 has exactly
    // one case, 50 in all, so an id added to this range without a case would come back as null
    // without any error.
    switch(internalId) {
      case  351: {
        // The literal is the receiver of equals, so a null tag makes the test false and ends in
        // the IllegalArgumentException below rather than a NullPointerException. The whole string
        // is compared, so both the "layout/" prefix and the "_0" suffix must match exactly. A tag
        // with any other prefix or suffix is rejected even when the layout name inside it is the
        // same.
        if ("layout/list_item_card_image_0".equals(tag)) {
          // A new binding object is built on the given view and component on every call; this
          // method keeps no earlier instance to hand back.
          return new CardImageItemBindingImpl(component, view);
        }
        // A mismatched tag fails at once instead of building a binding for a view from some other
        // layout. The message includes the received tag, so it shows which layout was actually
        // passed in, or "null" if the view had no tag.
        throw new IllegalArgumentException("The tag for list_item_card_image is invalid. Received: " + tag);
      }
      case  352: {
        if ("layout/list_item_card_image_title_0".equals(tag)) {
          return new ListItemImageTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_card_image_title is invalid. Received: " + tag);
      }
      case  353: {
        if ("layout/list_item_card_migration_0".equals(tag)) {
          return new ListItemCardMigrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_card_migration is invalid. Received: " + tag);
      }
      case  354: {
        if ("layout/list_item_card_service_icon_text_0".equals(tag)) {
          return new ListItemCardServiceIconTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_card_service_icon_text is invalid. Received: " + tag);
      }
      case  355: {
        if ("layout/list_item_card_single_alt_label_0".equals(tag)) {
          // The names look alike but do not line up. list_item_card_single_alt_label is bound by
          // ListItemCardSingleLabelBinding, while list_item_card_single_label (id 356) is bound by
          // SingleLabelCardBinding. Choose the class by tag, not by name.
          return new ListItemCardSingleLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_card_single_alt_label is invalid. Received: " + tag);
      }
      case  356: {
        if ("layout/list_item_card_single_label_0".equals(tag)) {
          return new SingleLabelCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_card_single_label is invalid. Received: " + tag);
      }
      case  357: {
        if ("layout/list_item_card_title_subtitle_0".equals(tag)) {
          return new ListItemSubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_card_title_subtitle is invalid. Received: " + tag);
      }
      case  358: {
        if ("layout/list_item_checkbox_filter_0".equals(tag)) {
          return new CheckboxFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_checkbox_filter is invalid. Received: " + tag);
      }
      case  359: {
        if ("layout/list_item_checkbox_filter_revert_0".equals(tag)) {
          return new ListItemCheckboxFilterRevertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_checkbox_filter_revert is invalid. Received: " + tag);
      }
      case  360: {
        if ("layout/list_item_checkbox_label_0".equals(tag)) {
          return new ListItemCheckboxLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_checkbox_label is invalid. Received: " + tag);
      }
      case  361: {
        if ("layout/list_item_current_activities_0".equals(tag)) {
          return new CurrentActivitiesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_current_activities is invalid. Received: " + tag);
      }
      case  362: {
        if ("layout/list_item_custom_stepper_0".equals(tag)) {
          return new CustomStepperItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_custom_stepper is invalid. Received: " + tag);
      }
      case  363: {
        if ("layout/list_item_device_0".equals(tag)) {
          return new ListItemDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_device is invalid. Received: " + tag);
      }
      case  364: {
        if ("layout/list_item_divider_0".equals(tag)) {
          // The divider layout is bound by SingleViewBindingImpl, whose name does not mention the
          // layout.
          return new SingleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_divider is invalid. Received: " + tag);
      }
      case  365: {
        if ("layout/list_item_document_history_0".equals(tag)) {
          // list_item_document_history is bound here, while DocumentHistoryItemBinding belongs to
          // list_item_left_title_and_divider (id 395). Do not swap them because of their names.
          return new ListItemDocumentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_document_history is invalid. Received: " + tag);
      }
      case  366: {
        if ("layout/list_item_earn_partner_0".equals(tag)) {
          return new ListItemEarnPartnerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_earn_partner is invalid. Received: " + tag);
      }
      case  367: {
        if ("layout/list_item_emporium_cart_product_0".equals(tag)) {
          return new ListItemEmporiumCartProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_emporium_cart_product is invalid. Received: " + tag);
      }
      case  368: {
        if ("layout/list_item_emporium_cart_section_0".equals(tag)) {
          return new ListItemEmporiumCartSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_emporium_cart_section is invalid. Received: " + tag);
      }
      case  369: {
        if ("layout/list_item_emporium_category_0".equals(tag)) {
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_emporium_category is invalid. Received: " + tag);
      }
      case  370: {
        if ("layout/list_item_emporium_product_0".equals(tag)) {
          return new EmporiumProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_emporium_product is invalid. Received: " + tag);
      }
      case  371: {
        if ("layout/list_item_eni_live_play_promo_0".equals(tag)) {
          // PlayPromoItemBinding serves only this tag, and PlayPromoItemBindingImpl serves only
          // list_item_instant_win_promo (id 390). They are separate classes returned for separate
          // layouts, so they are not interchangeable here.
          return new PlayPromoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_eni_live_play_promo is invalid. Received: " + tag);
      }
      case  372: {
        if ("layout/list_item_eni_parking_lot_0".equals(tag)) {
          return new ListItemEniParkingLotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_eni_parking_lot is invalid. Received: " + tag);
      }
      case  373: {
        if ("layout/list_item_eni_parking_subscription_0".equals(tag)) {
          return new ListItemEniParkingSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_eni_parking_subscription is invalid. Received: " + tag);
      }
      case  374: {
        if ("layout/list_item_eni_parking_subscription_type_0".equals(tag)) {
          return new ParkingSubscriptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_eni_parking_subscription_type is invalid. Received: " + tag);
      }
      case  375: {
        if ("layout/list_item_eni_station_list_0".equals(tag)) {
          return new StationListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_eni_station_list is invalid. Received: " + tag);
      }
      case  376: {
        if ("layout/list_item_enicharge_home_evse_0".equals(tag)) {
          return new ListItemEnichargeHomeEvseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_enicharge_home_evse is invalid. Received: " + tag);
      }
      case  377: {
        if ("layout/list_item_enicharge_pricing_table_0".equals(tag)) {
          return new PricingTableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_enicharge_pricing_table is invalid. Received: " + tag);
      }
      case  378: {
        if ("layout/list_item_fake_dropdown_0".equals(tag)) {
          // list_item_fake_dropdown is bound by ItemEditTextBinding; the class name gives no hint
          // of this layout.
          return new ItemEditTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_fake_dropdown is invalid. Received: " + tag);
      }
      case  379: {
        if ("layout/list_item_filter_calendar_0".equals(tag)) {
          return new ListItemFilterCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filter_calendar is invalid. Received: " + tag);
      }
      case  380: {
        if ("layout/list_item_header_time_slot_0".equals(tag)) {
          return new ListItemHeaderTimeSlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_header_time_slot is invalid. Received: " + tag);
      }
      case  381: {
        if ("layout/list_item_history_section_header_0".equals(tag)) {
          return new ListItemHistorySectionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_history_section_header is invalid. Received: " + tag);
      }
      case  382: {
        if ("layout/list_item_icon_checkbox_filter_revert_0".equals(tag)) {
          return new IconCheckboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_icon_checkbox_filter_revert is invalid. Received: " + tag);
      }
      case  383: {
        if ("layout/list_item_icon_text_checkbox_0".equals(tag)) {
          return new IconTextCheckboxItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_icon_text_checkbox is invalid. Received: " + tag);
      }
      case  384: {
        if ("layout/list_item_icon_text_refactor_0".equals(tag)) {
          return new IconTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_icon_text_refactor is invalid. Received: " + tag);
      }
      case  385: {
        if ("layout/list_item_icon_text_section_header_0".equals(tag)) {
          return new ListItemIconTextSectionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_icon_text_section_header is invalid. Received: " + tag);
      }
      case  386: {
        if ("layout/list_item_icon_text_vertical_0".equals(tag)) {
          return new ListItemIconTextVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_icon_text_vertical is invalid. Received: " + tag);
      }
      case  387: {
        if ("layout/list_item_image_and_text_0".equals(tag)) {
          return new ListItemImageAndTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_image_and_text is invalid. Received: " + tag);
      }
      case  388: {
        if ("layout/list_item_inline_label_text_0".equals(tag)) {
          return new LabelTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_inline_label_text is invalid. Received: " + tag);
      }
      case  389: {
        if ("layout/list_item_instant_win_main_play_0".equals(tag)) {
          // list_item_instant_win_main_play is bound by ItemCardBinding. The class name does not
          // reflect the layout name, so keep this pairing as it is when editing nearby cases.
          return new ItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_instant_win_main_play is invalid. Received: " + tag);
      }
      case  390: {
        if ("layout/list_item_instant_win_promo_0".equals(tag)) {
          return new PlayPromoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_instant_win_promo is invalid. Received: " + tag);
      }
      case  391: {
        if ("layout/list_item_label_divider_0".equals(tag)) {
          return new ListItemLabelDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_label_divider is invalid. Received: " + tag);
      }
      case  392: {
        if ("layout/list_item_label_text_0".equals(tag)) {
          return new ListItemLabelTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_label_text is invalid. Received: " + tag);
      }
      case  393: {
        if ("layout/list_item_label_time_slot_0".equals(tag)) {
          return new ListItemLabelTimeSlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_label_time_slot is invalid. Received: " + tag);
      }
      case  394: {
        if ("layout/list_item_label_value_horizontal_0".equals(tag)) {
          return new LabelValueItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_label_value_horizontal is invalid. Received: " + tag);
      }
      case  395: {
        if ("layout/list_item_left_title_and_divider_0".equals(tag)) {
          // list_item_left_title_and_divider is bound by DocumentHistoryItemBinding, not by a
          // class named after the layout. The layout named document history uses a different class
          // (id 365).
          return new DocumentHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_left_title_and_divider is invalid. Received: " + tag);
      }
      case  396: {
        if ("layout/list_item_loyalty_0".equals(tag)) {
          return new ListItemLoyaltyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_loyalty is invalid. Received: " + tag);
      }
      case  397: {
        if ("layout/list_item_loyalty_dialog_0".equals(tag)) {
          return new LoyaltyDialogItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_loyalty_dialog is invalid. Received: " + tag);
      }
      case  398: {
        if ("layout/list_item_loyalty_grid_main_0".equals(tag)) {
          return new ListItemLoyaltyGridMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_loyalty_grid_main is invalid. Received: " + tag);
      }
      case  399: {
        if ("layout/list_item_loyalty_history_0".equals(tag)) {
          return new LoyaltyHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_loyalty_history is invalid. Received: " + tag);
      }
      case  400: {
        if ("layout/list_item_loyalty_main_0".equals(tag)) {
          return new ListItemLoyaltyMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_loyalty_main is invalid. Received: " + tag);
      }
    }
    // An id outside 351 to 400 gets null rather than an exception, and its tag is never looked at.
    // A caller therefore has to treat null as "no binding from this method" and not as a failed
    // tag check, which always throws instead.
    return null;
  }


    /**
     * Keys are global layout resource ids, and values are local ids from 1 to 452. A local id
     * picks both the helper block and the case inside that helper.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(452);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_add_promo_code, LAYOUT_ACTIVITYADDPROMOCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_add_voucher_choose, LAYOUT_ACTIVITYADDVOUCHERCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_add_voucher_or_bce, LAYOUT_ACTIVITYADDVOUCHERORBCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_alt_base, LAYOUT_ACTIVITYALTBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_alt_cart, LAYOUT_ACTIVITYALTCART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_alt_home, LAYOUT_ACTIVITYALTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_alt_menu, LAYOUT_ACTIVITYALTMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_alt_order_status, LAYOUT_ACTIVITYALTORDERSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_alt_product_detail, LAYOUT_ACTIVITYALTPRODUCTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_alt_search_product, LAYOUT_ACTIVITYALTSEARCHPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_alt_station_detail, LAYOUT_ACTIVITYALTSTATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_ce_migration_webview_activity, LAYOUT_ACTIVITYCEMIGRATIONWEBVIEWACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_ce_success, LAYOUT_ACTIVITYCESUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_choose_station_from_list, LAYOUT_ACTIVITYCHOOSESTATIONFROMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_create_eni_parking_subscription_success, LAYOUT_ACTIVITYCREATEENIPARKINGSUBSCRIPTIONSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_documents_and_privacy_main, LAYOUT_ACTIVITYDOCUMENTSANDPRIVACYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_documents_legal_main, LAYOUT_ACTIVITYDOCUMENTSLEGALMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_electric_transaction_pending, LAYOUT_ACTIVITYELECTRICTRANSACTIONPENDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_emporium_base, LAYOUT_ACTIVITYEMPORIUMBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_emporium_cart, LAYOUT_ACTIVITYEMPORIUMCART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_emporium_catalog, LAYOUT_ACTIVITYEMPORIUMCATALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_emporium_order_status, LAYOUT_ACTIVITYEMPORIUMORDERSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_emporium_product_detail, LAYOUT_ACTIVITYEMPORIUMPRODUCTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_emporium_product_ingredients, LAYOUT_ACTIVITYEMPORIUMPRODUCTINGREDIENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_emporium_product_nutritional_info, LAYOUT_ACTIVITYEMPORIUMPRODUCTNUTRITIONALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_emporium_pv_detail, LAYOUT_ACTIVITYEMPORIUMPVDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_emporium_search_product_list, LAYOUT_ACTIVITYEMPORIUMSEARCHPRODUCTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_emporium_subcategory_product_list, LAYOUT_ACTIVITYEMPORIUMSUBCATEGORYPRODUCTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_eni_charge_select_plug, LAYOUT_ACTIVITYENICHARGESELECTPLUG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_eni_charge_tariff_detail, LAYOUT_ACTIVITYENICHARGETARIFFDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_eni_live_fidelity, LAYOUT_ACTIVITYENILIVEFIDELITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_eni_live_fidelity_3xte, LAYOUT_ACTIVITYENILIVEFIDELITY3XTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_eni_live_play, LAYOUT_ACTIVITYENILIVEPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_eni_live_play_consolation_prize, LAYOUT_ACTIVITYENILIVEPLAYCONSOLATIONPRIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_eni_live_play_lottery_success, LAYOUT_ACTIVITYENILIVEPLAYLOTTERYSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_eni_live_play_prize_detail, LAYOUT_ACTIVITYENILIVEPLAYPRIZEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_eni_parking_cancel_subscription_success, LAYOUT_ACTIVITYENIPARKINGCANCELSUBSCRIPTIONSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_eni_parking_reservation, LAYOUT_ACTIVITYENIPARKINGRESERVATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_eni_parking_subscription_conditions, LAYOUT_ACTIVITYENIPARKINGSUBSCRIPTIONCONDITIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_eni_parking_subscription_detail, LAYOUT_ACTIVITYENIPARKINGSUBSCRIPTIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_eni_parking_subscription_order, LAYOUT_ACTIVITYENIPARKINGSUBSCRIPTIONORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_eni_parking_subscriptions_list, LAYOUT_ACTIVITYENIPARKINGSUBSCRIPTIONSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_eni_parking_tariff_detail, LAYOUT_ACTIVITYENIPARKINGTARIFFDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_eni_parking_unsubscribe, LAYOUT_ACTIVITYENIPARKINGUNSUBSCRIBE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_eni_station_detail, LAYOUT_ACTIVITYENISTATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_enjoy_login, LAYOUT_ACTIVITYENJOYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_enter_unique_code_success, LAYOUT_ACTIVITYENTERUNIQUECODESUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_garage_section, LAYOUT_ACTIVITYGARAGESECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_gigya_social_login, LAYOUT_ACTIVITYGIGYASOCIALLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_history_list, LAYOUT_ACTIVITYHISTORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_home_emporium, LAYOUT_ACTIVITYHOMEEMPORIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_home_eni_parking, LAYOUT_ACTIVITYHOMEENIPARKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_home_enipay, LAYOUT_ACTIVITYHOMEENIPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_home_garage, LAYOUT_ACTIVITYHOMEGARAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_home_loyalty, LAYOUT_ACTIVITYHOMELOYALTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_home_main, LAYOUT_ACTIVITYHOMEMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_home_map, LAYOUT_ACTIVITYHOMEMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_home_pagopa, LAYOUT_ACTIVITYHOMEPAGOPA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_home_parking, LAYOUT_ACTIVITYHOMEPARKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_home_smartcharge, LAYOUT_ACTIVITYHOMESMARTCHARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_home_telepass, LAYOUT_ACTIVITYHOMETELEPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_huawei_home_map, LAYOUT_ACTIVITYHUAWEIHOMEMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_huawei_map_list, LAYOUT_ACTIVITYHUAWEIMAPLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_lock_multicard_success, LAYOUT_ACTIVITYLOCKMULTICARDSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_loyalty_acitvity_info, LAYOUT_ACTIVITYLOYALTYACITVITYINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_loyalty_all_tiers, LAYOUT_ACTIVITYLOYALTYALLTIERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_loyalty_booster_list, LAYOUT_ACTIVITYLOYALTYBOOSTERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_loyalty_cashback_request, LAYOUT_ACTIVITYLOYALTYCASHBACKREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_loyalty_instant_win_main, LAYOUT_ACTIVITYLOYALTYINSTANTWINMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_loyalty_instant_win_prizes, LAYOUT_ACTIVITYLOYALTYINSTANTWINPRIZES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_loyalty_mgm_detail, LAYOUT_ACTIVITYLOYALTYMGMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_loyalty_mgm_points_detail, LAYOUT_ACTIVITYLOYALTYMGMPOINTSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_loyalty_reward_checkout, LAYOUT_ACTIVITYLOYALTYREWARDCHECKOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_loyalty_reward_checkout_main, LAYOUT_ACTIVITYLOYALTYREWARDCHECKOUTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_loyalty_reward_order_confirmed, LAYOUT_ACTIVITYLOYALTYREWARDORDERCONFIRMED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_loyalty_reward_order_status, LAYOUT_ACTIVITYLOYALTYREWARDORDERSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_loyalty_reward_point_detail, LAYOUT_ACTIVITYLOYALTYREWARDPOINTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_loyalty_reward_receiver_data_selection, LAYOUT_ACTIVITYLOYALTYREWARDRECEIVERDATASELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_loyalty_reward_shipping_address, LAYOUT_ACTIVITYLOYALTYREWARDSHIPPINGADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_loyalty_rewards_catalog, LAYOUT_ACTIVITYLOYALTYREWARDSCATALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_loyalty_storico, LAYOUT_ACTIVITYLOYALTYSTORICO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_loyalty_tutorial, LAYOUT_ACTIVITYLOYALTYTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_map_list, LAYOUT_ACTIVITYMAPLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_multicard_card_detail, LAYOUT_ACTIVITYMULTICARDCARDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_multicard_card_detail_v2, LAYOUT_ACTIVITYMULTICARDCARDDETAILV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_multicard_card_list, LAYOUT_ACTIVITYMULTICARDCARDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_multicard_entry_point, LAYOUT_ACTIVITYMULTICARDENTRYPOINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_multicard_lock_attachment, LAYOUT_ACTIVITYMULTICARDLOCKATTACHMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_multicard_lock_attachment_success, LAYOUT_ACTIVITYMULTICARDLOCKATTACHMENTSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_multicard_lock_card, LAYOUT_ACTIVITYMULTICARDLOCKCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_multicard_locked_card_list, LAYOUT_ACTIVITYMULTICARDLOCKEDCARDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_multicard_locking_attachment, LAYOUT_ACTIVITYMULTICARDLOCKINGATTACHMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_multicard_personal_info, LAYOUT_ACTIVITYMULTICARDPERSONALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_multicard_section_main, LAYOUT_ACTIVITYMULTICARDSECTIONMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_multicard_type_list, LAYOUT_ACTIVITYMULTICARDTYPELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_multiple_pending_payment, LAYOUT_ACTIVITYMULTIPLEPENDINGPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_multiple_services_select, LAYOUT_ACTIVITYMULTIPLESERVICESSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_notification_detail, LAYOUT_ACTIVITYNOTIFICATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_notifications_list, LAYOUT_ACTIVITYNOTIFICATIONSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_open_eni_parking, LAYOUT_ACTIVITYOPENENIPARKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_other_services_home, LAYOUT_ACTIVITYOTHERSERVICESHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_pagopa_bollo_select_vehicle, LAYOUT_ACTIVITYPAGOPABOLLOSELECTVEHICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_pagopa_summary, LAYOUT_ACTIVITYPAGOPASUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_partner_benefits, LAYOUT_ACTIVITYPARTNERBENEFITS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_payment_method_succesfull_added, LAYOUT_ACTIVITYPAYMENTMETHODSUCCESFULLADDED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_payment_result, LAYOUT_ACTIVITYPAYMENTRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_privacy_main, LAYOUT_ACTIVITYPRIVACYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_profile_paginator, LAYOUT_ACTIVITYPROFILEPAGINATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_promo, LAYOUT_ACTIVITYPROMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_promo_cafe, LAYOUT_ACTIVITYPROMOCAFE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_promo_plenitude, LAYOUT_ACTIVITYPROMOPLENITUDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_qrcode, LAYOUT_ACTIVITYQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_registration_loyalty_step, LAYOUT_ACTIVITYREGISTRATIONLOYALTYSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_registration_multicard, LAYOUT_ACTIVITYREGISTRATIONMULTICARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_search_emporium_product, LAYOUT_ACTIVITYSEARCHEMPORIUMPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_search_poi, LAYOUT_ACTIVITYSEARCHPOI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_select_add_billing, LAYOUT_ACTIVITYSELECTADDBILLING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_select_eni_parking_subscription, LAYOUT_ACTIVITYSELECTENIPARKINGSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_service_intermediary, LAYOUT_ACTIVITYSERVICEINTERMEDIARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_single_customer_login, LAYOUT_ACTIVITYSINGLECUSTOMERLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_smartcharge_refueling, LAYOUT_ACTIVITYSMARTCHARGEREFUELING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_telepass_confirm_reservation, LAYOUT_ACTIVITYTELEPASSCONFIRMRESERVATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_telepass_detail, LAYOUT_ACTIVITYTELEPASSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_terms_history, LAYOUT_ACTIVITYTERMSHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_transaction_choose_product_voucher, LAYOUT_ACTIVITYTRANSACTIONCHOOSEPRODUCTVOUCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_transaction_confirm, LAYOUT_ACTIVITYTRANSACTIONCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_transaction_confirm_payment, LAYOUT_ACTIVITYTRANSACTIONCONFIRMPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_transaction_finish, LAYOUT_ACTIVITYTRANSACTIONFINISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_transaction_history_detail, LAYOUT_ACTIVITYTRANSACTIONHISTORYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_transaction_pending, LAYOUT_ACTIVITYTRANSACTIONPENDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_transaction_pin, LAYOUT_ACTIVITYTRANSACTIONPIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_transaction_recap, LAYOUT_ACTIVITYTRANSACTIONRECAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_tutorial_intro, LAYOUT_ACTIVITYTUTORIALINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_tutorial_tour, LAYOUT_ACTIVITYTUTORIALTOUR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_user_registration_migration_account_created, LAYOUT_ACTIVITYUSERREGISTRATIONMIGRATIONACCOUNTCREATED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_vehicle_detail, LAYOUT_ACTIVITYVEHICLEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_voucher_list, LAYOUT_ACTIVITYVOUCHERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_web_content, LAYOUT_ACTIVITYWEBCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.activity_what_voucher_type, LAYOUT_ACTIVITYWHATVOUCHERTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.bottom_sheet_block_multicard_layout, LAYOUT_BOTTOMSHEETBLOCKMULTICARDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.bottom_sheet_dialog_3_options, LAYOUT_BOTTOMSHEETDIALOG3OPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.bottom_sheet_upload_options, LAYOUT_BOTTOMSHEETUPLOADOPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.bottom_sheet_upload_preview, LAYOUT_BOTTOMSHEETUPLOADPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.custom_fragment_toolbar, LAYOUT_CUSTOMFRAGMENTTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_add_edit_vehicle, LAYOUT_DIALOGADDEDITVEHICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_animation, LAYOUT_DIALOGANIMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_avatar_choice, LAYOUT_DIALOGAVATARCHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_burn_filter, LAYOUT_DIALOGBURNFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_copy_other_payment_methods_result, LAYOUT_DIALOGCOPYOTHERPAYMENTMETHODSRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_dynamic_popup, LAYOUT_DIALOGDYNAMICPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_edit_profile_phone_number, LAYOUT_DIALOGEDITPROFILEPHONENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_filter_history, LAYOUT_DIALOGFILTERHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_filter_notifications, LAYOUT_DIALOGFILTERNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_filter_period, LAYOUT_DIALOGFILTERPERIOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_filter_poi, LAYOUT_DIALOGFILTERPOI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_generic_popup, LAYOUT_DIALOGGENERICPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_overlay_message, LAYOUT_DIALOGOVERLAYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_pending_payments_result, LAYOUT_DIALOGPENDINGPAYMENTSRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_post_paid_recap, LAYOUT_DIALOGPOSTPAIDRECAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_solrabex_message, LAYOUT_DIALOGPOSTEPAYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_resend_profile_phone_verification, LAYOUT_DIALOGRESENDPROFILEPHONEVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_scale_animation, LAYOUT_DIALOGSCALEANIMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_select_billing_profile, LAYOUT_DIALOGSELECTBILLINGPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_transaction_digit, LAYOUT_DIALOGTRANSACTIONDIGIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.dialog_voucher_digit, LAYOUT_DIALOGVOUCHERDIGIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_active_device_list, LAYOUT_FRAGMENTACTIVEDEVICELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_add_car, LAYOUT_FRAGMENTADDCAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_base_screenset, LAYOUT_FRAGMENTBASESCREENSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_cadhoc_info, LAYOUT_FRAGMENTCADHOCINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_ce_migration_web_content, LAYOUT_FRAGMENTCEMIGRATIONWEBCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_communications, LAYOUT_FRAGMENTCOMMUNICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_defaulting_customer, LAYOUT_FRAGMENTDEFAULTINGCUSTOMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_ds_epipoli_qrcode_scanner, LAYOUT_FRAGMENTDSEPIPOLIQRCODESCANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_earn_partner, LAYOUT_FRAGMENTEARNPARTNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_edit_profile_mail, LAYOUT_FRAGMENTEDITPROFILEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_eni_charge_cluster, LAYOUT_FRAGMENTENICHARGECLUSTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_eni_charge_evse_detail, LAYOUT_FRAGMENTENICHARGEEVSEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_eni_live_play_instant_win_result, LAYOUT_FRAGMENTENILIVEPLAYINSTANTWINRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_eni_live_play_istant_win_play, LAYOUT_FRAGMENTENILIVEPLAYISTANTWINPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_eni_live_play_prize_list, LAYOUT_FRAGMENTENILIVEPLAYPRIZELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_eni_live_play_promo_list, LAYOUT_FRAGMENTENILIVEPLAYPROMOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_eni_parking_selection, LAYOUT_FRAGMENTENIPARKINGSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_eni_parking_subscriptions_list, LAYOUT_FRAGMENTENIPARKINGSUBSCRIPTIONSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_enicharge_home, LAYOUT_FRAGMENTENICHARGEHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_enter_unique_code, LAYOUT_FRAGMENTENTERUNIQUECODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_epipoli_qrcode_scanner, LAYOUT_FRAGMENTEPIPOLIQRCODESCANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_error, LAYOUT_FRAGMENTERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_history_list, LAYOUT_FRAGMENTHISTORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_home_eni_parking, LAYOUT_FRAGMENTHOMEENIPARKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_home_eni_parking_error, LAYOUT_FRAGMENTHOMEENIPARKINGERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_home_eni_parking_lot_list, LAYOUT_FRAGMENTHOMEENIPARKINGLOTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_home_main, LAYOUT_FRAGMENTHOMEMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_home_no_position, LAYOUT_FRAGMENTHOMENOPOSITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_home_parking_error, LAYOUT_FRAGMENTHOMEPARKINGERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_home_parking_zone, LAYOUT_FRAGMENTHOMEPARKINGZONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_home_source_list, LAYOUT_FRAGMENTHOMESOURCELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_loyalty_code, LAYOUT_FRAGMENTLOYALTYCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_loyalty_error, LAYOUT_FRAGMENTLOYALTYERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_loyalty_history, LAYOUT_FRAGMENTLOYALTYHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_loyalty_intro, LAYOUT_FRAGMENTLOYALTYINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_loyalty_success, LAYOUT_FRAGMENTLOYALTYSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_multicard_authentication, LAYOUT_FRAGMENTMULTICARDAUTHENTICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_multicard_card_detail_info, LAYOUT_FRAGMENTMULTICARDCARDDETAILINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_multicard_card_detail_services, LAYOUT_FRAGMENTMULTICARDCARDDETAILSERVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_multicard_enrollment, LAYOUT_FRAGMENTMULTICARDENROLLMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_multicard_lock_attachment_preview, LAYOUT_FRAGMENTMULTICARDLOCKATTACHMENTPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_multicard_lock_attachment_source, LAYOUT_FRAGMENTMULTICARDLOCKATTACHMENTSOURCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_multicard_services, LAYOUT_FRAGMENTMULTICARDSERVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_multiple_geolocated_stations, LAYOUT_FRAGMENTMULTIPLEGEOLOCATEDSTATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_new_device, LAYOUT_FRAGMENTNEWDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_new_device_sms_not_received, LAYOUT_FRAGMENTNEWDEVICESMSNOTRECEIVED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_onboarding_first, LAYOUT_FRAGMENTONBOARDINGFIRST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_onboarding_second, LAYOUT_FRAGMENTONBOARDINGSECOND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_onboarding_third, LAYOUT_FRAGMENTONBOARDINGTHIRD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_pagopa_info, LAYOUT_FRAGMENTPAGOPAINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_pagopa_insert_data, LAYOUT_FRAGMENTPAGOPAINSERTDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_parking_zone_selection, LAYOUT_FRAGMENTPARKINGZONESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_payment_method_selection, LAYOUT_FRAGMENTPAYMENTMETHODSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_paypal_registration, LAYOUT_FRAGMENTPAYPALREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_profile_car_list, LAYOUT_FRAGMENTPROFILECARLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_profile_change_password, LAYOUT_FRAGMENTPROFILECHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_profile_contact, LAYOUT_FRAGMENTPROFILECONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_profile_contact_change_phone_number, LAYOUT_FRAGMENTPROFILECONTACTCHANGEPHONENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_profile_credit_card_list, LAYOUT_FRAGMENTPROFILECREDITCARDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_profile_credit_card_web, LAYOUT_FRAGMENTPROFILECREDITCARDWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_profile_loyalty_list, LAYOUT_FRAGMENTPROFILELOYALTYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_profile_multicard_detail, LAYOUT_FRAGMENTPROFILEMULTICARDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_profile_pin_recovery, LAYOUT_FRAGMENTPROFILEPINRECOVERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_profile_security, LAYOUT_FRAGMENTPROFILESECURITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_profile_user_data, LAYOUT_FRAGMENTPROFILEUSERDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_profile_voucher_add_code, LAYOUT_FRAGMENTPROFILEVOUCHERADDCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_profile_voucher_detail, LAYOUT_FRAGMENTPROFILEVOUCHERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_profile_voucher_list, LAYOUT_FRAGMENTPROFILEVOUCHERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_promo, LAYOUT_FRAGMENTPROMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_qrcode_scanner, LAYOUT_FRAGMENTQRCODESCANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_redemption, LAYOUT_FRAGMENTREDEMPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_single_customer_email_login, LAYOUT_FRAGMENTSINGLECUSTOMEREMAILLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_single_customer_migration, LAYOUT_FRAGMENTSINGLECUSTOMERMIGRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_single_customer_migration_multi_choose_account, LAYOUT_FRAGMENTSINGLECUSTOMERMIGRATIONMULTICHOOSEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_single_customer_password_login, LAYOUT_FRAGMENTSINGLECUSTOMERPASSWORDLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_single_customer_union_account_info, LAYOUT_FRAGMENTSINGLECUSTOMERUNIONACCOUNTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_smartcharge_insert_manual_code, LAYOUT_FRAGMENTSMARTCHARGEINSERTMANUALCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_smartcharge_qrcode_scanner, LAYOUT_FRAGMENTSMARTCHARGEQRCODESCANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_smartcharge_station_detail, LAYOUT_FRAGMENTSMARTCHARGESTATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_smartcharge_stations_list, LAYOUT_FRAGMENTSMARTCHARGESTATIONSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_sms_not_received, LAYOUT_FRAGMENTSMSNOTRECEIVED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_station_selection, LAYOUT_FRAGMENTSTATIONSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_sub_menu, LAYOUT_FRAGMENTSUBMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_transaction_change_payment_method, LAYOUT_FRAGMENTTRANSACTIONCHANGEPAYMENTMETHOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_transaction_confirm, LAYOUT_FRAGMENTTRANSACTIONCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_transaction_confirm_payment_header, LAYOUT_FRAGMENTTRANSACTIONCONFIRMPAYMENTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_transaction_detail, LAYOUT_FRAGMENTTRANSACTIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_transaction_error, LAYOUT_FRAGMENTTRANSACTIONERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_transaction_help, LAYOUT_FRAGMENTTRANSACTIONHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_transaction_history, LAYOUT_FRAGMENTTRANSACTIONHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_transaction_metano_info, LAYOUT_FRAGMENTTRANSACTIONMETANOINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_transaction_pin, LAYOUT_FRAGMENTTRANSACTIONPIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_transaction_polling_status, LAYOUT_FRAGMENTTRANSACTIONPOLLINGSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_transaction_receipt, LAYOUT_FRAGMENTTRANSACTIONRECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_transaction_source_list, LAYOUT_FRAGMENTTRANSACTIONSOURCELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_tutorial_tour_service_detail, LAYOUT_FRAGMENTTUTORIALTOURSERVICEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_update_privacy, LAYOUT_FRAGMENTUPDATEPRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_user_registration_billing, LAYOUT_FRAGMENTUSERREGISTRATIONBILLING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_user_registration_billing_v2, LAYOUT_FRAGMENTUSERREGISTRATIONBILLINGV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_user_registration_credential, LAYOUT_FRAGMENTUSERREGISTRATIONCREDENTIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_user_registration_credit_card_web, LAYOUT_FRAGMENTUSERREGISTRATIONCREDITCARDWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_user_registration_mail_confirm, LAYOUT_FRAGMENTUSERREGISTRATIONMAILCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_user_registration_mail_not_received, LAYOUT_FRAGMENTUSERREGISTRATIONMAILNOTRECEIVED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_user_registration_migration_address, LAYOUT_FRAGMENTUSERREGISTRATIONMIGRATIONADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_user_registration_migration_multi, LAYOUT_FRAGMENTUSERREGISTRATIONMIGRATIONMULTI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_user_registration_migration_multi_choose_account, LAYOUT_FRAGMENTUSERREGISTRATIONMIGRATIONMULTICHOOSEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_user_registration_migration_phone_number, LAYOUT_FRAGMENTUSERREGISTRATIONMIGRATIONPHONENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_user_registration_personal_data, LAYOUT_FRAGMENTUSERREGISTRATIONPERSONALDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_user_registration_pin, LAYOUT_FRAGMENTUSERREGISTRATIONPIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_user_registration_privacy, LAYOUT_FRAGMENTUSERREGISTRATIONPRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_user_registration_sms_confirm, LAYOUT_FRAGMENTUSERREGISTRATIONSMSCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.fragment_web_content, LAYOUT_FRAGMENTWEBCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.header_home_enipay, LAYOUT_HEADERHOMEENIPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.item_card_title_subtitle_and_options, LAYOUT_ITEMCARDTITLESUBTITLEANDOPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.item_list_simple_text_view, LAYOUT_ITEMLISTSIMPLETEXTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.item_pending_payment_result, LAYOUT_ITEMPENDINGPAYMENTRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.item_vertical_icon_title_subtitle, LAYOUT_ITEMVERTICALICONTITLESUBTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_address_search, LAYOUT_LAYOUTADDRESSSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_alt_header_order, LAYOUT_LAYOUTALTHEADERORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_banner_promo, LAYOUT_LAYOUTBANNERPROMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_bottom_navigation, LAYOUT_LAYOUTBOTTOMNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_bottom_sheet_search_address, LAYOUT_LAYOUTBOTTOMSHEETSEARCHADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_bottom_sheet_standard_search, LAYOUT_LAYOUTBOTTOMSHEETSTANDARDSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_card_image_text_cta, LAYOUT_LAYOUTCARDIMAGETEXTCTA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_card_image_title_subtitle, LAYOUT_LAYOUTCARDIMAGETITLESUBTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_card_title_action, LAYOUT_LAYOUTCARDTITLEACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_card_title_subtitle_action, LAYOUT_LAYOUTCARDTITLESUBTITLEACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_credit_card_header, LAYOUT_LAYOUTCREDITCARDHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_detail_with_title_card_and_action, LAYOUT_LAYOUTDETAILWITHTITLECARDANDACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_emporium_header_and_search, LAYOUT_LAYOUTEMPORIUMHEADERANDSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_emporium_header_order, LAYOUT_LAYOUTEMPORIUMHEADERORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_form_edit_text, LAYOUT_LAYOUTFORMEDITTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_fragment_toolbar, LAYOUT_LAYOUTFRAGMENTTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_generic_description, LAYOUT_LAYOUTGENERICDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_generic_detail, LAYOUT_LAYOUTGENERICDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_grey_card_reward_info, LAYOUT_LAYOUTGREYCARDREWARDINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_home_user_location_header, LAYOUT_LAYOUTHOMEUSERLOCATIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_home_user_location_header_help, LAYOUT_LAYOUTHOMEUSERLOCATIONHEADERHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_home_user_location_header_smartcharge, LAYOUT_LAYOUTHOMEUSERLOCATIONHEADERSMARTCHARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_icon_label_action, LAYOUT_LAYOUTICONLABELACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_image_card_detail_view, LAYOUT_LAYOUTIMAGECARDDETAILVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_info_box_with_close_action, LAYOUT_LAYOUTINFOBOXWITHCLOSEACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_landing_result, LAYOUT_LAYOUTLANDINGRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_loyalty_banner_accumulate_points, LAYOUT_LAYOUTLOYALTYBANNERACCUMULATEPOINTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_parking_zone, LAYOUT_LAYOUTPARKINGZONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_payment_stamp_header, LAYOUT_LAYOUTPAYMENTSTAMPHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_pointed_label, LAYOUT_LAYOUTPOINTEDLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_solrabex_pin_bottom, LAYOUT_LAYOUTSOLRABEXPINBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_product_search, LAYOUT_LAYOUTPRODUCTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_progress, LAYOUT_LAYOUTPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_progress_step_view, LAYOUT_LAYOUTPROGRESSSTEPVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_recycler_footer, LAYOUT_LAYOUTRECYCLERFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_recycler_header, LAYOUT_LAYOUTRECYCLERHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_refuel_amount, LAYOUT_LAYOUTREFUELAMOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_refuel_info, LAYOUT_LAYOUTREFUELINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_registration_success_page, LAYOUT_LAYOUTREGISTRATIONSUCCESSPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_rounded_search_bar, LAYOUT_LAYOUTROUNDEDSEARCHBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_search_address, LAYOUT_LAYOUTSEARCHADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_service_pay_deadline, LAYOUT_LAYOUTSERVICEPAYDEADLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_small_title_and_text, LAYOUT_LAYOUTSMALLTITLEANDTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_sp_migration_ce, LAYOUT_LAYOUTSPMIGRATIONCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_success_page, LAYOUT_LAYOUTSUCCESSPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_tab_button, LAYOUT_LAYOUTTABBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_terms_of_services_check_v2, LAYOUT_LAYOUTTERMSOFSERVICESCHECKV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_time_hours, LAYOUT_LAYOUTTIMEHOURS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_timetables_detail_container, LAYOUT_LAYOUTTIMETABLESDETAILCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.layout_transaction_detail, LAYOUT_LAYOUTTRANSACTIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_add_vehicle_layout, LAYOUT_LISTITEMADDVEHICLELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_address_prediction, LAYOUT_LISTITEMADDRESSPREDICTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_address_prediction_v2, LAYOUT_LISTITEMADDRESSPREDICTIONV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_all_other_services, LAYOUT_LISTITEMALLOTHERSERVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_alt_menu_category, LAYOUT_LISTITEMALTMENUCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_alt_menu_product, LAYOUT_LISTITEMALTMENUPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_available_services, LAYOUT_LISTITEMAVAILABLESERVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_avatar, LAYOUT_LISTITEMAVATAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_burn_award, LAYOUT_LISTITEMBURNAWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_car, LAYOUT_LISTITEMCAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_car_plate, LAYOUT_LISTITEMCARPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_card_image, LAYOUT_LISTITEMCARDIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_card_image_title, LAYOUT_LISTITEMCARDIMAGETITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_card_migration, LAYOUT_LISTITEMCARDMIGRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_card_service_icon_text, LAYOUT_LISTITEMCARDSERVICEICONTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_card_single_alt_label, LAYOUT_LISTITEMCARDSINGLEALTLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_card_single_label, LAYOUT_LISTITEMCARDSINGLELABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_card_title_subtitle, LAYOUT_LISTITEMCARDTITLESUBTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_checkbox_filter, LAYOUT_LISTITEMCHECKBOXFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_checkbox_filter_revert, LAYOUT_LISTITEMCHECKBOXFILTERREVERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_checkbox_label, LAYOUT_LISTITEMCHECKBOXLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_current_activities, LAYOUT_LISTITEMCURRENTACTIVITIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_custom_stepper, LAYOUT_LISTITEMCUSTOMSTEPPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_device, LAYOUT_LISTITEMDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_divider, LAYOUT_LISTITEMDIVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_document_history, LAYOUT_LISTITEMDOCUMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_earn_partner, LAYOUT_LISTITEMEARNPARTNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_emporium_cart_product, LAYOUT_LISTITEMEMPORIUMCARTPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_emporium_cart_section, LAYOUT_LISTITEMEMPORIUMCARTSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_emporium_category, LAYOUT_LISTITEMEMPORIUMCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_emporium_product, LAYOUT_LISTITEMEMPORIUMPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_eni_live_play_promo, LAYOUT_LISTITEMENILIVEPLAYPROMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_eni_parking_lot, LAYOUT_LISTITEMENIPARKINGLOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_eni_parking_subscription, LAYOUT_LISTITEMENIPARKINGSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_eni_parking_subscription_type, LAYOUT_LISTITEMENIPARKINGSUBSCRIPTIONTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_eni_station_list, LAYOUT_LISTITEMENISTATIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_enicharge_home_evse, LAYOUT_LISTITEMENICHARGEHOMEEVSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_enicharge_pricing_table, LAYOUT_LISTITEMENICHARGEPRICINGTABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_fake_dropdown, LAYOUT_LISTITEMFAKEDROPDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_filter_calendar, LAYOUT_LISTITEMFILTERCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_header_time_slot, LAYOUT_LISTITEMHEADERTIMESLOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_history_section_header, LAYOUT_LISTITEMHISTORYSECTIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_icon_checkbox_filter_revert, LAYOUT_LISTITEMICONCHECKBOXFILTERREVERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_icon_text_checkbox, LAYOUT_LISTITEMICONTEXTCHECKBOX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_icon_text_refactor, LAYOUT_LISTITEMICONTEXTREFACTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_icon_text_section_header, LAYOUT_LISTITEMICONTEXTSECTIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_icon_text_vertical, LAYOUT_LISTITEMICONTEXTVERTICAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_image_and_text, LAYOUT_LISTITEMIMAGEANDTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_inline_label_text, LAYOUT_LISTITEMINLINELABELTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_instant_win_main_play, LAYOUT_LISTITEMINSTANTWINMAINPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_instant_win_promo, LAYOUT_LISTITEMINSTANTWINPROMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_label_divider, LAYOUT_LISTITEMLABELDIVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_label_text, LAYOUT_LISTITEMLABELTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_label_time_slot, LAYOUT_LISTITEMLABELTIMESLOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_label_value_horizontal, LAYOUT_LISTITEMLABELVALUEHORIZONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_left_title_and_divider, LAYOUT_LISTITEMLEFTTITLEANDDIVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_loyalty, LAYOUT_LISTITEMLOYALTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_loyalty_dialog, LAYOUT_LISTITEMLOYALTYDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_loyalty_grid_main, LAYOUT_LISTITEMLOYALTYGRIDMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_loyalty_history, LAYOUT_LISTITEMLOYALTYHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_loyalty_main, LAYOUT_LISTITEMLOYALTYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_main_service_home, LAYOUT_LISTITEMMAINSERVICEHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_map_detail_popup, LAYOUT_LISTITEMMAPDETAILPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_map_list_poi, LAYOUT_LISTITEMMAPLISTPOI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_metano_declarations, LAYOUT_LISTITEMMETANODECLARATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_multicard_section_v2, LAYOUT_LISTITEMMULTICARDSECTIONV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_nearby_station, LAYOUT_LISTITEMNEARBYSTATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_nearest_station_source, LAYOUT_LISTITEMNEARESTSTATIONSOURCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_notification, LAYOUT_LISTITEMNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_other_payment_method, LAYOUT_LISTITEMOTHERPAYMENTMETHOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_other_service_home, LAYOUT_LISTITEMOTHERSERVICEHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_parking_zone_dialog, LAYOUT_LISTITEMPARKINGZONEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_payment_history, LAYOUT_LISTITEMPAYMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_payment_history_list, LAYOUT_LISTITEMPAYMENTHISTORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_payment_method, LAYOUT_LISTITEMPAYMENTMETHOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_payment_method_text, LAYOUT_LISTITEMPAYMENTMETHODTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_payment_method_transaction, LAYOUT_LISTITEMPAYMENTMETHODTRANSACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_plug_available, LAYOUT_LISTITEMPLUGAVAILABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_plug_selection, LAYOUT_LISTITEMPLUGSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_pricing_table, LAYOUT_LISTITEMPRICINGTABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_prize, LAYOUT_LISTITEMPRIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_product_payment_detail, LAYOUT_LISTITEMPRODUCTPAYMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_promo, LAYOUT_LISTITEMPROMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_promo_4_me_header, LAYOUT_LISTITEMPROMO4MEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_pv, LAYOUT_LISTITEMPV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_ranged_catalog, LAYOUT_LISTITEMRANGEDCATALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_refuel_product_and_voucher, LAYOUT_LISTITEMREFUELPRODUCTANDVOUCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_reward_voucher, LAYOUT_LISTITEMREWARDVOUCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_search_on_map, LAYOUT_LISTITEMSEARCHONMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_select_pv, LAYOUT_LISTITEMSELECTPV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_service, LAYOUT_LISTITEMSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_service_tutorial, LAYOUT_LISTITEMSERVICETUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_short_terms_of_service, LAYOUT_LISTITEMSHORTTERMSOFSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_simple, LAYOUT_LISTITEMSIMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_simple_checkbox, LAYOUT_LISTITEMSIMPLECHECKBOX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_simple_image, LAYOUT_LISTITEMSIMPLEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_simple_label_with_rounded_bg, LAYOUT_LISTITEMSIMPLELABELWITHROUNDEDBG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_simple_label_with_rounded_bg_alt, LAYOUT_LISTITEMSIMPLELABELWITHROUNDEDBGALT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_simple_section_header, LAYOUT_LISTITEMSIMPLESECTIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_simple_text, LAYOUT_LISTITEMSIMPLETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_standard_bottomsheet_list, LAYOUT_LISTITEMSTANDARDBOTTOMSHEETLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_station_dialog, LAYOUT_LISTITEMSTATIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_tag_filter, LAYOUT_LISTITEMTAGFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_terms_of_service, LAYOUT_LISTITEMTERMSOFSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_tier, LAYOUT_LISTITEMTIER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_transaction_receipt_item, LAYOUT_LISTITEMTRANSACTIONRECEIPTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_transaction_receipt_section, LAYOUT_LISTITEMTRANSACTIONRECEIPTSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_uploaded_image_thumbnail, LAYOUT_LISTITEMUPLOADEDIMAGETHUMBNAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_vehicle_garage, LAYOUT_LISTITEMVEHICLEGARAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_vehicle_home, LAYOUT_LISTITEMVEHICLEHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.list_item_voucher, LAYOUT_LISTITEMVOUCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.loyalty_booster_detail_actvity, LAYOUT_LOYALTYBOOSTERDETAILACTVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garsalio.enilive.R.layout.telepass_status_activity, LAYOUT_TELEPASSSTATUSACTIVITY);
    }

    /**
     * The JVM initializes this nested holder, and so creates the tag map, only on first use, which
     * happens in getLayoutId.
     */
    private static class LayoutIdLookup {
        static final HashMap<String, Integer> ids = new HashMap<>(452);

        static {
            ids.put("layout/activity_add_promo_code_0", com.garsalio.enilive.R.layout.activity_add_promo_code);
            ids.put("layout/activity_add_voucher_choose_0", com.garsalio.enilive.R.layout.activity_add_voucher_choose);
            ids.put("layout/activity_add_voucher_or_bce_0", com.garsalio.enilive.R.layout.activity_add_voucher_or_bce);
            ids.put("layout/activity_alt_base_0", com.garsalio.enilive.R.layout.activity_alt_base);
            ids.put("layout/activity_alt_cart_0", com.garsalio.enilive.R.layout.activity_alt_cart);
            ids.put("layout/activity_alt_home_0", com.garsalio.enilive.R.layout.activity_alt_home);
            ids.put("layout/activity_alt_menu_0", com.garsalio.enilive.R.layout.activity_alt_menu);
            ids.put("layout/activity_alt_order_status_0", com.garsalio.enilive.R.layout.activity_alt_order_status);
            ids.put("layout/activity_alt_product_detail_0", com.garsalio.enilive.R.layout.activity_alt_product_detail);
            ids.put("layout/activity_alt_search_product_0", com.garsalio.enilive.R.layout.activity_alt_search_product);
            ids.put("layout/activity_alt_station_detail_0", com.garsalio.enilive.R.layout.activity_alt_station_detail);
            ids.put("layout/activity_ce_migration_webview_activity_0", com.garsalio.enilive.R.layout.activity_ce_migration_webview_activity);
            ids.put("layout/activity_ce_success_0", com.garsalio.enilive.R.layout.activity_ce_success);
            ids.put("layout/activity_choose_station_from_list_0", com.garsalio.enilive.R.layout.activity_choose_station_from_list);
            ids.put("layout/activity_create_eni_parking_subscription_success_0", com.garsalio.enilive.R.layout.activity_create_eni_parking_subscription_success);
            ids.put("layout/activity_documents_and_privacy_main_0", com.garsalio.enilive.R.layout.activity_documents_and_privacy_main);
            ids.put("layout/activity_documents_legal_main_0", com.garsalio.enilive.R.layout.activity_documents_legal_main);
            ids.put("layout/activity_electric_transaction_pending_0", com.garsalio.enilive.R.layout.activity_electric_transaction_pending);
            ids.put("layout/activity_emporium_base_0", com.garsalio.enilive.R.layout.activity_emporium_base);
            ids.put("layout/activity_emporium_cart_0", com.garsalio.enilive.R.layout.activity_emporium_cart);
            ids.put("layout/activity_emporium_catalog_0", com.garsalio.enilive.R.layout.activity_emporium_catalog);
            ids.put("layout/activity_emporium_order_status_0", com.garsalio.enilive.R.layout.activity_emporium_order_status);
            ids.put("layout/activity_emporium_product_detail_0", com.garsalio.enilive.R.layout.activity_emporium_product_detail);
            ids.put("layout/activity_emporium_product_ingredients_0", com.garsalio.enilive.R.layout.activity_emporium_product_ingredients);
            ids.put("layout/activity_emporium_product_nutritional_info_0", com.garsalio.enilive.R.layout.activity_emporium_product_nutritional_info);
            ids.put("layout/activity_emporium_pv_detail_0", com.garsalio.enilive.R.layout.activity_emporium_pv_detail);
            ids.put("layout/activity_emporium_search_product_list_0", com.garsalio.enilive.R.layout.activity_emporium_search_product_list);
            ids.put("layout/activity_emporium_subcategory_product_list_0", com.garsalio.enilive.R.layout.activity_emporium_subcategory_product_list);
            ids.put("layout/activity_eni_charge_select_plug_0", com.garsalio.enilive.R.layout.activity_eni_charge_select_plug);
            ids.put("layout/activity_eni_charge_tariff_detail_0", com.garsalio.enilive.R.layout.activity_eni_charge_tariff_detail);
            ids.put("layout/activity_eni_live_fidelity_0", com.garsalio.enilive.R.layout.activity_eni_live_fidelity);
            ids.put("layout/activity_eni_live_fidelity_3xte_0", com.garsalio.enilive.R.layout.activity_eni_live_fidelity_3xte);
            ids.put("layout/activity_eni_live_play_0", com.garsalio.enilive.R.layout.activity_eni_live_play);
            ids.put("layout/activity_eni_live_play_consolation_prize_0", com.garsalio.enilive.R.layout.activity_eni_live_play_consolation_prize);
            ids.put("layout/activity_eni_live_play_lottery_success_0", com.garsalio.enilive.R.layout.activity_eni_live_play_lottery_success);
            ids.put("layout/activity_eni_live_play_prize_detail_0", com.garsalio.enilive.R.layout.activity_eni_live_play_prize_detail);
            ids.put("layout/activity_eni_parking_cancel_subscription_success_0", com.garsalio.enilive.R.layout.activity_eni_parking_cancel_subscription_success);
            ids.put("layout/activity_eni_parking_reservation_0", com.garsalio.enilive.R.layout.activity_eni_parking_reservation);
            ids.put("layout/activity_eni_parking_subscription_conditions_0", com.garsalio.enilive.R.layout.activity_eni_parking_subscription_conditions);
            ids.put("layout/activity_eni_parking_subscription_detail_0", com.garsalio.enilive.R.layout.activity_eni_parking_subscription_detail);
            ids.put("layout/activity_eni_parking_subscription_order_0", com.garsalio.enilive.R.layout.activity_eni_parking_subscription_order);
            ids.put("layout/activity_eni_parking_subscriptions_list_0", com.garsalio.enilive.R.layout.activity_eni_parking_subscriptions_list);
            ids.put("layout/activity_eni_parking_tariff_detail_0", com.garsalio.enilive.R.layout.activity_eni_parking_tariff_detail);
            ids.put("layout/activity_eni_parking_unsubscribe_0", com.garsalio.enilive.R.layout.activity_eni_parking_unsubscribe);
            ids.put("layout/activity_eni_station_detail_0", com.garsalio.enilive.R.layout.activity_eni_station_detail);
            ids.put("layout/activity_enjoy_login_0", com.garsalio.enilive.R.layout.activity_enjoy_login);
            ids.put("layout/activity_enter_unique_code_success_0", com.garsalio.enilive.R.layout.activity_enter_unique_code_success);
            ids.put("layout/activity_garage_section_0", com.garsalio.enilive.R.layout.activity_garage_section);
            ids.put("layout/activity_gigya_social_login_0", com.garsalio.enilive.R.layout.activity_gigya_social_login);
            ids.put("layout/activity_history_0", com.garsalio.enilive.R.layout.activity_history);
            ids.put("layout/activity_history_list_0", com.garsalio.enilive.R.layout.activity_history_list);
            ids.put("layout/activity_home_emporium_0", com.garsalio.enilive.R.layout.activity_home_emporium);
            ids.put("layout/activity_home_eni_parking_0", com.garsalio.enilive.R.layout.activity_home_eni_parking);
            ids.put("layout/activity_home_enipay_0", com.garsalio.enilive.R.layout.activity_home_enipay);
            ids.put("layout/activity_home_garage_0", com.garsalio.enilive.R.layout.activity_home_garage);
            ids.put("layout/activity_home_loyalty_0", com.garsalio.enilive.R.layout.activity_home_loyalty);
            ids.put("layout/activity_home_main_0", com.garsalio.enilive.R.layout.activity_home_main);
            ids.put("layout/activity_home_map_0", com.garsalio.enilive.R.layout.activity_home_map);
            ids.put("layout/activity_home_pagopa_0", com.garsalio.enilive.R.layout.activity_home_pagopa);
            ids.put("layout/activity_home_parking_0", com.garsalio.enilive.R.layout.activity_home_parking);
            ids.put("layout/activity_home_smartcharge_0", com.garsalio.enilive.R.layout.activity_home_smartcharge);
            ids.put("layout/activity_home_telepass_0", com.garsalio.enilive.R.layout.activity_home_telepass);
            ids.put("layout/activity_huawei_home_map_0", com.garsalio.enilive.R.layout.activity_huawei_home_map);
            ids.put("layout/activity_huawei_map_list_0", com.garsalio.enilive.R.layout.activity_huawei_map_list);
            ids.put("layout/activity_lock_multicard_success_0", com.garsalio.enilive.R.layout.activity_lock_multicard_success);
            ids.put("layout/activity_loyalty_acitvity_info_0", com.garsalio.enilive.R.layout.activity_loyalty_acitvity_info);
            ids.put("layout/activity_loyalty_all_tiers_0", com.garsalio.enilive.R.layout.activity_loyalty_all_tiers);
            ids.put("layout/activity_loyalty_booster_list_0", com.garsalio.enilive.R.layout.activity_loyalty_booster_list);
            ids.put("layout/activity_loyalty_cashback_request_0", com.garsalio.enilive.R.layout.activity_loyalty_cashback_request);
            ids.put("layout/activity_loyalty_instant_win_main_0", com.garsalio.enilive.R.layout.activity_loyalty_instant_win_main);
            ids.put("layout/activity_loyalty_instant_win_prizes_0", com.garsalio.enilive.R.layout.activity_loyalty_instant_win_prizes);
            ids.put("layout/activity_loyalty_mgm_detail_0", com.garsalio.enilive.R.layout.activity_loyalty_mgm_detail);
            ids.put("layout/activity_loyalty_mgm_points_detail_0", com.garsalio.enilive.R.layout.activity_loyalty_mgm_points_detail);
            ids.put("layout/activity_loyalty_reward_checkout_0", com.garsalio.enilive.R.layout.activity_loyalty_reward_checkout);
            ids.put("layout/activity_loyalty_reward_checkout_main_0", com.garsalio.enilive.R.layout.activity_loyalty_reward_checkout_main);
            ids.put("layout/activity_loyalty_reward_order_confirmed_0", com.garsalio.enilive.R.layout.activity_loyalty_reward_order_confirmed);
            ids.put("layout/activity_loyalty_reward_order_status_0", com.garsalio.enilive.R.layout.activity_loyalty_reward_order_status);
            ids.put("layout/activity_loyalty_reward_point_detail_0", com.garsalio.enilive.R.layout.activity_loyalty_reward_point_detail);
            ids.put("layout/activity_loyalty_reward_receiver_data_selection_0", com.garsalio.enilive.R.layout.activity_loyalty_reward_receiver_data_selection);
            ids.put("layout/activity_loyalty_reward_shipping_address_0", com.garsalio.enilive.R.layout.activity_loyalty_reward_shipping_address);
            ids.put("layout/activity_loyalty_rewards_catalog_0", com.garsalio.enilive.R.layout.activity_loyalty_rewards_catalog);
            ids.put("layout/activity_loyalty_storico_0", com.garsalio.enilive.R.layout.activity_loyalty_storico);
            ids.put("layout/activity_loyalty_tutorial_0", com.garsalio.enilive.R.layout.activity_loyalty_tutorial);
            ids.put("layout/activity_map_list_0", com.garsalio.enilive.R.layout.activity_map_list);
            ids.put("layout/activity_multicard_card_detail_0", com.garsalio.enilive.R.layout.activity_multicard_card_detail);
            ids.put("layout/activity_multicard_card_detail_v2_0", com.garsalio.enilive.R.layout.activity_multicard_card_detail_v2);
            ids.put("layout/activity_multicard_card_list_0", com.garsalio.enilive.R.layout.activity_multicard_card_list);
            ids.put("layout/activity_multicard_entry_point_0", com.garsalio.enilive.R.layout.activity_multicard_entry_point);
            ids.put("layout/activity_multicard_lock_attachment_0", com.garsalio.enilive.R.layout.activity_multicard_lock_attachment);
            ids.put("layout/activity_multicard_lock_attachment_success_0", com.garsalio.enilive.R.layout.activity_multicard_lock_attachment_success);
            ids.put("layout/activity_multicard_lock_card_0", com.garsalio.enilive.R.layout.activity_multicard_lock_card);
            ids.put("layout/activity_multicard_locked_card_list_0", com.garsalio.enilive.R.layout.activity_multicard_locked_card_list);
            ids.put("layout/activity_multicard_locking_attachment_0", com.garsalio.enilive.R.layout.activity_multicard_locking_attachment);
            ids.put("layout/activity_multicard_personal_info_0", com.garsalio.enilive.R.layout.activity_multicard_personal_info);
            ids.put("layout/activity_multicard_section_main_0", com.garsalio.enilive.R.layout.activity_multicard_section_main);
            ids.put("layout/activity_multicard_type_list_0", com.garsalio.enilive.R.layout.activity_multicard_type_list);
            ids.put("layout/activity_multiple_pending_payment_0", com.garsalio.enilive.R.layout.activity_multiple_pending_payment);
            ids.put("layout/activity_multiple_services_select_0", com.garsalio.enilive.R.layout.activity_multiple_services_select);
            ids.put("layout/activity_notification_detail_0", com.garsalio.enilive.R.layout.activity_notification_detail);
            ids.put("layout/activity_notifications_0", com.garsalio.enilive.R.layout.activity_notifications);
            ids.put("layout/activity_notifications_list_0", com.garsalio.enilive.R.layout.activity_notifications_list);
            ids.put("layout/activity_onboarding_0", com.garsalio.enilive.R.layout.activity_onboarding);
            ids.put("layout/activity_open_eni_parking_0", com.garsalio.enilive.R.layout.activity_open_eni_parking);
            ids.put("layout/activity_other_services_home_0", com.garsalio.enilive.R.layout.activity_other_services_home);
            ids.put("layout/activity_pagopa_bollo_select_vehicle_0", com.garsalio.enilive.R.layout.activity_pagopa_bollo_select_vehicle);
            ids.put("layout/activity_pagopa_summary_0", com.garsalio.enilive.R.layout.activity_pagopa_summary);
            ids.put("layout/activity_partner_benefits_0", com.garsalio.enilive.R.layout.activity_partner_benefits);
            ids.put("layout/activity_payment_method_succesfull_added_0", com.garsalio.enilive.R.layout.activity_payment_method_succesfull_added);
            ids.put("layout/activity_payment_result_0", com.garsalio.enilive.R.layout.activity_payment_result);
            ids.put("layout/activity_privacy_main_0", com.garsalio.enilive.R.layout.activity_privacy_main);
            ids.put("layout/activity_profile_paginator_0", com.garsalio.enilive.R.layout.activity_profile_paginator);
            ids.put("layout/activity_promo_0", com.garsalio.enilive.R.layout.activity_promo);
            ids.put("layout/activity_promo_cafe_0", com.garsalio.enilive.R.layout.activity_promo_cafe);
            ids.put("layout/activity_promo_plenitude_0", com.garsalio.enilive.R.layout.activity_promo_plenitude);
            ids.put("layout/activity_qrcode_0", com.garsalio.enilive.R.layout.activity_qrcode);
            ids.put("layout/activity_registration_loyalty_step_0", com.garsalio.enilive.R.layout.activity_registration_loyalty_step);
            ids.put("layout/activity_registration_multicard_0", com.garsalio.enilive.R.layout.activity_registration_multicard);
            ids.put("layout/activity_search_emporium_product_0", com.garsalio.enilive.R.layout.activity_search_emporium_product);
            ids.put("layout/activity_search_poi_0", com.garsalio.enilive.R.layout.activity_search_poi);
            ids.put("layout/activity_select_add_billing_0", com.garsalio.enilive.R.layout.activity_select_add_billing);
            ids.put("layout/activity_select_eni_parking_subscription_0", com.garsalio.enilive.R.layout.activity_select_eni_parking_subscription);
            ids.put("layout/activity_service_intermediary_0", com.garsalio.enilive.R.layout.activity_service_intermediary);
            ids.put("layout/activity_single_customer_login_0", com.garsalio.enilive.R.layout.activity_single_customer_login);
            ids.put("layout/activity_smartcharge_refueling_0", com.garsalio.enilive.R.layout.activity_smartcharge_refueling);
            ids.put("layout/activity_telepass_confirm_reservation_0", com.garsalio.enilive.R.layout.activity_telepass_confirm_reservation);
            ids.put("layout/activity_telepass_detail_0", com.garsalio.enilive.R.layout.activity_telepass_detail);
            ids.put("layout/activity_terms_history_0", com.garsalio.enilive.R.layout.activity_terms_history);
            ids.put("layout/activity_transaction_choose_product_voucher_0", com.garsalio.enilive.R.layout.activity_transaction_choose_product_voucher);
            ids.put("layout/activity_transaction_confirm_0", com.garsalio.enilive.R.layout.activity_transaction_confirm);
            ids.put("layout/activity_transaction_confirm_payment_0", com.garsalio.enilive.R.layout.activity_transaction_confirm_payment);
            ids.put("layout/activity_transaction_finish_0", com.garsalio.enilive.R.layout.activity_transaction_finish);
            ids.put("layout/activity_transaction_history_detail_0", com.garsalio.enilive.R.layout.activity_transaction_history_detail);
            ids.put("layout/activity_transaction_pending_0", com.garsalio.enilive.R.layout.activity_transaction_pending);
            ids.put("layout/activity_transaction_pin_0", com.garsalio.enilive.R.layout.activity_transaction_pin);
            ids.put("layout/activity_transaction_recap_0", com.garsalio.enilive.R.layout.activity_transaction_recap);
            ids.put("layout/activity_tutorial_intro_0", com.garsalio.enilive.R.layout.activity_tutorial_intro);
            ids.put("layout/activity_tutorial_tour_0", com.garsalio.enilive.R.layout.activity_tutorial_tour);
            ids.put("layout/activity_user_registration_migration_account_created_0", com.garsalio.enilive.R.layout.activity_user_registration_migration_account_created);
            ids.put("layout/activity_vehicle_detail_0", com.garsalio.enilive.R.layout.activity_vehicle_detail);
            ids.put("layout/activity_voucher_list_0", com.garsalio.enilive.R.layout.activity_voucher_list);
            ids.put("layout/activity_web_content_0", com.garsalio.enilive.R.layout.activity_web_content);
            ids.put("layout/activity_what_voucher_type_0", com.garsalio.enilive.R.layout.activity_what_voucher_type);
            ids.put("layout/bottom_sheet_block_multicard_layout_0", com.garsalio.enilive.R.layout.bottom_sheet_block_multicard_layout);
            ids.put("layout/bottom_sheet_dialog_3_options_0", com.garsalio.enilive.R.layout.bottom_sheet_dialog_3_options);
            ids.put("layout/bottom_sheet_upload_options_0", com.garsalio.enilive.R.layout.bottom_sheet_upload_options);
            ids.put("layout/bottom_sheet_upload_preview_0", com.garsalio.enilive.R.layout.bottom_sheet_upload_preview);
            ids.put("layout/custom_fragment_toolbar_0", com.garsalio.enilive.R.layout.custom_fragment_toolbar);
            ids.put("layout/dialog_add_edit_vehicle_0", com.garsalio.enilive.R.layout.dialog_add_edit_vehicle);
            ids.put("layout/dialog_animation_0", com.garsalio.enilive.R.layout.dialog_animation);
            ids.put("layout/dialog_avatar_choice_0", com.garsalio.enilive.R.layout.dialog_avatar_choice);
            ids.put("layout/dialog_burn_filter_0", com.garsalio.enilive.R.layout.dialog_burn_filter);
            ids.put("layout/dialog_copy_other_payment_methods_result_0", com.garsalio.enilive.R.layout.dialog_copy_other_payment_methods_result);
            ids.put("layout/dialog_dynamic_popup_0", com.garsalio.enilive.R.layout.dialog_dynamic_popup);
            ids.put("layout/dialog_edit_profile_phone_number_0", com.garsalio.enilive.R.layout.dialog_edit_profile_phone_number);
            ids.put("layout/dialog_filter_history_0", com.garsalio.enilive.R.layout.dialog_filter_history);
            ids.put("layout/dialog_filter_notifications_0", com.garsalio.enilive.R.layout.dialog_filter_notifications);
            ids.put("layout/dialog_filter_period_0", com.garsalio.enilive.R.layout.dialog_filter_period);
            ids.put("layout/dialog_filter_poi_0", com.garsalio.enilive.R.layout.dialog_filter_poi);
            ids.put("layout/dialog_generic_popup_0", com.garsalio.enilive.R.layout.dialog_generic_popup);
            ids.put("layout/dialog_message_0", com.garsalio.enilive.R.layout.dialog_message);
            ids.put("layout/dialog_overlay_message_0", com.garsalio.enilive.R.layout.dialog_overlay_message);
            ids.put("layout/dialog_pending_payments_result_0", com.garsalio.enilive.R.layout.dialog_pending_payments_result);
            ids.put("layout/dialog_post_paid_recap_0", com.garsalio.enilive.R.layout.dialog_post_paid_recap);
            ids.put("layout/dialog_solrabex_message_0", com.garsalio.enilive.R.layout.dialog_solrabex_message);
            ids.put("layout/dialog_resend_profile_phone_verification_0", com.garsalio.enilive.R.layout.dialog_resend_profile_phone_verification);
            ids.put("layout/dialog_scale_animation_0", com.garsalio.enilive.R.layout.dialog_scale_animation);
            ids.put("layout/dialog_select_billing_profile_0", com.garsalio.enilive.R.layout.dialog_select_billing_profile);
            ids.put("layout/dialog_transaction_digit_0", com.garsalio.enilive.R.layout.dialog_transaction_digit);
            ids.put("layout/dialog_voucher_digit_0", com.garsalio.enilive.R.layout.dialog_voucher_digit);
            ids.put("layout/fragment_active_device_list_0", com.garsalio.enilive.R.layout.fragment_active_device_list);
            ids.put("layout/fragment_add_car_0", com.garsalio.enilive.R.layout.fragment_add_car);
            ids.put("layout/fragment_base_screenset_0", com.garsalio.enilive.R.layout.fragment_base_screenset);
            ids.put("layout/fragment_cadhoc_info_0", com.garsalio.enilive.R.layout.fragment_cadhoc_info);
            ids.put("layout/fragment_ce_migration_web_content_0", com.garsalio.enilive.R.layout.fragment_ce_migration_web_content);
            ids.put("layout/fragment_communications_0", com.garsalio.enilive.R.layout.fragment_communications);
            ids.put("layout/fragment_defaulting_customer_0", com.garsalio.enilive.R.layout.fragment_defaulting_customer);
            ids.put("layout/fragment_ds_epipoli_qrcode_scanner_0", com.garsalio.enilive.R.layout.fragment_ds_epipoli_qrcode_scanner);
            ids.put("layout/fragment_earn_partner_0", com.garsalio.enilive.R.layout.fragment_earn_partner);
            ids.put("layout/fragment_edit_profile_mail_0", com.garsalio.enilive.R.layout.fragment_edit_profile_mail);
            ids.put("layout/fragment_eni_charge_cluster_0", com.garsalio.enilive.R.layout.fragment_eni_charge_cluster);
            ids.put("layout/fragment_eni_charge_evse_detail_0", com.garsalio.enilive.R.layout.fragment_eni_charge_evse_detail);
            ids.put("layout/fragment_eni_live_play_instant_win_result_0", com.garsalio.enilive.R.layout.fragment_eni_live_play_instant_win_result);
            ids.put("layout/fragment_eni_live_play_istant_win_play_0", com.garsalio.enilive.R.layout.fragment_eni_live_play_istant_win_play);
            ids.put("layout/fragment_eni_live_play_prize_list_0", com.garsalio.enilive.R.layout.fragment_eni_live_play_prize_list);
            ids.put("layout/fragment_eni_live_play_promo_list_0", com.garsalio.enilive.R.layout.fragment_eni_live_play_promo_list);
            ids.put("layout/fragment_eni_parking_selection_0", com.garsalio.enilive.R.layout.fragment_eni_parking_selection);
            ids.put("layout/fragment_eni_parking_subscriptions_list_0", com.garsalio.enilive.R.layout.fragment_eni_parking_subscriptions_list);
            ids.put("layout/fragment_enicharge_home_0", com.garsalio.enilive.R.layout.fragment_enicharge_home);
            ids.put("layout/fragment_enter_unique_code_0", com.garsalio.enilive.R.layout.fragment_enter_unique_code);
            ids.put("layout/fragment_epipoli_qrcode_scanner_0", com.garsalio.enilive.R.layout.fragment_epipoli_qrcode_scanner);
            ids.put("layout/fragment_error_0", com.garsalio.enilive.R.layout.fragment_error);
            ids.put("layout/fragment_history_list_0", com.garsalio.enilive.R.layout.fragment_history_list);
            ids.put("layout/fragment_home_eni_parking_0", com.garsalio.enilive.R.layout.fragment_home_eni_parking);
            ids.put("layout/fragment_home_eni_parking_error_0", com.garsalio.enilive.R.layout.fragment_home_eni_parking_error);
            ids.put("layout/fragment_home_eni_parking_lot_list_0", com.garsalio.enilive.R.layout.fragment_home_eni_parking_lot_list);
            ids.put("layout/fragment_home_main_0", com.garsalio.enilive.R.layout.fragment_home_main);
            ids.put("layout/fragment_home_no_position_0", com.garsalio.enilive.R.layout.fragment_home_no_position);
            ids.put("layout/fragment_home_parking_error_0", com.garsalio.enilive.R.layout.fragment_home_parking_error);
            ids.put("layout/fragment_home_parking_zone_0", com.garsalio.enilive.R.layout.fragment_home_parking_zone);
            ids.put("layout/fragment_home_source_list_0", com.garsalio.enilive.R.layout.fragment_home_source_list);
            ids.put("layout/fragment_login_0", com.garsalio.enilive.R.layout.fragment_login);
            ids.put("layout/fragment_loyalty_code_0", com.garsalio.enilive.R.layout.fragment_loyalty_code);
            ids.put("layout/fragment_loyalty_error_0", com.garsalio.enilive.R.layout.fragment_loyalty_error);
            ids.put("layout/fragment_loyalty_history_0", com.garsalio.enilive.R.layout.fragment_loyalty_history);
            ids.put("layout/fragment_loyalty_intro_0", com.garsalio.enilive.R.layout.fragment_loyalty_intro);
            ids.put("layout/fragment_loyalty_success_0", com.garsalio.enilive.R.layout.fragment_loyalty_success);
            ids.put("layout/fragment_multicard_authentication_0", com.garsalio.enilive.R.layout.fragment_multicard_authentication);
            ids.put("layout/fragment_multicard_card_detail_info_0", com.garsalio.enilive.R.layout.fragment_multicard_card_detail_info);
            ids.put("layout/fragment_multicard_card_detail_services_0", com.garsalio.enilive.R.layout.fragment_multicard_card_detail_services);
            ids.put("layout/fragment_multicard_enrollment_0", com.garsalio.enilive.R.layout.fragment_multicard_enrollment);
            ids.put("layout/fragment_multicard_lock_attachment_preview_0", com.garsalio.enilive.R.layout.fragment_multicard_lock_attachment_preview);
            ids.put("layout/fragment_multicard_lock_attachment_source_0", com.garsalio.enilive.R.layout.fragment_multicard_lock_attachment_source);
            ids.put("layout/fragment_multicard_services_0", com.garsalio.enilive.R.layout.fragment_multicard_services);
            ids.put("layout/fragment_multiple_geolocated_stations_0", com.garsalio.enilive.R.layout.fragment_multiple_geolocated_stations);
            ids.put("layout/fragment_new_device_0", com.garsalio.enilive.R.layout.fragment_new_device);
            ids.put("layout/fragment_new_device_sms_not_received_0", com.garsalio.enilive.R.layout.fragment_new_device_sms_not_received);
            ids.put("layout/fragment_onboarding_first_0", com.garsalio.enilive.R.layout.fragment_onboarding_first);
            ids.put("layout/fragment_onboarding_second_0", com.garsalio.enilive.R.layout.fragment_onboarding_second);
            ids.put("layout/fragment_onboarding_third_0", com.garsalio.enilive.R.layout.fragment_onboarding_third);
            ids.put("layout/fragment_pagopa_info_0", com.garsalio.enilive.R.layout.fragment_pagopa_info);
            ids.put("layout/fragment_pagopa_insert_data_0", com.garsalio.enilive.R.layout.fragment_pagopa_insert_data);
            ids.put("layout/fragment_parking_zone_selection_0", com.garsalio.enilive.R.layout.fragment_parking_zone_selection);
            ids.put("layout/fragment_payment_method_selection_0", com.garsalio.enilive.R.layout.fragment_payment_method_selection);
            ids.put("layout/fragment_paypal_registration_0", com.garsalio.enilive.R.layout.fragment_paypal_registration);
            ids.put("layout/fragment_profile_car_list_0", com.garsalio.enilive.R.layout.fragment_profile_car_list);
            ids.put("layout/fragment_profile_change_password_0", com.garsalio.enilive.R.layout.fragment_profile_change_password);
            ids.put("layout/fragment_profile_contact_0", com.garsalio.enilive.R.layout.fragment_profile_contact);
            ids.put("layout/fragment_profile_contact_change_phone_number_0", com.garsalio.enilive.R.layout.fragment_profile_contact_change_phone_number);
            ids.put("layout/fragment_profile_credit_card_list_0", com.garsalio.enilive.R.layout.fragment_profile_credit_card_list);
            ids.put("layout/fragment_profile_credit_card_web_0", com.garsalio.enilive.R.layout.fragment_profile_credit_card_web);
            ids.put("layout/fragment_profile_loyalty_list_0", com.garsalio.enilive.R.layout.fragment_profile_loyalty_list);
            ids.put("layout/fragment_profile_multicard_detail_0", com.garsalio.enilive.R.layout.fragment_profile_multicard_detail);
            ids.put("layout/fragment_profile_pin_recovery_0", com.garsalio.enilive.R.layout.fragment_profile_pin_recovery);
            ids.put("layout/fragment_profile_security_0", com.garsalio.enilive.R.layout.fragment_profile_security);
            ids.put("layout/fragment_profile_user_data_0", com.garsalio.enilive.R.layout.fragment_profile_user_data);
            ids.put("layout/fragment_profile_voucher_add_code_0", com.garsalio.enilive.R.layout.fragment_profile_voucher_add_code);
            ids.put("layout/fragment_profile_voucher_detail_0", com.garsalio.enilive.R.layout.fragment_profile_voucher_detail);
            ids.put("layout/fragment_profile_voucher_list_0", com.garsalio.enilive.R.layout.fragment_profile_voucher_list);
            ids.put("layout/fragment_promo_0", com.garsalio.enilive.R.layout.fragment_promo);
            ids.put("layout/fragment_qrcode_scanner_0", com.garsalio.enilive.R.layout.fragment_qrcode_scanner);
            ids.put("layout/fragment_redemption_0", com.garsalio.enilive.R.layout.fragment_redemption);
            ids.put("layout/fragment_single_customer_email_login_0", com.garsalio.enilive.R.layout.fragment_single_customer_email_login);
            ids.put("layout/fragment_single_customer_migration_0", com.garsalio.enilive.R.layout.fragment_single_customer_migration);
            ids.put("layout/fragment_single_customer_migration_multi_choose_account_0", com.garsalio.enilive.R.layout.fragment_single_customer_migration_multi_choose_account);
            ids.put("layout/fragment_single_customer_password_login_0", com.garsalio.enilive.R.layout.fragment_single_customer_password_login);
            ids.put("layout/fragment_single_customer_union_account_info_0", com.garsalio.enilive.R.layout.fragment_single_customer_union_account_info);
            ids.put("layout/fragment_smartcharge_insert_manual_code_0", com.garsalio.enilive.R.layout.fragment_smartcharge_insert_manual_code);
            ids.put("layout/fragment_smartcharge_qrcode_scanner_0", com.garsalio.enilive.R.layout.fragment_smartcharge_qrcode_scanner);
            ids.put("layout/fragment_smartcharge_station_detail_0", com.garsalio.enilive.R.layout.fragment_smartcharge_station_detail);
            ids.put("layout/fragment_smartcharge_stations_list_0", com.garsalio.enilive.R.layout.fragment_smartcharge_stations_list);
            ids.put("layout/fragment_sms_not_received_0", com.garsalio.enilive.R.layout.fragment_sms_not_received);
            ids.put("layout/fragment_station_selection_0", com.garsalio.enilive.R.layout.fragment_station_selection);
            ids.put("layout/fragment_sub_menu_0", com.garsalio.enilive.R.layout.fragment_sub_menu);
            ids.put("layout/fragment_support_0", com.garsalio.enilive.R.layout.fragment_support);
            ids.put("layout/fragment_terms_0", com.garsalio.enilive.R.layout.fragment_terms);
            ids.put("layout/fragment_transaction_change_payment_method_0", com.garsalio.enilive.R.layout.fragment_transaction_change_payment_method);
            ids.put("layout/fragment_transaction_confirm_0", com.garsalio.enilive.R.layout.fragment_transaction_confirm);
            ids.put("layout/fragment_transaction_confirm_payment_header_0", com.garsalio.enilive.R.layout.fragment_transaction_confirm_payment_header);
            ids.put("layout/fragment_transaction_detail_0", com.garsalio.enilive.R.layout.fragment_transaction_detail);
            ids.put("layout/fragment_transaction_error_0", com.garsalio.enilive.R.layout.fragment_transaction_error);
            ids.put("layout/fragment_transaction_help_0", com.garsalio.enilive.R.layout.fragment_transaction_help);
            ids.put("layout/fragment_transaction_history_0", com.garsalio.enilive.R.layout.fragment_transaction_history);
            ids.put("layout/fragment_transaction_metano_info_0", com.garsalio.enilive.R.layout.fragment_transaction_metano_info);
            ids.put("layout/fragment_transaction_pin_0", com.garsalio.enilive.R.layout.fragment_transaction_pin);
            ids.put("layout/fragment_transaction_polling_status_0", com.garsalio.enilive.R.layout.fragment_transaction_polling_status);
            ids.put("layout/fragment_transaction_receipt_0", com.garsalio.enilive.R.layout.fragment_transaction_receipt);
            ids.put("layout/fragment_transaction_source_list_0", com.garsalio.enilive.R.layout.fragment_transaction_source_list);
            ids.put("layout/fragment_tutorial_tour_service_detail_0", com.garsalio.enilive.R.layout.fragment_tutorial_tour_service_detail);
            ids.put("layout/fragment_update_privacy_0", com.garsalio.enilive.R.layout.fragment_update_privacy);
            ids.put("layout/fragment_user_registration_billing_0", com.garsalio.enilive.R.layout.fragment_user_registration_billing);
            ids.put("layout/fragment_user_registration_billing_v2_0", com.garsalio.enilive.R.layout.fragment_user_registration_billing_v2);
            ids.put("layout/fragment_user_registration_credential_0", com.garsalio.enilive.R.layout.fragment_user_registration_credential);
            ids.put("layout/fragment_user_registration_credit_card_web_0", com.garsalio.enilive.R.layout.fragment_user_registration_credit_card_web);
            ids.put("layout/fragment_user_registration_mail_confirm_0", com.garsalio.enilive.R.layout.fragment_user_registration_mail_confirm);
            ids.put("layout/fragment_user_registration_mail_not_received_0", com.garsalio.enilive.R.layout.fragment_user_registration_mail_not_received);
            ids.put("layout/fragment_user_registration_migration_address_0", com.garsalio.enilive.R.layout.fragment_user_registration_migration_address);
            ids.put("layout/fragment_user_registration_migration_multi_0", com.garsalio.enilive.R.layout.fragment_user_registration_migration_multi);
            ids.put("layout/fragment_user_registration_migration_multi_choose_account_0", com.garsalio.enilive.R.layout.fragment_user_registration_migration_multi_choose_account);
            ids.put("layout/fragment_user_registration_migration_phone_number_0", com.garsalio.enilive.R.layout.fragment_user_registration_migration_phone_number);
            ids.put("layout/fragment_user_registration_personal_data_0", com.garsalio.enilive.R.layout.fragment_user_registration_personal_data);
            ids.put("layout/fragment_user_registration_pin_0", com.garsalio.enilive.R.layout.fragment_user_registration_pin);
            ids.put("layout/fragment_user_registration_privacy_0", com.garsalio.enilive.R.layout.fragment_user_registration_privacy);
            ids.put("layout/fragment_user_registration_sms_confirm_0", com.garsalio.enilive.R.layout.fragment_user_registration_sms_confirm);
            ids.put("layout/fragment_web_content_0", com.garsalio.enilive.R.layout.fragment_web_content);
            ids.put("layout/header_home_enipay_0", com.garsalio.enilive.R.layout.header_home_enipay);
            ids.put("layout/item_card_title_subtitle_and_options_0", com.garsalio.enilive.R.layout.item_card_title_subtitle_and_options);
            ids.put("layout/item_list_simple_text_view_0", com.garsalio.enilive.R.layout.item_list_simple_text_view);
            ids.put("layout/item_pending_payment_result_0", com.garsalio.enilive.R.layout.item_pending_payment_result);
            ids.put("layout/item_vertical_icon_title_subtitle_0", com.garsalio.enilive.R.layout.item_vertical_icon_title_subtitle);
            ids.put("layout/layout_address_search_0", com.garsalio.enilive.R.layout.layout_address_search);
            ids.put("layout/layout_alt_header_order_0", com.garsalio.enilive.R.layout.layout_alt_header_order);
            ids.put("layout/layout_banner_promo_0", com.garsalio.enilive.R.layout.layout_banner_promo);
            ids.put("layout/layout_bottom_navigation_0", com.garsalio.enilive.R.layout.layout_bottom_navigation);
            ids.put("layout/layout_bottom_sheet_search_address_0", com.garsalio.enilive.R.layout.layout_bottom_sheet_search_address);
            ids.put("layout/layout_bottom_sheet_standard_search_0", com.garsalio.enilive.R.layout.layout_bottom_sheet_standard_search);
            ids.put("layout/layout_card_image_text_cta_0", com.garsalio.enilive.R.layout.layout_card_image_text_cta);
            ids.put("layout/layout_card_image_title_subtitle_0", com.garsalio.enilive.R.layout.layout_card_image_title_subtitle);
            ids.put("layout/layout_card_title_action_0", com.garsalio.enilive.R.layout.layout_card_title_action);
            ids.put("layout/layout_card_title_subtitle_action_0", com.garsalio.enilive.R.layout.layout_card_title_subtitle_action);
            ids.put("layout/layout_credit_card_header_0", com.garsalio.enilive.R.layout.layout_credit_card_header);
            ids.put("layout/layout_detail_with_title_card_and_action_0", com.garsalio.enilive.R.layout.layout_detail_with_title_card_and_action);
            ids.put("layout/layout_emporium_header_and_search_0", com.garsalio.enilive.R.layout.layout_emporium_header_and_search);
            ids.put("layout/layout_emporium_header_order_0", com.garsalio.enilive.R.layout.layout_emporium_header_order);
            ids.put("layout/layout_form_edit_text_0", com.garsalio.enilive.R.layout.layout_form_edit_text);
            ids.put("layout/layout_fragment_toolbar_0", com.garsalio.enilive.R.layout.layout_fragment_toolbar);
            ids.put("layout/layout_generic_description_0", com.garsalio.enilive.R.layout.layout_generic_description);
            ids.put("layout/layout_generic_detail_0", com.garsalio.enilive.R.layout.layout_generic_detail);
            ids.put("layout/layout_grey_card_reward_info_0", com.garsalio.enilive.R.layout.layout_grey_card_reward_info);
            ids.put("layout/layout_home_user_location_header_0", com.garsalio.enilive.R.layout.layout_home_user_location_header);
            ids.put("layout/layout_home_user_location_header_help_0", com.garsalio.enilive.R.layout.layout_home_user_location_header_help);
            ids.put("layout/layout_home_user_location_header_smartcharge_0", com.garsalio.enilive.R.layout.layout_home_user_location_header_smartcharge);
            ids.put("layout/layout_icon_label_action_0", com.garsalio.enilive.R.layout.layout_icon_label_action);
            ids.put("layout/layout_image_card_detail_view_0", com.garsalio.enilive.R.layout.layout_image_card_detail_view);
            ids.put("layout/layout_info_box_with_close_action_0", com.garsalio.enilive.R.layout.layout_info_box_with_close_action);
            ids.put("layout/layout_landing_result_0", com.garsalio.enilive.R.layout.layout_landing_result);
            ids.put("layout/layout_loyalty_banner_accumulate_points_0", com.garsalio.enilive.R.layout.layout_loyalty_banner_accumulate_points);
            ids.put("layout/layout_parking_zone_0", com.garsalio.enilive.R.layout.layout_parking_zone);
            ids.put("layout/layout_payment_stamp_header_0", com.garsalio.enilive.R.layout.layout_payment_stamp_header);
            ids.put("layout/layout_pointed_label_0", com.garsalio.enilive.R.layout.layout_pointed_label);
            ids.put("layout/layout_solrabex_pin_bottom_0", com.garsalio.enilive.R.layout.layout_solrabex_pin_bottom);
            ids.put("layout/layout_product_search_0", com.garsalio.enilive.R.layout.layout_product_search);
            ids.put("layout/layout_progress_0", com.garsalio.enilive.R.layout.layout_progress);
            ids.put("layout/layout_progress_step_view_0", com.garsalio.enilive.R.layout.layout_progress_step_view);
            ids.put("layout/layout_recycler_footer_0", com.garsalio.enilive.R.layout.layout_recycler_footer);
            ids.put("layout/layout_recycler_header_0", com.garsalio.enilive.R.layout.layout_recycler_header);
            ids.put("layout/layout_refuel_amount_0", com.garsalio.enilive.R.layout.layout_refuel_amount);
            ids.put("layout/layout_refuel_info_0", com.garsalio.enilive.R.layout.layout_refuel_info);
            ids.put("layout/layout_registration_success_page_0", com.garsalio.enilive.R.layout.layout_registration_success_page);
            ids.put("layout/layout_rounded_search_bar_0", com.garsalio.enilive.R.layout.layout_rounded_search_bar);
            ids.put("layout/layout_search_address_0", com.garsalio.enilive.R.layout.layout_search_address);
            ids.put("layout/layout_service_pay_deadline_0", com.garsalio.enilive.R.layout.layout_service_pay_deadline);
            ids.put("layout/layout_small_title_and_text_0", com.garsalio.enilive.R.layout.layout_small_title_and_text);
            ids.put("layout/layout_sp_migration_ce_0", com.garsalio.enilive.R.layout.layout_sp_migration_ce);
            ids.put("layout/layout_success_page_0", com.garsalio.enilive.R.layout.layout_success_page);
            ids.put("layout/layout_tab_button_0", com.garsalio.enilive.R.layout.layout_tab_button);
            ids.put("layout/layout_terms_of_services_check_v2_0", com.garsalio.enilive.R.layout.layout_terms_of_services_check_v2);
            ids.put("layout/layout_time_hours_0", com.garsalio.enilive.R.layout.layout_time_hours);
            ids.put("layout/layout_timetables_detail_container_0", com.garsalio.enilive.R.layout.layout_timetables_detail_container);
            ids.put("layout/layout_transaction_detail_0", com.garsalio.enilive.R.layout.layout_transaction_detail);
            ids.put("layout/list_item_add_vehicle_layout_0", com.garsalio.enilive.R.layout.list_item_add_vehicle_layout);
            ids.put("layout/list_item_address_prediction_0", com.garsalio.enilive.R.layout.list_item_address_prediction);
            ids.put("layout/list_item_address_prediction_v2_0", com.garsalio.enilive.R.layout.list_item_address_prediction_v2);
            ids.put("layout/list_item_all_other_services_0", com.garsalio.enilive.R.layout.list_item_all_other_services);
            ids.put("layout/list_item_alt_menu_category_0", com.garsalio.enilive.R.layout.list_item_alt_menu_category);
            ids.put("layout/list_item_alt_menu_product_0", com.garsalio.enilive.R.layout.list_item_alt_menu_product);
            ids.put("layout/list_item_available_services_0", com.garsalio.enilive.R.layout.list_item_available_services);
            ids.put("layout/list_item_avatar_0", com.garsalio.enilive.R.layout.list_item_avatar);
            ids.put("layout/list_item_burn_award_0", com.garsalio.enilive.R.layout.list_item_burn_award);
            ids.put("layout/list_item_car_0", com.garsalio.enilive.R.layout.list_item_car);
            ids.put("layout/list_item_car_plate_0", com.garsalio.enilive.R.layout.list_item_car_plate);
            ids.put("layout/list_item_card_image_0", com.garsalio.enilive.R.layout.list_item_card_image);
            ids.put("layout/list_item_card_image_title_0", com.garsalio.enilive.R.layout.list_item_card_image_title);
            ids.put("layout/list_item_card_migration_0", com.garsalio.enilive.R.layout.list_item_card_migration);
            ids.put("layout/list_item_card_service_icon_text_0", com.garsalio.enilive.R.layout.list_item_card_service_icon_text);
            ids.put("layout/list_item_card_single_alt_label_0", com.garsalio.enilive.R.layout.list_item_card_single_alt_label);
            ids.put("layout/list_item_card_single_label_0", com.garsalio.enilive.R.layout.list_item_card_single_label);
            ids.put("layout/list_item_card_title_subtitle_0", com.garsalio.enilive.R.layout.list_item_card_title_subtitle);
            ids.put("layout/list_item_checkbox_filter_0", com.garsalio.enilive.R.layout.list_item_checkbox_filter);
            ids.put("layout/list_item_checkbox_filter_revert_0", com.garsalio.enilive.R.layout.list_item_checkbox_filter_revert);
            ids.put("layout/list_item_checkbox_label_0", com.garsalio.enilive.R.layout.list_item_checkbox_label);
            ids.put("layout/list_item_current_activities_0", com.garsalio.enilive.R.layout.list_item_current_activities);
            ids.put("layout/list_item_custom_stepper_0", com.garsalio.enilive.R.layout.list_item_custom_stepper);
            ids.put("layout/list_item_device_0", com.garsalio.enilive.R.layout.list_item_device);
            ids.put("layout/list_item_divider_0", com.garsalio.enilive.R.layout.list_item_divider);
            ids.put("layout/list_item_document_history_0", com.garsalio.enilive.R.layout.list_item_document_history);
            ids.put("layout/list_item_earn_partner_0", com.garsalio.enilive.R.layout.list_item_earn_partner);
            ids.put("layout/list_item_emporium_cart_product_0", com.garsalio.enilive.R.layout.list_item_emporium_cart_product);
            ids.put("layout/list_item_emporium_cart_section_0", com.garsalio.enilive.R.layout.list_item_emporium_cart_section);
            ids.put("layout/list_item_emporium_category_0", com.garsalio.enilive.R.layout.list_item_emporium_category);
            ids.put("layout/list_item_emporium_product_0", com.garsalio.enilive.R.layout.list_item_emporium_product);
            ids.put("layout/list_item_eni_live_play_promo_0", com.garsalio.enilive.R.layout.list_item_eni_live_play_promo);
            ids.put("layout/list_item_eni_parking_lot_0", com.garsalio.enilive.R.layout.list_item_eni_parking_lot);
            ids.put("layout/list_item_eni_parking_subscription_0", com.garsalio.enilive.R.layout.list_item_eni_parking_subscription);
            ids.put("layout/list_item_eni_parking_subscription_type_0", com.garsalio.enilive.R.layout.list_item_eni_parking_subscription_type);
            ids.put("layout/list_item_eni_station_list_0", com.garsalio.enilive.R.layout.list_item_eni_station_list);
            ids.put("layout/list_item_enicharge_home_evse_0", com.garsalio.enilive.R.layout.list_item_enicharge_home_evse);
            ids.put("layout/list_item_enicharge_pricing_table_0", com.garsalio.enilive.R.layout.list_item_enicharge_pricing_table);
            ids.put("layout/list_item_fake_dropdown_0", com.garsalio.enilive.R.layout.list_item_fake_dropdown);
            ids.put("layout/list_item_filter_calendar_0", com.garsalio.enilive.R.layout.list_item_filter_calendar);
            ids.put("layout/list_item_header_time_slot_0", com.garsalio.enilive.R.layout.list_item_header_time_slot);
            ids.put("layout/list_item_history_section_header_0", com.garsalio.enilive.R.layout.list_item_history_section_header);
            ids.put("layout/list_item_icon_checkbox_filter_revert_0", com.garsalio.enilive.R.layout.list_item_icon_checkbox_filter_revert);
            ids.put("layout/list_item_icon_text_checkbox_0", com.garsalio.enilive.R.layout.list_item_icon_text_checkbox);
            ids.put("layout/list_item_icon_text_refactor_0", com.garsalio.enilive.R.layout.list_item_icon_text_refactor);
            ids.put("layout/list_item_icon_text_section_header_0", com.garsalio.enilive.R.layout.list_item_icon_text_section_header);
            ids.put("layout/list_item_icon_text_vertical_0", com.garsalio.enilive.R.layout.list_item_icon_text_vertical);
            ids.put("layout/list_item_image_and_text_0", com.garsalio.enilive.R.layout.list_item_image_and_text);
            ids.put("layout/list_item_inline_label_text_0", com.garsalio.enilive.R.layout.list_item_inline_label_text);
            ids.put("layout/list_item_instant_win_main_play_0", com.garsalio.enilive.R.layout.list_item_instant_win_main_play);
            ids.put("layout/list_item_instant_win_promo_0", com.garsalio.enilive.R.layout.list_item_instant_win_promo);
            ids.put("layout/list_item_label_divider_0", com.garsalio.enilive.R.layout.list_item_label_divider);
            ids.put("layout/list_item_label_text_0", com.garsalio.enilive.R.layout.list_item_label_text);
            ids.put("layout/list_item_label_time_slot_0", com.garsalio.enilive.R.layout.list_item_label_time_slot);
            ids.put("layout/list_item_label_value_horizontal_0", com.garsalio.enilive.R.layout.list_item_label_value_horizontal);
            ids.put("layout/list_item_left_title_and_divider_0", com.garsalio.enilive.R.layout.list_item_left_title_and_divider);
            ids.put("layout/list_item_loyalty_0", com.garsalio.enilive.R.layout.list_item_loyalty);
            ids.put("layout/list_item_loyalty_dialog_0", com.garsalio.enilive.R.layout.list_item_loyalty_dialog);
            ids.put("layout/list_item_loyalty_grid_main_0", com.garsalio.enilive.R.layout.list_item_loyalty_grid_main);
            ids.put("layout/list_item_loyalty_history_0", com.garsalio.enilive.R.layout.list_item_loyalty_history);
            ids.put("layout/list_item_loyalty_main_0", com.garsalio.enilive.R.layout.list_item_loyalty_main);
            ids.put("layout/list_item_main_service_home_0", com.garsalio.enilive.R.layout.list_item_main_service_home);
            ids.put("layout/list_item_map_detail_popup_0", com.garsalio.enilive.R.layout.list_item_map_detail_popup);
            ids.put("layout/list_item_map_list_poi_0", com.garsalio.enilive.R.layout.list_item_map_list_poi);
            ids.put("layout/list_item_metano_declarations_0", com.garsalio.enilive.R.layout.list_item_metano_declarations);
            ids.put("layout/list_item_multicard_section_v2_0", com.garsalio.enilive.R.layout.list_item_multicard_section_v2);
            ids.put("layout/list_item_nearby_station_0", com.garsalio.enilive.R.layout.list_item_nearby_station);
            ids.put("layout/list_item_nearest_station_source_0", com.garsalio.enilive.R.layout.list_item_nearest_station_source);
            ids.put("layout/list_item_notification_0", com.garsalio.enilive.R.layout.list_item_notification);
            ids.put("layout/list_item_other_payment_method_0", com.garsalio.enilive.R.layout.list_item_other_payment_method);
            ids.put("layout/list_item_other_service_home_0", com.garsalio.enilive.R.layout.list_item_other_service_home);
            ids.put("layout/list_item_parking_zone_dialog_0", com.garsalio.enilive.R.layout.list_item_parking_zone_dialog);
            ids.put("layout/list_item_payment_history_0", com.garsalio.enilive.R.layout.list_item_payment_history);
            ids.put("layout/list_item_payment_history_list_0", com.garsalio.enilive.R.layout.list_item_payment_history_list);
            ids.put("layout/list_item_payment_method_0", com.garsalio.enilive.R.layout.list_item_payment_method);
            ids.put("layout/list_item_payment_method_text_0", com.garsalio.enilive.R.layout.list_item_payment_method_text);
            ids.put("layout/list_item_payment_method_transaction_0", com.garsalio.enilive.R.layout.list_item_payment_method_transaction);
            ids.put("layout/list_item_plug_available_0", com.garsalio.enilive.R.layout.list_item_plug_available);
            ids.put("layout/list_item_plug_selection_0", com.garsalio.enilive.R.layout.list_item_plug_selection);
            ids.put("layout/list_item_pricing_table_0", com.garsalio.enilive.R.layout.list_item_pricing_table);
            ids.put("layout/list_item_prize_0", com.garsalio.enilive.R.layout.list_item_prize);
            ids.put("layout/list_item_product_payment_detail_0", com.garsalio.enilive.R.layout.list_item_product_payment_detail);
            ids.put("layout/list_item_promo_0", com.garsalio.enilive.R.layout.list_item_promo);
            ids.put("layout/list_item_promo_4_me_header_0", com.garsalio.enilive.R.layout.list_item_promo_4_me_header);
            ids.put("layout/list_item_pv_0", com.garsalio.enilive.R.layout.list_item_pv);
            ids.put("layout/list_item_ranged_catalog_0", com.garsalio.enilive.R.layout.list_item_ranged_catalog);
            ids.put("layout/list_item_refuel_product_and_voucher_0", com.garsalio.enilive.R.layout.list_item_refuel_product_and_voucher);
            ids.put("layout/list_item_reward_voucher_0", com.garsalio.enilive.R.layout.list_item_reward_voucher);
            ids.put("layout/list_item_search_on_map_0", com.garsalio.enilive.R.layout.list_item_search_on_map);
            ids.put("layout/list_item_select_pv_0", com.garsalio.enilive.R.layout.list_item_select_pv);
            ids.put("layout/list_item_service_0", com.garsalio.enilive.R.layout.list_item_service);
            ids.put("layout/list_item_service_tutorial_0", com.garsalio.enilive.R.layout.list_item_service_tutorial);
            ids.put("layout/list_item_short_terms_of_service_0", com.garsalio.enilive.R.layout.list_item_short_terms_of_service);
            ids.put("layout/list_item_simple_0", com.garsalio.enilive.R.layout.list_item_simple);
            ids.put("layout/list_item_simple_checkbox_0", com.garsalio.enilive.R.layout.list_item_simple_checkbox);
            ids.put("layout/list_item_simple_image_0", com.garsalio.enilive.R.layout.list_item_simple_image);
            ids.put("layout/list_item_simple_label_with_rounded_bg_0", com.garsalio.enilive.R.layout.list_item_simple_label_with_rounded_bg);
            ids.put("layout/list_item_simple_label_with_rounded_bg_alt_0", com.garsalio.enilive.R.layout.list_item_simple_label_with_rounded_bg_alt);
            ids.put("layout/list_item_simple_section_header_0", com.garsalio.enilive.R.layout.list_item_simple_section_header);
            ids.put("layout/list_item_simple_text_0", com.garsalio.enilive.R.layout.list_item_simple_text);
            ids.put("layout/list_item_standard_bottomsheet_list_0", com.garsalio.enilive.R.layout.list_item_standard_bottomsheet_list);
            ids.put("layout/list_item_station_dialog_0", com.garsalio.enilive.R.layout.list_item_station_dialog);
            ids.put("layout/list_item_tag_filter_0", com.garsalio.enilive.R.layout.list_item_tag_filter);
            ids.put("layout/list_item_terms_of_service_0", com.garsalio.enilive.R.layout.list_item_terms_of_service);
            ids.put("layout/list_item_tier_0", com.garsalio.enilive.R.layout.list_item_tier);
            ids.put("layout/list_item_transaction_receipt_item_0", com.garsalio.enilive.R.layout.list_item_transaction_receipt_item);
            ids.put("layout/list_item_transaction_receipt_section_0", com.garsalio.enilive.R.layout.list_item_transaction_receipt_section);
            ids.put("layout/list_item_uploaded_image_thumbnail_0", com.garsalio.enilive.R.layout.list_item_uploaded_image_thumbnail);
            ids.put("layout/list_item_vehicle_garage_0", com.garsalio.enilive.R.layout.list_item_vehicle_garage);
            ids.put("layout/list_item_vehicle_home_0", com.garsalio.enilive.R.layout.list_item_vehicle_home);
            ids.put("layout/list_item_voucher_0", com.garsalio.enilive.R.layout.list_item_voucher);
            ids.put("layout/loyalty_booster_detail_actvity_0", com.garsalio.enilive.R.layout.loyalty_booster_detail_actvity);
            ids.put("layout/telepass_status_activity_0", com.garsalio.enilive.R.layout.telepass_status_activity);
        }
    }

    /**
     * Id 0 is the data binding "_all" id. The other entries map each binding variable id to its
     * name.
     */
    private static class BrIdNames {
        static final SparseArray<String> names = new SparseArray<>(8);

        static {
            names.put(0, "_all");
            names.put(1, "ViewVisible");
            names.put(2, "deleteViewVisible");
            names.put(3, "dropdownVisible");
            names.put(4, "isGrouped");
            names.put(5, "showCartView");
            names.put(6, "showDescription");
            names.put(7, "slotHoursVisible");
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single dependency. A new base adapters mapper is created on every
        // call.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Returns null for any id outside 0 to 7, because SparseArray.get yields null for an
        // absent key.
        return BrIdNames.names.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                             int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout id that is not in INTERNAL_LAYOUT_ID_LOOKUP reads back as 0, the SparseIntArray
        // default. Local ids therefore start at 1, and any non-positive result skips straight to
        // returning null for layouts this mapper does not own.
        if (localizedLayoutId > 0) {
            // The tag is checked before dispatch, so every layout this mapper owns must reach here
            // with its root tag set. A view without a tag fails with RuntimeException before any
            // helper sees it.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each helper handles a block of 50 local layout ids
            switch ((localizedLayoutId - 1) / 50) {
                case 0:
                    return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
                case 1:
                    return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
                case 2:
                    return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
                case 3:
                    return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
                case 4:
                    return internalGetViewDataBinding4(bindingComponent, view, localizedLayoutId, tag);
                case 5:
                    return internalGetViewDataBinding5(bindingComponent, view, localizedLayoutId, tag);
                case 6:
                    return internalGetViewDataBinding6(bindingComponent, view, localizedLayoutId, tag);
                case 7:
                    return internalGetViewDataBinding7(bindingComponent, view, localizedLayoutId, tag);
                case 8:
                    return internalGetViewDataBinding8(bindingComponent, view, localizedLayoutId, tag);
                case 9:
                    return internalGetViewDataBinding9(bindingComponent, view, localizedLayoutId, tag);
            }
        }
        // Reached when the layout id is unmapped, or when the helper for its block returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, the same value that means "no layout"
        // elsewhere in this class.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdLookup.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] is never read from an
        // empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    private final ViewDataBinding internalGetViewDataBinding8(DataBindingComponent bindingComponent,
                                                              View view, int localizedLayoutId, Object tag) {
        // Handles local ids 401 to 450. Each case accepts only the exact tag string for its
        // layout, "layout/<name>_0". Any other tag, including one from a different layout, throws
        // IllegalArgumentException naming the expected layout instead of returning null. In this
        // block the ids follow the alphabetical order of the layout names.
        switch (localizedLayoutId) {
            case 401: {
                if ("layout/list_item_main_service_home_0".equals(tag)) {
                    return new ListItemMainServiceHomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_main_service_home is invalid. Received: " + tag);
            }
            case 402: {
                if ("layout/list_item_map_detail_popup_0".equals(tag)) {
                    return new SingleImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_map_detail_popup is invalid. Received: " + tag);
            }
            // The binding class is not always named after the layout: list_item_map_list_poi gets
            // PoiListItemBindingImpl, and list_item_select_pv gets StationItemBindingImpl. The
            // pairing is fixed by the case, not by the names.
            case 403: {
                if ("layout/list_item_map_list_poi_0".equals(tag)) {
                    return new PoiListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_map_list_poi is invalid. Received: " + tag);
            }
            case 404: {
                if ("layout/list_item_metano_declarations_0".equals(tag)) {
                    return new CheckBoxBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_metano_declarations is invalid. Received: " + tag);
            }
            case 405: {
                if ("layout/list_item_multicard_section_v2_0".equals(tag)) {
                    return new ItemMulticardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_multicard_section_v2 is invalid. Received: " + tag);
            }
            case 406: {
                if ("layout/list_item_nearby_station_0".equals(tag)) {
                    return new NearbyStationItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_nearby_station is invalid. Received: " + tag);
            }
            case 407: {
                if ("layout/list_item_nearest_station_source_0".equals(tag)) {
                    return new NearestStationSourceItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_nearest_station_source is invalid. Received: " + tag);
            }
            case 408: {
                if ("layout/list_item_notification_0".equals(tag)) {
                    return new ListItemNotificationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
            }
            case 409: {
                if ("layout/list_item_other_payment_method_0".equals(tag)) {
                    return new ListItemOtherPaymentMethodBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_other_payment_method is invalid. Received: " + tag);
            }
            case 410: {
                if ("layout/list_item_other_service_home_0".equals(tag)) {
                    return new ListItemOtherServiceHomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_other_service_home is invalid. Received: " + tag);
            }
            case 411: {
                if ("layout/list_item_parking_zone_dialog_0".equals(tag)) {
                    return new ListItemParkingZoneDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_parking_zone_dialog is invalid. Received: " + tag);
            }
            case 412: {
                if ("layout/list_item_payment_history_0".equals(tag)) {
                    return new RefuelPaymentHistoryItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_payment_history is invalid. Received: " + tag);
            }
            case 413: {
                if ("layout/list_item_payment_history_list_0".equals(tag)) {
                    return new ListItemPaymentHistoryListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_payment_history_list is invalid. Received: " + tag);
            }
            case 414: {
                if ("layout/list_item_payment_method_0".equals(tag)) {
                    return new ListItemPaymentMethodBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_payment_method is invalid. Received: " + tag);
            }
            case 415: {
                if ("layout/list_item_payment_method_text_0".equals(tag)) {
                    return new PaymentMethodBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_payment_method_text is invalid. Received: " + tag);
            }
            case 416: {
                if ("layout/list_item_payment_method_transaction_0".equals(tag)) {
                    return new PaymentTransactionItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_payment_method_transaction is invalid. Received: " + tag);
            }
            case 417: {
                if ("layout/list_item_plug_available_0".equals(tag)) {
                    return new ListItemPlugAvailableBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_plug_available is invalid. Received: " + tag);
            }
            case 418: {
                if ("layout/list_item_plug_selection_0".equals(tag)) {
                    return new ListItemPlugSelectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_plug_selection is invalid. Received: " + tag);
            }
            case 419: {
                if ("layout/list_item_pricing_table_0".equals(tag)) {
                    return new PricingTableRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_pricing_table is invalid. Received: " + tag);
            }
            case 420: {
                if ("layout/list_item_prize_0".equals(tag)) {
                    return new PrizeItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_prize is invalid. Received: " + tag);
            }
            case 421: {
                if ("layout/list_item_product_payment_detail_0".equals(tag)) {
                    return new PaymentDetailItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_product_payment_detail is invalid. Received: " + tag);
            }
            case 422: {
                if ("layout/list_item_promo_0".equals(tag)) {
                    return new PromoItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_promo is invalid. Received: " + tag);
            }
            case 423: {
                if ("layout/list_item_promo_4_me_header_0".equals(tag)) {
                    return new PromoHeaderMissionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_promo_4_me_header is invalid. Received: " + tag);
            }
            case 424: {
                if ("layout/list_item_pv_0".equals(tag)) {
                    return new ListItemPvBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_pv is invalid. Received: " + tag);
            }
            case 425: {
                if ("layout/list_item_ranged_catalog_0".equals(tag)) {
                    return new RangedCatalogItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_ranged_catalog is invalid. Received: " + tag);
            }
            case 426: {
                if ("layout/list_item_refuel_product_and_voucher_0".equals(tag)) {
                    return new ListItemRefuelProductAndVoucherBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_refuel_product_and_voucher is invalid. Received: " + tag);
            }
            case 427: {
                if ("layout/list_item_reward_voucher_0".equals(tag)) {
                    return new ListItemRewardVoucherBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_reward_voucher is invalid. Received: " + tag);
            }
            case 428: {
                if ("layout/list_item_search_on_map_0".equals(tag)) {
                    return new SearchOnMapBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_search_on_map is invalid. Received: " + tag);
            }
            case 429: {
                if ("layout/list_item_select_pv_0".equals(tag)) {
                    return new StationItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_select_pv is invalid. Received: " + tag);
            }
            case 430: {
                if ("layout/list_item_service_0".equals(tag)) {
                    return new ServiceItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_service is invalid. Received: " + tag);
            }
            case 431: {
                if ("layout/list_item_service_tutorial_0".equals(tag)) {
                    return new ListItemServiceTutorialBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_service_tutorial is invalid. Received: " + tag);
            }
            case 432: {
                if ("layout/list_item_short_terms_of_service_0".equals(tag)) {
                    return new TermsOfServiceItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_short_terms_of_service is invalid. Received: " + tag);
            }
            case 433: {
                if ("layout/list_item_simple_0".equals(tag)) {
                    return new ListItemSimpleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_simple is invalid. Received: " + tag);
            }
            case 434: {
                if ("layout/list_item_simple_checkbox_0".equals(tag)) {
                    return new CheckboxBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_simple_checkbox is invalid. Received: " + tag);
            }
            case 435: {
                if ("layout/list_item_simple_image_0".equals(tag)) {
                    return new ListItemImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_simple_image is invalid. Received: " + tag);
            }
            case 436: {
                if ("layout/list_item_simple_label_with_rounded_bg_0".equals(tag)) {
                    return new ListItemSimpleLabelWithRoundedBgBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_simple_label_with_rounded_bg is invalid. Received: " + tag);
            }
            case 437: {
                if ("layout/list_item_simple_label_with_rounded_bg_alt_0".equals(tag)) {
                    return new MainContainerItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_simple_label_with_rounded_bg_alt is invalid. Received: " + tag);
            }
            case 438: {
                if ("layout/list_item_simple_section_header_0".equals(tag)) {
                    return new SimpleSectionHeaderItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_simple_section_header is invalid. Received: " + tag);
            }
            case 439: {
                if ("layout/list_item_simple_text_0".equals(tag)) {
                    return new SimpleTextItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_simple_text is invalid. Received: " + tag);
            }
            case 440: {
                if ("layout/list_item_standard_bottomsheet_list_0".equals(tag)) {
                    return new ListItemLabelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_standard_bottomsheet_list is invalid. Received: " + tag);
            }
            case 441: {
                if ("layout/list_item_station_dialog_0".equals(tag)) {
                    return new StationDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_station_dialog is invalid. Received: " + tag);
            }
            case 442: {
                if ("layout/list_item_tag_filter_0".equals(tag)) {
                    return new TagFilterItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_tag_filter is invalid. Received: " + tag);
            }
            case 443: {
                if ("layout/list_item_terms_of_service_0".equals(tag)) {
                    return new ListItemTermsOfServiceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_terms_of_service is invalid. Received: " + tag);
            }
            case 444: {
                if ("layout/list_item_tier_0".equals(tag)) {
                    return new ListItemTierBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_tier is invalid. Received: " + tag);
            }
            case 445: {
                if ("layout/list_item_transaction_receipt_item_0".equals(tag)) {
                    return new TransactionReceiptItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_transaction_receipt_item is invalid. Received: " + tag);
            }
            // The "_alt" layout is bound with MainContainerItemBinding, not the class used in case
            // 436. The two layouts are not interchangeable even though their names differ only by
            // that suffix.
            case 446: {
                if ("layout/list_item_transaction_receipt_section_0".equals(tag)) {
                    return new ListItemTransactionReceiptSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_transaction_receipt_section is invalid. Received: " + tag);
            }
            case 447: {
                if ("layout/list_item_uploaded_image_thumbnail_0".equals(tag)) {
                    return new ThumbnailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_uploaded_image_thumbnail is invalid. Received: " + tag);
            }
            case 448: {
                if ("layout/list_item_vehicle_garage_0".equals(tag)) {
                    return new ListItemVehicleGarageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_vehicle_garage is invalid. Received: " + tag);
            }
            case 449: {
                if ("layout/list_item_vehicle_home_0".equals(tag)) {
                    return new ListItemVehicleHomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_vehicle_home is invalid. Received: " + tag);
            }
            case 450: {
                if ("layout/list_item_voucher_0".equals(tag)) {
                    return new ListItemVoucherBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_voucher is invalid. Received: " + tag);
            }
        }
        // Reached only for a local id outside 401 to 450, which the block arithmetic in
        // getDataBinder never sends here.
        return null;
    }

    /**
     * Handles local ids 451 and 452, the last two. Their layout names continue the alphabetical
     * run from the block before.
     */
    private final ViewDataBinding internalGetViewDataBinding9(DataBindingComponent bindingComponent,
                                                              View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 451: {
                if ("layout/loyalty_booster_detail_actvity_0".equals(tag)) {
                    return new LoyaltyBoosterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loyalty_booster_detail_actvity is invalid. Received: " + tag);
            }
            case 452: {
                if ("layout/telepass_status_activity_0".equals(tag)) {
                    return new TelepassStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for telepass_status_activity is invalid. Received: " + tag);
            }
        }
        // Reached only for a local id other than 451 or 452, which the block arithmetic never
        // sends here.
        return null;
    }
}
