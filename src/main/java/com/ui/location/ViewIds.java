/*
 * Holds integer identifiers for views, one public static final int per name, each marked @IdRes so
 * Android lint can flag a value passed where a different resource kind or an ordinary int constant
 * is expected. There are no methods and no mutable state. Every value is a compile-time constant,
 * so Java copies it into each class that references it, and such a reference does not trigger
 * initialization of ViewIds. Names run in character-code order, uppercase first, and each value is
 * larger than the one above it, with uneven gaps between neighbours. Because of those gaps, reach
 * a value by its name, not by arithmetic on a neighbour.
 */
package com.ui.location;

import androidx.annotation.IdRes;

/**
 * Being final, the class cannot be extended, so no subclass can shadow one of these names with
 * another value. It declares no constructor, so Java gives it a public no-argument one, but an
 * instance would carry nothing because every field is static. Refer to the fields through the
 * class name: ViewIds.toolbar, for example, yields 2131297593.
 */
public final class ViewIds {
   /**
    * Entries follow character-code order: 'A' to 'Z' (65 to 90) come before '_' (95) and 'a' to
    * 'z' (97 to 122), so the uppercase names open the list. ALT holds the smallest value,
    * 2131296257, and zero_corner_chip at the end holds the largest, 2131298030. Every ID is
    * therefore positive, below Integer.MAX_VALUE (2147483647), and never equal to View.NO_ID (-1).
    */
   @IdRes
   public static final int ALT = 2131296257;
   /**
    * Neighbouring values are not always one apart: ALT is 2131296257 and BOTTOM_END is 2131296260,
    * a step of 3. Adding 1 to ALT gives 2131296258, which no constant in this table holds, so a
    * lookup by a computed neighbour has nothing here to match.
    */
   @IdRes
   public static final int BOTTOM_END = 2131296260;
   @IdRes
   public static final int BOTTOM_START = 2131296261;
   @IdRes
   public static final int CTRL = 2131296265;
   @IdRes
   public static final int FUNCTION = 2131296274;
   /**
    * FixedBehind follows FUNCTION because the order compares character codes one at a time. Both
    * start with 'F', and then 'U' (85) is lower than 'i' (105). An alphabet that ignores case
    * would put FixedBehind first, so to find where a name belongs, compare codes, not letters.
    */
   @IdRes
   public static final int FixedBehind = 2131296275;
   @IdRes
   public static final int FixedFront = 2131296276;
   /**
    * LINE and the lowercase line further down are two separate constants, because Java names are
    * case-sensitive: LINE is 2131296292 and line is 2131297093. A slip in case still compiles and
    * quietly targets the other ID, so a lookup may return a different view or null.
    */
   @IdRes
   public static final int LINE = 2131296292;
   @IdRes
   public static final int META = 2131296300;
   /**
    * MatchLayout follows META because their second characters are 'E' (69) and 'a' (97). The
    * values agree with that order: 2131296300 for META and 2131296302 for MatchLayout.
    */
   @IdRes
   public static final int MatchLayout = 2131296302;
   @IdRes
   public static final int NO_DEBUG = 2131296309;
   @IdRes
   public static final int OVAL = 2131296310;
   /**
    * RECTANGLE (2131296317) and rectangles (2131297342) differ in case and in a trailing letter,
    * and their values are more than a thousand apart. Neither can stand in for the other in a
    * lookup or a switch.
    */
   @IdRes
   public static final int RECTANGLE = 2131296317;
   @IdRes
   public static final int RING = 2131296319;
   @IdRes
   public static final int SHIFT = 2131296323;
   /**
    * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS (2131296324, 2131296328, 2131296329) share no values
    * with showCustom, showHome and showTitle (2131297446, 2131297448, 2131297449). A match on one
    * spelling never catches the other.
    */
   @IdRes
   public static final int SHOW_ALL = 2131296324;
   @IdRes
   public static final int SHOW_PATH = 2131296328;
   @IdRes
   public static final int SHOW_PROGRESS = 2131296329;
   /**
    * STYLE_BACKGROUND, STYLE_BOTTOM, STYLE_NONE and STYLE_TOP fill the four consecutive values
    * 2131296338 to 2131296341. STYLE_NONE (2131296340) is a different constant from the lowercase
    * none (2131297284).
    */
   @IdRes
   public static final int STYLE_BACKGROUND = 2131296338;
   @IdRes
   public static final int STYLE_BOTTOM = 2131296339;
   @IdRes
   public static final int STYLE_NONE = 2131296340;
   @IdRes
   public static final int STYLE_TOP = 2131296341;
   @IdRes
   public static final int SYM = 2131296343;
   @IdRes
   public static final int Scale = 2131296344;
   @IdRes
   public static final int TOP_END = 2131296347;
   @IdRes
   public static final int TOP_START = 2131296348;
   /**
    * Translate closes the uppercase block at 2131296350. The first lowercase name, ab_search,
    * jumps to 2131296365, a gap of 15, which again shows the values cannot be counted through.
    */
   @IdRes
   public static final int Translate = 2131296350;
   @IdRes
   public static final int ab_search = 2131296365;
   @IdRes
   public static final int accelerate = 2131296366;
   @IdRes
   public static final int accessibility_action_clickable_span = 2131296367;
   /**
    * The accessibility_custom_action_ names sort as text, not as numbers: _0 is 2131296368, _1 is
    * 2131296369, _10 is 2131296370, and _2 only comes at 2131296380. Computing
    * accessibility_custom_action_0 + 2 therefore gives 2131296370, the value of _10, not _2.
    * Mapping an index to one of these IDs needs an explicit table built from the names.
    */
   @IdRes
   public static final int accessibility_custom_action_0 = 2131296368;
   @IdRes
   public static final int accessibility_custom_action_1 = 2131296369;
   @IdRes
   public static final int accessibility_custom_action_10 = 2131296370;
   @IdRes
   public static final int accessibility_custom_action_11 = 2131296371;
   @IdRes
   public static final int accessibility_custom_action_12 = 2131296372;
   @IdRes
   public static final int accessibility_custom_action_13 = 2131296373;
   @IdRes
   public static final int accessibility_custom_action_14 = 2131296374;
   @IdRes
   public static final int accessibility_custom_action_15 = 2131296375;
   @IdRes
   public static final int accessibility_custom_action_16 = 2131296376;
   @IdRes
   public static final int accessibility_custom_action_17 = 2131296377;
   @IdRes
   public static final int accessibility_custom_action_18 = 2131296378;
   @IdRes
   public static final int accessibility_custom_action_19 = 2131296379;
   /**
    * _2 lands right after _19 (2131296379) because the texts "19" and "2" differ at the first
    * character, where '1' (49) is lower than '2' (50), and the comparison stops there.
    */
   @IdRes
   public static final int accessibility_custom_action_2 = 2131296380;
   @IdRes
   public static final int accessibility_custom_action_20 = 2131296381;
   @IdRes
   public static final int accessibility_custom_action_21 = 2131296382;
   @IdRes
   public static final int accessibility_custom_action_22 = 2131296383;
   @IdRes
   public static final int accessibility_custom_action_23 = 2131296384;
   @IdRes
   public static final int accessibility_custom_action_24 = 2131296385;
   @IdRes
   public static final int accessibility_custom_action_25 = 2131296386;
   @IdRes
   public static final int accessibility_custom_action_26 = 2131296387;
   @IdRes
   public static final int accessibility_custom_action_27 = 2131296388;
   @IdRes
   public static final int accessibility_custom_action_28 = 2131296389;
   @IdRes
   public static final int accessibility_custom_action_29 = 2131296390;
   /**
    * _3 follows _29 (2131296390) with 2131296391. Then _30 and _31 take 2131296392 and 2131296393,
    * ahead of _4 at 2131296394.
    */
   @IdRes
   public static final int accessibility_custom_action_3 = 2131296391;
   @IdRes
   public static final int accessibility_custom_action_30 = 2131296392;
   @IdRes
   public static final int accessibility_custom_action_31 = 2131296393;
   @IdRes
   public static final int accessibility_custom_action_4 = 2131296394;
   @IdRes
   public static final int accessibility_custom_action_5 = 2131296395;
   @IdRes
   public static final int accessibility_custom_action_6 = 2131296396;
   @IdRes
   public static final int accessibility_custom_action_7 = 2131296397;
   @IdRes
   public static final int accessibility_custom_action_8 = 2131296398;
   /**
    * With _9 at 2131296399 the run closes. The 32 names _0 to _31 fill exactly the 32 values from
    * 2131296368 to 2131296399 with no gap, so any value in that range is one of them, though which
    * one follows text order, not the suffix.
    */
   @IdRes
   public static final int accessibility_custom_action_9 = 2131296399;
   /**
    * action0 comes before action_bar because '0' (48) is below '_' (95). Their values, 2131296400
    * and 2131296403, differ by 3, so no ID in this table holds 2131296401 or 2131296402.
    */
   @IdRes
   public static final int action0 = 2131296400;
   @IdRes
   public static final int action_bar = 2131296403;
   @IdRes
   public static final int action_bar_activity_content = 2131296404;
   @IdRes
   public static final int action_bar_container = 2131296405;
   @IdRes
   public static final int action_bar_root = 2131296406;
   @IdRes
   public static final int action_bar_spinner = 2131296407;
   @IdRes
   public static final int action_bar_subtitle = 2131296408;
   @IdRes
   public static final int action_bar_title = 2131296409;
   @IdRes
   public static final int action_container = 2131296410;
   @IdRes
   public static final int action_context_bar = 2131296411;
   @IdRes
   public static final int action_divider = 2131296412;
   @IdRes
   public static final int action_image = 2131296413;
   @IdRes
   public static final int action_menu_divider = 2131296414;
   @IdRes
   public static final int action_menu_presenter = 2131296415;
   @IdRes
   public static final int action_mode_bar = 2131296416;
   @IdRes
   public static final int action_mode_bar_stub = 2131296417;
   @IdRes
   public static final int action_mode_close_button = 2131296418;
   @IdRes
   public static final int action_save = 2131296419;
   @IdRes
   public static final int action_text = 2131296420;
   @IdRes
   public static final int actions = 2131296421;
   @IdRes
   public static final int activity_chooser_view_content = 2131296422;
   /**
    * Every field is a constant variable with a distinct value, so any of them can be a case label
    * in a switch over an int such as view.getId(). For example, add (2131296426) and add_door
    * (2131296428) can sit in the same switch, and the compiler would reject two labels only if
    * their values matched.
    */
   @IdRes
   public static final int add = 2131296426;
   @IdRes
   public static final int add_door = 2131296428;
   @IdRes
   public static final int add_door_group = 2131296429;
   @IdRes
   public static final int add_floor = 2131296430;
   @IdRes
   public static final int alertTitle = 2131296438;
   @IdRes
   public static final int alignBounds = 2131296439;
   @IdRes
   public static final int alignMargins = 2131296440;
   @IdRes
   public static final int aligned = 2131296441;
   @IdRes
   public static final int all = 2131296442;
   @IdRes
   public static final int always = 2131296443;
   @IdRes
   public static final int am_label = 2131296444;
   @IdRes
   public static final int ampm_layout = 2131296445;
   @IdRes
   public static final int animateToEnd = 2131296446;
   @IdRes
   public static final int animateToStart = 2131296447;
   @IdRes
   public static final int animator = 2131296448;
   @IdRes
   public static final int asConfigured = 2131296453;
   @IdRes
   public static final int async = 2131296457;
   @IdRes
   public static final int attributionView = 2131296458;
   @IdRes
   public static final int auto = 2131296459;
   @IdRes
   public static final int autoComplete = 2131296460;
   @IdRes
   public static final int autoCompleteToEnd = 2131296461;
   @IdRes
   public static final int autoCompleteToStart = 2131296462;
   @IdRes
   public static final int avi = 2131296463;
   @IdRes
   public static final int base_popup_content_root = 2131296469;
   @IdRes
   public static final int baseline = 2131296470;
   @IdRes
   public static final int beginning = 2131296473;
   @IdRes
   public static final int blocking = 2131296475;
   @IdRes
   public static final int bottom = 2131296477;
   @IdRes
   public static final int bounce = 2131296481;
   @IdRes
   public static final int browser_actions_header_text = 2131296482;
   @IdRes
   public static final int browser_actions_menu_item_icon = 2131296483;
   @IdRes
   public static final int browser_actions_menu_item_text = 2131296484;
   @IdRes
   public static final int browser_actions_menu_items = 2131296485;
   @IdRes
   public static final int browser_actions_menu_view = 2131296486;
   /**
    * View.findViewById(btDelete) searches only the view it is called on and that view's
    * descendants. It returns null when none of them has 2131296500, so check the result, or call
    * the lookup on a view whose subtree holds that ID.
    */
   @IdRes
   public static final int btDelete = 2131296500;
   @IdRes
   public static final int btFeedback = 2131296505;
   @IdRes
   public static final int btOk = 2131296510;
   @IdRes
   public static final int btUpdate = 2131296516;
   /**
    * buttonNegative, buttonNegativeDP and buttonNegativeTP are three IDs, 2131296524 to
    * 2131296526. The bare name sorts first because a string that is a prefix of another comes
    * before it, and 'D' (68) precedes 'T' (84). Each variant needs its own lookup, since none
    * stands in for the others.
    */
   @IdRes
   public static final int buttonNegative = 2131296524;
   @IdRes
   public static final int buttonNegativeDP = 2131296525;
   @IdRes
   public static final int buttonNegativeTP = 2131296526;
   @IdRes
   public static final int buttonPanel = 2131296527;
   /**
    * The positive trio repeats the same pattern at 2131296528 to 2131296530. As a result,
    * buttonNegativeDP + 4 equals buttonPositiveDP (2131296525 + 4 = 2131296529), but that spacing
    * is only an outcome of the sort order and is no relation to rely on.
    */
   @IdRes
   public static final int buttonPositive = 2131296528;
   @IdRes
   public static final int buttonPositiveDP = 2131296529;
   @IdRes
   public static final int buttonPositiveTP = 2131296530;
   @IdRes
   public static final int buttonSwitcher = 2131296531;
   @IdRes
   public static final int buttonSwitcherDP = 2131296532;
   @IdRes
   public static final int buttonSwitcherTP = 2131296533;
   /**
    * button_layout comes after buttonSwitcherTP even though both start with "button". The next
    * characters are '_' (95) against 'N', 'P' or 'S' (78, 80, 83), and the lower code wins. Its
    * value, 2131296534, is one above buttonSwitcherTP.
    */
   @IdRes
   public static final int button_layout = 2131296534;
   @IdRes
   public static final int cancel_action = 2131296537;
   @IdRes
   public static final int cancel_button = 2131296538;
   @IdRes
   public static final int cbCheck = 2131296540;
   /**
    * center (2131296542), center_horizontal and center_vertical are view IDs, not Gravity flags;
    * Gravity.CENTER is 17. Passing ViewIds.center to setGravity would hand over an unrelated bit
    * pattern, not a centring request.
    */
   @IdRes
   public static final int center = 2131296542;
   @IdRes
   public static final int center_horizontal = 2131296543;
   @IdRes
   public static final int center_vertical = 2131296544;
   @IdRes
   public static final int chain = 2131296545;
   @IdRes
   public static final int chart = 2131296547;
   @IdRes
   public static final int checkbox = 2131296548;
   @IdRes
   public static final int checked = 2131296549;
   /**
    * chip sorts before chip1, chip2 and chip3, which take the next three values, 2131296551 to
    * 2131296553. chip_group follows at 2131296554 because '_' (95) is above the digits (48 to 57).
    */
   @IdRes
   public static final int chip = 2131296550;
   @IdRes
   public static final int chip1 = 2131296551;
   @IdRes
   public static final int chip2 = 2131296552;
   @IdRes
   public static final int chip3 = 2131296553;
   @IdRes
   public static final int chip_group = 2131296554;
   @IdRes
   public static final int chronometer = 2131296555;
   @IdRes
   public static final int circular = 2131296557;
   @IdRes
   public static final int cl = 2131296558;
   @IdRes
   public static final int clear_text = 2131296588;
   @IdRes
   public static final int clip_horizontal = 2131296589;
   @IdRes
   public static final int clip_vertical = 2131296590;
   @IdRes
   public static final int collapseActionView = 2131296592;
   @IdRes
   public static final int column = 2131296593;
   @IdRes
   public static final int column_reverse = 2131296594;
   @IdRes
   public static final int compassView = 2131296595;
   @IdRes
   public static final int confirm_button = 2131296596;
   @IdRes
   public static final int container = 2131296598;
   /**
    * content (2131296599) is a separate constant from the platform's android.R.id.content, and the
    * two values differ. findViewById(ViewIds.content) only finds a view that was given this ID,
    * not the window's content frame.
    */
   @IdRes
   public static final int content = 2131296599;
   @IdRes
   public static final int contentLayout = 2131296600;
   @IdRes
   public static final int contentPanel = 2131296601;
   @IdRes
   public static final int content_view = 2131296603;
   @IdRes
   public static final int coordinator = 2131296608;
   @IdRes
   public static final int cos = 2131296609;
   @IdRes
   public static final int custom = 2131296614;
   @IdRes
   public static final int customPanel = 2131296615;
   @IdRes
   public static final int cut = 2131296616;
   /**
    * datePicker (2131296621) precedes date_only_picker (2131296622) because 'P' (80) is below '_'
    * (95). This is the same rule that sends every underscore name after its camel-case siblings.
    */
   @IdRes
   public static final int datePicker = 2131296621;
   @IdRes
   public static final int date_only_picker = 2131296622;
   @IdRes
   public static final int date_picker_actions = 2131296623;
   @IdRes
   public static final int date_picker_day_picker = 2131296624;
   @IdRes
   public static final int date_picker_header = 2131296625;
   @IdRes
   public static final int date_picker_header_date = 2131296626;
   @IdRes
   public static final int date_picker_header_year = 2131296627;
   @IdRes
   public static final int date_picker_year_picker = 2131296628;
   @IdRes
   public static final int decelerate = 2131296629;
   @IdRes
   public static final int decelerateAndComplete = 2131296630;
   @IdRes
   public static final int decor_content_parent = 2131296635;
   @IdRes
   public static final int default_activity_button = 2131296636;
   @IdRes
   public static final int deltaRelative = 2131296638;
   @IdRes
   public static final int design_bottom_sheet = 2131296641;
   @IdRes
   public static final int design_menu_item_action_area = 2131296642;
   @IdRes
   public static final int design_menu_item_action_area_stub = 2131296643;
   @IdRes
   public static final int design_menu_item_text = 2131296644;
   @IdRes
   public static final int design_navigation_view = 2131296645;
   @IdRes
   public static final int dialog_button = 2131296651;
   @IdRes
   public static final int disableHome = 2131296654;
   @IdRes
   public static final int divider = 2131296661;
   @IdRes
   public static final int divider_between = 2131296673;
   @IdRes
   public static final int divisionCustomTitle = 2131296677;
   @IdRes
   public static final int dragDown = 2131296680;
   @IdRes
   public static final int dragEnd = 2131296681;
   @IdRes
   public static final int dragLeft = 2131296682;
   @IdRes
   public static final int dragRight = 2131296683;
   @IdRes
   public static final int dragStart = 2131296684;
   @IdRes
   public static final int dragUp = 2131296685;
   @IdRes
   public static final int dropdown_menu = 2131296686;
   @IdRes
   public static final int dynamic = 2131296689;
   @IdRes
   public static final int easeIn = 2131296690;
   @IdRes
   public static final int easeInOut = 2131296691;
   @IdRes
   public static final int easeOut = 2131296692;
   @IdRes
   public static final int edit_query = 2131296710;
   /**
    * empty_retry_view, empty_view and empty_view_tv take 2131296712 to 2131296714. The error_ trio
    * further down repeats the pattern at 2131296730 to 2131296732, and the no_network_ trio does
    * so at 2131297281 to 2131297283. Matching names across the sets never share a value, and a
    * view carries one ID, so one view cannot answer lookups for two sets.
    */
   @IdRes
   public static final int empty_retry_view = 2131296712;
   @IdRes
   public static final int empty_view = 2131296713;
   @IdRes
   public static final int empty_view_tv = 2131296714;
   /**
    * end (2131296715) and start (2131297489) are IDs, not Gravity.END or Gravity.START. They share
    * no value with those flags, so they cannot be passed where a gravity is expected.
    */
   @IdRes
   public static final int end = 2131296715;
   @IdRes
   public static final int endCount = 2131296716;
   @IdRes
   public static final int endDate = 2131296717;
   @IdRes
   public static final int endGroup = 2131296718;
   @IdRes
   public static final int endSpinner = 2131296719;
   @IdRes
   public static final int end_padder = 2131296721;
   @IdRes
   public static final int enterAlways = 2131296722;
   @IdRes
   public static final int enterAlwaysCollapsed = 2131296723;
   @IdRes
   public static final int epoxy_model_group_child_container = 2131296724;
   @IdRes
   public static final int epoxy_recycler_view_child_initial_size_id = 2131296725;
   @IdRes
   public static final int epoxy_saved_view_style = 2131296726;
   @IdRes
   public static final int epoxy_touch_helper_selection_status = 2131296727;
   @IdRes
   public static final int epoxy_viewbinding = 2131296728;
   @IdRes
   public static final int epoxy_visibility_tracker = 2131296729;
   @IdRes
   public static final int error_retry_view = 2131296730;
   @IdRes
   public static final int error_view = 2131296731;
   @IdRes
   public static final int error_view_tv = 2131296732;
   @IdRes
   public static final int etContent = 2131296735;
   @IdRes
   public static final int etDoor = 2131296738;
   @IdRes
   public static final int etName = 2131296745;
   @IdRes
   public static final int etSearch = 2131296751;
   @IdRes
   public static final int etValue = 2131296754;
   @IdRes
   public static final int exitUntilCollapsed = 2131296755;
   @IdRes
   public static final int expand_activities_button = 2131296780;
   @IdRes
   public static final int expanded_menu = 2131296781;
   @IdRes
   public static final int fade = 2131296788;
   @IdRes
   public static final int fill = 2131296791;
   @IdRes
   public static final int fill_horizontal = 2131296793;
   @IdRes
   public static final int fill_vertical = 2131296794;
   @IdRes
   public static final int filled = 2131296795;
   @IdRes
   public static final int fixed = 2131296798;
   /**
    * flManageSites precedes flex_end because 'M' (77) is below 'e' (101). The values jump from
    * 2131296812 to 2131296822 between them.
    */
   @IdRes
   public static final int flManageSites = 2131296812;
   @IdRes
   public static final int flex_end = 2131296822;
   @IdRes
   public static final int flex_start = 2131296823;
   @IdRes
   public static final int flip = 2131296825;
   @IdRes
   public static final int floating = 2131296826;
   @IdRes
   public static final int forever = 2131296827;
   @IdRes
   public static final int frDel = 2131296828;
   @IdRes
   public static final int freqSpinner = 2131296832;
   @IdRes
   public static final int freqSpinnerHolder = 2131296833;
   @IdRes
   public static final int ghost_view = 2131296837;
   @IdRes
   public static final int ghost_view_holder = 2131296838;
   @IdRes
   public static final int glide_custom_view_target_tag = 2131296842;
   /**
    * gone, invisible (2131296921) and visible (2131297987) are view IDs, not visibility states:
    * View.GONE is 8, View.INVISIBLE is 4 and View.VISIBLE is 0. setVisibility declares its allowed
    * values for lint, so passing ViewIds.gone there is flagged, though it still compiles.
    */
   @IdRes
   public static final int gone = 2131296844;
   @IdRes
   public static final int group_divider = 2131296856;
   @IdRes
   public static final int hierarchy = 2131296864;
   /**
    * home (2131296865) is not android.R.id.home, which the platform reports as the item ID when
    * the action bar's home button is pressed. An item ID compared against ViewIds.home would not
    * match that press.
    */
   @IdRes
   public static final int home = 2131296865;
   @IdRes
   public static final int homeAsUp = 2131296866;
   @IdRes
   public static final int honorRequest = 2131296867;
   /**
    * horizontal (2131296868) and vertical (2131297971) are not LinearLayout.HORIZONTAL (0) or
    * LinearLayout.VERTICAL (1). setOrientation declares its allowed values for lint, which flags
    * either of these there.
    */
   @IdRes
   public static final int horizontal = 2131296868;
   @IdRes
   public static final int hours = 2131296869;
   @IdRes
   public static final int icCountry = 2131296873;
   @IdRes
   public static final int icTakeUp = 2131296876;
   @IdRes
   public static final int icon = 2131296877;
   @IdRes
   public static final int icon_group = 2131296878;
   @IdRes
   public static final int ifRoom = 2131296880;
   @IdRes
   public static final int ignore = 2131296881;
   @IdRes
   public static final int ignoreRequest = 2131296882;
   @IdRes
   public static final int image = 2131296883;
   /**
    * imageViewNegative and its DP and TP variants, then imageViewPositive and its two variants,
    * fill the six consecutive values 2131296884 to 2131296889. They follow the button trios'
    * pattern but hold values of their own.
    */
   @IdRes
   public static final int imageViewNegative = 2131296884;
   @IdRes
   public static final int imageViewNegativeDP = 2131296885;
   @IdRes
   public static final int imageViewNegativeTP = 2131296886;
   @IdRes
   public static final int imageViewPositive = 2131296887;
   @IdRes
   public static final int imageViewPositiveDP = 2131296888;
   @IdRes
   public static final int imageViewPositiveTP = 2131296889;
   @IdRes
   public static final int includeSearchLayout = 2131296899;
   @IdRes
   public static final int info = 2131296900;
   @IdRes
   public static final int infowindow_description = 2131296901;
   @IdRes
   public static final int infowindow_title = 2131296902;
   @IdRes
   public static final int inputContent = 2131296905;
   @IdRes
   public static final int inputLayout = 2131296908;
   @IdRes
   public static final int interval = 2131296917;
   @IdRes
   public static final int intervalGroup = 2131296918;
   @IdRes
   public static final int intervalPostText = 2131296919;
   @IdRes
   public static final int intervalPreText = 2131296920;
   @IdRes
   public static final int invisible = 2131296921;
   @IdRes
   public static final int isexpand = 2131296923;
   @IdRes
   public static final int issueTitle = 2131296924;
   @IdRes
   public static final int italic = 2131296925;
   @IdRes
   public static final int itemSwitch = 2131296928;
   @IdRes
   public static final int item_touch_helper_previous_elevation = 2131296931;
   @IdRes
   public static final int ivAdd = 2131296934;
   @IdRes
   public static final int ivArrow = 2131296937;
   @IdRes
   public static final int ivAvatar = 2131296940;
   @IdRes
   public static final int ivBack = 2131296942;
   @IdRes
   public static final int ivBackground = 2131296943;
   @IdRes
   public static final int ivBlock = 2131296945;
   @IdRes
   public static final int ivBuilding = 2131296946;
   @IdRes
   public static final int ivCheck = 2131296955;
   @IdRes
   public static final int ivChecked = 2131296956;
   @IdRes
   public static final int ivClose = 2131296957;
   @IdRes
   public static final int ivCustom = 2131296968;
   @IdRes
   public static final int ivDevice = 2131296974;
   @IdRes
   public static final int ivDoor = 2131296979;
   @IdRes
   public static final int ivDoorType = 2131296980;
   @IdRes
   public static final int ivEmpty = 2131296984;
   @IdRes
   public static final int ivIcon = 2131296992;
   @IdRes
   public static final int ivMenu = 2131297001;
   @IdRes
   public static final int ivNameArrow = 2131297006;
   @IdRes
   public static final int ivRecurrenceOptionsDP = 2131297019;
   @IdRes
   public static final int ivRecurrenceOptionsTP = 2131297020;
   @IdRes
   public static final int ivRole = 2131297024;
   @IdRes
   public static final int ivSpaceAdd = 2131297028;
   @IdRes
   public static final int ivStatus = 2131297030;
   @IdRes
   public static final int ivTitle = 2131297038;
   @IdRes
   public static final int ivType = 2131297042;
   @IdRes
   public static final int ivTypeArrow = 2131297043;
   @IdRes
   public static final int ivUser = 2131297047;
   /**
    * iv_header_date_reset sits after ivUser because '_' (95) is above 'U' (85). Likewise iv_icon
    * (2131297057) and ivIcon (2131296992) differ only by an underscore and a letter's case, yet
    * they hold different values.
    */
   @IdRes
   public static final int iv_header_date_reset = 2131297056;
   @IdRes
   public static final int iv_icon = 2131297057;
   @IdRes
   public static final int jumpToEnd = 2131297059;
   @IdRes
   public static final int jumpToStart = 2131297060;
   @IdRes
   public static final int labeled = 2131297064;
   @IdRes
   public static final int largeLabel = 2131297065;
   @IdRes
   public static final int lay_down = 2131297067;
   @IdRes
   public static final int layout = 2131297068;
   @IdRes
   public static final int layoutAvatar = 2131297072;
   @IdRes
   public static final int layoutForm = 2131297073;
   @IdRes
   public static final int layoutFormAdapter = 2131297074;
   @IdRes
   public static final int layoutTo = 2131297080;
   @IdRes
   public static final int layoutToAdapter = 2131297081;
   @IdRes
   public static final int left = 2131297089;
   /**
    * line is 2131297093, unrelated to LINE near the top. line1 and line3 follow at 2131297094 and
    * 2131297095, and no line2 is declared, so these digit suffixes are names, not positions.
    */
   @IdRes
   public static final int line = 2131297093;
   @IdRes
   public static final int line1 = 2131297094;
   @IdRes
   public static final int line3 = 2131297095;
   @IdRes
   public static final int linear = 2131297099;
   @IdRes
   public static final int linearlayout = 2131297102;
   @IdRes
   public static final int listMode = 2131297105;
   @IdRes
   public static final int list_item = 2131297106;
   @IdRes
   public static final int llCancel = 2131297124;
   @IdRes
   public static final int llContent = 2131297127;
   @IdRes
   public static final int llCredentials = 2131297128;
   @IdRes
   public static final int llDelete = 2131297131;
   @IdRes
   public static final int llFloor = 2131297137;
   @IdRes
   public static final int llMainContentHolder = 2131297143;
   @IdRes
   public static final int llMustardProgressDialogContainer = 2131297146;
   @IdRes
   public static final int llRecurrenceOptionsMenu = 2131297153;
   @IdRes
   public static final int llRoot = 2131297154;
   @IdRes
   public static final int llSearch = 2131297155;
   @IdRes
   public static final int llSelected = 2131297156;
   @IdRes
   public static final int ll_header_date_range_cont = 2131297168;
   @IdRes
   public static final int ll_header_date_single_cont = 2131297169;
   @IdRes
   public static final int loading_view = 2131297173;
   @IdRes
   public static final int logoView = 2131297175;
   @IdRes
   public static final int masked = 2131297178;
   /**
    * The md_ names take 16 consecutive values, 2131297198 to 2131297213, from
    * md_buttonDefaultNegative to md_titleFrame. The three md_buttonDefault entries come first
    * because 'b' (98) sorts below 'c' (99).
    */
   @IdRes
   public static final int md_buttonDefaultNegative = 2131297198;
   @IdRes
   public static final int md_buttonDefaultNeutral = 2131297199;
   @IdRes
   public static final int md_buttonDefaultPositive = 2131297200;
   @IdRes
   public static final int md_content = 2131297201;
   @IdRes
   public static final int md_contentListViewFrame = 2131297202;
   @IdRes
   public static final int md_contentRecyclerView = 2131297203;
   @IdRes
   public static final int md_contentScrollView = 2131297204;
   @IdRes
   public static final int md_control = 2131297205;
   @IdRes
   public static final int md_customViewFrame = 2131297206;
   @IdRes
   public static final int md_icon = 2131297207;
   @IdRes
   public static final int md_label = 2131297208;
   @IdRes
   public static final int md_minMax = 2131297209;
   @IdRes
   public static final int md_promptCheckbox = 2131297210;
   @IdRes
   public static final int md_root = 2131297211;
   @IdRes
   public static final int md_title = 2131297212;
   @IdRes
   public static final int md_titleFrame = 2131297213;
   @IdRes
   public static final int media_actions = 2131297214;
   @IdRes
   public static final int menu_add_user = 2131297216;
   @IdRes
   public static final int menu_check = 2131297221;
   @IdRes
   public static final int menu_edit_group = 2131297223;
   @IdRes
   public static final int menu_invite_user = 2131297225;
   @IdRes
   public static final int menu_more = 2131297227;
   @IdRes
   public static final int menu_scan = 2131297229;
   @IdRes
   public static final int menu_search = 2131297230;
   @IdRes
   public static final int message = 2131297232;
   @IdRes
   public static final int messageText = 2131297233;
   @IdRes
   public static final int middle = 2131297234;
   @IdRes
   public static final int mini = 2131297235;
   @IdRes
   public static final int minutes = 2131297236;
   @IdRes
   public static final int monthGroup = 2131297237;
   @IdRes
   public static final int month_grid = 2131297238;
   @IdRes
   public static final int month_navigation_bar = 2131297239;
   @IdRes
   public static final int month_navigation_fragment_toggle = 2131297240;
   @IdRes
   public static final int month_navigation_next = 2131297241;
   @IdRes
   public static final int month_navigation_previous = 2131297242;
   @IdRes
   public static final int month_text_view = 2131297243;
   @IdRes
   public static final int month_title = 2131297244;
   @IdRes
   public static final int month_view = 2131297245;
   @IdRes
   public static final int motion_base = 2131297246;
   /**
    * The mtrl_ names fill 21 consecutive values, 2131297248 to 2131297268. The eight
    * mtrl_calendar_ entries come first, then four single entries, then nine mtrl_picker_ entries.
    * Being adjacent does not make one of them reachable from another by an offset.
    */
   @IdRes
   public static final int mtrl_calendar_day_selector_frame = 2131297248;
   @IdRes
   public static final int mtrl_calendar_days_of_week = 2131297249;
   @IdRes
   public static final int mtrl_calendar_frame = 2131297250;
   @IdRes
   public static final int mtrl_calendar_main_pane = 2131297251;
   @IdRes
   public static final int mtrl_calendar_months = 2131297252;
   @IdRes
   public static final int mtrl_calendar_selection_frame = 2131297253;
   @IdRes
   public static final int mtrl_calendar_text_input_frame = 2131297254;
   @IdRes
   public static final int mtrl_calendar_year_selector_frame = 2131297255;
   @IdRes
   public static final int mtrl_card_checked_layer_id = 2131297256;
   @IdRes
   public static final int mtrl_child_content_container = 2131297257;
   @IdRes
   public static final int mtrl_internal_children_alpha_tag = 2131297258;
   @IdRes
   public static final int mtrl_motion_snapshot_view = 2131297259;
   @IdRes
   public static final int mtrl_picker_fullscreen = 2131297260;
   @IdRes
   public static final int mtrl_picker_header = 2131297261;
   @IdRes
   public static final int mtrl_picker_header_selection_text = 2131297262;
   @IdRes
   public static final int mtrl_picker_header_title_and_selection = 2131297263;
   @IdRes
   public static final int mtrl_picker_header_toggle = 2131297264;
   @IdRes
   public static final int mtrl_picker_text_input_date = 2131297265;
   @IdRes
   public static final int mtrl_picker_text_input_range_end = 2131297266;
   @IdRes
   public static final int mtrl_picker_text_input_range_start = 2131297267;
   @IdRes
   public static final int mtrl_picker_title_text = 2131297268;
   @IdRes
   public static final int multiply = 2131297270;
   @IdRes
   public static final int mvrx_container = 2131297272;
   @IdRes
   public static final int navigation_header_container = 2131297273;
   @IdRes
   public static final int negativeBtn = 2131297274;
   @IdRes
   public static final int negativeLayout = 2131297275;
   @IdRes
   public static final int never = 2131297276;
   @IdRes
   public static final int next = 2131297277;
   @IdRes
   public static final int no_network_retry_view = 2131297281;
   @IdRes
   public static final int no_network_view = 2131297282;
   @IdRes
   public static final int no_network_view_tv = 2131297283;
   @IdRes
   public static final int none = 2131297284;
   @IdRes
   public static final int normal = 2131297285;
   @IdRes
   public static final int notification_background = 2131297289;
   @IdRes
   public static final int notification_main_column = 2131297290;
   @IdRes
   public static final int notification_main_column_container = 2131297291;
   @IdRes
   public static final int nowrap = 2131297292;
   @IdRes
   public static final int off = 2131297293;
   @IdRes
   public static final int on = 2131297294;
   @IdRes
   public static final int options = 2131297297;
   @IdRes
   public static final int outline = 2131297298;
   @IdRes
   public static final int packed = 2131297300;
   @IdRes
   public static final int parallax = 2131297301;
   @IdRes
   public static final int parent = 2131297302;
   @IdRes
   public static final int parentPanel = 2131297303;
   @IdRes
   public static final int parentRelative = 2131297304;
   @IdRes
   public static final int parent_matrix = 2131297305;
   @IdRes
   public static final int password_toggle = 2131297307;
   @IdRes
   public static final int path = 2131297308;
   @IdRes
   public static final int pathRelative = 2131297309;
   @IdRes
   public static final int percent = 2131297312;
   @IdRes
   public static final int permissionIcon = 2131297313;
   @IdRes
   public static final int permissionText = 2131297314;
   @IdRes
   public static final int permissionsLayout = 2131297315;
   @IdRes
   public static final int pin = 2131297318;
   @IdRes
   public static final int pm_label = 2131297321;
   @IdRes
   public static final int position = 2131297324;
   @IdRes
   public static final int positiveBtn = 2131297325;
   @IdRes
   public static final int positiveLayout = 2131297326;
   @IdRes
   public static final int postEndCount = 2131297327;
   @IdRes
   public static final int postLayout = 2131297328;
   @IdRes
   public static final int prev = 2131297330;
   @IdRes
   public static final int progress = 2131297333;
   @IdRes
   public static final int progress_circular = 2131297334;
   @IdRes
   public static final int progress_horizontal = 2131297335;
   @IdRes
   public static final int pull_out = 2131297336;
   @IdRes
   public static final int radial_picker = 2131297338;
   @IdRes
   public static final int radio = 2131297339;
   @IdRes
   public static final int rectangles = 2131297342;
   @IdRes
   public static final int recurrenceOptionCreator = 2131297343;
   @IdRes
   public static final int recurrence_picker = 2131297344;
   @IdRes
   public static final int redp_day_picker = 2131297348;
   @IdRes
   public static final int redp_decision_button_layout = 2131297349;
   @IdRes
   public static final int redp_view_pager = 2131297350;
   @IdRes
   public static final int refreshLayout = 2131297351;
   @IdRes
   public static final int repeatMonthlyByNthDayOfMonth = 2131297353;
   @IdRes
   public static final int repeatMonthlyByNthDayOfTheWeek = 2131297354;
   @IdRes
   public static final int repeat_option_picker = 2131297355;
   @IdRes
   public static final int reverseSawtooth = 2131297361;
   @IdRes
   public static final int right = 2131297362;
   @IdRes
   public static final int right_icon = 2131297364;
   @IdRes
   public static final int right_side = 2131297365;
   @IdRes
   public static final int rlCredentials = 2131297372;
   @IdRes
   public static final int rlForm = 2131297376;
   @IdRes
   public static final int rlRoot = 2131297381;
   @IdRes
   public static final int rlSure = 2131297385;
   @IdRes
   public static final int roc_decision_button_layout = 2131297390;
   /**
    * root (2131297391), llRoot (2131297154) and rlRoot (2131297381) are three different IDs. A
    * lookup with the wrong one returns null or another view, so the name used must be the one the
    * view was given.
    */
   @IdRes
   public static final int root = 2131297391;
   @IdRes
   public static final int rounded = 2131297393;
   @IdRes
   public static final int row = 2131297394;
   @IdRes
   public static final int row_index_key = 2131297395;
   @IdRes
   public static final int row_reverse = 2131297396;
   @IdRes
   public static final int rvBuilding = 2131297397;
   @IdRes
   public static final int rvList = 2131297399;
   @IdRes
   public static final int rvSite = 2131297401;
   @IdRes
   public static final int save_non_transition_alpha = 2131297403;
   @IdRes
   public static final int save_overlay_view = 2131297404;
   @IdRes
   public static final int sawtooth = 2131297405;
   @IdRes
   public static final int scale = 2131297408;
   @IdRes
   public static final int screen = 2131297414;
   @IdRes
   public static final int scroll = 2131297415;
   @IdRes
   public static final int scrollIndicatorDown = 2131297416;
   @IdRes
   public static final int scrollIndicatorUp = 2131297417;
   @IdRes
   public static final int scrollView = 2131297419;
   @IdRes
   public static final int scrollable = 2131297420;
   @IdRes
   public static final int sdp_view_pager = 2131297421;
   @IdRes
   public static final int searchLayout = 2131297422;
   @IdRes
   public static final int searchView = 2131297423;
   /**
    * searchLayout and searchView (2131297422, 2131297423) precede every search_ name because 'L'
    * and 'V' are below '_'. Within the search_ run, search_go_btn is 2131297429 and
    * search_mag_icon is 2131297431, so no constant here holds 2131297430.
    */
   @IdRes
   public static final int search_badge = 2131297424;
   @IdRes
   public static final int search_bar = 2131297425;
   @IdRes
   public static final int search_button = 2131297426;
   @IdRes
   public static final int search_close_btn = 2131297427;
   @IdRes
   public static final int search_edit_frame = 2131297428;
   @IdRes
   public static final int search_go_btn = 2131297429;
   @IdRes
   public static final int search_mag_icon = 2131297431;
   @IdRes
   public static final int search_plate = 2131297432;
   @IdRes
   public static final int search_src_text = 2131297433;
   @IdRes
   public static final int search_voice_btn = 2131297434;
   @IdRes
   public static final int select_dialog_listview = 2131297436;
   @IdRes
   public static final int selected = 2131297437;
   @IdRes
   public static final int separator = 2131297443;
   @IdRes
   public static final int shortcut = 2131297445;
   @IdRes
   public static final int showCustom = 2131297446;
   @IdRes
   public static final int showHome = 2131297448;
   @IdRes
   public static final int showTitle = 2131297449;
   @IdRes
   public static final int show_error = 2131297450;
   @IdRes
   public static final int sin = 2131297453;
   @IdRes
   public static final int slide = 2131297455;
   @IdRes
   public static final int smallLabel = 2131297456;
   @IdRes
   public static final int snackbar_action = 2131297459;
   @IdRes
   public static final int snackbar_text = 2131297460;
   @IdRes
   public static final int snap = 2131297461;
   @IdRes
   public static final int spButton = 2131297463;
   @IdRes
   public static final int spIcon = 2131297464;
   @IdRes
   public static final int spMediumFormat = 2131297465;
   @IdRes
   public static final int spShortFormat = 2131297466;
   @IdRes
   public static final int space = 2131297467;
   @IdRes
   public static final int space_around = 2131297468;
   @IdRes
   public static final int space_between = 2131297469;
   @IdRes
   public static final int space_evenly = 2131297470;
   @IdRes
   public static final int spacer = 2131297471;
   @IdRes
   public static final int spinner_item = 2131297474;
   @IdRes
   public static final int spline = 2131297475;
   @IdRes
   public static final int split_action_bar = 2131297476;
   @IdRes
   public static final int spread = 2131297477;
   @IdRes
   public static final int spread_inside = 2131297478;
   @IdRes
   public static final int square = 2131297479;
   @IdRes
   public static final int src_atop = 2131297480;
   @IdRes
   public static final int src_in = 2131297481;
   @IdRes
   public static final int src_over = 2131297482;
   @IdRes
   public static final int srl_classics_arrow = 2131297483;
   @IdRes
   public static final int srl_classics_center = 2131297484;
   @IdRes
   public static final int srl_classics_progress = 2131297485;
   @IdRes
   public static final int srl_classics_title = 2131297486;
   @IdRes
   public static final int srl_classics_update = 2131297487;
   @IdRes
   public static final int standard = 2131297488;
   @IdRes
   public static final int start = 2131297489;
   @IdRes
   public static final int startHorizontal = 2131297490;
   @IdRes
   public static final int startVertical = 2131297492;
   @IdRes
   public static final int staticLayout = 2131297496;
   @IdRes
   public static final int staticPostLayout = 2131297497;
   @IdRes
   public static final int statusView = 2131297498;
   @IdRes
   public static final int status_bar_latest_event_content = 2131297499;
   @IdRes
   public static final int statusbarutil_fake_status_bar_view = 2131297500;
   @IdRes
   public static final int statusbarutil_translucent_view = 2131297501;
   @IdRes
   public static final int stop = 2131297502;
   @IdRes
   public static final int stretch = 2131297503;
   @IdRes
   public static final int sublime_picker = 2131297505;
   @IdRes
   public static final int submenuarrow = 2131297506;
   @IdRes
   public static final int submit_area = 2131297507;
   @IdRes
   public static final int svRecurrenceOptionsMenu = 2131297515;
   @IdRes
   public static final int swipeLayout = 2131297524;
   @IdRes
   public static final int tabLayout = 2131297530;
   @IdRes
   public static final int tabMode = 2131297531;
   @IdRes
   public static final int tabs_tab = 2131297536;
   /**
    * Used as keys for View.setTag(int, Object), distinct ints keep separate slots on one view. A
    * value stored under tag_accessibility_actions (2131297537) leaves one stored under
    * tag_accessibility_heading (2131297539) untouched, while storing twice under the same key
    * replaces the first value.
    */
   @IdRes
   public static final int tag_accessibility_actions = 2131297537;
   @IdRes
   public static final int tag_accessibility_clickable_spans = 2131297538;
   @IdRes
   public static final int tag_accessibility_heading = 2131297539;
   @IdRes
   public static final int tag_accessibility_pane_title = 2131297540;
   @IdRes
   public static final int tag_screen_reader_focusable = 2131297544;
   @IdRes
   public static final int tag_transition_group = 2131297546;
   @IdRes
   public static final int tag_unhandled_key_event_manager = 2131297547;
   @IdRes
   public static final int tag_unhandled_key_listeners = 2131297548;
   @IdRes
   public static final int test_checkbox_android_button_tint = 2131297550;
   @IdRes
   public static final int test_checkbox_app_button_tint = 2131297551;
   @IdRes
   public static final int test_radiobutton_android_button_tint = 2131297552;
   @IdRes
   public static final int test_radiobutton_app_button_tint = 2131297553;
   @IdRes
   public static final int text = 2131297554;
   @IdRes
   public static final int text2 = 2131297555;
   @IdRes
   public static final int textSpacerNoButtons = 2131297557;
   @IdRes
   public static final int textSpacerNoTitle = 2131297558;
   @IdRes
   public static final int text_input_end_icon = 2131297566;
   @IdRes
   public static final int text_input_start_icon = 2131297568;
   @IdRes
   public static final int textinput_counter = 2131297572;
   @IdRes
   public static final int textinput_error = 2131297573;
   @IdRes
   public static final int textinput_helper_text = 2131297574;
   @IdRes
   public static final int textinput_placeholder = 2131297575;
   @IdRes
   public static final int textinput_prefix_text = 2131297576;
   @IdRes
   public static final int textinput_suffix_text = 2131297577;
   @IdRes
   public static final int time = 2131297582;
   @IdRes
   public static final int timePicker = 2131297584;
   @IdRes
   public static final int time_header = 2131297585;
   @IdRes
   public static final int time_layout = 2131297586;
   /**
    * title, titleDividerNoCustom, titleLayout and title_template take 2131297588 to 2131297591 in
    * that order. The underscore entry comes last because '_' sorts above the uppercase letters.
    */
   @IdRes
   public static final int title = 2131297588;
   @IdRes
   public static final int titleDividerNoCustom = 2131297589;
   @IdRes
   public static final int titleLayout = 2131297590;
   @IdRes
   public static final int title_template = 2131297591;
   @IdRes
   public static final int toolbar = 2131297593;
   @IdRes
   public static final int top = 2131297595;
   @IdRes
   public static final int topDivider = 2131297596;
   @IdRes
   public static final int topPanel = 2131297597;
   @IdRes
   public static final int touch_outside = 2131297600;
   @IdRes
   public static final int transition_current_scene = 2131297604;
   @IdRes
   public static final int transition_layout_save = 2131297605;
   @IdRes
   public static final int transition_position = 2131297606;
   @IdRes
   public static final int transition_scene_layoutid_cache = 2131297607;
   @IdRes
   public static final int transition_transform = 2131297608;
   @IdRes
   public static final int triangle = 2131297609;
   @IdRes
   public static final int tvAction = 2131297615;
   @IdRes
   public static final int tvAdd = 2131297619;
   @IdRes
   public static final int tvBuilding = 2131297648;
   @IdRes
   public static final int tvCancel = 2131297651;
   @IdRes
   public static final int tvChosenCustomOption = 2131297660;
   @IdRes
   public static final int tvClearAll = 2131297661;
   @IdRes
   public static final int tvContent = 2131297668;
   @IdRes
   public static final int tvCustom = 2131297679;
   @IdRes
   public static final int tvCustomCount = 2131297680;
   @IdRes
   public static final int tvCustomTitle = 2131297682;
   @IdRes
   public static final int tvDaily = 2131297683;
   @IdRes
   public static final int tvDelete = 2131297687;
   @IdRes
   public static final int tvDesc = 2131297693;
   @IdRes
   public static final int tvDeviceCount = 2131297696;
   @IdRes
   public static final int tvDialogCancel = 2131297700;
   @IdRes
   public static final int tvDialogOk = 2131297701;
   @IdRes
   public static final int tvDialogTitle = 2131297702;
   @IdRes
   public static final int tvDoesNotRepeat = 2131297706;
   @IdRes
   public static final int tvDoorType = 2131297713;
   @IdRes
   public static final int tvDown = 2131297717;
   @IdRes
   public static final int tvEdit = 2131297720;
   @IdRes
   public static final int tvEmpty = 2131297726;
   @IdRes
   public static final int tvError = 2131297733;
   @IdRes
   public static final int tvExtra = 2131297738;
   @IdRes
   public static final int tvFloor = 2131297742;
   @IdRes
   public static final int tvForm = 2131297746;
   @IdRes
   public static final int tvHeading = 2131297753;
   @IdRes
   public static final int tvIp = 2131297770;
   @IdRes
   public static final int tvKey = 2131297773;
   @IdRes
   public static final int tvLeft = 2131297775;
   @IdRes
   public static final int tvLocation = 2131297779;
   @IdRes
   public static final int tvMac = 2131297783;
   @IdRes
   public static final int tvMail = 2131297786;
   @IdRes
   public static final int tvMessage = 2131297788;
   @IdRes
   public static final int tvMonthly = 2131297790;
   @IdRes
   public static final int tvMore = 2131297791;
   /**
    * tvName (2131297794), tvNameKey (2131297798) and tvNameValue (2131297800) are spaced 4 and
    * then 2 apart. Pairing a key view with its value view by a fixed offset does not hold even
    * within one group.
    */
   @IdRes
   public static final int tvName = 2131297794;
   @IdRes
   public static final int tvNameKey = 2131297798;
   @IdRes
   public static final int tvNameValue = 2131297800;
   @IdRes
   public static final int tvNoneCredentials = 2131297806;
   @IdRes
   public static final int tvNum = 2131297809;
   @IdRes
   public static final int tvOK = 2131297810;
   @IdRes
   public static final int tvOperation = 2131297813;
   @IdRes
   public static final int tvPlace = 2131297820;
   @IdRes
   public static final int tvPlay = 2131297821;
   @IdRes
   public static final int tvPrefix = 2131297823;
   @IdRes
   public static final int tvRight = 2131297846;
   @IdRes
   public static final int tvRoleName = 2131297848;
   @IdRes
   public static final int tvSave = 2131297852;
   @IdRes
   public static final int tvSearchCancel = 2131297855;
   @IdRes
   public static final int tvSelectContent = 2131297857;
   @IdRes
   public static final int tvSite = 2131297866;
   @IdRes
   public static final int tvStaffName = 2131297877;
   @IdRes
   public static final int tvStatus = 2131297883;
   @IdRes
   public static final int tvSuffix = 2131297888;
   @IdRes
   public static final int tvSummary = 2131297889;
   @IdRes
   public static final int tvSure = 2131297892;
   @IdRes
   public static final int tvTime = 2131297896;
   @IdRes
   public static final int tvTimeZone = 2131297900;
   @IdRes
   public static final int tvTip = 2131297901;
   @IdRes
   public static final int tvTitle = 2131297904;
   @IdRes
   public static final int tvTo = 2131297905;
   @IdRes
   public static final int tvType = 2131297910;
   @IdRes
   public static final int tvTypeKey = 2131297911;
   @IdRes
   public static final int tvTypeValue = 2131297913;
   @IdRes
   public static final int tvUserCount = 2131297920;
   @IdRes
   public static final int tvValue = 2131297928;
   @IdRes
   public static final int tvVersion = 2131297931;
   @IdRes
   public static final int tvWeekly = 2131297937;
   @IdRes
   public static final int tvYearly = 2131297944;
   /**
    * tv_header_date_end comes after tvYearly because 'Y' (89) is below '_' (95). The values step
    * from 2131297944 to 2131297949 there.
    */
   @IdRes
   public static final int tv_header_date_end = 2131297949;
   @IdRes
   public static final int tv_header_date_start = 2131297950;
   /**
    * tv_msg (2131297951) and tvMessage (2131297788) are separate IDs with no shared value, so code
    * that uses one will not find a view given the other.
    */
   @IdRes
   public static final int tv_msg = 2131297951;
   @IdRes
   public static final int tv_point = 2131297952;
   @IdRes
   public static final int tv_text = 2131297954;
   @IdRes
   public static final int tv_unread_num = 2131297955;
   @IdRes
   public static final int unchecked = 2131297959;
   @IdRes
   public static final int uniform = 2131297960;
   @IdRes
   public static final int unlabeled = 2131297961;
   @IdRes
   public static final int up = 2131297962;
   @IdRes
   public static final int useLogo = 2131297963;
   @IdRes
   public static final int valueLayout = 2131297969;
   @IdRes
   public static final int vertical = 2131297971;
   @IdRes
   public static final int viewPager = 2131297978;
   @IdRes
   public static final int view_model_state_saving_id = 2131297980;
   @IdRes
   public static final int view_offset_helper = 2131297981;
   @IdRes
   public static final int view_tree_view_model_store_owner = 2131297985;
   @IdRes
   public static final int visible = 2131297987;
   @IdRes
   public static final int webView = 2131297993;
   /**
    * weekGroup and weekGroup2 (2131297994, 2131297995) sort before week_day_1 because 'G' (71) is
    * below '_' (95).
    */
   @IdRes
   public static final int weekGroup = 2131297994;
   @IdRes
   public static final int weekGroup2 = 2131297995;
   /**
    * week_day_1 to week_day_8 hold eight consecutive values, 2131297996 to 2131298003. With
    * single-digit suffixes the text order matches the numbers, so week_day_1 + 3 is 2131297999,
    * the value of week_day_4. The accessibility_custom_action_ names show that this agreement ends
    * once suffixes reach two digits.
    */
   @IdRes
   public static final int week_day_1 = 2131297996;
   @IdRes
   public static final int week_day_2 = 2131297997;
   @IdRes
   public static final int week_day_3 = 2131297998;
   @IdRes
   public static final int week_day_4 = 2131297999;
   @IdRes
   public static final int week_day_5 = 2131298000;
   @IdRes
   public static final int week_day_6 = 2131298001;
   @IdRes
   public static final int week_day_7 = 2131298002;
   @IdRes
   public static final int week_day_8 = 2131298003;
   /**
    * The wheel names take 13 consecutive values, 2131298004 to 2131298016, in text order.
    * wheelEndHour and wheelEndMinute sit between wheelDayTo and wheelMouth, so the value order
    * does not group by date part.
    */
   @IdRes
   public static final int wheelDay = 2131298004;
   @IdRes
   public static final int wheelDayFrom = 2131298005;
   @IdRes
   public static final int wheelDayTo = 2131298006;
   @IdRes
   public static final int wheelEndHour = 2131298007;
   @IdRes
   public static final int wheelEndMinute = 2131298008;
   @IdRes
   public static final int wheelMouth = 2131298009;
   @IdRes
   public static final int wheelMouthFrom = 2131298010;
   @IdRes
   public static final int wheelMouthTo = 2131298011;
   @IdRes
   public static final int wheelStartHour = 2131298012;
   @IdRes
   public static final int wheelStartMinute = 2131298013;
   @IdRes
   public static final int wheelYear = 2131298014;
   @IdRes
   public static final int wheelYearFrom = 2131298015;
   @IdRes
   public static final int wheelYearTo = 2131298016;
   /**
    * withText (2131298021) precedes withinBounds (2131298022) because 'T' (84) is below 'i' (105).
    */
   @IdRes
   public static final int withText = 2131298021;
   @IdRes
   public static final int withinBounds = 2131298022;
   @IdRes
   public static final int wrap = 2131298023;
   /**
    * wrap_content is an ID, 2131298024, not ViewGroup.LayoutParams.WRAP_CONTENT (-2). Used as a
    * width or height, it would be read as an exact size of over two billion pixels, not as a
    * request to wrap.
    */
   @IdRes
   public static final int wrap_content = 2131298024;
   @IdRes
   public static final int wrap_reverse = 2131298025;
   /**
    * zero_corner_chip ends the table with the largest value, 2131298030. The span from ALT is
    * 2131298030 − 2131296257 = 1773, yet far fewer constants are declared, so a number inside that
    * range does not prove it belongs to a name here; compare it against the constants themselves.
    */
   @IdRes
   public static final int zero_corner_chip = 2131298030;
}
