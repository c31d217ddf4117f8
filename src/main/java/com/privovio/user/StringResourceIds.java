/*
 * Defines a fixed table of 603 named int constants, with no methods and no mutable state. The
 * names are sorted by character code, and the values rise strictly in the same order, so no two
 * constants share a value. Each field is a public static final int set from a literal, which makes
 * it a compile-time constant. Other code can therefore use these constants as switch labels, and
 * the compiler copies the literal into each class that uses one. The numbers skip many ranges, so
 * a value can never be worked out from a name's position or from a neighbouring constant.
 */
package com.privovio.user;

/**
 * The class is final, so no subclass can add or hide constants. Every member is static and is read
 * through the class name: for example, StringResourceIds.ok evaluates to 2131821371. Because each
 * value is inlined at compile time, changing a number here has no effect on already-compiled
 * classes that use it until those classes are rebuilt.
 */
public final class StringResourceIds {
    /**
     * The first run has 27 names that share one prefix, with values 2131820550 through 2131820576
     * and no gaps. Each value is exactly one more than the line above it. 2131820550 is the
     * smallest value in the table, which makes this the lower end of the whole range.
     */
    public static final int abc_action_bar_home_description = 2131820550;
    public static final int abc_action_bar_up_description = 2131820551;
    public static final int abc_action_menu_overflow_description = 2131820552;
    public static final int abc_action_mode_done = 2131820553;
    public static final int abc_activity_chooser_view_see_all = 2131820554;
    public static final int abc_activitychooserview_choose_application = 2131820555;
    public static final int abc_capital_off = 2131820556;
    public static final int abc_capital_on = 2131820557;
    public static final int abc_menu_alt_shortcut_label = 2131820558;
    public static final int abc_menu_ctrl_shortcut_label = 2131820559;
    public static final int abc_menu_delete_shortcut_label = 2131820560;
    public static final int abc_menu_enter_shortcut_label = 2131820561;
    public static final int abc_menu_function_shortcut_label = 2131820562;
    public static final int abc_menu_meta_shortcut_label = 2131820563;
    public static final int abc_menu_shift_shortcut_label = 2131820564;
    public static final int abc_menu_space_shortcut_label = 2131820565;
    public static final int abc_menu_sym_shortcut_label = 2131820566;
    public static final int abc_prepend_shortcut_label = 2131820567;
    public static final int abc_search_hint = 2131820568;
    public static final int abc_searchview_description_clear = 2131820569;
    public static final int abc_searchview_description_query = 2131820570;
    public static final int abc_searchview_description_search = 2131820571;
    public static final int abc_searchview_description_submit = 2131820572;
    public static final int abc_searchview_description_voice = 2131820573;
    public static final int abc_shareactionprovider_share_with = 2131820574;
    public static final int abc_shareactionprovider_share_with_application = 2131820575;
    public static final int abc_toolbar_collapse_description = 2131820576;
    /**
     * The value jumps from 2131820576 to 2131820598, a gap of 22. Neighbouring names therefore do
     * not always differ by one, and code must reference each field directly instead of adding an
     * offset to another constant.
     */
    public static final int access_group = 2131820598;
    /**
     * The name is used exactly as spelled here, and callers must match that spelling. Its value,
     * 2131820608, sits 10 above access_group, another skip in the sequence.
     */
    public static final int acessibility_recurrence_choose_end_date_description = 2131820608;
    /**
     * Three admin_controller_permission_ names take 2131820609, 2131820610 and 2131820611, in the
     * alphabetical order management, none, view. That order is not a ranking, so comparing these
     * values with < or > says nothing about what they name.
     */
    public static final int admin_controller_permission_management = 2131820609;
    public static final int admin_controller_permission_none = 2131820610;
    public static final int admin_controller_permission_view = 2131820611;
    /**
     * The two ag_holiday_ names are adjacent, at 2131820612 and 2131820613. "group_name" sorts
     * before "name" because 'g' comes before 'n'.
     */
    public static final int ag_holiday_group_name_empty_tip = 2131820612;
    public static final int ag_holiday_name_empty_tip = 2131820613;
    public static final int android_animations_lib_name = 2131820614;
    public static final int anno_learn_more = 2131820615;
    /**
     * Four app_dashboard_ceo_total_ names run from 2131820620 to 2131820623. The values 2131820616
     * to 2131820619 after anno_learn_more (2131820615) are skipped.
     */
    public static final int app_dashboard_ceo_total_apps = 2131820620;
    public static final int app_dashboard_ceo_total_doors = 2131820621;
    public static final int app_dashboard_ceo_total_users = 2131820622;
    public static final int app_dashboard_ceo_total_wifis = 2131820623;
    /**
     * Five app_main_ names run from 2131820645 to 2131820649. app_name follows directly at
     * 2131820650, because "app_main" sorts before "app_name" at the character where 'm' precedes
     * 'n'.
     */
    public static final int app_main_activities = 2131820645;
    public static final int app_main_dashboard = 2131820646;
    public static final int app_main_notifications = 2131820647;
    public static final int app_main_settings = 2131820648;
    public static final int app_main_users = 2131820649;
    public static final int app_name = 2131820650;
    /**
     * appbar_scrolling_view_behavior (2131820656) sorts after every "app_" name because '_' (code
     * 95) is lower than 'b' (code 98). This shows that the ordering compares raw character codes,
     * not words.
     */
    public static final int appbar_scrolling_view_behavior = 2131820656;
    /**
     * From 2131820656 the value jumps to 2131820732, a gap of 76, the widest so far in the table.
     */
    public static final int auto_generate = 2131820732;
    public static final int banner_adapter_null_error = 2131820733;
    /**
     * Nine basepopup_ names fill 2131820734 through 2131820742 with no gap. bottom_sheet_behavior
     * then skips one value and lands at 2131820744.
     */
    public static final int basepopup_error_decorview = 2131820734;
    public static final int basepopup_error_destroyed = 2131820735;
    public static final int basepopup_error_non_act_context = 2131820736;
    public static final int basepopup_error_thread = 2131820737;
    public static final int basepopup_has_been_shown = 2131820738;
    public static final int basepopup_host = 2131820739;
    public static final int basepopup_shown_successful = 2131820740;
    public static final int basepopup_window_not_prepare = 2131820741;
    public static final int basepopup_window_prepared = 2131820742;
    public static final int bottom_sheet_behavior = 2131820744;
    /**
     * cancel (2131820749) and uum_cancel (2131821914) are separate constants with different
     * values. The same holds for ok (2131821371) and uum_ok (2131822118). Code that tests an id
     * against one of these will not match the other.
     */
    public static final int cancel = 2131820749;
    public static final int cd_negative_component = 2131820753;
    public static final int cd_positive_component = 2131820754;
    /**
     * Three character_counter_ names take 2131820762 to 2131820764. chip_text follows at
     * 2131820765, because "cha" sorts before "chi".
     */
    public static final int character_counter_content_description = 2131820762;
    public static final int character_counter_overflowed_content_description = 2131820763;
    public static final int character_counter_pattern = 2131820764;
    public static final int chip_text = 2131820765;
    public static final int clear_text_end_icon_content_description = 2131820769;
    /**
     * This single entry sits at 2131820779, skipping ten values after
     * clear_text_end_icon_content_description (2131820769).
     */
    public static final int common_google_play_services_unknown_issue = 2131820779;
    public static final int copy_toast_msg = 2131820790;
    /**
     * The two day_ names are adjacent, at 2131820816 and 2131820817. deleted_key then jumps to
     * 2131820821.
     */
    public static final int day_of_week_label_typeface = 2131820816;
    public static final int day_picker_description = 2131820817;
    public static final int deleted_key = 2131820821;
    /**
     * Three dialog_ names run from 2131820838 to 2131820840 as deselect_all, select_all,
     * select_user. This keeps the "de" entry first because 'd' precedes 's'.
     */
    public static final int dialog_deselect_all = 2131820838;
    public static final int dialog_select_all = 2131820839;
    public static final int dialog_select_user = 2131820840;
    public static final int empty_view_hint = 2131820846;
    /**
     * endByDate mixes cases, yet it still takes its sorted place by character code. Its second
     * letter 'n' falls after 'm' in empty_view_hint and before 'r' in
     * error_icon_content_description, giving it 2131820847.
     */
    public static final int endByDate = 2131820847;
    public static final int error_icon_content_description = 2131820848;
    public static final int error_view_hint = 2131820849;
    public static final int every_weekday = 2131820850;
    /**
     * Fourteen expire_ names fill 2131820891 through 2131820904 without a gap. Their order is
     * purely alphabetical: content, then prefix, suffix, time and title.
     */
    public static final int expire_content_alpha_op_not_toll = 2131820891;
    public static final int expire_content_alpha_op_toll = 2131820892;
    public static final int expire_content_base_op_not_toll = 2131820893;
    public static final int expire_content_base_op_toll = 2131820894;
    public static final int expire_content_pay_op_toll = 2131820895;
    public static final int expire_prefix_cancelled = 2131820896;
    public static final int expire_prefix_renew = 2131820897;
    public static final int expire_suffix = 2131820898;
    public static final int expire_time_detail = 2131820899;
    public static final int expire_time_detail_canceled = 2131820900;
    public static final int expire_time_detail_payment = 2131820901;
    public static final int expire_title_expired = 2131820902;
    public static final int expire_title_payment = 2131820903;
    public static final int expire_title_will = 2131820904;
    public static final int exposed_dropdown_menu_content_description = 2131820905;
    /**
     * The two fab_transformation_ names take 2131820906 and 2131820907. fail_to_open then skips
     * 2131820908 and sits at 2131820909.
     */
    public static final int fab_transformation_scrim_behavior = 2131820906;
    public static final int fab_transformation_sheet_behavior = 2131820907;
    public static final int fail_to_open = 2131820909;
    /**
     * Three fallback_menu_item_ names take 2131820910 to 2131820912. fastscroll__app_name, with
     * its double underscore as written, follows at 2131820913.
     */
    public static final int fallback_menu_item_copy_link = 2131820910;
    public static final int fallback_menu_item_open_in_browser = 2131820911;
    public static final int fallback_menu_item_share_link = 2131820912;
    public static final int fastscroll__app_name = 2131820913;
    public static final int font_family_body_1 = 2131820921;
    public static final int font_family_button_material = 2131820922;
    public static final int fragmentation_stack_help = 2131820923;
    public static final int fragmentation_stack_view = 2131820924;
    /**
     * Seven friendly_time_ names fill 2131820925 to 2131820931 in the order days, hours, just_now,
     * minutes, one_minute, today, zero_second. That is alphabetical order, not order of elapsed
     * time, so sorting by these values does not sort by duration.
     */
    public static final int friendly_time_days_ago = 2131820925;
    public static final int friendly_time_hours_ago = 2131820926;
    public static final int friendly_time_just_now = 2131820927;
    public static final int friendly_time_minutes_ago = 2131820928;
    public static final int friendly_time_one_minute_ago = 2131820929;
    public static final int friendly_time_today = 2131820930;
    public static final int friendly_time_zero_second_ago = 2131820931;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820937;
    public static final int icon_content_description = 2131820952;
    /**
     * The two identification_door_live_ names take 2131820968 (inside) and 2131820969 (outside).
     * "inside" sorts before "outside" because 'i' precedes 'o'.
     */
    public static final int identification_door_live_inside = 2131820968;
    public static final int identification_door_live_outside = 2131820969;
    /**
     * The value jumps from 2131820969 to 2131821030, a gap of 61, before four adjacent names that
     * run to 2131821033.
     */
    public static final int indicator_color_error = 2131821030;
    public static final int indicator_null_error = 2131821031;
    public static final int item_is_selected = 2131821032;
    public static final int item_view_role_description = 2131821033;
    /**
     * Seven main_dialog_ names fill 2131821111 to 2131821117. The limit_ entries come before the
     * root_ entries because 'l' precedes 'r'.
     */
    public static final int main_dialog_limit_content = 2131821111;
    public static final int main_dialog_limit_doors_tip = 2131821112;
    public static final int main_dialog_limit_sites_tip = 2131821113;
    public static final int main_dialog_limit_title = 2131821114;
    public static final int main_dialog_limit_user_tip = 2131821115;
    public static final int main_dialog_root_content = 2131821116;
    public static final int main_dialog_root_title = 2131821117;
    /**
     * Alphabetical order gives range_end the smaller value (2131821147) and range_start the next
     * one (2131821148). These numbers therefore carry no start-before-end meaning.
     */
    public static final int material_slider_range_end = 2131821147;
    public static final int material_slider_range_start = 2131821148;
    public static final int monthly = 2131821156;
    /**
     * Thirty-five mtrl_ names fill 2131821157 through 2131821191 with no gap. They follow monthly
     * (2131821156), because "mo" sorts before "mt".
     */
    public static final int mtrl_badge_numberless_content_description = 2131821157;
    public static final int mtrl_chip_close_icon_content_description = 2131821158;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821159;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821160;
    public static final int mtrl_picker_a11y_next_month = 2131821161;
    public static final int mtrl_picker_a11y_prev_month = 2131821162;
    public static final int mtrl_picker_announce_current_selection = 2131821163;
    public static final int mtrl_picker_cancel = 2131821164;
    public static final int mtrl_picker_confirm = 2131821165;
    public static final int mtrl_picker_date_header_selected = 2131821166;
    public static final int mtrl_picker_date_header_title = 2131821167;
    public static final int mtrl_picker_date_header_unselected = 2131821168;
    public static final int mtrl_picker_day_of_week_column_header = 2131821169;
    public static final int mtrl_picker_invalid_format = 2131821170;
    public static final int mtrl_picker_invalid_format_example = 2131821171;
    public static final int mtrl_picker_invalid_format_use = 2131821172;
    public static final int mtrl_picker_invalid_range = 2131821173;
    public static final int mtrl_picker_navigate_to_year_description = 2131821174;
    public static final int mtrl_picker_out_of_range = 2131821175;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821176;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821177;
    public static final int mtrl_picker_range_header_selected = 2131821178;
    public static final int mtrl_picker_range_header_title = 2131821179;
    public static final int mtrl_picker_range_header_unselected = 2131821180;
    public static final int mtrl_picker_save = 2131821181;
    public static final int mtrl_picker_text_input_date_hint = 2131821182;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821183;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821184;
    public static final int mtrl_picker_text_input_day_abbr = 2131821185;
    public static final int mtrl_picker_text_input_month_abbr = 2131821186;
    public static final int mtrl_picker_text_input_year_abbr = 2131821187;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821188;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821189;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821190;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821191;
    /**
     * The value jumps from 2131821191 to 2131821332, a gap of 141, before three adjacent names
     * ending at 2131821334.
     */
    public static final int no_network_view_hint = 2131821332;
    public static final int no_permission = 2131821333;
    public static final int no_result_found = 2131821334;
    public static final int ok = 2131821371;
    public static final int organization_name = 2131821372;
    /**
     * Value 2131821373 is skipped, between organization_name (2131821372) and this entry
     * (2131821374).
     */
    public static final int password_toggle_content_description = 2131821374;
    /**
     * Four path_password_ names take 2131821375 to 2131821378. "eye_mask" entries sort after plain
     * "eye" because a shorter prefix comes first.
     */
    public static final int path_password_eye = 2131821375;
    public static final int path_password_eye_mask_strike_through = 2131821376;
    public static final int path_password_eye_mask_visible = 2131821377;
    public static final int path_password_strike_through = 2131821378;
    public static final int permission_content = 2131821379;
    /**
     * Ten permission_name_ names fill 2131821380 to 2131821389. permission_required follows at
     * 2131821390, because "name" sorts before "required".
     */
    public static final int permission_name_accounts = 2131821380;
    public static final int permission_name_calendar = 2131821381;
    public static final int permission_name_camera = 2131821382;
    public static final int permission_name_contacts = 2131821383;
    public static final int permission_name_location = 2131821384;
    public static final int permission_name_microphone = 2131821385;
    public static final int permission_name_phone = 2131821386;
    public static final int permission_name_sensors = 2131821387;
    public static final int permission_name_sms = 2131821388;
    public static final int permission_name_storage = 2131821389;
    public static final int permission_required = 2131821390;
    /**
     * The permissionx_ names (2131821391 to 2131821394) come after every "permission_" name
     * because '_' (95) is lower than 'x' (120).
     */
    public static final int permissionx_access_background_location = 2131821391;
    public static final int permissionx_manage_external_storage = 2131821392;
    public static final int permissionx_system_alert_window = 2131821393;
    public static final int permissionx_write_settings = 2131821394;
    /**
     * Six rationale_ names take 2131821471 to 2131821476, after a gap of 77 from 2131821394.
     */
    public static final int rationale_dialog_cancel = 2131821471;
    public static final int rationale_dialog_resume = 2131821472;
    public static final int rationale_dialog_title = 2131821473;
    public static final int rationale_message_permission = 2131821474;
    /**
     * The names always_failed and always_failed_no_format are adjacent, at 2131821475 and
     * 2131821476. The longer name follows the shorter one that it extends.
     */
    public static final int rationale_message_permission_always_failed = 2131821475;
    public static final int rationale_message_permission_always_failed_no_format = 2131821476;
    /**
     * Thirteen recurrence_ names fill 2131821477 to 2131821489. They start immediately after the
     * rationale_ run ends, so the two groups share no boundary gap.
     */
    public static final int recurrence_custom = 2131821477;
    public static final int recurrence_daily = 2131821478;
    public static final int recurrence_does_not_repeat = 2131821479;
    public static final int recurrence_end_continously = 2131821480;
    public static final int recurrence_end_count_label = 2131821481;
    public static final int recurrence_end_date = 2131821482;
    public static final int recurrence_end_date_label = 2131821483;
    public static final int recurrence_end_date_picker_tag = 2131821484;
    public static final int recurrence_heading = 2131821485;
    public static final int recurrence_month_pattern_by_day = 2131821486;
    public static final int recurrence_monthly = 2131821487;
    public static final int recurrence_weekly = 2131821488;
    public static final int recurrence_yearly = 2131821489;
    /**
     * The value jumps from 2131821489 to 2131821542, a gap of 53. sans_serif then opens a run of
     * ten values ending at 2131821551.
     */
    public static final int sans_serif = 2131821542;
    public static final int search_hint = 2131821543;
    public static final int search_menu_title = 2131821544;
    /**
     * Five select_ names take 2131821545 to 2131821549 as country, day, hours, minutes, year. This
     * order is alphabetical, not by size of time unit.
     */
    public static final int select_country = 2131821545;
    public static final int select_day = 2131821546;
    public static final int select_hours = 2131821547;
    public static final int select_minutes = 2131821548;
    public static final int select_year = 2131821549;
    /**
     * In the two session_expired_ names, content (2131821550) precedes title (2131821551)
     * alphabetically.
     */
    public static final int session_expired_content = 2131821550;
    public static final int session_expired_title = 2131821551;
    /**
     * Five sp_date_picker_ names fill 2131821566 to 2131821570 after a skip of 14 values.
     */
    public static final int sp_date_picker_day_of_week_typeface = 2131821566;
    public static final int sp_date_picker_day_typeface = 2131821567;
    public static final int sp_date_picker_month_typeface = 2131821568;
    public static final int sp_date_picker_next_month_button = 2131821569;
    public static final int sp_date_picker_prev_month_button = 2131821570;
    /**
     * Seventeen srl_ names fill 2131821571 to 2131821587. Footer entries are not a fixed offset
     * from header entries. footer_failed (2131821573) to header_failed (2131821580) is 7.
     * footer_pulling (2131821577) to header_pulling (2131821583) is 6, because the footer set has
     * a "nothing" entry that the header set lacks.
     */
    public static final int srl_component_falsify = 2131821571;
    public static final int srl_content_empty = 2131821572;
    public static final int srl_footer_failed = 2131821573;
    public static final int srl_footer_finish = 2131821574;
    public static final int srl_footer_loading = 2131821575;
    public static final int srl_footer_nothing = 2131821576;
    public static final int srl_footer_pulling = 2131821577;
    public static final int srl_footer_refreshing = 2131821578;
    public static final int srl_footer_release = 2131821579;
    /**
     * The header run has eight entries, not seven, because it adds secondary and update. For that
     * reason it ends at 2131821587 rather than 2131821586.
     */
    public static final int srl_header_failed = 2131821580;
    public static final int srl_header_finish = 2131821581;
    public static final int srl_header_loading = 2131821582;
    public static final int srl_header_pulling = 2131821583;
    public static final int srl_header_refreshing = 2131821584;
    public static final int srl_header_release = 2131821585;
    public static final int srl_header_secondary = 2131821586;
    public static final int srl_header_update = 2131821587;
    public static final int status_bar_notification_info_overflow = 2131821588;
    public static final int sublime_date_picker_tag = 2131821589;
    /**
     * time_placeholder (2131821611) is followed by eleven timepicker_ names that fill 2131821612
     * to 2131821622.
     */
    public static final int time_placeholder = 2131821611;
    public static final int timepicker_circle_radius_multiplier = 2131821612;
    /**
     * The _24HourMode name sits directly after the name it extends, at 2131821613. Any longer name
     * sorts right after its own prefix.
     */
    public static final int timepicker_circle_radius_multiplier_24HourMode = 2131821613;
    public static final int timepicker_numbers_radius_multiplier_inner = 2131821614;
    public static final int timepicker_numbers_radius_multiplier_normal = 2131821615;
    public static final int timepicker_numbers_radius_multiplier_outer = 2131821616;
    public static final int timepicker_selection_radius_multiplier = 2131821617;
    public static final int timepicker_text_size_multiplier_inner = 2131821618;
    public static final int timepicker_text_size_multiplier_normal = 2131821619;
    public static final int timepicker_text_size_multiplier_outer = 2131821620;
    public static final int timepicker_transition_end_radius_multiplier = 2131821621;
    public static final int timepicker_transition_mid_radius_multiplier = 2131821622;
    /**
     * timezone_format_with_gmt skips 2131821623 to 2131821625 and lands at 2131821626.
     */
    public static final int timezone_format_with_gmt = 2131821626;
    /**
     * Eight ucrop_ names fill 2131821644 to 2131821651. unsupported_url then skips one value and
     * sits at 2131821653.
     */
    public static final int ucrop_crop = 2131821644;
    public static final int ucrop_error_input_data_is_absent = 2131821645;
    public static final int ucrop_label_edit_photo = 2131821646;
    public static final int ucrop_label_original = 2131821647;
    public static final int ucrop_menu_crop = 2131821648;
    public static final int ucrop_mutate_exception_hint = 2131821649;
    public static final int ucrop_rotate = 2131821650;
    public static final int ucrop_scale = 2131821651;
    public static final int unsupported_url = 2131821653;
    /**
     * The user_ run covers 237 names and the 237 values from 2131821658 to 2131821894, so it has
     * no gap at all. Inside this run, one name's value can be checked against its neighbours by
     * counting lines.
     */
    public static final int user_action_activate = 2131821658;
    public static final int user_action_confirm = 2131821659;
    public static final int user_action_content_activate = 2131821660;
    public static final int user_action_content_deactivate = 2131821661;
    public static final int user_action_content_delete = 2131821662;
    public static final int user_action_content_suspend = 2131821663;
    public static final int user_action_content_unlock = 2131821664;
    public static final int user_action_content_unsuspend = 2131821665;
    public static final int user_action_deactivate = 2131821666;
    public static final int user_action_delete = 2131821667;
    public static final int user_action_expire = 2131821668;
    /**
     * Three expire confirm variants are adjacent, at 2131821669, 2131821670 and 2131821671. The
     * _single suffix follows the name it extends.
     */
    public static final int user_action_expire_confirm = 2131821669;
    public static final int user_action_expire_multiple_confirm = 2131821670;
    public static final int user_action_expire_multiple_confirm_single = 2131821671;
    public static final int user_action_multiple_confirm = 2131821672;
    public static final int user_action_multiple_confirm_single = 2131821673;
    public static final int user_action_reset = 2131821674;
    public static final int user_action_reset_confirm = 2131821675;
    public static final int user_action_reset_mfa = 2131821676;
    public static final int user_action_reset_multiple_confirm = 2131821677;
    public static final int user_action_reset_multiple_confirm_single = 2131821678;
    public static final int user_action_reset_text = 2131821679;
    public static final int user_action_suspend = 2131821680;
    public static final int user_action_unlock = 2131821681;
    public static final int user_action_unsuspend = 2131821682;
    public static final int user_action_view_detail = 2131821683;
    /**
     * The multiple_success form sorts before the plain success form, so
     * user_active_multiple_success is 2131821684 and user_active_success is 2131821685. The
     * deactive, expired, reset, suspend, unlock and unsuspend pairs follow the same one-apart
     * pattern.
     */
    public static final int user_active_multiple_success = 2131821684;
    public static final int user_active_success = 2131821685;
    /**
     * user_add_Email (2131821686) comes before user_add_alias (2131821687) because uppercase 'E'
     * (69) is lower than lowercase 'a' (97).
     */
    public static final int user_add_Email = 2131821686;
    public static final int user_add_alias = 2131821687;
    public static final int user_add_employee_hint = 2131821688;
    public static final int user_add_employee_title = 2131821689;
    public static final int user_add_first_name = 2131821690;
    public static final int user_add_group = 2131821691;
    public static final int user_add_group_success = 2131821692;
    public static final int user_add_job_hint = 2131821693;
    public static final int user_add_job_information = 2131821694;
    public static final int user_add_job_title = 2131821695;
    public static final int user_add_last_name = 2131821696;
    public static final int user_add_password = 2131821697;
    public static final int user_add_psw_by_admin = 2131821698;
    public static final int user_add_psw_by_user = 2131821699;
    public static final int user_add_psw_hint = 2131821700;
    public static final int user_add_sub_group = 2131821701;
    public static final int user_add_sub_team = 2131821702;
    public static final int user_add_success = 2131821703;
    public static final int user_add_team_member = 2131821704;
    /**
     * Three user_admin_label_ names take 2131821705 to 2131821707 as owner, site_admin,
     * super_admin. In "site" versus "super", 'i' precedes 'u'.
     */
    public static final int user_admin_label_owner = 2131821705;
    public static final int user_admin_label_site_admin = 2131821706;
    public static final int user_admin_label_super_admin = 2131821707;
    public static final int user_alias = 2131821708;
    public static final int user_alias_hint = 2131821709;
    public static final int user_alias_length_hint = 2131821710;
    public static final int user_app_name = 2131821711;
    public static final int user_change_lead_hint = 2131821712;
    public static final int user_choose_location = 2131821713;
    public static final int user_choose_location_hint = 2131821714;
    public static final int user_choose_organization = 2131821715;
    public static final int user_contact_title = 2131821716;
    public static final int user_deactive_multiple_success = 2131821717;
    public static final int user_deactive_success = 2131821718;
    public static final int user_del_group_success = 2131821719;
    public static final int user_delete_group = 2131821720;
    /**
     * For delete, the one-apart pattern does not hold. user_delete_multiple_success is 2131821721
     * and user_delete_success is 2131821724, because two _hint names sort between them.
     */
    public static final int user_delete_multiple_success = 2131821721;
    public static final int user_delete_role_member_hint = 2131821722;
    public static final int user_delete_self_hint = 2131821723;
    public static final int user_delete_success = 2131821724;
    public static final int user_delete_tag_hint = 2131821725;
    public static final int user_delete_team_hint = 2131821726;
    public static final int user_delete_user_success = 2131821727;
    public static final int user_department_delete_hint = 2131821728;
    public static final int user_department_delete_member_hint = 2131821729;
    public static final int user_department_name_hint = 2131821730;
    public static final int user_department_team_name = 2131821731;
    public static final int user_deselect_all = 2131821732;
    public static final int user_detail_activities = 2131821733;
    public static final int user_detail_assignments = 2131821734;
    public static final int user_detail_general = 2131821735;
    public static final int user_door_password = 2131821736;
    public static final int user_edit_group = 2131821737;
    public static final int user_edit_profile_title = 2131821738;
    public static final int user_employee_hint = 2131821739;
    public static final int user_employee_id_length_hint = 2131821740;
    public static final int user_enter_phone_hint = 2131821741;
    public static final int user_expired_multiple_success = 2131821742;
    public static final int user_expired_success = 2131821743;
    public static final int user_first_name_hint = 2131821744;
    public static final int user_group_empty_hint = 2131821745;
    public static final int user_group_leader = 2131821746;
    public static final int user_group_manager = 2131821747;
    public static final int user_group_no_leader = 2131821748;
    public static final int user_group_view = 2131821749;
    public static final int user_info_country_code = 2131821750;
    public static final int user_info_email = 2131821751;
    public static final int user_info_first_name = 2131821752;
    public static final int user_info_last_name = 2131821753;
    public static final int user_info_location = 2131821754;
    public static final int user_info_phone = 2131821755;
    public static final int user_info_what_i_do = 2131821756;
    public static final int user_information_title = 2131821757;
    public static final int user_invite_add_another_invitee = 2131821758;
    public static final int user_invite_choose_organization_optional = 2131821759;
    public static final int user_invite_custom_message = 2131821760;
    public static final int user_invite_department_empty = 2131821761;
    public static final int user_invite_first_name_optional = 2131821762;
    public static final int user_invite_input_custom_message_optional = 2131821763;
    public static final int user_invite_last_name_optional = 2131821764;
    public static final int user_invite_organization = 2131821765;
    public static final int user_invite_send_success = 2131821766;
    public static final int user_invite_title = 2131821767;
    public static final int user_invite_user_email_hint = 2131821768;
    public static final int user_invite_user_empty = 2131821769;
    public static final int user_invitee = 2131821770;
    public static final int user_job_title = 2131821771;
    public static final int user_job_title_hint = 2131821772;
    public static final int user_join_on = 2131821773;
    public static final int user_last_name_hint = 2131821774;
    /**
     * Eleven user_list_title_ names fill 2131821775 to 2131821785, with the capitalized
     * Deprovisioning first. Their matching user_status_ values start 85 higher, so Deprovisioning
     * goes from 2131821775 to 2131821860.
     */
    public static final int user_list_title_Deprovisioning = 2131821775;
    public static final int user_list_title_active = 2131821776;
    public static final int user_list_title_all = 2131821777;
    public static final int user_list_title_deactivated = 2131821778;
    /**
     * The 85 gap breaks here. Locked is 2131821779 in this run but 2131821865 among the
     * user_status_ names, a gap of 86, because user_status_expired sorts into that run and this
     * one has no expired entry.
     */
    public static final int user_list_title_locked = 2131821779;
    public static final int user_list_title_multi_select = 2131821780;
    public static final int user_list_title_password_expired = 2131821781;
    public static final int user_list_title_pending = 2131821782;
    public static final int user_list_title_recovery = 2131821783;
    public static final int user_list_title_staged = 2131821784;
    public static final int user_list_title_suspended = 2131821785;
    public static final int user_main_group_empty_hint = 2131821786;
    public static final int user_main_manage_group = 2131821787;
    public static final int user_manage_group = 2131821788;
    /**
     * Five user_mfa_ names fill 2131821789 to 2131821793. "google_topt" sorts before "no_data" and
     * the ui_ entries.
     */
    public static final int user_mfa_google_topt = 2131821789;
    public static final int user_mfa_no_data = 2131821790;
    public static final int user_mfa_ui_push = 2131821791;
    public static final int user_mfa_ui_question = 2131821792;
    public static final int user_mfa_ui_sms = 2131821793;
    public static final int user_move = 2131821794;
    public static final int user_move_group = 2131821795;
    public static final int user_move_success = 2131821796;
    public static final int user_name_length_hint = 2131821797;
    public static final int user_nfc_registered_card = 2131821798;
    public static final int user_personal_info_title = 2131821799;
    /**
     * Six user_pin_code_ names fill 2131821800 to 2131821805. The plain user_pin_code name comes
     * first because it is a prefix of the rest.
     */
    public static final int user_pin_code = 2131821800;
    public static final int user_pin_code_has_exist = 2131821801;
    public static final int user_pin_code_length_illegal = 2131821802;
    public static final int user_pin_code_must_stronger = 2131821803;
    public static final int user_pin_code_none = 2131821804;
    public static final int user_pin_code_wrong_length = 2131821805;
    /**
     * Thirty-seven user_profile_ names fill 2131821806 to 2131821842 without a gap.
     */
    public static final int user_profile_activities = 2131821806;
    public static final int user_profile_activities_see_more = 2131821807;
    public static final int user_profile_add_supervisor = 2131821808;
    public static final int user_profile_add_vpn = 2131821809;
    public static final int user_profile_add_wifi = 2131821810;
    public static final int user_profile_alias = 2131821811;
    public static final int user_profile_email = 2131821812;
    public static final int user_profile_email_hint = 2131821813;
    public static final int user_profile_face = 2131821814;
    public static final int user_profile_face_hint = 2131821815;
    public static final int user_profile_hint_pressable = 2131821816;
    public static final int user_profile_hint_unpressable = 2131821817;
    public static final int user_profile_mobile = 2131821818;
    public static final int user_profile_mobile_hint = 2131821819;
    public static final int user_profile_name = 2131821820;
    public static final int user_profile_nfc = 2131821821;
    public static final int user_profile_nfc_disabled = 2131821822;
    public static final int user_profile_nfc_hint = 2131821823;
    public static final int user_profile_nfc_hint_not_click = 2131821824;
    public static final int user_profile_nfc_loss_reported = 2131821825;
    public static final int user_profile_no_policy = 2131821826;
    public static final int user_profile_no_team = 2131821827;
    public static final int user_profile_no_vpn = 2131821828;
    public static final int user_profile_no_wifi = 2131821829;
    public static final int user_profile_onboard_date = 2131821830;
    public static final int user_profile_policy = 2131821831;
    /**
     * policy_count (2131821832) directly precedes policy_one (2131821833), and vpn_count
     * (2131821839) precedes vpn_one (2131821840). This is because "count" sorts before "one".
     */
    public static final int user_profile_policy_count = 2131821832;
    public static final int user_profile_policy_one = 2131821833;
    public static final int user_profile_report_to = 2131821834;
    public static final int user_profile_slack = 2131821835;
    public static final int user_profile_team = 2131821836;
    public static final int user_profile_update_fail = 2131821837;
    public static final int user_profile_update_success = 2131821838;
    public static final int user_profile_vpn_count = 2131821839;
    public static final int user_profile_vpn_one = 2131821840;
    /**
     * user_profile_what_I_do (2131821841) lands between vpn_one and wifi_count because 'h'
     * precedes 'i'. The uppercase 'I' is not reached, since the names already differ at 'h'.
     */
    public static final int user_profile_what_I_do = 2131821841;
    public static final int user_profile_wifi_count = 2131821842;
    public static final int user_rename_group_success = 2131821843;
    public static final int user_reset_multiple_success = 2131821844;
    public static final int user_reset_success = 2131821845;
    public static final int user_resource_by_group = 2131821846;
    public static final int user_resource_by_person = 2131821847;
    public static final int user_select_all = 2131821848;
    public static final int user_select_more = 2131821849;
    public static final int user_select_move_to = 2131821850;
    public static final int user_select_nfc_card = 2131821851;
    public static final int user_select_picture = 2131821852;
    public static final int user_select_staff_title = 2131821853;
    public static final int user_select_state_change = 2131821854;
    public static final int user_select_superior_move = 2131821855;
    public static final int user_select_user_prompt = 2131821856;
    public static final int user_send_invitations = 2131821857;
    public static final int user_set_lead_hint = 2131821858;
    public static final int user_staff_list_title = 2131821859;
    /**
     * Eleven user_status_ names fill 2131821860 to 2131821870 and include expired. Their order is
     * alphabetical, so no status can be inferred from a value's rank.
     */
    public static final int user_status_Deprovisioning = 2131821860;
    public static final int user_status_active = 2131821861;
    public static final int user_status_all = 2131821862;
    public static final int user_status_deactivated = 2131821863;
    public static final int user_status_expired = 2131821864;
    public static final int user_status_locked = 2131821865;
    public static final int user_status_password_expired = 2131821866;
    public static final int user_status_pending = 2131821867;
    public static final int user_status_recovery = 2131821868;
    public static final int user_status_staged = 2131821869;
    public static final int user_status_suspended = 2131821870;
    public static final int user_sub_team = 2131821871;
    public static final int user_suspend_multiple_success = 2131821872;
    public static final int user_suspend_success = 2131821873;
    public static final int user_tag_edit = 2131821874;
    public static final int user_team_manager = 2131821875;
    public static final int user_team_members = 2131821876;
    public static final int user_team_select = 2131821877;
    public static final int user_team_update_fail = 2131821878;
    /**
     * Four user_unconfig_ names take 2131821879 to 2131821882. user_unconfigured_users follows at
     * 2131821883 because '_' (95) is lower than 'u' (117).
     */
    public static final int user_unconfig_del_confirm = 2131821879;
    public static final int user_unconfig_move = 2131821880;
    public static final int user_unconfig_num = 2131821881;
    public static final int user_unconfig_num_plurals = 2131821882;
    public static final int user_unconfigured_users = 2131821883;
    public static final int user_unlock_multiple_success = 2131821884;
    public static final int user_unlock_success = 2131821885;
    public static final int user_unsuspend_multiple_success = 2131821886;
    public static final int user_unsuspend_success = 2131821887;
    public static final int user_update_alias_success = 2131821888;
    public static final int user_update_employee_id_success = 2131821889;
    public static final int user_update_location_success = 2131821890;
    public static final int user_update_success = 2131821891;
    public static final int user_update_what_I_do_success = 2131821892;
    public static final int user_view_all_members = 2131821893;
    /**
     * 2131821894 is the last value of the gap-free user_ run. The next name, uum_access, takes
     * 2131821895 directly.
     */
    public static final int user_what_i_do_length_hint = 2131821894;
    /**
     * The uum_ run holds 96 names spread over 295 values (2131821895 to 2131822189), so 199 values
     * inside it are skipped.
     */
    public static final int uum_access = 2131821895;
    public static final int uum_access_policy = 2131821896;
    /**
     * 2131821897 and 2131821898 are skipped after uum_access_policy (2131821896), so uum_add sits
     * at 2131821899.
     */
    public static final int uum_add = 2131821899;
    public static final int uum_add_application = 2131821900;
    public static final int uum_add_policy = 2131821903;
    public static final int uum_add_role = 2131821904;
    public static final int uum_add_site_admin = 2131821905;
    public static final int uum_add_tag = 2131821906;
    public static final int uum_add_team = 2131821907;
    public static final int uum_add_user = 2131821908;
    public static final int uum_agent_error_tip = 2131821909;
    public static final int uum_applications = 2131821910;
    public static final int uum_apps_individual = 2131821911;
    public static final int uum_apps_organization = 2131821912;
    public static final int uum_cancel = 2131821914;
    public static final int uum_choose_new_team_hint = 2131821916;
    public static final int uum_choose_team_hint = 2131821917;
    public static final int uum_clear_all = 2131821918;
    public static final int uum_confirm = 2131821919;
    public static final int uum_continue = 2131821920;
    public static final int uum_create = 2131821921;
    public static final int uum_del_confirm = 2131821929;
    public static final int uum_delete = 2131821930;
    public static final int uum_delete_success = 2131821934;
    public static final int uum_devices = 2131821939;
    public static final int uum_done = 2131821944;
    /**
     * uum_double_door jumps to 2131822008, 64 above uum_done (2131821944), the widest gap inside
     * this run so far.
     */
    public static final int uum_double_door = 2131822008;
    public static final int uum_edit = 2131822009;
    public static final int uum_edit_group = 2131822010;
    public static final int uum_employee_id = 2131822011;
    public static final int uum_error_auth = 2131822012;
    public static final int uum_error_unknown = 2131822013;
    public static final int uum_face = 2131822014;
    public static final int uum_feedback_issue = 2131822031;
    public static final int uum_fire_door = 2131822034;
    public static final int uum_forget_device = 2131822035;
    /**
     * The weekday names are scattered by alphabetical position: friday 2131822036, monday
     * 2131822059, saturday 2131822144, sunday 2131822159, thursday 2131822165, tuesday 2131822173,
     * wednesday 2131822188. Their values therefore cannot give weekday order or be stepped through
     * by adding one.
     */
    public static final int uum_friday = 2131822036;
    public static final int uum_group_name_empty_hint = 2131822037;
    public static final int uum_group_name_no_change = 2131822038;
    public static final int uum_group_name_too_long = 2131822039;
    public static final int uum_group_no_members = 2131822040;
    public static final int uum_id = 2131822046;
    public static final int uum_identification = 2131822047;
    public static final int uum_invalid_email = 2131822048;
    public static final int uum_invite_user = 2131822049;
    public static final int uum_loading_error = 2131822050;
    public static final int uum_max_characters = 2131822057;
    public static final int uum_min_characters = 2131822058;
    public static final int uum_monday = 2131822059;
    public static final int uum_network_not_connect = 2131822060;
    public static final int uum_network_timeout = 2131822061;
    public static final int uum_networks = 2131822062;
    public static final int uum_next = 2131822063;
    public static final int uum_nfc_card_note = 2131822072;
    public static final int uum_nfc_digits = 2131822075;
    /**
     * uum_no_network skips 40 values after uum_nfc_digits (2131822075) and lands at 2131822115.
     */
    public static final int uum_no_network = 2131822115;
    public static final int uum_offline = 2131822117;
    public static final int uum_ok = 2131822118;
    public static final int uum_online = 2131822119;
    public static final int uum_password_empty = 2131822120;
    public static final int uum_permission_deny = 2131822121;
    public static final int uum_pin = 2131822122;
    public static final int uum_registered = 2131822127;
    public static final int uum_resource_by_group = 2131822140;
    public static final int uum_resource_by_person = 2131822141;
    public static final int uum_retry = 2131822142;
    public static final int uum_role_title = 2131822143;
    public static final int uum_saturday = 2131822144;
    public static final int uum_save = 2131822145;
    public static final int uum_search = 2131822146;
    public static final int uum_search_not_match = 2131822147;
    public static final int uum_settings = 2131822150;
    public static final int uum_single_door = 2131822151;
    public static final int uum_site_admin = 2131822152;
    public static final int uum_sliding_door = 2131822153;
    public static final int uum_status_empty_hint = 2131822154;
    public static final int uum_status_error_hint = 2131822155;
    public static final int uum_status_no_network_hint = 2131822156;
    public static final int uum_status_no_network_summary_hint = 2131822157;
    public static final int uum_success = 2131822158;
    public static final int uum_sunday = 2131822159;
    public static final int uum_tags_title = 2131822161;
    public static final int uum_tap_add = 2131822162;
    public static final int uum_tap_input = 2131822163;
    public static final int uum_team_lead = 2131822164;
    public static final int uum_thursday = 2131822165;
    /**
     * uum_token_expired (2131822171) and uum_tuesday (2131822173) skip 2131822172. uum_unknown at
     * 2131822181 skips a further seven values.
     */
    public static final int uum_token_expired = 2131822171;
    public static final int uum_tuesday = 2131822173;
    public static final int uum_unknown = 2131822181;
    public static final int uum_update_fail = 2131822183;
    public static final int uum_update_success = 2131822184;
    public static final int uum_updated = 2131822185;
    public static final int uum_view_group = 2131822186;
    public static final int uum_vpn = 2131822187;
    public static final int uum_wednesday = 2131822188;
    public static final int uum_wifi = 2131822189;
    /**
     * visitor_select_doors jumps 81 values, from 2131822189 to 2131822270.
     */
    public static final int visitor_select_doors = 2131822270;
    /**
     * year_picker_description (2131822305) precedes yearly_plain (2131822306) because '_' sorts
     * before 'l'. yearly_plain is the largest value in the table, 15661341 below
     * Integer.MAX_VALUE. Every value is therefore positive, and the 1756 span from the smallest
     * value fits easily in an int.
     */
    public static final int year_picker_description = 2131822305;
    public static final int yearly_plain = 2131822306;
}
