package com.garsalio.mpay;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.BoosterChallengesBindingImpl;
import app.databinding.DetailCardBindingImpl;
import app.databinding.HistoryListBinding2;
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
import app.databinding.HomeMapBinding2;
import app.databinding.MapListBinding2;
import app.databinding.MulticardCardListBinding2;
import app.databinding.MulticardLockAttachmentBinding2;
import app.databinding.MulticardLockSuccessBinding;
import app.databinding.MulticardLockSuccessBinding2;
import app.databinding.MulticardLockedCardListBinding;
import app.databinding.MulticardDetailBinding;
import app.databinding.MulticardTypeListBinding;
import app.databinding.MulticardEntryPointBinding;
import app.databinding.MultiCardDetailBinding;
import app.databinding.MultiCardDetailBinding2;
import app.databinding.MultipleServicesSelectBinding2;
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

/**
 * Subclass of the data binding library's DataBinderMapper. It turns an internal layout id, plus
 * the tag on the view, into the matching ViewDataBinding. Which class goes with which layout is
 * set only by the case pairs below. Class names often differ from layout names, so a class cannot
 * be found from its layout name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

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
          return new HistoryListBinding2(component, view);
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
      // The activity_huawei_* layouts (63, 64) use the "2" classes. They are kept apart from
      // activity_home_map (58, HomeMapBinding) and activity_map_list (84, MapListBinding), so the
      // two map screens never share a binding class.
      case  63 : {
        if ("layout/activity_huawei_home_map_0".equals(tag)) {
          return new HomeMapBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_huawei_home_map is invalid. Received: " + tag);
      }
      case  64 : {
        if ("layout/activity_huawei_map_list_0".equals(tag)) {
          return new MapListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_huawei_map_list is invalid. Received: " + tag);
      }
      // activity_lock_multicard_success uses MulticardLockSuccessBinding2.
      // activity_multicard_lock_attachment_success (90) uses MulticardLockSuccessBinding. Swapping
      // the two would bind each view with the other layout's class.
      case  65 : {
        if ("layout/activity_lock_multicard_success_0".equals(tag)) {
          return new MulticardLockSuccessBinding2(component, view);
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
          return new MulticardCardListBinding2(component, view);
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
          return new MulticardLockAttachmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multicard_lock_attachment is invalid. Received: " + tag);
      }
      case  90 : {
        if ("layout/activity_multicard_lock_attachment_success_0".equals(tag)) {
          return new MulticardLockSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multicard_lock_attachment_success is invalid. Received: " + tag);
      }
      // activity_multicard_lock_card uses MultiCardDetailBinding2. That is the "2" counterpart of
      // the class used for activity_multicard_card_detail (85), not a lock-named class.
      case  91 : {
        if ("layout/activity_multicard_lock_card_0".equals(tag)) {
          return new MultiCardDetailBinding2(component, view);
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
      // activity_multicard_lock_attachment (89) uses MulticardLockAttachmentBinding2, so the two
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
          return new MultipleServicesSelectBinding2(component, view);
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

}
