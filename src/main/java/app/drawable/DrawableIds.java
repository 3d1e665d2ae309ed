/*
 * Supplies a fixed table of named int identifiers that other code reads as static constants; no
 * methods and no state beyond the values themselves are declared. Every value lies between
 * 0x7f080053 and 0x7f08086e, shares the upper sixteen bits 0x7f08, and increases strictly in
 * declaration order, so no two names share a value. All but one field are initialized inline with
 * constant expressions, which makes them constant variables whose values the Java compiler copies
 * into each class that reads them. input_insert_error is a blank final assigned in the static
 * initializer at the end of the class, so its readers fetch it from this class at run time, after
 * the class has been initialized.
 */
package app.drawable;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so the compiler supplies
 * a public no-argument one. Every field is static, so an instance would hold no data of its own,
 * and callers reach values through the class name, as in DrawableIds.abc_vector_test.
 */
public final class DrawableIds {

    /**
     * Lowest value in the table. In decimal, 0x7f080053 is 2,131,230,803: 0x7f000000 =
     * 2,130,706,432, plus 0x080000 = 524,288, plus 0x53 = 83. This helps when a value is printed
     * in decimal. Like every inline-initialized field here, a changed value reaches only classes
     * that are recompiled, because their copies are fixed when they are compiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080053;

    /**
     * From the previous field through abc_vector_test the values step by exactly one. 0x7f0800a1 −
     * 0x7f080053 = 0x4e, i.e. 78, which matches the 79 fields in that run. Inside this run only, a
     * neighbor's value equals this one plus or minus its distance in declaration order.
     */
    public static final int abc_action_bar_item_background_material = 0x7f080054;

    public static final int abc_btn_borderless_material = 0x7f080055;

    public static final int abc_btn_check_material = 0x7f080056;

    public static final int abc_btn_check_material_anim = 0x7f080057;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080058;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080059;

    public static final int abc_btn_colored_material = 0x7f08005a;

    public static final int abc_btn_default_mtrl_shape = 0x7f08005b;

    public static final int abc_btn_radio_material = 0x7f08005c;

    public static final int abc_btn_radio_material_anim = 0x7f08005d;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08005e;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08005f;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080060;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080061;

    public static final int abc_cab_background_internal_bg = 0x7f080062;

    public static final int abc_cab_background_top_material = 0x7f080063;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080064;

    public static final int abc_control_background_material = 0x7f080065;

    public static final int abc_dialog_material_background = 0x7f080066;

    public static final int abc_edit_text_material = 0x7f080067;

    public static final int abc_ic_ab_back_material = 0x7f080068;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080069;

    public static final int abc_ic_clear_material = 0x7f08006a;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08006b;

    public static final int abc_ic_go_search_api_material = 0x7f08006c;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08006d;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08006e;

    public static final int abc_ic_menu_overflow_material = 0x7f08006f;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080070;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080071;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080072;

    public static final int abc_ic_search_api_material = 0x7f080073;

    public static final int abc_ic_voice_search_api_material = 0x7f080074;

    public static final int abc_item_background_holo_dark = 0x7f080075;

    public static final int abc_item_background_holo_light = 0x7f080076;

    public static final int abc_list_divider_material = 0x7f080077;

    public static final int abc_list_divider_mtrl_alpha = 0x7f080078;

    public static final int abc_list_focused_holo = 0x7f080079;

    public static final int abc_list_longpressed_holo = 0x7f08007a;

    public static final int abc_list_pressed_holo_dark = 0x7f08007b;

    public static final int abc_list_pressed_holo_light = 0x7f08007c;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08007d;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f08007e;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f08007f;

    public static final int abc_list_selector_disabled_holo_light = 0x7f080080;

    public static final int abc_list_selector_holo_dark = 0x7f080081;

    public static final int abc_list_selector_holo_light = 0x7f080082;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080083;

    public static final int abc_popup_background_mtrl_mult = 0x7f080084;

    public static final int abc_ratingbar_indicator_material = 0x7f080085;

    public static final int abc_ratingbar_material = 0x7f080086;

    public static final int abc_ratingbar_small_material = 0x7f080087;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080088;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080089;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08008a;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08008b;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08008c;

    public static final int abc_seekbar_thumb_material = 0x7f08008d;

    public static final int abc_seekbar_tick_mark_material = 0x7f08008e;

    public static final int abc_seekbar_track_material = 0x7f08008f;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f080090;

    public static final int abc_spinner_textfield_background_material = 0x7f080091;

    public static final int abc_star_black_48dp = 0x7f080092;

    public static final int abc_star_half_black_48dp = 0x7f080093;

    public static final int abc_switch_thumb_material = 0x7f080094;

    public static final int abc_switch_track_mtrl_alpha = 0x7f080095;

    public static final int abc_tab_indicator_material = 0x7f080096;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080097;

    public static final int abc_text_cursor_material = 0x7f080098;

    public static final int abc_text_select_handle_left_mtrl = 0x7f080099;

    public static final int abc_text_select_handle_middle_mtrl = 0x7f08009a;

    public static final int abc_text_select_handle_right_mtrl = 0x7f08009b;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08009c;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f08009d;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08009e;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08009f;

    public static final int abc_textfield_search_material = 0x7f0800a0;

    /**
     * Last field of the contiguous opening run. The next declared value jumps to 0x7f0800bd, so
     * stepping from one value to a neighbor by adding one stops working here.
     */
    public static final int abc_vector_test = 0x7f0800a1;

    /**
     * 0x7f0800bd − 0x7f0800a1 = 0x1c, i.e. 28, so the 27 values 0x7f0800a2 through 0x7f0800bc
     * belong to no field in this class. Mapping a value back to a name must allow for a value with
     * no match.
     */
    public static final int app_enjoy = 0x7f0800bd;

    public static final int app_plenitude = 0x7f0800bf;

    public static final int app_plenitude_otr = 0x7f0800c0;

    /**
     * 0x7f0800c7 follows 0x7f0800c0 in value, leaving the six values 0x7f0800c1 to 0x7f0800c6
     * unnamed.
     */
    public static final int avd_hide_password = 0x7f0800c7;

    public static final int avd_show_password = 0x7f0800c8;

    /**
     * 0x7f0800d3 − 0x7f0800c8 = 0x0b, i.e. 11. Gaps like this one recur throughout, so the number
     * of fields between two names says nothing about the distance between their values.
     */
    public static final int bg_blockscreen = 0x7f0800d3;

    public static final int black_10_bg_radius_8 = 0x7f0800db;

    public static final int black_border_button_shape_selected = 0x7f0800e1;

    public static final int black_button_selector = 0x7f0800e2;

    public static final int black_button_shape_selected = 0x7f0800e4;

    /**
     * The btn_checkbox and btn_radio fields run from 0x7f0800f6 to 0x7f0800fd without a gap: eight
     * fields on eight consecutive values.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800f6;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800f7;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800f8;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800f9;

    public static final int btn_radio_off_mtrl = 0x7f0800fa;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800fb;

    public static final int btn_radio_on_mtrl = 0x7f0800fc;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800fd;

    /**
     * Step of 0x5e, i.e. 94, from 0x7f0800fd. Ascending order still holds across it, so sorting
     * the values reproduces declaration order.
     */
    public static final int custom_btn_radio = 0x7f08015b;

    public static final int dark_grey_button_r6 = 0x7f080164;

    public static final int design_fab_background = 0x7f080167;

    public static final int design_ic_visibility = 0x7f080168;

    public static final int design_ic_visibility_off = 0x7f080169;

    public static final int design_password_eye = 0x7f08016a;

    public static final int design_snackbar_background = 0x7f08016b;

    /**
     * The ds_ names start at 0x7f080177 and end at 0x7f080249, with small gaps inside. For
     * example, the next step goes from 0x7f080178 to 0x7f08017a and skips 0x7f080179.
     */
    public static final int ds_account_dark_blue_icon = 0x7f080177;

    public static final int ds_agi_news_blue_24 = 0x7f080178;

    public static final int ds_alert_error = 0x7f08017a;

    public static final int ds_alert_info = 0x7f08017b;

    public static final int ds_alert_warning = 0x7f08017c;

    public static final int ds_alt_activity_icon = 0x7f08017d;

    public static final int ds_alt_blue_icon = 0x7f08017e;

    public static final int ds_alt_fork_icon_blue_32 = 0x7f08017f;

    public static final int ds_alt_stazione_del_gusto_app = 0x7f080180;

    public static final int ds_alt_stazione_del_gusto_homepage_img = 0x7f080181;

    public static final int ds_alt_stazione_del_gusto_landing_img = 0x7f080182;

    public static final int ds_amazon_bottomsheet_landing_img_card = 0x7f080183;

    public static final int ds_amazon_landing_img = 0x7f080184;

    public static final int ds_amazon_landing_img_card = 0x7f080185;

    public static final int ds_amex_icon = 0x7f080186;

    /**
     * 0x7f080189 follows 0x7f080186, so 0x7f080187 and 0x7f080188 are unused.
     */
    public static final int ds_arrow_right_blue_icon = 0x7f080189;

    public static final int ds_background_barcode_scanner = 0x7f08018a;

    public static final int ds_billing_business_blue_icon = 0x7f08018b;

    public static final int ds_billing_personal_icon = 0x7f08018c;

    public static final int ds_book_and_pay = 0x7f08018d;

    public static final int ds_booking_thefork = 0x7f08018e;

    public static final int ds_cafe_landing_img = 0x7f080190;

    public static final int ds_car_garage_blue_24 = 0x7f080191;

    public static final int ds_card_eniservices_image = 0x7f080192;

    public static final int ds_card_promo_digitalization = 0x7f080193;

    public static final int ds_card_promo_image_alt = 0x7f080194;

    public static final int ds_card_promo_image_cafe = 0x7f080195;

    public static final int ds_card_promo_image_eni_live_cafe = 0x7f080196;

    public static final int ds_card_promo_image_enilive = 0x7f080197;

    public static final int ds_card_promo_image_serie_a = 0x7f080198;

    public static final int ds_card_promo_plenitude_image = 0x7f080199;

    public static final int ds_charge_blue_icon_32 = 0x7f08019a;

    public static final int ds_chevron_left_icon_black = 0x7f08019b;

    public static final int ds_chevron_right_icon_black = 0x7f08019c;

    public static final int ds_chevron_right_icon_blue = 0x7f08019d;

    public static final int ds_circular_error_icon_blue = 0x7f08019e;

    public static final int ds_circular_info_icon = 0x7f08019f;

    public static final int ds_circular_success_icon_blue = 0x7f0801a0;

    public static final int ds_close_icon_blue = 0x7f0801a3;

    public static final int ds_close_icon_with_padding_blue = 0x7f0801a4;

    public static final int ds_copy_text = 0x7f0801a5;

    public static final int ds_cronologia_blue_24 = 0x7f0801a6;

    /**
     * 0x7f0801ad follows 0x7f0801a6, leaving the six values 0x7f0801a7 to 0x7f0801ac unnamed.
     */
    public static final int ds_delete_white = 0x7f0801ad;

    public static final int ds_deliveroo_app = 0x7f0801ae;

    public static final int ds_deliveroo_logo = 0x7f0801af;

    public static final int ds_devices_blue_24 = 0x7f0801b0;

    public static final int ds_digitalization_img = 0x7f0801b1;

    public static final int ds_dots_green = 0x7f0801b2;

    public static final int ds_dropdown_arrow_black = 0x7f0801b3;

    public static final int ds_edit_icon_white = 0x7f0801b4;

    public static final int ds_empty_list = 0x7f0801b5;

    public static final int ds_enilive_cafe_blue_icon = 0x7f0801b6;

    public static final int ds_enilive_cafe_promo_bs_image = 0x7f0801b7;

    public static final int ds_enjoy_landing_img = 0x7f0801b8;

    public static final int ds_enjoy_logo = 0x7f0801b9;

    public static final int ds_external_link_blue_24 = 0x7f0801bc;

    public static final int ds_external_link_icon_blue = 0x7f0801bd;

    public static final int ds_external_link_icon_white_24 = 0x7f0801be;

    public static final int ds_filters_blue_icon = 0x7f0801bf;

    public static final int ds_garage_icon_black_32 = 0x7f0801c1;

    public static final int ds_globe_icone_blue_24 = 0x7f0801c2;

    public static final int ds_glovo_app = 0x7f0801c3;

    public static final int ds_glovo_logo = 0x7f0801c4;

    public static final int ds_googlepay_icon = 0x7f0801c5;

    public static final int ds_googlepay_img_64 = 0x7f0801c6;

    public static final int ds_gps_icon_blue_32 = 0x7f0801c7;

    public static final int ds_history_blue_24 = 0x7f0801c9;

    public static final int ds_hvo_landing_img = 0x7f0801cc;

    public static final int ds_hvo_landing_img_card = 0x7f0801cd;

    public static final int ds_image_where_to_find_code_digital_app = 0x7f0801d5;

    public static final int ds_image_where_to_find_code_digital_pdf = 0x7f0801d6;

    public static final int ds_img_alt_kids_promo = 0x7f0801d7;

    public static final int ds_img_coffee_cup = 0x7f0801d8;

    public static final int ds_img_menu_promo_banner = 0x7f0801d9;

    public static final int ds_img_no_transactions = 0x7f0801da;

    /**
     * This field and the next are ordered by value (0x7f0801db before 0x7f0801dc) even though
     * their names do not sort alphabetically in that order. The table follows value order, not
     * name order.
     */
    public static final int ds_img_solrabex_label_button = 0x7f0801db;

    public static final int ds_img_promo_enicafe_banner = 0x7f0801dc;

    public static final int ds_img_qr_borders = 0x7f0801dd;

    public static final int ds_just_eat_app = 0x7f0801de;

    public static final int ds_justeat_logo = 0x7f0801df;

    public static final int ds_left_side_iw_play_card_img = 0x7f0801e0;

    /**
     * 0x7f0801e8 − 0x7f0801e0 = 8, so seven values sit unnamed between this field and the one
     * before it.
     */
    public static final int ds_location_gps_icon = 0x7f0801e8;

    public static final int ds_location_gps_icon_dark_blue = 0x7f0801e9;

    public static final int ds_logout_red_20 = 0x7f0801ea;

    public static final int ds_loyalty_activity_icon = 0x7f0801eb;

    public static final int ds_loyalty_blue_icon = 0x7f0801ec;

    public static final int ds_loyalty_star_icon_white = 0x7f0801ee;

    public static final int ds_map_icon_white_24 = 0x7f0801f0;

    public static final int ds_mastercard_icon = 0x7f0801f1;

    public static final int ds_minus_cart_circle = 0x7f0801f2;

    public static final int ds_multicard_blue_icon = 0x7f0801f3;

    public static final int ds_multicard_easy_icon = 0x7f0801f4;

    public static final int ds_multicard_gradient_blue_icon = 0x7f0801f5;

    public static final int ds_multicard_truck_icon = 0x7f0801f6;

    public static final int ds_no_enilive_vouchers = 0x7f0801f7;

    public static final int ds_no_partner_vouchers = 0x7f0801f8;

    public static final int ds_not_read_green = 0x7f0801f9;

    public static final int ds_notification_icon_white = 0x7f0801fa;

    public static final int ds_pagopa_blue_icon_32 = 0x7f0801fd;

    public static final int ds_pagopa_landing_img = 0x7f0801fe;

    public static final int ds_pagopa_module_icon_blue_32 = 0x7f0801ff;

    public static final int ds_pagopa_paper_icon_blue_32 = 0x7f080200;

    public static final int ds_parking_activity_icon = 0x7f080201;

    public static final int ds_parking_blue_icon_32 = 0x7f080202;

    public static final int ds_parking_landing_img = 0x7f080203;

    public static final int ds_parking_subscription_blue_24 = 0x7f080204;

    public static final int ds_payment_card_blue_icon = 0x7f080205;

    public static final int ds_paypal_icon = 0x7f080206;

    public static final int ds_pin_blue_icon = 0x7f080207;

    public static final int ds_pin_icon_black = 0x7f080208;

    public static final int ds_placeholder_image_rounded = 0x7f08020c;

    public static final int ds_plenitude_landing_img = 0x7f08020e;

    public static final int ds_plenitude_landing_img_card = 0x7f08020f;

    public static final int ds_plenitude_logo = 0x7f080210;

    public static final int ds_plenitude_on_the_road = 0x7f080211;

    public static final int ds_plenitude_on_the_road_landing_img = 0x7f080212;

    public static final int ds_plus_cart_circle = 0x7f080213;

    public static final int ds_plus_circle = 0x7f080214;

    public static final int ds_plus_circle_blue_icon = 0x7f080215;

    /**
     * The next two values, 0x7f080217 and 0x7f080218, fall between 0x7f080215 and 0x7f08021a, as
     * ascending value order requires, though their names would sort after the neighbors that
     * follow. When adding a field, place it by its value, not by its name.
     */
    public static final int ds_solrabex_icon = 0x7f080217;

    public static final int ds_solrabex_img_64 = 0x7f080218;

    public static final int ds_privacy_blue_24 = 0x7f08021a;

    public static final int ds_promo_cafe_image = 0x7f08021b;

    public static final int ds_qr_img_dark_blue = 0x7f08021c;

    public static final int ds_qrcode = 0x7f08021d;

    public static final int ds_question_alert = 0x7f08021e;

    public static final int ds_read_white = 0x7f08021f;

    public static final int ds_refuel_blue_icon_32 = 0x7f080220;

    public static final int ds_refuel_home = 0x7f080221;

    public static final int ds_refuel_landing_img = 0x7f080222;

    public static final int ds_refuel_recharge_img = 0x7f080223;

    public static final int ds_right_arrow_icon_blue_24 = 0x7f080224;

    /**
     * 0x7f08022c − 0x7f080224 = 8, leaving seven unnamed values before this field.
     */
    public static final int ds_services_bottom_bar_24 = 0x7f08022c;

    public static final int ds_services_voucher = 0x7f08022d;

    public static final int ds_share_icon_blue = 0x7f08022e;

    public static final int ds_shop_blue_icon_32 = 0x7f08022f;

    public static final int ds_sosta_blue_icon_32 = 0x7f080230;

    public static final int ds_square_enilive_logo_with_yellow_circle = 0x7f080231;

    public static final int ds_store_icon_blue = 0x7f080232;

    public static final int ds_subscription_blue_icon_32 = 0x7f080233;

    public static final int ds_success_alert = 0x7f080234;

    public static final int ds_support_blue_24 = 0x7f080235;

    public static final int ds_support_icon = 0x7f080236;

    public static final int ds_telepass_icon_blue = 0x7f080237;

    public static final int ds_telepass_landing_img = 0x7f080238;

    public static final int ds_tooltip_info_icon_white = 0x7f08023a;

    /**
     * 0x7f080241 − 0x7f08023a = 7, so six values separate this field from the one before it.
     */
    public static final int ds_visa_icon = 0x7f080241;

    public static final int ds_voucher_blue_24 = 0x7f080242;

    public static final int ds_voucher_blue_icon = 0x7f080243;

    public static final int ds_voucher_discount_blue_icon = 0x7f080245;

    public static final int ds_voucherpartner_blue_icon = 0x7f080246;

    public static final int ds_warning_red_icon = 0x7f080247;

    public static final int ds_wash_landing_img = 0x7f080248;

    public static final int ds_website_blue_24 = 0x7f080249;

    /**
     * The ds_ names end at 0x7f080249. The next step is 0x7f080252 − 0x7f080249 = 9.
     */
    public static final int edit_cursor_black = 0x7f080252;

    public static final int edit_text_black_stroke_selector = 0x7f080259;

    public static final int edittext_shape_transparent = 0x7f08025b;

    public static final int eni_account_multicard = 0x7f08025e;

    /**
     * 0x7f080294 − 0x7f08025e = 0x36, i.e. 54, and the step after it, to 0x7f0802cb, is 0x37, i.e.
     * 55.
     */
    public static final int enilive_website = 0x7f080294;

    public static final int green_bg_radius_16 = 0x7f0802cb;

    public static final int green_bg_radius_4 = 0x7f0802cc;

    public static final int green_bg_radius_8 = 0x7f0802cd;

    public static final int green_button_selector = 0x7f0802d0;

    public static final int green_button_shape_selected = 0x7f0802d1;

    public static final int green_round_button_shape_disblaed = 0x7f0802d5;

    public static final int green_round_button_shape_selected = 0x7f0802d6;

    public static final int grey_bg_rounded_25 = 0x7f0802dd;

    public static final int grey_black_button_selector = 0x7f0802e0;

    public static final int grey_button_disabled_shape = 0x7f0802e1;

    public static final int grey_button_selector = 0x7f0802e2;

    public static final int grey_button_shape = 0x7f0802e3;

    public static final int grey_button_shape_selected = 0x7f0802e5;

    public static final int grey_circle_step_shape = 0x7f0802ea;

    public static final int grey_dark_grey_stroke_1_r4 = 0x7f0802eb;

    public static final int grey_light_bg_rounded_25 = 0x7f0802f0;

    public static final int grey_primary_button_shape = 0x7f0802f1;

    /**
     * The ic_ fields span 0x7f080320 to 0x7f080543 with wide spacing. For example, 0x7f08034f −
     * 0x7f080328 = 0x27, i.e. 39, between this field and the next.
     */
    public static final int ic_arrow_back_black_24 = 0x7f080320;

    public static final int ic_back_button_blue = 0x7f080328;

    public static final int ic_call_answer = 0x7f08034f;

    public static final int ic_call_answer_low = 0x7f080350;

    public static final int ic_call_answer_video = 0x7f080351;

    public static final int ic_call_answer_video_low = 0x7f080352;

    public static final int ic_call_decline = 0x7f080354;

    public static final int ic_call_decline_low = 0x7f080355;

    public static final int ic_check_black = 0x7f080369;

    public static final int ic_clear_black_24 = 0x7f080383;

    public static final int ic_clock_black_24dp = 0x7f080385;

    public static final int ic_close_floating_button = 0x7f08038a;

    /**
     * 0x7f0803bf − 0x7f08038a = 0x35, i.e. 53.
     */
    public static final int ic_empty_notifications = 0x7f0803bf;

    public static final int ic_eni_logo_notification = 0x7f0803cb;

    public static final int ic_eni_notification_blue = 0x7f0803ce;

    public static final int ic_filter_options_blue = 0x7f0803fa;

    public static final int ic_info_notification_blue = 0x7f080428;

    public static final int ic_keyboard_black_24dp = 0x7f08042f;

    public static final int ic_m3_chip_check = 0x7f08043e;

    public static final int ic_m3_chip_checked_circle = 0x7f08043f;

    public static final int ic_m3_chip_close = 0x7f080440;

    public static final int ic_mtrl_checked_circle = 0x7f080457;

    public static final int ic_mtrl_chip_checked_black = 0x7f080458;

    public static final int ic_mtrl_chip_checked_circle = 0x7f080459;

    public static final int ic_mtrl_chip_close_circle = 0x7f08045a;

    /**
     * 0x7f08049b − 0x7f08045a = 0x41, i.e. 65, while the mtrl-named ic_ fields just above step by
     * one, from 0x7f080457 to 0x7f08045a.
     */
    public static final int ic_plenitude_black = 0x7f08049b;

    public static final int ic_radiobutton_off = 0x7f0804b6;

    public static final int ic_radiobutton_on = 0x7f0804b7;

    public static final int ic_search_black_24 = 0x7f0804df;

    public static final int ic_star_circular_blue = 0x7f080502;

    public static final int ic_star_notification_blue = 0x7f080503;

    public static final int ic_voucher_discount = 0x7f080543;

    /**
     * 0x7f0805d7 − 0x7f080543 = 0x94, i.e. 148. This is the second-widest step in the table, after
     * the one before test_level_drawable.
     */
    public static final int img_plenitude_landing = 0x7f0805d7;

    public static final int img_promo_plenitude_bs = 0x7f0805db;

    /**
     * input_insert_error, declared next, gets 0x7f0805f5 in the static initializer. That places it
     * between this field's 0x7f0805f3 and the 0x7f0805fa that follows, so declaration order still
     * matches value order and 0x7f0805f4 is unused.
     */
    public static final int indeterminate_static = 0x7f0805f3;

    /**
     * Blank final: declared without a value and assigned exactly once in the static initializer,
     * which the compiler requires. It is not a constant variable, so it cannot be a switch case
     * label or an annotation element value. Classes that read it fetch the field at run time
     * instead of holding a copy. The first such read initializes this class, so the reader sees
     * 0x7f0805f5 and not the default 0.
     */
    public static final int input_insert_error;

    /**
     * Initialized inline again, so this field and every later one are compile-time constants like
     * those above input_insert_error.
     */
    public static final int less_dark_grey_button_r6 = 0x7f0805fa;

    public static final int light_blue_bg_radius_4 = 0x7f0805ff;

    public static final int light_blue_bg_radius_8 = 0x7f080600;

    public static final int light_blue_button_shape = 0x7f080605;

    public static final int light_gray_button_r25 = 0x7f080609;

    public static final int light_gray_button_r4 = 0x7f08060a;

    public static final int light_gray_button_r6 = 0x7f08060b;

    public static final int light_grey_button_shape = 0x7f080612;

    public static final int light_grey_stroke_r8 = 0x7f080614;

    /**
     * The m3_ fields cover 0x7f08066b through 0x7f080675: eleven fields on eleven consecutive
     * values. The run is reached after a step of 0x57, i.e. 87, from 0x7f080614.
     */
    public static final int m3_avd_hide_password = 0x7f08066b;

    public static final int m3_avd_show_password = 0x7f08066c;

    public static final int m3_bottom_sheet_drag_handle = 0x7f08066d;

    public static final int m3_password_eye = 0x7f08066e;

    public static final int m3_popupmenu_background_overlay = 0x7f08066f;

    public static final int m3_radiobutton_ripple = 0x7f080670;

    public static final int m3_selection_control_ripple = 0x7f080671;

    public static final int m3_tabs_background = 0x7f080672;

    public static final int m3_tabs_line_indicator = 0x7f080673;

    public static final int m3_tabs_rounded_line_indicator = 0x7f080674;

    public static final int m3_tabs_transparent_background = 0x7f080675;

    /**
     * The material_ fields run from 0x7f08067d to 0x7f080686: ten fields on ten consecutive
     * values.
     */
    public static final int material_cursor_drawable = 0x7f08067d;

    public static final int material_ic_calendar_black_24dp = 0x7f08067e;

    public static final int material_ic_clear_black_24dp = 0x7f08067f;

    public static final int material_ic_edit_black_24dp = 0x7f080680;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080681;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080682;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080683;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080684;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080685;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080686;

    /**
     * The mtrl_ fields form the longest run after the opening one. 0x7f0806bb − 0x7f080697 = 0x24,
     * i.e. 36, across 37 fields, so every value from 0x7f080697 through 0x7f0806bb is used exactly
     * once.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f080697;

    public static final int mtrl_checkbox_button = 0x7f080698;

    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080699;

    public static final int mtrl_checkbox_button_icon = 0x7f08069a;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08069b;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08069c;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08069d;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08069e;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08069f;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0806a0;

    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0806a1;

    public static final int mtrl_dialog_background = 0x7f0806a2;

    public static final int mtrl_dropdown_arrow = 0x7f0806a3;

    public static final int mtrl_ic_arrow_drop_down = 0x7f0806a4;

    public static final int mtrl_ic_arrow_drop_up = 0x7f0806a5;

    public static final int mtrl_ic_cancel = 0x7f0806a6;

    public static final int mtrl_ic_check_mark = 0x7f0806a7;

    public static final int mtrl_ic_checkbox_checked = 0x7f0806a8;

    public static final int mtrl_ic_checkbox_unchecked = 0x7f0806a9;

    public static final int mtrl_ic_error = 0x7f0806aa;

    public static final int mtrl_ic_indeterminate = 0x7f0806ab;

    public static final int mtrl_navigation_bar_item_background = 0x7f0806ac;

    public static final int mtrl_popupmenu_background = 0x7f0806ad;

    public static final int mtrl_popupmenu_background_overlay = 0x7f0806ae;

    /**
     * The switch_thumb variants continue the same run, 0x7f0806af to 0x7f0806b8, one value per
     * field, even though their name suffixes are not in alphabetical order.
     */
    public static final int mtrl_switch_thumb = 0x7f0806af;

    public static final int mtrl_switch_thumb_checked = 0x7f0806b0;

    public static final int mtrl_switch_thumb_checked_pressed = 0x7f0806b1;

    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0806b2;

    public static final int mtrl_switch_thumb_pressed = 0x7f0806b3;

    public static final int mtrl_switch_thumb_pressed_checked = 0x7f0806b4;

    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0806b5;

    public static final int mtrl_switch_thumb_unchecked = 0x7f0806b6;

    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0806b7;

    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0806b8;

    public static final int mtrl_switch_track = 0x7f0806b9;

    public static final int mtrl_switch_track_decoration = 0x7f0806ba;

    public static final int mtrl_tabs_default_indicator = 0x7f0806bb;

    /**
     * A step of 0x0d, i.e. 13, from 0x7f0806bb ends the contiguous mtrl_ run.
     */
    public static final int navigation_empty_icon = 0x7f0806c8;

    public static final int notification_action_background = 0x7f0806d0;

    public static final int notification_bg = 0x7f0806d1;

    public static final int notification_bg_low = 0x7f0806d2;

    public static final int notification_bg_low_normal = 0x7f0806d3;

    public static final int notification_bg_low_pressed = 0x7f0806d4;

    public static final int notification_bg_normal = 0x7f0806d5;

    public static final int notification_bg_normal_pressed = 0x7f0806d6;

    /**
     * 0x7f0806d7 is skipped. The seven fields above this one hold 0x7f0806d0 to 0x7f0806d6, and
     * this one resumes at 0x7f0806d8.
     */
    public static final int notification_icon_background = 0x7f0806d8;

    public static final int notification_oversize_large_icon_bg = 0x7f0806d9;

    public static final int notification_template_icon_bg = 0x7f0806da;

    public static final int notification_template_icon_low_bg = 0x7f0806db;

    public static final int notification_tile_bg = 0x7f0806dc;

    public static final int notify_panel_notification_icon_bg = 0x7f0806dd;

    /**
     * 0x7f0806de directly follows 0x7f0806dd despite the change of name prefix, so runs of
     * consecutive values do not line up with name groups.
     */
    public static final int ocean_blue_bg_r16 = 0x7f0806de;

    public static final int orange_bg_radius_16 = 0x7f0806e2;

    public static final int orange_bg_radius_4 = 0x7f0806e3;

    public static final int orange_bg_radius_8 = 0x7f0806e4;

    /**
     * 0x7f080734 − 0x7f0806e4 = 0x50, i.e. 80.
     */
    public static final int paypal_button_shape = 0x7f080734;

    public static final int radio_button_off_icon = 0x7f080747;

    public static final int radio_button_on_icon = 0x7f080748;

    public static final int red_bg_radius_16 = 0x7f08074c;

    public static final int red_bg_radius_4 = 0x7f08074d;

    public static final int red_bg_radius_4_v2 = 0x7f08074e;

    public static final int red_bg_radius_8 = 0x7f08074f;

    public static final int red_button_drawable = 0x7f080751;

    public static final int red_button_selector = 0x7f080752;

    public static final int red_button_shape_selected = 0x7f080753;

    public static final int red_fill_button_shape_selected = 0x7f080757;

    public static final int red_grey_button_selector = 0x7f080758;

    public static final int red_stroke_button_rounded_25 = 0x7f08075a;

    public static final int red_stroke_button_rounded_4 = 0x7f08075b;

    public static final int red_stroke_button_rounded_4_v2 = 0x7f08075c;

    /**
     * 0x7f08080c − 0x7f08075c = 0xb0, i.e. 176. This is the widest step between neighboring values
     * in the table.
     */
    public static final int test_level_drawable = 0x7f08080c;

    public static final int tooltip_frame_dark = 0x7f080817;

    public static final int tooltip_frame_light = 0x7f080818;

    public static final int transparent_bg_grey_stroke = 0x7f080821;

    public static final int transparent_black_stroke_bg = 0x7f080822;

    public static final int transparent_button_shape_selected = 0x7f080823;

    public static final int violet_bg_r4 = 0x7f08082a;

    public static final int violet_light_grey_button_selector = 0x7f08082c;

    public static final int white_bg_radius_4 = 0x7f080834;

    public static final int white_bg_radius_8 = 0x7f080835;

    public static final int white_black_stroke_1_r28 = 0x7f08083c;

    public static final int white_black_stroke_1_r4 = 0x7f08083d;

    public static final int white_black_stroke_3_r28 = 0x7f08083e;

    public static final int white_black_stroke_3_r4 = 0x7f08083f;

    public static final int white_black_stroke_4 = 0x7f080840;

    public static final int white_black_stroke_button = 0x7f080841;

    public static final int white_black_stroke_button_25 = 0x7f080842;

    public static final int white_black_stroke_light_gray_25_button_selector = 0x7f080843;

    public static final int white_black_stroke_light_gray_button_selector = 0x7f080844;

    public static final int white_button_shape = 0x7f080845;

    public static final int white_button_shape_selected = 0x7f080846;

    public static final int white_stroke_transparent_button_shape = 0x7f08084d;

    /**
     * 0x7f080854 − 0x7f08084d = 7, so six values lie unnamed between this field and the previous
     * one.
     */
    public static final int yellow_bg_radius_4 = 0x7f080854;

    public static final int yellow_bg_radius_6 = 0x7f080855;

    public static final int yellow_bg_radius_8 = 0x7f080856;

    public static final int yellow_bg_radius_8_services_botton_enabled = 0x7f080857;

    public static final int yellow_bg_rounded_25 = 0x7f08085a;

    public static final int yellow_button_shape = 0x7f08085c;

    public static final int yellow_dark_grey_primary_button_selector = 0x7f080864;

    public static final int yellow_dashed_shape = 0x7f080865;

    public static final int yellow_grey_button_selector = 0x7f080866;

    public static final int yellow_grey_primary_button_selector = 0x7f080867;

    public static final int yellow_grey_rounded_25_selector = 0x7f080868;

    public static final int yellow_less_dark_grey_button_selector = 0x7f080869;

    public static final int yellow_light_blue_button_selector = 0x7f08086a;

    public static final int yellow_light_gray_primary_button_selector = 0x7f08086b;

    public static final int yellow_opacity_button_shape = 0x7f08086c;

    public static final int yellow_primary_button_selector = 0x7f08086d;

    /**
     * Highest value in the table. 0x7f08086e is 2,131,232,878 in decimal, and the span from the
     * lowest value is 0x86e − 0x53 = 0x81b, i.e. 2075. Every value is below 0x80000000, so each is
     * a positive int, and signed comparison orders them the same way unsigned comparison would.
     */
    public static final int yellow_round_button_shape_selected = 0x7f08086e;

    static {
        // Runs once, when the class is initialized, and gives input_insert_error its single
        // permitted assignment. Without this statement the class fails to compile, because a blank
        // static final must be definitely assigned; a second assignment is rejected as well.
        input_insert_error = 0x7f0805f5;
    }
}
