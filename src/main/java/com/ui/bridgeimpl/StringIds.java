/*
 * Holds a fixed table of named int constants and nothing else: a final class with no methods,
 * whose 427 public static final fields each bind one name to one hexadecimal value. Every value
 * has the same upper 16 bits, 0x7F11, and only the low 16 bits vary, from 0x0001 up to 0x06E2.
 * Names appear in ascending character order and the values rise strictly along with them, so no
 * two fields share a value. Because each initializer is a constant expression, the compiler copies
 * the number into every class that reads it, so a changed value reaches callers only once they are
 * recompiled.
 */
package com.ui.bridgeimpl;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, but an instance would carry nothing because every field is static. Fields are
 * read as StringIds.name, and each one can serve as a case label in a switch on an int because it
 * is a compile-time constant.
 */
public final class StringIds {
  /**
   * Lowest value in the table. 0x7F110001 is 2131820545 in decimal, which is 0x7F110000
   * (2131820544) plus one. So a value printed in decimal can be matched to a field by subtracting
   * 2131820544 and writing the remainder in hex: 2131820545 − 2131820544 = 1, which is this field.
   */
  public static final int __arcore_cancel = 0x7F110001;

  public static final int __arcore_continue = 0x7F110002;

  public static final int __arcore_install_app = 0x7F110003;

  public static final int __arcore_install_feature = 0x7F110004;

  /**
   * The five fields with the __arcore_ prefix take the consecutive values 0x0001 through 0x0005,
   * and the run carries on without a break into the next group.
   */
  public static final int __arcore_installing = 0x7F110005;

  /**
   * The abc_ fields form one unbroken run from 0x7F110006 through 0x7F110020: 27 fields, each
   * exactly one above the field before it. Counting either way gives the same result: 0x20 − 0x06
   * + 1 = 27.
   */
  public static final int abc_action_bar_home_description = 0x7F110006;

  public static final int abc_action_bar_up_description = 0x7F110007;

  public static final int abc_action_menu_overflow_description = 0x7F110008;

  public static final int abc_action_mode_done = 0x7F110009;

  public static final int abc_activity_chooser_view_see_all = 0x7F11000A;

  public static final int abc_activitychooserview_choose_application = 0x7F11000B;

  public static final int abc_capital_off = 0x7F11000C;

  public static final int abc_capital_on = 0x7F11000D;

  public static final int abc_menu_alt_shortcut_label = 0x7F11000E;

  public static final int abc_menu_ctrl_shortcut_label = 0x7F11000F;

  public static final int abc_menu_delete_shortcut_label = 0x7F110010;

  public static final int abc_menu_enter_shortcut_label = 0x7F110011;

  public static final int abc_menu_function_shortcut_label = 0x7F110012;

  public static final int abc_menu_meta_shortcut_label = 0x7F110013;

  public static final int abc_menu_shift_shortcut_label = 0x7F110014;

  public static final int abc_menu_space_shortcut_label = 0x7F110015;

  public static final int abc_menu_sym_shortcut_label = 0x7F110016;

  public static final int abc_prepend_shortcut_label = 0x7F110017;

  public static final int abc_search_hint = 0x7F110018;

  public static final int abc_searchview_description_clear = 0x7F110019;

  public static final int abc_searchview_description_query = 0x7F11001A;

  public static final int abc_searchview_description_search = 0x7F11001B;

  public static final int abc_searchview_description_submit = 0x7F11001C;

  public static final int abc_searchview_description_voice = 0x7F11001D;

  public static final int abc_shareactionprovider_share_with = 0x7F11001E;

  public static final int abc_shareactionprovider_share_with_application = 0x7F11001F;

  public static final int abc_toolbar_collapse_description = 0x7F110020;

  /**
   * The value jumps from 0x7F110020 on the previous field to 0x7F110036 here. That leaves 21 low
   * values, 0x21 through 0x35, that no field in this class holds, so a lookup by value for one of
   * those numbers finds no name here.
   */
  public static final int access_group = 0x7F110036;

  /**
   * Another break in the sequence: 0x37 through 0x3F, nine values, lie between access_group and
   * this field and belong to no field. From here through anno_learn_more the values are
   * consecutive again, 0x40 to 0x47.
   */
  public static final int acessibility_recurrence_choose_end_date_description = 0x7F110040;

  public static final int admin_controller_permission_management = 0x7F110041;

  public static final int admin_controller_permission_none = 0x7F110042;

  public static final int admin_controller_permission_view = 0x7F110043;

  public static final int ag_holiday_group_name_empty_tip = 0x7F110044;

  public static final int ag_holiday_name_empty_tip = 0x7F110045;

  public static final int android_animations_lib_name = 0x7F110046;

  public static final int anno_learn_more = 0x7F110047;

  /**
   * The four app_dashboard_ceo_ fields are consecutive, 0x4C to 0x4F, after a skip of four values
   * (0x48 to 0x4B) that follows anno_learn_more.
   */
  public static final int app_dashboard_ceo_total_apps = 0x7F11004C;

  public static final int app_dashboard_ceo_total_doors = 0x7F11004D;

  public static final int app_dashboard_ceo_total_users = 0x7F11004E;

  public static final int app_dashboard_ceo_total_wifis = 0x7F11004F;

  /**
   * After 0x4F the next value used is 0x65, so 21 values (0x50 to 0x64) are skipped. The five
   * app_main_ fields and app_name then run consecutively from 0x65 to 0x6A.
   */
  public static final int app_main_activities = 0x7F110065;

  public static final int app_main_dashboard = 0x7F110066;

  public static final int app_main_notifications = 0x7F110067;

  public static final int app_main_settings = 0x7F110068;

  public static final int app_main_users = 0x7F110069;

  public static final int app_name = 0x7F11006A;

  public static final int appbar_scrolling_view_behavior = 0x7F110070;

  /**
   * Between appbar_scrolling_view_behavior at 0x70 and this field at 0x8B, 26 values (0x71 to
   * 0x8A) are not held by any field.
   */
  public static final int ar_plane_not_detected = 0x7F11008B;

  /**
   * The armap_ fields are the longest gap-free run in the table. There are 47 of them, 0x8C
   * through 0xBA, and 0xBA − 0x8C + 1 = 47, so each value in that span belongs to exactly one
   * armap_ name.
   */
  public static final int armap_add = 0x7F11008C;

  public static final int armap_add_corner = 0x7F11008D;

  public static final int armap_add_door = 0x7F11008E;

  public static final int armap_add_element_tab_adopted = 0x7F11008F;

  public static final int armap_add_element_tab_virtual = 0x7F110090;

  public static final int armap_add_element_title = 0x7F110091;

  public static final int armap_add_floor_desc = 0x7F110092;

  public static final int armap_add_floor_title = 0x7F110093;

  public static final int armap_add_room_desc = 0x7F110094;

  public static final int armap_add_room_title = 0x7F110095;

  public static final int armap_cancel = 0x7F110096;

  public static final int armap_complete = 0x7F110097;

  public static final int armap_confirm_add_device = 0x7F110098;

  public static final int armap_confirm_add_door = 0x7F110099;

  public static final int armap_delete = 0x7F11009A;

  public static final int armap_detect_device = 0x7F11009B;

  public static final int armap_detect_device_tip = 0x7F11009C;

  public static final int armap_element_show_title = 0x7F11009D;

  public static final int armap_floor_list_delete = 0x7F11009E;

  public static final int armap_floor_list_delete_tip = 0x7F11009F;

  public static final int armap_floor_list_empty_text = 0x7F1100A0;

  public static final int armap_floor_list_rename = 0x7F1100A1;

  public static final int armap_floor_list_title = 0x7F1100A2;

  public static final int armap_map_bottom_sheet_bind_device_empty = 0x7F1100A3;

  public static final int armap_map_bottom_sheet_bind_door_empty = 0x7F1100A4;

  public static final int armap_map_empty_add_room = 0x7F1100A5;

  public static final int armap_map_empty_tip = 0x7F1100A6;

  public static final int armap_map_operation_3d_preview = 0x7F1100A7;

  public static final int armap_map_operation_add_corner = 0x7F1100A8;

  public static final int armap_map_operation_add_device = 0x7F1100A9;

  public static final int armap_map_operation_add_room = 0x7F1100AA;

  public static final int armap_map_operation_bind = 0x7F1100AB;

  public static final int armap_map_operation_change = 0x7F1100AC;

  public static final int armap_map_operation_delete = 0x7F1100AD;

  public static final int armap_map_operation_enter_room = 0x7F1100AE;

  public static final int armap_map_operation_rename_room = 0x7F1100AF;

  public static final int armap_next = 0x7F1100B0;

  public static final int armap_rename_room_title = 0x7F1100B1;

  public static final int armap_save = 0x7F1100B2;

  public static final int armap_scan_completed_detect_device = 0x7F1100B3;

  public static final int armap_scan_completed_done = 0x7F1100B4;

  public static final int armap_scan_completed_room = 0x7F1100B5;

  public static final int armap_scan_completed_size = 0x7F1100B6;

  public static final int armap_scan_completed_title = 0x7F1100B7;

  public static final int armap_show_element_show_all = 0x7F1100B8;

  public static final int armap_space_name_input_same_name_floor = 0x7F1100B9;

  public static final int armap_space_name_input_same_name_room = 0x7F1100BA;

  /**
   * Only 0xBB separates this field from armap_space_name_input_same_name_room at 0xBA. That single
   * unused value is the smallest gap in the table.
   */
  public static final int auto_generate = 0x7F1100BC;

  public static final int banner_adapter_null_error = 0x7F1100BD;

  /**
   * The nine basepopup_ fields are consecutive from 0xBE to 0xC6, continuing straight on from
   * banner_adapter_null_error at 0xBD.
   */
  public static final int basepopup_error_decorview = 0x7F1100BE;

  public static final int basepopup_error_destroyed = 0x7F1100BF;

  public static final int basepopup_error_non_act_context = 0x7F1100C0;

  public static final int basepopup_error_thread = 0x7F1100C1;

  public static final int basepopup_has_been_shown = 0x7F1100C2;

  public static final int basepopup_host = 0x7F1100C3;

  public static final int basepopup_shown_successful = 0x7F1100C4;

  public static final int basepopup_window_not_prepare = 0x7F1100C5;

  public static final int basepopup_window_prepared = 0x7F1100C6;

  public static final int bottom_sheet_behavior = 0x7F1100C8;

  /**
   * Names that share a word still carry different numbers, so swapping one for another changes the
   * value passed on. Six names end in cancel: __arcore_cancel is 0x7F110001, armap_cancel
   * 0x7F110096, this one 0x7F1100CD, mtrl_picker_cancel 0x7F11026C, rationale_dialog_cancel
   * 0x7F11039F and uum_cancel 0x7F11055A.
   */
  public static final int cancel = 0x7F1100CD;

  public static final int cd_negative_component = 0x7F1100D1;

  public static final int cd_positive_component = 0x7F1100D2;

  public static final int character_counter_content_description = 0x7F1100DA;

  public static final int character_counter_overflowed_content_description = 0x7F1100DB;

  public static final int character_counter_pattern = 0x7F1100DC;

  public static final int chip_text = 0x7F1100DD;

  public static final int clear_text_end_icon_content_description = 0x7F1100E1;

  /**
   * The 15 common_google_play_services_ fields run without a break from 0xE3 to 0xF1. Together
   * with the common_ fields after them they extend the run to 0xF4.
   */
  public static final int common_google_play_services_enable_button = 0x7F1100E3;

  public static final int common_google_play_services_enable_text = 0x7F1100E4;

  public static final int common_google_play_services_enable_title = 0x7F1100E5;

  public static final int common_google_play_services_install_button = 0x7F1100E6;

  public static final int common_google_play_services_install_text = 0x7F1100E7;

  public static final int common_google_play_services_install_title = 0x7F1100E8;

  public static final int common_google_play_services_notification_channel_name = 0x7F1100E9;

  public static final int common_google_play_services_notification_ticker = 0x7F1100EA;

  public static final int common_google_play_services_unknown_issue = 0x7F1100EB;

  public static final int common_google_play_services_unsupported_text = 0x7F1100EC;

  public static final int common_google_play_services_update_button = 0x7F1100ED;

  public static final int common_google_play_services_update_text = 0x7F1100EE;

  public static final int common_google_play_services_update_title = 0x7F1100EF;

  public static final int common_google_play_services_updating_text = 0x7F1100F0;

  public static final int common_google_play_services_wear_update_text = 0x7F1100F1;

  public static final int common_open_on_phone = 0x7F1100F2;

  public static final int common_signin_button_text = 0x7F1100F3;

  public static final int common_signin_button_text_long = 0x7F1100F4;

  public static final int copy_toast_msg = 0x7F1100F6;

  /**
   * This is the first value whose low 16 bits go past 0xFF. It jumps from 0xF6 to 0x110, skipping
   * 25 values (0xF7 to 0x10F). In decimal it is 2131820544 + 272 = 2131820816.
   */
  public static final int day_of_week_label_typeface = 0x7F110110;

  public static final int day_picker_description = 0x7F110111;

  public static final int deleted_key = 0x7F110115;

  public static final int dialog_deselect_all = 0x7F110126;

  public static final int dialog_select_all = 0x7F110127;

  public static final int dialog_select_user = 0x7F110128;

  public static final int empty_view_hint = 0x7F11012E;

  /**
   * The capital letters do not break the name order. The comparison with the previous name,
   * empty_view_hint, is settled at the second character, where n comes after m. The value also
   * follows on directly, 0x12E then 0x12F.
   */
  public static final int endByDate = 0x7F11012F;

  public static final int error_icon_content_description = 0x7F110130;

  public static final int error_view_hint = 0x7F110131;

  public static final int every_weekday = 0x7F110132;

  /**
   * The 14 expire_ fields are consecutive from 0x15B to 0x168, and
   * exposed_dropdown_menu_content_description continues the run at 0x169.
   */
  public static final int expire_content_alpha_op_not_toll = 0x7F11015B;

  public static final int expire_content_alpha_op_toll = 0x7F11015C;

  public static final int expire_content_base_op_not_toll = 0x7F11015D;

  public static final int expire_content_base_op_toll = 0x7F11015E;

  public static final int expire_content_pay_op_toll = 0x7F11015F;

  public static final int expire_prefix_cancelled = 0x7F110160;

  public static final int expire_prefix_renew = 0x7F110161;

  public static final int expire_suffix = 0x7F110162;

  public static final int expire_time_detail = 0x7F110163;

  public static final int expire_time_detail_canceled = 0x7F110164;

  public static final int expire_time_detail_payment = 0x7F110165;

  public static final int expire_title_expired = 0x7F110166;

  public static final int expire_title_payment = 0x7F110167;

  public static final int expire_title_will = 0x7F110168;

  public static final int exposed_dropdown_menu_content_description = 0x7F110169;

  public static final int fab_transformation_scrim_behavior = 0x7F11016A;

  public static final int fab_transformation_sheet_behavior = 0x7F11016B;

  public static final int fail_to_open = 0x7F11016D;

  public static final int fallback_menu_item_copy_link = 0x7F11016E;

  public static final int fallback_menu_item_open_in_browser = 0x7F11016F;

  public static final int fallback_menu_item_share_link = 0x7F110170;

  public static final int font_family_body_1 = 0x7F110179;

  public static final int font_family_button_material = 0x7F11017A;

  public static final int fragmentation_stack_help = 0x7F11017B;

  public static final int fragmentation_stack_view = 0x7F11017C;

  /**
   * The seven friendly_time_ fields take 0x17D through 0x183 with no gaps, right after the
   * fragmentation_ pair at 0x17B and 0x17C.
   */
  public static final int friendly_time_days_ago = 0x7F11017D;

  public static final int friendly_time_hours_ago = 0x7F11017E;

  public static final int friendly_time_just_now = 0x7F11017F;

  public static final int friendly_time_minutes_ago = 0x7F110180;

  public static final int friendly_time_one_minute_ago = 0x7F110181;

  public static final int friendly_time_today = 0x7F110182;

  public static final int friendly_time_zero_second_ago = 0x7F110183;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7F110189;

  public static final int icon_content_description = 0x7F110198;

  public static final int identification_door_live_inside = 0x7F1101A8;

  public static final int identification_door_live_outside = 0x7F1101A9;

  public static final int indicator_color_error = 0x7F1101E6;

  public static final int indicator_null_error = 0x7F1101E7;

  public static final int item_is_selected = 0x7F1101E8;

  public static final int item_view_role_description = 0x7F1101E9;

  public static final int lib_name = 0x7F1101EC;

  /**
   * A gap of 74 values (0x1ED to 0x236) comes before this field. The seven main_dialog_ fields
   * then fill 0x237 to 0x23D in order.
   */
  public static final int main_dialog_limit_content = 0x7F110237;

  public static final int main_dialog_limit_doors_tip = 0x7F110238;

  public static final int main_dialog_limit_sites_tip = 0x7F110239;

  public static final int main_dialog_limit_title = 0x7F11023A;

  public static final int main_dialog_limit_user_tip = 0x7F11023B;

  public static final int main_dialog_root_content = 0x7F11023C;

  public static final int main_dialog_root_title = 0x7F11023D;

  public static final int material_slider_range_end = 0x7F11025B;

  public static final int material_slider_range_start = 0x7F11025C;

  public static final int monthly = 0x7F110264;

  /**
   * The 35 mtrl_ fields form one gap-free run: 0x265 through 0x287, since 0x287 − 0x265 + 1 = 35.
   * The monthly field just before them, at 0x264, joins onto the run.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7F110265;

  public static final int mtrl_chip_close_icon_content_description = 0x7F110266;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7F110267;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7F110268;

  public static final int mtrl_picker_a11y_next_month = 0x7F110269;

  public static final int mtrl_picker_a11y_prev_month = 0x7F11026A;

  public static final int mtrl_picker_announce_current_selection = 0x7F11026B;

  public static final int mtrl_picker_cancel = 0x7F11026C;

  public static final int mtrl_picker_confirm = 0x7F11026D;

  public static final int mtrl_picker_date_header_selected = 0x7F11026E;

  public static final int mtrl_picker_date_header_title = 0x7F11026F;

  public static final int mtrl_picker_date_header_unselected = 0x7F110270;

  public static final int mtrl_picker_day_of_week_column_header = 0x7F110271;

  public static final int mtrl_picker_invalid_format = 0x7F110272;

  public static final int mtrl_picker_invalid_format_example = 0x7F110273;

  public static final int mtrl_picker_invalid_format_use = 0x7F110274;

  public static final int mtrl_picker_invalid_range = 0x7F110275;

  public static final int mtrl_picker_navigate_to_year_description = 0x7F110276;

  public static final int mtrl_picker_out_of_range = 0x7F110277;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7F110278;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7F110279;

  public static final int mtrl_picker_range_header_selected = 0x7F11027A;

  public static final int mtrl_picker_range_header_title = 0x7F11027B;

  public static final int mtrl_picker_range_header_unselected = 0x7F11027C;

  public static final int mtrl_picker_save = 0x7F11027D;

  public static final int mtrl_picker_text_input_date_hint = 0x7F11027E;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7F11027F;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7F110280;

  public static final int mtrl_picker_text_input_day_abbr = 0x7F110281;

  public static final int mtrl_picker_text_input_month_abbr = 0x7F110282;

  public static final int mtrl_picker_text_input_year_abbr = 0x7F110283;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7F110284;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7F110285;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7F110286;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7F110287;

  /**
   * Between mtrl_picker_toggle_to_year_selection at 0x287 and this field at 0x314, 140 values
   * (0x288 to 0x313) are not held by any field. Only one gap in the table is larger.
   */
  public static final int no_network_view_hint = 0x7F110314;

  public static final int no_permission = 0x7F110315;

  public static final int ok = 0x7F11033B;

  public static final int organization_name = 0x7F11033C;

  public static final int password_toggle_content_description = 0x7F11033E;

  public static final int path_password_eye = 0x7F11033F;

  public static final int path_password_eye_mask_strike_through = 0x7F110340;

  public static final int path_password_eye_mask_visible = 0x7F110341;

  public static final int path_password_strike_through = 0x7F110342;

  /**
   * The 16 fields from here through permissionx_write_settings run consecutively from 0x343 to
   * 0x352. The permissionx_ names sort after permission_required because an underscore comes
   * before the letter x in character order.
   */
  public static final int permission_content = 0x7F110343;

  public static final int permission_name_accounts = 0x7F110344;

  public static final int permission_name_calendar = 0x7F110345;

  public static final int permission_name_camera = 0x7F110346;

  public static final int permission_name_contacts = 0x7F110347;

  public static final int permission_name_location = 0x7F110348;

  public static final int permission_name_microphone = 0x7F110349;

  public static final int permission_name_phone = 0x7F11034A;

  public static final int permission_name_sensors = 0x7F11034B;

  public static final int permission_name_sms = 0x7F11034C;

  public static final int permission_name_storage = 0x7F11034D;

  public static final int permission_required = 0x7F11034E;

  public static final int permissionx_access_background_location = 0x7F11034F;

  public static final int permissionx_manage_external_storage = 0x7F110350;

  public static final int permissionx_system_alert_window = 0x7F110351;

  public static final int permissionx_write_settings = 0x7F110352;

  /**
   * A gap of 76 values (0x353 to 0x39E) comes before this field. From here the rationale_ and
   * recurrence_ fields together form one unbroken run of 19 values, 0x39F through 0x3B1.
   */
  public static final int rationale_dialog_cancel = 0x7F11039F;

  public static final int rationale_dialog_resume = 0x7F1103A0;

  public static final int rationale_dialog_title = 0x7F1103A1;

  public static final int rationale_message_permission = 0x7F1103A2;

  public static final int rationale_message_permission_always_failed = 0x7F1103A3;

  public static final int rationale_message_permission_always_failed_no_format = 0x7F1103A4;

  public static final int recurrence_custom = 0x7F1103A5;

  public static final int recurrence_daily = 0x7F1103A6;

  public static final int recurrence_does_not_repeat = 0x7F1103A7;

  public static final int recurrence_end_continously = 0x7F1103A8;

  public static final int recurrence_end_count_label = 0x7F1103A9;

  public static final int recurrence_end_date = 0x7F1103AA;

  public static final int recurrence_end_date_label = 0x7F1103AB;

  public static final int recurrence_end_date_picker_tag = 0x7F1103AC;

  public static final int recurrence_heading = 0x7F1103AD;

  public static final int recurrence_month_pattern_by_day = 0x7F1103AE;

  public static final int recurrence_monthly = 0x7F1103AF;

  public static final int recurrence_weekly = 0x7F1103B0;

  public static final int recurrence_yearly = 0x7F1103B1;

  /**
   * Between recurrence_yearly at 0x3B1 and this field at 0x3E6, 52 values (0x3B2 to 0x3E5) belong
   * to no field.
   */
  public static final int sans_serif = 0x7F1103E6;

  public static final int search_menu_title = 0x7F1103E8;

  public static final int select_day = 0x7F1103EA;

  public static final int select_hours = 0x7F1103EB;

  public static final int select_minutes = 0x7F1103EC;

  public static final int select_year = 0x7F1103ED;

  public static final int session_expired_content = 0x7F1103EE;

  public static final int session_expired_title = 0x7F1103EF;

  /**
   * From this field through sublime_date_picker_tag the values never skip. That is 24 fields from
   * 0x3FE to 0x415, and the 17 srl_ fields inside it take 0x403 to 0x413.
   */
  public static final int sp_date_picker_day_of_week_typeface = 0x7F1103FE;

  public static final int sp_date_picker_day_typeface = 0x7F1103FF;

  public static final int sp_date_picker_month_typeface = 0x7F110400;

  public static final int sp_date_picker_next_month_button = 0x7F110401;

  public static final int sp_date_picker_prev_month_button = 0x7F110402;

  public static final int srl_component_falsify = 0x7F110403;

  public static final int srl_content_empty = 0x7F110404;

  public static final int srl_footer_failed = 0x7F110405;

  public static final int srl_footer_finish = 0x7F110406;

  public static final int srl_footer_loading = 0x7F110407;

  public static final int srl_footer_nothing = 0x7F110408;

  public static final int srl_footer_pulling = 0x7F110409;

  public static final int srl_footer_refreshing = 0x7F11040A;

  public static final int srl_footer_release = 0x7F11040B;

  public static final int srl_header_failed = 0x7F11040C;

  public static final int srl_header_finish = 0x7F11040D;

  public static final int srl_header_loading = 0x7F11040E;

  public static final int srl_header_pulling = 0x7F11040F;

  public static final int srl_header_refreshing = 0x7F110410;

  public static final int srl_header_release = 0x7F110411;

  public static final int srl_header_secondary = 0x7F110412;

  public static final int srl_header_update = 0x7F110413;

  public static final int status_bar_notification_info_overflow = 0x7F110414;

  public static final int sublime_date_picker_tag = 0x7F110415;

  public static final int time_placeholder = 0x7F11042B;

  /**
   * The 11 timepicker_ fields take 0x42C to 0x436 in order. With time_placeholder at 0x42B, the
   * run holds 12 fields.
   */
  public static final int timepicker_circle_radius_multiplier = 0x7F11042C;

  public static final int timepicker_circle_radius_multiplier_24HourMode = 0x7F11042D;

  public static final int timepicker_numbers_radius_multiplier_inner = 0x7F11042E;

  public static final int timepicker_numbers_radius_multiplier_normal = 0x7F11042F;

  public static final int timepicker_numbers_radius_multiplier_outer = 0x7F110430;

  public static final int timepicker_selection_radius_multiplier = 0x7F110431;

  public static final int timepicker_text_size_multiplier_inner = 0x7F110432;

  public static final int timepicker_text_size_multiplier_normal = 0x7F110433;

  public static final int timepicker_text_size_multiplier_outer = 0x7F110434;

  public static final int timepicker_transition_end_radius_multiplier = 0x7F110435;

  public static final int timepicker_transition_mid_radius_multiplier = 0x7F110436;

  public static final int timezone_format_with_gmt = 0x7F11043A;

  public static final int title_activity_measure_room = 0x7F11043F;

  public static final int title_activity_plane = 0x7F110440;

  public static final int unsupported_url = 0x7F110455;

  /**
   * This is the largest gap in the table. After unsupported_url at 0x455, the next value used is
   * 0x547, so 241 values (0x456 to 0x546) lie between them. The uum_ fields that start here, 96 in
   * all, are spread over the 295 values from 0x547 to 0x66D and fill only some of them.
   */
  public static final int uum_access = 0x7F110547;

  public static final int uum_access_policy = 0x7F110548;

  public static final int uum_add = 0x7F11054B;

  public static final int uum_add_application = 0x7F11054C;

  public static final int uum_add_policy = 0x7F11054F;

  public static final int uum_add_role = 0x7F110550;

  public static final int uum_add_site_admin = 0x7F110551;

  public static final int uum_add_tag = 0x7F110552;

  public static final int uum_add_team = 0x7F110553;

  public static final int uum_add_user = 0x7F110554;

  public static final int uum_agent_error_tip = 0x7F110555;

  public static final int uum_applications = 0x7F110556;

  public static final int uum_apps_individual = 0x7F110557;

  public static final int uum_apps_organization = 0x7F110558;

  public static final int uum_cancel = 0x7F11055A;

  public static final int uum_choose_new_team_hint = 0x7F11055C;

  public static final int uum_choose_team_hint = 0x7F11055D;

  public static final int uum_clear_all = 0x7F11055E;

  public static final int uum_confirm = 0x7F11055F;

  /**
   * As with cancel, the two continue names are distinct numbers: __arcore_continue is 0x7F110002
   * and this one is 0x7F110560.
   */
  public static final int uum_continue = 0x7F110560;

  public static final int uum_create = 0x7F110561;

  public static final int uum_del_confirm = 0x7F110569;

  public static final int uum_delete = 0x7F11056A;

  public static final int uum_delete_success = 0x7F11056E;

  public static final int uum_devices = 0x7F110573;

  public static final int uum_done = 0x7F110578;

  /**
   * Inside the uum_ group the values are not consecutive. uum_done at 0x578 is followed by this
   * field at 0x5B8, a gap of 63 values (0x579 to 0x5B7).
   */
  public static final int uum_double_door = 0x7F1105B8;

  public static final int uum_edit = 0x7F1105B9;

  public static final int uum_edit_group = 0x7F1105BA;

  public static final int uum_employee_id = 0x7F1105BB;

  public static final int uum_error_auth = 0x7F1105BC;

  public static final int uum_error_unknown = 0x7F1105BD;

  public static final int uum_face = 0x7F1105BE;

  public static final int uum_feedback_issue = 0x7F1105CF;

  public static final int uum_fire_door = 0x7F1105D2;

  public static final int uum_forget_device = 0x7F1105D3;

  public static final int uum_friday = 0x7F1105D4;

  public static final int uum_group_name_empty_hint = 0x7F1105D5;

  public static final int uum_group_name_no_change = 0x7F1105D6;

  public static final int uum_group_name_too_long = 0x7F1105D7;

  public static final int uum_group_no_members = 0x7F1105D8;

  public static final int uum_id = 0x7F1105DE;

  public static final int uum_identification = 0x7F1105DF;

  public static final int uum_invalid_email = 0x7F1105E0;

  public static final int uum_invite_user = 0x7F1105E1;

  public static final int uum_loading_error = 0x7F1105E2;

  public static final int uum_max_characters = 0x7F1105E9;

  public static final int uum_min_characters = 0x7F1105EA;

  public static final int uum_monday = 0x7F1105EB;

  public static final int uum_network_not_connect = 0x7F1105EC;

  public static final int uum_network_timeout = 0x7F1105ED;

  public static final int uum_networks = 0x7F1105EE;

  public static final int uum_next = 0x7F1105EF;

  public static final int uum_nfc_card_note = 0x7F1105F8;

  public static final int uum_nfc_digits = 0x7F1105FB;

  /**
   * The uum_ sequence skips 39 values here, 0x5FC to 0x622, after uum_nfc_digits at 0x5FB.
   */
  public static final int uum_no_network = 0x7F110623;

  public static final int uum_offline = 0x7F110625;

  /**
   * This value differs from that of the field ok declared earlier: 0x7F110626 here against
   * 0x7F11033B there, 747 apart.
   */
  public static final int uum_ok = 0x7F110626;

  public static final int uum_online = 0x7F110627;

  public static final int uum_password_empty = 0x7F110628;

  public static final int uum_permission_deny = 0x7F110629;

  public static final int uum_pin = 0x7F11062A;

  public static final int uum_registered = 0x7F11062F;

  public static final int uum_resource_by_group = 0x7F11063C;

  public static final int uum_resource_by_person = 0x7F11063D;

  public static final int uum_retry = 0x7F11063E;

  public static final int uum_role_title = 0x7F11063F;

  public static final int uum_saturday = 0x7F110640;

  /**
   * The three save names hold separate values: armap_save is 0x7F1100B2, mtrl_picker_save
   * 0x7F11027D and this one 0x7F110641.
   */
  public static final int uum_save = 0x7F110641;

  public static final int uum_search = 0x7F110642;

  public static final int uum_search_not_match = 0x7F110643;

  public static final int uum_settings = 0x7F110646;

  public static final int uum_single_door = 0x7F110647;

  public static final int uum_site_admin = 0x7F110648;

  public static final int uum_sliding_door = 0x7F110649;

  public static final int uum_status_empty_hint = 0x7F11064A;

  public static final int uum_status_error_hint = 0x7F11064B;

  public static final int uum_status_no_network_hint = 0x7F11064C;

  public static final int uum_status_no_network_summary_hint = 0x7F11064D;

  public static final int uum_success = 0x7F11064E;

  public static final int uum_sunday = 0x7F11064F;

  public static final int uum_tags_title = 0x7F110651;

  public static final int uum_tap_add = 0x7F110652;

  public static final int uum_tap_input = 0x7F110653;

  public static final int uum_team_lead = 0x7F110654;

  public static final int uum_thursday = 0x7F110655;

  public static final int uum_token_expired = 0x7F11065B;

  public static final int uum_tuesday = 0x7F11065D;

  public static final int uum_unknown = 0x7F110665;

  public static final int uum_update_fail = 0x7F110667;

  public static final int uum_update_success = 0x7F110668;

  public static final int uum_updated = 0x7F110669;

  public static final int uum_view_group = 0x7F11066A;

  public static final int uum_vpn = 0x7F11066B;

  public static final int uum_wednesday = 0x7F11066C;

  public static final int uum_wifi = 0x7F11066D;

  /**
   * After uum_wifi at 0x66D, 80 values (0x66E to 0x6BD) are skipped before this field. A further
   * 34 values (0x6BF to 0x6E0) lie between it and year_picker_description.
   */
  public static final int visitor_select_doors = 0x7F1106BE;

  public static final int year_picker_description = 0x7F1106E1;

  /**
   * Highest value in the table: 0x7F1106E2, or 2131820544 + 1762 = 2131822306 in decimal. A new
   * field keeps both the name order and the value order only if its value falls strictly between
   * the values of the names on either side of it.
   */
  public static final int yearly_plain = 0x7F1106E2;
}
