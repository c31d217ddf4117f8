/*
 * Maps names to fixed int values that stand for string resource ids, as public static final int
 * fields on a class that holds no other state and has no methods. Most fields get their value in
 * the declaration, which makes them compile-time constants that javac copies into any class that
 * reads them. Thirty-eight fields are declared blank and filled in by the static initializer at
 * the end, so readers fetch those from this class at run time, which first runs that initializer.
 * The values climb down the list, from 2131820550 at the top to 2131822306 at the bottom, with
 * gaps between name groups.
 */
package com.privovio.network;

/**
 * String resource ids used by the network module.
 */
public final class StringResourceIds {
    /**
     * The lowest value in the class, 2131820550, opens the abc_ group. Its 27 entries run one
     * apart up to 2131820576, matching their alphabetical order. Because this field is a constant
     * variable, any class that reads it holds a copy of 2131820550 from its own compile time.
     * Changing the number here therefore reaches a caller only after that caller is recompiled as
     * well.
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
     * The abc_ run ends at 2131820576 and access_group starts at 2131820598, a gap of 22 values
     * with no name. A new name placed alphabetically between these two would take a value from
     * that open range to keep the ascending order.
     */
    public static final int access_group = 2131820598;
    /**
     * The name keeps its spelling as written; a reference to it must use that exact identifier, or
     * javac rejects the reference. Its value sits 10 above access_group (2131820608 - 2131820598).
     */
    public static final int acessibility_recurrence_choose_end_date_description = 2131820608;
    public static final int admin_controller_permission_management = 2131820609;
    public static final int admin_controller_permission_none = 2131820610;
    public static final int admin_controller_permission_view = 2131820611;
    public static final int ag_holiday_group_name_empty_tip = 2131820612;
    public static final int ag_holiday_name_empty_tip = 2131820613;
    public static final int android_animations_lib_name = 2131820614;
    public static final int anno_learn_more = 2131820615;
    /**
     * The four app_dashboard_ceo_ totals are consecutive, 2131820620 to 2131820623, and sit 5
     * above anno_learn_more at 2131820615.
     */
    public static final int app_dashboard_ceo_total_apps = 2131820620;
    public static final int app_dashboard_ceo_total_doors = 2131820621;
    public static final int app_dashboard_ceo_total_users = 2131820622;
    public static final int app_dashboard_ceo_total_wifis = 2131820623;
    /**
     * After app_dashboard_ceo_total_wifis at 2131820623, the next value is 2131820645, so 21
     * values between them are unused. The app_main_ names then run one apart through app_name at
     * 2131820650.
     */
    public static final int app_main_activities = 2131820645;
    public static final int app_main_dashboard = 2131820646;
    public static final int app_main_notifications = 2131820647;
    public static final int app_main_settings = 2131820648;
    public static final int app_main_users = 2131820649;
    public static final int app_name = 2131820650;
    public static final int appbar_scrolling_view_behavior = 2131820656;
    /**
     * The step from appbar_scrolling_view_behavior at 2131820656 up to auto_generate at 2131820732
     * skips 75 values, the widest gap in the file's first quarter.
     */
    public static final int auto_generate = 2131820732;
    public static final int banner_adapter_null_error = 2131820733;
    /**
     * Nine basepopup_ names run without a gap from 2131820734 to 2131820742. Alphabetical order
     * holds inside the group, so basepopup_window_not_prepare precedes basepopup_window_prepared
     * by one.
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
     * The value 2131820749 is five above bottom_sheet_behavior at 2131820744, so four unused
     * values separate the two names.
     */
    public static final int cancel = 2131820749;
    public static final int cd_negative_component = 2131820753;
    public static final int cd_positive_component = 2131820754;
    /**
     * The three character_counter_ entries take 2131820762 to 2131820764, and chip_text follows
     * directly at 2131820765, so this stretch has no holes.
     */
    public static final int character_counter_content_description = 2131820762;
    public static final int character_counter_overflowed_content_description = 2131820763;
    public static final int character_counter_pattern = 2131820764;
    public static final int chip_text = 2131820765;
    public static final int clear_text_end_icon_content_description = 2131820769;
    /**
     * Holds 2131820779; the next entry, copy_toast_msg, is 11 higher at 2131820790.
     */
    public static final int common_google_play_services_unknown_issue = 2131820779;
    public static final int copy_toast_msg = 2131820790;
    public static final int day_of_week_label_typeface = 2131820816;
    public static final int day_picker_description = 2131820817;
    /**
     * The last inline constant before the first blank finals; its value 2131820821 sits 17 below
     * dialog_deselect_all, which the static block sets to 2131820838.
     */
    public static final int deleted_key = 2131820821;
    /**
     * Declared without a value, so this is a blank final and not a compile-time constant. javac
     * does not copy it into callers; each read goes through this class's field. Because of that,
     * it cannot serve as a case label in a switch or as an annotation element value, where Java
     * demands a constant expression. The static initializer must assign it exactly once, or the
     * class fails to compile.
     */
    public static final int dialog_deselect_all;
    /**
     * Like dialog_deselect_all, this blank final gets its value only in the static block, there
     * 2131820839, one above its neighbor.
     */
    public static final int dialog_select_all;
    /**
     * Last of the three dialog_ blank finals; the static block gives it 2131820840, and the next
     * inline value, empty_view_hint, is 2131820846.
     */
    public static final int dialog_select_user;
    public static final int empty_view_hint = 2131820846;
    /**
     * The only camel-case name in this stretch; it takes 2131820847, right after empty_view_hint
     * at 2131820846.
     */
    public static final int endByDate = 2131820847;
    public static final int error_icon_content_description = 2131820848;
    public static final int error_view_hint = 2131820849;
    public static final int every_weekday = 2131820850;
    /**
     * every_weekday at 2131820850 is followed by 2131820891 here, a gap of 41. The expire_ group
     * then fills 14 consecutive values up to expire_title_will at 2131820904.
     */
    public static final int expire_content_alpha_op_not_toll = 2131820891;
    public static final int expire_content_alpha_op_toll = 2131820892;
    public static final int expire_content_base_op_not_toll = 2131820893;
    public static final int expire_content_base_op_toll = 2131820894;
    public static final int expire_content_pay_op_toll = 2131820895;
    /**
     * The expire_prefix_ pair sits at 2131820896 and 2131820897, between the expire_content_ block
     * that ends at 2131820895 and expire_suffix at 2131820898.
     */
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
    public static final int fab_transformation_scrim_behavior = 2131820906;
    public static final int fab_transformation_sheet_behavior = 2131820907;
    public static final int fail_to_open = 2131820909;
    /**
     * The three fallback_menu_item_ names are consecutive, 2131820910 to 2131820912, one step
     * after fail_to_open at 2131820909.
     */
    public static final int fallback_menu_item_copy_link = 2131820910;
    public static final int fallback_menu_item_open_in_browser = 2131820911;
    public static final int fallback_menu_item_share_link = 2131820912;
    public static final int font_family_body_1 = 2131820921;
    public static final int font_family_button_material = 2131820922;
    public static final int fragmentation_stack_help = 2131820923;
    public static final int fragmentation_stack_view = 2131820924;
    /**
     * Seven friendly_time_ names run gap-free from 2131820925 to 2131820931; their order follows
     * their spelling, not any time span.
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
     * The identification_door_live_ pair takes 2131820968 and 2131820969. The next name,
     * indicator_color_error, jumps to 2131821030, 61 higher.
     */
    public static final int identification_door_live_inside = 2131820968;
    public static final int identification_door_live_outside = 2131820969;
    public static final int indicator_color_error = 2131821030;
    public static final int indicator_null_error = 2131821031;
    public static final int item_is_selected = 2131821032;
    public static final int item_view_role_description = 2131821033;
    /**
     * item_view_role_description ends at 2131821033, and the main_dialog_ group starts 78 higher
     * here. Its seven names run consecutively through 2131821117.
     */
    public static final int main_dialog_limit_content = 2131821111;
    public static final int main_dialog_limit_doors_tip = 2131821112;
    public static final int main_dialog_limit_sites_tip = 2131821113;
    public static final int main_dialog_limit_title = 2131821114;
    public static final int main_dialog_limit_user_tip = 2131821115;
    public static final int main_dialog_root_content = 2131821116;
    public static final int main_dialog_root_title = 2131821117;
    /**
     * The material_slider_range_ pair ends at 2131821148. monthly then takes 2131821156, and the
     * mtrl_ names continue from 2131821157.
     */
    public static final int material_slider_range_end = 2131821147;
    public static final int material_slider_range_start = 2131821148;
    public static final int monthly = 2131821156;
    public static final int mtrl_badge_numberless_content_description = 2131821157;
    public static final int mtrl_chip_close_icon_content_description = 2131821158;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821159;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821160;
    /**
     * Thirty-one mtrl_picker_ names run one apart from 2131821161 to 2131821191. This is a long
     * unbroken run, so inserting a name inside it leaves no free value between neighbors. With no
     * spare slot, a new entry would break the ascending order unless later values shift.
     */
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
     * Opens the network group. Its 122 names fill every value from 2131821207 to 2131821328 with
     * no gap, counting the 30 whose values come from the static block. Their order matches the
     * alphabetical order of the full names. A value added or removed inside the group would leave
     * a hole or a clash with a neighbor, since no spare numbers sit between them.
     */
    public static final int network = 2131821207;
    public static final int network_add_iot_device_completed = 2131821208;
    public static final int network_add_iot_device_connected = 2131821209;
    public static final int network_add_iot_device_psw = 2131821210;
    public static final int network_add_iot_device_site = 2131821211;
    public static final int network_add_iot_device_ssid = 2131821212;
    public static final int network_add_iot_device_tip = 2131821213;
    public static final int network_add_user_fail = 2131821214;
    public static final int network_add_user_success = 2131821215;
    /**
     * The first blank final in the network group. The static block sets it to 2131821216, exactly
     * the value its inline neighbors at 2131821215 and 2131821217 leave open.
     */
    public static final int network_assign_user_title;
    public static final int network_authorized_devices = 2131821217;
    public static final int network_blocked = 2131821218;
    public static final int network_channel = 2131821219;
    public static final int network_channel_blocked = 2131821220;
    public static final int network_channel_default = 2131821221;
    public static final int network_channel_download = 2131821222;
    public static final int network_channel_limit = 2131821223;
    public static final int network_channel_limitation = 2131821224;
    public static final int network_channel_summary = 2131821225;
    public static final int network_channel_upload = 2131821226;
    public static final int network_channel_user_add = 2131821227;
    public static final int network_channel_users = 2131821228;
    public static final int network_channel_users_title = 2131821229;
    public static final int network_config = 2131821230;
    public static final int network_config_modify_wifi = 2131821231;
    public static final int network_config_summary = 2131821232;
    /**
     * network_dashboard_chart_title and network_dashboard_user_title are blank finals, but
     * network_dashboard_client_title between them is an inline constant. The static block fills
     * 2131821233 and 2131821235 around the inline 2131821234, so the run stays unbroken.
     */
    public static final int network_dashboard_chart_title;
    public static final int network_dashboard_client_title = 2131821234;
    public static final int network_dashboard_user_title;
    public static final int network_delete_user_success = 2131821236;
    public static final int network_disconnect = 2131821237;
    public static final int network_download = 2131821238;
    public static final int network_guest_wifi = 2131821239;
    /**
     * The five network_iot_action_ names take 2131821240 to 2131821244 inline. The values continue
     * without a gap into the blank finals that start at 2131821245.
     */
    public static final int network_iot_action_approve = 2131821240;
    public static final int network_iot_action_delete = 2131821241;
    public static final int network_iot_action_deny = 2131821242;
    public static final int network_iot_action_disable = 2131821243;
    public static final int network_iot_action_enable = 2131821244;
    /**
     * Three blank finals in a row. The static block gives them 2131821245, 2131821246 and
     * 2131821247, and network_iot_device_type follows inline at 2131821248.
     */
    public static final int network_iot_copy_success;
    public static final int network_iot_device_name;
    public static final int network_iot_device_no_found;
    public static final int network_iot_device_type = 2131821248;
    /**
     * Five device-type blank finals, assigned 2131821249 to 2131821253 in the static block. Switch
     * statements over these ids cannot use them as case labels, since a blank final is not a
     * constant expression; an if-else chain or map lookup is needed instead.
     */
    public static final int network_iot_device_type_light;
    public static final int network_iot_device_type_office;
    public static final int network_iot_device_type_other;
    public static final int network_iot_device_type_speaker;
    public static final int network_iot_device_type_tv;
    /**
     * The four network_iot_status_ blank finals get 2131821254 to 2131821257 from the static
     * block, ending right below network_iot_wifi at 2131821258.
     */
    public static final int network_iot_status_approved;
    public static final int network_iot_status_denied;
    public static final int network_iot_status_disabled;
    public static final int network_iot_status_pending;
    public static final int network_iot_wifi = 2131821258;
    public static final int network_iot_wifi_about = 2131821259;
    /**
     * Inline and blank entries alternate here: the static block assigns 2131821260 and 2131821262,
     * while the inline fields hold 2131821261 and 2131821263.
     */
    public static final int network_iot_wifi_device_delete_title;
    public static final int network_iot_wifi_device_mac = 2131821261;
    public static final int network_iot_wifi_device_name;
    public static final int network_iot_wifi_device_status = 2131821263;
    public static final int network_iot_wifi_device_submitted_by = 2131821264;
    public static final int network_iot_wifi_device_submitted_time = 2131821265;
    public static final int network_iot_wifi_device_type = 2131821266;
    public static final int network_iot_wifi_device_type_default = 2131821267;
    public static final int network_iot_wifi_register_device = 2131821268;
    public static final int network_iot_wifi_ssid = 2131821269;
    public static final int network_ip = 2131821270;
    /**
     * Blank final set to 2131821271 in the static block; network_ip at 2131821270 and network_mac
     * at 2131821272 hold the values on each side.
     */
    public static final int network_log_title;
    public static final int network_mac = 2131821272;
    public static final int network_move_to_blocked = 2131821273;
    public static final int network_move_to_limit = 2131821274;
    public static final int network_no_company_wi_fi_nearly = 2131821275;
    public static final int network_not_available = 2131821276;
    public static final int network_not_connected = 2131821277;
    public static final int network_one_press_wifi = 2131821278;
    /**
     * The two network_profile_add_ blank finals receive 2131821279 and 2131821280, filling the
     * slot between network_one_press_wifi at 2131821278 and network_remove_authorization at
     * 2131821281.
     */
    public static final int network_profile_add_vpn;
    public static final int network_profile_add_wifi;
    public static final int network_remove_authorization = 2131821281;
    public static final int network_remove_authorization_confirm = 2131821282;
    public static final int network_successfully_connected = 2131821283;
    /**
     * Blank final given 2131821284; the neighbors network_successfully_connected and
     * network_unknown_device are at 2131821283 and 2131821285.
     */
    public static final int network_unassign_users;
    public static final int network_unknown_device = 2131821285;
    public static final int network_update_user_success = 2131821286;
    public static final int network_upload = 2131821287;
    /**
     * The pair of network_vpn_ blank finals gets 2131821288 and 2131821289, just before
     * network_wifi at 2131821290.
     */
    public static final int network_vpn_dashboard_title;
    public static final int network_vpn_name_change;
    public static final int network_wifi = 2131821290;
    public static final int network_wifi_assigned = 2131821291;
    public static final int network_wifi_authorized_devices = 2131821292;
    public static final int network_wifi_block_make_sure = 2131821293;
    public static final int network_wifi_blocked = 2131821294;
    /**
     * The network_wifi_channel_ entries mix inline values 2131821295 to 2131821298 with four blank
     * finals further down.
     */
    public static final int network_wifi_channel_add_users_success = 2131821295;
    public static final int network_wifi_channel_block = 2131821296;
    public static final int network_wifi_channel_blocked_user_toast = 2131821297;
    public static final int network_wifi_channel_blocked_users_toast = 2131821298;
    /**
     * Four blank finals whose values, 2131821299 to 2131821302, come from the static block.
     * network_wifi_channel_default picks up inline at 2131821303.
     */
    public static final int network_wifi_channel_confirm_assign;
    public static final int network_wifi_channel_confirm_assign_text;
    public static final int network_wifi_channel_confirm_block;
    public static final int network_wifi_channel_confirm_block_text;
    public static final int network_wifi_channel_default = 2131821303;
    public static final int network_wifi_channel_vip = 2131821304;
    public static final int network_wifi_connect_failed = 2131821305;
    public static final int network_wifi_connected = 2131821306;
    public static final int network_wifi_connecting = 2131821307;
    public static final int network_wifi_error_tip = 2131821308;
    /**
     * The two network_wifi_list_ blank finals take 2131821309 and 2131821310. They close the gap
     * between network_wifi_error_tip at 2131821308 and network_wifi_menu_assign at 2131821311.
     */
    public static final int network_wifi_list_assigned;
    public static final int network_wifi_list_block;
    public static final int network_wifi_menu_assign = 2131821311;
    public static final int network_wifi_menu_block = 2131821312;
    public static final int network_wifi_menu_change_channel_title = 2131821313;
    public static final int network_wifi_menu_default = 2131821314;
    public static final int network_wifi_menu_vip = 2131821315;
    public static final int network_wifi_name = 2131821316;
    public static final int network_wifi_not_connected = 2131821317;
    public static final int network_wifi_reset = 2131821318;
    public static final int network_wifi_resetting = 2131821319;
    public static final int network_wifi_scanning = 2131821320;
    public static final int network_wifi_select_all = 2131821321;
    public static final int network_wifi_select_user = 2131821322;
    public static final int network_wifi_select_user_assign = 2131821323;
    public static final int network_wifi_select_user_block = 2131821324;
    public static final int network_wifi_select_user_channel = 2131821325;
    public static final int network_wifi_select_user_delete = 2131821326;
    public static final int network_wifi_tap_to_connect = 2131821327;
    /**
     * The highest network value, 2131821328, is assigned in the static block. no_network_view_hint
     * follows inline at 2131821332, so three values after the network group go unused.
     */
    public static final int network_wifi_title;
    public static final int no_network_view_hint = 2131821332;
    public static final int no_permission = 2131821333;
    /**
     * no_permission sits at 2131821333 and ok at 2131821371, so 37 values between them have no
     * name here.
     */
    public static final int ok = 2131821371;
    public static final int organization_name = 2131821372;
    public static final int password_toggle_content_description = 2131821374;
    public static final int path_password_eye = 2131821375;
    public static final int path_password_eye_mask_strike_through = 2131821376;
    public static final int path_password_eye_mask_visible = 2131821377;
    public static final int path_password_strike_through = 2131821378;
    public static final int permission_content = 2131821379;
    /**
     * The ten permission_name_ values run from 2131821380 to 2131821389 between permission_content
     * and permission_required. The permissionx_ names then continue at 2131821391.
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
    public static final int permissionx_access_background_location = 2131821391;
    public static final int permissionx_manage_external_storage = 2131821392;
    public static final int permissionx_system_alert_window = 2131821393;
    public static final int permissionx_write_settings = 2131821394;
    /**
     * The six rationale_ names take 2131821471 to 2131821476. This comes 77 values after
     * permissionx_write_settings at 2131821394.
     */
    public static final int rationale_dialog_cancel = 2131821471;
    public static final int rationale_dialog_resume = 2131821472;
    public static final int rationale_dialog_title = 2131821473;
    public static final int rationale_message_permission = 2131821474;
    public static final int rationale_message_permission_always_failed = 2131821475;
    public static final int rationale_message_permission_always_failed_no_format = 2131821476;
    /**
     * Thirteen recurrence_ names run without a gap from 2131821477 to 2131821489, continuing
     * directly from the rationale_ run.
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
     * After recurrence_yearly at 2131821489, the list jumps 53 values to 2131821542.
     */
    public static final int sans_serif = 2131821542;
    public static final int search_menu_title = 2131821544;
    public static final int select_day = 2131821546;
    public static final int select_hours = 2131821547;
    public static final int select_minutes = 2131821548;
    public static final int select_year = 2131821549;
    public static final int session_expired_content = 2131821550;
    public static final int session_expired_title = 2131821551;
    /**
     * Five sp_date_picker_ names run one apart, 2131821566 to 2131821570. The srl_ group continues
     * directly from 2131821571.
     */
    public static final int sp_date_picker_day_of_week_typeface = 2131821566;
    public static final int sp_date_picker_day_typeface = 2131821567;
    public static final int sp_date_picker_month_typeface = 2131821568;
    public static final int sp_date_picker_next_month_button = 2131821569;
    public static final int sp_date_picker_prev_month_button = 2131821570;
    /**
     * Seventeen srl_ names run from 2131821571 to 2131821587 with no gap. Footer entries precede
     * header entries because the names sort that way.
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
    public static final int time_placeholder = 2131821611;
    /**
     * Eleven timepicker_ names fill 2131821612 to 2131821622. The mixed-case suffix 24HourMode
     * still sorts right after timepicker_circle_radius_multiplier.
     */
    public static final int timepicker_circle_radius_multiplier = 2131821612;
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
    public static final int timezone_format_with_gmt = 2131821626;
    /**
     * unsupported_url at 2131821653 is followed by uum_access at 2131821895, a gap of 242 and the
     * widest in the file.
     */
    public static final int unsupported_url = 2131821653;
    /**
     * Opens the uum_ group, spanning 2131821895 to 2131822189 with many gaps, unlike the unbroken
     * network group. It has five blank finals, all set in the static block.
     */
    public static final int uum_access = 2131821895;
    public static final int uum_access_policy = 2131821896;
    /**
     * Blank final assigned 2131821899 in the static block; uum_add_application follows inline at
     * 2131821900.
     */
    public static final int uum_add;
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
    /**
     * Blank final given 2131821914 by the static block. uum_apps_organization at 2131821912 and
     * uum_choose_new_team_hint at 2131821916 sit on either side.
     */
    public static final int uum_cancel;
    public static final int uum_choose_new_team_hint = 2131821916;
    public static final int uum_choose_team_hint = 2131821917;
    public static final int uum_clear_all = 2131821918;
    public static final int uum_confirm = 2131821919;
    public static final int uum_continue = 2131821920;
    public static final int uum_create = 2131821921;
    public static final int uum_del_confirm = 2131821929;
    /**
     * Blank final assigned 2131821930, one above uum_del_confirm at 2131821929; uum_delete_success
     * is inline at 2131821934.
     */
    public static final int uum_delete;
    public static final int uum_delete_success = 2131821934;
    public static final int uum_devices = 2131821939;
    /**
     * Blank final set to 2131821944; uum_devices at 2131821939 precedes it, and uum_double_door
     * jumps to 2131822008 after it.
     */
    public static final int uum_done;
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
     * uum_nfc_digits sits at 2131822075 and uum_no_network at 2131822115, so 39 values here carry
     * no name.
     */
    public static final int uum_no_network = 2131822115;
    public static final int uum_offline = 2131822117;
    /**
     * Blank final assigned 2131822118, between uum_offline at 2131822117 and uum_online at
     * 2131822119.
     */
    public static final int uum_ok;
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
     * uum_wifi at 2131822189 is the last uum_ value; visitor_select_doors sits 81 higher at
     * 2131822270.
     */
    public static final int visitor_select_doors = 2131822270;
    public static final int year_picker_description = 2131822305;
    /**
     * The highest value in the class. From 2131820550 to 2131822306 there are 1757 possible
     * values, and the 476 fields use only part of them.
     */
    public static final int yearly_plain = 2131822306;

    static {
        // Runs once, when the class is initialized. Initialization happens on the first read of
        // any of the 38 blank finals, though not on a read of an inline constant, which callers
        // have already copied. The assignments set each blank final exactly once, as Java requires
        // of a final static field. The order here follows the declaration order, which does not
        // affect the results since no assignment reads another field.
        dialog_deselect_all = 2131820838;
        dialog_select_all = 2131820839;
        dialog_select_user = 2131820840;
        // The 30 network assignments in this block mirror the blank finals above. Leaving one out,
        // or naming a field declared with a value, is a compile error.
        network_assign_user_title = 2131821216;
        network_dashboard_chart_title = 2131821233;
        network_dashboard_user_title = 2131821235;
        network_iot_copy_success = 2131821245;
        network_iot_device_name = 2131821246;
        network_iot_device_no_found = 2131821247;
        // These five lines set the device-type blank finals to 2131821249 through 2131821253.
        // Those values complete the run between network_iot_device_type at 2131821248 and the
        // status entries.
        network_iot_device_type_light = 2131821249;
        network_iot_device_type_office = 2131821250;
        network_iot_device_type_other = 2131821251;
        network_iot_device_type_speaker = 2131821252;
        network_iot_device_type_tv = 2131821253;
        // The four status values, 2131821254 to 2131821257, continue directly after the
        // device-type values assigned just above.
        network_iot_status_approved = 2131821254;
        network_iot_status_denied = 2131821255;
        network_iot_status_disabled = 2131821256;
        network_iot_status_pending = 2131821257;
        // The two network_iot_wifi_device_ assignments use 2131821260 and 2131821262. They skip
        // 2131821261, which network_iot_wifi_device_mac holds inline.
        network_iot_wifi_device_delete_title = 2131821260;
        network_iot_wifi_device_name = 2131821262;
        network_log_title = 2131821271;
        network_profile_add_vpn = 2131821279;
        network_profile_add_wifi = 2131821280;
        network_unassign_users = 2131821284;
        network_vpn_dashboard_title = 2131821288;
        network_vpn_name_change = 2131821289;
        // The four confirm-assign and confirm-block values are consecutive, 2131821299 to
        // 2131821302. They fill the stretch that network_wifi_channel_blocked_users_toast at
        // 2131821298 and network_wifi_channel_default at 2131821303 leave open.
        network_wifi_channel_confirm_assign = 2131821299;
        network_wifi_channel_confirm_assign_text = 2131821300;
        network_wifi_channel_confirm_block = 2131821301;
        network_wifi_channel_confirm_block_text = 2131821302;
        network_wifi_list_assigned = 2131821309;
        network_wifi_list_block = 2131821310;
        // The last network assignment and the group's top value, 2131821328.
        network_wifi_title = 2131821328;
        // The five uum_ assignments fill slots left by inline neighbors: 2131821899, 2131821914,
        // 2131821930, 2131821944 and 2131822118.
        uum_add = 2131821899;
        uum_cancel = 2131821914;
        uum_delete = 2131821930;
        uum_done = 2131821944;
        // The final assignment, 2131822118, sits between uum_offline at 2131822117 and uum_online
        // at 2131822119. With it, every blank final in the class has its value before any read can
        // complete.
        uum_ok = 2131822118;
    }
}
