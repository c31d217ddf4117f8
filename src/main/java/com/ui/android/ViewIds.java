/*
 * Declares a single table of named int constants with no methods and no instance state, so all of
 * its behaviour comes from how Java treats the fields. Most fields get their value in the
 * declaration and are constant variables, which the compiler copies as literals into every class
 * that reads them. Thirty-two are declared blank and get their values from the static block at the
 * end, so readers load those from this class at run time, after it is initialized. Names are
 * ordered by character code, and the values climb by one per field in that order, from 2131296256
 * to 2131298031.
 */
package com.ui.android;

/**
 * Final and made only of static fields, so it is reached through the class name, as in
 * ViewIds.ALT, and an instance would carry no data. Every value is a positive int between
 * 2131296256 and 2131298031 and none is 0. A blank field reads as 0 only if something reads it
 * before the class has finished initializing.
 */
final public class ViewIds {
  /**
   * The lowest value in the table. Counting fields from zero in declaration order, field n holds
   * 2131296256 + n: ALT, field 1, holds 2131296257, and zoom, field 1775, holds 2131298031, for
   * 1776 fields in all. Because this field and its initialized neighbours are constant variables,
   * code elsewhere keeps whatever literal it was compiled with. If you change a value here, every
   * class that reads it must be recompiled to see the new number.
   */
  public static final int AFRIKAANS = 2131296256;
  
  public static final int ALT = 2131296257;
  
  public static final int ARABIC = 2131296258;
  
  public static final int BENGALI = 2131296259;
  
  public static final int BOTTOM_END = 2131296260;
  
  public static final int BOTTOM_START = 2131296261;
  
  /**
   * CENTER here, 2131296262, and center further down, 2131296542, are different fields because
   * Java names are case-sensitive. Writing one where the other was meant still compiles and
   * silently yields a number 280 away. The same holds for the pairs HORIZONTAL and horizontal,
   * LEFT and left, LINE and line, NONE and none, RIGHT and right, VERTICAL and vertical, and
   * WRAP_CONTENT and wrap_content.
   */
  public static final int CENTER = 2131296262;
  
  public static final int CHINESE_SIMPLIFIED = 2131296263;
  
  public static final int CHINESE_TRADITIONAL = 2131296264;
  
  public static final int CTRL = 2131296265;
  
  public static final int CZECH = 2131296266;
  
  public static final int DANISH = 2131296267;
  
  public static final int DUTCH = 2131296268;
  
  public static final int ENGLISH = 2131296269;
  
  public static final int FARSI = 2131296270;
  
  public static final int FIXED_LINE = 2131296271;
  
  public static final int FIXED_LINE_OR_MOBILE = 2131296272;
  
  public static final int FRENCH = 2131296273;
  
  public static final int FUNCTION = 2131296274;
  
  /**
   * FixedBehind follows FUNCTION and precedes GERMAN because ordering compares character codes,
   * and every uppercase letter comes before every lowercase one. At the second letter 'U' beats
   * 'i', so FUNCTION gets 2131296274 and FixedBehind 2131296275. GERMAN gets 2131296277 only after
   * FixedFront.
   */
  public static final int FixedBehind = 2131296275;
  
  public static final int FixedFront = 2131296276;
  
  public static final int GERMAN = 2131296277;
  
  /**
   * The three gravity names sort by the spelling of their suffix, so GRAVITY_CENTER (2131296278)
   * comes before GRAVITY_END (2131296279) and GRAVITY_START (2131296280). Their numeric order
   * reflects nothing but that spelling.
   */
  public static final int GRAVITY_CENTER = 2131296278;
  
  public static final int GRAVITY_END = 2131296279;
  
  public static final int GRAVITY_START = 2131296280;
  
  public static final int GREEK = 2131296281;
  
  public static final int GUJARATI = 2131296282;
  
  public static final int HEBREW = 2131296283;
  
  public static final int HINDI = 2131296284;
  
  public static final int HORIZONTAL = 2131296285;
  
  public static final int INDONESIA = 2131296286;
  
  public static final int ITALIAN = 2131296287;
  
  public static final int JAPANESE = 2131296288;
  
  public static final int KAZAKH = 2131296289;
  
  public static final int KOREAN = 2131296290;
  
  public static final int LEFT = 2131296291;
  
  public static final int LINE = 2131296292;
  
  /**
   * The LOCALE, NETWORK and SIM names are reorderings of the same words, and each spelling is its
   * own field: LOCALE_NETWORK_SIM (2131296294) and NETWORK_LOCALE_SIM (2131296304) differ by ten.
   * A name that is a prefix of another sorts first, so LOCALE_NETWORK takes 2131296293, just ahead
   * of LOCALE_NETWORK_SIM.
   */
  public static final int LOCALE_NETWORK = 2131296293;
  
  public static final int LOCALE_NETWORK_SIM = 2131296294;
  
  public static final int LOCALE_ONLY = 2131296295;
  
  public static final int LOCALE_SIM = 2131296296;
  
  public static final int LOCALE_SIM_NETWORK = 2131296297;
  
  public static final int MARATHI = 2131296298;
  
  public static final int MATCH_PARENT = 2131296299;
  
  public static final int META = 2131296300;
  
  public static final int MOBILE = 2131296301;
  
  /**
   * MatchLayout sorts after MOBILE because 'O' precedes 'a' in character order. It gets
   * 2131296302, one above MOBILE's 2131296301, although every other name in this range is all
   * uppercase.
   */
  public static final int MatchLayout = 2131296302;
  
  public static final int NETWORK_LOCALE = 2131296303;
  
  public static final int NETWORK_LOCALE_SIM = 2131296304;
  
  public static final int NETWORK_ONLY = 2131296305;
  
  public static final int NETWORK_SIM = 2131296306;
  
  public static final int NETWORK_SIM_LOCALE = 2131296307;
  
  public static final int NONE = 2131296308;
  
  public static final int NO_DEBUG = 2131296309;
  
  public static final int OVAL = 2131296310;
  
  public static final int PAGER = 2131296311;
  
  public static final int PERSONAL_NUMBER = 2131296312;
  
  public static final int POLISH = 2131296313;
  
  public static final int PORTUGUESE = 2131296314;
  
  public static final int PREMIUM_RATE = 2131296315;
  
  public static final int PUNJABI = 2131296316;
  
  public static final int RECTANGLE = 2131296317;
  
  public static final int RIGHT = 2131296318;
  
  public static final int RING = 2131296319;
  
  public static final int RUSSIAN = 2131296320;
  
  /**
   * RightLayout lands after RUSSIAN, at 2131296321, for the same reason: after the shared 'R',
   * uppercase 'U' precedes lowercase 'i'.
   */
  public static final int RightLayout = 2131296321;
  
  public static final int SHARED_COST = 2131296322;
  
  public static final int SHIFT = 2131296323;
  
  public static final int SHOW_ALL = 2131296324;
  
  /**
   * SHOW_DIVIDER_BEGINNING, SHOW_DIVIDER_END and SHOW_DIVIDER_MIDDLE are consecutive plain
   * integers, not bit flags. Combining them bitwise does not build a set: 2131296325 | 2131296326
   * equals 2131296327, which is exactly SHOW_DIVIDER_MIDDLE. A combined value would therefore be
   * mistaken for a different single entry.
   */
  public static final int SHOW_DIVIDER_BEGINNING = 2131296325;
  
  public static final int SHOW_DIVIDER_END = 2131296326;
  
  public static final int SHOW_DIVIDER_MIDDLE = 2131296327;
  
  public static final int SHOW_PATH = 2131296328;
  
  public static final int SHOW_PROGRESS = 2131296329;
  
  public static final int SIM_LOCALE = 2131296330;
  
  public static final int SIM_LOCALE_NETWORK = 2131296331;
  
  public static final int SIM_NETWORK = 2131296332;
  
  public static final int SIM_NETWORK_LOCALE = 2131296333;
  
  public static final int SIM_ONLY = 2131296334;
  
  public static final int SLOVAK = 2131296335;
  
  public static final int SLOVENIAN = 2131296336;
  
  public static final int SPANISH = 2131296337;
  
  /**
   * The STYLE names follow suffix spelling, which is why STYLE_NONE (2131296340) sits between
   * STYLE_BOTTOM and STYLE_TOP. Which number is larger says nothing about the style.
   */
  public static final int STYLE_BACKGROUND = 2131296338;
  
  public static final int STYLE_BOTTOM = 2131296339;
  
  public static final int STYLE_NONE = 2131296340;
  
  public static final int STYLE_TOP = 2131296341;
  
  public static final int SWEDISH = 2131296342;
  
  public static final int SYM = 2131296343;
  
  /**
   * Scale follows SYM and Translate follows TURKISH, at 2131296344 and 2131296350, because an
   * uppercase second letter precedes a lowercase one. Scale is also distinct from the lowercase
   * scale defined much later at 2131297408.
   */
  public static final int Scale = 2131296344;
  
  public static final int TAGALOG = 2131296345;
  
  public static final int TOLL_FREE = 2131296346;
  
  public static final int TOP_END = 2131296347;
  
  public static final int TOP_START = 2131296348;
  
  public static final int TURKISH = 2131296349;
  
  public static final int Translate = 2131296350;
  
  public static final int UAN = 2131296351;
  
  public static final int UKRAINIAN = 2131296352;
  
  public static final int UNKNOWN = 2131296353;
  
  public static final int URDU = 2131296354;
  
  public static final int UZBEK = 2131296355;
  
  public static final int VERTICAL = 2131296356;
  
  public static final int VIETNAMESE = 2131296357;
  
  public static final int VOICEMAIL = 2131296358;
  
  public static final int VOIP = 2131296359;
  
  /**
   * WRAP_CONTENT is 2131296360 and has no relation in value to wrap_content at 2131298024 near the
   * end; both spellings compile.
   */
  public static final int WRAP_CONTENT = 2131296360;
  
  public static final int WRAP_HEIGHT = 2131296361;
  
  /**
   * Names that begin with an underscore sort after every name beginning with an uppercase letter
   * and before every name beginning with a lowercase one, since '_' lies between 'Z' and 'a' in
   * character order. So the three underscore-prefixed fields take 2131296362 to 2131296364,
   * between WRAP_HEIGHT at 2131296361 and ab_search at 2131296365.
   */
  public static final int __arcore_cancelButton = 2131296362;
  
  public static final int __arcore_continueButton = 2131296363;
  
  public static final int __arcore_messageText = 2131296364;
  
  public static final int ab_search = 2131296365;
  
  public static final int accelerate = 2131296366;
  
  public static final int accessibility_action_clickable_span = 2131296367;
  
  /**
   * The numeric suffixes sort as text, not as numbers: after _1 at 2131296369 come _10 through _19
   * at 2131296370 to 2131296379, and _2 follows only at 2131296380. So
   * accessibility_custom_action_0 plus k names action k only for k of 0 and 1. For example,
   * 2131296368 + 2 gives 2131296370, which is _10. Look each one up by name rather than by offset.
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
   * _2 sits here after _19, with 2131296380. _3 likewise follows _29, at 2131296391, and _4
   * through _9 close the run at 2131296394 to 2131296399, after _31 at 2131296393.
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
   * action0 precedes actionLayout and action_add because digits sort before uppercase letters and
   * uppercase letters before the underscore. The three take 2131296400, 2131296401 and 2131296402
   * in that order.
   */
  public static final int action0 = 2131296400;
  
  public static final int actionLayout = 2131296401;
  
  public static final int action_add = 2131296402;
  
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
  
  public static final int ad_full_id = 2131296423;
  
  public static final int ad_small_id = 2131296424;
  
  public static final int ad_time = 2131296425;
  
  /**
   * add takes 2131296426, ahead of addFace (2131296427), because a name that is a prefix of a
   * longer one sorts first. addFace comes before add_door (2131296428) because 'F' precedes '_'.
   */
  public static final int add = 2131296426;
  
  public static final int addFace = 2131296427;
  
  public static final int add_door = 2131296428;
  
  public static final int add_door_group = 2131296429;
  
  public static final int add_floor = 2131296430;
  
  public static final int add_holiday_group = 2131296431;
  
  public static final int add_organization = 2131296432;
  
  public static final int add_policy = 2131296433;
  
  public static final int add_schedule = 2131296434;
  
  public static final int add_user = 2131296435;
  
  public static final int adjust_height = 2131296436;
  
  public static final int adjust_width = 2131296437;
  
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
  
  public static final int appBarLayout = 2131296449;
  
  public static final int app_video_brightness = 2131296450;
  
  public static final int app_video_brightness_box = 2131296451;
  
  public static final int app_video_brightness_icon = 2131296452;
  
  public static final int asConfigured = 2131296453;
  
  public static final int assignLayout = 2131296454;
  
  public static final int assignSimpleLayout = 2131296455;
  
  public static final int assignTransferLayout = 2131296456;
  
  public static final int async = 2131296457;
  
  public static final int attributionView = 2131296458;
  
  public static final int auto = 2131296459;
  
  public static final int autoComplete = 2131296460;
  
  public static final int autoCompleteToEnd = 2131296461;
  
  public static final int autoCompleteToStart = 2131296462;
  
  public static final int avi = 2131296463;
  
  public static final int back = 2131296464;
  
  public static final int back_tiny = 2131296465;
  
  public static final int balanced = 2131296466;
  
  public static final int banner = 2131296467;
  
  public static final int barrier = 2131296468;
  
  public static final int base_popup_content_root = 2131296469;
  
  public static final int baseline = 2131296470;
  
  public static final int batchLayout = 2131296471;
  
  public static final int beginOnFirstDraw = 2131296472;
  
  public static final int beginning = 2131296473;
  
  public static final int bgaqrcode_camera_preview = 2131296474;
  
  public static final int blocking = 2131296475;
  
  /**
   * Declared without an initializer, so unlike blocking just above and bottom just below, it is
   * not a constant variable. The static block assigns it 2131296476, the one number between
   * 2131296475 and 2131296477. Other classes read it from this class at run time rather than
   * copying a literal. It therefore cannot serve as a switch case label or an annotation element
   * value, which demand constant expressions, and it reads as 0 until the block has run.
   */
  public static final int bnvMain;
  
  public static final int bottom = 2131296477;
  
  public static final int bottomDivider = 2131296478;
  
  public static final int bottomSheetLayout = 2131296479;
  
  public static final int bottom_progressbar = 2131296480;
  
  public static final int bounce = 2131296481;
  
  public static final int browser_actions_header_text = 2131296482;
  
  public static final int browser_actions_menu_item_icon = 2131296483;
  
  public static final int browser_actions_menu_item_text = 2131296484;
  
  public static final int browser_actions_menu_items = 2131296485;
  
  public static final int browser_actions_menu_view = 2131296486;
  
  /**
   * Blank like bnvMain. The static block fills in 2131296487, between browser_actions_menu_view at
   * 2131296486 and btAction at 2131296488. So it cannot be a switch case label, even though
   * btAction next to it can.
   */
  public static final int btAccept;
  
  public static final int btAction = 2131296488;
  
  public static final int btAdd = 2131296489;
  
  public static final int btAddAnother = 2131296490;
  
  public static final int btAddRoom = 2131296491;
  
  public static final int btAnswer = 2131296492;
  
  public static final int btAssign = 2131296493;
  
  public static final int btBtnSwitch = 2131296494;
  
  public static final int btByPhone = 2131296495;
  
  public static final int btCancel = 2131296496;
  
  public static final int btChange = 2131296497;
  
  public static final int btContinue = 2131296498;
  
  public static final int btCreate = 2131296499;
  
  public static final int btDelete = 2131296500;
  
  public static final int btDisconnect = 2131296501;
  
  public static final int btDone = 2131296502;
  
  public static final int btEdit = 2131296503;
  
  public static final int btEnable = 2131296504;
  
  public static final int btFeedback = 2131296505;
  
  public static final int btLogin = 2131296506;
  
  public static final int btManage = 2131296507;
  
  public static final int btMark = 2131296508;
  
  public static final int btNext = 2131296509;
  
  public static final int btOk = 2131296510;
  
  public static final int btOpen = 2131296511;
  
  public static final int btSave = 2131296512;
  
  public static final int btShakeSwitch = 2131296513;
  
  public static final int btSkip = 2131296514;
  
  public static final int btTapSwitch = 2131296515;
  
  public static final int btUpdate = 2131296516;
  
  /**
   * btUpdate (2131296516) comes right before btnAddDevice (2131296517). At the third character,
   * uppercase 'U' precedes lowercase 'n', so every bt name followed by a capital sorts ahead of
   * every btn name. Likewise btCancel (2131296496) and btnCancel (2131296519) are distinct
   * entries.
   */
  public static final int btnAddDevice = 2131296517;
  
  public static final int btnAddNfc = 2131296518;
  
  public static final int btnCancel = 2131296519;
  
  public static final int btnDone = 2131296520;
  
  public static final int btnLayout = 2131296521;
  
  public static final int btnSelect = 2131296522;
  
  public static final int btnUnassign = 2131296523;
  
  /**
   * Each button name is followed by its DP and TP variants, since the bare name is a prefix of
   * both: buttonNegative 2131296524, buttonNegativeDP 2131296525, buttonNegativeTP 2131296526. The
   * positive and switcher trios repeat that pattern.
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
  
  public static final int cache_measures = 2131296535;
  
  public static final int cameraView = 2131296536;
  
  public static final int cancel_action = 2131296537;
  
  public static final int cancel_button = 2131296538;
  
  public static final int cardView = 2131296539;
  
  public static final int cbCheck = 2131296540;
  
  public static final int cbImgIcon = 2131296541;
  
  public static final int center = 2131296542;
  
  public static final int center_horizontal = 2131296543;
  
  public static final int center_vertical = 2131296544;
  
  public static final int chain = 2131296545;
  
  public static final int chains = 2131296546;
  
  /**
   * Blank final assigned 2131296547 in the static block, filling the gap between chains
   * (2131296546) and checkbox (2131296548).
   */
  public static final int chart;
  
  public static final int checkbox = 2131296548;
  
  public static final int checked = 2131296549;
  
  public static final int chip = 2131296550;
  
  /**
   * chip1 to chip3 hold 2131296551 to 2131296553, directly after chip, so chip + n gives chipn for
   * n from 1 to 3. The pattern stops there, because chip_group follows at 2131296554.
   */
  public static final int chip1 = 2131296551;
  
  public static final int chip2 = 2131296552;
  
  public static final int chip3 = 2131296553;
  
  public static final int chip_group = 2131296554;
  
  public static final int chronometer = 2131296555;
  
  public static final int circle_center = 2131296556;
  
  public static final int circular = 2131296557;
  
  /**
   * cl is the shortest name of its run, so it comes first at 2131296558. The cl names followed by
   * a capital fill 2131296559 to 2131296586, and clbg comes after clWifi, at 2131296587, because
   * lowercase 'b' follows every uppercase letter.
   */
  public static final int cl = 2131296558;
  
  public static final int clAccount = 2131296559;
  
  public static final int clAction = 2131296560;
  
  public static final int clContent = 2131296561;
  
  public static final int clDelete = 2131296562;
  
  public static final int clDownload = 2131296563;
  
  public static final int clHoldTime = 2131296564;
  
  public static final int clHoliday = 2131296565;
  
  public static final int clLoading = 2131296566;
  
  public static final int clLocation = 2131296567;
  
  public static final int clMac = 2131296568;
  
  public static final int clName = 2131296569;
  
  public static final int clPassword = 2131296570;
  
  public static final int clPort = 2131296571;
  
  public static final int clPsw = 2131296572;
  
  public static final int clReboot = 2131296573;
  
  public static final int clRoot = 2131296574;
  
  public static final int clSchedule = 2131296575;
  
  public static final int clSite = 2131296576;
  
  public static final int clSsid = 2131296577;
  
  public static final int clSso = 2131296578;
  
  public static final int clStatus = 2131296579;
  
  public static final int clSubmittedBy = 2131296580;
  
  public static final int clTime = 2131296581;
  
  public static final int clType = 2131296582;
  
  public static final int clUpload = 2131296583;
  
  public static final int clVersion = 2131296584;
  
  public static final int clView = 2131296585;
  
  public static final int clWifi = 2131296586;
  
  public static final int clbg = 2131296587;
  
  public static final int clear_text = 2131296588;
  
  public static final int clip_horizontal = 2131296589;
  
  public static final int clip_vertical = 2131296590;
  
  public static final int clockwise = 2131296591;
  
  public static final int collapseActionView = 2131296592;
  
  public static final int column = 2131296593;
  
  public static final int column_reverse = 2131296594;
  
  public static final int compassView = 2131296595;
  
  public static final int confirm_button = 2131296596;
  
  public static final int connectView = 2131296597;
  
  public static final int container = 2131296598;
  
  /**
   * Blank final, assigned 2131296599 by the static block, between container (2131296598) and
   * contentLayout (2131296600). It is a different entry from contentView (2131296602) and
   * content_view (2131296603), which differ from each other only in the underscore and case.
   */
  public static final int content;
  
  public static final int contentLayout = 2131296600;
  
  public static final int contentPanel = 2131296601;
  
  public static final int contentView = 2131296602;
  
  public static final int content_view = 2131296603;
  
  public static final int contiguous = 2131296604;
  
  public static final int controller_layout = 2131296605;
  
  public static final int controls_shadow = 2131296606;
  
  public static final int controls_wrapper = 2131296607;
  
  public static final int coordinator = 2131296608;
  
  public static final int cos = 2131296609;
  
  public static final int counterclockwise = 2131296610;
  
  public static final int countryCodeHolder = 2131296611;
  
  public static final int credentialIcon = 2131296612;
  
  public static final int current = 2131296613;
  
  public static final int custom = 2131296614;
  
  public static final int customPanel = 2131296615;
  
  public static final int cut = 2131296616;
  
  public static final int cvOperation = 2131296617;
  
  public static final int cvShow = 2131296618;
  
  public static final int cvUndo = 2131296619;
  
  public static final int dark = 2131296620;
  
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
  
  public static final int decode = 2131296631;
  
  public static final int decode_failed = 2131296632;
  
  public static final int decode_succeeded = 2131296633;
  
  public static final int decorView = 2131296634;
  
  public static final int decor_content_parent = 2131296635;
  
  public static final int default_activity_button = 2131296636;
  
  public static final int deleteFace = 2131296637;
  
  public static final int deltaRelative = 2131296638;
  
  public static final int dependency_ordering = 2131296639;
  
  public static final int descLayout = 2131296640;
  
  public static final int design_bottom_sheet = 2131296641;
  
  public static final int design_menu_item_action_area = 2131296642;
  
  public static final int design_menu_item_action_area_stub = 2131296643;
  
  public static final int design_menu_item_text = 2131296644;
  
  public static final int design_navigation_view = 2131296645;
  
  public static final int detailPlayer = 2131296646;
  
  public static final int deviceListRV = 2131296647;
  
  public static final int deviceSortRV = 2131296648;
  
  public static final int device_count = 2131296649;
  
  public static final int device_img = 2131296650;
  
  public static final int dialog_button = 2131296651;
  
  public static final int dimensions = 2131296652;
  
  public static final int direct = 2131296653;
  
  public static final int disableHome = 2131296654;
  
  public static final int disablePostScroll = 2131296655;
  
  public static final int disableScroll = 2131296656;
  
  public static final int disjoint = 2131296657;
  
  /**
   * divide1 and divide2 precede divideLocation and divider because digits sort before letters. In
   * the divider run, divider02 (2131296662) and divider_02 (2131296670) are distinct entries eight
   * apart. Names with a digit after divider come first, then those with a capital such as
   * dividerBottom and dividerTop, then the underscore forms.
   */
  public static final int divide1 = 2131296658;
  
  public static final int divide2 = 2131296659;
  
  public static final int divideLocation = 2131296660;
  
  public static final int divider = 2131296661;
  
  public static final int divider02 = 2131296662;
  
  public static final int divider1 = 2131296663;
  
  public static final int divider2 = 2131296664;
  
  public static final int divider3 = 2131296665;
  
  public static final int divider4 = 2131296666;
  
  public static final int dividerBottom = 2131296667;
  
  public static final int dividerBtn = 2131296668;
  
  public static final int dividerTop = 2131296669;
  
  public static final int divider_02 = 2131296670;
  
  public static final int divider_03 = 2131296671;
  
  public static final int divider_04 = 2131296672;
  
  public static final int divider_between = 2131296673;
  
  public static final int division = 2131296674;
  
  public static final int division1 = 2131296675;
  
  public static final int division2 = 2131296676;
  
  public static final int divisionCustomTitle = 2131296677;
  
  public static final int divisionTitle = 2131296678;
  
  public static final int doorIcon = 2131296679;
  
  public static final int dragDown = 2131296680;
  
  public static final int dragEnd = 2131296681;
  
  public static final int dragLeft = 2131296682;
  
  public static final int dragRight = 2131296683;
  
  public static final int dragStart = 2131296684;
  
  public static final int dragUp = 2131296685;
  
  public static final int dropdown_menu = 2131296686;
  
  public static final int duration_image_tip = 2131296687;
  
  public static final int duration_progressbar = 2131296688;
  
  public static final int dynamic = 2131296689;
  
  public static final int easeIn = 2131296690;
  
  public static final int easeInOut = 2131296691;
  
  public static final int easeOut = 2131296692;
  
  /**
   * The weekday fields follow the spelling of the day, not the order of the week: Fri at
   * 2131296693, then Holidays, Mon at 2131296695, Sat, Sun, Thu, Tue, and Wed at 2131296700. A day
   * index cannot be added to editLayoutMon to reach another day; editLayoutMon + 1 is
   * editLayoutSat. The editPanel run from 2131296701 keeps the same order.
   */
  public static final int editLayoutFri = 2131296693;
  
  public static final int editLayoutHolidays = 2131296694;
  
  public static final int editLayoutMon = 2131296695;
  
  public static final int editLayoutSat = 2131296696;
  
  public static final int editLayoutSun = 2131296697;
  
  public static final int editLayoutThu = 2131296698;
  
  public static final int editLayoutTue = 2131296699;
  
  public static final int editLayoutWed = 2131296700;
  
  public static final int editPanelFri = 2131296701;
  
  public static final int editPanelHolidays = 2131296702;
  
  public static final int editPanelMon = 2131296703;
  
  public static final int editPanelSat = 2131296704;
  
  public static final int editPanelSun = 2131296705;
  
  public static final int editPanelThu = 2131296706;
  
  public static final int editPanelTue = 2131296707;
  
  public static final int editPanelWed = 2131296708;
  
  public static final int editText_search = 2131296709;
  
  public static final int edit_query = 2131296710;
  
  public static final int elastic = 2131296711;
  
  /**
   * empty_retry_view, empty_view and empty_view_tv take 2131296712 to 2131296714 in that order.
   * The error_ and no_network_ runs further on have the same shape: retry view, view, then the
   * view with the _tv suffix.
   */
  public static final int empty_retry_view = 2131296712;
  
  public static final int empty_view = 2131296713;
  
  public static final int empty_view_tv = 2131296714;
  
  public static final int end = 2131296715;
  
  public static final int endCount = 2131296716;
  
  public static final int endDate = 2131296717;
  
  public static final int endGroup = 2131296718;
  
  public static final int endSpinner = 2131296719;
  
  public static final int endToStart = 2131296720;
  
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
  
  public static final int etCodeContent = 2131296733;
  
  public static final int etConfirm = 2131296734;
  
  public static final int etContent = 2131296735;
  
  public static final int etCustomMessage = 2131296736;
  
  public static final int etDomain = 2131296737;
  
  public static final int etDoor = 2131296738;
  
  public static final int etFirst = 2131296739;
  
  public static final int etFirstName = 2131296740;
  
  public static final int etLast = 2131296741;
  
  public static final int etLastName = 2131296742;
  
  public static final int etMac = 2131296743;
  
  public static final int etMail = 2131296744;
  
  public static final int etName = 2131296745;
  
  public static final int etNameContent = 2131296746;
  
  public static final int etOldPass = 2131296747;
  
  public static final int etPassword = 2131296748;
  
  public static final int etPin = 2131296749;
  
  public static final int etPsw = 2131296750;
  
  public static final int etSearch = 2131296751;
  
  public static final int etTag = 2131296752;
  
  public static final int etUserName = 2131296753;
  
  public static final int etValue = 2131296754;
  
  public static final int exitUntilCollapsed = 2131296755;
  
  /**
   * The exo_ names form one unbroken run from 2131296756 to 2131296779, ordered by suffix. So
   * exo_pause (2131296767) lands just before exo_play (2131296768) only because of spelling.
   */
  public static final int exo_ad_overlay = 2131296756;
  
  public static final int exo_artwork = 2131296757;
  
  public static final int exo_buffering = 2131296758;
  
  public static final int exo_content_frame = 2131296759;
  
  public static final int exo_controller = 2131296760;
  
  public static final int exo_controller_placeholder = 2131296761;
  
  public static final int exo_duration = 2131296762;
  
  public static final int exo_error_message = 2131296763;
  
  public static final int exo_ffwd = 2131296764;
  
  public static final int exo_next = 2131296765;
  
  public static final int exo_overlay = 2131296766;
  
  public static final int exo_pause = 2131296767;
  
  public static final int exo_play = 2131296768;
  
  public static final int exo_position = 2131296769;
  
  public static final int exo_prev = 2131296770;
  
  public static final int exo_progress = 2131296771;
  
  public static final int exo_progress_placeholder = 2131296772;
  
  public static final int exo_repeat_toggle = 2131296773;
  
  public static final int exo_rew = 2131296774;
  
  public static final int exo_shuffle = 2131296775;
  
  public static final int exo_shutter = 2131296776;
  
  public static final int exo_subtitles = 2131296777;
  
  public static final int exo_track_selection_view = 2131296778;
  
  public static final int exo_vr = 2131296779;
  
  public static final int expand_activities_button = 2131296780;
  
  public static final int expanded_menu = 2131296781;
  
  public static final int faceDivide = 2131296782;
  
  public static final int faceIdSwitch = 2131296783;
  
  public static final int faceImg = 2131296784;
  
  public static final int faceImgName = 2131296785;
  
  public static final int faceIv = 2131296786;
  
  public static final int faceList = 2131296787;
  
  public static final int fade = 2131296788;
  
  public static final int fastscroll = 2131296789;
  
  public static final int fgSwitch = 2131296790;
  
  public static final int fill = 2131296791;
  
  public static final int fillRipple = 2131296792;
  
  public static final int fill_horizontal = 2131296793;
  
  public static final int fill_vertical = 2131296794;
  
  public static final int filled = 2131296795;
  
  public static final int fit = 2131296796;
  
  public static final int fitToContents = 2131296797;
  
  public static final int fixed = 2131296798;
  
  public static final int fixed_height = 2131296799;
  
  public static final int fixed_width = 2131296800;
  
  public static final int fl = 2131296801;
  
  public static final int flButton = 2131296802;
  
  public static final int flCard = 2131296803;
  
  public static final int flCardInfo = 2131296804;
  
  public static final int flChart = 2131296805;
  
  public static final int flContainer = 2131296806;
  
  public static final int flContent = 2131296807;
  
  public static final int flDel = 2131296808;
  
  public static final int flDoor = 2131296809;
  
  public static final int flFace = 2131296810;
  
  public static final int flInfo = 2131296811;
  
  public static final int flManageSites = 2131296812;
  
  public static final int flMore = 2131296813;
  
  public static final int flName = 2131296814;
  
  public static final int flPolicy = 2131296815;
  
  public static final int flSave = 2131296816;
  
  public static final int flShutter = 2131296817;
  
  public static final int flVideoView = 2131296818;
  
  public static final int flVisitor = 2131296819;
  
  public static final int flWireView = 2131296820;
  
  public static final int flexHoliday = 2131296821;
  
  public static final int flex_end = 2131296822;
  
  public static final int flex_start = 2131296823;
  
  public static final int flexbox = 2131296824;
  
  public static final int flip = 2131296825;
  
  public static final int floating = 2131296826;
  
  public static final int forever = 2131296827;
  
  public static final int frDel = 2131296828;
  
  public static final int frHeader = 2131296829;
  
  public static final int frMove = 2131296830;
  
  public static final int fragment_container_view_tag = 2131296831;
  
  public static final int freqSpinner = 2131296832;
  
  public static final int freqSpinnerHolder = 2131296833;
  
  public static final int front = 2131296834;
  
  public static final int full_id = 2131296835;
  
  public static final int fullscreen = 2131296836;
  
  public static final int ghost_view = 2131296837;
  
  public static final int ghost_view_holder = 2131296838;
  
  public static final int glController = 2131296839;
  
  public static final int glControllerLeft = 2131296840;
  
  public static final int glControllerRight = 2131296841;
  
  public static final int glide_custom_view_target_tag = 2131296842;
  
  public static final int goOverlay = 2131296843;
  
  public static final int gone = 2131296844;
  
  public static final int graph = 2131296845;
  
  public static final int graph_wrap = 2131296846;
  
  public static final int grid = 2131296847;
  
  public static final int groupContent = 2131296848;
  
  public static final int groupEmpty = 2131296849;
  
  public static final int groupInit = 2131296850;
  
  public static final int groupLayout = 2131296851;
  
  public static final int groupMakeDevice = 2131296852;
  
  public static final int groupMakeDoor = 2131296853;
  
  public static final int groupMakeRoom = 2131296854;
  
  public static final int groupSuccess = 2131296855;
  
  public static final int group_divider = 2131296856;
  
  public static final int grouping = 2131296857;
  
  public static final int groups = 2131296858;
  
  public static final int guestSwitch = 2131296859;
  
  public static final int guide = 2131296860;
  
  public static final int guideline = 2131296861;
  
  public static final int header_title = 2131296862;
  
  public static final int hideable = 2131296863;
  
  public static final int hierarchy = 2131296864;
  
  public static final int home = 2131296865;
  
  public static final int homeAsUp = 2131296866;
  
  public static final int honorRequest = 2131296867;
  
  public static final int horizontal = 2131296868;
  
  public static final int hours = 2131296869;
  
  public static final int icAlert = 2131296870;
  
  public static final int icArea = 2131296871;
  
  public static final int icCopy = 2131296872;
  
  public static final int icCountry = 2131296873;
  
  public static final int icEditAvatar = 2131296874;
  
  public static final int icShrink = 2131296875;
  
  public static final int icTakeUp = 2131296876;
  
  public static final int icon = 2131296877;
  
  public static final int icon_group = 2131296878;
  
  public static final int icon_only = 2131296879;
  
  public static final int ifRoom = 2131296880;
  
  public static final int ignore = 2131296881;
  
  public static final int ignoreRequest = 2131296882;
  
  public static final int image = 2131296883;
  
  public static final int imageViewNegative = 2131296884;
  
  public static final int imageViewNegativeDP = 2131296885;
  
  public static final int imageViewNegativeTP = 2131296886;
  
  public static final int imageViewPositive = 2131296887;
  
  public static final int imageViewPositiveDP = 2131296888;
  
  public static final int imageViewPositiveTP = 2131296889;
  
  public static final int imageView_arrow = 2131296890;
  
  public static final int image_flag = 2131296891;
  
  public static final int image_view_crop = 2131296892;
  
  public static final int image_view_logo = 2131296893;
  
  public static final int image_view_state_aspect_ratio = 2131296894;
  
  public static final int image_view_state_rotate = 2131296895;
  
  public static final int image_view_state_scale = 2131296896;
  
  public static final int img_clear_query = 2131296897;
  
  public static final int img_dismiss = 2131296898;
  
  public static final int includeSearchLayout = 2131296899;
  
  public static final int info = 2131296900;
  
  public static final int infowindow_description = 2131296901;
  
  public static final int infowindow_title = 2131296902;
  
  public static final int inputCodeLayout = 2131296903;
  
  public static final int inputConfirm = 2131296904;
  
  public static final int inputContent = 2131296905;
  
  public static final int inputFirst = 2131296906;
  
  public static final int inputLast = 2131296907;
  
  public static final int inputLayout = 2131296908;
  
  public static final int inputMail = 2131296909;
  
  public static final int inputNameLayout = 2131296910;
  
  public static final int inputOld = 2131296911;
  
  public static final int inputPass = 2131296912;
  
  public static final int inputPassword = 2131296913;
  
  public static final int inputPin = 2131296914;
  
  public static final int inputUserName = 2131296915;
  
  public static final int inside = 2131296916;
  
  public static final int interval = 2131296917;
  
  public static final int intervalGroup = 2131296918;
  
  public static final int intervalPostText = 2131296919;
  
  public static final int intervalPreText = 2131296920;
  
  public static final int invisible = 2131296921;
  
  public static final int inward = 2131296922;
  
  public static final int isexpand = 2131296923;
  
  public static final int issueTitle = 2131296924;
  
  public static final int italic = 2131296925;
  
  public static final int item = 2131296926;
  
  public static final int itemGroup = 2131296927;
  
  public static final int itemSwitch = 2131296928;
  
  public static final int item_add = 2131296929;
  
  public static final int item_search = 2131296930;
  
  public static final int item_touch_helper_previous_elevation = 2131296931;
  
  public static final int ivAccess = 2131296932;
  
  public static final int ivAccountCopy = 2131296933;
  
  public static final int ivAdd = 2131296934;
  
  public static final int ivApp = 2131296935;
  
  public static final int ivAppLogo = 2131296936;
  
  public static final int ivArrow = 2131296937;
  
  public static final int ivAssignName = 2131296938;
  
  public static final int ivAssignUser = 2131296939;
  
  /**
   * Blank final set to 2131296940 in the static block, the slot between ivAssignUser (2131296939)
   * and ivAvatarTip (2131296941). Because it is a prefix of ivAvatarTip, it sorts just ahead of
   * it.
   */
  public static final int ivAvatar;
  
  public static final int ivAvatarTip = 2131296941;
  
  public static final int ivBack = 2131296942;
  
  public static final int ivBackground = 2131296943;
  
  public static final int ivBg = 2131296944;
  
  public static final int ivBlock = 2131296945;
  
  public static final int ivBuilding = 2131296946;
  
  public static final int ivByAdmin = 2131296947;
  
  public static final int ivByUser = 2131296948;
  
  public static final int ivCall = 2131296949;
  
  public static final int ivCapture = 2131296950;
  
  public static final int ivCard = 2131296951;
  
  public static final int ivCardBg = 2131296952;
  
  public static final int ivCardSimpleAssign = 2131296953;
  
  public static final int ivCenter = 2131296954;
  
  public static final int ivCheck = 2131296955;
  
  public static final int ivChecked = 2131296956;
  
  /**
   * ivClose and the next field, ivCompany, are both blank and take the adjacent values 2131296957
   * and 2131296958 from the static block, between ivChecked at 2131296956 and ivConfirm at
   * 2131296959. Both read as 0 if accessed before the class has initialized.
   */
  public static final int ivClose;
  
  public static final int ivCompany;
  
  public static final int ivConfirm = 2131296959;
  
  public static final int ivConnect = 2131296960;
  
  public static final int ivConnecting = 2131296961;
  
  public static final int ivCopy = 2131296962;
  
  public static final int ivCreate = 2131296963;
  
  public static final int ivCredentialType = 2131296964;
  
  public static final int ivCredentialValue = 2131296965;
  
  public static final int ivCurAvatar = 2131296966;
  
  public static final int ivCurName = 2131296967;
  
  public static final int ivCustom = 2131296968;
  
  public static final int ivDefault = 2131296969;
  
  public static final int ivDel = 2131296970;
  
  public static final int ivDelete = 2131296971;
  
  public static final int ivDepart = 2131296972;
  
  public static final int ivDepartment = 2131296973;
  
  public static final int ivDevice = 2131296974;
  
  /**
   * ivDevice1 to ivDevice3 directly follow ivDevice, at 2131296975 to 2131296977, so ivDevice + n
   * gives ivDevice1, ivDevice2 or ivDevice3 for n from 1 to 3.
   */
  public static final int ivDevice1 = 2131296975;
  
  public static final int ivDevice2 = 2131296976;
  
  public static final int ivDevice3 = 2131296977;
  
  public static final int ivDismiss = 2131296978;
  
  public static final int ivDoor = 2131296979;
  
  public static final int ivDoorType = 2131296980;
  
  public static final int ivDoorValue = 2131296981;
  
  public static final int ivDot = 2131296982;
  
  public static final int ivElement = 2131296983;
  
  public static final int ivEmpty = 2131296984;
  
  /**
   * Blank final assigned 2131296985 in the static block, between ivEmpty (2131296984) and ivFriAdd
   * (2131296986).
   */
  public static final int ivFilter;
  
  /**
   * The per-day add icons are spread across the iv run by spelling: ivFriAdd is 2131296986,
   * ivMonAdd 2131297003 and ivTueAdd 2131297041, so no arithmetic on a day number reaches them.
   */
  public static final int ivFriAdd = 2131296986;
  
  public static final int ivGroup = 2131296987;
  
  public static final int ivGroupAdd = 2131296988;
  
  public static final int ivGuide = 2131296989;
  
  public static final int ivHolidaysAdd = 2131296990;
  
  public static final int ivHub = 2131296991;
  
  public static final int ivIcon = 2131296992;
  
  public static final int ivInfo = 2131296993;
  
  public static final int ivInvalid = 2131296994;
  
  public static final int ivItem = 2131296995;
  
  public static final int ivLed = 2131296996;
  
  public static final int ivLeft = 2131296997;
  
  public static final int ivLite = 2131296998;
  
  public static final int ivLocation = 2131296999;
  
  public static final int ivLogo = 2131297000;
  
  public static final int ivMenu = 2131297001;
  
  public static final int ivMic = 2131297002;
  
  public static final int ivMonAdd = 2131297003;
  
  public static final int ivMore = 2131297004;
  
  public static final int ivName = 2131297005;
  
  public static final int ivNameArrow = 2131297006;
  
  public static final int ivNetwork = 2131297007;
  
  public static final int ivNfc = 2131297008;
  
  public static final int ivOption = 2131297009;
  
  public static final int ivPassCopy = 2131297010;
  
  public static final int ivPermission = 2131297011;
  
  public static final int ivPhone = 2131297012;
  
  public static final int ivPort = 2131297013;
  
  public static final int ivPreview = 2131297014;
  
  public static final int ivPro = 2131297015;
  
  public static final int ivProgress = 2131297016;
  
  public static final int ivProtect = 2131297017;
  
  public static final int ivProvider = 2131297018;
  
  public static final int ivRecurrenceOptionsDP = 2131297019;
  
  public static final int ivRecurrenceOptionsTP = 2131297020;
  
  public static final int ivRemove = 2131297021;
  
  public static final int ivRight = 2131297022;
  
  public static final int ivRightArrow = 2131297023;
  
  public static final int ivRole = 2131297024;
  
  public static final int ivSatAdd = 2131297025;
  
  public static final int ivSelect = 2131297026;
  
  public static final int ivSort = 2131297027;
  
  public static final int ivSpaceAdd = 2131297028;
  
  public static final int ivSpeaker = 2131297029;
  
  public static final int ivStatus = 2131297030;
  
  public static final int ivSuccess = 2131297031;
  
  public static final int ivSunAdd = 2131297032;
  
  public static final int ivTalk = 2131297033;
  
  public static final int ivThuAdd = 2131297034;
  
  public static final int ivTime = 2131297035;
  
  public static final int ivTip = 2131297036;
  
  public static final int ivTips = 2131297037;
  
  public static final int ivTitle = 2131297038;
  
  public static final int ivTorch = 2131297039;
  
  public static final int ivTransferCard = 2131297040;
  
  public static final int ivTueAdd = 2131297041;
  
  /**
   * Blank final receiving 2131297042 from the static block, between ivTueAdd (2131297041) and
   * ivTypeArrow (2131297043).
   */
  public static final int ivType;
  
  public static final int ivTypeArrow = 2131297043;
  
  public static final int ivUnDo = 2131297044;
  
  public static final int ivUnread = 2131297045;
  
  public static final int ivUpgrade = 2131297046;
  
  public static final int ivUser = 2131297047;
  
  public static final int ivUserSimpleAssign = 2131297048;
  
  public static final int ivUserValue = 2131297049;
  
  public static final int ivVersionBadge = 2131297050;
  
  public static final int ivVip = 2131297051;
  
  public static final int ivVpn = 2131297052;
  
  public static final int ivWay = 2131297053;
  
  public static final int ivWedAdd = 2131297054;
  
  public static final int ivWifi = 2131297055;
  
  /**
   * iv_header_date_reset comes after ivWifi (2131297055), at 2131297056, because the underscore
   * sorts after every uppercase letter. It comes before iv_icon because 'h' precedes 'i'.
   */
  public static final int iv_header_date_reset = 2131297056;
  
  public static final int iv_icon = 2131297057;
  
  public static final int iv_tab_red = 2131297058;
  
  /**
   * jumpToEnd and jumpToStart (2131297059, 2131297060) precede jump_ad (2131297061) because
   * capitals sort before the underscore.
   */
  public static final int jumpToEnd = 2131297059;
  
  public static final int jumpToStart = 2131297060;
  
  public static final int jump_ad = 2131297061;
  
  public static final int label = 2131297062;
  
  public static final int labelGroup = 2131297063;
  
  public static final int labeled = 2131297064;
  
  public static final int largeLabel = 2131297065;
  
  public static final int launch_product_query = 2131297066;
  
  public static final int lay_down = 2131297067;
  
  public static final int layout = 2131297068;
  
  public static final int layoutActions = 2131297069;
  
  public static final int layoutActivity = 2131297070;
  
  public static final int layoutApp = 2131297071;
  
  public static final int layoutAvatar = 2131297072;
  
  public static final int layoutForm = 2131297073;
  
  public static final int layoutFormAdapter = 2131297074;
  
  public static final int layoutOption = 2131297075;
  
  public static final int layoutPermission = 2131297076;
  
  public static final int layoutState = 2131297077;
  
  public static final int layoutTime = 2131297078;
  
  public static final int layoutTimeDesc = 2131297079;
  
  public static final int layoutTo = 2131297080;
  
  public static final int layoutToAdapter = 2131297081;
  
  public static final int layoutType = 2131297082;
  
  public static final int layoutUser = 2131297083;
  
  public static final int layout_aspect_ratio = 2131297084;
  
  public static final int layout_bottom = 2131297085;
  
  public static final int layout_rotate_wheel = 2131297086;
  
  public static final int layout_scale_wheel = 2131297087;
  
  public static final int layout_top = 2131297088;
  
  /**
   * left (2131297089) is distinct from LEFT (2131296291). leftLayout and leftToRight follow it
   * because left is their prefix.
   */
  public static final int left = 2131297089;
  
  public static final int leftLayout = 2131297090;
  
  public static final int leftToRight = 2131297091;
  
  public static final int light = 2131297092;
  
  /**
   * line here is 2131297093, while LINE near the top is 2131296292. line1 and line3 take the next
   * two values, 2131297094 and 2131297095.
   */
  public static final int line = 2131297093;
  
  public static final int line1 = 2131297094;
  
  public static final int line3 = 2131297095;
  
  public static final int lineAbove = 2131297096;
  
  public static final int lineBelow = 2131297097;
  
  public static final int linePoint = 2131297098;
  
  public static final int linear = 2131297099;
  
  public static final int linear_flag_border = 2131297100;
  
  public static final int linear_flag_holder = 2131297101;
  
  public static final int linearlayout = 2131297102;
  
  public static final int lintView = 2131297103;
  
  public static final int list = 2131297104;
  
  public static final int listMode = 2131297105;
  
  public static final int list_item = 2131297106;
  
  public static final int llAccept = 2131297107;
  
  public static final int llAccepted = 2131297108;
  
  public static final int llAction = 2131297109;
  
  public static final int llActivate = 2131297110;
  
  public static final int llAdd = 2131297111;
  
  public static final int llAddFace = 2131297112;
  
  public static final int llAddInvitee = 2131297113;
  
  public static final int llAdvance = 2131297114;
  
  public static final int llAttri = 2131297115;
  
  public static final int llAttribute = 2131297116;
  
  public static final int llBottom = 2131297117;
  
  public static final int llBtDecline = 2131297118;
  
  public static final int llBtUnlock = 2131297119;
  
  public static final int llByAdmin = 2131297120;
  
  public static final int llByUser = 2131297121;
  
  public static final int llCall = 2131297122;
  
  public static final int llCallEnd = 2131297123;
  
  public static final int llCancel = 2131297124;
  
  public static final int llConfig = 2131297125;
  
  public static final int llConnecting = 2131297126;
  
  public static final int llContent = 2131297127;
  
  public static final int llCredentials = 2131297128;
  
  public static final int llDeactivate = 2131297129;
  
  public static final int llDeclined = 2131297130;
  
  public static final int llDelete = 2131297131;
  
  public static final int llDevices = 2131297132;
  
  public static final int llEdit = 2131297133;
  
  public static final int llEmpty = 2131297134;
  
  public static final int llExpirePsw = 2131297135;
  
  public static final int llFinish = 2131297136;
  
  public static final int llFloor = 2131297137;
  
  public static final int llHolidays = 2131297138;
  
  public static final int llItem = 2131297139;
  
  public static final int llList = 2131297140;
  
  public static final int llLocation = 2131297141;
  
  public static final int llLogin = 2131297142;
  
  public static final int llMainContentHolder = 2131297143;
  
  public static final int llMic = 2131297144;
  
  public static final int llMove = 2131297145;
  
  public static final int llMustardProgressDialogContainer = 2131297146;
  
  public static final int llName = 2131297147;
  
  public static final int llOffline = 2131297148;
  
  public static final int llOperation = 2131297149;
  
  public static final int llOptions = 2131297150;
  
  public static final int llPb = 2131297151;
  
  public static final int llPsw = 2131297152;
  
  public static final int llRecurrenceOptionsMenu = 2131297153;
  
  public static final int llRoot = 2131297154;
  
  public static final int llSearch = 2131297155;
  
  public static final int llSelected = 2131297156;
  
  public static final int llSpeaker = 2131297157;
  
  public static final int llStart = 2131297158;
  
  public static final int llSuspend = 2131297159;
  
  public static final int llTab = 2131297160;
  
  public static final int llTexts = 2131297161;
  
  public static final int llTime = 2131297162;
  
  public static final int llUnSuspend = 2131297163;
  
  public static final int llUnlock = 2131297164;
  
  public static final int llUsers = 2131297165;
  
  public static final int llValue = 2131297166;
  
  public static final int llWire = 2131297167;
  
  public static final int ll_header_date_range_cont = 2131297168;
  
  public static final int ll_header_date_single_cont = 2131297169;
  
  public static final int loading = 2131297170;
  
  public static final int loadingLayout = 2131297171;
  
  /**
   * loadingView (2131297172) and loading_view (2131297173) are adjacent but separate entries;
   * neither can stand in for the other.
   */
  public static final int loadingView = 2131297172;
  
  public static final int loading_view = 2131297173;
  
  public static final int lock_screen = 2131297174;
  
  public static final int logoView = 2131297175;
  
  public static final int mapDisPlayView = 2131297176;
  
  public static final int mask = 2131297177;
  
  public static final int masked = 2131297178;
  
  public static final int material_clock_display = 2131297179;
  
  public static final int material_clock_face = 2131297180;
  
  public static final int material_clock_hand = 2131297181;
  
  public static final int material_clock_period_am_button = 2131297182;
  
  public static final int material_clock_period_pm_button = 2131297183;
  
  public static final int material_clock_period_toggle = 2131297184;
  
  public static final int material_hour_text_input = 2131297185;
  
  public static final int material_hour_tv = 2131297186;
  
  public static final int material_label = 2131297187;
  
  public static final int material_minute_text_input = 2131297188;
  
  public static final int material_minute_tv = 2131297189;
  
  public static final int material_textinput_timepicker = 2131297190;
  
  public static final int material_timepicker_cancel_button = 2131297191;
  
  public static final int material_timepicker_container = 2131297192;
  
  public static final int material_timepicker_edit_text = 2131297193;
  
  public static final int material_timepicker_mode_button = 2131297194;
  
  public static final int material_timepicker_ok_button = 2131297195;
  
  public static final int material_timepicker_view = 2131297196;
  
  public static final int material_value_index = 2131297197;
  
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
  
  public static final int menu_assign = 2131297217;
  
  public static final int menu_batch = 2131297218;
  
  public static final int menu_block = 2131297219;
  
  public static final int menu_card = 2131297220;
  
  public static final int menu_check = 2131297221;
  
  public static final int menu_crop = 2131297222;
  
  public static final int menu_edit_group = 2131297223;
  
  public static final int menu_info = 2131297224;
  
  public static final int menu_invite_user = 2131297225;
  
  public static final int menu_loader = 2131297226;
  
  public static final int menu_more = 2131297227;
  
  public static final int menu_new_role_group = 2131297228;
  
  public static final int menu_scan = 2131297229;
  
  public static final int menu_search = 2131297230;
  
  public static final int menu_setting = 2131297231;
  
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
  
  public static final int mtrl_anchor_parent = 2131297247;
  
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
  
  public static final int mtrl_view_tag_bottom_padding = 2131297269;
  
  public static final int multiply = 2131297270;
  
  public static final int mvMap = 2131297271;
  
  public static final int mvrx_container = 2131297272;
  
  public static final int navigation_header_container = 2131297273;
  
  public static final int negativeBtn = 2131297274;
  
  public static final int negativeLayout = 2131297275;
  
  public static final int never = 2131297276;
  
  public static final int next = 2131297277;
  
  public static final int nfcDivide = 2131297278;
  
  public static final int nfcSwitch = 2131297279;
  
  public static final int noScroll = 2131297280;
  
  public static final int no_network_retry_view = 2131297281;
  
  public static final int no_network_view = 2131297282;
  
  public static final int no_network_view_tv = 2131297283;
  
  public static final int none = 2131297284;
  
  public static final int normal = 2131297285;
  
  public static final int notificationCategory = 2131297286;
  
  public static final int notificationCategoryTitle = 2131297287;
  
  public static final int notificationContent = 2131297288;
  
  public static final int notification_background = 2131297289;
  
  public static final int notification_main_column = 2131297290;
  
  public static final int notification_main_column_container = 2131297291;
  
  public static final int nowrap = 2131297292;
  
  public static final int off = 2131297293;
  
  public static final int on = 2131297294;
  
  public static final int one = 2131297295;
  
  public static final int operationView = 2131297296;
  
  public static final int options = 2131297297;
  
  public static final int outline = 2131297298;
  
  public static final int outward = 2131297299;
  
  public static final int packed = 2131297300;
  
  public static final int parallax = 2131297301;
  
  public static final int parent = 2131297302;
  
  public static final int parentPanel = 2131297303;
  
  public static final int parentRelative = 2131297304;
  
  public static final int parent_matrix = 2131297305;
  
  public static final int passwordSwitch = 2131297306;
  
  public static final int password_toggle = 2131297307;
  
  public static final int path = 2131297308;
  
  public static final int pathRelative = 2131297309;
  
  public static final int pbLoading = 2131297310;
  
  public static final int peekHeight = 2131297311;
  
  public static final int percent = 2131297312;
  
  public static final int permissionIcon = 2131297313;
  
  public static final int permissionText = 2131297314;
  
  public static final int permissionsLayout = 2131297315;
  
  public static final int picker = 2131297316;
  
  public static final int pieView = 2131297317;
  
  public static final int pin = 2131297318;
  
  public static final int pinCodeEt = 2131297319;
  
  public static final int pinKeyBoard = 2131297320;
  
  public static final int pm_label = 2131297321;
  
  public static final int point = 2131297322;
  
  public static final int polygonView = 2131297323;
  
  public static final int position = 2131297324;
  
  public static final int positiveBtn = 2131297325;
  
  public static final int positiveLayout = 2131297326;
  
  public static final int postEndCount = 2131297327;
  
  public static final int postLayout = 2131297328;
  
  public static final int preferenceDivider = 2131297329;
  
  public static final int prev = 2131297330;
  
  public static final int preview_layout = 2131297331;
  
  public static final int primary_video_view = 2131297332;
  
  public static final int progress = 2131297333;
  
  public static final int progress_circular = 2131297334;
  
  public static final int progress_horizontal = 2131297335;
  
  public static final int pull_out = 2131297336;
  
  public static final int quit = 2131297337;
  
  public static final int radial_picker = 2131297338;
  
  public static final int radio = 2131297339;
  
  public static final int ratio = 2131297340;
  
  public static final int readLayout = 2131297341;
  
  public static final int rectangles = 2131297342;
  
  public static final int recurrenceOptionCreator = 2131297343;
  
  public static final int recurrence_picker = 2131297344;
  
  public static final int recycler_countryDialog = 2131297345;
  
  public static final int redEye = 2131297346;
  
  public static final int redPoint = 2131297347;
  
  public static final int redp_day_picker = 2131297348;
  
  public static final int redp_decision_button_layout = 2131297349;
  
  public static final int redp_view_pager = 2131297350;
  
  /**
   * Blank final. The static block sets it to 2131297351, between redp_view_pager (2131297350) and
   * relative_layout_container (2131297352).
   */
  public static final int refreshLayout;
  
  public static final int relative_layout_container = 2131297352;
  
  public static final int repeatMonthlyByNthDayOfMonth = 2131297353;
  
  public static final int repeatMonthlyByNthDayOfTheWeek = 2131297354;
  
  public static final int repeat_option_picker = 2131297355;
  
  /**
   * Blank final given 2131297356 by the static block, between repeat_option_picker (2131297355)
   * and restart_preview (2131297357).
   */
  public static final int resourceLayout;
  
  public static final int restart_preview = 2131297357;
  
  public static final int resultLayout = 2131297358;
  
  public static final int retryLayout = 2131297359;
  
  public static final int return_scan_result = 2131297360;
  
  public static final int reverseSawtooth = 2131297361;
  
  /**
   * right, 2131297362, is not RIGHT (2131296318). right_icon and right_side come after rightToLeft
   * because the underscore sorts after the capital 'T'.
   */
  public static final int right = 2131297362;
  
  public static final int rightToLeft = 2131297363;
  
  public static final int right_icon = 2131297364;
  
  public static final int right_side = 2131297365;
  
  public static final int rippleView = 2131297366;
  
  public static final int rlBlock = 2131297367;
  
  public static final int rlCategory = 2131297368;
  
  public static final int rlClickConsumer = 2131297369;
  
  public static final int rlConfirm = 2131297370;
  
  public static final int rlConnect = 2131297371;
  
  public static final int rlCredentials = 2131297372;
  
  public static final int rlDefault = 2131297373;
  
  public static final int rlDomain = 2131297374;
  
  public static final int rlEndDate = 2131297375;
  
  public static final int rlForm = 2131297376;
  
  public static final int rlLayout = 2131297377;
  
  public static final int rlPass = 2131297378;
  
  public static final int rlRemote = 2131297379;
  
  public static final int rlReset = 2131297380;
  
  public static final int rlRoot = 2131297381;
  
  public static final int rlSave = 2131297382;
  
  public static final int rlSetup = 2131297383;
  
  public static final int rlStartDate = 2131297384;
  
  public static final int rlSure = 2131297385;
  
  public static final int rlVip = 2131297386;
  
  public static final int rl_holder = 2131297387;
  
  public static final int rl_query_holder = 2131297388;
  
  public static final int rl_title = 2131297389;
  
  public static final int roc_decision_button_layout = 2131297390;
  
  public static final int root = 2131297391;
  
  public static final int rotate_scroll_wheel = 2131297392;
  
  public static final int rounded = 2131297393;
  
  public static final int row = 2131297394;
  
  public static final int row_index_key = 2131297395;
  
  public static final int row_reverse = 2131297396;
  
  public static final int rvBuilding = 2131297397;
  
  public static final int rvContent = 2131297398;
  
  /**
   * Blank final assigned 2131297399 in the static block, between rvContent (2131297398) and
   * rvLogin (2131297400).
   */
  public static final int rvList;
  
  public static final int rvLogin = 2131297400;
  
  public static final int rvSite = 2131297401;
  
  public static final int rvSso = 2131297402;
  
  public static final int save_non_transition_alpha = 2131297403;
  
  public static final int save_overlay_view = 2131297404;
  
  public static final int sawtooth = 2131297405;
  
  public static final int scReminder = 2131297406;
  
  public static final int scShowElement = 2131297407;
  
  public static final int scale = 2131297408;
  
  public static final int scale_scroll_wheel = 2131297409;
  
  public static final int sceneform_ar_scene_view = 2131297410;
  
  public static final int sceneform_hand_image = 2131297411;
  
  public static final int sceneform_hand_layout = 2131297412;
  
  public static final int schedule_divider = 2131297413;
  
  public static final int screen = 2131297414;
  
  public static final int scroll = 2131297415;
  
  public static final int scrollIndicatorDown = 2131297416;
  
  public static final int scrollIndicatorUp = 2131297417;
  
  public static final int scrollLayout = 2131297418;
  
  public static final int scrollView = 2131297419;
  
  public static final int scrollable = 2131297420;
  
  public static final int sdp_view_pager = 2131297421;
  
  public static final int searchLayout = 2131297422;
  
  public static final int searchView = 2131297423;
  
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
  
  public static final int seekBar = 2131297435;
  
  public static final int select_dialog_listview = 2131297436;
  
  public static final int selected = 2131297437;
  
  public static final int selection_type = 2131297438;
  
  public static final int selectorAppView = 2131297439;
  
  public static final int selectorDoorsView = 2131297440;
  
  public static final int selectorUserView = 2131297441;
  
  public static final int selectorWifiView = 2131297442;
  
  public static final int separator = 2131297443;
  
  public static final int setupView = 2131297444;
  
  public static final int shortcut = 2131297445;
  
  public static final int showCustom = 2131297446;
  
  public static final int showFace = 2131297447;
  
  public static final int showHome = 2131297448;
  
  public static final int showTitle = 2131297449;
  
  public static final int show_error = 2131297450;
  
  public static final int sideBar = 2131297451;
  
  public static final int sideBarTipsView = 2131297452;
  
  public static final int sin = 2131297453;
  
  public static final int skipCollapsed = 2131297454;
  
  public static final int slide = 2131297455;
  
  public static final int smallLabel = 2131297456;
  
  public static final int small_close = 2131297457;
  
  public static final int small_id = 2131297458;
  
  public static final int snackbar_action = 2131297459;
  
  public static final int snackbar_text = 2131297460;
  
  public static final int snap = 2131297461;
  
  public static final int snapMargins = 2131297462;
  
  public static final int spButton = 2131297463;
  
  public static final int spIcon = 2131297464;
  
  public static final int spMediumFormat = 2131297465;
  
  public static final int spShortFormat = 2131297466;
  
  public static final int space = 2131297467;
  
  public static final int space_around = 2131297468;
  
  public static final int space_between = 2131297469;
  
  public static final int space_evenly = 2131297470;
  
  public static final int spacer = 2131297471;
  
  public static final int special_effects_controller_view_tag = 2131297472;
  
  public static final int spherical_gl_surface_view = 2131297473;
  
  public static final int spinner_item = 2131297474;
  
  public static final int spline = 2131297475;
  
  public static final int split_action_bar = 2131297476;
  
  public static final int spread = 2131297477;
  
  public static final int spread_inside = 2131297478;
  
  public static final int square = 2131297479;
  
  public static final int src_atop = 2131297480;
  
  public static final int src_in = 2131297481;
  
  public static final int src_over = 2131297482;
  
  public static final int srl_classics_arrow = 2131297483;
  
  public static final int srl_classics_center = 2131297484;
  
  public static final int srl_classics_progress = 2131297485;
  
  public static final int srl_classics_title = 2131297486;
  
  public static final int srl_classics_update = 2131297487;
  
  public static final int standard = 2131297488;
  
  public static final int start = 2131297489;
  
  public static final int startHorizontal = 2131297490;
  
  public static final int startToEnd = 2131297491;
  
  public static final int startVertical = 2131297492;
  
  public static final int state_aspect_ratio = 2131297493;
  
  public static final int state_rotate = 2131297494;
  
  public static final int state_scale = 2131297495;
  
  public static final int staticLayout = 2131297496;
  
  public static final int staticPostLayout = 2131297497;
  
  public static final int statusView = 2131297498;
  
  public static final int status_bar_latest_event_content = 2131297499;
  
  public static final int statusbarutil_fake_status_bar_view = 2131297500;
  
  public static final int statusbarutil_translucent_view = 2131297501;
  
  public static final int stop = 2131297502;
  
  public static final int stretch = 2131297503;
  
  public static final int strokeRipple = 2131297504;
  
  public static final int sublime_picker = 2131297505;
  
  public static final int submenuarrow = 2131297506;
  
  public static final int submit_area = 2131297507;
  
  public static final int surfaceView = 2131297508;
  
  public static final int surface_container = 2131297509;
  
  public static final int surface_view = 2131297510;
  
  public static final int sv = 2131297511;
  
  /**
   * Like the editLayout fields, the sv weekday names are in spelling order, and here an unrelated
   * name falls inside the run: svRecurrenceOptionsMenu takes 2131297515, between svMon
   * (2131297514) and svSat (2131297516). So svSat minus svMon is 2, and no day can be reached by
   * adding a day index to svMon.
   */
  public static final int svFri = 2131297512;
  
  public static final int svHolidays = 2131297513;
  
  public static final int svMon = 2131297514;
  
  public static final int svRecurrenceOptionsMenu = 2131297515;
  
  public static final int svSat = 2131297516;
  
  public static final int svSun = 2131297517;
  
  public static final int svThu = 2131297518;
  
  public static final int svTue = 2131297519;
  
  public static final int svWed = 2131297520;
  
  public static final int sw = 2131297521;
  
  public static final int swRepeat = 2131297522;
  
  public static final int swSwitch = 2131297523;
  
  public static final int swipeLayout = 2131297524;
  
  public static final int switcher = 2131297525;
  
  public static final int systemLabel = 2131297526;
  
  /**
   * tab3Month leads this part of the tab run at 2131297527 because a digit sorts before any
   * letter. tabBar, tabDay, tabMonth and tabWeek then follow in spelling order, not by length of
   * period.
   */
  public static final int tab3Month = 2131297527;
  
  public static final int tabBar = 2131297528;
  
  public static final int tabDay = 2131297529;
  
  /**
   * Blank final. The static block assigns 2131297530, between tabDay (2131297529) and tabMode
   * (2131297531). It differs from tab_layout, also blank, at 2131297534, four places on, because
   * the underscore form sorts after tabWeek.
   */
  public static final int tabLayout;
  
  public static final int tabMode = 2131297531;
  
  public static final int tabMonth = 2131297532;
  
  public static final int tabWeek = 2131297533;
  
  /**
   * Blank final set to 2131297534, between tabWeek (2131297533) and tabs (2131297535). It is not
   * interchangeable with tabLayout, whose name differs only by the underscore and case.
   */
  public static final int tab_layout;
  
  public static final int tabs = 2131297535;
  
  public static final int tabs_tab = 2131297536;
  
  public static final int tag_accessibility_actions = 2131297537;
  
  public static final int tag_accessibility_clickable_spans = 2131297538;
  
  public static final int tag_accessibility_heading = 2131297539;
  
  public static final int tag_accessibility_pane_title = 2131297540;
  
  public static final int tag_on_apply_window_listener = 2131297541;
  
  public static final int tag_on_receive_content_listener = 2131297542;
  
  public static final int tag_on_receive_content_mime_types = 2131297543;
  
  public static final int tag_screen_reader_focusable = 2131297544;
  
  public static final int tag_state_description = 2131297545;
  
  public static final int tag_transition_group = 2131297546;
  
  public static final int tag_unhandled_key_event_manager = 2131297547;
  
  public static final int tag_unhandled_key_listeners = 2131297548;
  
  public static final int tag_window_insets_animation_callback = 2131297549;
  
  public static final int test_checkbox_android_button_tint = 2131297550;
  
  public static final int test_checkbox_app_button_tint = 2131297551;
  
  public static final int test_radiobutton_android_button_tint = 2131297552;
  
  public static final int test_radiobutton_app_button_tint = 2131297553;
  
  public static final int text = 2131297554;
  
  public static final int text2 = 2131297555;
  
  public static final int textEnd = 2131297556;
  
  public static final int textSpacerNoButtons = 2131297557;
  
  public static final int textSpacerNoTitle = 2131297558;
  
  public static final int textStart = 2131297559;
  
  public static final int textTop = 2131297560;
  
  public static final int textView_code = 2131297561;
  
  public static final int textView_countryName = 2131297562;
  
  public static final int textView_noresult = 2131297563;
  
  public static final int textView_selectedCountry = 2131297564;
  
  public static final int textView_title = 2131297565;
  
  public static final int text_input_end_icon = 2131297566;
  
  public static final int text_input_error_icon = 2131297567;
  
  public static final int text_input_start_icon = 2131297568;
  
  public static final int text_view_crop = 2131297569;
  
  public static final int text_view_rotate = 2131297570;
  
  public static final int text_view_scale = 2131297571;
  
  public static final int textinput_counter = 2131297572;
  
  public static final int textinput_error = 2131297573;
  
  public static final int textinput_helper_text = 2131297574;
  
  public static final int textinput_placeholder = 2131297575;
  
  public static final int textinput_prefix_text = 2131297576;
  
  public static final int textinput_suffix_text = 2131297577;
  
  public static final int texture_view = 2131297578;
  
  public static final int textview = 2131297579;
  
  public static final int thumb = 2131297580;
  
  public static final int tilName = 2131297581;
  
  public static final int time = 2131297582;
  
  public static final int timeLayout = 2131297583;
  
  public static final int timePicker = 2131297584;
  
  public static final int time_header = 2131297585;
  
  public static final int time_layout = 2131297586;
  
  public static final int times = 2131297587;
  
  public static final int title = 2131297588;
  
  public static final int titleDividerNoCustom = 2131297589;
  
  public static final int titleLayout = 2131297590;
  
  public static final int title_template = 2131297591;
  
  public static final int toggle = 2131297592;
  
  /**
   * Blank final assigned 2131297593 in the static block, between toggle (2131297592) and
   * toolbar_title (2131297594). toolbar_title is initialized in place, so it can serve as a case
   * label where this field cannot.
   */
  public static final int toolbar;
  
  public static final int toolbar_title = 2131297594;
  
  public static final int top = 2131297595;
  
  public static final int topDivider = 2131297596;
  
  public static final int topPanel = 2131297597;
  
  public static final int torch = 2131297598;
  
  public static final int total = 2131297599;
  
  public static final int touch_outside = 2131297600;
  
  public static final int track_name_text_view = 2131297601;
  
  public static final int transitionToEnd = 2131297602;
  
  public static final int transitionToStart = 2131297603;
  
  public static final int transition_current_scene = 2131297604;
  
  public static final int transition_layout_save = 2131297605;
  
  public static final int transition_position = 2131297606;
  
  public static final int transition_scene_layoutid_cache = 2131297607;
  
  public static final int transition_transform = 2131297608;
  
  public static final int triangle = 2131297609;
  
  /**
   * tv1, tv2 and tv3dPreview (2131297610 to 2131297612) head the tv run because digits sort before
   * letters.
   */
  public static final int tv1 = 2131297610;
  
  public static final int tv2 = 2131297611;
  
  public static final int tv3dPreview = 2131297612;
  
  /**
   * From here the tv names followed by a capital run in spelling order up to tvZero at 2131297946,
   * and the tv_ names follow from 2131297947. Fifteen of these tv fields are blank and get their
   * values from the static block.
   */
  public static final int tvAccess = 2131297613;
  
  public static final int tvAccount = 2131297614;
  
  public static final int tvAction = 2131297615;
  
  public static final int tvActions = 2131297616;
  
  public static final int tvActivity = 2131297617;
  
  public static final int tvActivityNum = 2131297618;
  
  public static final int tvAdd = 2131297619;
  
  public static final int tvAddCorner = 2131297620;
  
  public static final int tvAddDevice = 2131297621;
  
  public static final int tvAddDoor = 2131297622;
  
  public static final int tvAddFilter = 2131297623;
  
  public static final int tvAddRoom = 2131297624;
  
  public static final int tvAdmin = 2131297625;
  
  public static final int tvAdminLabel = 2131297626;
  
  public static final int tvAdvanceKey = 2131297627;
  
  public static final int tvAdvanceValue = 2131297628;
  
  public static final int tvAlert = 2131297629;
  
  public static final int tvAll = 2131297630;
  
  public static final int tvAndroid = 2131297631;
  
  public static final int tvAndroidCount = 2131297632;
  
  public static final int tvAnotherAccount = 2131297633;
  
  public static final int tvApp = 2131297634;
  
  public static final int tvAppDesc = 2131297635;
  
  public static final int tvAppName = 2131297636;
  
  public static final int tvAppNum = 2131297637;
  
  public static final int tvAppVersion = 2131297638;
  
  public static final int tvApply = 2131297639;
  
  public static final int tvApprove = 2131297640;
  
  public static final int tvArea = 2131297641;
  
  public static final int tvAssign = 2131297642;
  
  public static final int tvAttr = 2131297643;
  
  public static final int tvAuthDevice = 2131297644;
  
  public static final int tvBack = 2131297645;
  
  public static final int tvBind = 2131297646;
  
  public static final int tvBlock = 2131297647;
  
  public static final int tvBuilding = 2131297648;
  
  public static final int tvButton = 2131297649;
  
  public static final int tvCallTime = 2131297650;
  
  /**
   * Blank final assigned 2131297651, between tvCallTime (2131297650) and tvCard (2131297652).
   */
  public static final int tvCancel;
  
  public static final int tvCard = 2131297652;
  
  public static final int tvCardInfo = 2131297653;
  
  public static final int tvCardNote = 2131297654;
  
  public static final int tvCardSimpleAssign = 2131297655;
  
  public static final int tvCardType = 2131297656;
  
  public static final int tvCategory = 2131297657;
  
  public static final int tvChannel = 2131297658;
  
  public static final int tvCheckedCount = 2131297659;
  
  public static final int tvChosenCustomOption = 2131297660;
  
  public static final int tvClearAll = 2131297661;
  
  public static final int tvCompany = 2131297662;
  
  public static final int tvConfig = 2131297663;
  
  public static final int tvConfigure = 2131297664;
  
  public static final int tvConfirm = 2131297665;
  
  public static final int tvConfirmAddDoor = 2131297666;
  
  public static final int tvConnected = 2131297667;
  
  public static final int tvContent = 2131297668;
  
  public static final int tvContentFloorName = 2131297669;
  
  public static final int tvContinue = 2131297670;
  
  public static final int tvController = 2131297671;
  
  /**
   * Blank final assigned 2131297672, between tvController (2131297671) and tvCountTotal
   * (2131297673). tvCountTotal follows because tvCount is its prefix.
   */
  public static final int tvCount;
  
  public static final int tvCountTotal = 2131297673;
  
  public static final int tvCreate = 2131297674;
  
  public static final int tvCredentialNFC = 2131297675;
  
  public static final int tvCredentialPinCode = 2131297676;
  
  public static final int tvCredentialTitle = 2131297677;
  
  public static final int tvCredentialValue = 2131297678;
  
  public static final int tvCustom = 2131297679;
  
  public static final int tvCustomCount = 2131297680;
  
  public static final int tvCustomMessage = 2131297681;
  
  public static final int tvCustomTitle = 2131297682;
  
  /**
   * tvDaily (2131297683), tvMonthly (2131297790), tvWeekly (2131297937) and tvYearly (2131297944)
   * sit far apart, each placed by its spelling among the other tv names.
   */
  public static final int tvDaily = 2131297683;
  
  public static final int tvDate = 2131297684;
  
  public static final int tvDay = 2131297685;
  
  public static final int tvDays = 2131297686;
  
  public static final int tvDelete = 2131297687;
  
  public static final int tvDeleteCorner = 2131297688;
  
  public static final int tvDeleteRoom = 2131297689;
  
  public static final int tvDeny = 2131297690;
  
  public static final int tvDepartment = 2131297691;
  
  public static final int tvDeploy = 2131297692;
  
  public static final int tvDesc = 2131297693;
  
  public static final int tvDetectDevice = 2131297694;
  
  public static final int tvDevice = 2131297695;
  
  public static final int tvDeviceCount = 2131297696;
  
  public static final int tvDeviceName = 2131297697;
  
  public static final int tvDevicesCount = 2131297698;
  
  public static final int tvDevicesDesc = 2131297699;
  
  public static final int tvDialogCancel = 2131297700;
  
  public static final int tvDialogOk = 2131297701;
  
  public static final int tvDialogTitle = 2131297702;
  
  public static final int tvDirection = 2131297703;
  
  public static final int tvDisable = 2131297704;
  
  public static final int tvDisabled = 2131297705;
  
  public static final int tvDoesNotRepeat = 2131297706;
  
  public static final int tvDomain = 2131297707;
  
  public static final int tvDomainUrl = 2131297708;
  
  /**
   * Blank final assigned 2131297709, between tvDomainUrl (2131297708) and tvDoor (2131297710).
   */
  public static final int tvDone;
  
  public static final int tvDoor = 2131297710;
  
  public static final int tvDoorName = 2131297711;
  
  public static final int tvDoorTitle = 2131297712;
  
  public static final int tvDoorType = 2131297713;
  
  public static final int tvDoorValue = 2131297714;
  
  public static final int tvDoors = 2131297715;
  
  public static final int tvDoorsNum = 2131297716;
  
  public static final int tvDown = 2131297717;
  
  public static final int tvDownload = 2131297718;
  
  public static final int tvDownloadFormat = 2131297719;
  
  public static final int tvEdit = 2131297720;
  
  /**
   * The spelled-out digit names are placed by spelling, not by value: tvEight is 2131297721,
   * tvFive 2131297741, tvNine 2131297805, tvOne 2131297812 and tvZero 2131297946. So tvOne lies
   * above tvNine, and no offset from tvZero gives a digit's field.
   */
  public static final int tvEight = 2131297721;
  
  public static final int tvElement = 2131297722;
  
  public static final int tvElementCount = 2131297723;
  
  public static final int tvElementStatus = 2131297724;
  
  /**
   * Blank final assigned 2131297725, between tvElementStatus (2131297724) and tvEmpty
   * (2131297726).
   */
  public static final int tvEmail;
  
  public static final int tvEmpty = 2131297726;
  
  public static final int tvEmptyDesc = 2131297727;
  
  public static final int tvEmptyHint = 2131297728;
  
  public static final int tvEnable = 2131297729;
  
  public static final int tvEndDate = 2131297730;
  
  public static final int tvEndTime = 2131297731;
  
  public static final int tvEnterRoom = 2131297732;
  
  public static final int tvError = 2131297733;
  
  public static final int tvErrorTip = 2131297734;
  
  public static final int tvExcept = 2131297735;
  
  public static final int tvExceptHolidays = 2131297736;
  
  public static final int tvException = 2131297737;
  
  public static final int tvExtra = 2131297738;
  
  public static final int tvFaceId = 2131297739;
  
  public static final int tvFailReason = 2131297740;
  
  public static final int tvFive = 2131297741;
  
  public static final int tvFloor = 2131297742;
  
  public static final int tvFloorTitle = 2131297743;
  
  public static final int tvFloorValue = 2131297744;
  
  public static final int tvForget = 2131297745;
  
  public static final int tvForm = 2131297746;
  
  public static final int tvFour = 2131297747;
  
  public static final int tvFri = 2131297748;
  
  public static final int tvGenPwd = 2131297749;
  
  public static final int tvGenerate = 2131297750;
  
  /**
   * Blank final assigned 2131297751, between tvGenerate (2131297750) and tvHeader (2131297752).
   */
  public static final int tvGoUnifi;
  
  public static final int tvHeader = 2131297752;
  
  public static final int tvHeading = 2131297753;
  
  /**
   * Blank final assigned 2131297754, between tvHeading (2131297753) and tvHoldTime (2131297755).
   */
  public static final int tvHint;
  
  public static final int tvHoldTime = 2131297755;
  
  public static final int tvHoldTimeKey = 2131297756;
  
  public static final int tvHoliday = 2131297757;
  
  public static final int tvHolidayException = 2131297758;
  
  public static final int tvHolidayName = 2131297759;
  
  public static final int tvHolidays = 2131297760;
  
  public static final int tvHostDevice = 2131297761;
  
  public static final int tvIdentify = 2131297762;
  
  public static final int tvIdentifyHint = 2131297763;
  
  public static final int tvIgnore = 2131297764;
  
  public static final int tvInOrOut = 2131297765;
  
  public static final int tvIndex = 2131297766;
  
  public static final int tvInfo = 2131297767;
  
  public static final int tvIos = 2131297768;
  
  public static final int tvIosCount = 2131297769;
  
  public static final int tvIp = 2131297770;
  
  public static final int tvIpValue = 2131297771;
  
  public static final int tvItemText = 2131297772;
  
  public static final int tvKey = 2131297773;
  
  public static final int tvLatestVersion = 2131297774;
  
  public static final int tvLeft = 2131297775;
  
  public static final int tvLetter = 2131297776;
  
  /**
   * Blank final assigned 2131297777, between tvLetter (2131297776) and tvLocalTime (2131297778).
   */
  public static final int tvLimited;
  
  public static final int tvLocalTime = 2131297778;
  
  public static final int tvLocation = 2131297779;
  
  public static final int tvLog = 2131297780;
  
  public static final int tvLogin = 2131297781;
  
  public static final int tvLogout = 2131297782;
  
  public static final int tvMac = 2131297783;
  
  public static final int tvMacCount = 2131297784;
  
  public static final int tvMacValue = 2131297785;
  
  public static final int tvMail = 2131297786;
  
  public static final int tvMark = 2131297787;
  
  public static final int tvMessage = 2131297788;
  
  public static final int tvMon = 2131297789;
  
  public static final int tvMonthly = 2131297790;
  
  public static final int tvMore = 2131297791;
  
  public static final int tvMoveTo = 2131297792;
  
  public static final int tvMultiSelect = 2131297793;
  
  /**
   * Blank final assigned 2131297794, directly ahead of tvName1 (2131297795) because tvName is its
   * prefix. tvName1 to tvName3 are consecutive, so tvName + n gives tvName1, tvName2 or tvName3
   * for n from 1 to 3 only; tvNameKey follows at 2131297798.
   */
  public static final int tvName;
  
  public static final int tvName1 = 2131297795;
  
  public static final int tvName2 = 2131297796;
  
  public static final int tvName3 = 2131297797;
  
  public static final int tvNameKey = 2131297798;
  
  public static final int tvNameTitle = 2131297799;
  
  public static final int tvNameValue = 2131297800;
  
  public static final int tvNew = 2131297801;
  
  public static final int tvNext = 2131297802;
  
  public static final int tvNfc = 2131297803;
  
  public static final int tvNfcState = 2131297804;
  
  public static final int tvNine = 2131297805;
  
  public static final int tvNoneCredentials = 2131297806;
  
  public static final int tvNoneMap = 2131297807;
  
  public static final int tvNote = 2131297808;
  
  /**
   * Blank final assigned 2131297809, between tvNote (2131297808) and tvOK (2131297810).
   */
  public static final int tvNum;
  
  public static final int tvOK = 2131297810;
  
  public static final int tvOffline = 2131297811;
  
  public static final int tvOne = 2131297812;
  
  public static final int tvOperation = 2131297813;
  
  public static final int tvOption = 2131297814;
  
  public static final int tvOtherVerify = 2131297815;
  
  public static final int tvPass = 2131297816;
  
  public static final int tvPeriod = 2131297817;
  
  public static final int tvPermission = 2131297818;
  
  public static final int tvPhone = 2131297819;
  
  public static final int tvPlace = 2131297820;
  
  public static final int tvPlay = 2131297821;
  
  public static final int tvPort = 2131297822;
  
  public static final int tvPrefix = 2131297823;
  
  public static final int tvPrivacyPolicy = 2131297824;
  
  public static final int tvProgress = 2131297825;
  
  public static final int tvPsw = 2131297826;
  
  public static final int tvPswTip = 2131297827;
  
  public static final int tvPutCardHint = 2131297828;
  
  public static final int tvRange = 2131297829;
  
  public static final int tvReadTip = 2131297830;
  
  public static final int tvReboot = 2131297831;
  
  public static final int tvRecord = 2131297832;
  
  public static final int tvRegisterStatue = 2131297833;
  
  public static final int tvRemark = 2131297834;
  
  public static final int tvRemarkTitle = 2131297835;
  
  public static final int tvRemove = 2131297836;
  
  public static final int tvRename = 2131297837;
  
  public static final int tvRenameRoom = 2131297838;
  
  public static final int tvRepeat = 2131297839;
  
  public static final int tvReset = 2131297840;
  
  public static final int tvResetMfa = 2131297841;
  
  public static final int tvResetPsw = 2131297842;
  
  public static final int tvRestart = 2131297843;
  
  public static final int tvRetake = 2131297844;
  
  public static final int tvRetry = 2131297845;
  
  public static final int tvRight = 2131297846;
  
  public static final int tvRole = 2131297847;
  
  public static final int tvRoleName = 2131297848;
  
  public static final int tvRoomTitle = 2131297849;
  
  public static final int tvSSID = 2131297850;
  
  public static final int tvSat = 2131297851;
  
  /**
   * Blank final assigned 2131297852, between tvSat (2131297851) and tvSchedule (2131297853).
   */
  public static final int tvSave;
  
  public static final int tvSchedule = 2131297853;
  
  public static final int tvScheduleTitle = 2131297854;
  
  public static final int tvSearchCancel = 2131297855;
  
  public static final int tvSelectAll = 2131297856;
  
  public static final int tvSelectContent = 2131297857;
  
  public static final int tvSelected = 2131297858;
  
  public static final int tvSetUp = 2131297859;
  
  public static final int tvSetupLocation = 2131297860;
  
  public static final int tvSeven = 2131297861;
  
  public static final int tvShow = 2131297862;
  
  public static final int tvSignInHelp = 2131297863;
  
  public static final int tvSignInOther = 2131297864;
  
  public static final int tvSignOther = 2131297865;
  
  /**
   * Blank final assigned 2131297866, directly ahead of tvSiteTip (2131297867), of which tvSite is
   * a prefix.
   */
  public static final int tvSite;
  
  public static final int tvSiteTip = 2131297867;
  
  public static final int tvSix = 2131297868;
  
  public static final int tvSize = 2131297869;
  
  public static final int tvSizeTitle = 2131297870;
  
  public static final int tvSkip = 2131297871;
  
  public static final int tvSortName = 2131297872;
  
  public static final int tvSsid = 2131297873;
  
  public static final int tvSsidTip = 2131297874;
  
  public static final int tvSso = 2131297875;
  
  public static final int tvStaffEmail = 2131297876;
  
  public static final int tvStaffName = 2131297877;
  
  public static final int tvStaffNum = 2131297878;
  
  public static final int tvStartDate = 2131297879;
  
  public static final int tvStartTime = 2131297880;
  
  public static final int tvState = 2131297881;
  
  public static final int tvStatue = 2131297882;
  
  public static final int tvStatus = 2131297883;
  
  public static final int tvStep = 2131297884;
  
  public static final int tvSubmit = 2131297885;
  
  public static final int tvSubmittedBy = 2131297886;
  
  public static final int tvSuccess = 2131297887;
  
  public static final int tvSuffix = 2131297888;
  
  public static final int tvSummary = 2131297889;
  
  public static final int tvSun = 2131297890;
  
  /**
   * Blank final assigned 2131297891, between tvSun (2131297890) and tvSure (2131297892).
   */
  public static final int tvSuper;
  
  public static final int tvSure = 2131297892;
  
  public static final int tvTag = 2131297893;
  
  public static final int tvThree = 2131297894;
  
  public static final int tvThu = 2131297895;
  
  public static final int tvTime = 2131297896;
  
  public static final int tvTimeDate = 2131297897;
  
  public static final int tvTimeTitle = 2131297898;
  
  public static final int tvTimeValue = 2131297899;
  
  public static final int tvTimeZone = 2131297900;
  
  /**
   * Blank final assigned 2131297901. tvTipFirst and tvTipSecond (2131297902 and 2131297903) come
   * between it and tvTitle because, after the shared tvTi, 'p' precedes 't'.
   */
  public static final int tvTip;
  
  public static final int tvTipFirst = 2131297902;
  
  public static final int tvTipSecond = 2131297903;
  
  /**
   * Blank final assigned 2131297904, between tvTipSecond (2131297903) and tvTo (2131297905).
   */
  public static final int tvTitle;
  
  public static final int tvTo = 2131297905;
  
  public static final int tvToast = 2131297906;
  
  public static final int tvToolbarTitle = 2131297907;
  
  public static final int tvTue = 2131297908;
  
  public static final int tvTwo = 2131297909;
  
  /**
   * Blank final assigned 2131297910, between tvTwo (2131297909) and tvTypeKey (2131297911).
   */
  public static final int tvType;
  
  public static final int tvTypeKey = 2131297911;
  
  public static final int tvTypeTitle = 2131297912;
  
  public static final int tvTypeValue = 2131297913;
  
  public static final int tvUnconfigured = 2131297914;
  
  public static final int tvUndo = 2131297915;
  
  public static final int tvUpdateAll = 2131297916;
  
  public static final int tvUpload = 2131297917;
  
  public static final int tvUploadFormat = 2131297918;
  
  public static final int tvUptime = 2131297919;
  
  public static final int tvUserCount = 2131297920;
  
  public static final int tvUserName = 2131297921;
  
  public static final int tvUserSimpleAssign = 2131297922;
  
  public static final int tvUserTitle = 2131297923;
  
  public static final int tvUserValue = 2131297924;
  
  public static final int tvUsers = 2131297925;
  
  public static final int tvUsersNum = 2131297926;
  
  public static final int tvUsersTitle = 2131297927;
  
  public static final int tvValue = 2131297928;
  
  public static final int tvValueTitle = 2131297929;
  
  public static final int tvVerify = 2131297930;
  
  public static final int tvVersion = 2131297931;
  
  public static final int tvVersionKey = 2131297932;
  
  public static final int tvView = 2131297933;
  
  public static final int tvViewAll = 2131297934;
  
  public static final int tvVisitor = 2131297935;
  
  public static final int tvWed = 2131297936;
  
  public static final int tvWeekly = 2131297937;
  
  public static final int tvWifi = 2131297938;
  
  public static final int tvWifiName = 2131297939;
  
  public static final int tvWifiNum = 2131297940;
  
  public static final int tvWindows = 2131297941;
  
  public static final int tvWindowsCount = 2131297942;
  
  public static final int tvWiring = 2131297943;
  
  public static final int tvYearly = 2131297944;
  
  public static final int tvYou = 2131297945;
  
  public static final int tvZero = 2131297946;
  
  /**
   * tv_current opens the underscore forms at 2131297947, after tvZero, because '_' sorts after
   * every uppercase letter.
   */
  public static final int tv_current = 2131297947;
  
  public static final int tv_duration = 2131297948;
  
  public static final int tv_header_date_end = 2131297949;
  
  public static final int tv_header_date_start = 2131297950;
  
  public static final int tv_msg = 2131297951;
  
  public static final int tv_point = 2131297952;
  
  public static final int tv_tab_title = 2131297953;
  
  public static final int tv_text = 2131297954;
  
  public static final int tv_unread_num = 2131297955;
  
  public static final int ucrop = 2131297956;
  
  public static final int ucrop_frame = 2131297957;
  
  public static final int ucrop_photobox = 2131297958;
  
  public static final int unchecked = 2131297959;
  
  public static final int uniform = 2131297960;
  
  public static final int unlabeled = 2131297961;
  
  public static final int up = 2131297962;
  
  public static final int useLogo = 2131297963;
  
  public static final int ux_fragment = 2131297964;
  
  public static final int vBackground = 2131297965;
  
  public static final int vBadge = 2131297966;
  
  public static final int vDivider = 2131297967;
  
  public static final int vLine = 2131297968;
  
  public static final int valueLayout = 2131297969;
  
  public static final int vdHead = 2131297970;
  
  public static final int vertical = 2131297971;
  
  public static final int video_decoder_gl_surface_view = 2131297972;
  
  public static final int video_texture_view = 2131297973;
  
  public static final int view = 2131297974;
  
  public static final int viewBg = 2131297975;
  
  public static final int viewMask = 2131297976;
  
  public static final int viewNotPermission = 2131297977;
  
  /**
   * Blank final assigned 2131297978, between viewNotPermission (2131297977) and viewPoint
   * (2131297979).
   */
  public static final int viewPager;
  
  public static final int viewPoint = 2131297979;
  
  public static final int view_model_state_saving_id = 2131297980;
  
  public static final int view_offset_helper = 2131297981;
  
  public static final int view_overlay = 2131297982;
  
  public static final int view_tree_lifecycle_owner = 2131297983;
  
  public static final int view_tree_saved_state_registry_owner = 2131297984;
  
  public static final int view_tree_view_model_store_owner = 2131297985;
  
  public static final int viewfinderView = 2131297986;
  
  public static final int visible = 2131297987;
  
  public static final int visible_removing_fragment_view_tag = 2131297988;
  
  public static final int volume_progressbar = 2131297989;
  
  /**
   * The last of the thirty-two blank finals. The static block sets it to 2131297990, between
   * volume_progressbar (2131297989) and waveDivide (2131297991).
   */
  public static final int vpMain;
  
  public static final int waveDivide = 2131297991;
  
  public static final int waveSwitch = 2131297992;
  
  public static final int webView = 2131297993;
  
  public static final int weekGroup = 2131297994;
  
  public static final int weekGroup2 = 2131297995;
  
  /**
   * week_day_1 to week_day_8 have single-digit suffixes, so spelling order and numeric order agree
   * here: week_day_1 + (k - 1) is week_day_k for k from 1 to 8. For example, 2131297996 + 7 =
   * 2131298003, which is week_day_8. This differs from the accessibility_custom_action run, where
   * two-digit suffixes break the pattern.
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
   * The wheel fields follow spelling. wheelDay, wheelDayFrom and wheelDayTo (2131298004 to
   * 2131298006) come before wheelEndHour. The start-time fields at 2131298012 and 2131298013 come
   * after the end-time ones at 2131298007 and 2131298008.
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
  
  public static final int when_playing = 2131298017;
  
  public static final int wide = 2131298018;
  
  public static final int widget_container = 2131298019;
  
  public static final int wireView = 2131298020;
  
  public static final int withText = 2131298021;
  
  public static final int withinBounds = 2131298022;
  
  public static final int wrap = 2131298023;
  
  /**
   * wrap_content (2131298024) is the lowercase twin of WRAP_CONTENT (2131296360). wrap and
   * wrap_reverse sit on either side of it in spelling order.
   */
  public static final int wrap_content = 2131298024;
  
  public static final int wrap_reverse = 2131298025;
  
  public static final int wrapper_controls = 2131298026;
  
  public static final int wrapper_reset_rotate = 2131298027;
  
  public static final int wrapper_rotate_by_angle = 2131298028;
  
  public static final int wrapper_states = 2131298029;
  
  public static final int zero_corner_chip = 2131298030;
  
  /**
   * The highest value, 2131298031, which leaves 2147483647 - 2131298031 = 16185616 below
   * Integer.MAX_VALUE. Every value is that close to the top of the int range, so arithmetic on
   * them overflows easily. AFRIKAANS + ALT is 4262592513 in exact arithmetic but wraps to
   * -32374783 as an int. Treat the values as identifiers to compare for equality, not numbers to
   * compute with.
   */
  public static final int zoom = 2131298031;
  
  static {
    // Runs once, when the class is first initialized, and assigns each of the thirty-two blank
    // finals declared above exactly once. The compiler enforces this: dropping a line leaves a
    // field not definitely assigned, and assigning a field twice or also giving it an initializer
    // is a compile error. Until this block finishes, each of these fields reads as 0, a value no
    // initialized field in the table holds. The values fill the gaps in the otherwise consecutive
    // sequence.
    bnvMain = 2131296476;
    btAccept = 2131296487;
    chart = 2131296547;
    content = 2131296599;
    ivAvatar = 2131296940;
    ivClose = 2131296957;
    ivCompany = 2131296958;
    ivFilter = 2131296985;
    ivType = 2131297042;
    refreshLayout = 2131297351;
    resourceLayout = 2131297356;
    rvList = 2131297399;
    // tabLayout and tab_layout are two different fields with different values, 2131297530 and
    // 2131297534. Swapping the assignments here would still compile and silently exchange them.
    tabLayout = 2131297530;
    tab_layout = 2131297534;
    // Like every field assigned in this block, toolbar is read at run time. So a class compiled
    // against it picks up a changed value here without being recompiled, unlike the fields
    // initialized in their declarations.
    toolbar = 2131297593;
    tvCancel = 2131297651;
    tvCount = 2131297672;
    tvDone = 2131297709;
    tvEmail = 2131297725;
    tvGoUnifi = 2131297751;
    tvHint = 2131297754;
    tvLimited = 2131297777;
    tvName = 2131297794;
    tvNum = 2131297809;
    tvSave = 2131297852;
    tvSite = 2131297866;
    tvSuper = 2131297891;
    tvTip = 2131297901;
    tvTitle = 2131297904;
    tvType = 2131297910;
    viewPager = 2131297978;
    // The order of the assignments in this block has no effect on the results, since none of them
    // reads another field of the table.
    vpMain = 2131297990;
  }
}
