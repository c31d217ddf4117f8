/*
 * Declares a flat table of named int constants with no methods and no changing state; other code
 * reads them as ViewIds.NAME. Each field is a compile-time constant, so the Java compiler copies
 * its value into any class that reads it, and a changed value only reaches those classes once they
 * are recompiled. The names are arranged in character-code order, uppercase before lowercase and
 * digits before underscores, and values mostly rise with that order but leave gaps, so
 * neighbouring names need not hold neighbouring values.
 */
package com.privovio.rolemanage;

/**
 * Final, so it cannot be subclassed, and every member is static, so callers use the class name and
 * need no instance. Because the fields are constant expressions, they can serve as case labels in
 * a switch over an int id. Such a switch fails to compile if two of its labels hold the same
 * value, so changing a value here can break switches elsewhere.
 */
public final class ViewIds {
    /**
     * The table spans 681 constants, from 2131296257 here to 2131298030 in the last field, a range
     * of 1773. Most adjacent values are therefore not contiguous: ALT is 2131296257 and BOTTOM_END
     * is 2131296260, a step of 3. Do not derive one id from another by adding an offset. All
     * values are positive and far below Integer.MAX_VALUE (2147483647), so ordinary int
     * comparisons on them never wrap.
     */
    public static final int ALT = 2131296257;
    public static final int BOTTOM_END = 2131296260;
    public static final int BOTTOM_START = 2131296261;
    public static final int CTRL = 2131296265;
    public static final int FUNCTION = 2131296274;
    /**
     * FixedBehind and FixedFront keep their mixed-case names as written, and their values are
     * 2131296275 and 2131296276. The uppercase F makes them sort with the uppercase block rather
     * than with fade, fill and fixed further down.
     */
    public static final int FixedBehind = 2131296275;
    public static final int FixedFront = 2131296276;
    public static final int LINE = 2131296292;
    public static final int META = 2131296300;
    public static final int MatchLayout = 2131296302;
    public static final int NO_DEBUG = 2131296309;
    public static final int OVAL = 2131296310;
    public static final int RECTANGLE = 2131296317;
    public static final int RING = 2131296319;
    public static final int SHIFT = 2131296323;
    public static final int SHOW_ALL = 2131296324;
    public static final int SHOW_PATH = 2131296328;
    public static final int SHOW_PROGRESS = 2131296329;
    public static final int STYLE_BACKGROUND = 2131296338;
    public static final int STYLE_BOTTOM = 2131296339;
    public static final int STYLE_NONE = 2131296340;
    public static final int STYLE_TOP = 2131296341;
    public static final int SYM = 2131296343;
    /**
     * Scale (2131296344) and scale (2131297408) are distinct fields, because Java names are
     * case-sensitive. Using one in place of the other compiles without complaint and simply yields
     * the other id, and the same holds for Translate and the lowercase names.
     */
    public static final int Scale = 2131296344;
    public static final int TOP_END = 2131296347;
    public static final int TOP_START = 2131296348;
    public static final int Translate = 2131296350;
    /**
     * The uppercase block ends at Translate (2131296350), and the lowercase block starts here at
     * 2131296365, so the jump between the two groups is 15 rather than 1.
     */
    public static final int ab_search = 2131296365;
    public static final int accelerate = 2131296366;
    public static final int accessibility_action_clickable_span = 2131296367;
    /**
     * The numeric suffixes sort as text, not as numbers. So accessibility_custom_action_0 is
     * 2131296368, _1 is 2131296369 and _10 is 2131296370, while _2 only appears after _19, at
     * 2131296380. Adding 2 to the _0 value therefore gives _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 2131296368;
    public static final int accessibility_custom_action_1 = 2131296369;
    public static final int accessibility_custom_action_10 = 2131296370;
    public static final int accessibility_custom_action_11 = 2131296371;
    public static final int accessibility_custom_action_12 = 2131296372;
    public static final int accessibility_custom_action_13 = 2131296373;
    public static final int accessibility_custom_action_14 = 2131296374;
    public static final int accessibility_custom_action_15 = 2131296375;
    public static final int accessibility_custom_action_16 = 2131296376;
    public static final int accessibility_custom_action_17 = 2131296377;
    public static final int accessibility_custom_action_18 = 2131296378;
    public static final int accessibility_custom_action_19 = 2131296379;
    /**
     * The run of 32 accessibility_custom_action fields, with suffixes 0 to 31, is contiguous from
     * 2131296368 to 2131296399. The value for a suffix still follows text order, as traced above,
     * not its numeric value.
     */
    public static final int accessibility_custom_action_2 = 2131296380;
    public static final int accessibility_custom_action_20 = 2131296381;
    public static final int accessibility_custom_action_21 = 2131296382;
    public static final int accessibility_custom_action_22 = 2131296383;
    public static final int accessibility_custom_action_23 = 2131296384;
    public static final int accessibility_custom_action_24 = 2131296385;
    public static final int accessibility_custom_action_25 = 2131296386;
    public static final int accessibility_custom_action_26 = 2131296387;
    public static final int accessibility_custom_action_27 = 2131296388;
    public static final int accessibility_custom_action_28 = 2131296389;
    public static final int accessibility_custom_action_29 = 2131296390;
    public static final int accessibility_custom_action_3 = 2131296391;
    public static final int accessibility_custom_action_30 = 2131296392;
    public static final int accessibility_custom_action_31 = 2131296393;
    public static final int accessibility_custom_action_4 = 2131296394;
    public static final int accessibility_custom_action_5 = 2131296395;
    public static final int accessibility_custom_action_6 = 2131296396;
    public static final int accessibility_custom_action_7 = 2131296397;
    public static final int accessibility_custom_action_8 = 2131296398;
    public static final int accessibility_custom_action_9 = 2131296399;
    /**
     * action0 (2131296400) comes before action_bar (2131296403) because the digit 0 has a lower
     * character code than the underscore. The step of 3 between them is another gap in the values.
     */
    public static final int action0 = 2131296400;
    public static final int action_bar = 2131296403;
    public static final int action_bar_activity_content = 2131296404;
    public static final int action_bar_container = 2131296405;
    public static final int action_bar_root = 2131296406;
    public static final int action_bar_spinner = 2131296407;
    public static final int action_bar_subtitle = 2131296408;
    public static final int action_bar_title = 2131296409;
    public static final int action_container = 2131296410;
    public static final int action_context_bar = 2131296411;
    public static final int action_divider = 2131296412;
    public static final int action_image = 2131296413;
    public static final int action_menu_divider = 2131296414;
    public static final int action_menu_presenter = 2131296415;
    public static final int action_mode_bar = 2131296416;
    public static final int action_mode_bar_stub = 2131296417;
    public static final int action_mode_close_button = 2131296418;
    public static final int action_save = 2131296419;
    public static final int action_text = 2131296420;
    public static final int actions = 2131296421;
    public static final int activity_chooser_view_content = 2131296422;
    public static final int add = 2131296426;
    public static final int alertTitle = 2131296438;
    public static final int alignBounds = 2131296439;
    public static final int alignMargins = 2131296440;
    public static final int aligned = 2131296441;
    public static final int all = 2131296442;
    public static final int always = 2131296443;
    public static final int am_label = 2131296444;
    public static final int ampm_layout = 2131296445;
    public static final int animateToEnd = 2131296446;
    public static final int animateToStart = 2131296447;
    public static final int animator = 2131296448;
    public static final int asConfigured = 2131296453;
    public static final int async = 2131296457;
    public static final int auto = 2131296459;
    public static final int autoComplete = 2131296460;
    public static final int autoCompleteToEnd = 2131296461;
    public static final int autoCompleteToStart = 2131296462;
    public static final int avi = 2131296463;
    public static final int base_popup_content_root = 2131296469;
    public static final int baseline = 2131296470;
    public static final int beginning = 2131296473;
    public static final int blocking = 2131296475;
    public static final int bottom = 2131296477;
    public static final int bounce = 2131296481;
    public static final int browser_actions_header_text = 2131296482;
    public static final int browser_actions_menu_item_icon = 2131296483;
    public static final int browser_actions_menu_item_text = 2131296484;
    public static final int browser_actions_menu_items = 2131296485;
    public static final int browser_actions_menu_view = 2131296486;
    public static final int btOk = 2131296510;
    public static final int btSave = 2131296512;
    /**
     * The plain, DP and TP variants form consecutive triples: buttonNegative 2131296524,
     * buttonNegativeDP 2131296525, buttonNegativeTP 2131296526. buttonPositive runs 2131296528 to
     * 2131296530 and buttonSwitcher 2131296531 to 2131296533. buttonPanel sits between the two
     * triples at 2131296527.
     */
    public static final int buttonNegative = 2131296524;
    public static final int buttonNegativeDP = 2131296525;
    public static final int buttonNegativeTP = 2131296526;
    public static final int buttonPanel = 2131296527;
    public static final int buttonPositive = 2131296528;
    public static final int buttonPositiveDP = 2131296529;
    public static final int buttonPositiveTP = 2131296530;
    public static final int buttonSwitcher = 2131296531;
    public static final int buttonSwitcherDP = 2131296532;
    public static final int buttonSwitcherTP = 2131296533;
    public static final int button_layout = 2131296534;
    public static final int cancel_action = 2131296537;
    public static final int cancel_button = 2131296538;
    public static final int cbCheck = 2131296540;
    public static final int center = 2131296542;
    public static final int center_horizontal = 2131296543;
    public static final int center_vertical = 2131296544;
    public static final int chain = 2131296545;
    public static final int chart = 2131296547;
    public static final int checkbox = 2131296548;
    public static final int checked = 2131296549;
    public static final int chip = 2131296550;
    /**
     * chip1, chip2 and chip3 hold consecutive values 2131296551 to 2131296553, directly after chip
     * (2131296550). The order holds here only because the suffixes are single digits.
     */
    public static final int chip1 = 2131296551;
    public static final int chip2 = 2131296552;
    public static final int chip3 = 2131296553;
    public static final int chip_group = 2131296554;
    public static final int chronometer = 2131296555;
    public static final int circular = 2131296557;
    public static final int cl = 2131296558;
    public static final int clear_text = 2131296588;
    public static final int clip_horizontal = 2131296589;
    public static final int clip_vertical = 2131296590;
    public static final int collapseActionView = 2131296592;
    public static final int column = 2131296593;
    public static final int column_reverse = 2131296594;
    public static final int confirm_button = 2131296596;
    public static final int container = 2131296598;
    public static final int content = 2131296599;
    public static final int contentLayout = 2131296600;
    public static final int contentPanel = 2131296601;
    /**
     * contentView (2131296602) and content_view (2131296603) differ only by the separator and are
     * separate constants one apart. Picking the wrong spelling compiles and returns the
     * neighbouring id.
     */
    public static final int contentView = 2131296602;
    public static final int content_view = 2131296603;
    public static final int coordinator = 2131296608;
    public static final int cos = 2131296609;
    public static final int custom = 2131296614;
    public static final int customPanel = 2131296615;
    public static final int cut = 2131296616;
    public static final int datePicker = 2131296621;
    public static final int date_only_picker = 2131296622;
    public static final int date_picker_actions = 2131296623;
    public static final int date_picker_day_picker = 2131296624;
    public static final int date_picker_header = 2131296625;
    public static final int date_picker_header_date = 2131296626;
    public static final int date_picker_header_year = 2131296627;
    public static final int date_picker_year_picker = 2131296628;
    public static final int decelerate = 2131296629;
    public static final int decelerateAndComplete = 2131296630;
    public static final int decor_content_parent = 2131296635;
    public static final int default_activity_button = 2131296636;
    public static final int deltaRelative = 2131296638;
    public static final int design_bottom_sheet = 2131296641;
    public static final int design_menu_item_action_area = 2131296642;
    public static final int design_menu_item_action_area_stub = 2131296643;
    public static final int design_menu_item_text = 2131296644;
    public static final int design_navigation_view = 2131296645;
    public static final int dialog_button = 2131296651;
    public static final int disableHome = 2131296654;
    public static final int divider = 2131296661;
    public static final int divider_between = 2131296673;
    public static final int divisionCustomTitle = 2131296677;
    public static final int dragDown = 2131296680;
    public static final int dragEnd = 2131296681;
    public static final int dragLeft = 2131296682;
    public static final int dragRight = 2131296683;
    public static final int dragStart = 2131296684;
    public static final int dragUp = 2131296685;
    public static final int dropdown_menu = 2131296686;
    public static final int dynamic = 2131296689;
    public static final int easeIn = 2131296690;
    public static final int easeInOut = 2131296691;
    public static final int easeOut = 2131296692;
    public static final int edit_query = 2131296710;
    public static final int empty_retry_view = 2131296712;
    public static final int empty_view = 2131296713;
    public static final int empty_view_tv = 2131296714;
    public static final int end = 2131296715;
    public static final int endCount = 2131296716;
    public static final int endDate = 2131296717;
    public static final int endGroup = 2131296718;
    public static final int endSpinner = 2131296719;
    public static final int end_padder = 2131296721;
    public static final int enterAlways = 2131296722;
    public static final int enterAlwaysCollapsed = 2131296723;
    public static final int epoxy_model_group_child_container = 2131296724;
    public static final int epoxy_recycler_view_child_initial_size_id = 2131296725;
    public static final int epoxy_saved_view_style = 2131296726;
    public static final int epoxy_touch_helper_selection_status = 2131296727;
    public static final int epoxy_viewbinding = 2131296728;
    public static final int epoxy_visibility_tracker = 2131296729;
    public static final int error_retry_view = 2131296730;
    public static final int error_view = 2131296731;
    public static final int error_view_tv = 2131296732;
    public static final int etContent = 2131296735;
    public static final int etSearch = 2131296751;
    public static final int exitUntilCollapsed = 2131296755;
    public static final int expand_activities_button = 2131296780;
    public static final int expanded_menu = 2131296781;
    public static final int fade = 2131296788;
    public static final int fill = 2131296791;
    public static final int fill_horizontal = 2131296793;
    public static final int fill_vertical = 2131296794;
    public static final int filled = 2131296795;
    public static final int fixed = 2131296798;
    /**
     * fl (2131296801) is a short name of its own, separate from flContent, flMore and flSave; it
     * is used here as it stands.
     */
    public static final int fl = 2131296801;
    public static final int flContent = 2131296807;
    public static final int flMore = 2131296813;
    public static final int flSave = 2131296816;
    public static final int flex_end = 2131296822;
    public static final int flex_start = 2131296823;
    public static final int flip = 2131296825;
    public static final int floating = 2131296826;
    public static final int forever = 2131296827;
    public static final int frDel = 2131296828;
    public static final int freqSpinner = 2131296832;
    public static final int freqSpinnerHolder = 2131296833;
    public static final int ghost_view = 2131296837;
    public static final int ghost_view_holder = 2131296838;
    public static final int glide_custom_view_target_tag = 2131296842;
    public static final int gone = 2131296844;
    public static final int group_divider = 2131296856;
    public static final int hierarchy = 2131296864;
    public static final int home = 2131296865;
    public static final int homeAsUp = 2131296866;
    public static final int honorRequest = 2131296867;
    public static final int horizontal = 2131296868;
    public static final int hours = 2131296869;
    public static final int icArea = 2131296871;
    public static final int icon = 2131296877;
    public static final int icon_group = 2131296878;
    public static final int ifRoom = 2131296880;
    public static final int ignore = 2131296881;
    public static final int ignoreRequest = 2131296882;
    public static final int image = 2131296883;
    /**
     * imageViewNegative, imageViewNegativeDP and imageViewNegativeTP run 2131296884 to 2131296886.
     * The Positive variants continue straight on at 2131296887 to 2131296889, matching the button
     * triples earlier in the table.
     */
    public static final int imageViewNegative = 2131296884;
    public static final int imageViewNegativeDP = 2131296885;
    public static final int imageViewNegativeTP = 2131296886;
    public static final int imageViewPositive = 2131296887;
    public static final int imageViewPositiveDP = 2131296888;
    public static final int imageViewPositiveTP = 2131296889;
    public static final int info = 2131296900;
    public static final int inputContent = 2131296905;
    public static final int inputLayout = 2131296908;
    public static final int interval = 2131296917;
    public static final int intervalGroup = 2131296918;
    public static final int intervalPostText = 2131296919;
    public static final int intervalPreText = 2131296920;
    public static final int invisible = 2131296921;
    public static final int isexpand = 2131296923;
    public static final int issueTitle = 2131296924;
    public static final int italic = 2131296925;
    public static final int itemSwitch = 2131296928;
    public static final int item_touch_helper_previous_elevation = 2131296931;
    public static final int ivArrow = 2131296937;
    public static final int ivAvatar = 2131296940;
    public static final int ivBack = 2131296942;
    public static final int ivBlock = 2131296945;
    public static final int ivBuilding = 2131296946;
    public static final int ivCheck = 2131296955;
    public static final int ivClose = 2131296957;
    public static final int ivCustom = 2131296968;
    public static final int ivDepart = 2131296972;
    public static final int ivDoor = 2131296979;
    public static final int ivEmpty = 2131296984;
    public static final int ivIcon = 2131296992;
    public static final int ivMore = 2131297004;
    /**
     * ivRecurrenceOptionsDP (2131297019) and ivRecurrenceOptionsTP (2131297020) are adjacent,
     * continuing the DP/TP pairing used by the button and image-view triples.
     */
    public static final int ivRecurrenceOptionsDP = 2131297019;
    public static final int ivRecurrenceOptionsTP = 2131297020;
    public static final int ivRole = 2131297024;
    public static final int ivSpaceAdd = 2131297028;
    public static final int ivTitle = 2131297038;
    public static final int ivType = 2131297042;
    public static final int ivUser = 2131297047;
    public static final int iv_header_date_reset = 2131297056;
    /**
     * iv_icon (2131297057) is a different constant from ivIcon (2131296992). Because the
     * underscore sorts after every uppercase letter, the snake-case name lands after ivUser, not
     * beside ivIcon.
     */
    public static final int iv_icon = 2131297057;
    public static final int jumpToEnd = 2131297059;
    public static final int jumpToStart = 2131297060;
    public static final int labeled = 2131297064;
    public static final int largeLabel = 2131297065;
    public static final int lay_down = 2131297067;
    public static final int layout = 2131297068;
    public static final int layoutAvatar = 2131297072;
    public static final int layoutForm = 2131297073;
    public static final int layoutFormAdapter = 2131297074;
    public static final int layoutTo = 2131297080;
    public static final int layoutToAdapter = 2131297081;
    public static final int left = 2131297089;
    /**
     * line1 (2131297094) and line3 (2131297095) hold consecutive values even though their suffixes
     * are not consecutive. A suffix cannot be turned into a value by arithmetic.
     */
    public static final int line1 = 2131297094;
    public static final int line3 = 2131297095;
    public static final int linear = 2131297099;
    public static final int listMode = 2131297105;
    public static final int list_item = 2131297106;
    public static final int llCancel = 2131297124;
    public static final int llContent = 2131297127;
    public static final int llDelete = 2131297131;
    public static final int llMainContentHolder = 2131297143;
    public static final int llMustardProgressDialogContainer = 2131297146;
    public static final int llRecurrenceOptionsMenu = 2131297153;
    public static final int llRoot = 2131297154;
    public static final int llSearch = 2131297155;
    /**
     * ll_header_date_range_cont and ll_header_date_single_cont come after the camel-case ll names,
     * such as llSearch, because the underscore outranks the uppercase letters in character-code
     * order.
     */
    public static final int ll_header_date_range_cont = 2131297168;
    public static final int ll_header_date_single_cont = 2131297169;
    public static final int loading_view = 2131297173;
    public static final int masked = 2131297178;
    /**
     * The md_ fields form one contiguous run from md_buttonDefaultNegative (2131297198) to
     * md_titleFrame (2131297213), sixteen values for sixteen names.
     */
    public static final int md_buttonDefaultNegative = 2131297198;
    public static final int md_buttonDefaultNeutral = 2131297199;
    public static final int md_buttonDefaultPositive = 2131297200;
    public static final int md_content = 2131297201;
    public static final int md_contentListViewFrame = 2131297202;
    public static final int md_contentRecyclerView = 2131297203;
    public static final int md_contentScrollView = 2131297204;
    public static final int md_control = 2131297205;
    public static final int md_customViewFrame = 2131297206;
    public static final int md_icon = 2131297207;
    public static final int md_label = 2131297208;
    public static final int md_minMax = 2131297209;
    public static final int md_promptCheckbox = 2131297210;
    public static final int md_root = 2131297211;
    public static final int md_title = 2131297212;
    public static final int md_titleFrame = 2131297213;
    public static final int media_actions = 2131297214;
    public static final int menu_add = 2131297215;
    public static final int menu_add_user = 2131297216;
    public static final int menu_check = 2131297221;
    public static final int menu_edit_group = 2131297223;
    public static final int menu_invite_user = 2131297225;
    public static final int menu_more = 2131297227;
    public static final int menu_new_role_group = 2131297228;
    public static final int menu_scan = 2131297229;
    public static final int menu_search = 2131297230;
    public static final int message = 2131297232;
    public static final int messageText = 2131297233;
    public static final int middle = 2131297234;
    public static final int mini = 2131297235;
    public static final int minutes = 2131297236;
    public static final int monthGroup = 2131297237;
    public static final int month_grid = 2131297238;
    public static final int month_navigation_bar = 2131297239;
    public static final int month_navigation_fragment_toggle = 2131297240;
    public static final int month_navigation_next = 2131297241;
    public static final int month_navigation_previous = 2131297242;
    public static final int month_text_view = 2131297243;
    public static final int month_title = 2131297244;
    public static final int month_view = 2131297245;
    public static final int motion_base = 2131297246;
    /**
     * The mtrl_ names run from 2131297248 to 2131297268 with no gaps. That run lets range checks
     * between its first and last values work, but only for exactly these names.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131297248;
    public static final int mtrl_calendar_days_of_week = 2131297249;
    public static final int mtrl_calendar_frame = 2131297250;
    public static final int mtrl_calendar_main_pane = 2131297251;
    public static final int mtrl_calendar_months = 2131297252;
    public static final int mtrl_calendar_selection_frame = 2131297253;
    public static final int mtrl_calendar_text_input_frame = 2131297254;
    public static final int mtrl_calendar_year_selector_frame = 2131297255;
    public static final int mtrl_card_checked_layer_id = 2131297256;
    public static final int mtrl_child_content_container = 2131297257;
    public static final int mtrl_internal_children_alpha_tag = 2131297258;
    public static final int mtrl_motion_snapshot_view = 2131297259;
    public static final int mtrl_picker_fullscreen = 2131297260;
    public static final int mtrl_picker_header = 2131297261;
    public static final int mtrl_picker_header_selection_text = 2131297262;
    public static final int mtrl_picker_header_title_and_selection = 2131297263;
    public static final int mtrl_picker_header_toggle = 2131297264;
    public static final int mtrl_picker_text_input_date = 2131297265;
    public static final int mtrl_picker_text_input_range_end = 2131297266;
    public static final int mtrl_picker_text_input_range_start = 2131297267;
    public static final int mtrl_picker_title_text = 2131297268;
    public static final int multiply = 2131297270;
    public static final int mvrx_container = 2131297272;
    public static final int navigation_header_container = 2131297273;
    /**
     * negativeBtn (2131297274) and negativeLayout (2131297275) are consecutive; positiveBtn
     * (2131297325) and positiveLayout (2131297326) match that pattern further down.
     */
    public static final int negativeBtn = 2131297274;
    public static final int negativeLayout = 2131297275;
    public static final int never = 2131297276;
    public static final int next = 2131297277;
    public static final int no_network_retry_view = 2131297281;
    public static final int no_network_view = 2131297282;
    public static final int no_network_view_tv = 2131297283;
    public static final int none = 2131297284;
    public static final int normal = 2131297285;
    public static final int notification_background = 2131297289;
    public static final int notification_main_column = 2131297290;
    public static final int notification_main_column_container = 2131297291;
    public static final int nowrap = 2131297292;
    public static final int off = 2131297293;
    public static final int on = 2131297294;
    public static final int options = 2131297297;
    public static final int outline = 2131297298;
    public static final int packed = 2131297300;
    public static final int parallax = 2131297301;
    public static final int parent = 2131297302;
    public static final int parentPanel = 2131297303;
    public static final int parentRelative = 2131297304;
    public static final int parent_matrix = 2131297305;
    public static final int password_toggle = 2131297307;
    public static final int path = 2131297308;
    public static final int pathRelative = 2131297309;
    public static final int percent = 2131297312;
    public static final int permissionIcon = 2131297313;
    public static final int permissionText = 2131297314;
    public static final int permissionsLayout = 2131297315;
    public static final int pin = 2131297318;
    public static final int pm_label = 2131297321;
    public static final int position = 2131297324;
    public static final int positiveBtn = 2131297325;
    public static final int positiveLayout = 2131297326;
    public static final int postEndCount = 2131297327;
    public static final int postLayout = 2131297328;
    public static final int prev = 2131297330;
    public static final int progress = 2131297333;
    public static final int progress_circular = 2131297334;
    public static final int progress_horizontal = 2131297335;
    public static final int pull_out = 2131297336;
    public static final int radial_picker = 2131297338;
    public static final int radio = 2131297339;
    public static final int rectangles = 2131297342;
    public static final int recurrenceOptionCreator = 2131297343;
    public static final int recurrence_picker = 2131297344;
    public static final int redp_day_picker = 2131297348;
    public static final int redp_decision_button_layout = 2131297349;
    public static final int redp_view_pager = 2131297350;
    public static final int refreshLayout = 2131297351;
    /**
     * repeatMonthlyByNthDayOfMonth and repeatMonthlyByNthDayOfTheWeek are adjacent at 2131297353
     * and 2131297354, so they differ by one despite their long shared prefix.
     */
    public static final int repeatMonthlyByNthDayOfMonth = 2131297353;
    public static final int repeatMonthlyByNthDayOfTheWeek = 2131297354;
    public static final int repeat_option_picker = 2131297355;
    public static final int reverseSawtooth = 2131297361;
    public static final int right = 2131297362;
    public static final int right_icon = 2131297364;
    public static final int right_side = 2131297365;
    public static final int rlForm = 2131297376;
    public static final int rlRoot = 2131297381;
    public static final int rlSure = 2131297385;
    public static final int roc_decision_button_layout = 2131297390;
    public static final int root = 2131297391;
    public static final int rounded = 2131297393;
    public static final int row = 2131297394;
    /**
     * row_index_key (2131297395) lies between row and row_reverse, because the underscore-joined
     * names share the row prefix and are then ordered by the next character.
     */
    public static final int row_index_key = 2131297395;
    public static final int row_reverse = 2131297396;
    public static final int rvList = 2131297399;
    public static final int save_non_transition_alpha = 2131297403;
    public static final int save_overlay_view = 2131297404;
    public static final int sawtooth = 2131297405;
    public static final int scale = 2131297408;
    public static final int screen = 2131297414;
    public static final int scroll = 2131297415;
    public static final int scrollIndicatorDown = 2131297416;
    public static final int scrollIndicatorUp = 2131297417;
    public static final int scrollView = 2131297419;
    public static final int scrollable = 2131297420;
    public static final int sdp_view_pager = 2131297421;
    public static final int searchLayout = 2131297422;
    public static final int search_badge = 2131297424;
    public static final int search_bar = 2131297425;
    public static final int search_button = 2131297426;
    public static final int search_close_btn = 2131297427;
    public static final int search_edit_frame = 2131297428;
    public static final int search_go_btn = 2131297429;
    public static final int search_layout = 2131297430;
    public static final int search_mag_icon = 2131297431;
    public static final int search_plate = 2131297432;
    public static final int search_src_text = 2131297433;
    public static final int search_voice_btn = 2131297434;
    public static final int select_dialog_listview = 2131297436;
    public static final int selected = 2131297437;
    public static final int separator = 2131297443;
    public static final int shortcut = 2131297445;
    public static final int showCustom = 2131297446;
    public static final int showHome = 2131297448;
    public static final int showTitle = 2131297449;
    public static final int show_error = 2131297450;
    public static final int sin = 2131297453;
    public static final int slide = 2131297455;
    public static final int smallLabel = 2131297456;
    public static final int snackbar_action = 2131297459;
    public static final int snackbar_text = 2131297460;
    public static final int snap = 2131297461;
    public static final int spButton = 2131297463;
    public static final int spIcon = 2131297464;
    public static final int spMediumFormat = 2131297465;
    public static final int spShortFormat = 2131297466;
    public static final int space = 2131297467;
    public static final int space_around = 2131297468;
    public static final int space_between = 2131297469;
    public static final int space_evenly = 2131297470;
    public static final int spacer = 2131297471;
    public static final int spinner_item = 2131297474;
    public static final int spline = 2131297475;
    public static final int split_action_bar = 2131297476;
    public static final int spread = 2131297477;
    public static final int spread_inside = 2131297478;
    public static final int square = 2131297479;
    public static final int src_atop = 2131297480;
    public static final int src_in = 2131297481;
    public static final int src_over = 2131297482;
    /**
     * The srl_classics_ names are contiguous from 2131297483 to 2131297487. They follow src_over
     * because c sorts before r at the second letter.
     */
    public static final int srl_classics_arrow = 2131297483;
    public static final int srl_classics_center = 2131297484;
    public static final int srl_classics_progress = 2131297485;
    public static final int srl_classics_title = 2131297486;
    public static final int srl_classics_update = 2131297487;
    public static final int standard = 2131297488;
    public static final int start = 2131297489;
    public static final int startHorizontal = 2131297490;
    public static final int startVertical = 2131297492;
    public static final int staticLayout = 2131297496;
    public static final int staticPostLayout = 2131297497;
    public static final int statusView = 2131297498;
    public static final int status_bar_latest_event_content = 2131297499;
    public static final int statusbarutil_fake_status_bar_view = 2131297500;
    public static final int statusbarutil_translucent_view = 2131297501;
    public static final int stop = 2131297502;
    public static final int stretch = 2131297503;
    public static final int sublime_picker = 2131297505;
    public static final int submenuarrow = 2131297506;
    public static final int submit_area = 2131297507;
    public static final int svRecurrenceOptionsMenu = 2131297515;
    public static final int swipeLayout = 2131297524;
    public static final int tabMode = 2131297531;
    public static final int tabs_tab = 2131297536;
    /**
     * The tag_ names are not contiguous: tag_accessibility_pane_title is 2131297540 and
     * tag_screen_reader_focusable is 2131297544, a gap of 4.
     */
    public static final int tag_accessibility_actions = 2131297537;
    public static final int tag_accessibility_clickable_spans = 2131297538;
    public static final int tag_accessibility_heading = 2131297539;
    public static final int tag_accessibility_pane_title = 2131297540;
    public static final int tag_screen_reader_focusable = 2131297544;
    public static final int tag_transition_group = 2131297546;
    public static final int tag_unhandled_key_event_manager = 2131297547;
    public static final int tag_unhandled_key_listeners = 2131297548;
    public static final int test_checkbox_android_button_tint = 2131297550;
    public static final int test_checkbox_app_button_tint = 2131297551;
    public static final int test_radiobutton_android_button_tint = 2131297552;
    public static final int test_radiobutton_app_button_tint = 2131297553;
    /**
     * text (2131297554) and text2 (2131297555) are adjacent separate constants; text2 has no
     * relation to text beyond its name.
     */
    public static final int text = 2131297554;
    public static final int text2 = 2131297555;
    public static final int textSpacerNoButtons = 2131297557;
    public static final int textSpacerNoTitle = 2131297558;
    public static final int text_input_end_icon = 2131297566;
    public static final int text_input_start_icon = 2131297568;
    public static final int textinput_counter = 2131297572;
    public static final int textinput_error = 2131297573;
    public static final int textinput_helper_text = 2131297574;
    public static final int textinput_placeholder = 2131297575;
    public static final int textinput_prefix_text = 2131297576;
    public static final int textinput_suffix_text = 2131297577;
    public static final int time = 2131297582;
    public static final int timePicker = 2131297584;
    public static final int time_header = 2131297585;
    public static final int time_layout = 2131297586;
    public static final int title = 2131297588;
    public static final int titleDividerNoCustom = 2131297589;
    public static final int titleLayout = 2131297590;
    public static final int title_template = 2131297591;
    public static final int toolbar = 2131297593;
    public static final int top = 2131297595;
    public static final int topDivider = 2131297596;
    public static final int topPanel = 2131297597;
    public static final int touch_outside = 2131297600;
    public static final int transition_current_scene = 2131297604;
    public static final int transition_layout_save = 2131297605;
    public static final int transition_position = 2131297606;
    public static final int transition_scene_layoutid_cache = 2131297607;
    public static final int transition_transform = 2131297608;
    public static final int triangle = 2131297609;
    public static final int tvArea = 2131297641;
    public static final int tvBuilding = 2131297648;
    public static final int tvCancel = 2131297651;
    public static final int tvCheckedCount = 2131297659;
    public static final int tvChosenCustomOption = 2131297660;
    public static final int tvClearAll = 2131297661;
    public static final int tvContent = 2131297668;
    public static final int tvCustom = 2131297679;
    public static final int tvCustomTitle = 2131297682;
    public static final int tvDaily = 2131297683;
    public static final int tvDelete = 2131297687;
    public static final int tvDepartment = 2131297691;
    public static final int tvDesc = 2131297693;
    public static final int tvDialogCancel = 2131297700;
    public static final int tvDialogOk = 2131297701;
    public static final int tvDialogTitle = 2131297702;
    public static final int tvDoesNotRepeat = 2131297706;
    public static final int tvDown = 2131297717;
    public static final int tvEdit = 2131297720;
    public static final int tvEmpty = 2131297726;
    public static final int tvError = 2131297733;
    public static final int tvExtra = 2131297738;
    public static final int tvForm = 2131297746;
    public static final int tvHeading = 2131297753;
    public static final int tvKey = 2131297773;
    public static final int tvLeft = 2131297775;
    public static final int tvLocation = 2131297779;
    public static final int tvMail = 2131297786;
    public static final int tvMessage = 2131297788;
    public static final int tvMonthly = 2131297790;
    public static final int tvMore = 2131297791;
    public static final int tvName = 2131297794;
    public static final int tvNum = 2131297809;
    /**
     * tvOK (2131297810) sorts before tvOperation because uppercase K has a lower character code
     * than lowercase p. Case changes the order just as it does between Scale and scale.
     */
    public static final int tvOK = 2131297810;
    public static final int tvOperation = 2131297813;
    public static final int tvPrefix = 2131297823;
    public static final int tvRename = 2131297837;
    public static final int tvRight = 2131297846;
    public static final int tvSave = 2131297852;
    public static final int tvSearchCancel = 2131297855;
    public static final int tvSite = 2131297866;
    public static final int tvStaffName = 2131297877;
    public static final int tvSuffix = 2131297888;
    public static final int tvSummary = 2131297889;
    public static final int tvSure = 2131297892;
    public static final int tvTip = 2131297901;
    public static final int tvTitle = 2131297904;
    public static final int tvTo = 2131297905;
    public static final int tvValue = 2131297928;
    public static final int tvWeekly = 2131297937;
    public static final int tvYearly = 2131297944;
    /**
     * tv_header_date_end and tv_header_date_start come after tvYearly because the underscore
     * outranks every uppercase letter. They are not grouped with the camel-case tv names.
     */
    public static final int tv_header_date_end = 2131297949;
    public static final int tv_header_date_start = 2131297950;
    public static final int tv_msg = 2131297951;
    public static final int tv_point = 2131297952;
    public static final int tv_text = 2131297954;
    public static final int tv_unread_num = 2131297955;
    public static final int unchecked = 2131297959;
    public static final int uniform = 2131297960;
    public static final int unlabeled = 2131297961;
    public static final int up = 2131297962;
    public static final int useLogo = 2131297963;
    public static final int valueLayout = 2131297969;
    public static final int vertical = 2131297971;
    public static final int view_model_state_saving_id = 2131297980;
    public static final int view_offset_helper = 2131297981;
    public static final int view_tree_view_model_store_owner = 2131297985;
    public static final int visible = 2131297987;
    public static final int webView = 2131297993;
    public static final int weekGroup = 2131297994;
    public static final int weekGroup2 = 2131297995;
    /**
     * week_day_1 to week_day_8 are contiguous from 2131297996 to 2131298003. With single-digit
     * suffixes, text order and numeric order agree, so week_day_1 plus n gives week_day_(1+n) only
     * within this run of eight.
     */
    public static final int week_day_1 = 2131297996;
    public static final int week_day_2 = 2131297997;
    public static final int week_day_3 = 2131297998;
    public static final int week_day_4 = 2131297999;
    public static final int week_day_5 = 2131298000;
    public static final int week_day_6 = 2131298001;
    public static final int week_day_7 = 2131298002;
    public static final int week_day_8 = 2131298003;
    /**
     * The thirteen wheel fields from wheelDay to wheelYearTo are contiguous, 2131298004 to
     * 2131298016, in name order. For example, wheelEndHour is 2131298007 and wheelEndMinute is
     * 2131298008.
     */
    public static final int wheelDay = 2131298004;
    public static final int wheelDayFrom = 2131298005;
    public static final int wheelDayTo = 2131298006;
    public static final int wheelEndHour = 2131298007;
    public static final int wheelEndMinute = 2131298008;
    public static final int wheelMouth = 2131298009;
    public static final int wheelMouthFrom = 2131298010;
    public static final int wheelMouthTo = 2131298011;
    public static final int wheelStartHour = 2131298012;
    public static final int wheelStartMinute = 2131298013;
    public static final int wheelYear = 2131298014;
    public static final int wheelYearFrom = 2131298015;
    public static final int wheelYearTo = 2131298016;
    public static final int withText = 2131298021;
    public static final int withinBounds = 2131298022;
    public static final int wrap = 2131298023;
    public static final int wrap_content = 2131298024;
    public static final int wrap_reverse = 2131298025;
    /**
     * The highest value in the table, 2131298030. Any range check that should cover every constant
     * here needs this as its upper bound and ALT's 2131296257 as its lower bound.
     */
    public static final int zero_corner_chip = 2131298030;

}
