/*
 * Provides a fixed table of named int identifiers that other code reads as plain static fields; it
 * has no methods and no mutable state. Most entries are compile-time constants, so the compiler
 * copies their values into each class that reads them. The rest are blank finals whose values are
 * stored by the static initializer at the bottom when the class is first initialized, so readers
 * fetch them at run time. Names appear in sorted order, and the numbers rise in that same order,
 * including the ones set in the static block.
 */
package com.ui.systemlog;

/**
 * Declared final, so it cannot be subclassed, and every member is a public static final int.
 * Instances therefore carry nothing, and the only thing the class offers is reading a field by
 * name. No field can be reassigned once class initialization finishes. The class keeps a pattern
 * without enforcing it: each entry's number is larger than that of the entry declared before it.
 */
public final class SystemLogResourceIds {
/**
 * Each field initialized with an int literal is a constant variable. It can be a switch case label
 * or an annotation argument, and the compiler inlines its value, so reading it from elsewhere does
 * not initialize this class. Because of that inlining, changing a literal here reaches a using
 * class only after that class is recompiled. All values fit in a signed int; 2131820550 is below
 * Integer.MAX_VALUE, 2147483647.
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
 * The numbering jumps from 2131820576 to 2131820598 here. No field in this class depends on the
 * values being contiguous, only on each name holding its own number, and gaps like this one occur
 * throughout the table.
 */
public static final int access_group = 2131820598;
public static final int acessibility_recurrence_choose_end_date_description = 2131820608;
public static final int admin_controller_permission_management = 2131820609;
public static final int admin_controller_permission_none = 2131820610;
public static final int admin_controller_permission_view = 2131820611;
public static final int ag_holiday_group_name_empty_tip = 2131820612;
public static final int ag_holiday_name_empty_tip = 2131820613;
public static final int android_animations_lib_name = 2131820614;
public static final int anno_learn_more = 2131820615;
public static final int app_dashboard_ceo_total_apps = 2131820620;
public static final int app_dashboard_ceo_total_doors = 2131820621;
public static final int app_dashboard_ceo_total_users = 2131820622;
public static final int app_dashboard_ceo_total_wifis = 2131820623;
public static final int app_main_activities = 2131820645;
public static final int app_main_dashboard = 2131820646;
public static final int app_main_notifications = 2131820647;
public static final int app_main_settings = 2131820648;
public static final int app_main_users = 2131820649;
public static final int app_name = 2131820650;
public static final int appbar_scrolling_view_behavior = 2131820656;
public static final int auto_generate = 2131820732;
public static final int banner_adapter_null_error = 2131820733;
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
 * Similarly named fields hold different numbers. For example, cancel is 2131820749 and uum_cancel
 * is 2131821914, so code must use the exact field it means. Because the values rise strictly in
 * declaration order, no two names in this table share a value.
 */
public static final int cancel = 2131820749;
public static final int cd_negative_component = 2131820753;
public static final int cd_positive_component = 2131820754;
public static final int character_counter_content_description = 2131820762;
public static final int character_counter_overflowed_content_description = 2131820763;
public static final int character_counter_pattern = 2131820764;
public static final int chip_text = 2131820765;
public static final int clear_text_end_icon_content_description = 2131820769;
public static final int common_google_play_services_unknown_issue = 2131820779;
public static final int copy_toast_msg = 2131820790;
public static final int day_of_week_label_typeface = 2131820816;
public static final int day_picker_description = 2131820817;
public static final int deleted_key = 2131820821;
public static final int dialog_deselect_all = 2131820838;
public static final int dialog_select_all = 2131820839;
public static final int dialog_select_user = 2131820840;
public static final int empty_view_hint = 2131820846;
public static final int endByDate = 2131820847;
public static final int error_icon_content_description = 2131820848;
public static final int error_view_hint = 2131820849;
public static final int every_weekday = 2131820850;
public static final int exo_controls_fastforward_description = 2131820851;
public static final int exo_controls_fullscreen_description = 2131820852;
public static final int exo_controls_hide = 2131820853;
public static final int exo_controls_next_description = 2131820854;
public static final int exo_controls_pause_description = 2131820855;
public static final int exo_controls_play_description = 2131820856;
public static final int exo_controls_previous_description = 2131820857;
public static final int exo_controls_repeat_all_description = 2131820858;
public static final int exo_controls_repeat_off_description = 2131820859;
public static final int exo_controls_repeat_one_description = 2131820860;
public static final int exo_controls_rewind_description = 2131820861;
public static final int exo_controls_show = 2131820862;
public static final int exo_controls_shuffle_off_description = 2131820863;
public static final int exo_controls_shuffle_on_description = 2131820864;
public static final int exo_controls_stop_description = 2131820865;
public static final int exo_controls_vr_description = 2131820866;
public static final int exo_download_completed = 2131820867;
public static final int exo_download_description = 2131820868;
public static final int exo_download_downloading = 2131820869;
public static final int exo_download_failed = 2131820870;
public static final int exo_download_notification_channel_name = 2131820871;
public static final int exo_download_removing = 2131820872;
public static final int exo_item_list = 2131820873;
public static final int exo_track_bitrate = 2131820874;
public static final int exo_track_mono = 2131820875;
public static final int exo_track_resolution = 2131820876;
public static final int exo_track_role_alternate = 2131820877;
public static final int exo_track_role_closed_captions = 2131820878;
public static final int exo_track_role_commentary = 2131820879;
public static final int exo_track_role_supplementary = 2131820880;
public static final int exo_track_selection_auto = 2131820881;
public static final int exo_track_selection_none = 2131820882;
public static final int exo_track_selection_title_audio = 2131820883;
public static final int exo_track_selection_title_text = 2131820884;
public static final int exo_track_selection_title_video = 2131820885;
public static final int exo_track_stereo = 2131820886;
public static final int exo_track_surround = 2131820887;
public static final int exo_track_surround_5_point_1 = 2131820888;
public static final int exo_track_surround_7_point_1 = 2131820889;
public static final int exo_track_unknown = 2131820890;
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
public static final int fab_transformation_scrim_behavior = 2131820906;
public static final int fab_transformation_sheet_behavior = 2131820907;
public static final int fail_to_open = 2131820909;
public static final int fallback_menu_item_copy_link = 2131820910;
public static final int fallback_menu_item_open_in_browser = 2131820911;
public static final int fallback_menu_item_share_link = 2131820912;
public static final int font_family_body_1 = 2131820921;
public static final int font_family_button_material = 2131820922;
public static final int fragmentation_stack_help = 2131820923;
public static final int fragmentation_stack_view = 2131820924;
public static final int friendly_time_days_ago = 2131820925;
public static final int friendly_time_hours_ago = 2131820926;
/**
 * A blank final: it has no initializer here and receives 2131820927 in the static block. That
 * value falls between friendly_time_hours_ago (2131820926) and friendly_time_minutes_ago
 * (2131820928), so the rising order is kept. It is not a constant variable, so a switch case using
 * it will not compile. Each read goes through the field at run time and initializes this class
 * first if that has not yet happened.
 */
public static final int friendly_time_just_now;
public static final int friendly_time_minutes_ago = 2131820928;
public static final int friendly_time_one_minute_ago = 2131820929;
public static final int friendly_time_today = 2131820930;
public static final int friendly_time_zero_second_ago = 2131820931;
public static final int hide_bottom_view_on_scroll_behavior = 2131820937;
public static final int icon_content_description = 2131820952;
public static final int identification_door_live_inside = 2131820968;
public static final int identification_door_live_outside = 2131820969;
public static final int ijkplayer_dummy = 2131821029;
public static final int indicator_color_error = 2131821030;
public static final int indicator_null_error = 2131821031;
public static final int item_is_selected = 2131821032;
public static final int item_view_role_description = 2131821033;
public static final int jump_ad = 2131821034;
public static final int main_dialog_limit_content = 2131821111;
public static final int main_dialog_limit_doors_tip = 2131821112;
public static final int main_dialog_limit_sites_tip = 2131821113;
public static final int main_dialog_limit_title = 2131821114;
public static final int main_dialog_limit_user_tip = 2131821115;
public static final int main_dialog_root_content = 2131821116;
public static final int main_dialog_root_title = 2131821117;
public static final int material_slider_range_end = 2131821147;
public static final int material_slider_range_start = 2131821148;
public static final int monthly = 2131821156;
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
public static final int no_net = 2131821331;
public static final int no_network_view_hint = 2131821332;
public static final int no_permission = 2131821333;
public static final int no_url = 2131821335;
/**
 * ok (2131821371) and uum_ok (2131822118) are separate fields with separate values. A comparison
 * against one never matches the other, even though the names differ only by a prefix.
 */
public static final int ok = 2131821371;
public static final int organization_name = 2131821372;
public static final int password_toggle_content_description = 2131821374;
public static final int path_password_eye = 2131821375;
public static final int path_password_eye_mask_strike_through = 2131821376;
public static final int path_password_eye_mask_visible = 2131821377;
public static final int path_password_strike_through = 2131821378;
public static final int permission_content = 2131821379;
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
public static final int rationale_dialog_cancel = 2131821471;
public static final int rationale_dialog_resume = 2131821472;
public static final int rationale_dialog_title = 2131821473;
public static final int rationale_message_permission = 2131821474;
public static final int rationale_message_permission_always_failed = 2131821475;
public static final int rationale_message_permission_always_failed_no_format = 2131821476;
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
public static final int sans_serif = 2131821542;
public static final int search_menu_title = 2131821544;
public static final int select_day = 2131821546;
public static final int select_hours = 2131821547;
public static final int select_minutes = 2131821548;
public static final int select_year = 2131821549;
public static final int session_expired_content = 2131821550;
public static final int session_expired_title = 2131821551;
public static final int sp_date_picker_day_of_week_typeface = 2131821566;
public static final int sp_date_picker_day_typeface = 2131821567;
public static final int sp_date_picker_month_typeface = 2131821568;
public static final int sp_date_picker_next_month_button = 2131821569;
public static final int sp_date_picker_prev_month_button = 2131821570;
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
/**
 * Begins a run of four blank finals that the static block sets to 2131821590 through 2131821593.
 * The run continues upward from sublime_date_picker_tag (2131821589) and ends just below
 * systemlog_capture_credential_title (2131821594). Code that maps a stored int to one of these
 * four must use if/else or a lookup structure, because switch case labels need constant
 * expressions.
 */
public static final int systemlog_bt_buton;
public static final int systemlog_bt_nfc;
public static final int systemlog_bt_shake;
public static final int systemlog_bt_tap;
public static final int systemlog_capture_credential_title = 2131821594;
public static final int systemlog_capture_detail_title = 2131821595;
public static final int systemlog_capture_door_title = 2131821596;
public static final int systemlog_capture_floor_title = 2131821597;
public static final int systemlog_capture_time_title = 2131821598;
/**
 * A blank final that receives 2131821599 in the static block, placing it between the constant
 * systemlog_capture_time_title (2131821598) and systemlog_capture_user_title (2131821600). The
 * other capture fields around it are ordinary constants, so this group mixes both kinds.
 */
public static final int systemlog_capture_title;
public static final int systemlog_capture_user_title = 2131821600;
/**
 * Of the four direction fields, only systemlog_direction_default (2131821602) is a constant. The
 * fields both (2131821601), entry (2131821603) and exit (2131821604) are assigned in the static
 * block. In a switch over a direction id, case systemlog_direction_default compiles, but case
 * systemlog_direction_entry is rejected because a constant expression is required there.
 */
public static final int systemlog_direction_both;
public static final int systemlog_direction_default = 2131821602;
public static final int systemlog_direction_entry;
public static final int systemlog_direction_exit;
public static final int systemlog_door_filter_reset = 2131821605;
public static final int systemlog_door_filter_select_category = 2131821606;
public static final int systemlog_door_filter_select_direction = 2131821607;
/**
 * Three blank finals, 2131821608 to 2131821610, close the systemlog_door group, while
 * systemlog_door_filter_reset and the two filter selectors before them remain constants. The next
 * field, time_placeholder, resumes at 2131821611, so the sequence continues unbroken where
 * statically assigned and literal-initialized fields meet.
 */
public static final int systemlog_door_filter_select_site;
public static final int systemlog_door_logs;
public static final int systemlog_door_logs_summary;
public static final int time_placeholder = 2131821611;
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
public static final int tips_not_wifi = 2131821628;
public static final int tips_not_wifi_cancel = 2131821629;
public static final int tips_not_wifi_confirm = 2131821630;
public static final int unsupported_url = 2131821653;
public static final int uum_access = 2131821895;
public static final int uum_access_policy = 2131821896;
public static final int uum_activities_title = 2131821898;
public static final int uum_add = 2131821899;
public static final int uum_add_application = 2131821900;
/**
 * A blank final set to 2131821902 in the static block. The value 2131821901, between it and
 * uum_add_application (2131821900), is held by no field in this class. uum_add_policy follows at
 * 2131821903 as an ordinary constant.
 */
public static final int uum_add_filter;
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
 * Three blank finals set in the static block to 2131821994, 2131821996 and 2131821997. The value
 * 2131821995 is held by no field here. They come after uum_done (2131821944) and before
 * uum_double_door (2131822008), so name order and number order still agree.
 */
public static final int uum_door_log_call_rejected;
public static final int uum_door_logs_missed;
public static final int uum_door_logs_unrecognized;
public static final int uum_double_door = 2131822008;
public static final int uum_edit = 2131822009;
public static final int uum_edit_group = 2131822010;
public static final int uum_employee_id = 2131822011;
public static final int uum_error_auth = 2131822012;
public static final int uum_error_unknown = 2131822013;
public static final int uum_face = 2131822014;
public static final int uum_feedback_issue = 2131822031;
/**
 * A blank final set to 2131822033, between the constants uum_feedback_issue (2131822031) and
 * uum_fire_door (2131822034). Code elsewhere reading it sees the value stored by the static block,
 * not a copy fixed at its own compile time.
 */
public static final int uum_filter;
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
public static final int uum_log_detail = 2131822051;
/**
 * The attribute (2131822052) and operation (2131822053) filter fields are blank finals, while
 * uum_log_filter_value (2131822054) is a literal constant. Of the three, only the value field can
 * be a switch case label.
 */
public static final int uum_log_filter_attribute;
public static final int uum_log_filter_operation;
public static final int uum_log_filter_value = 2131822054;
/**
 * Blank finals set to 2131822055 and 2131822056. The friendly_time_minutes_ago and
 * friendly_time_one_minute_ago fields above, with similar names, are compile-time constants with
 * different values. Swapping one family for the other therefore changes both the number read and
 * whether it can be used where a constant expression is required.
 */
public static final int uum_log_time_minutes_ago;
public static final int uum_log_time_one_minute_ago;
public static final int uum_max_characters = 2131822057;
public static final int uum_min_characters = 2131822058;
public static final int uum_monday = 2131822059;
public static final int uum_network_not_connect = 2131822060;
public static final int uum_network_timeout = 2131822061;
public static final int uum_networks = 2131822062;
public static final int uum_next = 2131822063;
public static final int uum_nfc_card_note = 2131822072;
public static final int uum_nfc_digits = 2131822075;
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
public static final int uum_system_log = 2131822160;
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
public static final int visitor_select_doors = 2131822270;
public static final int year_picker_description = 2131822305;
/**
 * The highest value in the table. An entry added after it in name order would need a number above
 * 2131822306 to keep the rising pattern, though nothing in the class checks that.
 */
public static final int yearly_plain = 2131822306;

// These ids are set at class initialization rather than as compile-time constants.
static {
        // These statements run once, in textual order, when the class is initialized, for example
        // on the first read of any blank field from another class. Java requires each blank final
        // above to be definitely assigned exactly once here. Removing a line causes a compile
        // error, and so does assigning the same field twice. Each blank field declared above has
        // exactly one matching line in this block.
        friendly_time_just_now = 2131820927;
        // The four systemlog_bt values are consecutive, 2131821590 to 2131821593. Each field name
        // on the left must match its declaration exactly, or the statement refers to no field and
        // fails to compile.
        systemlog_bt_buton = 2131821590;
        systemlog_bt_nfc = 2131821591;
        systemlog_bt_shake = 2131821592;
        systemlog_bt_tap = 2131821593;
        systemlog_capture_title = 2131821599;
        // The direction assignments skip 2131821602 because systemlog_direction_default already
        // holds it as a literal constant. Only both, entry and exit need storing here.
        systemlog_direction_both = 2131821601;
        systemlog_direction_entry = 2131821603;
        systemlog_direction_exit = 2131821604;
        systemlog_door_filter_select_site = 2131821608;
        systemlog_door_logs = 2131821609;
        systemlog_door_logs_summary = 2131821610;
        // The uum assignments follow the same name order as their declarations. The order of
        // statements has no effect on the results, because each statement stores one literal and
        // none reads another field.
        uum_add_filter = 2131821902;
        uum_door_log_call_rejected = 2131821994;
        uum_door_logs_missed = 2131821996;
        uum_door_logs_unrecognized = 2131821997;
        // Unlike the literal constants, changing one of these numbers changes what existing
        // callers read without recompiling them. Callers load the field at run time instead of
        // holding an inlined copy.
        uum_filter = 2131822033;
        uum_log_filter_attribute = 2131822052;
        uum_log_filter_operation = 2131822053;
        uum_log_time_minutes_ago = 2131822055;
        // Last assignment in the block. When it completes, class initialization finishes, and
        // every field in the table holds its final value for the rest of the run.
        uum_log_time_one_minute_ago = 2131822056;
    }
}
