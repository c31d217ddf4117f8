/*
 * Gives the system log code one place to name the layouts it inflates. The list covers screens,
 * fragments, dialogs, chart views and list rows. ChartModel takes its default layout from here,
 * and so does RoundChartModel. Each value is read from R when this class initializes, and the
 * class has no other logic.
 */
package com.ui.systemlog;

/**
 * Layout resource ids of the system log screens and list rows; each is the R.layout id of the same name.
 */
public final class LayoutIds {
    /**
     * The fields are in alphabetical order of name. Each field name matches its layout file name,
     * so renaming or deleting a layout file also needs the matching line here changed, or the R
     * reference stops compiling.
     */
    public static final int activity_add_filter = R.layout.activity_add_filter;
    public static final int activity_door_filter = R.layout.activity_door_filter;
    public static final int activity_log_detail = R.layout.activity_log_detail;
    public static final int activity_system_log = R.layout.activity_system_log;
    /**
     * Layout name for the chart marker; the marker class itself takes its layout resource as a
     * constructor argument.
     */
    public static final int chart_marker_view = R.layout.chart_marker_view;
    /**
     * RoundChartModel returns this id from getDefaultLayout, so its line chart row is inflated
     * from this layout.
     */
    public static final int epoxy_line_chart = R.layout.epoxy_line_chart;
    public static final int fragment_add_filter = R.layout.fragment_add_filter;
    public static final int fragment_add_filter_condition = R.layout.fragment_add_filter_condition;
    public static final int fragment_bottom_sheet_logs = R.layout.fragment_bottom_sheet_logs;
    public static final int fragment_door_logs = R.layout.fragment_door_logs;
    public static final int fragment_system_log = R.layout.fragment_system_log;
    public static final int layout_filter = R.layout.layout_filter;
    public static final int layout_filter_con_item = R.layout.layout_filter_con_item;
    public static final int layout_log_detail_timestamp = R.layout.layout_log_detail_timestamp;
    public static final int layout_log_detail_title = R.layout.layout_log_detail_title;
    public static final int layout_sysem_log_filter = R.layout.layout_sysem_log_filter;
    public static final int layout_system_log_filter_item = R.layout.layout_system_log_filter_item;
    public static final int system_log_key_value_item = R.layout.system_log_key_value_item;
    public static final int systemlog_access_logs_item = R.layout.systemlog_access_logs_item;
    public static final int systemlog_act_filter_add_dialog = R.layout.systemlog_act_filter_add_dialog;
    public static final int systemlog_act_filter_add_item = R.layout.systemlog_act_filter_add_item;
    public static final int systemlog_act_filter_direction_dialog = R.layout.systemlog_act_filter_direction_dialog;
    public static final int systemlog_activity_capture_list = R.layout.systemlog_activity_capture_list;
    public static final int systemlog_capture_act_item = R.layout.systemlog_capture_act_item;
    public static final int systemlog_capture_item = R.layout.systemlog_capture_item;
    public static final int systemlog_chat_with_num_tab = R.layout.systemlog_chat_with_num_tab;
    public static final int systemlog_door_filter_direcation_item = R.layout.systemlog_door_filter_direcation_item;
    public static final int systemlog_door_filter_direction_dialog = R.layout.systemlog_door_filter_direction_dialog;
    public static final int systemlog_door_filter_door_container_item = R.layout.systemlog_door_filter_door_container_item;
    public static final int systemlog_door_filter_reset_item = R.layout.systemlog_door_filter_reset_item;
    public static final int systemlog_door_filter_user_container_item = R.layout.systemlog_door_filter_user_container_item;
    public static final int systemlog_door_logs_item = R.layout.systemlog_door_logs_item;
    public static final int systemlog_filter_options_item = R.layout.systemlog_filter_options_item;
    public static final int systemlog_fragment_capture_detail = R.layout.systemlog_fragment_capture_detail;
    /**
     * ChartModel returns this id from getDefaultLayout, so the paged chart row with its time
     * filter is inflated from this layout.
     */
    public static final int systemlog_fragment_log_chart_time_filter = R.layout.systemlog_fragment_log_chart_time_filter;
    public static final int systemlog_logs_date_item = R.layout.systemlog_logs_date_item;
    public static final int systemlog_logs_record_item = R.layout.systemlog_logs_record_item;
    public static final int systemlog_user_detail_logs_item = R.layout.systemlog_user_detail_logs_item;
    public static final int systemlog_user_logs_item = R.layout.systemlog_user_logs_item;
    /**
     * The only uum-prefixed layout here; it sorts last for that reason.
     */
    public static final int uum_system_logs_item = R.layout.uum_system_logs_item;
}
