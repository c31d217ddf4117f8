/*
 * Holds a flat table of named int identifiers as public static final fields on a final class, so
 * other code can refer to each value by name rather than by its literal. Most fields get a literal
 * in their declaration and are therefore compile-time constants that javac copies into every class
 * that reads them. The 27 others are blank finals whose values are set once in the static
 * initializer at the bottom. There are no methods and no mutable state. The only ordering the code
 * depends on is that class initialization runs that block before any blank final is read through
 * the class.
 */
package com.ui.notification;

/**
 * Being final, the class cannot be subclassed. With no explicit constructor, the compiler supplies
 * a public no-argument one, but an instance carries nothing because every field is static.
 */
public final class NotificationIds {
    /**
     * A final int with a literal initializer is a constant variable. A caller that reads
     * NotificationIds.ALT gets 2131296257 copied into its own bytecode when it is compiled, so a
     * new literal here reaches already compiled callers only after they are rebuilt. Such fields
     * can also serve as switch case labels, and reading them does not trigger initialization of
     * this class.
     */
    public final static int ALT = 2131296257;
    public final static int BOTTOM_END = 2131296260;
    public final static int BOTTOM_START = 2131296261;
    public final static int CTRL = 2131296265;
    public final static int FUNCTION = 2131296274;
    public final static int FixedBehind = 2131296275;
    public final static int FixedFront = 2131296276;
    public final static int LINE = 2131296292;
    public final static int META = 2131296300;
    public final static int MatchLayout = 2131296302;
    public final static int NO_DEBUG = 2131296309;
    public final static int OVAL = 2131296310;
    public final static int RECTANGLE = 2131296317;
    public final static int RING = 2131296319;
    public final static int SHIFT = 2131296323;
    public final static int SHOW_ALL = 2131296324;
    public final static int SHOW_PATH = 2131296328;
    public final static int SHOW_PROGRESS = 2131296329;
    public final static int STYLE_BACKGROUND = 2131296338;
    public final static int STYLE_BOTTOM = 2131296339;
    public final static int STYLE_NONE = 2131296340;
    public final static int STYLE_TOP = 2131296341;
    public final static int SYM = 2131296343;
    /**
     * Java identifiers are case-sensitive, so Scale (2131296344) and the field scale further down
     * (2131297408) are two separate fields with different values. Typing the wrong case still
     * compiles and silently yields the other number.
     */
    public final static int Scale = 2131296344;
    public final static int TOP_END = 2131296347;
    public final static int TOP_START = 2131296348;
    public final static int Translate = 2131296350;
    public final static int ab_search = 2131296365;
    public final static int accelerate = 2131296366;
    public final static int accessibility_action_clickable_span = 2131296367;
    /**
     * The accessibility_custom_action values rise in the lexicographic order of their names, not
     * the numeric order of their suffixes: _0 is 2131296368, _1 is 2131296369, _10 is 2131296370,
     * and _2 only comes at 2131296380, after _19. Adding an offset n to the value of _0 therefore
     * does not give _n. For example, 2131296368 + 2 = 2131296370, which is _10. Refer to these
     * fields by name or through an explicit table.
     */
    public final static int accessibility_custom_action_0 = 2131296368;
    public final static int accessibility_custom_action_1 = 2131296369;
    public final static int accessibility_custom_action_10 = 2131296370;
    public final static int accessibility_custom_action_11 = 2131296371;
    public final static int accessibility_custom_action_12 = 2131296372;
    public final static int accessibility_custom_action_13 = 2131296373;
    public final static int accessibility_custom_action_14 = 2131296374;
    public final static int accessibility_custom_action_15 = 2131296375;
    public final static int accessibility_custom_action_16 = 2131296376;
    public final static int accessibility_custom_action_17 = 2131296377;
    public final static int accessibility_custom_action_18 = 2131296378;
    public final static int accessibility_custom_action_19 = 2131296379;
    /**
     * This value follows _19 (2131296379) because "2" sorts after "19" as text, so the suffix
     * number cannot be used to compute the value.
     */
    public final static int accessibility_custom_action_2 = 2131296380;
    public final static int accessibility_custom_action_20 = 2131296381;
    public final static int accessibility_custom_action_21 = 2131296382;
    public final static int accessibility_custom_action_22 = 2131296383;
    public final static int accessibility_custom_action_23 = 2131296384;
    public final static int accessibility_custom_action_24 = 2131296385;
    public final static int accessibility_custom_action_25 = 2131296386;
    public final static int accessibility_custom_action_26 = 2131296387;
    public final static int accessibility_custom_action_27 = 2131296388;
    public final static int accessibility_custom_action_28 = 2131296389;
    public final static int accessibility_custom_action_29 = 2131296390;
    public final static int accessibility_custom_action_3 = 2131296391;
    public final static int accessibility_custom_action_30 = 2131296392;
    public final static int accessibility_custom_action_31 = 2131296393;
    public final static int accessibility_custom_action_4 = 2131296394;
    public final static int accessibility_custom_action_5 = 2131296395;
    public final static int accessibility_custom_action_6 = 2131296396;
    public final static int accessibility_custom_action_7 = 2131296397;
    public final static int accessibility_custom_action_8 = 2131296398;
    public final static int accessibility_custom_action_9 = 2131296399;
    public final static int action0 = 2131296400;
    public final static int action_bar = 2131296403;
    public final static int action_bar_activity_content = 2131296404;
    public final static int action_bar_container = 2131296405;
    public final static int action_bar_root = 2131296406;
    public final static int action_bar_spinner = 2131296407;
    public final static int action_bar_subtitle = 2131296408;
    public final static int action_bar_title = 2131296409;
    public final static int action_container = 2131296410;
    public final static int action_context_bar = 2131296411;
    public final static int action_divider = 2131296412;
    public final static int action_image = 2131296413;
    public final static int action_menu_divider = 2131296414;
    public final static int action_menu_presenter = 2131296415;
    public final static int action_mode_bar = 2131296416;
    public final static int action_mode_bar_stub = 2131296417;
    public final static int action_mode_close_button = 2131296418;
    public final static int action_save = 2131296419;
    public final static int action_text = 2131296420;
    public final static int activity_chooser_view_content = 2131296422;
    /**
     * Textual position is not numeric order. actions (2131296421) is declared after
     * activity_chooser_view_content (2131296422) although its value is one lower. Neighbouring
     * lines say nothing about neighbouring values.
     */
    public final static int actions = 2131296421;
    public final static int add = 2131296426;
    public final static int alertTitle = 2131296438;
    public final static int alignBounds = 2131296439;
    public final static int alignMargins = 2131296440;
    public final static int aligned = 2131296441;
    public final static int all = 2131296442;
    public final static int always = 2131296443;
    public final static int am_label = 2131296444;
    public final static int ampm_layout = 2131296445;
    public final static int animateToEnd = 2131296446;
    public final static int animateToStart = 2131296447;
    public final static int animator = 2131296448;
    public final static int asConfigured = 2131296453;
    public final static int async = 2131296457;
    public final static int auto = 2131296459;
    public final static int autoComplete = 2131296460;
    public final static int autoCompleteToEnd = 2131296461;
    public final static int autoCompleteToStart = 2131296462;
    public final static int avi = 2131296463;
    public final static int base_popup_content_root = 2131296469;
    public final static int baseline = 2131296470;
    public final static int beginning = 2131296473;
    public final static int blocking = 2131296475;
    public final static int bottom = 2131296477;
    public final static int bounce = 2131296481;
    public final static int browser_actions_header_text = 2131296482;
    public final static int browser_actions_menu_item_icon = 2131296483;
    public final static int browser_actions_menu_item_text = 2131296484;
    public final static int browser_actions_menu_items = 2131296485;
    public final static int browser_actions_menu_view = 2131296486;
    public final static int btOk = 2131296510;
    /**
     * This is a blank final, so Java requires that it be definitely assigned exactly once, here in
     * the static block (btnLayout = 2131296521). Deleting that assignment or adding a second one
     * is a compile error. Because it is not a constant variable, it cannot appear as a switch case
     * label, and every read is a real field access resolved at run time.
     */
    public final static int btnLayout;
    public final static int buttonNegative = 2131296524;
    public final static int buttonNegativeDP = 2131296525;
    public final static int buttonNegativeTP = 2131296526;
    public final static int buttonPanel = 2131296527;
    public final static int buttonPositive = 2131296528;
    public final static int buttonPositiveDP = 2131296529;
    public final static int buttonPositiveTP = 2131296530;
    public final static int buttonSwitcher = 2131296531;
    public final static int buttonSwitcherDP = 2131296532;
    public final static int buttonSwitcherTP = 2131296533;
    public final static int button_layout = 2131296534;
    public final static int cancel_action = 2131296537;
    public final static int cancel_button = 2131296538;
    public final static int center = 2131296542;
    public final static int center_horizontal = 2131296543;
    public final static int center_vertical = 2131296544;
    public final static int chain = 2131296545;
    public final static int chart = 2131296547;
    public final static int checkbox = 2131296548;
    public final static int checked = 2131296549;
    public final static int chip = 2131296550;
    public final static int chip1 = 2131296551;
    public final static int chip2 = 2131296552;
    public final static int chip3 = 2131296553;
    public final static int chip_group = 2131296554;
    public final static int chronometer = 2131296555;
    public final static int circular = 2131296557;
    public final static int cl = 2131296558;
    public final static int clear_text = 2131296588;
    public final static int clip_horizontal = 2131296589;
    public final static int clip_vertical = 2131296590;
    public final static int collapseActionView = 2131296592;
    public final static int column = 2131296593;
    public final static int column_reverse = 2131296594;
    public final static int confirm_button = 2131296596;
    public final static int container = 2131296598;
    public final static int content = 2131296599;
    public final static int contentLayout = 2131296600;
    public final static int contentPanel = 2131296601;
    public final static int content_view = 2131296603;
    public final static int coordinator = 2131296608;
    public final static int cos = 2131296609;
    public final static int custom = 2131296614;
    public final static int customPanel = 2131296615;
    public final static int cut = 2131296616;
    public final static int datePicker = 2131296621;
    public final static int date_only_picker = 2131296622;
    public final static int date_picker_actions = 2131296623;
    public final static int date_picker_day_picker = 2131296624;
    public final static int date_picker_header = 2131296625;
    public final static int date_picker_header_date = 2131296626;
    public final static int date_picker_header_year = 2131296627;
    public final static int date_picker_year_picker = 2131296628;
    public final static int decelerate = 2131296629;
    public final static int decelerateAndComplete = 2131296630;
    public final static int decor_content_parent = 2131296635;
    public final static int default_activity_button = 2131296636;
    public final static int deltaRelative = 2131296638;
    public final static int design_bottom_sheet = 2131296641;
    public final static int design_menu_item_action_area = 2131296642;
    public final static int design_menu_item_action_area_stub = 2131296643;
    public final static int design_menu_item_text = 2131296644;
    public final static int design_navigation_view = 2131296645;
    public final static int dialog_button = 2131296651;
    public final static int disableHome = 2131296654;
    /**
     * divider and divider02 are blank finals set in the static block to 2131296661 and 2131296662.
     * The next field, divider_between, is an ordinary literal constant, so similar names do not
     * tell you which initialization style a field uses.
     */
    public final static int divider;
    public final static int divider02;
    public final static int divider_between = 2131296673;
    public final static int divisionCustomTitle = 2131296677;
    public final static int dragDown = 2131296680;
    public final static int dragEnd = 2131296681;
    public final static int dragLeft = 2131296682;
    public final static int dragRight = 2131296683;
    public final static int dragStart = 2131296684;
    public final static int dragUp = 2131296685;
    public final static int dropdown_menu = 2131296686;
    public final static int dynamic = 2131296689;
    public final static int easeIn = 2131296690;
    public final static int easeInOut = 2131296691;
    public final static int easeOut = 2131296692;
    public final static int edit_query = 2131296710;
    public final static int empty_retry_view = 2131296712;
    public final static int empty_view = 2131296713;
    public final static int empty_view_tv = 2131296714;
    public final static int end = 2131296715;
    public final static int endCount = 2131296716;

    public final static int endDate = 2131296717;

    public final static int endGroup = 2131296718;
    public final static int endSpinner = 2131296719;

    public final static int end_padder = 2131296721;
    public final static int enterAlways = 2131296722;
    public final static int enterAlwaysCollapsed = 2131296723;
    public final static int epoxy_model_group_child_container = 2131296724;
    public final static int epoxy_recycler_view_child_initial_size_id = 2131296725;
    public final static int epoxy_saved_view_style = 2131296726;
    public final static int epoxy_touch_helper_selection_status = 2131296727;
    public final static int epoxy_viewbinding = 2131296728;
    public final static int epoxy_visibility_tracker = 2131296729;
    public final static int error_retry_view = 2131296730;
    public final static int error_view = 2131296731;
    public final static int error_view_tv = 2131296732;
    public final static int etContent = 2131296735;
    public final static int etSearch = 2131296751;
    public final static int exitUntilCollapsed = 2131296755;
    public final static int expand_activities_button = 2131296780;
    public final static int expanded_menu = 2131296781;
    public final static int fade = 2131296788;
    public final static int fill = 2131296791;
    public final static int fill_horizontal = 2131296793;
    public final static int fill_vertical = 2131296794;
    public final static int filled = 2131296795;
    public final static int fixed = 2131296798;
    /**
     * flContainer is one of the blank finals. Unlike its literal neighbours, a compiled caller
     * picks up a changed value from the static block without being recompiled itself.
     */
    public final static int flContainer;
    public final static int flex_end = 2131296822;
    public final static int flex_start = 2131296823;
    public final static int flip = 2131296825;
    public final static int floating = 2131296826;
    public final static int forever = 2131296827;
    public final static int frDel = 2131296828;
    public final static int freqSpinner = 2131296832;
    public final static int freqSpinnerHolder = 2131296833;
    public final static int ghost_view = 2131296837;
    public final static int ghost_view_holder = 2131296838;
    public final static int glide_custom_view_target_tag = 2131296842;
    public final static int gone = 2131296844;
    public final static int group_divider = 2131296856;
    public final static int hierarchy = 2131296864;
    public final static int home = 2131296865;
    public final static int homeAsUp = 2131296866;
    public final static int honorRequest = 2131296867;
    public final static int horizontal = 2131296868;
    public final static int hours = 2131296869;
    public final static int icon = 2131296877;
    public final static int icon_group = 2131296878;
    public final static int ifRoom = 2131296880;
    public final static int ignore = 2131296881;
    public final static int ignoreRequest = 2131296882;
    public final static int image = 2131296883;
    public final static int imageViewNegative = 2131296884;
    public final static int imageViewNegativeDP = 2131296885;
    public final static int imageViewNegativeTP = 2131296886;
    public final static int imageViewPositive = 2131296887;
    public final static int imageViewPositiveDP = 2131296888;
    public final static int imageViewPositiveTP = 2131296889;
    public final static int info = 2131296900;
    public final static int inputContent = 2131296905;
    public final static int inputLayout = 2131296908;
    public final static int interval = 2131296917;
    public final static int intervalGroup = 2131296918;
    public final static int intervalPostText = 2131296919;
    public final static int intervalPreText = 2131296920;
    public final static int invisible = 2131296921;
    public final static int isexpand = 2131296923;
    public final static int issueTitle = 2131296924;
    public final static int italic = 2131296925;
    public final static int itemSwitch = 2131296928;
    public final static int item_touch_helper_previous_elevation = 2131296931;
    public final static int ivArrow = 2131296937;
    /**
     * ivAvatar and ivBack have no initializer here. Their values (2131296940 and 2131296942) are
     * assigned in the static block, and a new blank final added among these lines also needs its
     * own assignment there, or compilation fails.
     */
    public final static int ivAvatar;
    public final static int ivBack;
    public final static int ivBlock = 2131296945;
    public final static int ivBuilding = 2131296946;
    public final static int ivCheck = 2131296955;
    public final static int ivClose = 2131296957;
    public final static int ivCustom = 2131296968;
    public final static int ivDevice = 2131296974;
    /**
     * ivDevice1 to ivDevice3 hold 2131296975 to 2131296977, one above each other and directly
     * above ivDevice (2131296974). With the current literals, ivDevice + n equals ivDeviceN for n
     * from 1 to 3. That only holds while these four literals keep those exact values.
     */
    public final static int ivDevice1 = 2131296975;
    public final static int ivDevice2 = 2131296976;
    public final static int ivDevice3 = 2131296977;
    public final static int ivEmpty = 2131296984;
    public final static int ivIcon = 2131296992;
    public final static int ivRecurrenceOptionsDP = 2131297019;
    public final static int ivRecurrenceOptionsTP = 2131297020;
    public final static int ivRole = 2131297024;
    public final static int ivSpaceAdd = 2131297028;
    public final static int ivTitle = 2131297038;
    public final static int ivType = 2131297042;
    /**
     * ivUnread is a blank final set to 2131297045 in the static block. Like the other blank
     * finals, it cannot be a case label in a switch.
     */
    public final static int ivUnread;
    public final static int ivUser = 2131297047;
    public final static int iv_header_date_reset = 2131297056;
    public final static int iv_icon = 2131297057;
    public final static int jumpToEnd = 2131297059;
    public final static int jumpToStart = 2131297060;
    public final static int labeled = 2131297064;
    public final static int largeLabel = 2131297065;
    public final static int lay_down = 2131297067;
    public final static int layout = 2131297068;
    public final static int layoutAvatar = 2131297072;
    public final static int layoutForm = 2131297073;
    public final static int layoutFormAdapter = 2131297074;
    public final static int layoutTo = 2131297080;
    public final static int layoutToAdapter = 2131297081;
    public final static int left = 2131297089;
    public final static int line1 = 2131297094;
    public final static int line3 = 2131297095;
    public final static int linear = 2131297099;
    public final static int listMode = 2131297105;
    public final static int list_item = 2131297106;
    public final static int llCancel = 2131297124;
    public final static int llContent;
    public final static int llDelete = 2131297131;
    public final static int llDevices = 2131297132;
    public final static int llMainContentHolder = 2131297143;
    public final static int llMustardProgressDialogContainer = 2131297146;
    public final static int llRecurrenceOptionsMenu = 2131297153;
    public final static int llRoot = 2131297154;
    public final static int llSearch = 2131297155;
    public final static int ll_header_date_range_cont = 2131297168;
    public final static int ll_header_date_single_cont = 2131297169;
    public final static int loading_view = 2131297173;
    public final static int masked = 2131297178;
    public final static int md_buttonDefaultNegative = 2131297198;
    public final static int md_buttonDefaultNeutral = 2131297199;
    public final static int md_buttonDefaultPositive = 2131297200;
    public final static int md_content = 2131297201;
    public final static int md_contentListViewFrame = 2131297202;
    public final static int md_contentRecyclerView = 2131297203;
    public final static int md_contentScrollView = 2131297204;
    public final static int md_control = 2131297205;
    public final static int md_customViewFrame = 2131297206;
    public final static int md_icon = 2131297207;
    public final static int md_label = 2131297208;
    public final static int md_minMax = 2131297209;
    public final static int md_promptCheckbox = 2131297210;
    public final static int md_root = 2131297211;
    public final static int md_title = 2131297212;
    public final static int md_titleFrame = 2131297213;
    public final static int media_actions = 2131297214;
    public final static int menu_add_user = 2131297216;
    public final static int menu_check = 2131297221;
    public final static int menu_edit_group = 2131297223;
    public final static int menu_invite_user = 2131297225;
    public final static int menu_more = 2131297227;
    public final static int menu_scan = 2131297229;
    public final static int menu_search = 2131297230;
    public final static int message = 2131297232;
    public final static int messageText = 2131297233;
    public final static int middle = 2131297234;
    public final static int mini = 2131297235;
    public final static int minutes = 2131297236;
    public final static int monthGroup = 2131297237;
    public final static int month_grid = 2131297238;
    public final static int month_navigation_bar = 2131297239;
    public final static int month_navigation_fragment_toggle = 2131297240;
    public final static int month_navigation_next = 2131297241;
    public final static int month_navigation_previous = 2131297242;
    public final static int month_text_view = 2131297243;
    public final static int month_title = 2131297244;
    public final static int month_view = 2131297245;
    public final static int motion_base = 2131297246;
    public final static int mtrl_calendar_day_selector_frame = 2131297248;
    public final static int mtrl_calendar_days_of_week = 2131297249;
    public final static int mtrl_calendar_frame = 2131297250;
    public final static int mtrl_calendar_main_pane = 2131297251;
    public final static int mtrl_calendar_months = 2131297252;
    public final static int mtrl_calendar_selection_frame = 2131297253;
    public final static int mtrl_calendar_text_input_frame = 2131297254;
    public final static int mtrl_calendar_year_selector_frame = 2131297255;
    public final static int mtrl_card_checked_layer_id = 2131297256;
    public final static int mtrl_child_content_container = 2131297257;
    public final static int mtrl_internal_children_alpha_tag = 2131297258;
    public final static int mtrl_motion_snapshot_view = 2131297259;
    public final static int mtrl_picker_fullscreen = 2131297260;
    public final static int mtrl_picker_header = 2131297261;
    public final static int mtrl_picker_header_selection_text = 2131297262;
    public final static int mtrl_picker_header_title_and_selection = 2131297263;
    public final static int mtrl_picker_header_toggle = 2131297264;
    public final static int mtrl_picker_text_input_date = 2131297265;
    public final static int mtrl_picker_text_input_range_end = 2131297266;
    public final static int mtrl_picker_text_input_range_start = 2131297267;
    public final static int mtrl_picker_title_text = 2131297268;
    public final static int multiply = 2131297270;
    public final static int mvrx_container = 2131297272;
    public final static int navigation_header_container = 2131297273;
    public final static int negativeBtn = 2131297274;
    public final static int negativeLayout = 2131297275;
    public final static int never = 2131297276;
    public final static int next = 2131297277;
    public final static int no_network_retry_view = 2131297281;
    public final static int no_network_view = 2131297282;
    public final static int no_network_view_tv = 2131297283;
    public final static int none = 2131297284;
    public final static int normal = 2131297285;
    /**
     * The three notification fields here are blank finals. The static block sets them to
     * 2131297286, 2131297287 and 2131297288, just below notification_background (2131297289),
     * which is a literal constant. Code that switches over these ids must therefore use if-else
     * chains for the first three.
     */
    public final static int notificationCategory;
    public final static int notificationCategoryTitle;
    public final static int notificationContent;
    public final static int notification_background = 2131297289;
    public final static int notification_main_column = 2131297290;
    public final static int notification_main_column_container = 2131297291;
    public final static int nowrap = 2131297292;
    public final static int off = 2131297293;
    public final static int on = 2131297294;
    public final static int options = 2131297297;
    public final static int outline = 2131297298;
    public final static int packed = 2131297300;
    public final static int parallax = 2131297301;
    public final static int parent = 2131297302;
    public final static int parentPanel = 2131297303;
    public final static int parentRelative = 2131297304;
    public final static int parent_matrix = 2131297305;
    public final static int password_toggle = 2131297307;
    public final static int path = 2131297308;
    public final static int pathRelative = 2131297309;
    public final static int percent = 2131297312;
    public final static int permissionIcon = 2131297313;
    public final static int permissionText = 2131297314;
    public final static int permissionsLayout = 2131297315;
    public final static int pin = 2131297318;
    public final static int pm_label = 2131297321;
    public final static int position = 2131297324;
    public final static int positiveBtn = 2131297325;
    public final static int positiveLayout = 2131297326;
    public final static int postEndCount = 2131297327;
    public final static int postLayout = 2131297328;
    public final static int prev = 2131297330;
    public final static int progress = 2131297333;
    public final static int progress_circular = 2131297334;
    public final static int progress_horizontal = 2131297335;
    public final static int pull_out = 2131297336;
    public final static int radial_picker = 2131297338;
    public final static int radio = 2131297339;
    public final static int rectangles = 2131297342;
    public final static int recurrenceOptionCreator = 2131297343;
    public final static int recurrence_picker = 2131297344;
    public final static int redp_day_picker = 2131297348;
    public final static int redp_decision_button_layout = 2131297349;
    public final static int redp_view_pager = 2131297350;
    /**
     * refreshLayout is a blank final assigned 2131297351 in the static block, which sits between
     * the literals of redp_view_pager (2131297350) and repeatMonthlyByNthDayOfMonth (2131297353).
     */
    public final static int refreshLayout;
    public final static int repeatMonthlyByNthDayOfMonth = 2131297353;
    public final static int repeatMonthlyByNthDayOfTheWeek = 2131297354;
    public final static int repeat_option_picker = 2131297355;
    public final static int reverseSawtooth = 2131297361;
    public final static int right = 2131297362;
    public final static int right_icon = 2131297364;
    public final static int right_side = 2131297365;
    public final static int rlForm = 2131297376;
    public final static int rlRoot = 2131297381;
    public final static int rlSure = 2131297385;
    public final static int roc_decision_button_layout = 2131297390;
    public final static int root = 2131297391;
    public final static int rounded = 2131297393;
    public final static int row = 2131297394;
    public final static int row_index_key = 2131297395;
    public final static int row_reverse = 2131297396;
    /**
     * rvList has no initializer. Its value 2131297399 comes from the static block, so reading it
     * forces this class to be initialized first.
     */
    public final static int rvList;

    public final static int save_non_transition_alpha = 2131297403;
    public final static int save_overlay_view = 2131297404;
    public final static int sawtooth = 2131297405;
    /**
     * scReminder is a blank final, set to 2131297406 in the static block.
     */
    public final static int scReminder;
    public final static int scale = 2131297408;
    public final static int screen = 2131297414;
    public final static int scroll = 2131297415;
    public final static int scrollIndicatorDown = 2131297416;
    public final static int scrollIndicatorUp = 2131297417;
    public final static int scrollView = 2131297419;
    public final static int scrollable = 2131297420;
    public final static int sdp_view_pager = 2131297421;
    public final static int searchLayout = 2131297422;
    public final static int search_badge = 2131297424;
    public final static int search_bar = 2131297425;

    public final static int search_button = 2131297426;
    public final static int search_close_btn = 2131297427;
    public final static int search_edit_frame = 2131297428;
    public final static int search_go_btn = 2131297429;
    public final static int search_mag_icon = 2131297431;
    public final static int search_plate = 2131297432;
    public final static int search_src_text = 2131297433;
    public final static int search_voice_btn = 2131297434;
    public final static int select_dialog_listview = 2131297436;
    public final static int selected = 2131297437;
    public final static int separator = 2131297443;
    public final static int shortcut = 2131297445;
    public final static int showCustom = 2131297446;
    public final static int showHome = 2131297448;
    public final static int showTitle = 2131297449;
    public final static int show_error = 2131297450;
    public final static int sin = 2131297453;
    public final static int slide = 2131297455;
    public final static int smallLabel = 2131297456;
    public final static int snackbar_action = 2131297459;
    public final static int snackbar_text = 2131297460;
    public final static int snap = 2131297461;
    public final static int spButton = 2131297463;
    public final static int spIcon = 2131297464;
    public final static int spMediumFormat = 2131297465;
    public final static int spShortFormat = 2131297466;
    public final static int space = 2131297467;
    public final static int space_around = 2131297468;
    public final static int space_between = 2131297469;
    public final static int space_evenly = 2131297470;
    public final static int spacer = 2131297471;
    public final static int spinner_item = 2131297474;
    public final static int spline = 2131297475;
    public final static int split_action_bar = 2131297476;
    public final static int spread = 2131297477;
    public final static int spread_inside = 2131297478;
    public final static int square = 2131297479;
    public final static int src_atop = 2131297480;
    public final static int src_in = 2131297481;
    public final static int src_over = 2131297482;
    public final static int srl_classics_arrow = 2131297483;
    public final static int srl_classics_center = 2131297484;
    public final static int srl_classics_progress = 2131297485;
    public final static int srl_classics_title = 2131297486;
    public final static int srl_classics_update = 2131297487;
    public final static int standard = 2131297488;
    public final static int start = 2131297489;
    public final static int startHorizontal = 2131297490;
    public final static int startVertical = 2131297492;
    public final static int staticLayout = 2131297496;
    public final static int staticPostLayout = 2131297497;
    /**
     * statusView is a blank final, set to 2131297498 in the static block, one below the literal of
     * status_bar_latest_event_content (2131297499).
     */
    public final static int statusView;
    public final static int status_bar_latest_event_content = 2131297499;
    public final static int statusbarutil_fake_status_bar_view = 2131297500;
    public final static int statusbarutil_translucent_view = 2131297501;
    public final static int stop = 2131297502;
    public final static int stretch = 2131297503;
    public final static int sublime_picker = 2131297505;
    public final static int submenuarrow = 2131297506;
    public final static int submit_area = 2131297507;
    public final static int svRecurrenceOptionsMenu = 2131297515;
    public final static int swipeLayout = 2131297524;
    /**
     * tabLayout is a blank final assigned 2131297530 in the static block, one below tabMode
     * (2131297531) on the next line.
     */
    public final static int tabLayout;
    public final static int tabMode = 2131297531;
    public final static int tabs_tab = 2131297536;
    public final static int tag_accessibility_actions = 2131297537;
    public final static int tag_accessibility_clickable_spans = 2131297538;
    public final static int tag_accessibility_heading = 2131297539;
    public final static int tag_accessibility_pane_title = 2131297540;
    public final static int tag_screen_reader_focusable = 2131297544;
    public final static int tag_transition_group = 2131297546;
    public final static int tag_unhandled_key_event_manager = 2131297547;
    public final static int tag_unhandled_key_listeners = 2131297548;
    public final static int test_checkbox_android_button_tint = 2131297550;
    public final static int test_checkbox_app_button_tint = 2131297551;
    public final static int test_radiobutton_android_button_tint = 2131297552;
    public final static int test_radiobutton_app_button_tint = 2131297553;
    public final static int text = 2131297554;
    public final static int text2 = 2131297555;
    public final static int textSpacerNoButtons = 2131297557;
    public final static int textSpacerNoTitle = 2131297558;
    public final static int text_input_end_icon = 2131297566;
    public final static int text_input_start_icon = 2131297568;
    public final static int textinput_counter = 2131297572;
    public final static int textinput_error = 2131297573;
    public final static int textinput_helper_text = 2131297574;
    public final static int textinput_placeholder = 2131297575;
    public final static int textinput_prefix_text = 2131297576;
    public final static int textinput_suffix_text = 2131297577;
    public final static int time = 2131297582;
    public final static int timePicker = 2131297584;
    public final static int time_header = 2131297585;
    public final static int time_layout = 2131297586;
    public final static int title = 2131297588;
    public final static int titleDividerNoCustom = 2131297589;
    public final static int titleLayout = 2131297590;
    public final static int title_template = 2131297591;
    public final static int toolbar = 2131297593;
    public final static int top = 2131297595;
    public final static int topDivider = 2131297596;
    public final static int topPanel = 2131297597;
    public final static int touch_outside = 2131297600;
    public final static int transition_current_scene = 2131297604;
    public final static int transition_layout_save = 2131297605;
    public final static int transition_position = 2131297606;
    public final static int transition_scene_layoutid_cache = 2131297607;
    public final static int transition_transform = 2131297608;
    public final static int triangle = 2131297609;
    public final static int tvBuilding = 2131297648;
    /**
     * tvButton, and further down tvContent, tvDate, tvLeft, tvName, tvRight, tvSummary, tvTime,
     * tvTimeDate and tvTitle, are blank finals. Each of them receives its only assignment in the
     * static block.
     */
    public final static int tvButton;
    public final static int tvCancel = 2131297651;
    public final static int tvChosenCustomOption = 2131297660;
    public final static int tvClearAll = 2131297661;
    public final static int tvContent;
    public final static int tvCustom = 2131297679;
    public final static int tvCustomTitle = 2131297682;
    public final static int tvDaily = 2131297683;
    public final static int tvDate;
    public final static int tvDelete = 2131297687;
    public final static int tvDesc = 2131297693;
    public final static int tvDialogCancel = 2131297700;
    public final static int tvDialogOk = 2131297701;
    public final static int tvDialogTitle = 2131297702;
    public final static int tvDoesNotRepeat = 2131297706;
    public final static int tvDown = 2131297717;
    public final static int tvEdit = 2131297720;
    public final static int tvEmpty = 2131297726;
    public final static int tvError = 2131297733;
    public final static int tvExtra = 2131297738;
    public final static int tvForm = 2131297746;
    public final static int tvHeading = 2131297753;
    public final static int tvKey = 2131297773;
    public final static int tvLeft;
    public final static int tvMail = 2131297786;
    public final static int tvMessage = 2131297788;
    public final static int tvMonthly = 2131297790;
    public final static int tvMore = 2131297791;
    public final static int tvName;
    /**
     * tvName1 to tvName3 are the literals 2131297795 to 2131297797. tvName itself is a blank final
     * set to 2131297794 in the static block, so this consecutive run of four values spans both
     * initialization styles.
     */
    public final static int tvName1 = 2131297795;
    public final static int tvName2 = 2131297796;
    public final static int tvName3 = 2131297797;
    public final static int tvNum = 2131297809;
    public final static int tvOK = 2131297810;
    public final static int tvOperation = 2131297813;
    public final static int tvPrefix = 2131297823;
    public final static int tvRight;

    public final static int tvSave = 2131297852;

    public final static int tvSearchCancel = 2131297855;
    public final static int tvSetUp = 2131297859;
    public final static int tvSite = 2131297866;
    public final static int tvStaffName = 2131297877;
    public final static int tvStatue = 2131297882;
    public final static int tvSuffix = 2131297888;
    public final static int tvSummary;
    public final static int tvSure = 2131297892;
    /**
     * tvTime (2131297896) and tvTimeDate (2131297897) differ only in suffix and are adjacent in
     * value. A copy-paste slip between them still compiles and returns a number one apart.
     */
    public final static int tvTime;
    public final static int tvTimeDate;
    public final static int tvTip = 2131297901;
    public final static int tvTitle;
    public final static int tvTo = 2131297905;
    public final static int tvType = 2131297910;
    public final static int tvValue = 2131297928;
    public final static int tvWeekly = 2131297937;
    public final static int tvYearly = 2131297944;
    public final static int tv_header_date_end = 2131297949;
    public final static int tv_header_date_start = 2131297950;
    public final static int tv_msg = 2131297951;
    public final static int tv_point = 2131297952;
    public final static int tv_text = 2131297954;
    public final static int tv_unread_num = 2131297955;
    public final static int unchecked = 2131297959;
    public final static int uniform = 2131297960;
    public final static int unlabeled = 2131297961;
    public final static int up = 2131297962;
    public final static int useLogo = 2131297963;
    public final static int valueLayout = 2131297969;
    public final static int vertical = 2131297971;
    /**
     * viewPager is the last blank final in declaration order, and its value 2131297978 is assigned
     * as the final statement of the static block.
     */
    public final static int viewPager;
    public final static int view_model_state_saving_id = 2131297980;
    public final static int view_offset_helper = 2131297981;
    public final static int view_tree_view_model_store_owner = 2131297985;
    public final static int visible = 2131297987;
    public final static int webView = 2131297993;
    public final static int weekGroup = 2131297994;
    public final static int weekGroup2 = 2131297995;
    /**
     * week_day_1 to week_day_8 run consecutively from 2131297996 to 2131298003. With the current
     * literals, week_day_1 + (n − 1) equals week_day_n for n from 1 to 8, for example week_day_1 +
     * 4 = 2131298000 = week_day_5.
     */
    public final static int week_day_1 = 2131297996;
    public final static int week_day_2 = 2131297997;
    public final static int week_day_3 = 2131297998;
    public final static int week_day_4 = 2131297999;
    public final static int week_day_5 = 2131298000;
    public final static int week_day_6 = 2131298001;
    public final static int week_day_7 = 2131298002;
    public final static int week_day_8 = 2131298003;
    /**
     * The wheel fields occupy the consecutive run 2131298004 to 2131298016, grouped in threes or
     * twos by prefix (Day, EndHour/EndMinute, Mouth, StartHour/StartMinute, Year). The names are
     * used as they stand, so wheelMouth is a different field from any month-named one.
     */
    public final static int wheelDay = 2131298004;
    public final static int wheelDayFrom = 2131298005;
    public final static int wheelDayTo = 2131298006;
    public final static int wheelEndHour = 2131298007;
    public final static int wheelEndMinute = 2131298008;
    public final static int wheelMouth = 2131298009;
    public final static int wheelMouthFrom = 2131298010;
    public final static int wheelMouthTo = 2131298011;
    public final static int wheelStartHour = 2131298012;
    public final static int wheelStartMinute = 2131298013;
    public final static int wheelYear = 2131298014;
    public final static int wheelYearFrom = 2131298015;
    public final static int wheelYearTo = 2131298016;
    public final static int withText = 2131298021;
    public final static int withinBounds = 2131298022;
    public final static int wrap = 2131298023;
    public final static int wrap_content = 2131298024;
    public final static int wrap_reverse = 2131298025;
    /**
     * At 2131298030, zero_corner_chip holds the largest value in the class, and ALT (2131296257)
     * holds the smallest. Integer.MAX_VALUE is 2147483647, which leaves 16185617 of headroom above
     * this value. Adding a larger offset to any of these ints overflows to a negative number
     * without an exception.
     */
    public final static int zero_corner_chip = 2131298030;

    // These ids are assigned at class initialization rather than as compile-time constants.
    static {
        // The statements may appear in any order because none of them reads another field. Each
        // blank final must be assigned exactly once here, and the 27 assignments match the 27
        // declarations that lack an initializer. If another class's static initializer reads one
        // of these fields during a circular initialization, it can see the default value 0 until
        // this block has finished.
        btnLayout = 2131296521;
        divider = 2131296661;
        divider02 = 2131296662;
        flContainer = 2131296806;
        ivAvatar = 2131296940;
        ivBack = 2131296942;
        ivUnread = 2131297045;
        llContent = 2131297127;
        // These three values are consecutive (2131297286, 2131297287, 2131297288) and are followed
        // by the literal notification_background at 2131297289.
        notificationCategory = 2131297286;
        notificationCategoryTitle = 2131297287;
        notificationContent = 2131297288;
        refreshLayout = 2131297351;
        rvList = 2131297399;
        scReminder = 2131297406;
        statusView = 2131297498;
        tabLayout = 2131297530;
        tvButton = 2131297649;
        // tvContent gets 2131297668, a value that falls between the literals of tvClearAll
        // (2131297661) and tvCustom (2131297679).
        tvContent = 2131297668;
        tvDate = 2131297684;
        tvLeft = 2131297775;
        tvName = 2131297794;
        tvRight = 2131297846;
        tvSummary = 2131297889;
        tvTime = 2131297896;
        tvTimeDate = 2131297897;
        tvTitle = 2131297904;
        // viewPager's value lies between the literals of vertical (2131297971) and
        // view_model_state_saving_id (2131297980), within the same numeric range as the literal
        // constants declared above.
        viewPager = 2131297978;
    }
}
