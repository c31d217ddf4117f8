/*
 * Declares one public int constant per named app string, listed alphabetically by name with values
 * that rise in the same order. The class holds no logic, only fixed numbers. All of them are
 * compile-time constants except friendly_time_today, a blank final filled in by the static
 * initializer at the end.
 */
package app.resources;

/**
 * 整个 app 全部字符串
 */
public final class StringResources {
  /**
   * The run from here through abc_toolbar_collapse_description is consecutive: 2131820550 up to
   * 2131820576 gives 27 values for 27 names, with no gaps or repeats.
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
   * The values skip ahead here: abc_toolbar_collapse_description ends at 2131820576 and app_name
   * starts at 2131820650. That leaves 73 numbers no constant in this class uses, so equal spacing
   * between neighbours must not be assumed.
   */
  public static final int app_name = 2131820650;
  public static final int appbar_scrolling_view_behavior = 2131820656;
  public static final int bottom_sheet_behavior = 2131820744;
  /**
   * The three character_counter entries and chip_text form one consecutive run, 2131820762 to
   * 2131820765.
   */
  public static final int character_counter_content_description = 2131820762;
  public static final int character_counter_overflowed_content_description = 2131820763;
  public static final int character_counter_pattern = 2131820764;
  public static final int chip_text = 2131820765;
  public static final int clear_text_end_icon_content_description = 2131820769;
  public static final int empty_view_hint = 2131820846;
  public static final int error_icon_content_description = 2131820848;
  public static final int error_view_hint = 2131820849;
  public static final int exposed_dropdown_menu_content_description = 2131820905;
  public static final int fab_transformation_scrim_behavior = 2131820906;
  public static final int fab_transformation_sheet_behavior = 2131820907;
  public static final int fragmentation_stack_help = 2131820923;
  public static final int fragmentation_stack_view = 2131820924;
  /**
   * The friendly_time group spans 2131820925 to 2131820931 with every number used once. Its sixth
   * member takes 2131820930 from the static block, which fills the only gap that reading the
   * literals alone would show, between 2131820929 and 2131820931.
   */
  public static final int friendly_time_days_ago = 2131820925;
  public static final int friendly_time_hours_ago = 2131820926;
  public static final int friendly_time_just_now = 2131820927;
  public static final int friendly_time_minutes_ago = 2131820928;
  public static final int friendly_time_one_minute_ago = 2131820929;
  /**
   * Declared without an initializer, so it is not a compile-time constant. Java requires exactly
   * one assignment in a static initializer, and the field cannot serve as a switch case label.
   * Each read goes through this class and triggers its initialization, instead of being copied
   * into the reading class as the literal-valued fields are.
   */
  public static final int friendly_time_today;
  public static final int friendly_time_zero_second_ago = 2131820931;
  public static final int hide_bottom_view_on_scroll_behavior = 2131820937;
  public static final int icon_content_description = 2131820952;
  /**
   * At 2131821033, item_view_role_description sits alone between icon_content_description and the
   * material_slider pair, with wide gaps on both sides.
   */
  public static final int item_view_role_description = 2131821033;
  public static final int material_slider_range_end = 2131821147;
  public static final int material_slider_range_start = 2131821148;
  /**
   * The mtrl group is the longest run: 2131821157 through 2131821191 gives 35 consecutive values
   * for 35 names.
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
  public static final int no_network_view_hint = 2131821332;
  /**
   * password_toggle_content_description and the four path_password entries are consecutive,
   * 2131821374 to 2131821378.
   */
  public static final int password_toggle_content_description = 2131821374;
  public static final int path_password_eye = 2131821375;
  public static final int path_password_eye_mask_strike_through = 2131821376;
  public static final int path_password_eye_mask_visible = 2131821377;
  public static final int path_password_strike_through = 2131821378;
  public static final int search_menu_title = 2131821544;
  /**
   * The srl entries run from 2131821571 to 2131821587, 17 names with no gap, and
   * status_bar_notification_info_overflow continues the run at 2131821588.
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
  /**
   * The uum values start sparse, at 2131822013 and 2131822061, then the four uum_status entries
   * run consecutively from 2131822154 to 2131822157. As the largest values, they also end the
   * ascending order.
   */
  public static final int uum_error_unknown = 2131822013;
  public static final int uum_network_timeout = 2131822061;
  public static final int uum_status_empty_hint = 2131822154;
  public static final int uum_status_error_hint = 2131822155;
  public static final int uum_status_no_network_hint = 2131822156;
  public static final int uum_status_no_network_summary_hint = 2131822157;

  static {
    // Runs once, when the class is first initialized, and is the only assignment
    // friendly_time_today receives. Removing it, or assigning again, is a compile error for a
    // blank static final.
    friendly_time_today = 2131820930;
  }
}
