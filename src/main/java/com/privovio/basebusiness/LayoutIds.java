/*
 * Collects the layout resource ids of the shared business code: full screens, dialogs, pickers and
 * the Epoxy list rows that many features reuse. Each field takes its value from R.layout when the
 * class initialises, so a renamed or deleted layout fails to compile here before any caller is
 * touched.
 */
package com.privovio.basebusiness;

/**
 * Layout resource ids of the shared screens, dialogs and list items; each is the R.layout id of the same name.
 */
public final class LayoutIds {
    public static final int activity_input_content = R.layout.activity_input_content;
    public static final int activity_web_browser = R.layout.activity_web_browser;
    public static final int choose_bottom_dialog_fragment = R.layout.choose_bottom_dialog_fragment;
    public static final int dialog_announcement = R.layout.dialog_announcement;
    public static final int dialog_expire = R.layout.dialog_expire;
    public static final int dialog_plan_limite = R.layout.dialog_plan_limite;
    public static final int dialog_root = R.layout.dialog_root;
    public static final int fragment_choose_type_layout = R.layout.fragment_choose_type_layout;
    public static final int item_edit_horizontal_model = R.layout.item_edit_horizontal_model;
    public static final int layout_group_edit = R.layout.layout_group_edit;
    public static final int notification_approval_summary_item = R.layout.notification_approval_summary_item;
    public static final int sublime_picker = R.layout.sublime_picker;
    public static final int up_list_load_more_model = R.layout.up_list_load_more_model;
    public static final int uum_clear_all_item = R.layout.uum_clear_all_item;
    /**
     * These four divider row layouts are named by their margin, and each is a separate file.
     */
    public static final int uum_divider_16_gray_item = R.layout.uum_divider_16_gray_item;
    public static final int uum_divider_margin_item = R.layout.uum_divider_margin_item;
    public static final int uum_divider_no_margin_item = R.layout.uum_divider_no_margin_item;
    public static final int uum_divider_start_margin_item = R.layout.uum_divider_start_margin_item;
    public static final int uum_edit_item = R.layout.uum_edit_item;
    public static final int uum_frame_item = R.layout.uum_frame_item;
    /**
     * uum_item, uum_simple_item and uum_text_item are separate layouts; none of these ids is an
     * alias of another.
     */
    public static final int uum_item = R.layout.uum_item;
    public static final int uum_notification_cell_item = R.layout.uum_notification_cell_item;
    public static final int uum_notification_image_view = R.layout.uum_notification_image_view;
    public static final int uum_notification_text_view = R.layout.uum_notification_text_view;
    public static final int uum_simple_item = R.layout.uum_simple_item;
    public static final int uum_space = R.layout.uum_space;
    public static final int uum_summary_item = R.layout.uum_summary_item;
    public static final int uum_summary_title_item = R.layout.uum_summary_title_item;
    public static final int uum_switch_item = R.layout.uum_switch_item;
    public static final int uum_team_member = R.layout.uum_team_member;
    public static final int uum_text_item = R.layout.uum_text_item;
    /**
     * These are the dialog bodies for picking a date and time and for picking a time range.
     */
    public static final int uum_time_date_dialog = R.layout.uum_time_date_dialog;
    public static final int uum_time_range_dialog = R.layout.uum_time_range_dialog;
    public static final int uum_title_item = R.layout.uum_title_item;
    public static final int uum_user_item = R.layout.uum_user_item;
    /**
     * This field comes after uum_user_item rather than in alphabetical order; the order has no
     * effect, since each field stands alone.
     */
    public static final int uum_add_item_new = R.layout.uum_add_item_new;

    /**
     * No instances are made; the class only holds constants.
     */
    private LayoutIds() {
    }
}
