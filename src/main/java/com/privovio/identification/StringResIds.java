/*
 * Maps names to fixed integer handles of Android string resources, so code can fetch display text
 * through Context.getString or Resources.getString without a generated resource class. Each entry
 * is a public static final int set to a literal, so the compiler copies the value into every
 * caller at build time. Editing a number here reaches a caller only after that caller is
 * recompiled as well. A lookup returns the intended text only while each number equals the ID that
 * the packaged resource table gives the matching string, so this class and that table must change
 * together.
 */
package com.privovio.identification;

/**
 * Holds no instance state and no methods, and being final it cannot be extended; every member is
 * reached statically, as StringResIds.uum_ok. Because each field is a constant expression, any of
 * them can serve as a case label in a switch over an int ID, which a non-final field could not.
 */
public final class StringResIds {

    /**
     * Every value in this class begins with the bytes 0x7f and 0x11. In the Android resource ID
     * layout the top byte selects the package and the next byte the resource type, so all entries
     * share one package and one type and differ only in the low 16 bits. In 0x7f11006a that part
     * is 0x006a, which is 106.
     */
    public static final int app_name = 0x7f11006a;
    /**
     * With 0x7f as the top byte, each value is a positive Java int: 0x7f110036 is below
     * Integer.MAX_VALUE, 0x7fffffff. Comparing, storing or sorting these IDs therefore needs no
     * sign handling.
     */
    public static final int access_group = 0x7f110036;

    /**
     * The field name is the only link between a caller and a number. Renaming a field breaks every
     * reference at compile time, but changing its number still compiles and shows up only at
     * runtime, as a different text or a failed lookup.
     */
    public static final int uum_forget_device = 0x7f1105d3;

    /**
     * Entries are grouped by purpose, not sorted by value: 0x7f11054b here is higher than the
     * 0x7f11006a and 0x7f110036 above it. Position in the file says nothing about numeric order.
     */
    public static final int uum_add = 0x7f11054b;
    /**
     * Neighbouring IDs often differ by one, as 0x7f11054b and 0x7f11054c do. Gaps are normal:
     * uum_applications at 0x7f110556 is 10 above this one, since 0x56 minus 0x4c is 0x0a.
     */
    public static final int uum_add_application = 0x7f11054c;
    public static final int uum_applications = 0x7f110556;
    public static final int uum_done = 0x7f110578;
    public static final int uum_cancel = 0x7f11055a;
    /**
     * getString throws Resources.NotFoundException for an ID that has no string in the packaged
     * table. A number that happens to match another string returns that string with no error, so a
     * wrong value appears only as wrong text on screen.
     */
    public static final int uum_save = 0x7f110641;
    public static final int uum_ok = 0x7f110626;
    /**
     * Java accepts two fields holding the same number. A switch that used both as case labels
     * would then fail to compile with a duplicate label, and code mapping an ID back to a field
     * could not tell the two apart.
     */
    public static final int uum_delete = 0x7f11056a;
    public static final int uum_register = 0x7f11062e;

    /**
     * From here on some literals use an upper-case 0X prefix and mixed-case digits. Java ignores
     * case in hex literals, so 0X7F1101A1 and 0x7f1101a1 are the same int, and comparisons across
     * both spellings behave alike.
     */
    public static final int identification_card_type_ua = 0X7F1101A1;
    /**
     * identification_card_type_rd at 0X7F1101A0 is one below identification_card_type_ua, which is
     * listed before it. Only the values matter for lookup, not the order of declaration.
     */
    public static final int identification_card_type_rd = 0X7F1101A0;
    public static final int identification_transfer_hint = 0X7f1101df;
    public static final int identification_transfer_detail_hint = 0X7f1101de;
    /**
     * The int stays the same whatever the device language is. The text it resolves to is picked at
     * lookup time from the string variants packaged for the current locale and configuration, so
     * one value here covers every translation.
     */
    public static final int identification_current_user = 0X7F1101A6;
    public static final int identification_current_visitor = 0X7F1101A7;
    public static final int uum_status_no_network_hint = 0X7f11064c;
    public static final int uum_status_empty_hint = 0X7f11064a;
    /**
     * The three entries from here run 0X7F1101A2, 0X7F1101A3 and 0X7F1101A4, in step with their
     * order in the file. A run like this gives a quick cross-check, since a value that breaks it
     * is worth comparing with the table.
     */
    public static final int identification_cards_all_empty = 0X7F1101A2;
    public static final int identification_cards_loss_empty = 0X7F1101A3;
    public static final int identification_cards_unbound_empty = 0X7F1101A4;
    public static final int identification_worker_registered = 0X7F1101E3;
    public static final int identification_worker_unregistered = 0X7F1101E4;
    /**
     * Resources.getResourceEntryName(int) returns the table's name for an ID at runtime. Comparing
     * that name with the field name here shows directly which string a number points at.
     */
    public static final int uum_nfc_register_tip = 0X7f110610;
    public static final int uum_nfc_adapter_null = 0x7f1105f3;
    public static final int uum_nfc_adapter_not_enable = 0x7f1105f2;
    public static final int uum_nfc = 0x7f1105f0;
    /**
     * If the string behind an ID contains format specifiers, callers must pass matching arguments
     * through getString(int, Object...). getString(int) alone returns the raw pattern with the
     * specifiers still in it.
     */
    public static final int uum_nfc_about_format = 0x7f1105f1;

    /**
     * To Java these are plain ints, so the compiler cannot tell a string ID from any other number.
     * Passing one where another kind of resource is expected compiles and fails only when the
     * lookup runs.
     */
    public static final int uum_nfc_registered_card = 0x7f110611;
    public static final int uum_nfc_add = 0x7f1105f4;
    public static final int uum_nfc_add_log = 0x7f1105f5;

    public static final int identification_add_nfc_successful_tip = 0x7f11019b;
    /**
     * With getString(int, Object...), the arguments must match the specifiers in count and type. A
     * missing argument raises java.util.MissingFormatArgumentException at runtime rather than a
     * compile error.
     */
    public static final int identification_add_nfc_successful_format = 0x7f11019a;
    public static final int identification_read_nfc_card_tip = 0x7f1101d4;
    public static final int identification_read_nfc_card_title = 0x7f1101d5;
    public static final int identification_read_nfc_card_continue = 0x7f1101ce;
    public static final int identification_read_nfc_card_desc_time = 0x7f1101cf;
    /**
     * 0x7f110574 here and 0x7f110575 for uum_dialog_btn_nfc_recover, declared further down, are
     * neighbours in value although they sit in separate groups. uum_dialog_btn_unbind at
     * 0x7f110577 is two steps further on.
     */
    public static final int uum_dialog_btn_nfc_disable = 0x7f110574;
    //添加成功
    public static final int identification_title_add_nfc_success = 0x7f1101db;

    /**
     * These three entries are listed together but lie far apart in value. 0x7f110612 minus
     * 0x7f1105f7, the value of uum_nfc_cancel, is 0x1b, which is 27 steps.
     */
    public static final int uum_nfc_replace = 0x7f110612;
    public static final int uum_nfc_cancel = 0x7f1105f7;
    public static final int uum_nfc_tap_again = 0x7f11061b;

    public static final int uum_nfc_token_cannot_null = 0x7f11061c;

    /**
     * An ID has meaning only within the build whose resource table produced it. Generated IDs can
     * move when strings are added or removed, so a value saved outside the process, for example in
     * preferences, may point at other text after an update, while the field name stays the same.
     */
    public static final int uum_nfc_report_loss = 0x7f110614;
    public static final int uum_nfc_report_loss_cancel = 0x7f110615;
    public static final int uum_nfc_unbind = 0x7f11061e;
    public static final int uum_nfc_unbind_content = 0x7f11061f;
    public static final int uum_dialog_btn_unbind = 0x7f110577;
    //转让卡片
    public static final int uum_nfc_transfer = 0x7f11061d;
    /**
     * 0x7f110601 here and 0x7f110602 for uum_nfc_error_unsupport just below are consecutive,
     * matching their order in the file.
     */
    public static final int uum_nfc_error_auth_failed = 0x7f110601;
    //不支持nfc
    public static final int uum_nfc_error_unsupport = 0x7f110602;

    public static final int uum_nfc_unbind_success = 0x7f110620;
    public static final int uum_nfc_loss = 0x7f110604;
    public static final int uum_nfc_loss_content = 0x7f110605;
    public static final int uum_nfc_recover_success = 0x7f11060c;
    public static final int uum_nfc_recover = 0x7f110609;
    public static final int uum_nfc_status_tab_format = 0x7f110619;
    //未注册card
    public static final int uum_nfc_status_tab_unregistered = 0x7f11061a;

    public static final int uum_nfc_unbind_with_name_content = 0x7f110621;

    public static final int uum_nfc_unbound_log = 0x7f110622;
    public static final int uum_nfc_recover_content = 0x7f11060a;
    public static final int uum_nfc_recovery_log = 0x7f11060e;

    public static final int uum_dialog_btn_nfc_recover = 0x7f110575;

    /**
     * 0x7f11060b lies between uum_nfc_recover_content at 0x7f11060a and uum_nfc_recover_success at
     * 0x7f11060c, both listed above. uum_nfc_recover at 0x7f110609 comes one step before that run.
     */
    public static final int uum_nfc_recover_content_one = 0x7f11060b;
    public static final int uum_nfc_recover_with_name_content = 0x7f11060d;

    public static final int identification_no_face_recognition= 0x7f1101c3;

    /**
     * 0x7f1105c5 is one above uum_face_id_management at 0x7f1105c4, which is declared much further
     * down among the uum_ face entries.
     */
    public static final int uum_face_unbind_content= 0x7f1105c5;


    /**
     * The upper-case identification_ entries from here to identification_nfc_no_support_hint fall
     * between 0x7F1101B3 and 0x7F1101D8. That same span also holds entries declared elsewhere,
     * such as identification_read_nfc_card_tip at 0x7f1101d4 above.
     */
    public static final int identification_nfc_card_delete = 0x7F1101B9;
    public static final int identification_nfc_card_transfer = 0x7F1101BA;
    public static final int identification_nfc_card_transfer_sure = 0x7F1101BB;
    public static final int identification_ncf_card_choose_title = 0x7F1101B3;
    public static final int identification_read_nfc_card_assigning_title = 0x7F1101CD;
    public static final int identification_read_nfc_card_assigning = 0x7F1101C9;
    public static final int identification_read_nfc_card_assigning_success = 0x7F1101CA;
    public static final int identification_read_nfc_card_assigned = 0x7F1101C8;
    public static final int identification_read_nfc_card_assigning_success_title = 0x7F1101CC;
    /**
     * The assign and assigning entries are scattered across this group, yet together they fill
     * 0x7F1101C4 to 0x7F1101CD with no gap. This one is C4, assign_completed C5, assign_title C6,
     * assign_to C7, assigned C8, assigning C9, and the assigning_success entries and
     * assigning_title run from CA to CD.
     */
    public static final int identification_read_nfc_card_assign = 0x7F1101C4;
    public static final int identification_read_nfc_card_ua_found = 0x7F1101D8;
    public static final int identification_read_nfc_card_ua_assigned = 0x7F1101D7;
    public static final int identification_read_nfc_card_assigning_success_desc = 0x7F1101CB;
    public static final int identification_read_nfc_card_found = 0x7F1101D1;
    public static final int identification_read_nfc_card_assign_to = 0x7F1101C7;
    public static final int identification_read_nfc_card_assign_title = 0x7F1101C6;
    public static final int identification_read_nfc_card_success = 0x7F1101D3;
    public static final int identification_read_nfc_card_one_success = 0x7F1101D2;
    public static final int identification_read_nfc_card_assign_completed = 0x7F1101C5;
    public static final int identification_read_nfc_card_exist = 0x7F1101D0;
    public static final int identification_read_nfc_card_transfer_to = 0x7F1101D6;
    public static final int identification_nfc_log_loss = 0x7F1101BC;
    public static final int identification_nfc_no_support_hint = 0x7F1101BE;
    /**
     * The four reset entries from here are consecutive, 0x7F11019C through 0x7F11019F. The next
     * value, 0X7F1101A0, belongs to identification_card_type_rd near the top of the file.
     */
    public static final int identification_card_reset_ua_card_content = 0x7F11019C;
    public static final int identification_card_reset_ua_card_no_support = 0x7F11019D;
    public static final int identification_card_reset_ua_card_sure = 0x7F11019E;
    public static final int identification_card_reset_ua_card_title = 0x7F11019F;

    /**
     * 0x7f1105fa lies between uum_nfc_cards at 0x7f1105f9 and uum_nfc_digits at 0x7f1105fb, both
     * declared later among the uum_ entries.
     */
    public static final int uum_nfc_delete = 0x7f1105fa;

    public static final int identification_face_has_regitsted = 0x7f1101ab;
    public static final int identification_nfc_add_card_tip = 0x7f1101b5;

    /**
     * 0x7f11056b and 0x7f11056c are adjacent, and uum_delete at 0x7f11056a near the top comes one
     * step before them.
     */
    public static final int uum_delete_faceId_fail = 0x7f11056b;
    public static final int uum_delete_faceId_success = 0x7f11056c;

    /**
     * From here through unsupported_url the values rise with every line, from 0x7f110006 to
     * 0x7f110455. Inserting a new entry at its numeric position keeps that run easy to check by
     * eye.
     */
    public static final int abc_action_bar_home_description = 0x7f110006;
    public static final int abc_action_bar_up_description = 0x7f110007;
    public static final int abc_action_menu_overflow_description = 0x7f110008;
    public static final int abc_action_mode_done = 0x7f110009;
    public static final int abc_activity_chooser_view_see_all = 0x7f11000a;
    public static final int abc_activitychooserview_choose_application = 0x7f11000b;
    public static final int abc_capital_off = 0x7f11000c;
    public static final int abc_capital_on = 0x7f11000d;
    public static final int abc_menu_alt_shortcut_label = 0x7f11000e;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f11000f;
    public static final int abc_menu_delete_shortcut_label = 0x7f110010;
    public static final int abc_menu_enter_shortcut_label = 0x7f110011;
    public static final int abc_menu_function_shortcut_label = 0x7f110012;
    public static final int abc_menu_meta_shortcut_label = 0x7f110013;
    public static final int abc_menu_shift_shortcut_label = 0x7f110014;
    public static final int abc_menu_space_shortcut_label = 0x7f110015;
    public static final int abc_menu_sym_shortcut_label = 0x7f110016;
    public static final int abc_prepend_shortcut_label = 0x7f110017;
    public static final int abc_search_hint = 0x7f110018;
    public static final int abc_searchview_description_clear = 0x7f110019;
    public static final int abc_searchview_description_query = 0x7f11001a;
    public static final int abc_searchview_description_search = 0x7f11001b;
    public static final int abc_searchview_description_submit = 0x7f11001c;
    public static final int abc_searchview_description_voice = 0x7f11001d;
    public static final int abc_shareactionprovider_share_with = 0x7f11001e;
    public static final int abc_shareactionprovider_share_with_application = 0x7f11001f;
    public static final int abc_toolbar_collapse_description = 0x7f110020;
    public static final int acessibility_recurrence_choose_end_date_description = 0x7f110040;
    public static final int admin_controller_permission_management = 0x7f110041;
    public static final int admin_controller_permission_none = 0x7f110042;
    public static final int admin_controller_permission_view = 0x7f110043;
    public static final int ag_holiday_group_name_empty_tip = 0x7f110044;
    public static final int ag_holiday_name_empty_tip = 0x7f110045;
    public static final int android_animations_lib_name = 0x7f110046;
    public static final int anno_learn_more = 0x7f110047;
    public static final int app_dashboard_ceo_total_apps = 0x7f11004c;
    public static final int app_dashboard_ceo_total_doors = 0x7f11004d;
    public static final int app_dashboard_ceo_total_users = 0x7f11004e;
    public static final int app_dashboard_ceo_total_wifis = 0x7f11004f;
    public static final int app_main_activities = 0x7f110065;
    public static final int app_main_dashboard = 0x7f110066;
    public static final int app_main_notifications = 0x7f110067;
    public static final int app_main_settings = 0x7f110068;
    public static final int app_main_users = 0x7f110069;
    public static final int appbar_scrolling_view_behavior = 0x7f110070;
    public static final int auto_generate = 0x7f1100bc;
    public static final int banner_adapter_null_error = 0x7f1100bd;
    public static final int basepopup_error_decorview = 0x7f1100be;
    public static final int basepopup_error_destroyed = 0x7f1100bf;
    public static final int basepopup_error_non_act_context = 0x7f1100c0;
    public static final int basepopup_error_thread = 0x7f1100c1;
    public static final int basepopup_has_been_shown = 0x7f1100c2;
    public static final int basepopup_host = 0x7f1100c3;
    public static final int basepopup_shown_successful = 0x7f1100c4;
    public static final int basepopup_window_not_prepare = 0x7f1100c5;
    public static final int basepopup_window_prepared = 0x7f1100c6;
    public static final int bottom_sheet_behavior = 0x7f1100c8;
    public static final int cancel = 0x7f1100cd;
    public static final int cd_negative_component = 0x7f1100d1;
    public static final int cd_positive_component = 0x7f1100d2;
    public static final int character_counter_content_description = 0x7f1100da;
    public static final int character_counter_overflowed_content_description = 0x7f1100db;
    public static final int character_counter_pattern = 0x7f1100dc;
    public static final int chip_text = 0x7f1100dd;
    public static final int clear_text_end_icon_content_description = 0x7f1100e1;
    public static final int common_google_play_services_unknown_issue = 0x7f1100eb;
    public static final int copy_toast_msg = 0x7f1100f6;
    public static final int day_of_week_label_typeface = 0x7f110110;
    public static final int day_picker_description = 0x7f110111;
    public static final int deleted_key = 0x7f110115;
    public static final int dialog_deselect_all = 0x7f110126;
    public static final int dialog_select_all = 0x7f110127;
    public static final int dialog_select_user = 0x7f110128;
    public static final int empty_view_hint = 0x7f11012e;
    public static final int endByDate = 0x7f11012f;
    public static final int error_icon_content_description = 0x7f110130;
    public static final int error_view_hint = 0x7f110131;
    public static final int every_weekday = 0x7f110132;
    public static final int expire_content_alpha_op_not_toll = 0x7f11015b;
    public static final int expire_content_alpha_op_toll = 0x7f11015c;
    public static final int expire_content_base_op_not_toll = 0x7f11015d;
    public static final int expire_content_base_op_toll = 0x7f11015e;
    public static final int expire_content_pay_op_toll = 0x7f11015f;
    public static final int expire_prefix_cancelled = 0x7f110160;
    public static final int expire_prefix_renew = 0x7f110161;
    public static final int expire_suffix = 0x7f110162;
    public static final int expire_time_detail = 0x7f110163;
    public static final int expire_time_detail_canceled = 0x7f110164;
    public static final int expire_time_detail_payment = 0x7f110165;
    public static final int expire_title_expired = 0x7f110166;
    public static final int expire_title_payment = 0x7f110167;
    public static final int expire_title_will = 0x7f110168;
    public static final int exposed_dropdown_menu_content_description = 0x7f110169;
    public static final int fab_transformation_scrim_behavior = 0x7f11016a;
    public static final int fab_transformation_sheet_behavior = 0x7f11016b;
    public static final int faceId_register_format = 0x7f11016c;
    public static final int fail_to_open = 0x7f11016d;
    public static final int fallback_menu_item_copy_link = 0x7f11016e;
    public static final int fallback_menu_item_open_in_browser = 0x7f11016f;
    public static final int fallback_menu_item_share_link = 0x7f110170;
    public static final int font_family_body_1 = 0x7f110179;
    public static final int font_family_button_material = 0x7f11017a;
    public static final int fragmentation_stack_help = 0x7f11017b;
    public static final int fragmentation_stack_view = 0x7f11017c;
    /**
     * The friendly_time entries run without a gap from 0x7f11017d to 0x7f110183. 0x183 minus 0x17d
     * is 6, which gives seven IDs, one for each declaration from friendly_time_days_ago to
     * friendly_time_zero_second_ago.
     */
    public static final int friendly_time_days_ago = 0x7f11017d;
    public static final int friendly_time_hours_ago = 0x7f11017e;
    public static final int friendly_time_just_now = 0x7f11017f;
    public static final int friendly_time_minutes_ago = 0x7f110180;
    public static final int friendly_time_one_minute_ago = 0x7f110181;
    public static final int friendly_time_today = 0x7f110182;
    public static final int friendly_time_zero_second_ago = 0x7f110183;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f110189;
    public static final int icon_content_description = 0x7f110198;
    /**
     * This block interleaves with the identification_ entries near the top instead of following
     * them. 0x7f1101a8 on the next line lies between identification_current_visitor at 0X7F1101A7
     * and identification_face_delete at 0x7f1101aa.
     */
    public static final int identification_add_another_user = 0x7f110199;
    public static final int identification_credentials_title = 0x7f1101a5;
    public static final int identification_door_live_inside = 0x7f1101a8;
    public static final int identification_door_live_outside = 0x7f1101a9;
    public static final int identification_face_delete = 0x7f1101aa;
    public static final int identification_face_id = 0x7f1101ac;
    public static final int identification_face_img_url = 0x7f1101ad;
    public static final int identification_face_notify_failed = 0x7f1101ae;
    public static final int identification_face_notify_success = 0x7f1101af;
    public static final int identification_face_register_time = 0x7f1101b0;
    public static final int identification_manual_input = 0x7f1101b1;
    public static final int identification_manually_input = 0x7f1101b2;
    public static final int identification_nfc_activities = 0x7f1101b4;
    public static final int identification_nfc_add_success = 0x7f1101b6;
    public static final int identification_nfc_assign_card_desc = 0x7f1101b7;
    public static final int identification_nfc_card = 0x7f1101b8;
    public static final int identification_nfc_loss_card_desc = 0x7f1101bd;
    public static final int identification_nfc_register_by_phone = 0x7f1101bf;
    public static final int identification_nfc_type_in_hint = 0x7f1101c0;
    public static final int identification_nfc_unassign_card = 0x7f1101c1;
    public static final int identification_nfc_unassign_card_desc = 0x7f1101c2;
    public static final int identification_register_nfc_hint = 0x7f1101d9;
    public static final int identification_select_device_title = 0x7f1101da;
    public static final int identification_title_select_device = 0x7f1101dc;
    public static final int identification_transfer = 0x7f1101dd;
    public static final int identification_transfer_nfc_card = 0x7f1101e0;
    public static final int identification_transfer_tip = 0x7f1101e1;
    public static final int identification_user_id = 0x7f1101e2;
    public static final int indicator_color_error = 0x7f1101e6;
    public static final int indicator_null_error = 0x7f1101e7;
    public static final int item_is_selected = 0x7f1101e8;
    public static final int item_view_role_description = 0x7f1101e9;
    public static final int main_dialog_limit_content = 0x7f110237;
    public static final int main_dialog_limit_doors_tip = 0x7f110238;
    public static final int main_dialog_limit_sites_tip = 0x7f110239;
    public static final int main_dialog_limit_title = 0x7f11023a;
    public static final int main_dialog_limit_user_tip = 0x7f11023b;
    public static final int main_dialog_root_content = 0x7f11023c;
    public static final int main_dialog_root_title = 0x7f11023d;
    public static final int material_slider_range_end = 0x7f11025b;
    public static final int material_slider_range_start = 0x7f11025c;
    public static final int monthly = 0x7f110264;
    /**
     * The mtrl_ run from here to mtrl_picker_toggle_to_year_selection has no gap. 0x287 minus
     * 0x265 is 0x22, which is 34, so it holds 35 consecutive IDs, one for each declaration.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f110265;
    public static final int mtrl_chip_close_icon_content_description = 0x7f110266;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110267;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110268;
    public static final int mtrl_picker_a11y_next_month = 0x7f110269;
    public static final int mtrl_picker_a11y_prev_month = 0x7f11026a;
    public static final int mtrl_picker_announce_current_selection = 0x7f11026b;
    public static final int mtrl_picker_cancel = 0x7f11026c;
    public static final int mtrl_picker_confirm = 0x7f11026d;
    public static final int mtrl_picker_date_header_selected = 0x7f11026e;
    public static final int mtrl_picker_date_header_title = 0x7f11026f;
    public static final int mtrl_picker_date_header_unselected = 0x7f110270;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f110271;
    public static final int mtrl_picker_invalid_format = 0x7f110272;
    public static final int mtrl_picker_invalid_format_example = 0x7f110273;
    public static final int mtrl_picker_invalid_format_use = 0x7f110274;
    public static final int mtrl_picker_invalid_range = 0x7f110275;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f110276;
    public static final int mtrl_picker_out_of_range = 0x7f110277;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f110278;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f110279;
    public static final int mtrl_picker_range_header_selected = 0x7f11027a;
    public static final int mtrl_picker_range_header_title = 0x7f11027b;
    public static final int mtrl_picker_range_header_unselected = 0x7f11027c;
    public static final int mtrl_picker_save = 0x7f11027d;
    public static final int mtrl_picker_text_input_date_hint = 0x7f11027e;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11027f;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110280;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f110281;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f110282;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f110283;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110284;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f110285;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110286;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f110287;
    public static final int no_network_view_hint = 0x7f110314;
    public static final int no_permission = 0x7f110315;
    public static final int notified = 0x7f110339;
    public static final int notify = 0x7f11033a;
    public static final int ok = 0x7f11033b;
    public static final int organization_name = 0x7f11033c;
    public static final int password_toggle_content_description = 0x7f11033e;
    public static final int path_password_eye = 0x7f11033f;
    public static final int path_password_eye_mask_strike_through = 0x7f110340;
    public static final int path_password_eye_mask_visible = 0x7f110341;
    public static final int path_password_strike_through = 0x7f110342;
    public static final int permission_content = 0x7f110343;
    public static final int permission_name_accounts = 0x7f110344;
    public static final int permission_name_calendar = 0x7f110345;
    public static final int permission_name_camera = 0x7f110346;
    public static final int permission_name_contacts = 0x7f110347;
    public static final int permission_name_location = 0x7f110348;
    public static final int permission_name_microphone = 0x7f110349;
    public static final int permission_name_phone = 0x7f11034a;
    public static final int permission_name_sensors = 0x7f11034b;
    public static final int permission_name_sms = 0x7f11034c;
    public static final int permission_name_storage = 0x7f11034d;
    public static final int permission_required = 0x7f11034e;
    public static final int permissionx_access_background_location = 0x7f11034f;
    public static final int permissionx_manage_external_storage = 0x7f110350;
    public static final int permissionx_system_alert_window = 0x7f110351;
    public static final int permissionx_write_settings = 0x7f110352;
    public static final int rationale_dialog_cancel = 0x7f11039f;
    public static final int rationale_dialog_resume = 0x7f1103a0;
    public static final int rationale_dialog_title = 0x7f1103a1;
    public static final int rationale_message_permission = 0x7f1103a2;
    public static final int rationale_message_permission_always_failed = 0x7f1103a3;
    public static final int rationale_message_permission_always_failed_no_format = 0x7f1103a4;
    public static final int recurrence_custom = 0x7f1103a5;
    public static final int recurrence_daily = 0x7f1103a6;
    public static final int recurrence_does_not_repeat = 0x7f1103a7;
    public static final int recurrence_end_continously = 0x7f1103a8;
    public static final int recurrence_end_count_label = 0x7f1103a9;
    public static final int recurrence_end_date = 0x7f1103aa;
    public static final int recurrence_end_date_label = 0x7f1103ab;
    public static final int recurrence_end_date_picker_tag = 0x7f1103ac;
    public static final int recurrence_heading = 0x7f1103ad;
    public static final int recurrence_month_pattern_by_day = 0x7f1103ae;
    public static final int recurrence_monthly = 0x7f1103af;
    public static final int recurrence_weekly = 0x7f1103b0;
    public static final int recurrence_yearly = 0x7f1103b1;
    public static final int sans_serif = 0x7f1103e6;
    public static final int search_menu_title = 0x7f1103e8;
    public static final int select_day = 0x7f1103ea;
    public static final int select_hours = 0x7f1103eb;
    public static final int select_minutes = 0x7f1103ec;
    public static final int select_year = 0x7f1103ed;
    public static final int session_expired_content = 0x7f1103ee;
    public static final int session_expired_title = 0x7f1103ef;
    public static final int sp_date_picker_day_of_week_typeface = 0x7f1103fe;
    public static final int sp_date_picker_day_typeface = 0x7f1103ff;
    public static final int sp_date_picker_month_typeface = 0x7f110400;
    public static final int sp_date_picker_next_month_button = 0x7f110401;
    public static final int sp_date_picker_prev_month_button = 0x7f110402;
    /**
     * 0x413 minus 0x403 is 16, so the srl_ entries from here to srl_header_update take 17 IDs in a
     * row, one for each line.
     */
    public static final int srl_component_falsify = 0x7f110403;
    public static final int srl_content_empty = 0x7f110404;
    public static final int srl_footer_failed = 0x7f110405;
    public static final int srl_footer_finish = 0x7f110406;
    public static final int srl_footer_loading = 0x7f110407;
    public static final int srl_footer_nothing = 0x7f110408;
    public static final int srl_footer_pulling = 0x7f110409;
    public static final int srl_footer_refreshing = 0x7f11040a;
    public static final int srl_footer_release = 0x7f11040b;
    public static final int srl_header_failed = 0x7f11040c;
    public static final int srl_header_finish = 0x7f11040d;
    public static final int srl_header_loading = 0x7f11040e;
    public static final int srl_header_pulling = 0x7f11040f;
    public static final int srl_header_refreshing = 0x7f110410;
    public static final int srl_header_release = 0x7f110411;
    public static final int srl_header_secondary = 0x7f110412;
    public static final int srl_header_update = 0x7f110413;
    public static final int status_bar_notification_info_overflow = 0x7f110414;
    public static final int sublime_date_picker_tag = 0x7f110415;
    public static final int time_placeholder = 0x7f11042b;
    public static final int timepicker_circle_radius_multiplier = 0x7f11042c;
    public static final int timepicker_circle_radius_multiplier_24HourMode = 0x7f11042d;
    public static final int timepicker_numbers_radius_multiplier_inner = 0x7f11042e;
    public static final int timepicker_numbers_radius_multiplier_normal = 0x7f11042f;
    public static final int timepicker_numbers_radius_multiplier_outer = 0x7f110430;
    public static final int timepicker_selection_radius_multiplier = 0x7f110431;
    public static final int timepicker_text_size_multiplier_inner = 0x7f110432;
    public static final int timepicker_text_size_multiplier_normal = 0x7f110433;
    public static final int timepicker_text_size_multiplier_outer = 0x7f110434;
    public static final int timepicker_transition_end_radius_multiplier = 0x7f110435;
    public static final int timepicker_transition_mid_radius_multiplier = 0x7f110436;
    public static final int timezone_format_with_gmt = 0x7f11043a;
    /**
     * This closes the ascending run. The next entry, uum_access, jumps to 0x7f110547, which leaves
     * a gap of 0xf2 values that are not declared in this class.
     */
    public static final int unsupported_url = 0x7f110455;

    /**
     * The uum_ block from here rises only roughly. uum_add_tag at 0x7f110552 is followed by
     * uum_add_policy at 0x7f11054f, so neighbouring lines cannot be assumed to be in order.
     */
    public static final int uum_access = 0x7f110547;
    public static final int uum_access_policy = 0x7f110548;
    public static final int uum_add_tag = 0x7f110552;
    public static final int uum_add_policy = 0x7f11054f;
    public static final int uum_add_role = 0x7f110550;
    public static final int uum_add_site_admin = 0x7f110551;
    public static final int uum_add_team = 0x7f110553;
    public static final int uum_add_user = 0x7f110554;
    public static final int uum_agent_error_tip = 0x7f110555;

    public static final int uum_apps_individual = 0x7f110557;
    public static final int uum_apps_organization = 0x7f110558;
    public static final int uum_check_face_id = 0x7f11055b;
    public static final int uum_choose_new_team_hint = 0x7f11055c;
    public static final int uum_choose_team_hint = 0x7f11055d;
    public static final int uum_clear_all = 0x7f11055e;
    public static final int uum_confirm = 0x7f11055f;
    public static final int uum_continue = 0x7f110560;
    public static final int uum_create = 0x7f110561;
    public static final int uum_del_confirm = 0x7f110569;
    public static final int uum_delete_success = 0x7f11056e;

    public static final int uum_devices = 0x7f110573;



    /**
     * uum_double_door at 0x7f1105b8 is 0x45, or 69, above uum_devices at 0x7f110573. The values in
     * that gap are not declared here.
     */
    public static final int uum_double_door = 0x7f1105b8;

    public static final int uum_edit = 0x7f1105b9;
    public static final int uum_edit_group = 0x7f1105ba;
    public static final int uum_employee_id = 0x7f1105bb;
    public static final int uum_error_auth = 0x7f1105bc;
    public static final int uum_error_unknown = 0x7f1105bd;

    /**
     * The face entries from here to uum_face_id_management are consecutive, 0x7f1105be through
     * 0x7f1105c4, and uum_face_unbind_content, declared earlier, continues the run at 0x7f1105c5.
     */
    public static final int uum_face = 0x7f1105be;
    public static final int uum_faceId_delete_content = 0x7f1105bf;
    public static final int uum_faceId_delete_content_with_name = 0x7f1105c0;
    public static final int uum_faceId_delete_negative = 0x7f1105c1;
    public static final int uum_faceId_delete_positive = 0x7f1105c2;
    public static final int uum_face_id_edit = 0x7f1105c3;
    public static final int uum_face_id_management = 0x7f1105c4;

    public static final int uum_feedback_issue = 0x7f1105cf;
    public static final int uum_fire_door = 0x7f1105d2;

    public static final int uum_friday = 0x7f1105d4;
    public static final int uum_group_name_empty_hint = 0x7f1105d5;
    public static final int uum_group_name_no_change = 0x7f1105d6;
    public static final int uum_group_name_too_long = 0x7f1105d7;
    public static final int uum_group_no_members = 0x7f1105d8;
    public static final int uum_id = 0x7f1105de;
    public static final int uum_identification = 0x7f1105df;
    public static final int uum_invalid_email = 0x7f1105e0;
    public static final int uum_invite_user = 0x7f1105e1;
    public static final int uum_loading_error = 0x7f1105e2;
    public static final int uum_max_characters = 0x7f1105e9;
    public static final int uum_min_characters = 0x7f1105ea;
    public static final int uum_monday = 0x7f1105eb;
    public static final int uum_network_not_connect = 0x7f1105ec;
    public static final int uum_network_timeout = 0x7f1105ed;
    public static final int uum_networks = 0x7f1105ee;
    public static final int uum_next = 0x7f1105ef;

    /**
     * 0x7f1105f8 is one above uum_nfc_cancel at 0x7f1105f7, declared near the top, and one below
     * uum_nfc_cards on the next line.
     */
    public static final int uum_nfc_card_note = 0x7f1105f8;
    public static final int uum_nfc_cards = 0x7f1105f9;
    public static final int uum_nfc_digits = 0x7f1105fb;

    /**
     * 0x7f110600 follows 0x7f1105ff, the value of uum_nfc_disable_with_name_content at the end of
     * the class. The carry from 0x5ff to 0x600 changes two hex digits but is a single step.
     */
    public static final int uum_nfc_disabled = 0x7f110600;
    public static final int uum_nfc_extend_log = 0x7f110603;

    public static final int uum_nfc_management = 0x7f110608;
    public static final int uum_nfc_manage_lost = 0x7f110606;
    public static final int uum_nfc_manage_unbound = 0x7f110607;
    public static final int uum_nfc_register_log = 0x7f11060f;
    public static final int uum_nfc_replace_log = 0x7f110613;
    public static final int uum_nfc_report_loss_log = 0x7f110616;
    public static final int uum_nfc_status_tab_all = 0x7f110617;
    public static final int uum_nfc_status_tab_disabled = 0x7f110618;

    public static final int uum_no_network = 0x7f110623;
    public static final int uum_offline = 0x7f110625;

    public static final int uum_online = 0x7f110627;
    public static final int uum_password_empty = 0x7f110628;
    public static final int uum_permission_deny = 0x7f110629;
    public static final int uum_pin = 0x7f11062a;

    public static final int uum_registered = 0x7f11062f;

    public static final int uum_resource_by_group = 0x7f11063c;
    public static final int uum_resource_by_person = 0x7f11063d;
    public static final int uum_retry = 0x7f11063e;
    public static final int uum_role_title = 0x7f11063f;
    public static final int uum_saturday = 0x7f110640;

    public static final int uum_search = 0x7f110642;
    public static final int uum_search_not_match = 0x7f110643;

    public static final int uum_settings = 0x7f110646;
    public static final int uum_single_door = 0x7f110647;
    public static final int uum_site_admin = 0x7f110648;
    public static final int uum_sliding_door = 0x7f110649;


    /**
     * 0x7f11064b lies between uum_status_empty_hint at 0X7f11064a and uum_status_no_network_hint
     * at 0X7f11064c, both in the upper-case block. uum_status_no_network_summary_hint follows at
     * 0x7f11064d.
     */
    public static final int uum_status_error_hint = 0x7f11064b;
    public static final int uum_status_no_network_summary_hint = 0x7f11064d;
    public static final int uum_success = 0x7f11064e;
    public static final int uum_sunday = 0x7f11064f;
    public static final int uum_tags_title = 0x7f110651;
    public static final int uum_tap_add = 0x7f110652;
    public static final int uum_tap_input = 0x7f110653;
    public static final int uum_team_lead = 0x7f110654;
    public static final int uum_thursday = 0x7f110655;


    public static final int uum_token_expired = 0x7f11065b;
    public static final int uum_total = 0x7f11065c;
    public static final int uum_tuesday = 0x7f11065d;


    /**
     * The next value, 0x7f110666, belongs to uum_unregistered, declared near the end of the class,
     * and uum_update_fail at 0x7f110667 comes one after that.
     */
    public static final int uum_unknown = 0x7f110665;

    public static final int uum_update_fail = 0x7f110667;
    public static final int uum_update_success = 0x7f110668;
    public static final int uum_updated = 0x7f110669;
    public static final int uum_view_group = 0x7f11066a;
    public static final int uum_vpn = 0x7f11066b;
    public static final int uum_wednesday = 0x7f11066c;
    public static final int uum_wifi = 0x7f11066d;
    public static final int visitor_select_doors = 0x7f1106be;
    public static final int year_picker_description = 0x7f1106e1;
    public static final int yearly_plain = 0x7f1106e2;

    /**
     * The trailing entries take values between NFC entries declared above. 0x7f1105fc follows
     * uum_nfc_digits at 0x7f1105fb, and uum_nfc_assign_card_fail at 0x7f1105f6 sits between
     * uum_nfc_add_log at 0x7f1105f5 and uum_nfc_cancel at 0x7f1105f7.
     */
    public static final int uum_nfc_disable = 0x7f1105fc;
    public static final int uum_nfc_assign_card_fail = 0x7f1105f6;

    public static final int uum_unregistered = 0x7f110666;
    /**
     * 0x7f1105fd, 0x7f1105fe for uum_nfc_disable_log and 0x7f1105ff for
     * uum_nfc_disable_with_name_content continue from uum_nfc_disable at 0x7f1105fc, which makes
     * four IDs in a row.
     */
    public static final int uum_nfc_disable_content = 0x7f1105fd;

    public static final int uum_nfc_disable_log = 0x7f1105fe;
    public static final int uum_nfc_disable_with_name_content = 0x7f1105ff;

}
