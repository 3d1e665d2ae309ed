package com.garsalio.mpay;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.FragmentUserRegistrationBindingImpl;
import app.databinding.WelcomeHeaderBindingImpl;
import app.databinding.ActionImageBinding;
import app.databinding.TransactionErrorBinding;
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
import databinding.ProfileSecurityBinding;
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
import app.databinding.FragmentTransactionDetailBinding;
import app.databinding.IconTitleCardBindingImpl;

/**
 * Maps the mapper's internal layout ids to the binding classes that inflate them. This method
 * handles the block 251 to 300. Every id in the block has exactly one accepted tag and one binding
 * class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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
          // The binding class here does not follow the layout name. fragment_sub_menu is bound by
          // ProfileSecurityBinding, which is imported from the databinding package rather than
          // app.databinding. If either the layout or the class is renamed, this pairing has to be
          // updated by hand.
          return new ProfileSecurityBinding(component, view);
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
          return new FragmentTransactionDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_detail is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/fragment_transaction_error_0".equals(tag)) {
          return new TransactionErrorBinding(component, view);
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

}
