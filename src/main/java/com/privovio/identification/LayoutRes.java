/*
 * Mirrors the identification layout resource ids as int fields. Each field is set from the
 * R.layout field of the same name, so screens and list items can name their layouts through this
 * one class. Fields are listed in alphabetical order, so a new layout goes in at its place by
 * name.
 */
package com.privovio.identification;

/**
 * Layout resource ids of the identification screens and list items; each is the R.layout id of the same name.
 */
public final class LayoutRes {
    /**
     * The entries without the identification_ prefix come first in sort order. Their resource
     * names must still be unique across every module merged into the app, or one layout replaces
     * the other.
     */
    public static final int activity_face_id_search = R.layout.activity_face_id_search;
    public static final int activity_face_manage = R.layout.activity_face_manage;
    public static final int activity_face_register = R.layout.activity_face_register;
    public static final int activity_face_view = R.layout.activity_face_view;
    public static final int fragment_face_manage = R.layout.fragment_face_manage;
    public static final int fragment_face_save_picture = R.layout.fragment_face_save_picture;
    public static final int fragment_face_take_picture = R.layout.fragment_face_take_picture;
    public static final int fragment_nfc_manage_by_card_sub = R.layout.fragment_nfc_manage_by_card_sub;
    /**
     * From here on, names carry the identification_ prefix. The right-hand side must name the
     * R.layout entry exactly, and the field keeps that same name.
     */
    public static final int identification_activity_add_card_history = R.layout.identification_activity_add_card_history;
    public static final int identification_activity_add_nfc_success = R.layout.identification_activity_add_nfc_success;
    public static final int identification_activity_nfc = R.layout.identification_activity_nfc;
    public static final int identification_activity_nfc_activities = R.layout.identification_activity_nfc_activities;
    public static final int identification_activity_nfc_card_detail = R.layout.identification_activity_nfc_card_detail;
    public static final int identification_activity_nfc_choose_user = R.layout.identification_activity_nfc_choose_user;
    public static final int identification_activity_nfc_manage = R.layout.identification_activity_nfc_manage;
    public static final int identification_activity_nfc_search = R.layout.identification_activity_nfc_search;
    public static final int identification_card_log_time_item = R.layout.identification_card_log_time_item;
    public static final int identification_card_log_time_see_more_item = R.layout.identification_card_log_time_see_more_item;
    public static final int identification_card_log_title_item = R.layout.identification_card_log_title_item;
    public static final int identification_card_option_item = R.layout.identification_card_option_item;
    public static final int identification_face_empty_model = R.layout.identification_face_empty_model;
    public static final int identification_face_model = R.layout.identification_face_model;
    /**
     * The field keeps the resource's spelling as it stands, because the right-hand side must
     * follow the layout file's name or the line fails to compile.
     */
    public static final int identification_face_recongnition_activity = R.layout.identification_face_recongnition_activity;
    public static final int identification_fragment_nfc_card_detail = R.layout.identification_fragment_nfc_card_detail;
    public static final int identification_fragment_nfc_manage = R.layout.identification_fragment_nfc_manage;
    public static final int identification_fragment_nfc_manage_by_user = R.layout.identification_fragment_nfc_manage_by_user;
    public static final int identification_fragment_select_devices = R.layout.identification_fragment_select_devices;
    /**
     * The same rule holds here: the R.layout name must match the layout file as spelled.
     */
    public static final int identification_layout_type_in_deivce_item = R.layout.identification_layout_type_in_deivce_item;
    public static final int identification_layout_type_in_device_recently_header = R.layout.identification_layout_type_in_device_recently_header;
    public static final int identification_open_img_activity = R.layout.identification_open_img_activity;
    public static final int identification_read_card_state_item = R.layout.identification_read_card_state_item;
    /**
     * Adding another uum_ layout means a resource file of that name and a matching field here.
     */
    public static final int uum_face_manage_item = R.layout.uum_face_manage_item;
    public static final int uum_nfc_manage_by_card = R.layout.uum_nfc_manage_by_card;
    public static final int uum_nfc_manage_item = R.layout.uum_nfc_manage_item;
    public static final int uum_nfc_manager_card_item = R.layout.uum_nfc_manager_card_item;
}
