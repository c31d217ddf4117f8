/*
 * Holds a flat table of named int constants that other code reads by field name instead of by
 * literal number. Every field is public static final. Read in declaration order, the names rise in
 * plain character order and the values strictly rise with them, so no two fields share a value.
 * Most fields take their value in their own declaration. Eight fields whose names start with cd_
 * are blank finals, assigned once each by the static block at the end, which changes how other
 * classes read them. The class declares no methods and no mutable state.
 */
package com.privovio.choosedepartment;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, although every member is static and an instance carries nothing.
 */
public final class ResourceIds {
    /**
     * A field with a constant initializer is a constant variable. Other classes compile its
     * literal value into their own code, so a changed number here reaches them only when they are
     * recompiled. Reading such a field does not by itself run this class's static block. The first
     * 27 fields, through abc_toolbar_collapse_description, take consecutive values 2131820550 to
     * 2131820576, one apart.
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
     * Values are not dense: access_group jumps by 22, from 2131820576 to 2131820598, and the next
     * field jumps 10 more to 2131820608. No field's value can be found by adding an offset to
     * another's, so refer to each field by name.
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
    /**
     * The four app_dashboard_ceo_ fields run 2131820620 to 2131820623. The five app_main_ fields
     * start 22 higher at 2131820645, and app_name follows at 2131820650.
     */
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
    /**
     * appbar_ sorts after app_name because the underscore (code 95) orders before the letter b
     * (code 98) in plain character order. This matches the value order, 2131820650 and then
     * 2131820656.
     */
    public static final int appbar_scrolling_view_behavior = 2131820656;
    /**
     * auto_generate at 2131820732 sits 76 above appbar_scrolling_view_behavior, the largest step
     * up to this point.
     */
    public static final int auto_generate = 2131820732;
    public static final int banner_adapter_null_error = 2131820733;
    /**
     * The nine basepopup_ fields hold 2131820734 through 2131820742 in one unbroken run.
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
     * cancel (2131820749) is a separate field from uum_cancel (2131821914), mtrl_picker_cancel
     * (2131821164) and rationale_dialog_cancel (2131821471). The four values differ, so one name
     * cannot be used in place of another.
     */
    public static final int cancel = 2131820749;
    /**
     * A blank final: it has no initializer here and takes 2131820752 in the static block. Its
     * declaration is not a constant expression, so other classes read it at run time, which first
     * initializes this class. For the same reason it cannot appear as a switch case label or as an
     * annotation element value.
     */
    public static final int cd_app_name;
    /**
     * cd_negative_component and cd_positive_component keep ordinary initializers, 2131820753 and
     * 2131820754, and sit between cd_app_name and the blank finals below. The cd_ fields therefore
     * mix both kinds, while their values still run 2131820752 to 2131820761 without a break.
     */
    public static final int cd_negative_component = 2131820753;
    public static final int cd_positive_component = 2131820754;
    /**
     * Java requires each blank static final to be assigned exactly once before the static
     * initializer ends. Each of these fails to compile: deleting its line from the static block,
     * assigning it twice, or adding an initializer here while the block still assigns it.
     */
    public static final int cd_save_organizations;
    public static final int cd_save_organizations_empty;
    public static final int cd_select_department_title;
    public static final int cd_select_user_unassigned;
    public static final int cd_select_user_unassigned_move;
    public static final int cd_select_users_unassigned;
    public static final int cd_unassigned_users;
    /**
     * The cd_ run continues without a break into character_counter_ and chip_text, 2131820762 to
     * 2131820765. clear_text_end_icon_content_description then steps 4, to 2131820769.
     */
    public static final int character_counter_content_description = 2131820762;
    public static final int character_counter_overflowed_content_description = 2131820763;
    public static final int character_counter_pattern = 2131820764;
    public static final int chip_text = 2131820765;
    public static final int clear_text_end_icon_content_description = 2131820769;
    /**
     * From here single fields are spaced unevenly: 2131820779, 2131820790 and 2131820816 step by
     * 11 and then by 26.
     */
    public static final int common_google_play_services_unknown_issue = 2131820779;
    public static final int copy_toast_msg = 2131820790;
    public static final int day_of_week_label_typeface = 2131820816;
    public static final int day_picker_description = 2131820817;
    public static final int deleted_key = 2131820821;
    /**
     * The three dialog_ fields run 2131820838 to 2131820840. After a step of 6, the five fields
     * from empty_view_hint to every_weekday run 2131820846 to 2131820850.
     */
    public static final int dialog_deselect_all = 2131820838;
    public static final int dialog_select_all = 2131820839;
    public static final int dialog_select_user = 2131820840;
    public static final int empty_view_hint = 2131820846;
    /**
     * endByDate mixes case, and Java identifiers are case-sensitive, so code must write it exactly
     * this way. It sorts here because its first letter that differs from empty_view_hint is n
     * against m, and from error_icon_content_description is n against r.
     */
    public static final int endByDate = 2131820847;
    public static final int error_icon_content_description = 2131820848;
    public static final int error_view_hint = 2131820849;
    public static final int every_weekday = 2131820850;
    /**
     * The fourteen expire_ fields take 2131820891 to 2131820904 in order.
     * exposed_dropdown_menu_content_description and the two fab_ fields continue the run to
     * 2131820907.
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
    public static final int fab_transformation_scrim_behavior = 2131820906;
    public static final int fab_transformation_sheet_behavior = 2131820907;
    /**
     * fail_to_open at 2131820909 skips one value after 2131820907. The three fallback_menu_item_
     * fields follow at 2131820910 to 2131820912.
     */
    public static final int fail_to_open = 2131820909;
    public static final int fallback_menu_item_copy_link = 2131820910;
    public static final int fallback_menu_item_open_in_browser = 2131820911;
    public static final int fallback_menu_item_share_link = 2131820912;
    /**
     * The font_family_, fragmentation_ and seven friendly_time_ fields form one run, 2131820921 to
     * 2131820931: 2 + 2 + 7 = 11 fields for 11 values.
     */
    public static final int font_family_body_1 = 2131820921;
    public static final int font_family_button_material = 2131820922;
    public static final int fragmentation_stack_help = 2131820923;
    public static final int fragmentation_stack_view = 2131820924;
    public static final int friendly_time_days_ago = 2131820925;
    public static final int friendly_time_hours_ago = 2131820926;
    public static final int friendly_time_just_now = 2131820927;
    public static final int friendly_time_minutes_ago = 2131820928;
    public static final int friendly_time_one_minute_ago = 2131820929;
    public static final int friendly_time_today = 2131820930;
    public static final int friendly_time_zero_second_ago = 2131820931;
    /**
     * hide_bottom_view_on_scroll_behavior, icon_content_description and the two identification_
     * fields take 2131820937, 2131820952, 2131820968 and 2131820969. That is a step of 15, then
     * 16, then 1.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131820937;
    public static final int icon_content_description = 2131820952;
    public static final int identification_door_live_inside = 2131820968;
    public static final int identification_door_live_outside = 2131820969;
    /**
     * indicator_color_error is 2131821030, which is 61 above identification_door_live_outside at
     * 2131820969.
     */
    public static final int indicator_color_error = 2131821030;
    public static final int indicator_null_error = 2131821031;
    public static final int item_is_selected = 2131821032;
    public static final int item_view_role_description = 2131821033;
    /**
     * The seven main_dialog_ fields run 2131821111 to 2131821117, starting 78 above
     * item_view_role_description at 2131821033.
     */
    public static final int main_dialog_limit_content = 2131821111;
    public static final int main_dialog_limit_doors_tip = 2131821112;
    public static final int main_dialog_limit_sites_tip = 2131821113;
    public static final int main_dialog_limit_title = 2131821114;
    public static final int main_dialog_limit_user_tip = 2131821115;
    public static final int main_dialog_root_content = 2131821116;
    public static final int main_dialog_root_title = 2131821117;
    public static final int material_slider_range_end = 2131821147;
    public static final int material_slider_range_start = 2131821148;
    /**
     * monthly at 2131821156 directly precedes the 35 mtrl_ fields, which run without a break from
     * 2131821157 to 2131821191.
     */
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
    /**
     * In plain character order, mtrl_picker_text_input_date_hint comes before the two _date_range_
     * fields because h orders before r. Its value, 2131821182, is likewise the lowest of the
     * three.
     */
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
     * no_network_view_hint jumps 141, from 2131821191 to 2131821332, and no_permission follows at
     * 2131821333.
     */
    public static final int no_network_view_hint = 2131821332;
    public static final int no_permission = 2131821333;
    /**
     * ok (2131821371) and uum_ok (2131822118) are different fields with different values. Using
     * one for the other compiles without complaint and yields the other number.
     */
    public static final int ok = 2131821371;
    public static final int organization_name = 2131821372;
    /**
     * From password_toggle_content_description at 2131821374, the path_, permission_ and
     * permissionx_ fields run unbroken to 2131821394: twenty-one fields for twenty-one values.
     */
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
    /**
     * permissionx_ sorts after every permission_ field because x (code 120) orders after the
     * underscore (code 95).
     */
    public static final int permissionx_access_background_location = 2131821391;
    public static final int permissionx_manage_external_storage = 2131821392;
    public static final int permissionx_system_alert_window = 2131821393;
    public static final int permissionx_write_settings = 2131821394;
    /**
     * The six rationale_ fields and thirteen recurrence_ fields form one run, 2131821471 to
     * 2131821489.
     */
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
    /**
     * sans_serif at 2131821542 and search_menu_title at 2131821544 are two apart. The four select_
     * fields and two session_ fields then run 2131821546 to 2131821551.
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
     * The five sp_date_picker_ fields, the seventeen srl_ fields,
     * status_bar_notification_info_overflow and sublime_date_picker_tag make one run of 24 values,
     * 2131821566 to 2131821589.
     */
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
     * time_placeholder and the eleven timepicker_ fields run 2131821611 to 2131821622. time_ sorts
     * before timepicker_ because the underscore orders before p.
     */
    public static final int time_placeholder = 2131821611;
    public static final int timepicker_circle_radius_multiplier = 2131821612;
    /**
     * The suffix _24HourMode keeps its mixed case, and references must match it exactly.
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
     * timezone_format_with_gmt (2131821626) and unsupported_url (2131821653) are the last single
     * fields before the uum_ fields.
     */
    public static final int timezone_format_with_gmt = 2131821626;
    public static final int unsupported_url = 2131821653;
    /**
     * The uum_ fields start at 2131821895, 242 above unsupported_url, and run to 2131822189 with
     * uneven steps. For example, uum_access_policy at 2131821896 is followed by uum_add at
     * 2131821899, a step of 3.
     */
    public static final int uum_access = 2131821895;
    public static final int uum_access_policy = 2131821896;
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
    /**
     * uum_del_confirm precedes uum_delete because the underscore orders before e. Their values,
     * 2131821929 and 2131821930, follow the same order.
     */
    public static final int uum_del_confirm = 2131821929;
    public static final int uum_delete = 2131821930;
    public static final int uum_delete_success = 2131821934;
    public static final int uum_devices = 2131821939;
    public static final int uum_done = 2131821944;
    /**
     * uum_double_door at 2131822008 is 64 above uum_done at 2131821944. The seven fields from
     * uum_double_door to uum_face run unbroken, 2131822008 to 2131822014.
     */
    public static final int uum_double_door = 2131822008;
    public static final int uum_edit = 2131822009;
    public static final int uum_edit_group = 2131822010;
    public static final int uum_employee_id = 2131822011;
    public static final int uum_error_auth = 2131822012;
    public static final int uum_error_unknown = 2131822013;
    public static final int uum_face = 2131822014;
    /**
     * uum_feedback_issue is at 2131822031. The seven fields from uum_fire_door through
     * uum_group_no_members then take 2131822034 to 2131822040.
     */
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
    /**
     * uum_networks sorts after uum_network_timeout because s orders after the underscore, and its
     * value, 2131822062, is one higher.
     */
    public static final int uum_networks = 2131822062;
    public static final int uum_next = 2131822063;
    public static final int uum_nfc_card_note = 2131822072;
    public static final int uum_nfc_digits = 2131822075;
    /**
     * uum_no_network at 2131822115 is 40 above uum_nfc_digits at 2131822075. The six fields from
     * uum_offline through uum_pin then run 2131822117 to 2131822122.
     */
    public static final int uum_no_network = 2131822115;
    public static final int uum_offline = 2131822117;
    public static final int uum_ok = 2131822118;
    public static final int uum_online = 2131822119;
    public static final int uum_password_empty = 2131822120;
    public static final int uum_permission_deny = 2131822121;
    public static final int uum_pin = 2131822122;
    public static final int uum_registered = 2131822127;
    /**
     * The eight fields from uum_resource_by_group through uum_search_not_match run 2131822140 to
     * 2131822147. The nine from uum_settings through uum_success run 2131822150 to 2131822158.
     */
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
    /**
     * uum_update_fail and uum_update_success precede uum_updated because the underscore orders
     * before d. Their values, 2131822183, 2131822184 and 2131822185, keep that order, and
     * uum_view_group through uum_wifi continue to 2131822189.
     */
    public static final int uum_update_fail = 2131822183;
    public static final int uum_update_success = 2131822184;
    public static final int uum_updated = 2131822185;
    public static final int uum_view_group = 2131822186;
    public static final int uum_vpn = 2131822187;
    public static final int uum_wednesday = 2131822188;
    public static final int uum_wifi = 2131822189;
    /**
     * visitor_select_doors jumps 81, from uum_wifi's 2131822189 to 2131822270.
     */
    public static final int visitor_select_doors = 2131822270;
    public static final int year_picker_description = 2131822305;
    /**
     * 2131822306 is the largest value here, 15661341 below Integer.MAX_VALUE (2147483647). Adding
     * any two of these values overflows int; for example, 2131822306 + 2131822306 wraps to
     * -31322684.
     */
    public static final int yearly_plain = 2131822306;

    static {
        // Runs once, when the class is initialized, after the constant fields already hold their
        // values. It gives the eight blank finals their values in declaration order: 2131820752,
        // then 2131820755 to 2131820761, matching the ascending order of the fields declared
        // beside them.
        cd_app_name = 2131820752;
        cd_save_organizations = 2131820755;
        cd_save_organizations_empty = 2131820756;
        cd_select_department_title = 2131820757;
        cd_select_user_unassigned = 2131820758;
        cd_select_user_unassigned_move = 2131820759;
        cd_select_users_unassigned = 2131820760;
        // These assignments run at initialization, so a class that reads cd_unassigned_users gets
        // 2131820761 from this class at run time rather than from its own copy of the number. A
        // value changed here therefore takes effect without rebuilding that reader.
        cd_unassigned_users = 2131820761;
    }
}
