package com.garsalio.mpay;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActiveDeviceListBinding;
import app.databinding.AddCarBinding;
import app.databinding.BillingProfileDialogBindingImpl;
import app.databinding.BurnFilterDialogBinding;
import app.databinding.ChargeClusterBinding;
import app.databinding.CadhocInfoDialogBinding;
import databinding.ChargeHomeBinding;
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
import databinding.LivePlayPrizeListBinding;
import databinding.LivePlayPromoListBinding;
import app.databinding.MessageDialogBinding;
import app.databinding.ParkingLotListBinding;
import app.databinding.ParkingSelectionBinding;
import app.databinding.ParkingSubscriptionsListBindingImpl;
import app.databinding.PendingPaymentsDialogBinding;
import app.databinding.PhoneNumberEditBindingImpl;
import app.databinding.PostPaidRecapDialogBinding;
import databinding.PostepayMessageDialogBinding;
import app.databinding.QrScannerLayoutBinding;
import app.databinding.ResendPhoneVerificationBinding;
import app.databinding.ScaleAnimationDialogBinding;
import app.databinding.SimpleLinearLayoutBinding;
import app.databinding.TransactionDigitDialogBinding;

/**
 * Maps a layout id and the root view's tag to the binding class for that layout. Binding class
 * names here often differ from layout names, so search by the tag string, not by the class name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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
          return new PostepayMessageDialogBinding(component, view);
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
          return new ScaleAnimationDialogBinding(component, view);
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
          return new LivePlayPrizeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eni_live_play_prize_list is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/fragment_eni_live_play_promo_list_0".equals(tag)) {
          return new LivePlayPromoListBinding(component, view);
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
          return new ChargeHomeBinding(component, view);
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

}
