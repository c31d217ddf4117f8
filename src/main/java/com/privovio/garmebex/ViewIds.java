package com.privovio.garmebex;

/**
 * Holds view IDs as int constants, listed in ascending order of value and alphabetically by name,
 * with uppercase names before lowercase ones. Each value must stay unique, because a lookup by ID
 * returns whichever view matches first, so a duplicate would silently resolve to the wrong view.
 * The fields are static final ints set to literals, so they are compile-time constants. Java
 * copies them into every class that reads them, and any class still compiled against an old value
 * keeps using it until it is rebuilt. Being constants, they can also serve as switch case labels,
 * which is why two fields here must never share a value: that would make such a switch fail to
 * compile.
 */
public final class ViewIds {

  /**
   * The values are not contiguous. For example, ALT is 0x7f0a0001 and BOTTOM_END is 0x7f0a0004, so
   * code must not assume that adjacent names differ by one.
   */
  public static final int ALT = 0x7f0a0001;
  public static final int BOTTOM_END = 0x7f0a0004;
  public static final int BOTTOM_START = 0x7f0a0005;
  public static final int CTRL = 0x7f0a0009;
  public static final int FUNCTION = 0x7f0a0012;
  public static final int FixedBehind = 0x7f0a0013;
  public static final int FixedFront = 0x7f0a0014;
  public static final int LINE = 0x7f0a0024;
  public static final int META = 0x7f0a002c;
  public static final int MatchLayout = 0x7f0a002e;
  public static final int NO_DEBUG = 0x7f0a0035;
  public static final int OVAL = 0x7f0a0036;
  public static final int RECTANGLE = 0x7f0a003d;
  public static final int RING = 0x7f0a003f;
  public static final int SHIFT = 0x7f0a0043;
  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are not contiguous. SHOW_ALL is 0x7f0a0044 and SHOW_PATH
   * is 0x7f0a0048, so they are not a numeric sequence.
   */
  public static final int SHOW_ALL = 0x7f0a0044;
  public static final int SHOW_PATH = 0x7f0a0048;
  public static final int SHOW_PROGRESS = 0x7f0a0049;
  /**
   * The STYLE_* values run from 0x7f0a0052 to 0x7f0a0055 in alphabetical order: BACKGROUND,
   * BOTTOM, NONE, TOP. They are not ordered by any visual meaning, so comparing them with
   * less-than or greater-than says nothing about style.
   */
  public static final int STYLE_BACKGROUND = 0x7f0a0052;
  public static final int STYLE_BOTTOM = 0x7f0a0053;
  public static final int STYLE_NONE = 0x7f0a0054;
  public static final int STYLE_TOP = 0x7f0a0055;
  public static final int SYM = 0x7f0a0057;
  /**
   * Scale and scale are two separate constants with different values, 0x7f0a0058 and 0x7f0a0480,
   * because Java names are case-sensitive. Choosing the wrong one targets a different view.
   */
  public static final int Scale = 0x7f0a0058;
  public static final int TOP_END = 0x7f0a005b;
  public static final int TOP_START = 0x7f0a005c;
  /**
   * Translate differs from any lowercase name only by case, so check capitalisation when
   * referencing it.
   */
  public static final int Translate = 0x7f0a005e;
  public static final int ab_search = 0x7f0a006d;
  public static final int accelerate = 0x7f0a006e;
  public static final int accessibility_action_clickable_span = 0x7f0a006f;
  /**
   * The numbered accessibility_custom_action constants are ordered as strings, not as numbers. _0
   * is 0x7f0a0070, _1 is 0x7f0a0071 and _10 is 0x7f0a0072, but _2 is 0x7f0a007c. An ID cannot be
   * computed as the _0 value plus an index. Pick the named constant directly or map the index
   * through an explicit table.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0070;
  public static final int accessibility_custom_action_1 = 0x7f0a0071;
  public static final int accessibility_custom_action_10 = 0x7f0a0072;
  public static final int accessibility_custom_action_11 = 0x7f0a0073;
  public static final int accessibility_custom_action_12 = 0x7f0a0074;
  public static final int accessibility_custom_action_13 = 0x7f0a0075;
  public static final int accessibility_custom_action_14 = 0x7f0a0076;
  public static final int accessibility_custom_action_15 = 0x7f0a0077;
  public static final int accessibility_custom_action_16 = 0x7f0a0078;
  public static final int accessibility_custom_action_17 = 0x7f0a0079;
  public static final int accessibility_custom_action_18 = 0x7f0a007a;
  public static final int accessibility_custom_action_19 = 0x7f0a007b;
  /**
   * Here _2 comes after _19 in value, which confirms the string ordering. 0x7f0a0070 + 2 gives
   * 0x7f0a0072, which is the _10 entry.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a007c;
  public static final int accessibility_custom_action_20 = 0x7f0a007d;
  public static final int accessibility_custom_action_21 = 0x7f0a007e;
  public static final int accessibility_custom_action_22 = 0x7f0a007f;
  public static final int accessibility_custom_action_23 = 0x7f0a0080;
  public static final int accessibility_custom_action_24 = 0x7f0a0081;
  public static final int accessibility_custom_action_25 = 0x7f0a0082;
  public static final int accessibility_custom_action_26 = 0x7f0a0083;
  public static final int accessibility_custom_action_27 = 0x7f0a0084;
  public static final int accessibility_custom_action_28 = 0x7f0a0085;
  public static final int accessibility_custom_action_29 = 0x7f0a0086;
  /**
   * _3 follows _29 in value for the same reason. Do not rely on arithmetic across this group.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0087;
  public static final int accessibility_custom_action_30 = 0x7f0a0088;
  public static final int accessibility_custom_action_31 = 0x7f0a0089;
  public static final int accessibility_custom_action_4 = 0x7f0a008a;
  public static final int accessibility_custom_action_5 = 0x7f0a008b;
  public static final int accessibility_custom_action_6 = 0x7f0a008c;
  public static final int accessibility_custom_action_7 = 0x7f0a008d;
  public static final int accessibility_custom_action_8 = 0x7f0a008e;
  public static final int accessibility_custom_action_9 = 0x7f0a008f;
  public static final int action0 = 0x7f0a0090;
  public static final int action_bar = 0x7f0a0093;
  public static final int action_bar_activity_content = 0x7f0a0094;
  public static final int action_bar_container = 0x7f0a0095;
  public static final int action_bar_root = 0x7f0a0096;
  public static final int action_bar_spinner = 0x7f0a0097;
  public static final int action_bar_subtitle = 0x7f0a0098;
  public static final int action_bar_title = 0x7f0a0099;
  public static final int action_container = 0x7f0a009a;
  public static final int action_context_bar = 0x7f0a009b;
  public static final int action_divider = 0x7f0a009c;
  public static final int action_image = 0x7f0a009d;
  public static final int action_menu_divider = 0x7f0a009e;
  public static final int action_menu_presenter = 0x7f0a009f;
  public static final int action_mode_bar = 0x7f0a00a0;
  public static final int action_mode_bar_stub = 0x7f0a00a1;
  public static final int action_mode_close_button = 0x7f0a00a2;
  public static final int action_save = 0x7f0a00a3;
  public static final int action_text = 0x7f0a00a4;
  public static final int actions = 0x7f0a00a5;
  public static final int activity_chooser_view_content = 0x7f0a00a6;
  public static final int add = 0x7f0a00aa;
  public static final int alertTitle = 0x7f0a00b6;
  public static final int alignBounds = 0x7f0a00b7;
  public static final int alignMargins = 0x7f0a00b8;
  public static final int aligned = 0x7f0a00b9;
  public static final int all = 0x7f0a00ba;
  public static final int always = 0x7f0a00bb;
  public static final int am_label = 0x7f0a00bc;
  public static final int ampm_layout = 0x7f0a00bd;
  public static final int animateToEnd = 0x7f0a00be;
  public static final int animateToStart = 0x7f0a00bf;
  public static final int animator = 0x7f0a00c0;
  public static final int asConfigured = 0x7f0a00c5;
  public static final int async = 0x7f0a00c9;
  public static final int auto = 0x7f0a00cb;
  public static final int autoComplete = 0x7f0a00cc;
  public static final int autoCompleteToEnd = 0x7f0a00cd;
  public static final int autoCompleteToStart = 0x7f0a00ce;
  public static final int avi = 0x7f0a00cf;
  public static final int base_popup_content_root = 0x7f0a00d5;
  public static final int baseline = 0x7f0a00d6;
  public static final int beginning = 0x7f0a00d9;
  public static final int blocking = 0x7f0a00db;
  public static final int bottom = 0x7f0a00dd;
  public static final int bounce = 0x7f0a00e1;
  public static final int browser_actions_header_text = 0x7f0a00e2;
  public static final int browser_actions_menu_item_icon = 0x7f0a00e3;
  public static final int browser_actions_menu_item_text = 0x7f0a00e4;
  public static final int browser_actions_menu_items = 0x7f0a00e5;
  public static final int browser_actions_menu_view = 0x7f0a00e6;
  /**
   * btOk and btSave are separate from tvOK, tvSave and tvDialogOk. Each name identifies a
   * different view, so a handler wired to one does not respond to the others.
   */
  public static final int btOk = 0x7f0a00fe;
  public static final int btSave = 0x7f0a0100;
  public static final int buttonNegative = 0x7f0a010c;
  /**
   * Each of the button and image groups comes as a plain, a DP and a TP variant with adjacent
   * values. For example, buttonNegative is 0x7f0a010c, buttonNegativeDP is 0x7f0a010d and
   * buttonNegativeTP is 0x7f0a010e. Pick the variant that matches the layout actually inflated.
   */
  public static final int buttonNegativeDP = 0x7f0a010d;
  public static final int buttonNegativeTP = 0x7f0a010e;
  public static final int buttonPanel = 0x7f0a010f;
  public static final int buttonPositive = 0x7f0a0110;
  public static final int buttonPositiveDP = 0x7f0a0111;
  public static final int buttonPositiveTP = 0x7f0a0112;
  public static final int buttonSwitcher = 0x7f0a0113;
  public static final int buttonSwitcherDP = 0x7f0a0114;
  public static final int buttonSwitcherTP = 0x7f0a0115;
  public static final int button_layout = 0x7f0a0116;
  public static final int cancel_action = 0x7f0a0119;
  public static final int cancel_button = 0x7f0a011a;
  public static final int cbCheck = 0x7f0a011c;
  public static final int center = 0x7f0a011e;
  public static final int center_horizontal = 0x7f0a011f;
  public static final int center_vertical = 0x7f0a0120;
  public static final int chain = 0x7f0a0121;
  public static final int chart = 0x7f0a0123;
  public static final int checkbox = 0x7f0a0124;
  public static final int checked = 0x7f0a0125;
  public static final int chip = 0x7f0a0126;
  /**
   * chip1 to chip3 happen to be consecutive, 0x7f0a0127 to 0x7f0a0129. The values for chip and
   * chip_group sit on either side of them, so adding a similar name can shift this range.
   */
  public static final int chip1 = 0x7f0a0127;
  public static final int chip2 = 0x7f0a0128;
  public static final int chip3 = 0x7f0a0129;
  public static final int chip_group = 0x7f0a012a;
  public static final int chronometer = 0x7f0a012b;
  public static final int circular = 0x7f0a012d;
  public static final int cl = 0x7f0a012e;
  public static final int clear_text = 0x7f0a014c;
  public static final int clip_horizontal = 0x7f0a014d;
  public static final int clip_vertical = 0x7f0a014e;
  public static final int collapseActionView = 0x7f0a0150;
  public static final int column = 0x7f0a0151;
  public static final int column_reverse = 0x7f0a0152;
  public static final int confirm_button = 0x7f0a0154;
  public static final int container = 0x7f0a0156;
  public static final int content = 0x7f0a0157;
  public static final int contentLayout = 0x7f0a0158;
  public static final int contentPanel = 0x7f0a0159;
  public static final int content_view = 0x7f0a015b;
  public static final int coordinator = 0x7f0a0160;
  public static final int cos = 0x7f0a0161;
  public static final int custom = 0x7f0a0166;
  public static final int customPanel = 0x7f0a0167;
  public static final int cut = 0x7f0a0168;
  public static final int datePicker = 0x7f0a016d;
  public static final int date_only_picker = 0x7f0a016e;
  public static final int date_picker_actions = 0x7f0a016f;
  public static final int date_picker_day_picker = 0x7f0a0170;
  public static final int date_picker_header = 0x7f0a0171;
  public static final int date_picker_header_date = 0x7f0a0172;
  public static final int date_picker_header_year = 0x7f0a0173;
  public static final int date_picker_year_picker = 0x7f0a0174;
  public static final int decelerate = 0x7f0a0175;
  public static final int decelerateAndComplete = 0x7f0a0176;
  public static final int decor_content_parent = 0x7f0a017b;
  public static final int default_activity_button = 0x7f0a017c;
  public static final int deltaRelative = 0x7f0a017e;
  public static final int design_bottom_sheet = 0x7f0a0181;
  public static final int design_menu_item_action_area = 0x7f0a0182;
  public static final int design_menu_item_action_area_stub = 0x7f0a0183;
  public static final int design_menu_item_text = 0x7f0a0184;
  public static final int design_navigation_view = 0x7f0a0185;
  public static final int dialog_button = 0x7f0a018b;
  public static final int disableHome = 0x7f0a018e;
  public static final int divider = 0x7f0a0195;
  public static final int divider_between = 0x7f0a01a1;
  public static final int divisionCustomTitle = 0x7f0a01a5;
  public static final int dragDown = 0x7f0a01a8;
  public static final int dragEnd = 0x7f0a01a9;
  public static final int dragLeft = 0x7f0a01aa;
  public static final int dragRight = 0x7f0a01ab;
  public static final int dragStart = 0x7f0a01ac;
  public static final int dragUp = 0x7f0a01ad;
  public static final int dropdown_menu = 0x7f0a01ae;
  public static final int dynamic = 0x7f0a01b1;
  public static final int easeIn = 0x7f0a01b2;
  public static final int easeInOut = 0x7f0a01b3;
  public static final int easeOut = 0x7f0a01b4;
  public static final int edit_query = 0x7f0a01c6;
  /**
   * The empty, error and no_network views each have a _retry_view, a _view and a _view_tv
   * constant, and the three in each set are consecutive. Keep those sets aligned when referencing
   * them together.
   */
  public static final int empty_retry_view = 0x7f0a01c8;
  public static final int empty_view = 0x7f0a01c9;
  public static final int empty_view_tv = 0x7f0a01ca;
  public static final int end = 0x7f0a01cb;
  public static final int endCount = 0x7f0a01cc;
  public static final int endDate = 0x7f0a01cd;
  public static final int endGroup = 0x7f0a01ce;
  public static final int endSpinner = 0x7f0a01cf;
  public static final int end_padder = 0x7f0a01d1;
  public static final int enterAlways = 0x7f0a01d2;
  public static final int enterAlwaysCollapsed = 0x7f0a01d3;
  public static final int epoxy_model_group_child_container = 0x7f0a01d4;
  /**
   * Some of these constants serve as keys for view tags rather than as IDs of laid-out views. They
   * still must not collide with any other value, because tags are stored and looked up by this
   * int.
   */
  public static final int epoxy_recycler_view_child_initial_size_id = 0x7f0a01d5;
  public static final int epoxy_saved_view_style = 0x7f0a01d6;
  public static final int epoxy_touch_helper_selection_status = 0x7f0a01d7;
  public static final int epoxy_viewbinding = 0x7f0a01d8;
  public static final int epoxy_visibility_tracker = 0x7f0a01d9;
  public static final int error_retry_view = 0x7f0a01da;
  public static final int error_view = 0x7f0a01db;
  public static final int error_view_tv = 0x7f0a01dc;
  public static final int etContent = 0x7f0a01df;
  public static final int etName = 0x7f0a01e9;
  public static final int etSearch = 0x7f0a01ef;
  public static final int exitUntilCollapsed = 0x7f0a01f3;
  public static final int expand_activities_button = 0x7f0a020c;
  public static final int expanded_menu = 0x7f0a020d;
  public static final int fade = 0x7f0a0214;
  public static final int fill = 0x7f0a0217;
  public static final int fill_horizontal = 0x7f0a0219;
  public static final int fill_vertical = 0x7f0a021a;
  public static final int filled = 0x7f0a021b;
  public static final int fixed = 0x7f0a021e;
  public static final int flex_end = 0x7f0a0236;
  public static final int flex_start = 0x7f0a0237;
  public static final int flip = 0x7f0a0239;
  public static final int floating = 0x7f0a023a;
  public static final int forever = 0x7f0a023b;
  public static final int frDel = 0x7f0a023c;
  public static final int freqSpinner = 0x7f0a0240;
  public static final int freqSpinnerHolder = 0x7f0a0241;
  public static final int ghost_view = 0x7f0a0245;
  public static final int ghost_view_holder = 0x7f0a0246;
  public static final int glide_custom_view_target_tag = 0x7f0a024a;
  public static final int gone = 0x7f0a024c;
  public static final int group_divider = 0x7f0a0258;
  public static final int hierarchy = 0x7f0a0260;
  public static final int home = 0x7f0a0261;
  public static final int homeAsUp = 0x7f0a0262;
  public static final int honorRequest = 0x7f0a0263;
  public static final int horizontal = 0x7f0a0264;
  public static final int hours = 0x7f0a0265;
  public static final int icon = 0x7f0a026d;
  public static final int icon_group = 0x7f0a026e;
  public static final int ifRoom = 0x7f0a0270;
  public static final int ignore = 0x7f0a0271;
  public static final int ignoreRequest = 0x7f0a0272;
  public static final int image = 0x7f0a0273;
  public static final int imageViewNegative = 0x7f0a0274;
  public static final int imageViewNegativeDP = 0x7f0a0275;
  public static final int imageViewNegativeTP = 0x7f0a0276;
  public static final int imageViewPositive = 0x7f0a0277;
  public static final int imageViewPositiveDP = 0x7f0a0278;
  public static final int imageViewPositiveTP = 0x7f0a0279;
  public static final int info = 0x7f0a0284;
  public static final int inputContent = 0x7f0a0289;
  public static final int inputLayout = 0x7f0a028c;
  public static final int interval = 0x7f0a0295;
  public static final int intervalGroup = 0x7f0a0296;
  public static final int intervalPostText = 0x7f0a0297;
  public static final int intervalPreText = 0x7f0a0298;
  public static final int invisible = 0x7f0a0299;
  public static final int isexpand = 0x7f0a029b;
  public static final int issueTitle = 0x7f0a029c;
  public static final int italic = 0x7f0a029d;
  public static final int itemSwitch = 0x7f0a02a0;
  public static final int item_touch_helper_previous_elevation = 0x7f0a02a3;
  public static final int ivAdd = 0x7f0a02a6;
  public static final int ivArrow = 0x7f0a02a9;
  public static final int ivAvatar = 0x7f0a02ac;
  public static final int ivBack = 0x7f0a02ae;
  public static final int ivBlock = 0x7f0a02b1;
  public static final int ivBuilding = 0x7f0a02b2;
  public static final int ivCheck = 0x7f0a02bb;
  public static final int ivClose = 0x7f0a02bd;
  public static final int ivCustom = 0x7f0a02c8;
  public static final int ivEmpty = 0x7f0a02d8;
  public static final int ivIcon = 0x7f0a02e0;
  public static final int ivRecurrenceOptionsDP = 0x7f0a02fb;
  public static final int ivRecurrenceOptionsTP = 0x7f0a02fc;
  public static final int ivRole = 0x7f0a0300;
  public static final int ivSpaceAdd = 0x7f0a0304;
  public static final int ivTitle = 0x7f0a030e;
  public static final int ivType = 0x7f0a0312;
  public static final int ivUser = 0x7f0a0317;
  public static final int iv_header_date_reset = 0x7f0a0320;
  public static final int iv_icon = 0x7f0a0321;
  public static final int jumpToEnd = 0x7f0a0323;
  public static final int jumpToStart = 0x7f0a0324;
  public static final int labeled = 0x7f0a0328;
  public static final int largeLabel = 0x7f0a0329;
  public static final int lay_down = 0x7f0a032b;
  public static final int layout = 0x7f0a032c;
  public static final int layoutAvatar = 0x7f0a0330;
  public static final int layoutForm = 0x7f0a0331;
  public static final int layoutFormAdapter = 0x7f0a0332;
  public static final int layoutTo = 0x7f0a0338;
  public static final int layoutToAdapter = 0x7f0a0339;
  public static final int left = 0x7f0a0341;
  /**
   * line1 and line3 are adjacent values, 0x7f0a0346 and 0x7f0a0347, with no line2 between them.
   * Code that loops over a numbered series of lines would land on line3 after line1.
   */
  public static final int line1 = 0x7f0a0346;
  public static final int line3 = 0x7f0a0347;
  public static final int linear = 0x7f0a034b;
  public static final int listMode = 0x7f0a0351;
  public static final int list_item = 0x7f0a0352;
  public static final int llCancel = 0x7f0a0364;
  public static final int llContent = 0x7f0a0367;
  public static final int llDelete = 0x7f0a036b;
  public static final int llMainContentHolder = 0x7f0a0377;
  public static final int llMustardProgressDialogContainer = 0x7f0a037a;
  public static final int llRecurrenceOptionsMenu = 0x7f0a0381;
  public static final int llRoot = 0x7f0a0382;
  public static final int llSearch = 0x7f0a0383;
  public static final int ll_header_date_range_cont = 0x7f0a0390;
  public static final int ll_header_date_single_cont = 0x7f0a0391;
  public static final int loading_view = 0x7f0a0395;
  public static final int masked = 0x7f0a039a;
  public static final int md_buttonDefaultNegative = 0x7f0a03ae;
  public static final int md_buttonDefaultNeutral = 0x7f0a03af;
  public static final int md_buttonDefaultPositive = 0x7f0a03b0;
  public static final int md_content = 0x7f0a03b1;
  public static final int md_contentListViewFrame = 0x7f0a03b2;
  public static final int md_contentRecyclerView = 0x7f0a03b3;
  public static final int md_contentScrollView = 0x7f0a03b4;
  public static final int md_control = 0x7f0a03b5;
  public static final int md_customViewFrame = 0x7f0a03b6;
  public static final int md_icon = 0x7f0a03b7;
  public static final int md_label = 0x7f0a03b8;
  public static final int md_minMax = 0x7f0a03b9;
  public static final int md_promptCheckbox = 0x7f0a03ba;
  public static final int md_root = 0x7f0a03bb;
  public static final int md_title = 0x7f0a03bc;
  public static final int md_titleFrame = 0x7f0a03bd;
  public static final int media_actions = 0x7f0a03be;
  public static final int menu_add_user = 0x7f0a03c0;
  public static final int menu_check = 0x7f0a03c5;
  public static final int menu_edit_group = 0x7f0a03c7;
  public static final int menu_invite_user = 0x7f0a03c9;
  public static final int menu_more = 0x7f0a03cb;
  public static final int menu_scan = 0x7f0a03cd;
  public static final int menu_search = 0x7f0a03ce;
  public static final int message = 0x7f0a03d0;
  public static final int messageText = 0x7f0a03d1;
  public static final int middle = 0x7f0a03d2;
  public static final int mini = 0x7f0a03d3;
  public static final int minutes = 0x7f0a03d4;
  public static final int monthGroup = 0x7f0a03d5;
  public static final int month_grid = 0x7f0a03d6;
  public static final int month_navigation_bar = 0x7f0a03d7;
  public static final int month_navigation_fragment_toggle = 0x7f0a03d8;
  public static final int month_navigation_next = 0x7f0a03d9;
  public static final int month_navigation_previous = 0x7f0a03da;
  public static final int month_text_view = 0x7f0a03db;
  public static final int month_title = 0x7f0a03dc;
  public static final int month_view = 0x7f0a03dd;
  public static final int motion_base = 0x7f0a03de;
  public static final int mtrl_calendar_day_selector_frame = 0x7f0a03e0;
  public static final int mtrl_calendar_days_of_week = 0x7f0a03e1;
  public static final int mtrl_calendar_frame = 0x7f0a03e2;
  public static final int mtrl_calendar_main_pane = 0x7f0a03e3;
  public static final int mtrl_calendar_months = 0x7f0a03e4;
  public static final int mtrl_calendar_selection_frame = 0x7f0a03e5;
  public static final int mtrl_calendar_text_input_frame = 0x7f0a03e6;
  public static final int mtrl_calendar_year_selector_frame = 0x7f0a03e7;
  public static final int mtrl_card_checked_layer_id = 0x7f0a03e8;
  public static final int mtrl_child_content_container = 0x7f0a03e9;
  public static final int mtrl_internal_children_alpha_tag = 0x7f0a03ea;
  public static final int mtrl_motion_snapshot_view = 0x7f0a03eb;
  public static final int mtrl_picker_fullscreen = 0x7f0a03ec;
  public static final int mtrl_picker_header = 0x7f0a03ed;
  public static final int mtrl_picker_header_selection_text = 0x7f0a03ee;
  public static final int mtrl_picker_header_title_and_selection = 0x7f0a03ef;
  public static final int mtrl_picker_header_toggle = 0x7f0a03f0;
  public static final int mtrl_picker_text_input_date = 0x7f0a03f1;
  public static final int mtrl_picker_text_input_range_end = 0x7f0a03f2;
  public static final int mtrl_picker_text_input_range_start = 0x7f0a03f3;
  public static final int mtrl_picker_title_text = 0x7f0a03f4;
  public static final int multiply = 0x7f0a03f6;
  public static final int mvrx_container = 0x7f0a03f8;
  public static final int navigation_header_container = 0x7f0a03f9;
  public static final int negativeBtn = 0x7f0a03fa;
  public static final int negativeLayout = 0x7f0a03fb;
  public static final int never = 0x7f0a03fc;
  public static final int next = 0x7f0a03fd;
  public static final int no_network_retry_view = 0x7f0a0401;
  public static final int no_network_view = 0x7f0a0402;
  public static final int no_network_view_tv = 0x7f0a0403;
  public static final int none = 0x7f0a0404;
  public static final int normal = 0x7f0a0405;
  public static final int notification_background = 0x7f0a0409;
  public static final int notification_main_column = 0x7f0a040a;
  public static final int notification_main_column_container = 0x7f0a040b;
  public static final int nowrap = 0x7f0a040c;
  public static final int off = 0x7f0a040d;
  public static final int on = 0x7f0a040e;
  public static final int options = 0x7f0a0411;
  public static final int outline = 0x7f0a0412;
  public static final int packed = 0x7f0a0414;
  public static final int parallax = 0x7f0a0415;
  public static final int parent = 0x7f0a0416;
  public static final int parentPanel = 0x7f0a0417;
  public static final int parentRelative = 0x7f0a0418;
  public static final int parent_matrix = 0x7f0a0419;
  public static final int password_toggle = 0x7f0a041b;
  public static final int path = 0x7f0a041c;
  public static final int pathRelative = 0x7f0a041d;
  public static final int percent = 0x7f0a0420;
  public static final int permissionIcon = 0x7f0a0421;
  public static final int permissionText = 0x7f0a0422;
  public static final int permissionsLayout = 0x7f0a0423;
  public static final int pin = 0x7f0a0426;
  public static final int pm_label = 0x7f0a0429;
  public static final int position = 0x7f0a042c;
  public static final int positiveBtn = 0x7f0a042d;
  public static final int positiveLayout = 0x7f0a042e;
  public static final int postEndCount = 0x7f0a042f;
  public static final int postLayout = 0x7f0a0430;
  public static final int prev = 0x7f0a0432;
  public static final int progress = 0x7f0a0435;
  public static final int progress_circular = 0x7f0a0436;
  public static final int progress_horizontal = 0x7f0a0437;
  public static final int pull_out = 0x7f0a0438;
  public static final int radial_picker = 0x7f0a043a;
  public static final int radio = 0x7f0a043b;
  public static final int rectangles = 0x7f0a043e;
  public static final int recurrenceOptionCreator = 0x7f0a043f;
  public static final int recurrence_picker = 0x7f0a0440;
  public static final int redp_day_picker = 0x7f0a0444;
  public static final int redp_decision_button_layout = 0x7f0a0445;
  public static final int redp_view_pager = 0x7f0a0446;
  public static final int refreshLayout = 0x7f0a0447;
  public static final int repeatMonthlyByNthDayOfMonth = 0x7f0a0449;
  public static final int repeatMonthlyByNthDayOfTheWeek = 0x7f0a044a;
  public static final int repeat_option_picker = 0x7f0a044b;
  public static final int reverseSawtooth = 0x7f0a0451;
  public static final int right = 0x7f0a0452;
  public static final int right_icon = 0x7f0a0454;
  public static final int right_side = 0x7f0a0455;
  public static final int rlForm = 0x7f0a0460;
  public static final int rlRoot = 0x7f0a0465;
  public static final int rlSave = 0x7f0a0466;
  public static final int rlSure = 0x7f0a0469;
  public static final int roc_decision_button_layout = 0x7f0a046e;
  public static final int root = 0x7f0a046f;
  public static final int rounded = 0x7f0a0471;
  public static final int row = 0x7f0a0472;
  /**
   * row_index_key follows the same rule: it must stay distinct from every other value listed here.
   */
  public static final int row_index_key = 0x7f0a0473;
  public static final int row_reverse = 0x7f0a0474;
  public static final int rvList = 0x7f0a0477;
  public static final int save_non_transition_alpha = 0x7f0a047b;
  public static final int save_overlay_view = 0x7f0a047c;
  public static final int sawtooth = 0x7f0a047d;
  /**
   * scale is the lowercase counterpart of Scale and has its own distinct value.
   */
  public static final int scale = 0x7f0a0480;
  public static final int screen = 0x7f0a0486;
  public static final int scroll = 0x7f0a0487;
  public static final int scrollIndicatorDown = 0x7f0a0488;
  public static final int scrollIndicatorUp = 0x7f0a0489;
  public static final int scrollView = 0x7f0a048b;
  public static final int scrollable = 0x7f0a048c;
  public static final int sdp_view_pager = 0x7f0a048d;
  public static final int searchLayout = 0x7f0a048e;
  public static final int search_badge = 0x7f0a0490;
  public static final int search_bar = 0x7f0a0491;
  public static final int search_button = 0x7f0a0492;
  public static final int search_close_btn = 0x7f0a0493;
  public static final int search_edit_frame = 0x7f0a0494;
  public static final int search_go_btn = 0x7f0a0495;
  public static final int search_mag_icon = 0x7f0a0497;
  public static final int search_plate = 0x7f0a0498;
  public static final int search_src_text = 0x7f0a0499;
  public static final int search_voice_btn = 0x7f0a049a;
  public static final int select_dialog_listview = 0x7f0a049c;
  public static final int selected = 0x7f0a049d;
  public static final int separator = 0x7f0a04a3;
  public static final int shortcut = 0x7f0a04a5;
  public static final int showCustom = 0x7f0a04a6;
  public static final int showHome = 0x7f0a04a8;
  public static final int showTitle = 0x7f0a04a9;
  public static final int show_error = 0x7f0a04aa;
  public static final int sin = 0x7f0a04ad;
  public static final int slide = 0x7f0a04af;
  public static final int smallLabel = 0x7f0a04b0;
  public static final int snackbar_action = 0x7f0a04b3;
  public static final int snackbar_text = 0x7f0a04b4;
  public static final int snap = 0x7f0a04b5;
  public static final int spButton = 0x7f0a04b7;
  public static final int spIcon = 0x7f0a04b8;
  public static final int spMediumFormat = 0x7f0a04b9;
  public static final int spShortFormat = 0x7f0a04ba;
  public static final int space = 0x7f0a04bb;
  public static final int space_around = 0x7f0a04bc;
  public static final int space_between = 0x7f0a04bd;
  public static final int space_evenly = 0x7f0a04be;
  public static final int spacer = 0x7f0a04bf;
  public static final int spinner_item = 0x7f0a04c2;
  public static final int spline = 0x7f0a04c3;
  public static final int split_action_bar = 0x7f0a04c4;
  public static final int spread = 0x7f0a04c5;
  public static final int spread_inside = 0x7f0a04c6;
  public static final int square = 0x7f0a04c7;
  public static final int src_atop = 0x7f0a04c8;
  public static final int src_in = 0x7f0a04c9;
  public static final int src_over = 0x7f0a04ca;
  public static final int srl_classics_arrow = 0x7f0a04cb;
  public static final int srl_classics_center = 0x7f0a04cc;
  public static final int srl_classics_progress = 0x7f0a04cd;
  public static final int srl_classics_title = 0x7f0a04ce;
  public static final int srl_classics_update = 0x7f0a04cf;
  public static final int standard = 0x7f0a04d0;
  public static final int start = 0x7f0a04d1;
  public static final int startHorizontal = 0x7f0a04d2;
  public static final int startVertical = 0x7f0a04d4;
  public static final int staticLayout = 0x7f0a04d8;
  public static final int staticPostLayout = 0x7f0a04d9;
  public static final int statusView = 0x7f0a04da;
  public static final int status_bar_latest_event_content = 0x7f0a04db;
  public static final int statusbarutil_fake_status_bar_view = 0x7f0a04dc;
  public static final int statusbarutil_translucent_view = 0x7f0a04dd;
  public static final int stop = 0x7f0a04de;
  public static final int stretch = 0x7f0a04df;
  public static final int sublime_picker = 0x7f0a04e1;
  public static final int submenuarrow = 0x7f0a04e2;
  public static final int submit_area = 0x7f0a04e3;
  public static final int svRecurrenceOptionsMenu = 0x7f0a04eb;
  public static final int swipeLayout = 0x7f0a04f4;
  public static final int tabMode = 0x7f0a04fb;
  public static final int tabs_tab = 0x7f0a0500;
  public static final int tag_accessibility_actions = 0x7f0a0501;
  public static final int tag_accessibility_clickable_spans = 0x7f0a0502;
  public static final int tag_accessibility_heading = 0x7f0a0503;
  public static final int tag_accessibility_pane_title = 0x7f0a0504;
  public static final int tag_screen_reader_focusable = 0x7f0a0508;
  public static final int tag_transition_group = 0x7f0a050a;
  public static final int tag_unhandled_key_event_manager = 0x7f0a050b;
  public static final int tag_unhandled_key_listeners = 0x7f0a050c;
  public static final int test_checkbox_android_button_tint = 0x7f0a050e;
  public static final int test_checkbox_app_button_tint = 0x7f0a050f;
  public static final int test_radiobutton_android_button_tint = 0x7f0a0510;
  public static final int test_radiobutton_app_button_tint = 0x7f0a0511;
  public static final int text = 0x7f0a0512;
  /**
   * text and text2 are consecutive, 0x7f0a0512 and 0x7f0a0513, but there is no text1 constant.
   */
  public static final int text2 = 0x7f0a0513;
  public static final int textSpacerNoButtons = 0x7f0a0515;
  public static final int textSpacerNoTitle = 0x7f0a0516;
  public static final int text_input_end_icon = 0x7f0a051e;
  public static final int text_input_start_icon = 0x7f0a0520;
  public static final int textinput_counter = 0x7f0a0524;
  public static final int textinput_error = 0x7f0a0525;
  public static final int textinput_helper_text = 0x7f0a0526;
  public static final int textinput_placeholder = 0x7f0a0527;
  public static final int textinput_prefix_text = 0x7f0a0528;
  public static final int textinput_suffix_text = 0x7f0a0529;
  public static final int time = 0x7f0a052e;
  public static final int timePicker = 0x7f0a0530;
  public static final int time_header = 0x7f0a0531;
  public static final int time_layout = 0x7f0a0532;
  public static final int title = 0x7f0a0534;
  public static final int titleDividerNoCustom = 0x7f0a0535;
  public static final int titleLayout = 0x7f0a0536;
  public static final int title_template = 0x7f0a0537;
  public static final int toolbar = 0x7f0a0539;
  public static final int top = 0x7f0a053b;
  public static final int topDivider = 0x7f0a053c;
  public static final int topPanel = 0x7f0a053d;
  public static final int touch_outside = 0x7f0a0540;
  public static final int transition_current_scene = 0x7f0a0544;
  public static final int transition_layout_save = 0x7f0a0545;
  public static final int transition_position = 0x7f0a0546;
  public static final int transition_scene_layoutid_cache = 0x7f0a0547;
  public static final int transition_transform = 0x7f0a0548;
  public static final int triangle = 0x7f0a0549;
  public static final int tvBuilding = 0x7f0a0570;
  public static final int tvCancel = 0x7f0a0573;
  public static final int tvChosenCustomOption = 0x7f0a057c;
  public static final int tvClearAll = 0x7f0a057d;
  public static final int tvContent = 0x7f0a0584;
  public static final int tvCustom = 0x7f0a058f;
  public static final int tvCustomTitle = 0x7f0a0592;
  public static final int tvDaily = 0x7f0a0593;
  public static final int tvDelete = 0x7f0a0597;
  public static final int tvDesc = 0x7f0a059d;
  public static final int tvDialogCancel = 0x7f0a05a4;
  public static final int tvDialogOk = 0x7f0a05a5;
  public static final int tvDialogTitle = 0x7f0a05a6;
  public static final int tvDoesNotRepeat = 0x7f0a05aa;
  public static final int tvDown = 0x7f0a05b5;
  public static final int tvEdit = 0x7f0a05b8;
  public static final int tvEmpty = 0x7f0a05be;
  public static final int tvError = 0x7f0a05c5;
  public static final int tvExtra = 0x7f0a05ca;
  public static final int tvForm = 0x7f0a05d2;
  public static final int tvHeading = 0x7f0a05d9;
  public static final int tvKey = 0x7f0a05ed;
  public static final int tvLeft = 0x7f0a05ef;
  public static final int tvMail = 0x7f0a05fa;
  public static final int tvMessage = 0x7f0a05fc;
  public static final int tvMonthly = 0x7f0a05fe;
  public static final int tvMore = 0x7f0a05ff;
  public static final int tvName = 0x7f0a0602;
  public static final int tvNew = 0x7f0a0609;
  public static final int tvNum = 0x7f0a0611;
  public static final int tvOK = 0x7f0a0612;
  public static final int tvOperation = 0x7f0a0615;
  public static final int tvPrefix = 0x7f0a061f;
  public static final int tvRight = 0x7f0a0636;
  public static final int tvSave = 0x7f0a063c;
  public static final int tvSearchCancel = 0x7f0a063f;
  public static final int tvSite = 0x7f0a064a;
  public static final int tvStaffName = 0x7f0a0655;
  public static final int tvSuffix = 0x7f0a0660;
  public static final int tvSummary = 0x7f0a0661;
  public static final int tvSure = 0x7f0a0664;
  public static final int tvTip = 0x7f0a066d;
  public static final int tvTitle = 0x7f0a0670;
  public static final int tvTo = 0x7f0a0671;
  public static final int tvValue = 0x7f0a0688;
  public static final int tvWeekly = 0x7f0a0691;
  public static final int tvYearly = 0x7f0a0698;
  public static final int tv_header_date_end = 0x7f0a069d;
  public static final int tv_header_date_start = 0x7f0a069e;
  public static final int tv_msg = 0x7f0a069f;
  public static final int tv_point = 0x7f0a06a0;
  public static final int tv_text = 0x7f0a06a2;
  public static final int tv_unread_num = 0x7f0a06a3;
  public static final int unchecked = 0x7f0a06a7;
  public static final int uniform = 0x7f0a06a8;
  public static final int unlabeled = 0x7f0a06a9;
  public static final int up = 0x7f0a06aa;
  public static final int useLogo = 0x7f0a06ab;
  public static final int valueLayout = 0x7f0a06b1;
  public static final int vertical = 0x7f0a06b3;
  /**
   * view_model_state_saving_id and view_tree_view_model_store_owner are also used only as integer
   * keys. A collision with a view ID would make a lookup return the wrong object.
   */
  public static final int view_model_state_saving_id = 0x7f0a06bc;
  public static final int view_offset_helper = 0x7f0a06bd;
  public static final int view_tree_view_model_store_owner = 0x7f0a06c1;
  public static final int visible = 0x7f0a06c3;
  public static final int webView = 0x7f0a06c9;
  public static final int weekGroup = 0x7f0a06ca;
  public static final int weekGroup2 = 0x7f0a06cb;
  /**
   * week_day_1 to week_day_8 form a run of eight consecutive values, from 0x7f0a06cc to
   * 0x7f0a06d3. Eight entries are declared, so a loop expecting exactly seven days would leave
   * week_day_8 unused. This run is contiguous only because these names also sort numerically,
   * which holds while every suffix is a single digit.
   */
  public static final int week_day_1 = 0x7f0a06cc;
  public static final int week_day_2 = 0x7f0a06cd;
  public static final int week_day_3 = 0x7f0a06ce;
  public static final int week_day_4 = 0x7f0a06cf;
  public static final int week_day_5 = 0x7f0a06d0;
  public static final int week_day_6 = 0x7f0a06d1;
  public static final int week_day_7 = 0x7f0a06d2;
  public static final int week_day_8 = 0x7f0a06d3;
  /**
   * The wheel* constants appear in name order, so related pickers are not grouped by role. For
   * example, wheelDay is 0x7f0a06d4, wheelEndHour is 0x7f0a06d7, and wheelStartHour is 0x7f0a06dc.
   */
  public static final int wheelDay = 0x7f0a06d4;
  public static final int wheelDayFrom = 0x7f0a06d5;
  public static final int wheelDayTo = 0x7f0a06d6;
  public static final int wheelEndHour = 0x7f0a06d7;
  public static final int wheelEndMinute = 0x7f0a06d8;
  /**
   * wheelMouth, wheelMouthFrom and wheelMouthTo are used exactly as spelled. A reference spelled
   * any other way will not compile against this class.
   */
  public static final int wheelMouth = 0x7f0a06d9;
  public static final int wheelMouthFrom = 0x7f0a06da;
  public static final int wheelMouthTo = 0x7f0a06db;
  public static final int wheelStartHour = 0x7f0a06dc;
  public static final int wheelStartMinute = 0x7f0a06dd;
  public static final int wheelYear = 0x7f0a06de;
  public static final int wheelYearFrom = 0x7f0a06df;
  public static final int wheelYearTo = 0x7f0a06e0;
  public static final int withText = 0x7f0a06e5;
  public static final int withinBounds = 0x7f0a06e6;
  public static final int wrap = 0x7f0a06e7;
  public static final int wrap_content = 0x7f0a06e8;
  public static final int wrap_reverse = 0x7f0a06e9;
  /**
   * zero_corner_chip holds the highest value in the class. Any range check written as
   * first-to-last across these constants depends on it staying last.
   */
  public static final int zero_corner_chip = 0x7f0a06ee;
}
