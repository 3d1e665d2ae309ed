package com.garsalio.mpay;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.LayoutProgressStepViewBindingImpl;
import app.databinding.ListItemAvatarBindingImpl;
import app.databinding.LocationHeaderBinding;
import app.databinding.TermsOfServiceBinding;
import app.databinding.SingleTextItemBinding;
import app.databinding.BurnAwardItemBinding;
import app.databinding.IconLabelActionBinding;
import app.databinding.TelepassTimetablesDetailBinding;
import app.databinding.CarListItemBinding;
import app.databinding.CardDetailBinding2;
import app.databinding.SingleTextBinding;
import app.databinding.TimetablesDetailBinding;
import app.databinding.ListItemCarPlateBinding2;
import app.databinding.CardTimerBinding;
import app.databinding.HeaderBinding;
import app.databinding.RefuelAmountBinding;
import app.databinding.EmporiumCatalogBinding;
import app.databinding.DialogLayoutBinding;
import app.databinding.RefuelInfoBinding2;
import app.databinding.LayoutTransactionDetailBinding;
import app.databinding.EmporiumHeaderOrderBinding;
import app.databinding.SuccessScreenBinding;
import app.databinding.LayoutLoyaltyBannerAccumulatePointsBinding;
import app.databinding.ListItemAddVehicleLayoutBinding;
import app.databinding.FormEditTextBinding2;
import app.databinding.SearchBarBinding2;
import app.databinding.LayoutParkingZoneBinding;
import app.databinding.ListItemAddressPredictionBinding2;
import app.databinding.FragmentToolbarBinding;
import app.databinding.SearchAddressBinding;
import app.databinding.LayoutPaymentStampHeaderBinding;
import app.databinding.ListItemAddressPredictionBinding3;
import app.databinding.ScrollableToolbarBinding;
import app.databinding.ServicePayDeadlineBinding2;
import app.databinding.PointedImageBinding;
import app.databinding.ServiceItemBinding2;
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

/**
 * Mapper from layout numbers and view tags to ViewDataBinding instances. The class keeps no state,
 * so each successful lookup builds a fresh binding for the given view and component.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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
          return new FormEditTextBinding2(component, view);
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
          return new CardDetailBinding2(component, view);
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
          return new RefuelInfoBinding2(component, view);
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
          return new SearchBarBinding2(component, view);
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
          return new ServicePayDeadlineBinding2(component, view);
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
          return new ListItemAddressPredictionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_address_prediction is invalid. Received: " + tag);
      }
      case  342: {
        // The plain and "_v2" address prediction layouts are separate entries with their own
        // numbers and binding classes. A tag for one is never accepted under the other's number.
        if ("layout/list_item_address_prediction_v2_0".equals(tag)) {
          return new ListItemAddressPredictionBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_address_prediction_v2 is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/list_item_all_other_services_0".equals(tag)) {
          return new ServiceItemBinding2(component, view);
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
          return new ListItemCarPlateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_car_plate is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId is not one of 301 to 350. Every case above either
    // returns or throws, so a known number never ends up here. Adding a case means adding it
    // inside the switch; a number left out silently yields null instead of an error.
    return null;
  }

}
