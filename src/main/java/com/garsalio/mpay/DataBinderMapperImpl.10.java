package com.garsalio.mpay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.RefuelPaymentHistoryItemBinding;
import app.databinding.RangedCatalogItemBinding;
import app.databinding.SimpleSectionHeaderItemBinding;
import app.databinding.LoyaltyBoosterBinding;
import app.databinding.PaymentHistoryItemBinding2;
import app.databinding.RefuelProductItemBinding2;
import app.databinding.SimpleTextItemBinding2;
import app.databinding.ListItemMainServiceHomeBinding;
import app.databinding.ListItemPaymentMethodBinding;
import app.databinding.RewardVoucherItemBinding2;
import app.databinding.ListItemLabelBinding;
import app.databinding.TelepassStatusBinding;
import app.databinding.ListItemMapDetailPopupBinding;
import app.databinding.SearchOnMapBinding;
import app.databinding.StationDialogBinding;
import app.databinding.PoiListItemBindingImpl;
import app.databinding.PaymentMethodBinding;
import app.databinding.PaymentTransactionItemBindingImpl;
import app.databinding.StationItemBindingImpl;
import app.databinding.TagFilterItemBindingImpl;
import app.databinding.ListItemMetanoDeclarationsBinding;
import app.databinding.ListItemPlugAvailableBinding2;
import app.databinding.ServiceItemBinding;
import app.databinding.ListItemTermsOfServiceBinding2;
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
import app.databinding.SimpleTextItemBinding4;
import app.databinding.TransactionReceiptItemBinding2;
import app.databinding.NotificationItemBinding2;
import app.databinding.PaymentDetailItemBinding;
import app.databinding.CheckboxBinding;
import app.databinding.ThumbnailBinding;
import app.databinding.OtherPaymentMethodItemBinding;
import app.databinding.PromoHeaderMissionBinding;
import app.databinding.ListItemImageBinding;
import app.databinding.ListItemVehicleGarageBinding;
import app.databinding.OtherServiceHomeItemBinding2;
import app.databinding.PromoItemBinding;
import app.databinding.MainContainerItemBinding;
import app.databinding.VehicleHomeItemBinding2;
import app.databinding.ListItemParkingZoneDialogBinding;
import app.databinding.ListItemPvBinding;
import app.databinding.ListItemSimpleLabelWithRoundedBgBinding;
import app.databinding.ListItemVoucherBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are global layout resource ids, and values are local ids from 1 to 452. A local id
     * picks both the helper block and the case inside that helper.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(452);

    /**
     * The JVM initializes this nested holder, and so creates the tag map, only on first use, which
     * happens in getLayoutId.
     */
    private static class LayoutIdLookup {
        static final HashMap<String, Integer> ids = new HashMap<>(452);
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
                    return new ListItemMapDetailPopupBinding(bindingComponent, view);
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
                    return new ListItemMetanoDeclarationsBinding(bindingComponent, view);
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
                    return new NotificationItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
            }
            case 409: {
                if ("layout/list_item_other_payment_method_0".equals(tag)) {
                    return new OtherPaymentMethodItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_other_payment_method is invalid. Received: " + tag);
            }
            case 410: {
                if ("layout/list_item_other_service_home_0".equals(tag)) {
                    return new OtherServiceHomeItemBinding2(bindingComponent, view);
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
                    return new PaymentHistoryItemBinding2(bindingComponent, view);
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
                    return new ListItemPlugAvailableBinding2(bindingComponent, view);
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
                    return new RefuelProductItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_refuel_product_and_voucher is invalid. Received: " + tag);
            }
            case 427: {
                if ("layout/list_item_reward_voucher_0".equals(tag)) {
                    return new RewardVoucherItemBinding2(bindingComponent, view);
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
                    return new SimpleTextItemBinding4(bindingComponent, view);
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
                    return new SimpleTextItemBinding2(bindingComponent, view);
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
                    return new ListItemTermsOfServiceBinding2(bindingComponent, view);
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
                    return new TransactionReceiptItemBinding2(bindingComponent, view);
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
                    return new VehicleHomeItemBinding2(bindingComponent, view);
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
