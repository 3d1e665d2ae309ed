package com.garsalio.mpay;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.BottomSheetOptionsBinding;
import app.databinding.EmporiumProductFilteredBinding;
import app.databinding.TransactionFinishBinding;
import app.databinding.BottomSheetOptionsBinding2;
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
import app.databinding.WebContentBinding3;
import app.databinding.OpenEniParkingBinding;
import app.databinding.RegistrationLoyaltyStepBinding;
import app.databinding.TransactionConfirmBinding2;
import app.databinding.ToolbarOnlyBinding;
import app.databinding.OtherServicesHomeBinding;
import app.databinding.RegistrationMulticardBinding;
import app.databinding.TransactionConfirmPaymentBinding;
import app.databinding.BlockMulticardBinding;

/**
 * Maps layout ids to their binding classes. Every case checks the view's tag against the one
 * layout that id stands for before it builds a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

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
        // TransactionConfirmBinding2 is bound here. TransactionConfirmPaymentBinding belongs to
        // the separate "activity_transaction_confirm_payment" layout in case 130.
        if ("layout/activity_transaction_confirm_0".equals(tag)) {
          return new TransactionConfirmBinding2(component, view);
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
          return new WebContentBinding3(component, view);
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
        // BottomSheetOptionsBinding here and BottomSheetOptionsBinding2 in case 145 are different
        // classes for different layouts. Swapping them between the two cases would bind the wrong
        // views.
        if ("layout/bottom_sheet_dialog_3_options_0".equals(tag)) {
          return new BottomSheetOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_3_options is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/bottom_sheet_upload_options_0".equals(tag)) {
          return new BottomSheetOptionsBinding2(component, view);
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

}
