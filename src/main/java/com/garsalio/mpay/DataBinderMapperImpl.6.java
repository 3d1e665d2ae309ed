package com.garsalio.mpay;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import app.databinding.LoyaltyInsertCodeBinding2;
import app.databinding.LoyaltyIntroBinding;
import app.databinding.MulticardEnrollmentBinding;
import app.databinding.MulticardLockPreviewBinding;
import app.databinding.MulticardServicesBinding;
import app.databinding.NavigatorFragmentBinding;
import app.databinding.PagopaInfoBinding;
import app.databinding.PagopaInsertDataBinding;
import app.databinding.ParkingZoneSelectionBinding;
import app.databinding.PaymentMethodSelectionBinding;
import app.databinding.PaymentMethodsBinding2;
import app.databinding.PaypalCardBinding;
import app.databinding.PinRecoveryBinding;
import app.databinding.ProfileContactBinding;
import app.databinding.ProfileLoyaltyListBindingImpl;
import app.databinding.ProfileSecurityBinding;
import app.databinding.ProfileVoucherBinding;
import app.databinding.QrCodeScannerBinding;
import app.databinding.QrCodeScannerBinding2;
import app.databinding.RegistrationMulticardBindingImpl;
import app.databinding.ScrollBindingImpl;
import app.databinding.ScrollViewBindingImpl;
import app.databinding.SingleCustomerEmailBinding;
import app.databinding.SingleCustomerMigrationMultiChooseBindingImpl;
import app.databinding.SmartchargeInsertManualCodeBinding;
import app.databinding.SmsNotReceivedBinding;
import app.databinding.StationDetailBinding;
import app.databinding.UserProfileDataBinding;
import app.databinding.VoucherDetailBinding2;
import app.databinding.VoucherListBinding;

/**
 * Maps a layout's internal id, plus the tag on its root view, to a new binding instance. The
 * method below handles ids 201 through 250. Each id accepts exactly one tag and builds exactly one
 * binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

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
                    // fragment_loyalty_error builds LoyaltyInsertCodeBinding2, which is a
                    // different class from LoyaltyInsertCodeBinding at 202. Each class is tied
                    // only to its own tag.
                    return new LoyaltyInsertCodeBinding2(component, view);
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
                    // fragment_profile_credit_card_list builds PaymentMethodsBinding2. The class
                    // is chosen by this id, not by matching the layout name.
                    return new PaymentMethodsBinding2(component, view);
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
                    return new VoucherDetailBinding2(component, view);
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
                    // fragment_qrcode_scanner builds QrCodeScannerBinding2, and
                    // fragment_smartcharge_qrcode_scanner at 248 builds QrCodeScannerBinding. The
                    // numeric suffix is part of the class name and says nothing about order.
                    return new QrCodeScannerBinding2(component, view);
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
}
