package app.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.session.SessionManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.AccountUnificationRequest;
import com.garsalio.mpay.library.network.message.AccountUnificationResponse;
import com.garsalio.mpay.library.network.message.AddUniqueCodeRequest;
import com.garsalio.mpay.library.network.message.ApproveExtendParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.ApproveExtendParkingTransactionResponse;
import com.garsalio.mpay.library.network.message.ApproveGooglePayPoPTransactionRequest;
import com.garsalio.mpay.library.network.message.ApproveMulticardPoPTransactionRequest;
import com.garsalio.mpay.library.network.message.ApproveMulticardPopTransactionResponse;
import com.garsalio.mpay.library.network.message.ApproveParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.ApproveParkingTransactionResponse;
import com.garsalio.mpay.library.network.message.ApprovePayPalPoPTransactionRequest;
import com.garsalio.mpay.library.network.message.ApprovePoPTransactionRequest;
import com.garsalio.mpay.library.network.message.ApprovePopTransactionResponse;
import com.garsalio.mpay.library.network.message.ApproveSolrabexPoPTransactionRequest;
import com.garsalio.mpay.library.network.message.ApproveSolrabexPopTransactionResponse;
import com.garsalio.mpay.library.network.message.AuthenticationEnjoyRequest;
import com.garsalio.mpay.library.network.message.AuthenticationEnjoyResponse;
import com.garsalio.mpay.library.network.message.AuthenticationMulticardRequest;
import com.garsalio.mpay.library.network.message.AuthenticationMulticardResponse;
import com.garsalio.mpay.library.network.message.AuthenticationRequest;
import com.garsalio.mpay.library.network.message.AuthenticationResponse;
import com.garsalio.mpay.library.network.message.AuthenticationSocialRequest;
import com.garsalio.mpay.library.network.message.AuthenticationSocialResponse;
import com.garsalio.mpay.library.network.message.AuthorizeIdpResponse;
import com.garsalio.mpay.library.network.message.AuthorizeMulticardSourceTransactionRequest;
import com.garsalio.mpay.library.network.message.AuthorizeTransactionExternalNonceRequest;
import com.garsalio.mpay.library.network.message.AuthorizeTransactionExternalNonceResponse;
import com.garsalio.mpay.library.network.message.CancelEniParkingSubscriptionRequest;
import com.garsalio.mpay.library.network.message.CheckEmailResponse;
import com.garsalio.mpay.library.network.message.CheckPromoCodeRequest;
import com.garsalio.mpay.library.network.message.ClonePaymentMethodRequest;
import com.garsalio.mpay.library.network.message.CloseElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.ConfirmElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.ConfirmElectricTransactionResponse;
import com.garsalio.mpay.library.network.message.ConfirmTransactionRequest;
import com.garsalio.mpay.library.network.message.ConfirmTransactionResponse;
import com.garsalio.mpay.library.network.message.CopyOtherPaymentMethodsRequest;
import com.garsalio.mpay.library.network.message.CopyOtherPaymentMethodsResponse;
import com.garsalio.mpay.library.network.message.CreateElectricReservationRequest;
import com.garsalio.mpay.library.network.message.CreateElectricReservationResponse;
import com.garsalio.mpay.library.network.message.CreateElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateElectricTransactionResponse;
import com.garsalio.mpay.library.network.message.CreateEniParkingReservationRequest;
import com.garsalio.mpay.library.network.message.CreateEniParkingReservationResponse;
import com.garsalio.mpay.library.network.message.CreateEniParkingSubscriptionRequest;
import com.garsalio.mpay.library.network.message.CreateEniParkingSubscriptionResponse;
import com.garsalio.mpay.library.network.message.CreateEniParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateEniParkingTransactionResponse;
import com.garsalio.mpay.library.network.message.CreateGooglePayRefuelTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateMulticardRefuelTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateMulticardRefuelTransactionResponse;
import com.garsalio.mpay.library.network.message.CreatePayPalRefuelTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateSolrabexTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateSolrabexTransactionResponse;
import com.garsalio.mpay.library.network.message.CreateRefuelTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateRefuelTransactionResponse;
import com.garsalio.mpay.library.network.message.CreateUserRequest;
import com.garsalio.mpay.library.network.message.CreateUserResponse;
import com.garsalio.mpay.library.network.message.EndParkingRequest;
import com.garsalio.mpay.library.network.message.EndParkingResponse;
import com.garsalio.mpay.library.network.message.EpipoliRequest;
import com.garsalio.mpay.library.network.message.EstimateEndParkingRequest;
import com.garsalio.mpay.library.network.message.EstimateEndParkingResponse;
import com.garsalio.mpay.library.network.message.EstimateExtendParkingPriceRequest;
import com.garsalio.mpay.library.network.message.EstimateExtendParkingPriceResponse;
import com.garsalio.mpay.library.network.message.EstimateParkingPriceRequest;
import com.garsalio.mpay.library.network.message.EstimateParkingPriceResponse;
import com.garsalio.mpay.library.network.message.ExternalProviderAuthenticationRequest;
import com.garsalio.mpay.library.network.message.ExternalProviderAuthenticationResponse;
import com.garsalio.mpay.library.network.message.GenerateFiscalCodeRequest;
import com.garsalio.mpay.library.network.message.GenerateFiscalCodeResponse;
import com.garsalio.mpay.library.network.message.GenerateSolrabexRegistrationTokenRequest;
import com.garsalio.mpay.library.network.message.GenerateSolrabexRegistrationTokenResponse;
import com.garsalio.mpay.library.network.message.GetEniParkingByCityRequest;
import com.garsalio.mpay.library.network.message.GetEniParkingByCityResponse;
import com.garsalio.mpay.library.network.message.GetEniParkingTransactionDetailRequest;
import com.garsalio.mpay.library.network.message.GetLandingRequest;
import com.garsalio.mpay.library.network.message.GetLandingResponse;
import com.garsalio.mpay.library.network.message.GetLoyaltyPrizesRequest;
import com.garsalio.mpay.library.network.message.GetLoyaltyPrizesResponse;
import com.garsalio.mpay.library.network.message.GetMktIntPromoListRequest;
import com.garsalio.mpay.library.network.message.GetMktIntPromoListResponse;
import com.garsalio.mpay.library.network.message.GetParkingCityRequest;
import com.garsalio.mpay.library.network.message.GetParkingCityResponse;
import com.garsalio.mpay.library.network.message.GetStationDetailRequest;
import com.garsalio.mpay.library.network.message.GetStationDetailResponse;
import com.garsalio.mpay.library.network.message.GetStationsDetailStatusRequest;
import com.garsalio.mpay.library.network.message.GetStationsDetailStatusResponse;
import com.garsalio.mpay.library.network.message.GetSubscriptionsByUserRequest;
import com.garsalio.mpay.library.network.message.GetSubscriptionsByUserResponse;
import com.garsalio.mpay.library.network.message.GetSubscriptionsRequest;
import com.garsalio.mpay.library.network.message.GetSubscriptionsResponse;
import com.garsalio.mpay.library.network.message.GetUserPromosRequest;
import com.garsalio.mpay.library.network.message.GetUserPromosResponse;
import com.garsalio.mpay.library.network.message.InsertMulticardRequest;
import com.garsalio.mpay.library.network.message.InsertMulticardResponse;
import com.garsalio.mpay.library.network.message.InsertPaymentMethodRequest;
import com.garsalio.mpay.library.network.message.InsertPaymentMethodResponse;
import com.garsalio.mpay.library.network.message.InsertVoucherRequest;
import com.garsalio.mpay.library.network.message.InsertVoucherResponse;
import com.garsalio.mpay.library.network.message.InstantWinResponse;
import com.garsalio.mpay.library.network.message.ListOtherPaymentMethodsRequest;
import com.garsalio.mpay.library.network.message.ListOtherPaymentMethodsResponse;
import com.garsalio.mpay.library.network.message.LockMulticardMultipleAttachmentRequest;
import com.garsalio.mpay.library.network.message.LockMulticardRequest;
import com.garsalio.mpay.library.network.message.LockMulticardResponse;
import com.garsalio.mpay.library.network.message.LogoutRequest;
import com.garsalio.mpay.library.network.message.LogoutResponse;
import com.garsalio.mpay.library.network.message.LoyaltyLotteryRequest;
import com.garsalio.mpay.library.network.message.LoyaltyLotteryResponse;
import com.garsalio.mpay.library.network.message.MatchMulticardAccountRequest;
import com.garsalio.mpay.library.network.message.MatchMulticardAccountResponse;
import com.garsalio.mpay.library.network.message.MigrationEniLiveRequest;
import com.garsalio.mpay.library.network.message.OAuthEnjoyResponse;
import com.garsalio.mpay.library.network.message.OpenSingleLotParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.PendingPaymentApprovalRequest;
import com.garsalio.mpay.library.network.message.PendingPaymentApprovalResponse;
import com.garsalio.mpay.library.network.message.RecoverPasswordRequest;
import com.garsalio.mpay.library.network.message.RecoverPasswordResponse;
import com.garsalio.mpay.library.network.message.RefreshUserRequest;
import com.garsalio.mpay.library.network.message.RefreshUserResponse;
import com.garsalio.mpay.library.network.message.RemoveCerPlateResponse;
import com.garsalio.mpay.library.network.message.RemoveDeviceRequest;
import com.garsalio.mpay.library.network.message.RemoveDeviceResponse;
import com.garsalio.mpay.library.network.message.RemovePaymentMethodRequest;
import com.garsalio.mpay.library.network.message.RemovePaymentMethodResponse;
import com.garsalio.mpay.library.network.message.ResendVerificationCodeRequest;
import com.garsalio.mpay.library.network.message.ResendVerificationCodeResponse;
import com.garsalio.mpay.library.network.message.ResendVerificationEmailRequest;
import com.garsalio.mpay.library.network.message.RetrieveActiveDeviceRequest;
import com.garsalio.mpay.library.network.message.RetrieveActiveDeviceResponse;
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsRequest;
import com.garsalio.mpay.library.network.message.RetrieveApplicationSettingsResponse;
import com.garsalio.mpay.library.network.message.RetrieveCitiesRequest;
import com.garsalio.mpay.library.network.message.RetrieveCitiesResponse;
import com.garsalio.mpay.library.network.message.RetrieveDocumentRequest;
import com.garsalio.mpay.library.network.message.RetrieveDocumentResponse;
import com.garsalio.mpay.library.network.message.RetrieveElectricStationRequest;
import com.garsalio.mpay.library.network.message.RetrieveElectricStationResponse;
import com.garsalio.mpay.library.network.message.RetrieveElectricTransactionDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveJakalaUrlRequest;
import com.garsalio.mpay.library.network.message.RetrieveJakalaUrlResponse;
import com.garsalio.mpay.library.network.message.RetrieveLoyaltyTransactionDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveMissionRequest;
import com.garsalio.mpay.library.network.message.RetrieveMissionResponse;
import com.garsalio.mpay.library.network.message.RetrieveMobilePhonePrefixRequest;
import com.garsalio.mpay.library.network.message.RetrieveMobilePhonePrefixResponse;
import com.garsalio.mpay.library.network.message.RetrieveMulticardDataRequest;
import com.garsalio.mpay.library.network.message.RetrieveMulticardDataResponse;
import com.garsalio.mpay.library.network.message.RetrieveMulticardNotificationListRequest;
import com.garsalio.mpay.library.network.message.RetrieveMulticardNotificationListResponse;
import com.garsalio.mpay.library.network.message.RetrieveMulticardTransactionDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveNewTransactionHistoryRequest;
import com.garsalio.mpay.library.network.message.RetrieveNewTransactionHistoryResponse;
import com.garsalio.mpay.library.network.message.RetrieveNotificationRequest;
import com.garsalio.mpay.library.network.message.RetrieveNotificationResponse;
import com.garsalio.mpay.library.network.message.RetrieveParkingCityRequest;
import com.garsalio.mpay.library.network.message.RetrieveParkingCityResponse;
import com.garsalio.mpay.library.network.message.RetrieveParkingTransactionDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveParkingZoneByCityRequest;
import com.garsalio.mpay.library.network.message.RetrieveParkingZoneByCityResponse;
import com.garsalio.mpay.library.network.message.RetrieveParkingZoneRequest;
import com.garsalio.mpay.library.network.message.RetrieveParkingZoneResponse;
import com.garsalio.mpay.library.network.message.RetrievePaymentDataRequest;
import com.garsalio.mpay.library.network.message.RetrievePaymentDataResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingElectricTransactionResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingEniParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingEniParkingTransactionResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingParkingTransactionResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingTransactionResponse;
import com.garsalio.mpay.library.network.message.RetrievePoPStationDetailRequest;
import com.garsalio.mpay.library.network.message.RetrievePopUpsRequest;
import com.garsalio.mpay.library.network.message.RetrievePopUpsResponse;
import com.garsalio.mpay.library.network.message.RetrieveReceiptDocumentRequest;
import com.garsalio.mpay.library.network.message.RetrieveReceiptDocumentResponse;
import com.garsalio.mpay.library.network.message.RetrieveRechargeStationFinderSubsetLightRequest;
import com.garsalio.mpay.library.network.message.RetrieveRefuelTransactionDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveRefuelTransactionDetailResponse;
import com.garsalio.mpay.library.network.message.RetrieveSourceDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveSourceDetailResponse;
import com.garsalio.mpay.library.network.message.RetrieveStationDetailResponse;
import com.garsalio.mpay.library.network.message.RetrieveStationFinderDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveStationFinderDetailResponse;
import com.garsalio.mpay.library.network.message.RetrieveStationFinderLightRequest;
import com.garsalio.mpay.library.network.message.RetrieveStationFinderResponse;
import com.garsalio.mpay.library.network.message.RetrieveStationResponse;
import com.garsalio.mpay.library.network.message.RetrieveTermsOfServiceByGroupRequest;
import com.garsalio.mpay.library.network.message.RetrieveTermsOfServiceByGroupResponse;
import com.garsalio.mpay.library.network.message.RetrieveTermsOfServiceRequest;
import com.garsalio.mpay.library.network.message.RetrieveTermsOfServiceResponse;
import com.garsalio.mpay.library.network.message.SetActiveDpanRequest;
import com.garsalio.mpay.library.network.message.SetActiveDpanResponse;
import com.garsalio.mpay.library.network.message.SetDefaultCarPlateRequest;
import com.garsalio.mpay.library.network.message.SetDefaultCarPlateResponse;
import com.garsalio.mpay.library.network.message.SetDefaultPaymentMethodRequest;
import com.garsalio.mpay.library.network.message.SetDefaultPaymentMethodResponse;
import com.garsalio.mpay.library.network.message.SkipPaymentMethodConfigurationRequest;
import com.garsalio.mpay.library.network.message.SkipPaymentMethodConfigurationResponse;
import com.garsalio.mpay.library.network.message.SkipPlateNumberStepRequest;
import com.garsalio.mpay.library.network.message.SocialRefreshTokenRequest;
import com.garsalio.mpay.library.network.message.StartReservedElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.StartSourceTransactionRequest;
import com.garsalio.mpay.library.network.message.StartSourceTransactionResponse;
import com.garsalio.mpay.library.network.message.StopElectricReservationRequest;
import com.garsalio.mpay.library.network.message.StopEniParkingReservationRequest;
import com.garsalio.mpay.library.network.message.StopSingleLotParkingTransaction;
import com.garsalio.mpay.library.network.message.TokenIdpResponse;
import com.garsalio.mpay.library.network.message.UpdateBonusVoucherAssignmentRequest;
import com.garsalio.mpay.library.network.message.UpdateBusinessDataRequest;
import com.garsalio.mpay.library.network.message.UpdateBusinessDataResponse;
import com.garsalio.mpay.library.network.message.UpdateEniParkingSubscriptionRequest;
import com.garsalio.mpay.library.network.message.UpdateGeoFlagRequest;
import com.garsalio.mpay.library.network.message.UpdateGeoFlagResponse;
import com.garsalio.mpay.library.network.message.UpdateGooglePayEnrolledStatusRequest;
import com.garsalio.mpay.library.network.message.UpdateLoyaltyAvailableRequest;
import com.garsalio.mpay.library.network.message.UpdateMissionCompletedRequest;
import com.garsalio.mpay.library.network.message.UpdateMobilePhoneRequest;
import com.garsalio.mpay.library.network.message.UpdateMobilePhoneResponse;
import com.garsalio.mpay.library.network.message.UpdatePasswordRequest;
import com.garsalio.mpay.library.network.message.UpdatePasswordResponse;
import com.garsalio.mpay.library.network.message.UpdateSolrabexEnrolledStatusRequest;
import com.garsalio.mpay.library.network.message.UpdateSolrabexEnrolledStatusResponse;
import com.garsalio.mpay.library.network.message.UpdateResidAddressRequest;
import com.garsalio.mpay.library.network.message.UpdateResidAddressResponse;
import com.garsalio.mpay.library.network.message.UpdateTermsOfServiceRequest;
import com.garsalio.mpay.library.network.message.UpdateTermsOfServiceResponse;
import com.garsalio.mpay.library.network.message.UploadLockMulticardAttachmentRequest;
import com.garsalio.mpay.library.network.message.UploadLockMulticardAttachmentResponse;
import com.garsalio.mpay.library.network.message.UploadLockMulticardMultipleAttachmentRequest;
import com.garsalio.mpay.library.network.message.ValidateFieldRequest;
import com.garsalio.mpay.library.network.message.ValidateFieldResponse;
import com.garsalio.mpay.library.network.message.ValidatePaymentMethodRequest;
import com.garsalio.mpay.library.network.message.ValidatePaymentMethodResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.DeleteMyMulticardLogoutRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.DeleteNotificationRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.DeletePersonalVehicleRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.DeletePlateNumberRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetCheckUserUpgradeCe;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetDynamicPopupApiLinkRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumProductsResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumStationsCatalogRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumStationsCatalogResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumStationsRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumStationsResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumTransactionIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumTransactionReceiptPdfRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumTransactionReceiptRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetNotificationDetailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetNotificationDetailResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetNotificationsRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetNotificationsResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetPagopaPendingTransactionRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetPagopaPendingTransactionResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetPartnerBenefitsResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionDetailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetRefreshUserDataRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetRefreshUserDataResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetSettingsCatalogRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetSettingsCatalogResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetUserPersonalVehicleDetailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetUserPersonalVehicleDetailResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetUserPersonalVehiclesRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetUserPersonalVehiclesResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVehiclesCountryRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVehiclesCountryResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVerifyPagoPaRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVerifyPagoPaResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostCheckEmailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostCompleteUserRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostCompleteUserResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostCrmPopupReceptionRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumProductsAvailabilityByStationIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionIdProductsRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionIdProductsResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionIdResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionIdSendRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionIdSendResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostGetStationsRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostLoyaltyNewTierPopupNotification;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostNotificationReadRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostPagopaApproveRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostPagopaApproveResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostPagopaCancelRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostPersonalVehicleByIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostReminderGarageDeadlineRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostSelectEmailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostSocialAuthenticationRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostUserUpdateEmailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutInstantWinPlayRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutLoyaltyBoosterCompleteRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutLoyaltyGenerateVoucherRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutNewPersonalVehicleRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutNewPersonalVehicleResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutNotificationNotReadRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutPlateNumberRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutTransactionIdNotificationReadRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.UserDeleteRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.DeleteAltTransactionIdSendRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltStationCatalogByIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltStationCatalogResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltStationRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltStationResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltStationsRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltStationsResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltTransactionIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltTransactionIdResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltTransactionReceiptRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltTransactionsRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltTransactionsResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdProductsRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdProductsResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdSendRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdSendResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PutAltTransactionIdNotificationReadRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetDynamicUrlResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetHomepageLoyaltyLightResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetHomepageLoyaltyRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetHomepageLoyaltyResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyBoostersRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyBoostersResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyMgmReferralCodeCheckRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyMgmReferralCodeRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyMgmReferralCodeResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyMgmRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyMgmResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyMondayGoalRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyPartnerBenefitsRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyRewardDetailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyRewardDetailResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyRewardInstantWinRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyRewardInstantWinResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyRewardsCatalogRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyRewardsCatalogResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyStorico;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyStoricoResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyTiersRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyTiersResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.PostLoyaltyMgmBannerNotificationRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.PostLoyaltyRewardRedemptionRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.PostLoyaltyRewardRedemptionResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingReservationByIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingReservationByIdResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingStationDetailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingStationDetailResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingStationsRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingStationsResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.PostTelepassBookingReservationDeleteRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.PostTelepassBookingReservationRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.PostTelepassBookingReservationResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.PutTelepassBookingReservationNotificationReadRequest;
import com.garsalio.mpay.library.security.SecureStorage;
import com.garsalio.mpay.library.util.ConnectionUtil;
import com.garsalio.mpay.library.util.CryptoUtil;
import com.garsalio.mpay.library.util.Log;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import static com.garsalio.mpay.library.util.LibConstants.loginApple;
import static com.garsalio.mpay.library.util.LibConstants.loginFacebook;
import static com.garsalio.mpay.library.util.LibConstants.loginGoogle;
import static com.garsalio.mpay.library.util.LibConstants.loginIdp;
import static com.garsalio.mpay.library.util.LibConstants.loginSap;

/**
 * Apart from the Context and the lazily built Google sign-in objects, the client keeps no state of
 * its own. The two constants below are the only link between executeRequest, which records which
 * ticket a request carried, and the retry path, which decides from that record how to log in
 * again. A session type of 0 is used when a request carried no session ticket; it matches neither
 * constant, so retryWithLogin starts no login for such a request.
 */
public class NetworkApiClient
{
    // Ticket types used to retry a request after a new login
    private static final int CREDENTIAL_SESSION = 1001;
    /**
     * A SYSTEM_SESSION request was sent with the system ticket and is retried through
     * loginSystemUser. A CREDENTIAL_SESSION request carried the user ticket and is retried through
     * the social login or the credential login, depending on whether a social provider is stored.
     */
    private static final int SYSTEM_SESSION = 1002;

    /**
     * Built on the first Google silent refresh and then reused by every later
     * GoogleSilentRefreshTask of this client. Its auto-managed activity and sign-in options
     * therefore stay those of that first call for the client's whole life.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Asks for the email and for an ID token issued for the client id that SessionManager held at
     * first use. A later change to that id does not reach an instance that has already been built.
     */
    private GoogleSignInOptions googleSignInOptions;
    /**
     * Used to create Volley queues and to read the Android ID for each credential; in the Google
     * refresh it is also cast to FragmentActivity. The client keeps this reference for as long as
     * it lives.
     */
    private Context          context;

    /**
     * Stores the context only; nothing is sent and no Google objects are built until a method
     * needs them.
     */
    public NetworkApiClient(Context context)
    {
        this.context = context;
    }


    /**
     * Starts the authorization step of a PKCE-style flow. The form asks for response type
     * code_credentials and carries the code challenge with method S256, while _registeredUser is
     * sent unchanged as the Authorization header. The verifier whose challenge is sent here must
     * later be passed to requestTokenIdp. The response class and the callback go to OAuthRequest,
     * and showLoading runs on the callback before the request is queued.
     */
    private <O extends AuthorizeIdpResponse> void sendAuthorizeIdp(String _apiUrl, String _clientId, String _redirectUri, String _registeredUser, String _codeChallenge, ResponseCallback<O> _callback, Class<O> _oClass)
    {
        Map<String, String> params = new HashMap<>();
        params.put("response_type", "code_credentials");
        params.put("client_id", _clientId);
        params.put("redirect_uri",_redirectUri);
        params.put("code_challenge", _codeChallenge);
        params.put("code_challenge_method", "S256");

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Auth-Request-Type", "Named-User");
        headers.put("Authorization", _registeredUser);


        // A null callback is allowed; it skips showLoading here and is passed on to OAuthRequest
        // as null.
        if(_callback != null) _callback.showLoading();

        OAuthRequest<O> request = new OAuthRequest<>(_oClass, _apiUrl, _callback);
        // With caching off, each authorization reaches the server instead of being answered from
        // Volley's response cache.
        request.setShouldCache(false);
        request.setParams(params);
        request.setHeaders(headers);

        // In the sandbox the shared VolleyQueue singleton is used; otherwise each call creates and
        // starts a fresh Volley queue, with its own dispatcher threads, that stops once the request finishes.
        if(SessionManager.getInstance().isSandboxEnvironment()) VolleyQueue.getInstance(this.context).add(request);
        else addToOwnQueue(request);
    }


    /**
     * Adds the request to a fresh Volley queue that stops itself once the request has finished.
     */
    private void addToOwnQueue(Request<?> _request)
    {
        // Creates a new queue for each call, and newRequestQueue has already started it. Requests
        // sent this way are therefore not ordered against the shared VolleyQueue or against each
        // other.
        final RequestQueue queue = Volley.newRequestQueue(this.context);
        // Registered before the request is added, so the finish event of this one request cannot
        // be missed. Volley reports a finish after a response, an error or a cancel, and stopping
        // the queue then ends the dispatcher threads that newRequestQueue started.
        queue.addRequestFinishedListener(_finished -> queue.stop());
        queue.add(_request);
    }


   

    /**
     * Silently renews the stored Facebook or Google social token in the background and then calls
     * the RefreshCallback, which loginWithSocial uses to authenticate with whatever token is
     * stored by then. The lint suppression covers this inner AsyncTask keeping its enclosing
     * client, and through it the Context, alive while it runs. For a provider other than Facebook
     * or Google, doInBackground does nothing and the callback is never called.
     */
    @SuppressLint("StaticFieldLeak")
    public class GoogleSilentRefreshTask extends AsyncTask<Void, Void, Void> implements GoogleApiClient.OnConnectionFailedListener
    {
        /**
         * May stay null; a refresh then still updates SessionManager, but no one is told that it
         * ended.
         */
        RefreshCallback callback;

        /**
         * Required because enableAutoManage takes this task as its connection-failure listener. A
         * failure is only logged here; it does not call the callback.
         */
        @Override
        public void onConnectionFailed(@NonNull ConnectionResult _connectionResult)
        {
            Log.logDebug("onConnectionFailed");
        }


        /**
         * Both branches finish asynchronously. The Facebook refresh and a pending Google sign-in
         * report through listeners after this method has returned null, so completion has to be
         * observed through the callback rather than through AsyncTask's onPostExecute.
         */
        @Override
        protected Void doInBackground(Void... _voids)
        {
            if(SessionManager.getInstance().getSocialProvider() != null && SessionManager.getInstance().getSocialProvider().equals(loginFacebook))
            {
                // The Facebook SDK refreshes its current access token on its own. On success the
                // new token string replaces the stored social token under loginFacebook, and the
                // callback follows.
                AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback()
                {
                    @Override
                    public void OnTokenRefreshed(AccessToken _newAccessToken)
                    {
                        SessionManager.getInstance().setSocialLogin(loginFacebook, _newAccessToken.getToken());
                        Log.logDebugTagged("app-network", "SILENT REFRESH FACEBOOK TOKEN:");

                        if(callback != null) callback.onRefreshed();
                    }

                    @Override
                    public void OnTokenRefreshFailed(FacebookException currentAccessTokenException)
                    {
                        // The callback is also called on failure, so loginWithSocial still goes on
                        // to loginStoredSocial, which then sends the unchanged stored token.
                        if(callback != null) callback.onRefreshed();
                    }
                });

            }
            else if(SessionManager.getInstance().getSocialProvider() != null && SessionManager.getInstance().getSocialProvider().equals(loginGoogle))
            {
                // The options and the client are each built once per NetworkApiClient.
                // requestIdToken uses SessionManager's client id, so a silent sign-in returns an
                // ID token issued for that client.
                if(googleSignInOptions == null) googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestIdToken(SessionManager.getInstance().getClientId()).build();
                // enableAutoManage needs a FragmentActivity. For this branch, the Context given to
                // the constructor must therefore be one, or the cast throws a ClassCastException.
                // The client's connection then follows that activity's lifecycle.
                if(googleApiClient == null) googleApiClient = new GoogleApiClient.Builder(context).enableAutoManage((FragmentActivity) context, this).addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions).build();

                // isDone is true when silentSignIn can answer at once, and the result is read
                // here. Otherwise the result arrives later through setResultCallback.
                OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(googleApiClient);
                if(opr.isDone())
                {
                    // Every link from the result down to the ID token is checked before storing,
                    // since any of them may be null when the silent sign-in failed.
                    GoogleSignInResult result = opr.get();
                    // The token is stored only when every link in this chain is non-null; the
                    // callback fires either way.
                    if(result != null && result.getSignInAccount() != null && result.getSignInAccount().getIdToken() != null)
                    {
                        SessionManager.getInstance().setSocialLogin(loginGoogle, result.getSignInAccount().getIdToken());
                        Log.logDebugTagged("app-network", "1: ^^^^^^^^^^  SILENT REFRESH GOOGLE TOKEN ^^^^^^^^^^ :");
                        if(callback != null) callback.onRefreshed();
                    }
                    else if(callback != null) callback.onRefreshed();
                }
                else
                {
                    // Deferred path: handleGoogleToken receives the result once it is ready, after
                    // doInBackground has already returned.
                    opr.setResultCallback(_googleSignInResult -> handleGoogleToken(_googleSignInResult));
                }

            }

            return null;
        }


        /**
         * Stores the ID token only when the result has an account with a non-null token. It always
         * calls the callback afterwards, so the waiting login goes on with whichever token is
         * stored.
         */
        private void handleGoogleToken(GoogleSignInResult _result)
        {
            if(_result.getSignInAccount() != null && _result.getSignInAccount().getIdToken() != null)
            {
                SessionManager.getInstance().setSocialLogin(loginGoogle, _result.getSignInAccount().getIdToken());
                Log.logDebugTagged("app-network", "2: ^^^^^^^^^^ SILENT REFRESH GOOGLE TOKEN ^^^^^^^^^^ :");
            }
            else Log.logDebugTagged("app-network", "3: ^^^^^^^^^^ SILENT REFRESH GOOGLE NOT WORKING ^^^^^^^^^^ ");

            if(callback != null) callback.onRefreshed();
        }


        /**
         * loginWithSocial sets the callback before calling execute, so the field is in place by
         * the time any refresh completes.
         */
        public void setCallback(RefreshCallback _callback)
        {
            this.callback = _callback;
        }


    }


    /**
     * Signals only that a refresh attempt ended, successful or not. It carries no result, so
     * receivers read the current token from SessionManager.
     */
    public interface RefreshCallback
    {
        void onRefreshed();
    }


    /**
     * Requests an app-level token with the OAuth client-credentials grant, sending the client id
     * and the secret as form fields. The response class and the callback, which may be null, go to
     * OAuthRequest.
     */
    private <O extends OAuthEnjoyResponse> void sendClientCredentials(String _clientIdEnjoy, String _clientSecretEnjoy, String _getEndPointEnjoy, ResponseCallback<O> _callback, Class<O> _oClass)
    {
        Map<String, String> params = new HashMap<>();
        params.put("client_id", _clientIdEnjoy);
        params.put("client_secret", _clientSecretEnjoy);
        // The grant type tells the server to issue a token for the client itself, with no user
        // code or verifier involved.
        params.put("grant_type", "client_credentials");

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");

        if(_callback != null) _callback.showLoading();

        OAuthRequest<O> request = new OAuthRequest<>(_oClass, _getEndPointEnjoy, _callback);
        request.setShouldCache(false);
        request.setParams(params);
        request.setHeaders(headers);

        // Always uses the shared queue, whatever the environment, unlike sendAuthorizeIdp and
        // sendTokenIdpRequest.
        VolleyQueue.getInstance(this.context).add(request);
    }




    /**
     * Renews the IdP tokens after loginWithSocial sees SOCIAL_USER_AUTH_409, then logs in again
     * with the same action and listener. The stored social token must be an ampersand-joined
     * key=value string that contains refresh_token. The values in the reply overwrite the keys
     * already present, and the rebuilt string becomes the new social token before loginWithSocial
     * runs. On any Volley error, the session is logged out and the error goes to the listener.
     */
    private <O extends GenericResponse<?>> void refreshIdpToken(final Runnable _toRunAfterSuccessfulLogin, final ResponseListener<O> _listener)
    {
        String savedIdpCode = SessionManager.getInstance().getSocialToken();
        final HashMap<String,String> pairs = new HashMap<>();

        // Example: "access_token=a&refresh_token=r" splits into two params. Each param is cut at
        // its first '=' only, so a value that itself contains '=' keeps it, giving access_token→a
        // and refresh_token→r. Every param must contain an '='.
        String[] params = savedIdpCode.split("&");
                    for(String param : params)
                    {
                        String[] core = param.split("=", 2);
                        pairs.put(core[0], core[1]);
                    }


        // The application id string serves as the refresh URL, with the placeholder @@s; with the
        // pairs above, @@s becomes r. The POST is sent with a null JSON body.
        String url = SessionManager.getInstance().getApplicationId().replace("@@s", pairs.get("refresh_token"));
        JsonObjectRequest refreshTokenRequest = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                String temp = response.toString();
                // Gson reads the reply into a map. With a reply
                // {"access_token":"b","token_type":"x"}, only access_token is copied, because
                // token_type was not in the stored string; the pairs become access_token→b and
                // refresh_token→r.
                HashMap<String,String> expDumbMap = new Gson().fromJson(temp, HashMap.class);

                for(String dumbMapKey: expDumbMap.keySet())
                {
                    if(pairs.containsKey(dumbMapKey)) pairs.put(dumbMapKey, expDumbMap.get(dumbMapKey));
                }

                StringBuilder builder = new StringBuilder();
                // HashMap order is unspecified, so the rebuilt string may list the keys in a
                // different order from the stored one. Each pair is written as key=value followed
                // by '&'.
                for(Map.Entry<String,String> tupla : pairs.entrySet())
                {
                    builder.append(tupla.getKey());
                    builder.append('=');
                    builder.append(tupla.getValue());
                    builder.append('&');
                }
                // Drops the trailing '&'; the example becomes access_token=b&refresh_token=r, in
                // whatever order the map yields.
                builder.deleteCharAt(builder.length() - 1);

                String idpCodeCredentials = builder.toString();
                // Saved with loginIdp as the provider, so the following loginWithSocial takes its
                // loginIdp branch and sends this renewed string as the access token.
                SessionManager.getInstance().setSocialLogin(loginIdp, idpCodeCredentials);

                loginWithSocial(_toRunAfterSuccessfulLogin, _listener);
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError _error)
            {
                _error.printStackTrace();
                // SessionManager.logout is called with reason REFRESH_IDP_TOKEN before the
                // listener is told, so the caller receives the error after the logout call.
                SessionManager.getInstance().logout("REFRESH_IDP_TOKEN");
                _listener.onErrorResponse(_error);
            }
        });

        // The same queue rule as the other IdP calls: the shared queue in the sandbox, and a
        // private self-stopping queue otherwise.
        if(SessionManager.getInstance().isSandboxEnvironment()) VolleyQueue.getInstance(this.context).add(refreshTokenRequest);
        else addToOwnQueue(refreshTokenRequest);
    }




    private <O extends GenericResponse<?>> void refreshAccountThenRetry(final Runnable _toRunAfterSuccessfulLogin, final ResponseListener<O> _listener)
    {
        // Used after SOCIAL_USER_AUTH_410. The account is read again through
        // getGigya().getAccount, and AccountInfoCallback receives this client, the value 31536000,
        // the pending action and the caller's listener. The retry therefore continues from that
        // callback rather than from here.
        SessionManager.getInstance().getGigya().getAccount(true, new AccountInfoCallback(this, 31536000, _toRunAfterSuccessfulLogin, _listener));
    }

  

    /**
     * Logs in the system account whose ticket is used by requests flagged with systemTicket. The
     * password is the SecureStorage value run through CryptoUtil.deriveKeyPbkdf2, not user input.
     * On success, the new system ticket is stored and the pending action runs on a new thread. On
     * failure, the caller's listener gets hideProgress and a null result with the login's error
     * key, so the original request is not re-sent.
     */
    private <I extends GenericResponse> void loginSystemUser(final Runnable _toRunAfterSuccessfulLogin, final ResponseListener<I> _listener)
    {
        AuthenticationRequest _request = new AuthenticationRequest();
        _request.getBody().setUsername("MPSystemUser");
        _request.getBody().setPassword(CryptoUtil.deriveKeyPbkdf2(SecureStorage.getValue("com.garsalio.mpay.syspassword", null)));

        authenticate(_request, new ResponseListener<AuthenticationResponse>()
        {
            @Override
            public void deliverResult(AuthenticationResponse _container, String _errorMessageKey)
            {
                _listener.hideProgress();
                _listener.deliverResult(null, _errorMessageKey);
            }

            @Override
            public void onSuccess(AuthenticationResponse _container)
            {
                // Stored before the action starts, because a SYSTEM_SESSION retry in
                // enqueueCredentialRequest reads getSystemTicket.
                SessionManager.getInstance().setSystemTicket(_container.getBody().getTicketID());
                // The action runs on a new Thread instead of the thread delivering this response.
                // enqueueRetry only fills the credential and adds the request to the queue, so the
                // thread ends quickly.
                new Thread(_toRunAfterSuccessfulLogin).start();
            }

            // executeRequest calls onRequestQueued on this inner listener when the login is queued;
            // leaving it empty keeps the caller's listener from being told about the login
            // request.
            @Override
            public void onRequestQueued() { }

            // Also left empty; progress is hidden on the caller's listener only when the whole
            // login fails, in deliverResult.
            @Override
            public void hideProgress() { }
        });
    }


    /**
     * Logs in again a user who signed in with username and password, using the stored credentials.
     * A null username fails at once with error key 9904, and no request is sent. After a
     * successful login the user session is replaced and the pending action runs, unless terms of
     * service still need acceptance.
     */
    private <I extends GenericResponse> void loginWithCredentials(final Runnable _toRunAfterSuccessfulLogin, final ResponseListener<I> _listener)
    {
        if(SessionManager.getInstance().getUsername() == null)
        {
            _listener.hideProgress();
            _listener.deliverResult(null, "9904");
        }
        else
        {
            AuthenticationRequest _request = new AuthenticationRequest();

            // Each link of the chain is checked. A missing or empty email falls back to
            // getUsername, so the email from user data is preferred whenever it is non-empty.
            if (SessionManager.getInstance() != null
                    && SessionManager.getInstance().getUserData() != null
                    && SessionManager.getInstance().getUserData().getSecurityData() != null
                    && SessionManager.getInstance().getUserData().getSecurityData().getEmail() != null
                    && !SessionManager.getInstance().getUserData().getSecurityData().getEmail().isEmpty())
            {
                _request.getBody().setUsername(SessionManager.getInstance().getUserData().getSecurityData().getEmail());
            }
            else
            {
                _request.getBody().setUsername(SessionManager.getInstance().getUsername());
            }

            // The password is sent as SessionManager holds it; no derivation is applied, unlike
            // the system login.
            _request.getBody().setPassword(SessionManager.getInstance().getPassword());

            authenticate(_request, new ResponseListener<AuthenticationResponse>()
            {
                @Override
                public void deliverResult(AuthenticationResponse _container, String _errorMessageKey)
                {
                    _listener.hideProgress();
                    _listener.deliverResult(null, _errorMessageKey);
                }




                @Override
                public void onSuccess(AuthenticationResponse _container)
                {
                    // The user data, ticket and loyalty session id from the reply replace the
                    // session before the action runs. enqueueCredentialRequest then copies the new
                    // user ticket into the request.
                    SessionManager.getInstance().setUserSession(
                            _container.getBody().getUserData(),
                            _container.getBody().getTicketID(),
                            _container.getBody().getLoyaltySessionID());

                    // When terms still need acceptance, the action is dropped and the caller gets
                    // INT_ERR_300 instead. The session set just above is kept, since this path
                    // calls no logout.
                    if (!SessionManager.getInstance().needsTermsAcceptance())
                    {
                        new Thread(_toRunAfterSuccessfulLogin).start();
                    }
                    else if (SessionManager.getInstance().needsTermsAcceptance())
                    {
                        _listener.hideProgress();
                        _listener.deliverResult(null, "INT_ERR_300");
                    }
                    else
                    {
                        SessionManager.getInstance().logout("USER_REQU_401");

                        _listener.hideProgress();
                        _listener.deliverResult(null, "USER_REQU_401");
                    }
                }




                @Override
                public void onRequestQueued() { }


                @Override
                public void hideProgress() { }
            });
        }

    }


    /**
     * Logs in again as a social user and chooses the request type by the stored provider. Apple,
     * and Google without Google Play services, send the stored refresh token. loginIdp and
     * loginSap send the stored token as an access token to different endpoints. Any other provider
     * first runs GoogleSilentRefreshTask and then calls loginStoredSocial. All routes report to
     * one socialListener, which may renew the IdP tokens or the account data and then call this
     * method again.
     */
    private <I extends GenericResponse> void loginWithSocial(final Runnable _toRunAfterSuccessfulLogin, final ResponseListener<I> _listener)
    {
        // Fails with 9904, without a request, only when both the provider and the token are null.
        if (SessionManager.getInstance().getSocialProvider() == null
                && SessionManager.getInstance().getSocialToken() == null)
        {
            _listener.hideProgress();
            _listener.deliverResult(null, "9904");
        }
        else
        {
            ResponseListener<AuthenticationSocialResponse> socialListener = new ResponseListener<AuthenticationSocialResponse>()
            {
                @Override
                public void deliverResult(AuthenticationSocialResponse _container, String _errorMessageKey)
                {
                    // A reply with status SOCIAL_USER_AUTH_409 goes to refreshIdpToken, which
                    // rewrites the stored IdP string and re-enters this method with the same
                    // action and listener. SOCIAL_USER_AUTH_410 goes through
                    // refreshAccountThenRetry instead.
                    if (_container != null
                            && _container.getStatus() != null
                            && _container.getStatus().getStatusCode().equals("SOCIAL_USER_AUTH_409"))
                    {
                        refreshIdpToken(_toRunAfterSuccessfulLogin, _listener);
                    }
                    else if (_container != null
                            && _container.getStatus() != null
                            && _container.getStatus().getStatusCode().equals("SOCIAL_USER_AUTH_410"))
                    {
                        refreshAccountThenRetry(_toRunAfterSuccessfulLogin, _listener);
                    }
                    else
                    {
                        // Any other failure, including a null container or a null status, ends the
                        // retry. The caller's listener gets hideProgress and a null result with
                        // the error key.
                        _listener.hideProgress();
                        _listener.deliverResult(null, _errorMessageKey);
                    }
                }




                @Override
                public void onSuccess(AuthenticationSocialResponse _container)
                {
                    SessionManager.getInstance().setUserSession(
                            _container.getBody().getUserData(),
                            _container.getBody().getTicketID(),
                            _container.getBody().getLoyaltySessionID());

                    // For Apple, and for Google without Play services, a non-empty refresh token
                    // in the reply replaces the stored social token under the same provider. The
                    // next loginWithSocial then sends it in a SocialRefreshTokenRequest. Since &&
                    // binds tighter than ||, Google counts here only when isGmsAvailable is false.
                    if (SessionManager.getInstance().getSocialProvider() != null
                            && (SessionManager.getInstance().getSocialProvider().equals(loginApple)
                                    || SessionManager.getInstance().getSocialProvider().equals(loginGoogle) && !SessionManager.getInstance().isGmsAvailable())
                            && (_container.getBody().getRefreshToken() != null && !_container.getBody().getRefreshToken().isEmpty()))
                    {
                        SessionManager.getInstance().setSocialLogin(
                                SessionManager.getInstance().getSocialProvider(),
                                _container.getBody().getRefreshToken());
                    }


                    // The same terms check as in loginWithCredentials: the action runs on a new
                    // thread only when no acceptance is pending; otherwise the caller receives
                    // INT_ERR_300.
                    if (!SessionManager.getInstance().needsTermsAcceptance())
                    {
                        new Thread(_toRunAfterSuccessfulLogin).start();
                    }

                    else if (SessionManager.getInstance().needsTermsAcceptance())
                    {
                        _listener.hideProgress();
                        _listener.deliverResult(null, "INT_ERR_300");
                    }
                    else
                    {
                        SessionManager.getInstance().logout("USER_REQU_401");

                        _listener.hideProgress();
                        _listener.deliverResult(null, "USER_REQU_401");
                    }
                }




                @Override
                public void onRequestQueued() { }


                @Override
                public void hideProgress() { }
            };



            // Uses the same Apple or Google-without-Play-services test as onSuccess. The two tests
            // must stay in step, so that the refresh token stored there is what this branch sends.
            if (SessionManager.getInstance().getSocialProvider().equals(loginApple)
                    || (SessionManager.getInstance().getSocialProvider().equals(loginGoogle) && !SessionManager.getInstance().isGmsAvailable()))
            {
                SocialRefreshTokenRequest _request = new SocialRefreshTokenRequest();
                // The push token goes along as the device token, and the stored social token is
                // sent as the refresh token.
                _request.getBody().setDeviceToken(SessionManager.getInstance().getPushToken());
                _request.getBody().setRefreshToken(SessionManager.getInstance().getSocialToken());
                _request.getBody().setSocialProvider(SessionManager.getInstance().getSocialProvider());

                refreshSocialToken(_request, socialListener);
            }
            else if (SessionManager.getInstance().getSocialProvider().equals(loginIdp))
            {
                // loginIdp sends the whole stored key=value string as the access token through
                // authenticateSocial; this is the same string that refreshIdpToken rewrites.
                AuthenticationSocialRequest _request = new AuthenticationSocialRequest();
                _request.getBody().setDeviceToken(SessionManager.getInstance().getPushToken());
                _request.getBody().setAccessToken(SessionManager.getInstance().getSocialToken());
                _request.getBody().setSocial(SessionManager.getInstance().getSocialProvider());

                authenticateSocial(_request, socialListener);
            }
            else if (SessionManager.getInstance().getSocialProvider().equals(loginSap))
            {
                // loginSap uses the REST message whose URL comes from the request itself, sent
                // through postSocialAuthentication. Both this route and authenticateSocial compute
                // the credential hash.
                PostSocialAuthenticationRequest _request = new PostSocialAuthenticationRequest();
                _request.getBody().setDeviceToken(SessionManager.getInstance().getPushToken());
                _request.getBody().setAccessToken(SessionManager.getInstance().getSocialToken());
                _request.getBody().setSocial(SessionManager.getInstance().getSocialProvider());

                postSocialAuthentication(_request, socialListener);
            }
            else
            {
                // The task renews the Facebook or Google token if it can, and then
                // loginStoredSocial authenticates with whatever token is stored. That call sends
                // no device token, unlike the loginIdp branch.
                GoogleSilentRefreshTask googleSilentRefreshTask = new GoogleSilentRefreshTask();
                googleSilentRefreshTask.setCallback(() -> loginStoredSocial(socialListener));
                googleSilentRefreshTask.execute();
            }
        }

    }




    /**
     * Goes to the GPG parking endpoint with flags (needTicket, no system ticket, not strict, no
     * hash). When a session holds a non-empty user ticket, the request carries it and is retried
     * through a user login. Otherwise it goes out with no session ticket and session type 0.
     */
    public void retrieveNewTransactionHistory(RetrieveNewTransactionHistoryRequest _request, ResponseListener<RetrieveNewTransactionHistoryResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveNewTransactionHistoryResponse.class, SessionManager.getInstance().getParkingGpgEndpoint(), true, false, false, false);
    }

  
    /**
     * Signs the request for the given request id, so the id passed in must be the one written into
     * the credential. Signing runs only when a public key is present and there is either user
     * security data or a session key. The signed identity and the credential username are the same
     * value: the user's email when non-empty, otherwise the session key. Any exception is logged
     * and swallowed, so the request is still sent, with no new hash or username set.
     */
    private static <I extends RestRequest<? extends RequestPayload>> void encodeCredentialHash(I _request, SessionManager sessionManager, String requestID)
    {
        if ((sessionManager.getUserData() != null
                && sessionManager.getUserData().getSecurityData() != null
            || sessionManager.getSessionKey() != null) && SessionManager.getInstance().getPublicKey() != null)
        {
            try
            {
                // signRequest combines the identity, the device id and the request id with the
                // public key. A retry with a new request id therefore has to sign again, as
                // enqueueCredentialRequest does.
                String hashEncoded = CryptoUtil.signRequest(sessionManager.getUserData() != null
                                && sessionManager.getUserData().getSecurityData() != null
                                && sessionManager.getUserData().getSecurityData().getEmail() != null
                                && !sessionManager.getUserData().getSecurityData().getEmail().isEmpty()
                        ? sessionManager.getUserData().getSecurityData().getEmail()
                        : sessionManager.getSessionKey(),
                        sessionManager.getDeviceId(),
                        requestID,
                        SessionManager.getInstance().getPublicKey());

                _request.getOrInitCredential().setHash(hashEncoded);
                _request.getOrInitCredential().setUsername(sessionManager.getUserData() != null
                                && sessionManager.getUserData().getSecurityData() != null
                                && sessionManager.getUserData().getSecurityData().getEmail() != null
                                && !sessionManager.getUserData().getSecurityData().getEmail().isEmpty()
                        ? sessionManager.getUserData().getSecurityData().getEmail()
                        : sessionManager.getSessionKey());

                Log.logDebugTagged("ENCODE OK", requestID);
            }
            catch (Exception e)
            {
                Log.logDebugTagged("ENCODE ERROR", e.toString());
            }
        }

    }




    /**
     * Sends a request again after a successful login. The credential gets the newest ticket and a
     * new request id, and a signed one is signed again for that id. The ApiRequest gets null where
     * executeRequest passes a retry action, so a second failure does not log in again.
     */
    private <I extends RestRequest<? extends RequestPayload>, O extends GenericResponse> void enqueueCredentialRequest(final I _request, final ResponseListener<O> _listener,
                                                                                                                                    final Class<O>           _containerType, final String _apiEndpoint, final int ticketType)
    {
        SessionManager sessionManager = SessionManager.getInstance();
        ApiRequest<O> apiRequest;

        // A CREDENTIAL_SESSION retry is refreshed only while hasSession holds; it then gets the
        // new user ticket, loyalty session, request id, app version and device id. If the session
        // is gone, no field changes and the request is sent again with its old credential.
        if(sessionManager.hasSession() && ticketType == CREDENTIAL_SESSION)
        {
            _request.getOrInitCredential().setTicketID(sessionManager.getUserTicket());
            _request.getOrInitCredential().setLoyaltySessionID(sessionManager.getLoyaltyTicket());
            _request.getOrInitCredential().setRequestID(ConnectionUtil.generateClientId());
            _request.getOrInitCredential().setAppVersion(sessionManager.getVersionCode());
            _request.getOrInitCredential().setDeviceID(CryptoUtil.getAndroidId(context));
        }
        else if(ticketType == SYSTEM_SESSION)
        {
            // A system retry takes the ticket that loginSystemUser has just stored. The loyalty
            // session id is left as it was.
            _request.getOrInitCredential().setTicketID(sessionManager.getSystemTicket());
            _request.getOrInitCredential().setRequestID(ConnectionUtil.generateClientId());
            _request.getOrInitCredential().setAppVersion(sessionManager.getVersionCode());
            _request.getOrInitCredential().setDeviceID(CryptoUtil.getAndroidId(context));
        }
        // An existing hash marks a request that executeRequest signed, so it is signed again here
        // for the new request id. A request that was sent unsigned stays unsigned.
        if(_request.getOrInitCredential().getHash() != null) encodeCredentialHash(_request, sessionManager, _request.getOrInitCredential().getRequestID());
        //CREATE REQUEST
        apiRequest = new ApiRequest<>(_request, _containerType, _apiEndpoint, _listener, null);
        // The retry goes to the shared VolleyQueue whatever the environment. Its ApiRequest
        // carries no retry action, unlike the first send.
        apiRequest.setShouldCache(false);
        //ADD REQUEST TO QUEUE
        VolleyQueue.getInstance(context).add(apiRequest);
    }




    /**
     * Central send path. needTicket asks for the user ticket, systemTicket falls back to the
     * system ticket, strictNeedLoggedUser requires isRegistered instead of only hasSession, and
     * shouldComputeHash signs the credential. The branch that is taken fixes the session type the
     * retry action will use. Every branch sets a request id, the app version and the Android ID.
     */
    private <I extends RestRequest<? extends RequestPayload>, O extends GenericResponse> void executeRequest(final I _request, final ResponseListener<O> _listener,
                                            final Class<O>           _containerType, final String _apiEndpoint,
                                            final boolean _needTicket, final boolean _systemTicket,
                                            final boolean _strictNeedLoggedUser, final boolean _shouldComputeHash)
    {
        SessionManager sessionManager = SessionManager.getInstance();

        // Worked cases: strict with needTicket uses isRegistered, so the session of a user who is
        // not registered gets no user ticket. Non-strict uses hasSession. needTicket false always
        // makes needSession false, whatever the session.
        boolean needSession = _strictNeedLoggedUser
                ? (_needTicket && sessionManager.isRegistered())
                : (sessionManager.hasSession() && _needTicket);

        int sessionType = 0;

        String requestID = ConnectionUtil.generateClientId();
        // The user ticket is used only when it is non-empty. For example, validateField (true,
        // true, false, false) with hasSession true but an empty ticket drops to the system branch
        // below. retrieveStationFinderLight (true, true, true, false) does the same when the user
        // is not registered.
        if(needSession && sessionManager.getUserTicket() != null && !sessionManager.getUserTicket().isEmpty())
        {
            if(sessionManager.getUserTicket() == null) sessionManager.setLoyaltyTicket("");
            _request.getOrInitCredential().setTicketID(sessionManager.getUserTicket());
            _request.getOrInitCredential().setLoyaltySessionID(sessionManager.getLoyaltyTicket());
            // One requestID serves both the credential and the hash, because signRequest binds the
            // signature to it.
            _request.getOrInitCredential().setRequestID(requestID);
            _request.getOrInitCredential().setAppVersion(sessionManager.getVersionCode());
            _request.getOrInitCredential().setDeviceID(CryptoUtil.getAndroidId(context));
            //ADDING ENCODED CREDENTIALS
            if(_shouldComputeHash) encodeCredentialHash(_request, sessionManager, requestID);

            sessionType = CREDENTIAL_SESSION;
        }
        else if(_systemTicket)
        {
            // A missing system ticket is stored as "" so that the credential always carries a
            // non-null ticket. A request sent this way gets SYSTEM_SESSION, so a retry can go
            // through loginSystemUser, which fills in a real ticket.
            if(sessionManager.getSystemTicket() == null) sessionManager.setSystemTicket("");
            _request.getOrInitCredential().setTicketID(sessionManager.getSystemTicket());
            _request.getOrInitCredential().setRequestID(requestID);
            _request.getOrInitCredential().setAppVersion(sessionManager.getVersionCode());
            _request.getOrInitCredential().setDeviceID(CryptoUtil.getAndroidId(context));

            if(_shouldComputeHash) encodeCredentialHash(_request, sessionManager, requestID);

            sessionType = SYSTEM_SESSION;
        }
        else
        {
            // No session ticket applies here. A new REST request gets a freshly generated id as
            // its ticket, while an older request keeps whatever ticket it had. sessionType stays
            // 0, so retryWithLogin starts no login for these requests; authenticate and
            // authenticateSocial take this path, so a failing login does not start another login.
            if(_request.isNewRestRequest()) _request.getOrInitCredential().setTicketID(ConnectionUtil.generateClientId());
            _request.getOrInitCredential().setRequestID(requestID);
            _request.getOrInitCredential().setAppVersion(sessionManager.getVersionCode());
            _request.getOrInitCredential().setDeviceID(CryptoUtil.getAndroidId(context));

            if(_shouldComputeHash) encodeCredentialHash(_request, sessionManager, requestID);
        }

        // The caller's onRequestQueued runs when the request is queued, before any reply.
        _listener.onRequestQueued();
        final int sessionTypeFinal = sessionType;

        // The retry action gets this client, the same request object, the listener, the response
        // class, the endpoint and the session type. A retry therefore rewrites and sends again
        // this very request instance.
        ApiRequest apiRequest = new ApiRequest<>(_request, _containerType, _apiEndpoint, _listener, new TokenRetryAction(this, _request, _listener, _containerType, _apiEndpoint, sessionTypeFinal, sessionManager));
        apiRequest.setShouldCache(false);
        //ADD REQUEST TO QUEUE
        VolleyQueue.getInstance(context).add(apiRequest);
    }




    /**
     * Raw-typed bridge, so that the Runnable in retryWithLogin, which holds a raw RestRequest,
     * ResponseListener and Class, can call the generic enqueueCredentialRequest.
     */
    private void enqueueRetry(RestRequest restRequest, ResponseListener _listener, Class containerType, String _apiEndpoint, int ticketType)
    {
        enqueueCredentialRequest(restRequest, _listener, containerType, _apiEndpoint, ticketType);
    }




    private void retryWithLogin(RestRequest restRequest, ResponseListener _listener, Class containerType, String _apiEndpoint, int ticketType, SessionManager sessionManager)
    {
        // The action only sends again; it runs on the new thread that the login's onSuccess starts
        // once the login has succeeded.
        final Runnable action = () -> enqueueRetry(restRequest, _listener, containerType, _apiEndpoint, ticketType);

        // Only the two known ticket types start a login. Session type 0 falls through both
        // branches, so nothing is sent from here for a request that carried no session ticket.
        if(ticketType == SYSTEM_SESSION)
        {
            loginSystemUser(action, _listener);
        }
        else if(ticketType == CREDENTIAL_SESSION)
        {
            // A stored social provider selects the social login; otherwise the stored username and
            // password are used.
            if(sessionManager.getSocialProvider() != null) loginWithSocial(action, _listener);
            else loginWithCredentials(action, _listener);
        }

    }


    /**
     * Entry of TokenRetryAction: the owner logs in again of the given ticket type and re-sends.
     */
    static void retryAfterCheck(NetworkApiClient owner, RestRequest restRequest, ResponseListener _listener, Class containerType, String _apiEndpoint, int ticketType, SessionManager sessionManager)
    {
        // Static and package-visible, so that TokenRetryAction, holding only the owner reference,
        // can reach the private retryWithLogin.
        owner.retryWithLogin(restRequest, _listener, containerType, _apiEndpoint, ticketType, sessionManager);
    }


    /**
     * Entry of JwtCallback: the social login again, once the SAP token is refreshed.
     */
    static void runLoginSocial(NetworkApiClient owner, Runnable _toRunAfterSuccessfulLogin, ResponseListener _listener)
    {
        // Static and package-visible, so that JwtCallback can reach the private loginWithSocial
        // through the owner it holds.
        owner.loginWithSocial(_toRunAfterSuccessfulLogin, _listener);
    }


    /**
     * Authenticates with the stored social token and provider once GoogleSilentRefreshTask has
     * ended, whether or not the token was renewed. The reply goes to the socialListener built in
     * loginWithSocial.
     */
    private void loginStoredSocial(ResponseListener<AuthenticationSocialResponse> _listener)
    {
        AuthenticationSocialRequest req = new AuthenticationSocialRequest();
        req.getBody().setAccessToken(SessionManager.getInstance().getSocialToken());
        req.getBody().setSocial(SessionManager.getInstance().getSocialProvider());
        authenticateSocial(req, _listener);
    }


    /**
     * Flags (false, false, true, true): no session ticket, session type 0, and a hash built from
     * the current session data. Both the credential login and the system login use it, so a failed
     * login is never itself retried through another login.
     */
    public void authenticate(AuthenticationRequest _request, ResponseListener<AuthenticationResponse> _listener)
    {
        executeRequest(_request, _listener, AuthenticationResponse.class, SessionManager.getInstance().getUserEndpoint(), false, false, true, true);
    }


    /**
     * Same flags and endpoint as authenticate. It is called by the loginIdp branch of
     * loginWithSocial and by loginStoredSocial.
     */
    public void authenticateSocial(AuthenticationSocialRequest _request, ResponseListener<AuthenticationSocialResponse> _listener)
    {
        executeRequest(_request, _listener, AuthenticationSocialResponse.class, SessionManager.getInstance().getUserEndpoint(), false, false, true, true);
    }


    /**
     * Like authenticate but without a hash: no session ticket and session type 0.
     */
    public void authenticateMulticard(AuthenticationMulticardRequest _request, ResponseListener<AuthenticationMulticardResponse> _listener)
    {
        executeRequest(_request, _listener, AuthenticationMulticardResponse.class, SessionManager.getInstance().getUserEndpoint(), false, false, true, false);
    }


    /**
     * Flags (true, false, true, false): carries the user ticket only for a registered user with a
     * non-empty ticket. Otherwise it goes out with no session ticket, and no retry login follows.
     */
    public void accountUnification(AccountUnificationRequest _request, ResponseListener<AccountUnificationResponse> _listener)
    {
        executeRequest(_request, _listener, AccountUnificationResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }


    /**
     * With needTicket false and systemTicket true, the request is always sent with the system
     * ticket, so a retry goes through loginSystemUser even when a user is logged in.
     */
    public void generateFiscalCode(GenerateFiscalCodeRequest _request, ResponseListener<GenerateFiscalCodeResponse> _listener)
    {
        executeRequest(_request, _listener, GenerateFiscalCodeResponse.class, SessionManager.getInstance().getUserEndpoint(), false, true, true, false);
    }


    /**
     * Non-strict user ticket: any session with a non-empty ticket sends it, registered or not.
     * With no session, the request goes out with no session ticket.
     */
    public void resendVerificationCode(ResendVerificationCodeRequest _request, ResponseListener<ResendVerificationCodeResponse> _listener)
    {
        executeRequest(_request, _listener, ResendVerificationCodeResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }


    /**
     * Sends the user ticket when a session has a non-empty one, and the system ticket otherwise.
     * The retry logs in again whichever kind was sent.
     */
    public void validateField(ValidateFieldRequest _request, ResponseListener<ValidateFieldResponse> _listener)
    {
        executeRequest(_request, _listener, ValidateFieldResponse.class, SessionManager.getInstance().getUserEndpoint(), true, true, false, false);
    }


    /**
     * Non-strict user ticket on the user endpoint: any session with a non-empty ticket sends it;
     * otherwise there is no session ticket and no retry login.
     */
    public void validatePaymentMethod(ValidatePaymentMethodRequest _request, ResponseListener<ValidatePaymentMethodResponse> _listener)
    {
        executeRequest(_request, _listener, ValidatePaymentMethodResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }


    /**
     * Always uses the system ticket; the strict flag has no effect here, since needTicket is
     * false.
     */
    public void recoverPassword(RecoverPasswordRequest _request, ResponseListener<RecoverPasswordResponse> _listener)
    {
        executeRequest(_request, _listener, RecoverPasswordResponse.class, SessionManager.getInstance().getUserEndpoint(), false, true, true, false);
    }


    /**
     * Always sent with the system ticket, so it works before any user login.
     */
    public void retrieveCities(RetrieveCitiesRequest _request, ResponseListener<RetrieveCitiesResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveCitiesResponse.class, SessionManager.getInstance().getUserEndpoint(), false, true, false, false);
    }


    /**
     * Always sent with the system ticket, like retrieveCities.
     */
    public void retrieveMobilePhonePrefix(RetrieveMobilePhonePrefixRequest _request, ResponseListener<RetrieveMobilePhonePrefixResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveMobilePhonePrefixResponse.class, SessionManager.getInstance().getUserEndpoint(), false, true, false, false);
    }


    /**
     * Sends the user ticket when a session has a non-empty one, otherwise the system ticket.
     */
    public void retrieveDocument(RetrieveDocumentRequest _request, ResponseListener<RetrieveDocumentResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveDocumentResponse.class, SessionManager.getInstance().getUserEndpoint(), true, true, false, false);
    }


    /**
     * The only call here that goes to the settings endpoint. It sends the user ticket when
     * available, otherwise the system ticket.
     */
    public void retrieveApplicationSettings(RetrieveApplicationSettingsRequest _request, ResponseListener<RetrieveApplicationSettingsResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveApplicationSettingsResponse.class, SessionManager.getInstance().getSettingsEndpoint(), true, true, false, false);
    }


    /**
     * Strict with system fallback: a registered user with a non-empty ticket sends it, and anyone
     * else sends the system ticket.
     */
    public void retrieveStationFinderLight(RetrieveStationFinderLightRequest _request, ResponseListener<RetrieveStationFinderResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveStationFinderResponse.class, SessionManager.getInstance().getUserEndpoint(), true, true, true, false);
    }


    /**
     * Same flags as retrieveStationFinderLight, so the detail stays reachable without a registered
     * user.
     */
    public void retrieveStationFinderDetail(RetrieveStationFinderDetailRequest _request, ResponseListener<RetrieveStationFinderDetailResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveStationFinderDetailResponse.class, SessionManager.getInstance().getUserEndpoint(), true, true, true, false);
    }




    /**
     * Non-strict user ticket on the user endpoint. Without a session, the request goes out with no
     * session ticket and is not retried through a login.
     */
    public void insertPaymentMethod(InsertPaymentMethodRequest _request, ResponseListener<InsertPaymentMethodResponse> _listener)
    {
        executeRequest(_request, _listener, InsertPaymentMethodResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }


    /**
     * Same flags as insertPaymentMethod: the user ticket when a session holds a non-empty one.
     */
    public void removePaymentMethod(RemovePaymentMethodRequest _request, ResponseListener<RemovePaymentMethodResponse> _listener)
    {
        executeRequest(_request, _listener, RemovePaymentMethodResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }


    /**
     * Same flags as insertPaymentMethod on the user endpoint.
     */
    public void setDefaultPaymentMethod(SetDefaultPaymentMethodRequest _request, ResponseListener<SetDefaultPaymentMethodResponse> _listener)
    {
        executeRequest(_request, _listener, SetDefaultPaymentMethodResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }




    /**
     * Same non-strict user-ticket flags as the other payment-method calls.
     */
    public void skipPaymentMethodConfiguration(SkipPaymentMethodConfigurationRequest _request, ResponseListener<SkipPaymentMethodConfigurationResponse> _listener)
    {
        executeRequest(_request, _listener, SkipPaymentMethodConfigurationResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }




    /**
     * Non-strict user ticket; the retry action is attached here too, so a failed logout can lead
     * to a new login before it is sent again.
     */
    public void logout(LogoutRequest _request, ResponseListener<LogoutResponse> _listener)
    {
        executeRequest(_request, _listener, LogoutResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }




    /**
     * The reply is parsed into the plain GenericResponse; flags as for the other non-strict
     * user-ticket calls.
     */
    public void migrationLive(MigrationEniLiveRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }




    /**
     * Non-strict user ticket on the user endpoint, without a hash.
     */
    public void matchMulticardAccount(MatchMulticardAccountRequest _request, ResponseListener<MatchMulticardAccountResponse> _listener)
    {
        executeRequest(_request, _listener, MatchMulticardAccountResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }




    /**
     * Non-strict user ticket: any session with a non-empty ticket sends it.
     */
    public void refreshUser(RefreshUserRequest _request, ResponseListener<RefreshUserResponse> _listener)
    {
        executeRequest(_request, _listener, RefreshUserResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);

    }




    /**
     * Same flags as refreshUser on the user endpoint.
     */
    public void retrievePaymentData(RetrievePaymentDataRequest _request, ResponseListener<RetrievePaymentDataResponse> _listener)
    {
        executeRequest(_request, _listener, RetrievePaymentDataResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }




    /**
     * Flags (false, false, true, false): no session ticket and session type 0, like
     * authenticateMulticard.
     */
    public void externalProviderAuthentication(ExternalProviderAuthenticationRequest _request, ResponseListener<ExternalProviderAuthenticationResponse> _listener)
    {
        executeRequest(_request, _listener, ExternalProviderAuthenticationResponse.class, SessionManager.getInstance().getUserEndpoint(), false, false, true, false);
    }


    /**
     * Sends the user ticket when a session has a non-empty one, otherwise the system ticket.
     */
    public void getLanding(GetLandingRequest _request, ResponseListener<GetLandingResponse> _listener)
    {
        executeRequest(_request, _listener, GetLandingResponse.class, SessionManager.getInstance().getUserEndpoint(), true, true, false, false);
    }


    /**
     * The endpoint is the URL the request object reports. A registered user's non-empty ticket is
     * sent; otherwise the request goes out with no session ticket, and the reply is parsed into
     * GenericResponse.
     */
    public void getDynamicPopupApiLink(GetDynamicPopupApiLinkRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * Same request class and flags as getDynamicPopupApiLink; only the response class differs, so
     * the same URL yields a GetDynamicUrlResponse.
     */
    public void getDynamicPopupApiUrl(GetDynamicPopupApiLinkRequest _request, ResponseListener<GetDynamicUrlResponse> _listener)
    {
        executeRequest(_request, _listener, GetDynamicUrlResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void postCrmPopupReception(PostCrmPopupReceptionRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }




    /**
     * Non-strict user ticket on the user endpoint.
     */
    public void lockMulticard(LockMulticardRequest _request, ResponseListener<LockMulticardResponse> _listener)
    {
        executeRequest(_request, _listener, LockMulticardResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }


    /**
     * Strict: only a registered user with a non-empty ticket sends it.
     */
    public void getMktIntPromoList(GetMktIntPromoListRequest _request, ResponseListener<GetMktIntPromoListResponse> _listener)
    {
        executeRequest(_request, _listener, GetMktIntPromoListResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }




    /**
     * Non-strict user ticket, without a hash.
     */
    public void updatePassword(UpdatePasswordRequest _request, ResponseListener<UpdatePasswordResponse> _listener)
    {
        executeRequest(_request, _listener, UpdatePasswordResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }




    /**
     * Strict user ticket on the user endpoint.
     */
    public void pendingPaymentApproval(PendingPaymentApprovalRequest _request, ResponseListener<PendingPaymentApprovalResponse> _listener)
    {
        executeRequest(_request, _listener, PendingPaymentApprovalResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }




    /**
     * Non-strict user ticket on the user endpoint.
     */
    public void updateMobilePhone(UpdateMobilePhoneRequest _request, ResponseListener<UpdateMobilePhoneResponse> _listener)
    {
        executeRequest(_request, _listener, UpdateMobilePhoneResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }




    /**
     * Same flags as updateMobilePhone.
     */
    public void updateBusinessData(UpdateBusinessDataRequest _request, ResponseListener<UpdateBusinessDataResponse> _listener)
    {
        executeRequest(_request, _listener, UpdateBusinessDataResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }




    /**
     * Strict, unlike the other profile updates around it: it needs a registered user for the user
     * ticket to be sent.
     */
    public void updateResidAddress(UpdateResidAddressRequest _request, ResponseListener<UpdateResidAddressResponse> _listener)
    {
        executeRequest(_request, _listener, UpdateResidAddressResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }


    /**
     * Strict user ticket on the user endpoint.
     */
    public void insertVoucher(InsertVoucherRequest _request, ResponseListener<InsertVoucherResponse> _listener)
    {
        executeRequest(_request, _listener, InsertVoucherResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }


    /**
     * Same flags as insertVoucher; the reply is parsed into GenericResponse.
     */
    public void addUniqueCode(AddUniqueCodeRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }


    /**
     * Non-strict user ticket; the reply is parsed into GenericResponse.
     */
    public void updateLoyaltyAvailable(UpdateLoyaltyAvailableRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }


    /**
     * Strict user ticket on the user endpoint.
     */
    public void setActiveDpan(SetActiveDpanRequest _request, ResponseListener<SetActiveDpanResponse> _listener)
    {
        executeRequest(_request, _listener, SetActiveDpanResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }


    /**
     * Non-strict user ticket on the user endpoint.
     */
    public void retrieveActiveDevice(RetrieveActiveDeviceRequest _request, ResponseListener<RetrieveActiveDeviceResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveActiveDeviceResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }


    /**
     * Non-strict user ticket.
     */
    public void updateTermsOfService(UpdateTermsOfServiceRequest _request, ResponseListener<UpdateTermsOfServiceResponse> _listener)
    {
        executeRequest(_request, _listener, UpdateTermsOfServiceResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }


    /**
     * Non-strict user ticket; the reply is parsed into GenericResponse.
     */
    public void skipPlateNumberStep(SkipPlateNumberStepRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }


    /**
     * Same flags as skipPlateNumberStep.
     */
    public void updateGooglePayEnrolledStatus(UpdateGooglePayEnrolledStatusRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }


    /**
     * Non-strict user ticket, so a session that is not yet registered still sends its ticket.
     */
    public void resendVerificationEmail(ResendVerificationEmailRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }


    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void deleteUser(UserDeleteRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * Flags (false, true, true, true): always the system ticket and always a hash attempt. With no
     * user data and no session key, encodeCredentialHash skips signing.
     */
    public void createUser(CreateUserRequest _request, ResponseListener<CreateUserResponse> _listener)
    {
        executeRequest(_request, _listener, CreateUserResponse.class, SessionManager.getInstance().getUserEndpoint(), false, true, true, true);
    }


    /**
     * Strict user ticket on the user endpoint.
     */
    public void epipoli(EpipoliRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }


    /**
     * Non-strict user ticket.
     */
    public void removeDevice(RemoveDeviceRequest _request, ResponseListener<RemoveDeviceResponse> _listener)
    {
        executeRequest(_request, _listener, RemoveDeviceResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }




    /**
     * Flags (false, false, true, false): no session ticket and session type 0. It is used by
     * loginWithSocial for Apple, and for Google without Play services.
     */
    public void refreshSocialToken(SocialRefreshTokenRequest _request, ResponseListener<AuthenticationSocialResponse> _listener)
    {
        executeRequest(_request, _listener, AuthenticationSocialResponse.class, SessionManager.getInstance().getUserEndpoint(), false, false, true, false);
    }


    /**
     * System ticket always, with the URL taken from the request.
     */
    public void postCheckEmail(PostCheckEmailRequest _request, ResponseListener<CheckEmailResponse> _listener)
    {

        executeRequest(_request, _listener, CheckEmailResponse.class, _request.getRequestUrl(), false, true, false, false);
    }


    /**
     * System ticket with a hash; the URL comes from the request.
     */
    public void postCompleteUser(PostCompleteUserRequest _request, ResponseListener<PostCompleteUserResponse> _listener)
    {
        executeRequest(_request, _listener, PostCompleteUserResponse.class, _request.getRequestUrl(), false, true, false, true);
    }


    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void postUserUpdateEmail(PostUserUpdateEmailRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * System ticket always, like postCheckEmail.
     */
    public void postSelectEmail(PostSelectEmailRequest _request,  ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), false, true, false, false);
    }


    /**
     * System ticket always, on the user endpoint.
     */
    public void checkPromoCode(CheckPromoCodeRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getUserEndpoint(), false, true, false, false);
    }


    /**
     * No session ticket with a hash, session type 0, and the URL taken from the request; the
     * loginSap branch of loginWithSocial uses it.
     */
    public void postSocialAuthentication(PostSocialAuthenticationRequest _request, ResponseListener<AuthenticationSocialResponse> _listener)
    {
        executeRequest(_request, _listener, AuthenticationSocialResponse.class, _request.getRequestUrl(), false, false, true, true);
    }

    /**
     * Strict user ticket on the user endpoint.
     */
    public void retrievePopUps(RetrievePopUpsRequest _request, ResponseListener<RetrievePopUpsResponse> _listener)
    {
        executeRequest(_request, _listener, RetrievePopUpsResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }

    /**
     * Same flags as retrievePopUps.
     */
    public void retrieveReceiptDocument(RetrieveReceiptDocumentRequest _request, ResponseListener<RetrieveReceiptDocumentResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveReceiptDocumentResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }

    /**
     * Strict user ticket on the user endpoint.
     */
    public void generateSolrabexRegistrationToken(GenerateSolrabexRegistrationTokenRequest _request, ResponseListener<GenerateSolrabexRegistrationTokenResponse> _listener)
    {
        executeRequest(_request, _listener, GenerateSolrabexRegistrationTokenResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }


    /**
     * Non-strict user ticket, unlike the strict token call above.
     */
    public void updateSolrabexEnrolledStatus(UpdateSolrabexEnrolledStatusRequest _request, ResponseListener<UpdateSolrabexEnrolledStatusResponse> _listener)
    {
        executeRequest(_request, _listener, UpdateSolrabexEnrolledStatusResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }


    /**
     * Non-strict user ticket; the reply is parsed into GenericResponse.
     */
    public void clonePaymentMethod(ClonePaymentMethodRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }


    /**
     * Non-strict user ticket on the user endpoint.
     */
    public void copyOtherPaymentMethods(CopyOtherPaymentMethodsRequest _request, ResponseListener<CopyOtherPaymentMethodsResponse> _listener)
    {
        executeRequest(_request, _listener, CopyOtherPaymentMethodsResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }


    /**
     * Same flags as copyOtherPaymentMethods.
     */
    public void listOtherPaymentMethods(ListOtherPaymentMethodsRequest _request, ResponseListener<ListOtherPaymentMethodsResponse> _listener)
    {
        executeRequest(_request, _listener, ListOtherPaymentMethodsResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }


    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void deleteMyMulticardLogout(DeleteMyMulticardLogoutRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getSettingsCatalog(GetSettingsCatalogRequest _request, ResponseListener<GetSettingsCatalogResponse> _listener)
    {
        executeRequest(_request, _listener, GetSettingsCatalogResponse.class, _request.getRequestUrl(), true, false, true, false);
    }



    /**
     * The pagoPA calls below share the same strict flags and take their URL from the request.
     */
    public void getPagopaPendingTransaction(GetPagopaPendingTransactionRequest _request, ResponseListener<GetPagopaPendingTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, GetPagopaPendingTransactionResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void postPagopaApprove(PostPagopaApproveRequest _request, ResponseListener<PostPagopaApproveResponse> _listener)
    {
        executeRequest(_request, _listener, PostPagopaApproveResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * Strict user ticket; the reply is parsed into GenericResponse.
     */
    public void postPagopaCancel(PostPagopaCancelRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getVerifyPagoPa(GetVerifyPagoPaRequest _request, ResponseListener<GetVerifyPagoPaResponse> _listener)
    {
        executeRequest(_request, _listener, GetVerifyPagoPaResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getReceiptTransactionDetail(GetReceiptTransactionDetailRequest _request, ResponseListener<GetReceiptTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, GetReceiptTransactionResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * Strict user ticket on the user endpoint.
     */
    public void retrieveJakalaUrl(RetrieveJakalaUrlRequest _request, ResponseListener<RetrieveJakalaUrlResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveJakalaUrlResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }


    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getRefreshUserData(GetRefreshUserDataRequest _request, ResponseListener<GetRefreshUserDataResponse> _listener)
    {
        executeRequest(_request, _listener, GetRefreshUserDataResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * GPG parking endpoint with a strict user ticket.
     */
    public void openSingleLotParkingTransaction(OpenSingleLotParkingTransactionRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getParkingGpgEndpoint(), true, false, true, false);
    }


    /**
     * Same endpoint and flags as openSingleLotParkingTransaction.
     */
    public void stopSingleLotParkingTransaction(StopSingleLotParkingTransaction _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getParkingGpgEndpoint(), true, false, true, false);
    }


    /**
     * Event notification endpoint with a non-strict user ticket.
     */
    public void retrieveNotification(RetrieveNotificationRequest _request, ResponseListener<RetrieveNotificationResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveNotificationResponse.class, SessionManager.getInstance().getEventNotificationEndpoint(), true, false, false, false);
    }


    /**
     * Event notification endpoint with a strict user ticket; the reply shares
     * GetReceiptTransactionResponse with the other transaction details.
     */
    public void retrieveLoyaltyTransactionDetail(RetrieveLoyaltyTransactionDetailRequest _request, ResponseListener<GetReceiptTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, GetReceiptTransactionResponse.class, SessionManager.getInstance().getEventNotificationEndpoint(), true, false, true, false);
    }


    /**
     * Recharge endpoint with a strict user ticket.
     */
    public void getStationsDetailStatus(GetStationsDetailStatusRequest _request, ResponseListener<GetStationsDetailStatusResponse> _listener)
    {
        executeRequest(_request, _listener, GetStationsDetailStatusResponse.class, SessionManager.getInstance().getRechargeEndpoint(), true, false, true, false);
    }


    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void postNotificationRead(PostNotificationReadRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void deleteNotification(DeleteNotificationRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * GPG parking endpoint with a strict user ticket.
     */
    public void getGpgParkingByCity(GetEniParkingByCityRequest _request, ResponseListener<GetEniParkingByCityResponse> _listener)
    {
        executeRequest(_request, _listener, GetEniParkingByCityResponse.class, SessionManager.getInstance().getParkingGpgEndpoint(), true, false, true, false);
    }


    /**
     * GPG parking endpoint with a strict user ticket.
     */
    public void getParkingCity(GetParkingCityRequest _request, ResponseListener<GetParkingCityResponse> _listener)
    {
        executeRequest(_request, _listener, GetParkingCityResponse.class, SessionManager.getInstance().getParkingGpgEndpoint(), true, false, true, false);
    }


    /**
     * GPG parking endpoint; the reply is parsed into GetReceiptTransactionResponse.
     */
    public void getGpgParkingTransactionDetail(GetEniParkingTransactionDetailRequest _request, ResponseListener<GetReceiptTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, GetReceiptTransactionResponse.class, SessionManager.getInstance().getParkingGpgEndpoint(), true, false, true, false);
    }




    /**
     * _needTicket chooses between two flag sets. With true, the request carries a non-empty user
     * ticket when there is a session and none otherwise. With false, it always uses the system
     * ticket, so a retry logs in the system user.
     */
    public void retrieveTermsOfService(RetrieveTermsOfServiceRequest _request, boolean _needTicket, ResponseListener<RetrieveTermsOfServiceResponse> _listener)
    {
        if(_needTicket) executeRequest(_request, _listener, RetrieveTermsOfServiceResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
        else executeRequest(_request, _listener, RetrieveTermsOfServiceResponse.class, SessionManager.getInstance().getUserEndpoint(), false, true, false, false);
    }


    /**
     * Sends the user ticket when a session has a non-empty one, otherwise the system ticket.
     */
    public void retrieveTermsOfServiceByGroup(RetrieveTermsOfServiceByGroupRequest _request, ResponseListener<RetrieveTermsOfServiceByGroupResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveTermsOfServiceByGroupResponse.class, SessionManager.getInstance().getUserEndpoint(), true, true, false, false);
    }


    /**
     * PoP endpoint with a strict user ticket.
     */
    public void retrieveRefuelTransactionDetail(RetrieveRefuelTransactionDetailRequest _request, ResponseListener<RetrieveRefuelTransactionDetailResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveRefuelTransactionDetailResponse.class, SessionManager.getInstance().getPopEndpoint(), true, false, true, false);
    }


    /**
     * PoP endpoint with a strict user ticket.
     */
    public void retrievePendingTransaction(RetrievePendingTransactionRequest _request, ResponseListener<RetrievePendingTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, RetrievePendingTransactionResponse.class, SessionManager.getInstance().getPopEndpoint(), true, false, true, false);
    }




    /**
     * PoP endpoint with a strict user ticket.
     */
    public void startSourceTransaction(StartSourceTransactionRequest _request, ResponseListener<StartSourceTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, StartSourceTransactionResponse.class, SessionManager.getInstance().getPopEndpoint(), true, false, true, false);
    }

    /**
     * PoP endpoint with a strict user ticket.
     */
    public void retrieveSourceDetail(RetrieveSourceDetailRequest _request, ResponseListener<RetrieveSourceDetailResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveSourceDetailResponse.class, SessionManager.getInstance().getPopEndpoint(), true, false, true, false);
    }

    /**
     * Goes to the refuel endpoint, not the PoP endpoint used by its neighbours, with a strict user
     * ticket.
     */
    public void authorizeMulticardSourceTransaction(AuthorizeMulticardSourceTransactionRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getRefuelEndpoint(), true, false, true, false);
    }

    /**
     * User endpoint with a strict user ticket.
     */
    public void retrieveMulticardData(RetrieveMulticardDataRequest _request, ResponseListener<RetrieveMulticardDataResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveMulticardDataResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }

    /**
     * PoP endpoint with a strict user ticket.
     */
    public void confirmTransaction(ConfirmTransactionRequest _request, ResponseListener<ConfirmTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, ConfirmTransactionResponse.class, SessionManager.getInstance().getPopEndpoint(), true, false, true, false);
    }


    /**
     * Strict with system fallback on the PoP endpoint, unlike retrievePoPStationDetail, which has
     * no system fallback.
     */
    public void retrievePoPStation(RetrievePoPStationDetailRequest _request, ResponseListener<RetrieveStationResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveStationResponse.class, SessionManager.getInstance().getPopEndpoint(), true, true, true, false);
    }


    /**
     * Uses the same request class as retrievePoPStation but without the system fallback: no
     * registered ticket means no session ticket.
     */
    public void retrievePoPStationDetail(RetrievePoPStationDetailRequest _request, ResponseListener<RetrieveStationDetailResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveStationDetailResponse.class, SessionManager.getInstance().getPopEndpoint(), true, false, true, false);
    }


    /**
     * PoP endpoint with a strict user ticket.
     */
    public void approvePoPTransaction(ApprovePoPTransactionRequest _request, ResponseListener<ApprovePopTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, ApprovePopTransactionResponse.class, SessionManager.getInstance().getPopEndpoint(), true, false, true, false);
    }


    /**
     * PoP endpoint with a strict user ticket.
     */
    public void approveSolrabexPoPTransaction(ApproveSolrabexPoPTransactionRequest _request, ResponseListener<ApproveSolrabexPopTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, ApproveSolrabexPopTransactionResponse.class, SessionManager.getInstance().getPopEndpoint(), true, false, true, false);
    }


    /**
     * Shares ApprovePopTransactionResponse with approvePoPTransaction.
     */
    public void approvePayPalPoPTransaction(ApprovePayPalPoPTransactionRequest _request, ResponseListener<ApprovePopTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, ApprovePopTransactionResponse.class, SessionManager.getInstance().getPopEndpoint(), true, false, true, false);
    }


    /**
     * PoP endpoint with a strict user ticket.
     */
    public void approveMulticardPoPTransaction(ApproveMulticardPoPTransactionRequest _request, ResponseListener<ApproveMulticardPopTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, ApproveMulticardPopTransactionResponse.class, SessionManager.getInstance().getPopEndpoint(), true, false, true, false);
    }


    /**
     * Refuel endpoint with a strict user ticket.
     */
    public void createRefuelTransaction(CreateRefuelTransactionRequest _request, ResponseListener<CreateRefuelTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, CreateRefuelTransactionResponse.class, SessionManager.getInstance().getRefuelEndpoint(), true, false, true, false);
    }


    /**
     * Shares CreateRefuelTransactionResponse with createRefuelTransaction.
     */
    public void createGooglePayRefuelTransaction(CreateGooglePayRefuelTransactionRequest _request, ResponseListener<CreateRefuelTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, CreateRefuelTransactionResponse.class, SessionManager.getInstance().getRefuelEndpoint(), true, false, true, false);
    }


    /**
     * Refuel endpoint with a strict user ticket.
     */
    public void createMulticardRefuelTransaction(CreateMulticardRefuelTransactionRequest _request, ResponseListener<CreateMulticardRefuelTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, CreateMulticardRefuelTransactionResponse.class, SessionManager.getInstance().getRefuelEndpoint(), true, false, true, false);
    }


    /**
     * Shares CreateRefuelTransactionResponse with createRefuelTransaction.
     */
    public void createPayPalRefuelTransaction(CreatePayPalRefuelTransactionRequest _request, ResponseListener<CreateRefuelTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, CreateRefuelTransactionResponse.class, SessionManager.getInstance().getRefuelEndpoint(), true, false, true, false);
    }


    /**
     * Refuel endpoint with a strict user ticket.
     */
    public void createSolrabexTransaction(CreateSolrabexTransactionRequest _request, ResponseListener<CreateSolrabexTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, CreateSolrabexTransactionResponse.class, SessionManager.getInstance().getRefuelEndpoint(), true, false, true, false);
    }


    /**
     * Refuel endpoint with a strict user ticket.
     */
    public void authorizeTransactionExternalNonce(AuthorizeTransactionExternalNonceRequest _request, ResponseListener<AuthorizeTransactionExternalNonceResponse> _listener)
    {
        executeRequest(_request, _listener, AuthorizeTransactionExternalNonceResponse.class, SessionManager.getInstance().getRefuelEndpoint(), true, false, true, false);
    }



    /**
     * Parking endpoint; every parking call down to estimateEndParking uses the strict user ticket.
     */
    public void retrieveParkingCity(RetrieveParkingCityRequest _request, ResponseListener<RetrieveParkingCityResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveParkingCityResponse.class, SessionManager.getInstance().getParkingEndpoint(), true, false, true, false);
    }

    /**
     * Parking endpoint with a strict user ticket.
     */
    public void retrieveParkingZoneByCity(RetrieveParkingZoneByCityRequest _request, ResponseListener<RetrieveParkingZoneByCityResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveParkingZoneByCityResponse.class, SessionManager.getInstance().getParkingEndpoint(), true, false, true, false);
    }

    /**
     * Parking endpoint with a strict user ticket.
     */
    public void retrieveParkingZone(RetrieveParkingZoneRequest _request, ResponseListener<RetrieveParkingZoneResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveParkingZoneResponse.class, SessionManager.getInstance().getParkingEndpoint(), true, false, true, false);
    }

    /**
     * Parking endpoint; the reply is parsed into GetReceiptTransactionResponse.
     */
    public void retrieveParkingTransactionDetail(RetrieveParkingTransactionDetailRequest _request, ResponseListener<GetReceiptTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, GetReceiptTransactionResponse.class, SessionManager.getInstance().getParkingEndpoint(), true, false, true, false);
    }

    /**
     * Parking endpoint with a strict user ticket.
     */
    public void estimateParkingPrice(EstimateParkingPriceRequest _request, ResponseListener<EstimateParkingPriceResponse> _listener)
    {
        executeRequest(_request, _listener, EstimateParkingPriceResponse.class, SessionManager.getInstance().getParkingEndpoint(), true, false, true, false);
    }

    /**
     * Parking endpoint with a strict user ticket.
     */
    public void approveParkingTransaction(ApproveParkingTransactionRequest _request, ResponseListener<ApproveParkingTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, ApproveParkingTransactionResponse.class, SessionManager.getInstance().getParkingEndpoint(), true, false, true, false);
    }

    /**
     * Parking endpoint with a strict user ticket.
     */
    public void estimateExtendParkingPrice(EstimateExtendParkingPriceRequest _request, ResponseListener<EstimateExtendParkingPriceResponse> _listener)
    {
        executeRequest(_request, _listener, EstimateExtendParkingPriceResponse.class, SessionManager.getInstance().getParkingEndpoint(), true, false, true, false);
    }

    /**
     * Parking endpoint with a strict user ticket.
     */
    public void approveExtendParkingTransaction(ApproveExtendParkingTransactionRequest _request, ResponseListener<ApproveExtendParkingTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, ApproveExtendParkingTransactionResponse.class, SessionManager.getInstance().getParkingEndpoint(), true, false, true, false);
    }

    /**
     * Parking endpoint with a strict user ticket.
     */
    public void endParking(EndParkingRequest _request, ResponseListener<EndParkingResponse> _listener)
    {
        executeRequest(_request, _listener, EndParkingResponse.class, SessionManager.getInstance().getParkingEndpoint(), true, false, true, false);
    }

    /**
     * Parking endpoint with a strict user ticket.
     */
    public void estimateEndParking(EstimateEndParkingRequest _request, ResponseListener<EstimateEndParkingResponse> _listener)
    {
        executeRequest(_request, _listener, EstimateEndParkingResponse.class, SessionManager.getInstance().getParkingEndpoint(), true, false, true, false);
    }



    /**
     * GPG parking endpoint with a strict user ticket.
     */
    public void getSubscriptions(GetSubscriptionsRequest _request, ResponseListener<GetSubscriptionsResponse> _listener)
    {
        executeRequest(_request, _listener, GetSubscriptionsResponse.class, SessionManager.getInstance().getParkingGpgEndpoint(), true, false, true, false);
    }

    /**
     * GPG parking endpoint with a strict user ticket.
     */
    public void getStationDetail(GetStationDetailRequest _request, ResponseListener<GetStationDetailResponse> _listener)
    {
        executeRequest(_request, _listener, GetStationDetailResponse.class, SessionManager.getInstance().getParkingGpgEndpoint(), true, false, true, false);
    }

    /**
     * GPG parking endpoint with a strict user ticket.
     */
    public void createGpgParkingSubscription(CreateEniParkingSubscriptionRequest _request, ResponseListener<CreateEniParkingSubscriptionResponse> _listener)
    {
        executeRequest(_request, _listener, CreateEniParkingSubscriptionResponse.class, SessionManager.getInstance().getParkingGpgEndpoint(), true, false, true, false);
    }

    /**
     * GPG parking endpoint; the reply is parsed into GenericResponse.
     */
    public void updateGpgParkingSubscription(UpdateEniParkingSubscriptionRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getParkingGpgEndpoint(), true, false, true, false);
    }

    /**
     * GPG parking endpoint; the reply is parsed into GenericResponse.
     */
    public void cancelGpgParkingSubscription(CancelEniParkingSubscriptionRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getParkingGpgEndpoint(), true, false, true, false);
    }



    /**
     * GPG parking endpoint with a strict user ticket.
     */
    public void getSubscriptionsByUser(GetSubscriptionsByUserRequest _request, ResponseListener<GetSubscriptionsByUserResponse> _listener)
    {
        executeRequest(_request, _listener, GetSubscriptionsByUserResponse.class, SessionManager.getInstance().getParkingGpgEndpoint(), true, false, true, false);
    }

    /**
     * GPG parking endpoint with a strict user ticket.
     */
    public void createGpgParkingTransaction(CreateEniParkingTransactionRequest _request, ResponseListener<CreateEniParkingTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, CreateEniParkingTransactionResponse.class, SessionManager.getInstance().getParkingGpgEndpoint(), true, false, true, false);
    }



    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getNotifications(GetNotificationsRequest _request, ResponseListener<GetNotificationsResponse> _listener)
    {
        executeRequest(_request, _listener, GetNotificationsResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void postReminderGarageDeadline(PostReminderGarageDeadlineRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void deletePersonalVehicle(DeletePersonalVehicleRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * The reply shares PutNewPersonalVehicleResponse with putNewPersonalVehicle.
     */
    public void postPersonalVehicleById(PostPersonalVehicleByIdRequest _request, ResponseListener<PutNewPersonalVehicleResponse> _listener)
    {
        executeRequest(_request, _listener, PutNewPersonalVehicleResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getNotificationDetail(GetNotificationDetailRequest _request, ResponseListener<GetNotificationDetailResponse> _listener)
    {
        executeRequest(_request, _listener, GetNotificationDetailResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getUserPersonalVehicleDetail(GetUserPersonalVehicleDetailRequest _request, ResponseListener<GetUserPersonalVehicleDetailResponse> _listener)
    {
        executeRequest(_request, _listener, GetUserPersonalVehicleDetailResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getUserPersonalVehicles(GetUserPersonalVehiclesRequest _request, ResponseListener<GetUserPersonalVehiclesResponse> _listener)
    {
        executeRequest(_request, _listener, GetUserPersonalVehiclesResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void putNewPersonalVehicle(PutNewPersonalVehicleRequest _request, ResponseListener<PutNewPersonalVehicleResponse> _listener)
    {
        executeRequest(_request, _listener, PutNewPersonalVehicleResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * GPG parking endpoint with a strict user ticket.
     */
    public void stopGpgParkingReservation(StopEniParkingReservationRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getParkingGpgEndpoint(), true, false, true, false);
    }

    /**
     * GPG parking endpoint with a strict user ticket.
     */
    public void createGpgParkingReservation(CreateEniParkingReservationRequest _request, ResponseListener<CreateEniParkingReservationResponse> _listener)
    {
        executeRequest(_request, _listener, CreateEniParkingReservationResponse.class, SessionManager.getInstance().getParkingGpgEndpoint(), true, false, true, false);
    }



    /**
     * User endpoint with a strict user ticket.
     */
    public void getUserPromos(GetUserPromosRequest _request, ResponseListener<GetUserPromosResponse> _listener)
    {
        executeRequest(_request, _listener, GetUserPromosResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }

    /**
     * Recharge endpoint with a strict user ticket.
     */
    public void stopElectricReservation(StopElectricReservationRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getRechargeEndpoint(), true, false, true, false);
    }

    /**
     * Recharge endpoint with a strict user ticket.
     */
    public void createElectricReservation(CreateElectricReservationRequest _request, ResponseListener<CreateElectricReservationResponse> _listener)
    {
        executeRequest(_request, _listener, CreateElectricReservationResponse.class, SessionManager.getInstance().getRechargeEndpoint(), true, false, true, false);
    }



    /**
     * Recharge endpoint with the system fallback, so the station can be read without a registered
     * user.
     */
    public void getElectricStation(RetrieveElectricStationRequest _request, ResponseListener<RetrieveElectricStationResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveElectricStationResponse.class, SessionManager.getInstance().getRechargeEndpoint(), true, true, true, false);
    }

    /**
     * Recharge endpoint with a strict user ticket.
     */
    public void getPendingElectricTransaction(RetrievePendingElectricTransactionRequest _request, ResponseListener<RetrievePendingElectricTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, RetrievePendingElectricTransactionResponse.class, SessionManager.getInstance().getRechargeEndpoint(), true, false, true, false);
    }

    /**
     * Recharge endpoint with the system fallback, like getElectricStation; without a registered
     * user it is sent and retried with the system ticket.
     */
    public void closeElectricTransaction(CloseElectricTransactionRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getRechargeEndpoint(), true, true, true, false);
    }

    /**
     * Recharge endpoint with a strict user ticket.
     */
    public void confirmElectricTransaction(ConfirmElectricTransactionRequest _request, ResponseListener<ConfirmElectricTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, ConfirmElectricTransactionResponse.class, SessionManager.getInstance().getRechargeEndpoint(), true, false, true, false);
    }

    /**
     * Recharge endpoint with a strict user ticket.
     */
    public void startReservedElectricTransaction(StartReservedElectricTransactionRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getRechargeEndpoint(), true, false, true, false);
    }

    /**
     * Recharge endpoint; the reply is parsed into GetReceiptTransactionResponse.
     */
    public void retrieveElectricTransactionDetail(RetrieveElectricTransactionDetailRequest _request, ResponseListener<GetReceiptTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, GetReceiptTransactionResponse.class, SessionManager.getInstance().getRechargeEndpoint(), true, false, true, false);
    }

    /**
     * Recharge endpoint with a strict user ticket.
     */
    public void createElectricTransaction(CreateElectricTransactionRequest _request, ResponseListener<CreateElectricTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, CreateElectricTransactionResponse.class, SessionManager.getInstance().getRechargeEndpoint(), true, false, true, false);
    }



    /**
     * The Telepass booking calls below take their URL from the request and need a registered
     * user's ticket.
     */
    public void getTelepassBookingStations(GetTelepassBookingStationsRequest _request, ResponseListener<GetTelepassBookingStationsResponse> _listener)
    {
        executeRequest(_request, _listener, GetTelepassBookingStationsResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getTelepassBookingStationDetail(GetTelepassBookingStationDetailRequest _request, ResponseListener<GetTelepassBookingStationDetailResponse> _listener)
    {
        executeRequest(_request, _listener, GetTelepassBookingStationDetailResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getTelepassBookingReservationById(GetTelepassBookingReservationByIdRequest _request, ResponseListener<GetTelepassBookingReservationByIdResponse> _listener)
    {
        executeRequest(_request, _listener, GetTelepassBookingReservationByIdResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket; the reply is parsed into GenericResponse.
     */
    public void putTelepassBookingReservationNotificationRead(PutTelepassBookingReservationNotificationReadRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void postTelepassBookingReservation(PostTelepassBookingReservationRequest _request, ResponseListener<PostTelepassBookingReservationResponse> _listener)
    {
        executeRequest(_request, _listener, PostTelepassBookingReservationResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket; the reply is parsed into RemoveCerPlateResponse.
     */
    public void deletePlateNumber(DeletePlateNumberRequest _request, ResponseListener<RemoveCerPlateResponse> _listener)
    {
        executeRequest(_request, _listener, RemoveCerPlateResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void putPlateNumber(PutPlateNumberRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Shares PostTelepassBookingReservationResponse with postTelepassBookingReservation.
     */
    public void postTelepassBookingReservationDelete(PostTelepassBookingReservationDeleteRequest _request, ResponseListener<PostTelepassBookingReservationResponse> _listener)
    {
        executeRequest(_request, _listener, PostTelepassBookingReservationResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * User endpoint with a strict user ticket.
     */
    public void setDefaultCarPlate(SetDefaultCarPlateRequest _request, ResponseListener<SetDefaultCarPlateResponse> _listener)
    {
        executeRequest(_request, _listener, SetDefaultCarPlateResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void putTransactionIdNotificationRead(PutTransactionIdNotificationReadRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }



    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getVehiclesCountry(GetVehiclesCountryRequest _request, ResponseListener<GetVehiclesCountryResponse> _listener)
    {
        executeRequest(_request, _listener, GetVehiclesCountryResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * User endpoint with a strict user ticket.
     */
    public void retrieveMulticardNotificationList(RetrieveMulticardNotificationListRequest _request, ResponseListener<RetrieveMulticardNotificationListResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveMulticardNotificationListResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }

    /**
     * PoP endpoint; the reply shares RetrieveRefuelTransactionDetailResponse with
     * retrieveRefuelTransactionDetail.
     */
    public void retrieveMulticardTransactionDetail(RetrieveMulticardTransactionDetailRequest _request, ResponseListener<RetrieveRefuelTransactionDetailResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveRefuelTransactionDetailResponse.class, SessionManager.getInstance().getPopEndpoint(), true, false, true, false);
    }

    /**
     * Non-strict user ticket on the user endpoint, unlike the strict multicard reads above.
     */
    public void insertMulticard(InsertMulticardRequest _request, ResponseListener<InsertMulticardResponse> _listener)
    {
        executeRequest(_request, _listener, InsertMulticardResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }

    /**
     * Non-strict user ticket; the reply shares LockMulticardResponse with lockMulticard.
     */
    public void getLockMulticardMultipleAttachment(LockMulticardMultipleAttachmentRequest _request, ResponseListener<LockMulticardResponse> _listener)
    {
        executeRequest(_request, _listener, LockMulticardResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }

    /**
     * Non-strict user ticket on the user endpoint.
     */
    public void uploadLockMulticardAttachment(UploadLockMulticardAttachmentRequest _request, ResponseListener<UploadLockMulticardAttachmentResponse> _listener)
    {
        executeRequest(_request, _listener, UploadLockMulticardAttachmentResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }

    /**
     * Shares UploadLockMulticardAttachmentResponse with uploadLockMulticardAttachment.
     */
    public void uploadLockMulticardMultipleAttachment(UploadLockMulticardMultipleAttachmentRequest _request, ResponseListener<UploadLockMulticardAttachmentResponse> _listener)
    {
        executeRequest(_request, _listener, UploadLockMulticardAttachmentResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, false, false);
    }



    /**
     * PoP endpoint with a strict user ticket; the reply is parsed into GenericResponse.
     */
    public void approveGooglePayPoPTransaction(ApproveGooglePayPoPTransactionRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getPopEndpoint(), true, false, true, false);
    }



    /**
     * The alt station and transaction calls below take their URL from the request and need a
     * registered user's ticket.
     */
    public void postAltStations(GetAltStationRequest _request, ResponseListener<GetAltStationResponse> _listener)
    {
        executeRequest(_request, _listener, GetAltStationResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getAltStations(GetAltStationsRequest _request, ResponseListener<GetAltStationsResponse> _listener)
    {
        executeRequest(_request, _listener, GetAltStationsResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Same request class, response class and flags as getAltStationCatalogById.
     */
    public void getAltStationsCatalogById(GetAltStationCatalogByIdRequest _request, ResponseListener<GetAltStationCatalogResponse> _listener)
    {
        executeRequest(_request, _listener, GetAltStationCatalogResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getAltStationCatalogById(GetAltStationCatalogByIdRequest _request, ResponseListener<GetAltStationCatalogResponse> _listener)
    {
        executeRequest(_request, _listener, GetAltStationCatalogResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getAltTransactionId(GetAltTransactionIdRequest _request, ResponseListener<GetAltTransactionIdResponse> _listener)
    {
        executeRequest(_request, _listener, GetAltTransactionIdResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * The reply is parsed into GetReceiptTransactionResponse.
     */
    public void getAltTransactionReceipt(GetAltTransactionReceiptRequest _request, ResponseListener<GetReceiptTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, GetReceiptTransactionResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getAltTransactions(GetAltTransactionsRequest _request, ResponseListener<GetAltTransactionsResponse> _listener)
    {
        executeRequest(_request, _listener, GetAltTransactionsResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void postAltTransaction(PostAltTransactionRequest _request, ResponseListener<PostAltTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, PostAltTransactionResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void postAltTransactionId(PostAltTransactionIdRequest _request, ResponseListener<PostAltTransactionIdResponse> _listener)
    {
        executeRequest(_request, _listener, PostAltTransactionIdResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void postAltTransactionIdProducts(PostAltTransactionIdProductsRequest _request, ResponseListener<PostAltTransactionIdProductsResponse> _listener)
    {
        executeRequest(_request, _listener, PostAltTransactionIdProductsResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void postAltTransactionIdSend(PostAltTransactionIdSendRequest _request, ResponseListener<PostAltTransactionIdSendResponse> _listener)
    {
        executeRequest(_request, _listener, PostAltTransactionIdSendResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Shares PostAltTransactionIdSendResponse with postAltTransactionIdSend.
     */
    public void deleteAltTransactionIdSend(DeleteAltTransactionIdSendRequest _request, ResponseListener<PostAltTransactionIdSendResponse> _listener)
    {
        executeRequest(_request, _listener, PostAltTransactionIdSendResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket; the reply is parsed into GenericResponse.
     */
    public void putAltTransactionIdNotificationRead(PutAltTransactionIdNotificationReadRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * The reply is parsed into CheckEmailResponse, as in postCheckEmail, but this call uses the
     * strict user ticket rather than the system ticket.
     */
    public void getCheckUserUpgrade(GetCheckUserUpgradeCe _request, ResponseListener<CheckEmailResponse> _listener)
    {
        executeRequest(_request, _listener, CheckEmailResponse.class, _request.getRequestUrl(), true, false, true, false);
    }



    /**
     * User endpoint; the reply is parsed into InstantWinResponse.
     */
    public void updateBonusVoucherAssignment(UpdateBonusVoucherAssignmentRequest _request, ResponseListener<InstantWinResponse> _listener)
    {
        executeRequest(_request, _listener, InstantWinResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getLoyaltyHomepage(GetHomepageLoyaltyRequest _request, ResponseListener<GetHomepageLoyaltyResponse> _listener)
    {
        executeRequest(_request, _listener, GetHomepageLoyaltyResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Same request class as getLoyaltyHomepage; only the response class differs.
     */
    public void getLoyaltyHomepageLight(GetHomepageLoyaltyRequest _request, ResponseListener<GetHomepageLoyaltyLightResponse> _listener)
    {
        executeRequest(_request, _listener, GetHomepageLoyaltyLightResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * The reply is parsed into GetDynamicUrlResponse.
     */
    public void getLoyaltyMondayGoal(GetLoyaltyMondayGoalRequest _request, ResponseListener<GetDynamicUrlResponse> _listener)
    {
        executeRequest(_request, _listener, GetDynamicUrlResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket; the reply is parsed into GenericResponse.
     */
    public void putLoyaltyBoosterComplete(PutLoyaltyBoosterCompleteRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket; the reply is parsed into GenericResponse.
     */
    public void putLoyaltyGenerateVoucher(PutLoyaltyGenerateVoucherRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getLoyaltyMgmReferralCode(GetLoyaltyMgmReferralCodeRequest _request, ResponseListener<GetLoyaltyMgmReferralCodeResponse> _listener)
    {
        executeRequest(_request, _listener, GetLoyaltyMgmReferralCodeResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getLoyaltyMgm(GetLoyaltyMgmRequest _request, ResponseListener<GetLoyaltyMgmResponse> _listener)
    {
        executeRequest(_request, _listener, GetLoyaltyMgmResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket; the reply is parsed into GenericResponse.
     */
    public void getLoyaltyMgmReferralCodeCheck(GetLoyaltyMgmReferralCodeCheckRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * User endpoint with a strict user ticket.
     */
    public void loyaltyLottery(LoyaltyLotteryRequest _request, ResponseListener<LoyaltyLotteryResponse> _listener)
    {
        executeRequest(_request, _listener, LoyaltyLotteryResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }


    /**
     * Shares InstantWinResponse with updateBonusVoucherAssignment.
     */
    public void putInstantWinPlay(PutInstantWinPlayRequest _request, ResponseListener<InstantWinResponse> _listener)
    {
        executeRequest(_request, _listener, InstantWinResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * User endpoint with a strict user ticket.
     */
    public void getLoyaltyPrizes(GetLoyaltyPrizesRequest _request, ResponseListener<GetLoyaltyPrizesResponse> _listener)
    {
        executeRequest(_request, _listener, GetLoyaltyPrizesResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getLoyaltyTiers(GetLoyaltyTiersRequest _request, ResponseListener<GetLoyaltyTiersResponse> _listener)
    {
        executeRequest(_request, _listener, GetLoyaltyTiersResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getLoyaltyRewardInstantWin(GetLoyaltyRewardInstantWinRequest _request, ResponseListener<GetLoyaltyRewardInstantWinResponse> _listener)
    {
        executeRequest(_request, _listener, GetLoyaltyRewardInstantWinResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getLoyaltyRewardDetail(GetLoyaltyRewardDetailRequest _request, ResponseListener<GetLoyaltyRewardDetailResponse> _listener)
    {
        executeRequest(_request, _listener, GetLoyaltyRewardDetailResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getLoyaltyBoosters(GetLoyaltyBoostersRequest _request, ResponseListener<GetLoyaltyBoostersResponse> _listener)
    {
        executeRequest(_request, _listener, GetLoyaltyBoostersResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * The reply is parsed into GetPartnerBenefitsResponse.
     */
    public void getLoyaltyPartnerBenefits(GetLoyaltyPartnerBenefitsRequest _request, ResponseListener<GetPartnerBenefitsResponse> _listener)
    {
        executeRequest(_request, _listener, GetPartnerBenefitsResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getLoyaltyStorico(GetLoyaltyStorico _request, ResponseListener<GetLoyaltyStoricoResponse> _listener)
    {
        executeRequest(_request, _listener, GetLoyaltyStoricoResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getLoyaltyRewardsCatalog(GetLoyaltyRewardsCatalogRequest _request, ResponseListener<GetLoyaltyRewardsCatalogResponse> _listener)
    {
        executeRequest(_request, _listener, GetLoyaltyRewardsCatalogResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * Strict user ticket; the reply is parsed into GenericResponse.
     */
    public void putNotificationNotRead(PutNotificationNotReadRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket; the reply is parsed into GenericResponse.
     */
    public void postLoyaltyMgmBannerNotification(PostLoyaltyMgmBannerNotificationRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket; the reply is parsed into GenericResponse.
     */
    public void postLoyaltyNewTierPopupNotification(PostLoyaltyNewTierPopupNotification _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, _request.getRequestUrl(), true, false, true, false);
    }

    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void postLoyaltyRewardRedemption(PostLoyaltyRewardRedemptionRequest _request, ResponseListener<PostLoyaltyRewardRedemptionResponse> _listener)
    {
        executeRequest(_request, _listener, PostLoyaltyRewardRedemptionResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * The Emporium calls below take their URL from the request and need a registered user's
     * ticket.
     */
    public void getEmporiumStations(GetEmporiumStationsRequest _request, ResponseListener<GetEmporiumStationsResponse> _listener)
    {
        executeRequest(_request, _listener, GetEmporiumStationsResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void getEmporiumStationsCatalog(GetEmporiumStationsCatalogRequest _request, ResponseListener<GetEmporiumStationsCatalogResponse> _listener)
    {
        executeRequest(_request, _listener, GetEmporiumStationsCatalogResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * The reply is parsed into GetEmporiumProductsResponse.
     */
    public void postEmporiumProductsAvailability(PostEmporiumProductsAvailabilityByStationIdRequest _request, ResponseListener<GetEmporiumProductsResponse> _listener)
    {
        executeRequest(_request, _listener, GetEmporiumProductsResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * The reply shares PostEmporiumTransactionIdResponse with postEmporiumTransactionId.
     */
    public void getEmporiumTransactionId(GetEmporiumTransactionIdRequest _request, ResponseListener<PostEmporiumTransactionIdResponse> _listener)
    {
        executeRequest(_request, _listener, PostEmporiumTransactionIdResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void postEmporiumTransaction(PostEmporiumTransactionRequest _request, ResponseListener<PostEmporiumTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, PostEmporiumTransactionResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void postEmporiumTransactionId(PostEmporiumTransactionIdRequest _request, ResponseListener<PostEmporiumTransactionIdResponse> _listener)
    {
        executeRequest(_request, _listener, PostEmporiumTransactionIdResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void postEmporiumTransactionIdProducts(PostEmporiumTransactionIdProductsRequest _request, ResponseListener<PostEmporiumTransactionIdProductsResponse> _listener)
    {
        executeRequest(_request, _listener, PostEmporiumTransactionIdProductsResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * Strict user ticket, with the URL taken from the request.
     */
    public void postEmporiumTransactionIdSend(PostEmporiumTransactionIdSendRequest _request, ResponseListener<PostEmporiumTransactionIdSendResponse> _listener)
    {
        executeRequest(_request, _listener, PostEmporiumTransactionIdSendResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * The reply is parsed into GetReceiptTransactionResponse.
     */
    public void getEmporiumTransactionReceipt(GetEmporiumTransactionReceiptRequest _request, ResponseListener<GetReceiptTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, GetReceiptTransactionResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * The reply shares RetrieveReceiptDocumentResponse with retrieveReceiptDocument.
     */
    public void getEmporiumTransactionReceiptPdf(GetEmporiumTransactionReceiptPdfRequest _request, ResponseListener<RetrieveReceiptDocumentResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveReceiptDocumentResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * The reply shares RetrieveStationResponse with retrievePoPStation, but this call has no
     * system fallback.
     */
    public void postGetStations(PostGetStationsRequest _request, ResponseListener<RetrieveStationResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveStationResponse.class, _request.getRequestUrl(), true, false, true, false);
    }


    /**
     * User endpoint with a strict user ticket.
     */
    public void updateGeoFlag(UpdateGeoFlagRequest _request, ResponseListener<UpdateGeoFlagResponse> _listener)
    {
        executeRequest(_request, _listener, UpdateGeoFlagResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }


    /**
     * User endpoint with the system fallback, like retrieveStationFinderLight.
     */
    public void retrieveRechargeStationFinderSubsetLight(RetrieveRechargeStationFinderSubsetLightRequest _request, ResponseListener<RetrieveStationFinderResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveStationFinderResponse.class, SessionManager.getInstance().getUserEndpoint(), true, true, true, false);
    }


    /**
     * Parking endpoint with a strict user ticket.
     */
    public void getPendingParkingTransaction(RetrievePendingParkingTransactionRequest _request, ResponseListener<RetrievePendingParkingTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, RetrievePendingParkingTransactionResponse.class, SessionManager.getInstance().getParkingEndpoint(), true, false, true, false);
    }


    /**
     * GPG parking endpoint with a strict user ticket.
     */
    public void getPendingGpgParkingTransaction(RetrievePendingEniParkingTransactionRequest _request, ResponseListener<RetrievePendingEniParkingTransactionResponse> _listener)
    {
        executeRequest(_request, _listener, RetrievePendingEniParkingTransactionResponse.class, SessionManager.getInstance().getParkingGpgEndpoint(), true, false, true, false);
    }


    /**
     * User endpoint with a strict user ticket.
     */
    public void retrieveMission(RetrieveMissionRequest _request, ResponseListener<RetrieveMissionResponse> _listener)
    {
        executeRequest(_request, _listener, RetrieveMissionResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }


    /**
     * User endpoint; the reply is parsed into GenericResponse.
     */
    public void updateMissionCompleted(UpdateMissionCompletedRequest _request, ResponseListener<GenericResponse> _listener)
    {
        executeRequest(_request, _listener, GenericResponse.class, SessionManager.getInstance().getUserEndpoint(), true, false, true, false);
    }


    /**
     * Sends the request's JSON with a bearer token to the given base URL; no session credential or
     * retry action is involved.
     */
    public void enjoyAuthenticate(String baseUrl, AuthenticationEnjoyRequest request, String accessToken, ResponseCallback<AuthenticationEnjoyResponse> _callback)
    {
        sendEnjoyRequest(accessToken, baseUrl, request, _callback, AuthenticationEnjoyResponse.class);
    }


    /**
     * Obtains the access token that enjoyAuthenticate later sends as its bearer token.
     */
    public void enjoyOAuth(String clientIdEnjoy, String clientSecretEnjoy, String getEndPointEnjoy, ResponseCallback<OAuthEnjoyResponse> _callback)
    {
        sendClientCredentials(clientIdEnjoy, clientSecretEnjoy, getEndPointEnjoy, _callback, OAuthEnjoyResponse.class);
    }


    /**
     * Sends the JSON message of _data to _apiUrl as a JsonBodyRequest. Content-Type and Accept are
     * passed through setParams, while setHeaders gets only the bearer Authorization. It always
     * uses the shared queue, and a null callback skips showLoading.
     */
    private <O extends AuthenticationEnjoyResponse> void sendEnjoyRequest(String _accessToken, String _apiUrl, AuthenticationEnjoyRequest _data, ResponseCallback<O> _callback, Class<O> _oClass)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        params.put("Accept", "application/json");

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " +_accessToken);

        if(_callback != null) _callback.showLoading();

        JsonBodyRequest<O> request = new JsonBodyRequest<>(_data.getJsonMessage(), _oClass, _apiUrl, _callback);
        request.setShouldCache(false);
        request.setParams(params);
        request.setHeaders(headers);

        VolleyQueue.getInstance(this.context).add(request);
    }


    /**
     * Completes the PKCE exchange begun by authorizeIdp; _codeVerifier must be the verifier whose
     * S256 challenge was sent there.
     */
    public void requestTokenIdp(String _apiUrl, String _clientId, String _redirectUri, String _authorizationCode, String _codeVerifier, ResponseCallback<TokenIdpResponse> _callback)
    {
        sendTokenIdpRequest( _apiUrl, _clientId, _redirectUri, _authorizationCode, _codeVerifier, _callback, TokenIdpResponse.class);
    }


    /**
     * Exchanges the authorization code with grant type authorization_code, sending the client id,
     * the redirect URI and the verifier as form fields. The redirect URI must match the one used
     * in the authorization step.
     */
    private <O extends TokenIdpResponse> void sendTokenIdpRequest(String _apiUrl, String _clientId, String _redirectUri, String _authorizationCode, String _codeVerifier, ResponseCallback<O> _callback, Class<O> _oClass)
    {
        Map<String, String> params = new HashMap<>();
        params.put("code", _authorizationCode);
        params.put("client_id", _clientId);
        params.put("redirect_uri",_redirectUri);
        params.put("code_verifier", _codeVerifier);
        params.put("grant_type", "authorization_code");


        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");

        if(_callback != null) _callback.showLoading();

        OAuthRequest<O> request = new OAuthRequest<>( _oClass, _apiUrl, _callback);
        request.setShouldCache(false);
        request.setParams(params);
        request.setHeaders(headers);

        // Shared queue in the sandbox, and a private self-stopping queue otherwise, as in
        // sendAuthorizeIdp.
        if(SessionManager.getInstance().isSandboxEnvironment()) VolleyQueue.getInstance(this.context).add(request);
        else addToOwnQueue(request);
    }


    /**
     * Public entry for the authorization step. The callback later receives the result as an
     * AuthorizeIdpResponse, and the code it yields goes to requestTokenIdp.
     */
    public void authorizeIdp(String _apiUrl, String _clientId, String _redirectUri, String _registeredUser, String _codeChallenge, ResponseCallback<AuthorizeIdpResponse> _callback)
    {
        sendAuthorizeIdp( _apiUrl, _clientId, _redirectUri, _registeredUser, _codeChallenge, _callback, AuthorizeIdpResponse.class);
    }
}
