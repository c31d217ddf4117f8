/*
 * Holds a flat table of named int IDs with no methods, no mutable state and no required call
 * order, so callers read each value directly as ViewIds.NAME. Every value starts with 0x7f09, and
 * the table runs from 0x7f090001 (ALT) to 0x7f0906ee (zero_corner_chip). Values rise strictly in
 * declaration order, so no two names share a value. That order also matches the character-code
 * order of the names: digits come before uppercase letters, uppercase letters before the
 * underscore, and the underscore before lowercase letters. Gaps between neighbours are common, so
 * a name's place in the list says nothing about how far apart two values are.
 */
package com.privovio.garmebex;

/**
 * Every member is a static final int set from a literal, which makes each one a compile-time
 * constant. Java copies the value into every class that reads it, so a changed value only reaches
 * those callers once they are recompiled. Because all values are distinct, any mix of these names
 * can serve as case labels in one switch without a duplicate-label error.
 */
public final class ViewIds {

  /**
   * The values are not contiguous. For example, ALT is 0x7f090001 and BOTTOM_END is 0x7f090004, so
   * code must not assume that adjacent names differ by one.
   */
  public static final int ALT = 0x7f090001;
  /**
   * BOTTOM_END comes before BOTTOM_START only because E sorts before S. TOP_END and TOP_START
   * follow the same rule, so the values carry no sense of start-to-end or left-to-right.
   */
  public static final int BOTTOM_END = 0x7f090004;
  public static final int BOTTOM_START = 0x7f090005;
  /**
   * ALT, CTRL, FUNCTION, META, SHIFT and SYM are spread among other names at 0x7f090001,
   * 0x7f090009, 0x7f090012, 0x7f09002c, 0x7f090043 and 0x7f090057, and they are not bit flags.
   * OR-ing them loses information: 0x7f090001 | 0x7f090009 gives 0x7f090009, which is just CTRL.
   * Test against each constant on its own.
   */
  public static final int CTRL = 0x7f090009;
  public static final int FUNCTION = 0x7f090012;
  /**
   * FixedBehind falls inside the uppercase block, right after FUNCTION, because only the second
   * character separates them. Uppercase U (0x55) sorts before lowercase i (0x69), which gives
   * FUNCTION 0x7f090012 and FixedBehind 0x7f090013.
   */
  public static final int FixedBehind = 0x7f090013;
  public static final int FixedFront = 0x7f090014;
  /**
   * LINE (0x7f090024) has no value relation to line1 (0x7f090346) or linear (0x7f09034b). Names
   * that differ only in case are separate constants, so an equality test against the wrong one
   * simply returns false.
   */
  public static final int LINE = 0x7f090024;
  public static final int META = 0x7f09002c;
  /**
   * MatchLayout follows META for the same character-code reason: after M, the uppercase E (0x45)
   * sorts before the lowercase a (0x61). META is therefore 0x7f09002c and MatchLayout 0x7f09002e,
   * and no constant here holds 0x7f09002d.
   */
  public static final int MatchLayout = 0x7f09002e;
  public static final int NO_DEBUG = 0x7f090035;
  /**
   * OVAL, RECTANGLE and RING are 0x7f090036, 0x7f09003d and 0x7f09003f, with unrelated names in
   * the gaps, so they cannot be walked as a range. RECTANGLE is also a different constant from
   * lowercase rectangles (0x7f09043e).
   */
  public static final int OVAL = 0x7f090036;
  public static final int RECTANGLE = 0x7f09003d;
  public static final int RING = 0x7f09003f;
  /**
   * SHIFT (0x7f090043) and SHOW_ALL (0x7f090044) are unrelated yet sit next to each other in
   * value. That happens only because SHI sorts directly before SHO.
   */
  public static final int SHIFT = 0x7f090043;
  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are not contiguous. SHOW_ALL is 0x7f090044 and SHOW_PATH
   * is 0x7f090048, so they are not a numeric sequence.
   */
  public static final int SHOW_ALL = 0x7f090044;
  public static final int SHOW_PATH = 0x7f090048;
  public static final int SHOW_PROGRESS = 0x7f090049;
  /**
   * The STYLE_* values run from 0x7f090052 to 0x7f090055 in alphabetical order: BACKGROUND,
   * BOTTOM, NONE, TOP. They are not ordered by any visual meaning, so comparing them with
   * less-than or greater-than says nothing about style.
   */
  public static final int STYLE_BACKGROUND = 0x7f090052;
  public static final int STYLE_BOTTOM = 0x7f090053;
  public static final int STYLE_NONE = 0x7f090054;
  public static final int STYLE_TOP = 0x7f090055;
  /**
   * SYM, at 0x7f090057, is the last name written wholly in capitals. Scale follows at 0x7f090058
   * because, after S, the uppercase Y (0x59) sorts before the lowercase c (0x63).
   */
  public static final int SYM = 0x7f090057;
  /**
   * Scale and scale are two separate constants with different values, 0x7f090058 and 0x7f090480,
   * because Java names are case-sensitive. Choosing the wrong one targets a different view.
   */
  public static final int Scale = 0x7f090058;
  /**
   * TOP_END and TOP_START sit 0x57 above BOTTOM_END and BOTTOM_START (0x7f09005b minus
   * 0x7f090004). That equal spacing comes from whichever names sort between the pairs, so a bottom
   * ID must not be turned into a top ID by adding an offset.
   */
  public static final int TOP_END = 0x7f09005b;
  public static final int TOP_START = 0x7f09005c;
  /**
   * Translate, at 0x7f09005e, is the last name that starts with an uppercase letter. The first
   * lowercase name, ab_search, is 0x7f09006d, so a comparison against Translate splits the table
   * by the case of the first letter, not by meaning.
   */
  public static final int Translate = 0x7f09005e;
  public static final int ab_search = 0x7f09006d;
  public static final int accelerate = 0x7f09006e;
  /**
   * accessibility_action_clickable_span (0x7f09006f) and tag_accessibility_clickable_spans
   * (0x7f090502) read alike but are separate values more than a thousand apart. Use the name whose
   * exact spelling the calling code expects.
   */
  public static final int accessibility_action_clickable_span = 0x7f09006f;
  /**
   * The numbered accessibility_custom_action constants are ordered as strings, not as numbers. _0
   * is 0x7f090070, _1 is 0x7f090071 and _10 is 0x7f090072, but _2 is 0x7f09007c. An ID cannot be
   * computed as the _0 value plus an index. Pick the named constant directly or map the index
   * through an explicit table.
   */
  public static final int accessibility_custom_action_0 = 0x7f090070;
  public static final int accessibility_custom_action_1 = 0x7f090071;
  public static final int accessibility_custom_action_10 = 0x7f090072;
  public static final int accessibility_custom_action_11 = 0x7f090073;
  public static final int accessibility_custom_action_12 = 0x7f090074;
  public static final int accessibility_custom_action_13 = 0x7f090075;
  public static final int accessibility_custom_action_14 = 0x7f090076;
  public static final int accessibility_custom_action_15 = 0x7f090077;
  public static final int accessibility_custom_action_16 = 0x7f090078;
  public static final int accessibility_custom_action_17 = 0x7f090079;
  public static final int accessibility_custom_action_18 = 0x7f09007a;
  public static final int accessibility_custom_action_19 = 0x7f09007b;
  /**
   * Here _2 comes after _19 in value, which confirms the string ordering. 0x7f090070 + 2 gives
   * 0x7f090072, which is the _10 entry.
   */
  public static final int accessibility_custom_action_2 = 0x7f09007c;
  public static final int accessibility_custom_action_20 = 0x7f09007d;
  public static final int accessibility_custom_action_21 = 0x7f09007e;
  public static final int accessibility_custom_action_22 = 0x7f09007f;
  public static final int accessibility_custom_action_23 = 0x7f090080;
  public static final int accessibility_custom_action_24 = 0x7f090081;
  public static final int accessibility_custom_action_25 = 0x7f090082;
  public static final int accessibility_custom_action_26 = 0x7f090083;
  public static final int accessibility_custom_action_27 = 0x7f090084;
  public static final int accessibility_custom_action_28 = 0x7f090085;
  public static final int accessibility_custom_action_29 = 0x7f090086;
  /**
   * _3 is 0x7f090087 and lands after _29, while _4 is 0x7f09008a and lands after _31. Even so, the
   * 32 entries _0 to _31 fill 0x7f090070 to 0x7f09008f with no gap. A range check can therefore
   * cover the whole set, even though single entries cannot be reached by index.
   */
  public static final int accessibility_custom_action_3 = 0x7f090087;
  public static final int accessibility_custom_action_30 = 0x7f090088;
  public static final int accessibility_custom_action_31 = 0x7f090089;
  public static final int accessibility_custom_action_4 = 0x7f09008a;
  public static final int accessibility_custom_action_5 = 0x7f09008b;
  public static final int accessibility_custom_action_6 = 0x7f09008c;
  public static final int accessibility_custom_action_7 = 0x7f09008d;
  public static final int accessibility_custom_action_8 = 0x7f09008e;
  public static final int accessibility_custom_action_9 = 0x7f09008f;
  /**
   * action0 comes before action_bar because the digit 0 (0x30) sorts before the underscore (0x5f).
   * action0 is 0x7f090090 and action_bar is 0x7f090093, and no constant here holds 0x7f090091 or
   * 0x7f090092.
   */
  public static final int action0 = 0x7f090090;
  /**
   * From action_bar at 0x7f090093 to activity_chooser_view_content at 0x7f0900a6, twenty names
   * take twenty consecutive values with no gap.
   */
  public static final int action_bar = 0x7f090093;
  public static final int action_bar_activity_content = 0x7f090094;
  public static final int action_bar_container = 0x7f090095;
  public static final int action_bar_root = 0x7f090096;
  public static final int action_bar_spinner = 0x7f090097;
  public static final int action_bar_subtitle = 0x7f090098;
  public static final int action_bar_title = 0x7f090099;
  public static final int action_container = 0x7f09009a;
  public static final int action_context_bar = 0x7f09009b;
  public static final int action_divider = 0x7f09009c;
  public static final int action_image = 0x7f09009d;
  public static final int action_menu_divider = 0x7f09009e;
  public static final int action_menu_presenter = 0x7f09009f;
  public static final int action_mode_bar = 0x7f0900a0;
  public static final int action_mode_bar_stub = 0x7f0900a1;
  public static final int action_mode_close_button = 0x7f0900a2;
  /**
   * actions (0x7f0900a5) follows action_save and action_text because the underscore sorts before
   * s. It is a name of its own, not a value built from the action_ IDs.
   */
  public static final int action_save = 0x7f0900a3;
  public static final int action_text = 0x7f0900a4;
  public static final int actions = 0x7f0900a5;
  public static final int activity_chooser_view_content = 0x7f0900a6;
  /**
   * add, at 0x7f0900aa, follows activity_chooser_view_content at 0x7f0900a6 with three values
   * between them that no constant here holds. Gaps like this recur throughout the table, so the
   * next ID can never be found by adding one.
   */
  public static final int add = 0x7f0900aa;
  public static final int alertTitle = 0x7f0900b6;
  public static final int alignBounds = 0x7f0900b7;
  public static final int alignMargins = 0x7f0900b8;
  public static final int aligned = 0x7f0900b9;
  public static final int all = 0x7f0900ba;
  public static final int always = 0x7f0900bb;
  public static final int am_label = 0x7f0900bc;
  public static final int ampm_layout = 0x7f0900bd;
  public static final int animateToEnd = 0x7f0900be;
  public static final int animateToStart = 0x7f0900bf;
  public static final int animator = 0x7f0900c0;
  public static final int asConfigured = 0x7f0900c5;
  public static final int async = 0x7f0900c9;
  public static final int auto = 0x7f0900cb;
  public static final int autoComplete = 0x7f0900cc;
  public static final int autoCompleteToEnd = 0x7f0900cd;
  public static final int autoCompleteToStart = 0x7f0900ce;
  public static final int avi = 0x7f0900cf;
  public static final int base_popup_content_root = 0x7f0900d5;
  public static final int baseline = 0x7f0900d6;
  public static final int beginning = 0x7f0900d9;
  public static final int blocking = 0x7f0900db;
  public static final int bottom = 0x7f0900dd;
  public static final int bounce = 0x7f0900e1;
  /**
   * The five browser_actions_ names run without a break from 0x7f0900e2 to 0x7f0900e6, in letter
   * order.
   */
  public static final int browser_actions_header_text = 0x7f0900e2;
  public static final int browser_actions_menu_item_icon = 0x7f0900e3;
  public static final int browser_actions_menu_item_text = 0x7f0900e4;
  public static final int browser_actions_menu_items = 0x7f0900e5;
  public static final int browser_actions_menu_view = 0x7f0900e6;
  /**
   * btOk is 0x7f0900fe and btSave is 0x7f090100. No constant here holds 0x7f0900ff, so a reverse
   * lookup from that value finds no name.
   */
  public static final int btOk = 0x7f0900fe;
  public static final int btSave = 0x7f090100;
  public static final int buttonNegative = 0x7f09010c;
  /**
   * Each of the button and image groups comes as a plain, a DP and a TP variant with adjacent
   * values. For example, buttonNegative is 0x7f09010c, buttonNegativeDP is 0x7f09010d and
   * buttonNegativeTP is 0x7f09010e. Pick the variant that matches the layout actually inflated.
   */
  public static final int buttonNegativeDP = 0x7f09010d;
  public static final int buttonNegativeTP = 0x7f09010e;
  public static final int buttonPanel = 0x7f09010f;
  public static final int buttonPositive = 0x7f090110;
  public static final int buttonPositiveDP = 0x7f090111;
  public static final int buttonPositiveTP = 0x7f090112;
  public static final int buttonSwitcher = 0x7f090113;
  public static final int buttonSwitcherDP = 0x7f090114;
  public static final int buttonSwitcherTP = 0x7f090115;
  /**
   * button_layout (0x7f090116) comes after buttonSwitcherTP because the underscore sorts after
   * every uppercase letter. It is not part of the Negative, Positive or Switcher triples.
   */
  public static final int button_layout = 0x7f090116;
  /**
   * cancel_action and cancel_button (0x7f090119 and 0x7f09011a) are separate from llCancel
   * (0x7f090364), tvCancel (0x7f090573) and tvSearchCancel (0x7f09063f). Each name is its own ID
   * and never matches another.
   */
  public static final int cancel_action = 0x7f090119;
  public static final int cancel_button = 0x7f09011a;
  public static final int cbCheck = 0x7f09011c;
  public static final int center = 0x7f09011e;
  public static final int center_horizontal = 0x7f09011f;
  public static final int center_vertical = 0x7f090120;
  public static final int chain = 0x7f090121;
  public static final int chart = 0x7f090123;
  public static final int checkbox = 0x7f090124;
  public static final int checked = 0x7f090125;
  public static final int chip = 0x7f090126;
  /**
   * chip1 to chip3 happen to be consecutive, 0x7f090127 to 0x7f090129. The values for chip and
   * chip_group sit on either side of them, so adding a similar name can shift this range.
   */
  public static final int chip1 = 0x7f090127;
  public static final int chip2 = 0x7f090128;
  public static final int chip3 = 0x7f090129;
  public static final int chip_group = 0x7f09012a;
  public static final int chronometer = 0x7f09012b;
  public static final int circular = 0x7f09012d;
  /**
   * cl is 0x7f09012e and the next name, clear_text, is 0x7f09014c. That is a difference of 30,
   * leaving 29 values that no constant here holds.
   */
  public static final int cl = 0x7f09012e;
  public static final int clear_text = 0x7f09014c;
  public static final int clip_horizontal = 0x7f09014d;
  public static final int clip_vertical = 0x7f09014e;
  public static final int collapseActionView = 0x7f090150;
  public static final int column = 0x7f090151;
  public static final int column_reverse = 0x7f090152;
  public static final int confirm_button = 0x7f090154;
  public static final int container = 0x7f090156;
  /**
   * content, contentLayout and contentPanel are 0x7f090157 to 0x7f090159, but content_view jumps
   * to 0x7f09015b. The four names share a prefix yet do not form one contiguous run.
   */
  public static final int content = 0x7f090157;
  public static final int contentLayout = 0x7f090158;
  public static final int contentPanel = 0x7f090159;
  public static final int content_view = 0x7f09015b;
  public static final int coordinator = 0x7f090160;
  public static final int cos = 0x7f090161;
  public static final int custom = 0x7f090166;
  public static final int customPanel = 0x7f090167;
  public static final int cut = 0x7f090168;
  /**
   * datePicker (0x7f09016d) and the seven date_ names after it fill eight consecutive values, up
   * to date_picker_year_picker at 0x7f090174. datePicker comes first only because P sorts before
   * the underscore.
   */
  public static final int datePicker = 0x7f09016d;
  public static final int date_only_picker = 0x7f09016e;
  public static final int date_picker_actions = 0x7f09016f;
  public static final int date_picker_day_picker = 0x7f090170;
  public static final int date_picker_header = 0x7f090171;
  public static final int date_picker_header_date = 0x7f090172;
  public static final int date_picker_header_year = 0x7f090173;
  public static final int date_picker_year_picker = 0x7f090174;
  public static final int decelerate = 0x7f090175;
  public static final int decelerateAndComplete = 0x7f090176;
  public static final int decor_content_parent = 0x7f09017b;
  public static final int default_activity_button = 0x7f09017c;
  public static final int deltaRelative = 0x7f09017e;
  public static final int design_bottom_sheet = 0x7f090181;
  public static final int design_menu_item_action_area = 0x7f090182;
  public static final int design_menu_item_action_area_stub = 0x7f090183;
  public static final int design_menu_item_text = 0x7f090184;
  public static final int design_navigation_view = 0x7f090185;
  public static final int dialog_button = 0x7f09018b;
  public static final int disableHome = 0x7f09018e;
  public static final int divider = 0x7f090195;
  public static final int divider_between = 0x7f0901a1;
  public static final int divisionCustomTitle = 0x7f0901a5;
  /**
   * The six drag names run 0x7f0901a8 to 0x7f0901ad in the letter order Down, End, Left, Right,
   * Start, Up. Adding one to dragDown gives dragEnd, not the opposite direction.
   */
  public static final int dragDown = 0x7f0901a8;
  public static final int dragEnd = 0x7f0901a9;
  public static final int dragLeft = 0x7f0901aa;
  public static final int dragRight = 0x7f0901ab;
  public static final int dragStart = 0x7f0901ac;
  public static final int dragUp = 0x7f0901ad;
  public static final int dropdown_menu = 0x7f0901ae;
  public static final int dynamic = 0x7f0901b1;
  public static final int easeIn = 0x7f0901b2;
  public static final int easeInOut = 0x7f0901b3;
  public static final int easeOut = 0x7f0901b4;
  public static final int edit_query = 0x7f0901c6;
  /**
   * The empty_, error_ and no_network_ trios have the same layout: the retry view, then the view,
   * then view_tv. This holds because r sorts before v and a name sorts before any longer name it
   * starts. For example, empty_retry_view is 0x7f0901c8, empty_view is 0x7f0901c9 and
   * empty_view_tv is 0x7f0901ca. The trios are not evenly spaced, since error_ starts at
   * 0x7f0901da and no_network_ at 0x7f090401.
   */
  public static final int empty_retry_view = 0x7f0901c8;
  public static final int empty_view = 0x7f0901c9;
  public static final int empty_view_tv = 0x7f0901ca;
  /**
   * end through endSpinner take the five values 0x7f0901cb to 0x7f0901cf, and then end_padder
   * skips to 0x7f0901d1. The start names further down skip 0x7f0904d3, so end and start names do
   * not pair up at a fixed offset.
   */
  public static final int end = 0x7f0901cb;
  public static final int endCount = 0x7f0901cc;
  public static final int endDate = 0x7f0901cd;
  public static final int endGroup = 0x7f0901ce;
  public static final int endSpinner = 0x7f0901cf;
  public static final int end_padder = 0x7f0901d1;
  public static final int enterAlways = 0x7f0901d2;
  public static final int enterAlwaysCollapsed = 0x7f0901d3;
  /**
   * The six epoxy_ names take the unbroken run 0x7f0901d4 to 0x7f0901d9.
   */
  public static final int epoxy_model_group_child_container = 0x7f0901d4;
  public static final int epoxy_recycler_view_child_initial_size_id = 0x7f0901d5;
  public static final int epoxy_saved_view_style = 0x7f0901d6;
  public static final int epoxy_touch_helper_selection_status = 0x7f0901d7;
  public static final int epoxy_viewbinding = 0x7f0901d8;
  public static final int epoxy_visibility_tracker = 0x7f0901d9;
  public static final int error_retry_view = 0x7f0901da;
  public static final int error_view = 0x7f0901db;
  public static final int error_view_tv = 0x7f0901dc;
  /**
   * etContent (0x7f0901df), etName (0x7f0901e9) and etSearch (0x7f0901ef) share a prefix but are
   * widely spaced.
   */
  public static final int etContent = 0x7f0901df;
  public static final int etName = 0x7f0901e9;
  public static final int etSearch = 0x7f0901ef;
  public static final int exitUntilCollapsed = 0x7f0901f3;
  /**
   * expand_activities_button (0x7f09020c) comes before expanded_menu (0x7f09020d) because the
   * underscore sorts before e.
   */
  public static final int expand_activities_button = 0x7f09020c;
  public static final int expanded_menu = 0x7f09020d;
  public static final int fade = 0x7f090214;
  /**
   * fill is 0x7f090217, but fill_horizontal skips to 0x7f090219, then fill_vertical and filled
   * follow at 0x7f09021a and 0x7f09021b. filled comes last because the underscore sorts before e.
   */
  public static final int fill = 0x7f090217;
  public static final int fill_horizontal = 0x7f090219;
  public static final int fill_vertical = 0x7f09021a;
  public static final int filled = 0x7f09021b;
  public static final int fixed = 0x7f09021e;
  public static final int flex_end = 0x7f090236;
  public static final int flex_start = 0x7f090237;
  public static final int flip = 0x7f090239;
  public static final int floating = 0x7f09023a;
  public static final int forever = 0x7f09023b;
  public static final int frDel = 0x7f09023c;
  /**
   * freqSpinner and freqSpinnerHolder sit next to each other (0x7f090240 and 0x7f090241) because
   * one name starts the other. endSpinner, at 0x7f0901cf, has no relation to them.
   */
  public static final int freqSpinner = 0x7f090240;
  public static final int freqSpinnerHolder = 0x7f090241;
  public static final int ghost_view = 0x7f090245;
  public static final int ghost_view_holder = 0x7f090246;
  public static final int glide_custom_view_target_tag = 0x7f09024a;
  public static final int gone = 0x7f09024c;
  public static final int group_divider = 0x7f090258;
  public static final int hierarchy = 0x7f090260;
  /**
   * home (0x7f090261) and homeAsUp (0x7f090262) are adjacent, but disableHome (0x7f09018e),
   * showHome (0x7f0904a8) and useLogo (0x7f0906ab) are far away. Names that share a word are not
   * grouped by value.
   */
  public static final int home = 0x7f090261;
  public static final int homeAsUp = 0x7f090262;
  public static final int honorRequest = 0x7f090263;
  public static final int horizontal = 0x7f090264;
  public static final int hours = 0x7f090265;
  /**
   * icon (0x7f09026d) and icon_group (0x7f09026e) are adjacent. ivIcon, iv_icon, permissionIcon
   * and spIcon are each separate values elsewhere in the table.
   */
  public static final int icon = 0x7f09026d;
  public static final int icon_group = 0x7f09026e;
  public static final int ifRoom = 0x7f090270;
  public static final int ignore = 0x7f090271;
  public static final int ignoreRequest = 0x7f090272;
  /**
   * image (0x7f090273) comes just before the six imageView values, 0x7f090274 to 0x7f090279, which
   * run Negative, NegativeDP, NegativeTP, Positive, PositiveDP, PositiveTP. There is no imageView
   * Switcher triple to match the buttonSwitcher names.
   */
  public static final int image = 0x7f090273;
  public static final int imageViewNegative = 0x7f090274;
  public static final int imageViewNegativeDP = 0x7f090275;
  public static final int imageViewNegativeTP = 0x7f090276;
  public static final int imageViewPositive = 0x7f090277;
  public static final int imageViewPositiveDP = 0x7f090278;
  public static final int imageViewPositiveTP = 0x7f090279;
  public static final int info = 0x7f090284;
  public static final int inputContent = 0x7f090289;
  public static final int inputLayout = 0x7f09028c;
  /**
   * interval, intervalGroup, intervalPostText and intervalPreText run 0x7f090295 to 0x7f090298.
   * Post comes before Pre because o sorts before r.
   */
  public static final int interval = 0x7f090295;
  public static final int intervalGroup = 0x7f090296;
  public static final int intervalPostText = 0x7f090297;
  public static final int intervalPreText = 0x7f090298;
  public static final int invisible = 0x7f090299;
  public static final int isexpand = 0x7f09029b;
  public static final int issueTitle = 0x7f09029c;
  public static final int italic = 0x7f09029d;
  public static final int itemSwitch = 0x7f0902a0;
  public static final int item_touch_helper_previous_elevation = 0x7f0902a3;
  /**
   * The iv names are sparse: ivAdd is 0x7f0902a6, ivArrow 0x7f0902a9 and ivAvatar 0x7f0902ac.
   * Related icons must be listed by name rather than derived from one another.
   */
  public static final int ivAdd = 0x7f0902a6;
  public static final int ivArrow = 0x7f0902a9;
  public static final int ivAvatar = 0x7f0902ac;
  public static final int ivBack = 0x7f0902ae;
  public static final int ivBlock = 0x7f0902b1;
  public static final int ivBuilding = 0x7f0902b2;
  public static final int ivCheck = 0x7f0902bb;
  public static final int ivClose = 0x7f0902bd;
  public static final int ivCustom = 0x7f0902c8;
  public static final int ivEmpty = 0x7f0902d8;
  public static final int ivIcon = 0x7f0902e0;
  /**
   * ivRecurrenceOptionsDP and ivRecurrenceOptionsTP (0x7f0902fb and 0x7f0902fc) have no plain
   * sibling, unlike the button and imageView groups. Code that expects three IDs per group finds
   * only two here.
   */
  public static final int ivRecurrenceOptionsDP = 0x7f0902fb;
  public static final int ivRecurrenceOptionsTP = 0x7f0902fc;
  public static final int ivRole = 0x7f090300;
  public static final int ivSpaceAdd = 0x7f090304;
  public static final int ivTitle = 0x7f09030e;
  public static final int ivType = 0x7f090312;
  public static final int ivUser = 0x7f090317;
  /**
   * iv_header_date_reset comes after ivUser because the underscore sorts after uppercase letters.
   * The ll_header_date_ and tv_header_date_ names follow the same rule, so the header-date names
   * are split across three regions by prefix.
   */
  public static final int iv_header_date_reset = 0x7f090320;
  public static final int iv_icon = 0x7f090321;
  public static final int jumpToEnd = 0x7f090323;
  public static final int jumpToStart = 0x7f090324;
  /**
   * labeled (0x7f090328) and unlabeled (0x7f0906a9) are far apart, as are checked (0x7f090125) and
   * unchecked (0x7f0906a7). A value's opposite cannot be found by offset.
   */
  public static final int labeled = 0x7f090328;
  public static final int largeLabel = 0x7f090329;
  public static final int lay_down = 0x7f09032b;
  public static final int layout = 0x7f09032c;
  public static final int layoutAvatar = 0x7f090330;
  public static final int layoutForm = 0x7f090331;
  public static final int layoutFormAdapter = 0x7f090332;
  public static final int layoutTo = 0x7f090338;
  public static final int layoutToAdapter = 0x7f090339;
  public static final int left = 0x7f090341;
  /**
   * line1 and line3 are adjacent values, 0x7f090346 and 0x7f090347, with no line2 between them.
   * Code that loops over a numbered series of lines would land on line3 after line1.
   */
  public static final int line1 = 0x7f090346;
  public static final int line3 = 0x7f090347;
  public static final int linear = 0x7f09034b;
  public static final int listMode = 0x7f090351;
  public static final int list_item = 0x7f090352;
  public static final int llCancel = 0x7f090364;
  public static final int llContent = 0x7f090367;
  public static final int llDelete = 0x7f09036b;
  public static final int llMainContentHolder = 0x7f090377;
  public static final int llMustardProgressDialogContainer = 0x7f09037a;
  public static final int llRecurrenceOptionsMenu = 0x7f090381;
  public static final int llRoot = 0x7f090382;
  public static final int llSearch = 0x7f090383;
  public static final int ll_header_date_range_cont = 0x7f090390;
  public static final int ll_header_date_single_cont = 0x7f090391;
  public static final int loading_view = 0x7f090395;
  public static final int masked = 0x7f09039a;
  /**
   * The md_ names form one unbroken run of sixteen values, from 0x7f0903ae to 0x7f0903bd. The run
   * opens with the md_buttonDefault names in the letter order Negative, Neutral, Positive.
   */
  public static final int md_buttonDefaultNegative = 0x7f0903ae;
  public static final int md_buttonDefaultNeutral = 0x7f0903af;
  public static final int md_buttonDefaultPositive = 0x7f0903b0;
  public static final int md_content = 0x7f0903b1;
  public static final int md_contentListViewFrame = 0x7f0903b2;
  public static final int md_contentRecyclerView = 0x7f0903b3;
  public static final int md_contentScrollView = 0x7f0903b4;
  public static final int md_control = 0x7f0903b5;
  public static final int md_customViewFrame = 0x7f0903b6;
  public static final int md_icon = 0x7f0903b7;
  public static final int md_label = 0x7f0903b8;
  public static final int md_minMax = 0x7f0903b9;
  public static final int md_promptCheckbox = 0x7f0903ba;
  public static final int md_root = 0x7f0903bb;
  public static final int md_title = 0x7f0903bc;
  public static final int md_titleFrame = 0x7f0903bd;
  public static final int media_actions = 0x7f0903be;
  /**
   * The menu_ names are not dense: menu_add_user is 0x7f0903c0 and the next, menu_check, is
   * 0x7f0903c5.
   */
  public static final int menu_add_user = 0x7f0903c0;
  public static final int menu_check = 0x7f0903c5;
  public static final int menu_edit_group = 0x7f0903c7;
  public static final int menu_invite_user = 0x7f0903c9;
  public static final int menu_more = 0x7f0903cb;
  public static final int menu_scan = 0x7f0903cd;
  public static final int menu_search = 0x7f0903ce;
  public static final int message = 0x7f0903d0;
  public static final int messageText = 0x7f0903d1;
  public static final int middle = 0x7f0903d2;
  public static final int mini = 0x7f0903d3;
  public static final int minutes = 0x7f0903d4;
  /**
   * monthGroup comes before month_grid because uppercase G sorts before the underscore. Together
   * the nine month names run without a break from 0x7f0903d5 to 0x7f0903dd.
   */
  public static final int monthGroup = 0x7f0903d5;
  public static final int month_grid = 0x7f0903d6;
  public static final int month_navigation_bar = 0x7f0903d7;
  public static final int month_navigation_fragment_toggle = 0x7f0903d8;
  public static final int month_navigation_next = 0x7f0903d9;
  public static final int month_navigation_previous = 0x7f0903da;
  public static final int month_text_view = 0x7f0903db;
  public static final int month_title = 0x7f0903dc;
  public static final int month_view = 0x7f0903dd;
  public static final int motion_base = 0x7f0903de;
  /**
   * The mtrl_ names fill 21 consecutive values, from 0x7f0903e0 to 0x7f0903f4. No constant here
   * holds 0x7f0903df, the value between motion_base and the start of this run.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f0903e0;
  public static final int mtrl_calendar_days_of_week = 0x7f0903e1;
  public static final int mtrl_calendar_frame = 0x7f0903e2;
  public static final int mtrl_calendar_main_pane = 0x7f0903e3;
  public static final int mtrl_calendar_months = 0x7f0903e4;
  public static final int mtrl_calendar_selection_frame = 0x7f0903e5;
  public static final int mtrl_calendar_text_input_frame = 0x7f0903e6;
  public static final int mtrl_calendar_year_selector_frame = 0x7f0903e7;
  public static final int mtrl_card_checked_layer_id = 0x7f0903e8;
  public static final int mtrl_child_content_container = 0x7f0903e9;
  public static final int mtrl_internal_children_alpha_tag = 0x7f0903ea;
  public static final int mtrl_motion_snapshot_view = 0x7f0903eb;
  public static final int mtrl_picker_fullscreen = 0x7f0903ec;
  public static final int mtrl_picker_header = 0x7f0903ed;
  public static final int mtrl_picker_header_selection_text = 0x7f0903ee;
  public static final int mtrl_picker_header_title_and_selection = 0x7f0903ef;
  public static final int mtrl_picker_header_toggle = 0x7f0903f0;
  public static final int mtrl_picker_text_input_date = 0x7f0903f1;
  public static final int mtrl_picker_text_input_range_end = 0x7f0903f2;
  public static final int mtrl_picker_text_input_range_start = 0x7f0903f3;
  public static final int mtrl_picker_title_text = 0x7f0903f4;
  public static final int multiply = 0x7f0903f6;
  public static final int mvrx_container = 0x7f0903f8;
  public static final int navigation_header_container = 0x7f0903f9;
  /**
   * negativeBtn and negativeLayout (0x7f0903fa and 0x7f0903fb) mirror positiveBtn and
   * positiveLayout (0x7f09042d and 0x7f09042e) in shape only. The 0x33 distance between the pairs
   * depends on every name that sorts between them.
   */
  public static final int negativeBtn = 0x7f0903fa;
  public static final int negativeLayout = 0x7f0903fb;
  public static final int never = 0x7f0903fc;
  public static final int next = 0x7f0903fd;
  public static final int no_network_retry_view = 0x7f090401;
  public static final int no_network_view = 0x7f090402;
  public static final int no_network_view_tv = 0x7f090403;
  /**
   * none (0x7f090404) is a different constant from STYLE_NONE (0x7f090054), so pick by exact name.
   */
  public static final int none = 0x7f090404;
  public static final int normal = 0x7f090405;
  public static final int notification_background = 0x7f090409;
  public static final int notification_main_column = 0x7f09040a;
  public static final int notification_main_column_container = 0x7f09040b;
  public static final int nowrap = 0x7f09040c;
  /**
   * off and on are adjacent (0x7f09040d and 0x7f09040e), and off gets the lower value purely by
   * spelling.
   */
  public static final int off = 0x7f09040d;
  public static final int on = 0x7f09040e;
  public static final int options = 0x7f090411;
  public static final int outline = 0x7f090412;
  public static final int packed = 0x7f090414;
  public static final int parallax = 0x7f090415;
  /**
   * parent, parentPanel, parentRelative and parent_matrix run 0x7f090416 to 0x7f090419.
   * pathRelative (0x7f09041d) and deltaRelative (0x7f09017e) are separate values.
   */
  public static final int parent = 0x7f090416;
  public static final int parentPanel = 0x7f090417;
  public static final int parentRelative = 0x7f090418;
  public static final int parent_matrix = 0x7f090419;
  public static final int password_toggle = 0x7f09041b;
  public static final int path = 0x7f09041c;
  public static final int pathRelative = 0x7f09041d;
  public static final int percent = 0x7f090420;
  /**
   * permissionIcon and permissionText come before permissionsLayout because T (0x54) sorts before
   * s (0x73). The three names run 0x7f090421 to 0x7f090423.
   */
  public static final int permissionIcon = 0x7f090421;
  public static final int permissionText = 0x7f090422;
  public static final int permissionsLayout = 0x7f090423;
  public static final int pin = 0x7f090426;
  public static final int pm_label = 0x7f090429;
  public static final int position = 0x7f09042c;
  public static final int positiveBtn = 0x7f09042d;
  public static final int positiveLayout = 0x7f09042e;
  public static final int postEndCount = 0x7f09042f;
  public static final int postLayout = 0x7f090430;
  public static final int prev = 0x7f090432;
  /**
   * progress, progress_circular and progress_horizontal run 0x7f090435 to 0x7f090437.
   * SHOW_PROGRESS (0x7f090049) and srl_classics_progress (0x7f0904cd) are separate values.
   */
  public static final int progress = 0x7f090435;
  public static final int progress_circular = 0x7f090436;
  public static final int progress_horizontal = 0x7f090437;
  public static final int pull_out = 0x7f090438;
  public static final int radial_picker = 0x7f09043a;
  public static final int radio = 0x7f09043b;
  public static final int rectangles = 0x7f09043e;
  /**
   * recurrenceOptionCreator and recurrence_picker are adjacent. llRecurrenceOptionsMenu and
   * svRecurrenceOptionsMenu sit under their own prefixes at 0x7f090381 and 0x7f0904eb.
   */
  public static final int recurrenceOptionCreator = 0x7f09043f;
  public static final int recurrence_picker = 0x7f090440;
  public static final int redp_day_picker = 0x7f090444;
  public static final int redp_decision_button_layout = 0x7f090445;
  public static final int redp_view_pager = 0x7f090446;
  public static final int refreshLayout = 0x7f090447;
  /**
   * Both repeatMonthlyBy names come before repeat_option_picker because M sorts before the
   * underscore. Between the two, DayOfMonth comes first because M sorts before T.
   */
  public static final int repeatMonthlyByNthDayOfMonth = 0x7f090449;
  public static final int repeatMonthlyByNthDayOfTheWeek = 0x7f09044a;
  public static final int repeat_option_picker = 0x7f09044b;
  /**
   * bounce (0x7f0900e1), cos (0x7f090161), reverseSawtooth (0x7f090451), sawtooth (0x7f09047d),
   * sin (0x7f0904ad), square (0x7f0904c7) and triangle (0x7f090549) are scattered. Choosing one of
   * them by index needs an explicit mapping.
   */
  public static final int reverseSawtooth = 0x7f090451;
  public static final int right = 0x7f090452;
  public static final int right_icon = 0x7f090454;
  public static final int right_side = 0x7f090455;
  public static final int rlForm = 0x7f090460;
  public static final int rlRoot = 0x7f090465;
  public static final int rlSave = 0x7f090466;
  public static final int rlSure = 0x7f090469;
  public static final int roc_decision_button_layout = 0x7f09046e;
  public static final int root = 0x7f09046f;
  public static final int rounded = 0x7f090471;
  /**
   * row (0x7f090472) and row_reverse (0x7f090474) have row_index_key between them, while column
   * and column_reverse are adjacent. A reverse name is not at a fixed offset from its base.
   */
  public static final int row = 0x7f090472;
  public static final int row_index_key = 0x7f090473;
  public static final int row_reverse = 0x7f090474;
  public static final int rvList = 0x7f090477;
  public static final int save_non_transition_alpha = 0x7f09047b;
  public static final int save_overlay_view = 0x7f09047c;
  public static final int sawtooth = 0x7f09047d;
  public static final int scale = 0x7f090480;
  public static final int screen = 0x7f090486;
  /**
   * scrollView (0x7f09048b) comes before scrollable (0x7f09048c) because V sorts before a. No
   * constant here holds 0x7f09048a.
   */
  public static final int scroll = 0x7f090487;
  public static final int scrollIndicatorDown = 0x7f090488;
  public static final int scrollIndicatorUp = 0x7f090489;
  public static final int scrollView = 0x7f09048b;
  public static final int scrollable = 0x7f09048c;
  public static final int sdp_view_pager = 0x7f09048d;
  public static final int searchLayout = 0x7f09048e;
  /**
   * search_badge through search_go_btn run 0x7f090490 to 0x7f090495, and then search_mag_icon
   * skips to 0x7f090497. searchLayout sits earlier, at 0x7f09048e, because L sorts before the
   * underscore.
   */
  public static final int search_badge = 0x7f090490;
  public static final int search_bar = 0x7f090491;
  public static final int search_button = 0x7f090492;
  public static final int search_close_btn = 0x7f090493;
  public static final int search_edit_frame = 0x7f090494;
  public static final int search_go_btn = 0x7f090495;
  public static final int search_mag_icon = 0x7f090497;
  public static final int search_plate = 0x7f090498;
  public static final int search_src_text = 0x7f090499;
  public static final int search_voice_btn = 0x7f09049a;
  public static final int select_dialog_listview = 0x7f09049c;
  public static final int selected = 0x7f09049d;
  public static final int separator = 0x7f0904a3;
  public static final int shortcut = 0x7f0904a5;
  /**
   * showCustom is 0x7f0904a6 and showHome is 0x7f0904a8, with no constant here at 0x7f0904a7.
   * show_error follows showTitle because the underscore sorts after T.
   */
  public static final int showCustom = 0x7f0904a6;
  public static final int showHome = 0x7f0904a8;
  public static final int showTitle = 0x7f0904a9;
  public static final int show_error = 0x7f0904aa;
  public static final int sin = 0x7f0904ad;
  public static final int slide = 0x7f0904af;
  public static final int smallLabel = 0x7f0904b0;
  public static final int snackbar_action = 0x7f0904b3;
  public static final int snackbar_text = 0x7f0904b4;
  public static final int snap = 0x7f0904b5;
  /**
   * spButton, spIcon, spMediumFormat and spShortFormat run 0x7f0904b7 to 0x7f0904ba. They come
   * before space because uppercase letters sort before a.
   */
  public static final int spButton = 0x7f0904b7;
  public static final int spIcon = 0x7f0904b8;
  public static final int spMediumFormat = 0x7f0904b9;
  public static final int spShortFormat = 0x7f0904ba;
  public static final int space = 0x7f0904bb;
  /**
   * space_around, space_between and space_evenly run 0x7f0904bc to 0x7f0904be. spread and
   * spread_inside sit at 0x7f0904c5 and 0x7f0904c6, and packed at 0x7f090414, so these names share
   * no single range.
   */
  public static final int space_around = 0x7f0904bc;
  public static final int space_between = 0x7f0904bd;
  public static final int space_evenly = 0x7f0904be;
  public static final int spacer = 0x7f0904bf;
  public static final int spinner_item = 0x7f0904c2;
  public static final int spline = 0x7f0904c3;
  public static final int split_action_bar = 0x7f0904c4;
  public static final int spread = 0x7f0904c5;
  public static final int spread_inside = 0x7f0904c6;
  public static final int square = 0x7f0904c7;
  /**
   * src_atop, src_in and src_over are consecutive, 0x7f0904c8 to 0x7f0904ca. multiply (0x7f0903f6)
   * and screen (0x7f090486) lie elsewhere, so one range check cannot cover all of these names.
   */
  public static final int src_atop = 0x7f0904c8;
  public static final int src_in = 0x7f0904c9;
  public static final int src_over = 0x7f0904ca;
  /**
   * The five srl_classics_ names run without a break from 0x7f0904cb to 0x7f0904cf, in the letter
   * order arrow, center, progress, title, update.
   */
  public static final int srl_classics_arrow = 0x7f0904cb;
  public static final int srl_classics_center = 0x7f0904cc;
  public static final int srl_classics_progress = 0x7f0904cd;
  public static final int srl_classics_title = 0x7f0904ce;
  public static final int srl_classics_update = 0x7f0904cf;
  public static final int standard = 0x7f0904d0;
  public static final int start = 0x7f0904d1;
  public static final int startHorizontal = 0x7f0904d2;
  public static final int startVertical = 0x7f0904d4;
  public static final int staticLayout = 0x7f0904d8;
  public static final int staticPostLayout = 0x7f0904d9;
  /**
   * statusView comes before status_bar_latest_event_content, which comes before the statusbarutil_
   * names. This is because V sorts before the underscore and the underscore before b; the four run
   * 0x7f0904da to 0x7f0904dd.
   */
  public static final int statusView = 0x7f0904da;
  public static final int status_bar_latest_event_content = 0x7f0904db;
  public static final int statusbarutil_fake_status_bar_view = 0x7f0904dc;
  public static final int statusbarutil_translucent_view = 0x7f0904dd;
  public static final int stop = 0x7f0904de;
  public static final int stretch = 0x7f0904df;
  public static final int sublime_picker = 0x7f0904e1;
  public static final int submenuarrow = 0x7f0904e2;
  public static final int submit_area = 0x7f0904e3;
  public static final int svRecurrenceOptionsMenu = 0x7f0904eb;
  public static final int swipeLayout = 0x7f0904f4;
  public static final int tabMode = 0x7f0904fb;
  public static final int tabs_tab = 0x7f090500;
  /**
   * The tag_ names are not contiguous. Four run 0x7f090501 to 0x7f090504, then
   * tag_screen_reader_focusable jumps to 0x7f090508 and tag_transition_group to 0x7f09050a. A loop
   * from the first tag_ value would reach values no constant here holds.
   */
  public static final int tag_accessibility_actions = 0x7f090501;
  public static final int tag_accessibility_clickable_spans = 0x7f090502;
  public static final int tag_accessibility_heading = 0x7f090503;
  public static final int tag_accessibility_pane_title = 0x7f090504;
  public static final int tag_screen_reader_focusable = 0x7f090508;
  public static final int tag_transition_group = 0x7f09050a;
  public static final int tag_unhandled_key_event_manager = 0x7f09050b;
  public static final int tag_unhandled_key_listeners = 0x7f09050c;
  /**
   * The four test_ names run 0x7f09050e to 0x7f090511. In each pair, checkbox comes before
   * radiobutton and android before app, purely by spelling.
   */
  public static final int test_checkbox_android_button_tint = 0x7f09050e;
  public static final int test_checkbox_app_button_tint = 0x7f09050f;
  public static final int test_radiobutton_android_button_tint = 0x7f090510;
  public static final int test_radiobutton_app_button_tint = 0x7f090511;
  public static final int text = 0x7f090512;
  /**
   * text and text2 are consecutive, 0x7f090512 and 0x7f090513, but there is no text1 constant.
   */
  public static final int text2 = 0x7f090513;
  /**
   * textSpacerNoButtons and textSpacerNoTitle (0x7f090515 and 0x7f090516) come before the
   * text_input_ names because S sorts before the underscore. text_input_end_icon and
   * text_input_start_icon are two apart, at 0x7f09051e and 0x7f090520.
   */
  public static final int textSpacerNoButtons = 0x7f090515;
  public static final int textSpacerNoTitle = 0x7f090516;
  public static final int text_input_end_icon = 0x7f09051e;
  public static final int text_input_start_icon = 0x7f090520;
  /**
   * The six textinput_ names run without a break from 0x7f090524 to 0x7f090529. They are separate
   * from the text_input_ names even though they read alike.
   */
  public static final int textinput_counter = 0x7f090524;
  public static final int textinput_error = 0x7f090525;
  public static final int textinput_helper_text = 0x7f090526;
  public static final int textinput_placeholder = 0x7f090527;
  public static final int textinput_prefix_text = 0x7f090528;
  public static final int textinput_suffix_text = 0x7f090529;
  /**
   * time is 0x7f09052e and timePicker is 0x7f090530, with no constant here at 0x7f09052f.
   * time_header and time_layout follow directly after timePicker.
   */
  public static final int time = 0x7f09052e;
  public static final int timePicker = 0x7f090530;
  public static final int time_header = 0x7f090531;
  public static final int time_layout = 0x7f090532;
  /**
   * title, titleDividerNoCustom, titleLayout and title_template run 0x7f090534 to 0x7f090537. They
   * are separate from alertTitle, issueTitle, ivTitle, md_title and tvTitle.
   */
  public static final int title = 0x7f090534;
  public static final int titleDividerNoCustom = 0x7f090535;
  public static final int titleLayout = 0x7f090536;
  public static final int title_template = 0x7f090537;
  public static final int toolbar = 0x7f090539;
  public static final int top = 0x7f09053b;
  public static final int topDivider = 0x7f09053c;
  public static final int topPanel = 0x7f09053d;
  public static final int touch_outside = 0x7f090540;
  /**
   * The five transition_ names run 0x7f090544 to 0x7f090548. transition_position is unrelated to
   * position at 0x7f09042c.
   */
  public static final int transition_current_scene = 0x7f090544;
  public static final int transition_layout_save = 0x7f090545;
  public static final int transition_position = 0x7f090546;
  public static final int transition_scene_layoutid_cache = 0x7f090547;
  public static final int transition_transform = 0x7f090548;
  public static final int triangle = 0x7f090549;
  /**
   * tvBuilding starts the tv names at 0x7f090570, after triangle at 0x7f090549. The tv names are
   * sparse throughout: tvCustom is 0x7f09058f and tvCustomTitle is 0x7f090592.
   */
  public static final int tvBuilding = 0x7f090570;
  public static final int tvCancel = 0x7f090573;
  public static final int tvChosenCustomOption = 0x7f09057c;
  public static final int tvClearAll = 0x7f09057d;
  public static final int tvContent = 0x7f090584;
  public static final int tvCustom = 0x7f09058f;
  public static final int tvCustomTitle = 0x7f090592;
  /**
   * tvDaily (0x7f090593), tvDoesNotRepeat (0x7f0905aa), tvMonthly (0x7f0905fe), tvWeekly
   * (0x7f090691) and tvYearly (0x7f090698) follow letter order, so Monthly lands before Weekly.
   * Their values do not track any ordering of time spans.
   */
  public static final int tvDaily = 0x7f090593;
  public static final int tvDelete = 0x7f090597;
  public static final int tvDesc = 0x7f09059d;
  /**
   * tvDialogCancel, tvDialogOk and tvDialogTitle are consecutive, 0x7f0905a4 to 0x7f0905a6, while
   * tvCancel, tvOK and tvTitle sit far apart. The spellings Ok and OK differ in case and name
   * different constants.
   */
  public static final int tvDialogCancel = 0x7f0905a4;
  public static final int tvDialogOk = 0x7f0905a5;
  public static final int tvDialogTitle = 0x7f0905a6;
  public static final int tvDoesNotRepeat = 0x7f0905aa;
  public static final int tvDown = 0x7f0905b5;
  public static final int tvEdit = 0x7f0905b8;
  public static final int tvEmpty = 0x7f0905be;
  public static final int tvError = 0x7f0905c5;
  public static final int tvExtra = 0x7f0905ca;
  public static final int tvForm = 0x7f0905d2;
  public static final int tvHeading = 0x7f0905d9;
  public static final int tvKey = 0x7f0905ed;
  public static final int tvLeft = 0x7f0905ef;
  public static final int tvMail = 0x7f0905fa;
  public static final int tvMessage = 0x7f0905fc;
  public static final int tvMonthly = 0x7f0905fe;
  public static final int tvMore = 0x7f0905ff;
  public static final int tvName = 0x7f090602;
  public static final int tvNew = 0x7f090609;
  public static final int tvNum = 0x7f090611;
  public static final int tvOK = 0x7f090612;
  public static final int tvOperation = 0x7f090615;
  public static final int tvPrefix = 0x7f09061f;
  public static final int tvRight = 0x7f090636;
  public static final int tvSave = 0x7f09063c;
  public static final int tvSearchCancel = 0x7f09063f;
  public static final int tvSite = 0x7f09064a;
  public static final int tvStaffName = 0x7f090655;
  public static final int tvSuffix = 0x7f090660;
  public static final int tvSummary = 0x7f090661;
  public static final int tvSure = 0x7f090664;
  public static final int tvTip = 0x7f09066d;
  public static final int tvTitle = 0x7f090670;
  public static final int tvTo = 0x7f090671;
  public static final int tvValue = 0x7f090688;
  public static final int tvWeekly = 0x7f090691;
  public static final int tvYearly = 0x7f090698;
  public static final int tv_header_date_end = 0x7f09069d;
  public static final int tv_header_date_start = 0x7f09069e;
  /**
   * The tv_ names come after every tv name with an uppercase third letter, including tvYearly at
   * 0x7f090698. tv_point is 0x7f0906a0 and tv_text is 0x7f0906a2, with no constant here at
   * 0x7f0906a1.
   */
  public static final int tv_msg = 0x7f09069f;
  public static final int tv_point = 0x7f0906a0;
  public static final int tv_text = 0x7f0906a2;
  public static final int tv_unread_num = 0x7f0906a3;
  public static final int unchecked = 0x7f0906a7;
  public static final int uniform = 0x7f0906a8;
  public static final int unlabeled = 0x7f0906a9;
  public static final int up = 0x7f0906aa;
  public static final int useLogo = 0x7f0906ab;
  public static final int valueLayout = 0x7f0906b1;
  public static final int vertical = 0x7f0906b3;
  public static final int view_model_state_saving_id = 0x7f0906bc;
  public static final int view_offset_helper = 0x7f0906bd;
  public static final int view_tree_view_model_store_owner = 0x7f0906c1;
  public static final int visible = 0x7f0906c3;
  public static final int webView = 0x7f0906c9;
  /**
   * weekGroup (0x7f0906ca) and weekGroup2 (0x7f0906cb) are adjacent, and there is no weekGroup1.
   * monthGroup and intervalGroup are separate values elsewhere.
   */
  public static final int weekGroup = 0x7f0906ca;
  public static final int weekGroup2 = 0x7f0906cb;
  /**
   * week_day_1 to week_day_8 form a run of eight consecutive values, from 0x7f0906cc to
   * 0x7f0906d3. Eight entries are declared, so a loop expecting exactly seven days would leave
   * week_day_8 unused. This run is contiguous only because these names also sort numerically,
   * which holds while every suffix is a single digit.
   */
  public static final int week_day_1 = 0x7f0906cc;
  public static final int week_day_2 = 0x7f0906cd;
  public static final int week_day_3 = 0x7f0906ce;
  public static final int week_day_4 = 0x7f0906cf;
  public static final int week_day_5 = 0x7f0906d0;
  public static final int week_day_6 = 0x7f0906d1;
  public static final int week_day_7 = 0x7f0906d2;
  public static final int week_day_8 = 0x7f0906d3;
  /**
   * The wheel* constants appear in name order, so related pickers are not grouped by role. For
   * example, wheelDay is 0x7f0906d4, wheelEndHour is 0x7f0906d7, and wheelStartHour is 0x7f0906dc.
   */
  public static final int wheelDay = 0x7f0906d4;
  public static final int wheelDayFrom = 0x7f0906d5;
  public static final int wheelDayTo = 0x7f0906d6;
  public static final int wheelEndHour = 0x7f0906d7;
  public static final int wheelEndMinute = 0x7f0906d8;
  public static final int wheelMouth = 0x7f0906d9;
  public static final int wheelMouthFrom = 0x7f0906da;
  public static final int wheelMouthTo = 0x7f0906db;
  public static final int wheelStartHour = 0x7f0906dc;
  public static final int wheelStartMinute = 0x7f0906dd;
  public static final int wheelYear = 0x7f0906de;
  public static final int wheelYearFrom = 0x7f0906df;
  public static final int wheelYearTo = 0x7f0906e0;
  /**
   * withText (0x7f0906e5) comes before withinBounds (0x7f0906e6) because uppercase T sorts before
   * lowercase i.
   */
  public static final int withText = 0x7f0906e5;
  public static final int withinBounds = 0x7f0906e6;
  /**
   * wrap, wrap_content and wrap_reverse run 0x7f0906e7 to 0x7f0906e9, while nowrap sits far away
   * at 0x7f09040c.
   */
  public static final int wrap = 0x7f0906e7;
  public static final int wrap_content = 0x7f0906e8;
  public static final int wrap_reverse = 0x7f0906e9;
  /**
   * zero_corner_chip holds the highest value, 0x7f0906ee, and is unrelated to chip (0x7f090126) or
   * chip_group. A range test from ALT to zero_corner_chip takes in every constant here. It also
   * takes in values that no constant holds, such as 0x7f090002, so such a test does not prove a
   * value is one of these names.
   */
  public static final int zero_corner_chip = 0x7f0906ee;
}
