package com.garsalio.mpay;

import android.view.View;

import androidx.databinding.DataBinderMapper;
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

/**
 * Turns an internal layout id plus an inflated root view into the matching ViewDataBinding. The
 * binding is only created after the root view's tag confirms which layout the view came from. This
 * prevents a binding from being built over a view hierarchy it does not fit.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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
}
