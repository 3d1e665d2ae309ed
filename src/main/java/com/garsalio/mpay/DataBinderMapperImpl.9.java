package com.garsalio.mpay;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import app.databinding.ImageAndTextItemBinding2;
import app.databinding.ItemCardBinding;
import app.databinding.ItemEditTextBinding;
import app.databinding.LabelTextItemBinding;
import app.databinding.LabelValueItemBinding;
import app.databinding.ListItemCardMigrationBinding2;
import app.databinding.ListItemCardServiceIconTextBinding2;
import app.databinding.ListItemCardSingleLabelBinding;
import app.databinding.ListItemCheckboxFilterRevertBinding;
import app.databinding.ListItemCheckboxLabelBindingImpl;
import app.databinding.ListItemDeviceBinding;
import app.databinding.ListItemDocumentHistoryBinding2;
import app.databinding.ListItemEarnPartnerBinding;
import app.databinding.ListItemEmporiumCartProductBinding2;
import app.databinding.ListItemEmporiumCartSectionBinding;
import app.databinding.ListItemEnichargeHomeEvseBinding2;
import app.databinding.ListItemEniParkingLotBinding;
import app.databinding.ListItemEniParkingSubscriptionBindingImpl;
import app.databinding.ListItemFilterCalendarBinding2;
import app.databinding.ListItemHeaderTimeSlotBinding2;
import app.databinding.ListItemHistorySectionHeaderBinding;
import app.databinding.ListItemIconTextSectionHeaderBinding;
import app.databinding.ListItemIconTextVerticalBinding;
import app.databinding.ListItemImageTitleBinding;
import app.databinding.ListItemLabelDividerBinding2;
import app.databinding.ListItemLabelTextBindingImpl;
import app.databinding.ListItemLoyaltyBinding;
import app.databinding.ListItemLoyaltyGridMainBinding;
import app.databinding.ListItemSubtitleBinding;
import app.databinding.LoyaltyDialogItemBinding;
import app.databinding.LoyaltyHistoryItemBinding;
import app.databinding.LoyaltyMainItemBinding2;
import app.databinding.ParkingSubscriptionItemBinding;
import app.databinding.PlayPromoItemBinding;
import app.databinding.PlayPromoItemBindingImpl;
import app.databinding.PricingTableItemBindingImpl;
import app.databinding.SingleLabelCardBinding;
import app.databinding.SingleTextItemBinding2;
import app.databinding.SingleViewBindingImpl;
import app.databinding.StationListItemBinding;

/**
 * Maps a layout id to the binding class for that layout. Each case ties together one id, one exact
 * tag string and one binding class, and the three must change together. The class name often does
 * not follow the layout name, so it cannot be worked out from the layout name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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
          return new ListItemCardMigrationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_card_migration is invalid. Received: " + tag);
      }
      case  354: {
        if ("layout/list_item_card_service_icon_text_0".equals(tag)) {
          return new ListItemCardServiceIconTextBinding2(component, view);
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
          return new ListItemDocumentHistoryBinding2(component, view);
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
          return new ListItemEmporiumCartProductBinding2(component, view);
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
          return new ListItemEnichargeHomeEvseBinding2(component, view);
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
          return new ListItemFilterCalendarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filter_calendar is invalid. Received: " + tag);
      }
      case  380: {
        if ("layout/list_item_header_time_slot_0".equals(tag)) {
          return new ListItemHeaderTimeSlotBinding2(component, view);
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
          return new ListItemIconTextVerticalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_icon_text_vertical is invalid. Received: " + tag);
      }
      case  387: {
        if ("layout/list_item_image_and_text_0".equals(tag)) {
          return new ImageAndTextItemBinding2(component, view);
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
          return new ListItemLabelDividerBinding2(component, view);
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
          return new SingleTextItemBinding2(component, view);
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
          return new LoyaltyMainItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_loyalty_main is invalid. Received: " + tag);
      }
    }
    // An id outside 351 to 400 gets null rather than an exception, and its tag is never looked at.
    // A caller therefore has to treat null as "no binding from this method" and not as a failed
    // tag check, which always throws instead.
    return null;
  }
}
