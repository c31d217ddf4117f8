/*
 * Holds named int constants, one per identifier name, with no behavior of its own; callers read
 * them as ViewIds.NAME. Names appear in ASCII order, where uppercase sorts before underscore and
 * underscore before lowercase, and the values rise strictly with that order, so no two constants
 * share a value and each can be a distinct switch case label. Values are not contiguous, so none
 * can be derived by arithmetic from a neighbor.
 */
package app.epoxy.models;

/**
 * Every field is static final with a literal initializer, so each is a compile-time constant that
 * javac copies into the classes using it; a changed value takes effect there only after those
 * classes are recompiled.
 */
public final class ViewIds {

  /**
   * This is the smallest value in the class and wrap_content, 2131298024, the largest, so the
   * whole set spans 2131298024 − 2131296367 = 1657.
   */
  public static final int accessibility_action_clickable_span=2131296367;

  /**
   * The 32 custom action constants fill the unbroken run 2131296368 to 2131296399, numbered in
   * name order rather than by suffix: _1 is 2131296369 and _10 is 2131296370, so none equals a
   * base plus its index.
   */
  public static final int accessibility_custom_action_0=2131296368;

  public static final int accessibility_custom_action_1=2131296369;

  public static final int accessibility_custom_action_10=2131296370;

  public static final int accessibility_custom_action_11=2131296371;

  public static final int accessibility_custom_action_12=2131296372;

  public static final int accessibility_custom_action_13=2131296373;

  public static final int accessibility_custom_action_14=2131296374;

  public static final int accessibility_custom_action_15=2131296375;

  public static final int accessibility_custom_action_16=2131296376;

  public static final int accessibility_custom_action_17=2131296377;

  public static final int accessibility_custom_action_18=2131296378;

  public static final int accessibility_custom_action_19=2131296379;

  /**
   * _2 follows _19 because "2" sorts after "19" as text; its value 2131296380 is twelve above _0
   * (2131296368), not two.
   */
  public static final int accessibility_custom_action_2=2131296380;

  public static final int accessibility_custom_action_20=2131296381;

  public static final int accessibility_custom_action_21=2131296382;

  public static final int accessibility_custom_action_22=2131296383;

  public static final int accessibility_custom_action_23=2131296384;

  public static final int accessibility_custom_action_24=2131296385;

  public static final int accessibility_custom_action_25=2131296386;

  public static final int accessibility_custom_action_26=2131296387;

  public static final int accessibility_custom_action_27=2131296388;

  public static final int accessibility_custom_action_28=2131296389;

  public static final int accessibility_custom_action_29=2131296390;

  /**
   * _3 comes after _20 through _29, and _4 through _9 come last, taking 2131296394 to 2131296399.
   */
  public static final int accessibility_custom_action_3=2131296391;

  public static final int accessibility_custom_action_30=2131296392;

  public static final int accessibility_custom_action_31=2131296393;

  public static final int accessibility_custom_action_4=2131296394;

  public static final int accessibility_custom_action_5=2131296395;

  public static final int accessibility_custom_action_6=2131296396;

  public static final int accessibility_custom_action_7=2131296397;

  public static final int accessibility_custom_action_8=2131296398;

  public static final int accessibility_custom_action_9=2131296399;

  /**
   * A gap follows the custom actions: action_bar is four above _9 (2131296399), so 2131296400 to
   * 2131296402 belong to no name here.
   */
  public static final int action_bar=2131296403;

  public static final int action_bar_activity_content=2131296404;

  public static final int action_bar_container=2131296405;

  public static final int action_bar_root=2131296406;

  public static final int action_bar_spinner=2131296407;

  public static final int action_bar_subtitle=2131296408;

  public static final int action_bar_title=2131296409;

  public static final int action_container=2131296410;

  public static final int action_context_bar=2131296411;

  public static final int action_divider=2131296412;

  public static final int action_image=2131296413;

  public static final int action_menu_divider=2131296414;

  public static final int action_menu_presenter=2131296415;

  public static final int action_mode_bar=2131296416;

  public static final int action_mode_bar_stub=2131296417;

  public static final int action_mode_close_button=2131296418;

  /**
   * action_text is two above action_mode_close_button (2131296418); 2131296419 has no constant in
   * this class.
   */
  public static final int action_text=2131296420;

  public static final int actions=2131296421;

  public static final int activity_chooser_view_content=2131296422;

  /**
   * From add onward the steps widen: add is 2131296426, alertTitle 2131296438 and async
   * 2131296457, so values grow with the name but never by a fixed amount.
   */
  public static final int add=2131296426;

  public static final int alertTitle=2131296438;

  public static final int async=2131296457;

  public static final int auto=2131296459;

  public static final int blocking=2131296475;

  public static final int bottom=2131296477;

  /**
   * buttonPanel sorts after bottom because "o" precedes "u", and sits 50 above it (2131296477).
   */
  public static final int buttonPanel=2131296527;

  /**
   * cbImgIcon comes before center since "b" precedes "e"; their values 2131296541 and 2131296542
   * differ by one.
   */
  public static final int cbImgIcon=2131296541;

  public static final int center=2131296542;

  public static final int checkbox=2131296548;

  public static final int chronometer=2131296555;

  public static final int container=2131296598;

  public static final int content=2131296599;

  /**
   * contentPanel follows content because a longer name with the same prefix sorts later;
   * 2131296599 and 2131296601 skip 2131296600.
   */
  public static final int contentPanel=2131296601;

  public static final int coordinator=2131296608;

  public static final int custom=2131296614;

  public static final int customPanel=2131296615;

  public static final int decor_content_parent=2131296635;

  public static final int default_activity_button=2131296636;

  /**
   * design_bottom_sheet through design_navigation_view form a run with no gaps, 2131296641 to
   * 2131296645.
   */
  public static final int design_bottom_sheet=2131296641;

  public static final int design_menu_item_action_area=2131296642;

  public static final int design_menu_item_action_area_stub=2131296643;

  public static final int design_menu_item_text=2131296644;

  public static final int design_navigation_view=2131296645;

  public static final int dialog_button=2131296651;

  public static final int edit_query=2131296710;

  public static final int end=2131296715;

  /**
   * The five epoxy_ constants run from 2131296724 to 2131296729 with 2131296728 skipped, so they
   * are not one contiguous block.
   */
  public static final int epoxy_model_group_child_container=2131296724;

  public static final int epoxy_recycler_view_child_initial_size_id=2131296725;

  public static final int epoxy_saved_view_style=2131296726;

  public static final int epoxy_touch_helper_selection_status=2131296727;

  public static final int epoxy_visibility_tracker=2131296729;

  public static final int expand_activities_button=2131296780;

  public static final int expanded_menu=2131296781;

  public static final int fill=2131296791;

  public static final int filled=2131296795;

  public static final int fixed=2131296798;

  public static final int forever=2131296827;

  public static final int ghost_view=2131296837;

  public static final int group_divider=2131296856;

  public static final int home=2131296865;

  public static final int icon=2131296877;

  public static final int icon_group=2131296878;

  public static final int image=2131296883;

  public static final int info=2131296900;

  public static final int italic=2131296925;

  public static final int item_touch_helper_previous_elevation=2131296931;

  /**
   * labeled is 133 above item_touch_helper_previous_elevation (2131296931), the widest step so far
   * in the list.
   */
  public static final int labeled=2131297064;

  public static final int largeLabel=2131297065;

  public static final int left=2131297089;

  public static final int line1=2131297094;

  public static final int line3=2131297095;

  /**
   * listMode precedes list_item because uppercase "M" (code 77) sorts before "_" (code 95); they
   * take adjacent values 2131297105 and 2131297106.
   */
  public static final int listMode=2131297105;

  public static final int list_item=2131297106;

  /**
   * llTexts sorts after list_item since the second letter "l" follows "i"; its value is 55 above
   * list_item.
   */
  public static final int llTexts=2131297161;

  public static final int masked=2131297178;

  public static final int message=2131297232;

  public static final int mini=2131297235;

  public static final int mtrl_child_content_container=2131297257;

  public static final int mtrl_internal_children_alpha_tag=2131297258;

  public static final int multiply=2131297270;

  public static final int navigation_header_container=2131297273;

  public static final int none=2131297284;

  public static final int normal=2131297285;

  public static final int notification_background=2131297289;

  public static final int notification_main_column=2131297290;

  public static final int notification_main_column_container=2131297291;

  public static final int outline=2131297298;

  public static final int parallax=2131297301;

  public static final int parentPanel=2131297303;

  public static final int parent_matrix=2131297305;

  public static final int pin=2131297318;

  public static final int progress_circular=2131297334;

  public static final int progress_horizontal=2131297335;

  public static final int radio=2131297339;

  public static final int right=2131297362;

  public static final int right_icon=2131297364;

  public static final int right_side=2131297365;

  public static final int save_non_transition_alpha=2131297403;

  public static final int screen=2131297414;

  /**
   * scrollIndicatorDown, scrollIndicatorUp, scrollView and scrollable keep ASCII order, uppercase
   * "V" before lowercase "a", with values 2131297416, 2131297417, 2131297419 and 2131297420.
   */
  public static final int scrollIndicatorDown=2131297416;

  public static final int scrollIndicatorUp=2131297417;

  public static final int scrollView=2131297419;

  public static final int scrollable=2131297420;

  /**
   * The search_ constants cover 2131297424 to 2131297434 but skip 2131297430 between search_go_btn
   * and search_mag_icon.
   */
  public static final int search_badge=2131297424;

  public static final int search_bar=2131297425;

  public static final int search_button=2131297426;

  public static final int search_close_btn=2131297427;

  public static final int search_edit_frame=2131297428;

  public static final int search_go_btn=2131297429;

  public static final int search_mag_icon=2131297431;

  public static final int search_plate=2131297432;

  public static final int search_src_text=2131297433;

  public static final int search_voice_btn=2131297434;

  public static final int select_dialog_listview=2131297436;

  public static final int selected=2131297437;

  public static final int shortcut=2131297445;

  public static final int smallLabel=2131297456;

  public static final int snackbar_action=2131297459;

  public static final int snackbar_text=2131297460;

  public static final int spacer=2131297471;

  public static final int split_action_bar=2131297476;

  /**
   * src_atop, src_in and src_over are consecutive, 2131297480 to 2131297482.
   */
  public static final int src_atop=2131297480;

  public static final int src_in=2131297481;

  public static final int src_over=2131297482;

  public static final int start=2131297489;

  public static final int stretch=2131297503;

  public static final int submenuarrow=2131297506;

  public static final int submit_area=2131297507;

  public static final int swSwitch=2131297523;

  public static final int tabMode=2131297531;

  /**
   * The tag_ constants run from 2131297537 to 2131297548 with 2131297541 to 2131297543 and
   * 2131297545 absent.
   */
  public static final int tag_accessibility_actions=2131297537;

  public static final int tag_accessibility_clickable_spans=2131297538;

  public static final int tag_accessibility_heading=2131297539;

  public static final int tag_accessibility_pane_title=2131297540;

  public static final int tag_screen_reader_focusable=2131297544;

  public static final int tag_transition_group=2131297546;

  public static final int tag_unhandled_key_event_manager=2131297547;

  public static final int tag_unhandled_key_listeners=2131297548;

  /**
   * text, text2 and the textSpacer names come before the textinput_ names because uppercase "S"
   * sorts before lowercase "i"; their values are 2131297554, 2131297555, 2131297557 and
   * 2131297558.
   */
  public static final int text=2131297554;

  public static final int text2=2131297555;

  public static final int textSpacerNoButtons=2131297557;

  public static final int textSpacerNoTitle=2131297558;

  public static final int textinput_counter=2131297572;

  public static final int textinput_error=2131297573;

  public static final int textinput_helper_text=2131297574;

  public static final int time=2131297582;

  public static final int title=2131297588;

  public static final int titleDividerNoCustom=2131297589;

  public static final int title_template=2131297591;

  public static final int top=2131297595;

  public static final int topPanel=2131297597;

  public static final int touch_outside=2131297600;

  /**
   * The transition_ constants are consecutive, 2131297604 to 2131297608.
   */
  public static final int transition_current_scene=2131297604;

  public static final int transition_layout_save=2131297605;

  public static final int transition_position=2131297606;

  public static final int transition_scene_layoutid_cache=2131297607;

  public static final int transition_transform=2131297608;

  /**
   * tvItemText is 164 above transition_transform (2131297608), the largest step anywhere in the
   * class.
   */
  public static final int tvItemText=2131297772;

  public static final int tvSummary=2131297889;

  /**
   * uniform, unlabeled and up are consecutive, 2131297960 to 2131297962.
   */
  public static final int uniform=2131297960;

  public static final int unlabeled=2131297961;

  public static final int up=2131297962;

  public static final int vBadge=2131297966;

  public static final int view_model_state_saving_id=2131297980;

  public static final int view_offset_helper=2131297981;

  public static final int visible=2131297987;

  /**
   * This is the last and largest value, 37 above visible (2131297987); the ordering rule holds
   * only while any added constant keeps both the name order and the rising values.
   */
  public static final int wrap_content=2131298024;
}
