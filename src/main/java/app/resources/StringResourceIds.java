/*
 * Gives string names fixed int identifiers through one holder class of public static final int
 * fields, and the class has no methods of its own. Most fields get their value in the declaration.
 * That makes them compile-time constants, which the Java compiler copies into any class that reads
 * them. The other twenty-one fields are declared blank and are assigned in the static initializer
 * at the end, so readers fetch those values from this class at run time, after the class has been
 * initialized. Callers name both groups the same way; they differ only in where the value lives
 * once compiled.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed. Since it declares no constructor, Java supplies a
 * public no-argument one, but an instance would carry no state because every field is static.
 */
public final class StringResourceIds {
    /**
     * Initialized with a literal in its declaration, so this is a constant variable. A caller
     * compiled against it holds the literal 2131951709 itself, so a new value here reaches that
     * caller only after that caller is recompiled.
     */
    public static final int abc_action_bar_home_description = 2131951709;
    public static final int abc_action_bar_up_description = 2131951710;
    public static final int abc_action_menu_overflow_description = 2131951711;
    public static final int abc_action_mode_done = 2131951712;
    public static final int abc_activity_chooser_view_see_all = 2131951713;
    public static final int abc_activitychooserview_choose_application = 2131951714;
    public static final int abc_capital_off = 2131951715;
    public static final int abc_capital_on = 2131951716;
    public static final int abc_menu_alt_shortcut_label = 2131951717;
    public static final int abc_menu_ctrl_shortcut_label = 2131951718;
    public static final int abc_menu_delete_shortcut_label = 2131951719;
    public static final int abc_menu_enter_shortcut_label = 2131951720;
    public static final int abc_menu_function_shortcut_label = 2131951721;
    public static final int abc_menu_meta_shortcut_label = 2131951722;
    public static final int abc_menu_shift_shortcut_label = 2131951723;
    public static final int abc_menu_space_shortcut_label = 2131951724;
    public static final int abc_menu_sym_shortcut_label = 2131951725;
    public static final int abc_prepend_shortcut_label = 2131951726;
    /**
     * As a constant expression, abc_search_hint may be used as a switch case label or as an
     * annotation element value. Reading it never initializes this class, because the compiler has
     * already put 2131951727 in place of the reference.
     */
    public static final int abc_search_hint = 2131951727;
    public static final int abc_searchview_description_clear = 2131951728;
    public static final int abc_searchview_description_query = 2131951729;
    public static final int abc_searchview_description_search = 2131951730;
    public static final int abc_searchview_description_submit = 2131951731;
    public static final int abc_searchview_description_voice = 2131951732;
    public static final int abc_shareactionprovider_share_with = 2131951733;
    public static final int abc_shareactionprovider_share_with_application = 2131951734;
    public static final int abc_toolbar_collapse_description = 2131951735;
    /**
     * Has no initializer; the static block below assigns 2131951738, so this field is not a
     * constant expression. Callers read it at run time, and their first such read triggers
     * initialization of this class. It cannot be a switch case label or an annotation element
     * value, unlike fields such as abc_search_hint that are set in their declarations.
     */
    public static final int acc_selected;
    public static final int acc_show_info;
    public static final int acc_unselected;
    /**
     * Declaration order does not decide which group a field is in. add_quantity sits among blank
     * fields but has an initializer, so it is a compile-time constant worth 2131951810.
     */
    public static final int add_quantity = 2131951810;
    /**
     * Java requires each blank static final to be definitely assigned exactly once before the
     * class finishes initializing. Deleting alt_clear_search_text's line from the static block, or
     * assigning it a second time, makes the class fail to compile.
     */
    public static final int alt_clear_search_text;
    public static final int alt_copy = 2131951908;
    public static final int alt_go_back;
    public static final int alt_hide_content = 2131951910;
    public static final int alt_next_content;
    public static final int alt_not_read;
    public static final int alt_options = 2131951913;
    public static final int alt_options_notification;
    public static final int alt_previous_content;
    public static final int alt_pump_number;
    public static final int alt_read;
    public static final int alt_search_icon = 2131951928;
    public static final int alt_show_content = 2131951929;
    public static final int alt_text_close;
    public static final int alt_text_notification;
    public static final int alt_text_share;
    public static final int alt_text_support;
    /**
     * Its value 2131951946 is one above alt_text_support, which the static block sets to
     * 2131951945. The two groups interleave numerically, so a value alone does not show whether
     * its field is inlined or read at run time.
     */
    public static final int alt_voucher_cadhoc_alt = 2131951946;
    public static final int alt_voucher_cadhoc_pdf = 2131951947;
    /**
     * A static field initializer in this class that read amount_full by its simple name would be
     * rejected by the compiler, because the field is not yet definitely assigned at that point.
     * Static code that needs it has to come after the static block.
     */
    public static final int amount_full;
    public static final int amount_other;
    /**
     * Inlined as 2131951979 into every class compiled against it. Editing this number without
     * rebuilding those classes leaves them using the old value while this class holds the new one.
     */
    public static final int appbar_scrolling_view_behavior = 2131951979;
    public static final int autofill = 2131952014;
    public static final int bottom_sheet_behavior = 2131952082;
    public static final int bottomsheet_action_collapse = 2131952083;
    public static final int bottomsheet_action_expand = 2131952084;
    public static final int bottomsheet_action_expand_halfway = 2131952085;
    public static final int bottomsheet_drag_handle_clicked = 2131952086;
    public static final int bottomsheet_drag_handle_content_description = 2131952087;
    public static final int call_notification_answer_action = 2131952133;
    public static final int call_notification_answer_video_action = 2131952134;
    public static final int call_notification_decline_action = 2131952135;
    public static final int call_notification_hang_up_action = 2131952136;
    public static final int call_notification_incoming_text = 2131952137;
    public static final int call_notification_ongoing_text = 2131952138;
    public static final int call_notification_screening_text = 2131952139;
    public static final int character_counter_content_description = 2131952263;
    public static final int character_counter_overflowed_content_description = 2131952264;
    public static final int character_counter_pattern = 2131952265;
    public static final int clear_text_end_icon_content_description = 2131952312;
    /**
     * Changing this value needs only this class recompiled, since callers fetch it at run time.
     * Changing close_drawer on the next line, by contrast, leaves already compiled callers holding
     * 2131952321 until they are rebuilt too.
     */
    public static final int close;
    public static final int close_drawer = 2131952321;
    public static final int close_sheet = 2131952322;
    public static final int default_error_message = 2131952537;
    public static final int default_popup_window_title = 2131952546;
    public static final int dropdown_menu = 2131952665;
    /**
     * The static block sets this to 2131952666, one more than dropdown_menu's inline 2131952665 on
     * the line above. Neighbouring fields from the two groups can therefore hold consecutive
     * values.
     */
    public static final int ds_not_show_again;
    public static final int error_a11y_label = 2131952868;
    public static final int error_icon_content_description = 2131952872;
    /**
     * Assigned 2131952880 in the static block. That lies between error_icon_content_description
     * (2131952872) and exposed_dropdown_menu_content_description (2131952909), so values still
     * rise with declaration order here.
     */
    public static final int euro;
    public static final int exposed_dropdown_menu_content_description = 2131952909;
    public static final int fab_transformation_scrim_behavior = 2131952916;
    public static final int fab_transformation_sheet_behavior = 2131952917;
    public static final int go_back = 2131953053;
    public static final int go_to_eni_live_title = 2131953069;
    public static final int hide_bottom_view_on_scroll_behavior = 2131953127;
    public static final int icon_content_description = 2131953190;
    public static final int in_progress = 2131953205;
    public static final int indeterminate = 2131953208;
    public static final int item_view_role_description = 2131953320;
    public static final int loading_message = 2131953410;
    /**
     * From here through m3c_tooltip_pane_description the values rise by exactly one per field,
     * from 2131953526 to 2131953598. No two fields in this run share a value, so an equality test
     * on any of them picks out a single name.
     */
    public static final int m3_exceed_max_badge_text_suffix = 2131953526;
    public static final int m3_ref_typeface_brand_medium = 2131953527;
    public static final int m3_ref_typeface_brand_regular = 2131953528;
    public static final int m3_ref_typeface_plain_medium = 2131953529;
    public static final int m3_ref_typeface_plain_regular = 2131953530;
    public static final int m3_sys_motion_easing_emphasized = 2131953531;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131953532;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131953533;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131953534;
    public static final int m3_sys_motion_easing_legacy = 2131953535;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131953536;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131953537;
    public static final int m3_sys_motion_easing_linear = 2131953538;
    public static final int m3_sys_motion_easing_standard = 2131953539;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131953540;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131953541;
    public static final int m3c_bottom_sheet_collapse_description = 2131953542;
    public static final int m3c_bottom_sheet_dismiss_description = 2131953543;
    public static final int m3c_bottom_sheet_drag_handle_description = 2131953544;
    public static final int m3c_bottom_sheet_expand_description = 2131953545;
    public static final int m3c_bottom_sheet_pane_title = 2131953546;
    public static final int m3c_date_input_headline = 2131953547;
    public static final int m3c_date_input_headline_description = 2131953548;
    public static final int m3c_date_input_invalid_for_pattern = 2131953549;
    public static final int m3c_date_input_invalid_not_allowed = 2131953550;
    public static final int m3c_date_input_invalid_year_range = 2131953551;
    public static final int m3c_date_input_label = 2131953552;
    public static final int m3c_date_input_no_input_description = 2131953553;
    public static final int m3c_date_input_title = 2131953554;
    public static final int m3c_date_picker_headline = 2131953555;
    public static final int m3c_date_picker_headline_description = 2131953556;
    public static final int m3c_date_picker_navigate_to_year_description = 2131953557;
    public static final int m3c_date_picker_no_selection_description = 2131953558;
    public static final int m3c_date_picker_scroll_to_earlier_years = 2131953559;
    public static final int m3c_date_picker_scroll_to_later_years = 2131953560;
    public static final int m3c_date_picker_switch_to_calendar_mode = 2131953561;
    public static final int m3c_date_picker_switch_to_day_selection = 2131953562;
    public static final int m3c_date_picker_switch_to_input_mode = 2131953563;
    public static final int m3c_date_picker_switch_to_next_month = 2131953564;
    public static final int m3c_date_picker_switch_to_previous_month = 2131953565;
    public static final int m3c_date_picker_switch_to_year_selection = 2131953566;
    public static final int m3c_date_picker_title = 2131953567;
    public static final int m3c_date_picker_today_description = 2131953568;
    public static final int m3c_date_picker_year_picker_pane_title = 2131953569;
    public static final int m3c_date_range_input_invalid_range_input = 2131953570;
    public static final int m3c_date_range_input_title = 2131953571;
    public static final int m3c_date_range_picker_day_in_range = 2131953572;
    public static final int m3c_date_range_picker_end_headline = 2131953573;
    public static final int m3c_date_range_picker_scroll_to_next_month = 2131953574;
    public static final int m3c_date_range_picker_scroll_to_previous_month = 2131953575;
    public static final int m3c_date_range_picker_start_headline = 2131953576;
    public static final int m3c_date_range_picker_title = 2131953577;
    public static final int m3c_dialog = 2131953578;
    public static final int m3c_dropdown_menu_collapsed = 2131953579;
    public static final int m3c_dropdown_menu_expanded = 2131953580;
    public static final int m3c_dropdown_menu_toggle = 2131953581;
    public static final int m3c_search_bar_search = 2131953582;
    public static final int m3c_snackbar_dismiss = 2131953583;
    public static final int m3c_suggestions_available = 2131953584;
    public static final int m3c_time_picker_am = 2131953585;
    public static final int m3c_time_picker_hour = 2131953586;
    public static final int m3c_time_picker_hour_24h_suffix = 2131953587;
    public static final int m3c_time_picker_hour_selection = 2131953588;
    public static final int m3c_time_picker_hour_suffix = 2131953589;
    public static final int m3c_time_picker_hour_text_field = 2131953590;
    public static final int m3c_time_picker_minute = 2131953591;
    public static final int m3c_time_picker_minute_selection = 2131953592;
    public static final int m3c_time_picker_minute_suffix = 2131953593;
    public static final int m3c_time_picker_minute_text_field = 2131953594;
    public static final int m3c_time_picker_period_toggle_description = 2131953595;
    public static final int m3c_time_picker_pm = 2131953596;
    public static final int m3c_tooltip_long_press_label = 2131953597;
    public static final int m3c_tooltip_pane_description = 2131953598;
    /**
     * Another unbroken run, climbing by one per field from 2131953632 here to 2131953653 at
     * material_timepicker_text_input_mode_description.
     */
    public static final int material_clock_display_divider = 2131953632;
    public static final int material_clock_toggle_content_description = 2131953633;
    public static final int material_hour_24h_suffix = 2131953634;
    public static final int material_hour_selection = 2131953635;
    public static final int material_hour_suffix = 2131953636;
    public static final int material_minute_selection = 2131953637;
    public static final int material_minute_suffix = 2131953638;
    public static final int material_motion_easing_accelerated = 2131953639;
    public static final int material_motion_easing_decelerated = 2131953640;
    public static final int material_motion_easing_emphasized = 2131953641;
    public static final int material_motion_easing_linear = 2131953642;
    public static final int material_motion_easing_standard = 2131953643;
    public static final int material_slider_range_end = 2131953644;
    public static final int material_slider_range_start = 2131953645;
    public static final int material_slider_value = 2131953646;
    public static final int material_timepicker_am = 2131953647;
    public static final int material_timepicker_clock_mode_description = 2131953648;
    public static final int material_timepicker_hour = 2131953649;
    public static final int material_timepicker_minute = 2131953650;
    public static final int material_timepicker_pm = 2131953651;
    public static final int material_timepicker_select_time = 2131953652;
    public static final int material_timepicker_text_input_mode_description = 2131953653;
    /**
     * Starts a run of sixty-two fields at 2131953770 that climbs by one each line and ends at
     * mtrl_timepicker_confirm with 2131953831.
     */
    public static final int mtrl_badge_numberless_content_description = 2131953770;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131953771;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131953772;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131953773;
    public static final int mtrl_checkbox_button_icon_path_name = 2131953774;
    public static final int mtrl_checkbox_button_path_checked = 2131953775;
    public static final int mtrl_checkbox_button_path_group_name = 2131953776;
    public static final int mtrl_checkbox_button_path_name = 2131953777;
    public static final int mtrl_checkbox_button_path_unchecked = 2131953778;
    public static final int mtrl_checkbox_state_description_checked = 2131953779;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131953780;
    public static final int mtrl_checkbox_state_description_unchecked = 2131953781;
    public static final int mtrl_chip_close_icon_content_description = 2131953782;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131953783;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131953784;
    public static final int mtrl_picker_a11y_next_month = 2131953785;
    public static final int mtrl_picker_a11y_prev_month = 2131953786;
    public static final int mtrl_picker_announce_current_range_selection = 2131953787;
    public static final int mtrl_picker_announce_current_selection = 2131953788;
    public static final int mtrl_picker_announce_current_selection_none = 2131953789;
    public static final int mtrl_picker_cancel = 2131953790;
    public static final int mtrl_picker_confirm = 2131953791;
    public static final int mtrl_picker_date_header_selected = 2131953792;
    public static final int mtrl_picker_date_header_title = 2131953793;
    public static final int mtrl_picker_date_header_unselected = 2131953794;
    public static final int mtrl_picker_day_of_week_column_header = 2131953795;
    public static final int mtrl_picker_end_date_description = 2131953796;
    public static final int mtrl_picker_invalid_format = 2131953797;
    public static final int mtrl_picker_invalid_format_example = 2131953798;
    public static final int mtrl_picker_invalid_format_use = 2131953799;
    public static final int mtrl_picker_invalid_range = 2131953800;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131953801;
    public static final int mtrl_picker_navigate_to_year_description = 2131953802;
    public static final int mtrl_picker_out_of_range = 2131953803;
    public static final int mtrl_picker_range_header_only_end_selected = 2131953804;
    public static final int mtrl_picker_range_header_only_start_selected = 2131953805;
    public static final int mtrl_picker_range_header_selected = 2131953806;
    public static final int mtrl_picker_range_header_title = 2131953807;
    public static final int mtrl_picker_range_header_unselected = 2131953808;
    public static final int mtrl_picker_save = 2131953809;
    public static final int mtrl_picker_start_date_description = 2131953810;
    public static final int mtrl_picker_text_input_date_hint = 2131953811;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131953812;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131953813;
    public static final int mtrl_picker_text_input_day_abbr = 2131953814;
    public static final int mtrl_picker_text_input_month_abbr = 2131953815;
    public static final int mtrl_picker_text_input_year_abbr = 2131953816;
    public static final int mtrl_picker_today_description = 2131953817;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131953818;
    public static final int mtrl_picker_toggle_to_day_selection = 2131953819;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131953820;
    public static final int mtrl_picker_toggle_to_year_selection = 2131953821;
    public static final int mtrl_switch_thumb_group_name = 2131953822;
    public static final int mtrl_switch_thumb_path_checked = 2131953823;
    public static final int mtrl_switch_thumb_path_morphing = 2131953824;
    public static final int mtrl_switch_thumb_path_name = 2131953825;
    public static final int mtrl_switch_thumb_path_pressed = 2131953826;
    public static final int mtrl_switch_thumb_path_unchecked = 2131953827;
    public static final int mtrl_switch_track_decoration_path = 2131953828;
    public static final int mtrl_switch_track_path = 2131953829;
    public static final int mtrl_timepicker_cancel = 2131953830;
    public static final int mtrl_timepicker_confirm = 2131953831;
    /**
     * Jumps from 2131953831 on the line above to 2131953915, so values need not be consecutive
     * between neighbouring fields.
     */
    public static final int navigation_menu = 2131953915;
    public static final int not_selected = 2131954052;
    public static final int password_toggle_content_description = 2131954254;
    public static final int path_password_eye = 2131954258;
    public static final int path_password_eye_mask_strike_through = 2131954259;
    public static final int path_password_eye_mask_visible = 2131954260;
    public static final int path_password_strike_through = 2131954261;
    public static final int price_format = 2131954444;
    public static final int range_end = 2131954578;
    public static final int range_start = 2131954579;
    /**
     * The static block gives it 2131954941, one below search_menu_title's inline 2131954942 on the
     * next line. Only search_menu_title is baked into callers at compile time.
     */
    public static final int search_label;
    public static final int search_menu_title = 2131954942;
    public static final int searchbar_scrolling_view_behavior = 2131954949;
    public static final int searchview_clear_text_content_description = 2131954950;
    public static final int searchview_navigation_content_description = 2131954951;
    public static final int selected = 2131955032;
    public static final int side_sheet_accessibility_pane_title = 2131955120;
    public static final int side_sheet_behavior = 2131955121;
    public static final int snackbar_pane_title = 2131955175;
    public static final int state_empty = 2131955220;
    public static final int state_off = 2131955222;
    public static final int state_on = 2131955223;
    public static final int status_bar_notification_info_overflow = 2131955233;
    public static final int switch_role = 2131955281;
    public static final int tab = 2131955283;
    public static final int template_percent = 2131955319;
    public static final int today = 2131955388;
    public static final int tooltip_description = 2131955393;
    /**
     * The last field set in its declaration; it becomes the literal 2131955394 in any class
     * compiled against it.
     */
    public static final int tooltip_label = 2131955394;

    static {
        // Runs once, while the class is being initialized, before any outside read of the blank
        // fields returns. It assigns the twenty-one blank finals declared above, each exactly
        // once. Every statement stores a plain int literal, so the block cannot throw.
        acc_selected = 2131951738;
        acc_show_info = 2131951739;
        acc_unselected = 2131951740;
        alt_clear_search_text = 2131951906;
        alt_go_back = 2131951909;
        alt_next_content = 2131951911;
        alt_not_read = 2131951912;
        alt_options_notification = 2131951914;
        alt_previous_content = 2131951916;
        alt_pump_number = 2131951917;
        alt_read = 2131951919;
        alt_text_close = 2131951942;
        alt_text_notification = 2131951943;
        alt_text_share = 2131951944;
        alt_text_support = 2131951945;
        // A class reading amount_full gets 2131951957 from this assignment at run time. One
        // reading add_quantity instead carries 2131951810, fixed when that class itself was
        // compiled.
        amount_full = 2131951957;
        amount_other = 2131951958;
        close = 2131952318;
        ds_not_show_again = 2131952666;
        euro = 2131952880;
        // The last of the blank finals to be assigned. Once this line has run, the class is fully
        // initialized and every field holds its final value.
        search_label = 2131954941;
    }
}
