/*
 * Holds a flat table of 834 public static final int fields, each keyed by a style-like name, so
 * other code can refer to a number by field name instead of writing it out. Every field except
 * TranBottomSheet is set in its declaration from a literal, which makes it a compile-time
 * constant: javac copies the value into each class that reads it, and those classes keep the old
 * number until they are recompiled. TranBottomSheet is declared blank and filled by the static
 * block at the end. So it is read from this class at run time, and its first read triggers this
 * class's initialization. There are no methods and no mutable state; the fields do not depend on
 * one another, so their order in the source has no effect.
 */
package com.privovio.policy;

/**
 * Final, so nothing can extend it. Callers use it only through its static fields, such as
 * StyleIds.AppTheme, and a reference to a constant field compiles to the literal number rather
 * than to a field read.
 */
public final class StyleIds {

	/**
	 * This is the smallest value in the table, 2131886080, and bottomSheetStyleWrapper at the end
	 * holds the largest, 2131886972. That span covers 893 numbers but only 834 fields exist, so at
	 * least 59 numbers in the span belong to no field here. Every value is below Integer.MAX_VALUE
	 * (2147483647) by roughly 15.6 million, so none is stored as a negative int.
	 */
	public static final int AVLoadingIndicatorView = 2131886080;
	public static final int AVLoadingIndicatorView_Large = 2131886081;
	public static final int AVLoadingIndicatorView_Small = 2131886082;
	public static final int AlertDialog_AppCompat = 2131886083;
	public static final int AlertDialog_AppCompat_Light = 2131886084;
	public static final int AndroidThemeColorAccentYellow = 2131886085;
	public static final int Animation_AppCompat_Dialog = 2131886086;
	public static final int Animation_AppCompat_DropDownUp = 2131886087;
	public static final int Animation_AppCompat_Tooltip = 2131886088;
	public static final int Animation_Design_BottomSheetDialog = 2131886089;
	public static final int Animation_MaterialComponents_BottomSheetDialog = 2131886090;
	public static final int AnimationTranslucentTranslate = 2131886091;
	public static final int AppBaseTheme = 2131886092;
	/**
	 * AppTheme is 2131886094, two above AppBaseTheme's 2131886092, and no field holds 2131886093.
	 * AppTheme_Light 2131886096 to AppTheme_Menu 2131886098 skips 2131886097, and
	 * AppTheme_Transparent 2131886101 is followed numerically by Base_AlertDialog 2131886108, so
	 * 2131886102 to 2131886107 are absent too. Gaps are ordinary here, and a missing number says
	 * nothing about whether it is free.
	 */
	public static final int AppTheme = 2131886094;
	public static final int AppTheme_Dark = 2131886095;
	public static final int AppTheme_Light = 2131886096;
	public static final int AppTheme_Menu = 2131886098;
	public static final int AppTheme_NoAnimation = 2131886099;
	public static final int AppTheme_Splash = 2131886100;
	public static final int AppTheme_Transparent = 2131886101;
	/**
	 * Listed before Base_AlertDialog, yet its value 2131886326 is 218 higher than
	 * Base_AlertDialog's 2131886108. It sits numerically after every Base_ field, together with
	 * the two BaseRecurrence fields at 2131886327 and 2131886328. Source order is by name and does
	 * not follow value order, so always look a value up by name; never work it out by counting
	 * from the line above.
	 */
	public static final int BaseBottomSheetDialog = 2131886326;
	public static final int BaseRecurrenceOptionCreatorEndSpinnerStyle = 2131886327;
	public static final int BaseRecurrenceOptionCreatorFreqSpinnerStyle = 2131886328;
	public static final int Base_AlertDialog_AppCompat = 2131886108;
	public static final int Base_AlertDialog_AppCompat_Light = 2131886109;
	public static final int Base_Animation_AppCompat_Dialog = 2131886110;
	public static final int Base_Animation_AppCompat_DropDownUp = 2131886111;
	public static final int Base_Animation_AppCompat_Tooltip = 2131886112;
	public static final int Base_CardView = 2131886113;
	/**
	 * This field is listed before Base_DialogWindowTitle_AppCompat but is numbered one higher
	 * (2131886115 against 2131886114). The listing and the numbering place names that differ at an
	 * underscore in opposite order, so neighbouring lines can hold out-of-sequence values.
	 */
	public static final int Base_DialogWindowTitleBackground_AppCompat = 2131886115;
	public static final int Base_DialogWindowTitle_AppCompat = 2131886114;
	public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2131886116;
	public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2131886117;
	public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2131886118;
	public static final int Base_TextAppearance_AppCompat = 2131886119;
	public static final int Base_TextAppearance_AppCompat_Body1 = 2131886120;
	public static final int Base_TextAppearance_AppCompat_Body2 = 2131886121;
	public static final int Base_TextAppearance_AppCompat_Button = 2131886122;
	public static final int Base_TextAppearance_AppCompat_Caption = 2131886123;
	public static final int Base_TextAppearance_AppCompat_Display1 = 2131886124;
	public static final int Base_TextAppearance_AppCompat_Display2 = 2131886125;
	public static final int Base_TextAppearance_AppCompat_Display3 = 2131886126;
	public static final int Base_TextAppearance_AppCompat_Display4 = 2131886127;
	public static final int Base_TextAppearance_AppCompat_Headline = 2131886128;
	public static final int Base_TextAppearance_AppCompat_Inverse = 2131886129;
	public static final int Base_TextAppearance_AppCompat_Large = 2131886130;
	public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131886131;
	public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886132;
	public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886133;
	public static final int Base_TextAppearance_AppCompat_Medium = 2131886134;
	public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131886135;
	public static final int Base_TextAppearance_AppCompat_Menu = 2131886136;
	public static final int Base_TextAppearance_AppCompat_SearchResult = 2131886137;
	public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131886138;
	public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131886139;
	public static final int Base_TextAppearance_AppCompat_Small = 2131886140;
	public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131886141;
	public static final int Base_TextAppearance_AppCompat_Subhead = 2131886142;
	public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131886143;
	public static final int Base_TextAppearance_AppCompat_Title = 2131886144;
	public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131886145;
	public static final int Base_TextAppearance_AppCompat_Tooltip = 2131886146;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886147;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886148;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886149;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886150;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886151;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886152;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886153;
	public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131886154;
	public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886155;
	public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131886156;
	public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131886157;
	public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131886158;
	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886159;
	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886160;
	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886161;
	public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131886162;
	public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886163;
	public static final int Base_TextAppearance_MaterialComponents_Badge = 2131886164;
	public static final int Base_TextAppearance_MaterialComponents_Button = 2131886165;
	public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2131886166;
	public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2131886167;
	public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886168;
	public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886169;
	public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886170;
	/**
	 * The Base_ThemeOverlay_ run holds 2131886204 to 2131886215, yet it is listed before the
	 * Base_Theme_ run, which holds 2131886171 to 2131886203. This is the same name-versus-number
	 * inversion seen elsewhere in the table.
	 */
	public static final int Base_ThemeOverlay_AppCompat = 2131886204;
	public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131886205;
	public static final int Base_ThemeOverlay_AppCompat_Dark = 2131886206;
	public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131886207;
	public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131886208;
	public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131886209;
	public static final int Base_ThemeOverlay_AppCompat_Light = 2131886210;
	public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131886211;
	public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886212;
	public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131886213;
	public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131886214;
	public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886215;
	/**
	 * Within this block, Base_Theme_AppCompat_Dialog is 2131886173 and its _Alert, _FixedSize and
	 * _MinWidth variants fill 2131886174 to 2131886176. Base_Theme_AppCompat_DialogWhenLarge,
	 * listed before them, comes after them at 2131886177, and the Light block then starts at
	 * 2131886178.
	 */
	public static final int Base_Theme_AppCompat = 2131886171;
	public static final int Base_Theme_AppCompat_CompactMenu = 2131886172;
	public static final int Base_Theme_AppCompat_Dialog = 2131886173;
	public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131886177;
	public static final int Base_Theme_AppCompat_Dialog_Alert = 2131886174;
	public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131886175;
	public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131886176;
	public static final int Base_Theme_AppCompat_Light = 2131886178;
	public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131886179;
	public static final int Base_Theme_AppCompat_Light_Dialog = 2131886180;
	public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131886184;
	public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131886181;
	public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131886182;
	public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131886183;
	public static final int Base_Theme_MaterialComponents = 2131886185;
	public static final int Base_Theme_MaterialComponents_Bridge = 2131886186;
	public static final int Base_Theme_MaterialComponents_CompactMenu = 2131886187;
	public static final int Base_Theme_MaterialComponents_Dialog = 2131886188;
	public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131886193;
	public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131886189;
	public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2131886190;
	public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131886191;
	public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131886192;
	public static final int Base_Theme_MaterialComponents_Light = 2131886194;
	public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131886195;
	public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131886196;
	public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886197;
	public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131886198;
	public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131886203;
	public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131886199;
	public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131886200;
	public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886201;
	public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886202;
	/**
	 * These three V14 overlay fields hold 2131886225 to 2131886227, numerically after the nine
	 * Base_V14_Theme_ fields listed below them (2131886216 to 2131886224).
	 */
	public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131886225;
	public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886226;
	public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886227;
	public static final int Base_V14_Theme_MaterialComponents = 2131886216;
	public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131886217;
	public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131886218;
	public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2131886219;
	public static final int Base_V14_Theme_MaterialComponents_Light = 2131886220;
	public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131886221;
	public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886222;
	public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131886223;
	public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2131886224;
	/**
	 * Same pattern as the V14 block: the single V21 overlay field is 2131886236, one past the
	 * eight Base_V21_Theme_ fields below it (2131886228 to 2131886235).
	 */
	public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131886236;
	public static final int Base_V21_Theme_AppCompat = 2131886228;
	public static final int Base_V21_Theme_AppCompat_Dialog = 2131886229;
	public static final int Base_V21_Theme_AppCompat_Light = 2131886230;
	public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131886231;
	public static final int Base_V21_Theme_MaterialComponents = 2131886232;
	public static final int Base_V21_Theme_MaterialComponents_Dialog = 2131886233;
	public static final int Base_V21_Theme_MaterialComponents_Light = 2131886234;
	public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 2131886235;
	/**
	 * From here the V22, V23, V26 and V28 pairs run contiguously from 2131886237 to 2131886245,
	 * then the V7 block continues at 2131886246. These are consecutive numbers with no gap across
	 * the version change.
	 */
	public static final int Base_V22_Theme_AppCompat = 2131886237;
	public static final int Base_V22_Theme_AppCompat_Light = 2131886238;
	public static final int Base_V23_Theme_AppCompat = 2131886239;
	public static final int Base_V23_Theme_AppCompat_Light = 2131886240;
	public static final int Base_V26_Theme_AppCompat = 2131886241;
	public static final int Base_V26_Theme_AppCompat_Light = 2131886242;
	public static final int Base_V26_Widget_AppCompat_Toolbar = 2131886243;
	public static final int Base_V28_Theme_AppCompat = 2131886244;
	public static final int Base_V28_Theme_AppCompat_Light = 2131886245;
	/**
	 * The V7 overlay at 2131886250 follows the four Base_V7_Theme_ fields below it (2131886246 to
	 * 2131886249), and the three Base_V7_Widget_ fields continue at 2131886251 to 2131886253.
	 */
	public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131886250;
	public static final int Base_V7_Theme_AppCompat = 2131886246;
	public static final int Base_V7_Theme_AppCompat_Dialog = 2131886247;
	public static final int Base_V7_Theme_AppCompat_Light = 2131886248;
	public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131886249;
	public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131886251;
	public static final int Base_V7_Widget_AppCompat_EditText = 2131886252;
	public static final int Base_V7_Widget_AppCompat_Toolbar = 2131886253;
	public static final int Base_Widget_AppCompat_ActionBar = 2131886254;
	public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131886255;
	public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131886256;
	public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131886257;
	public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131886258;
	public static final int Base_Widget_AppCompat_ActionButton = 2131886259;
	public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131886260;
	public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131886261;
	public static final int Base_Widget_AppCompat_ActionMode = 2131886262;
	public static final int Base_Widget_AppCompat_ActivityChooserView = 2131886263;
	public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131886264;
	public static final int Base_Widget_AppCompat_Button = 2131886265;
	/**
	 * ButtonBar and ButtonBar_AlertDialog are 2131886271 and 2131886272. The five Button_ variants
	 * listed after them fill 2131886266 to 2131886270, directly after Base_Widget_AppCompat_Button
	 * at 2131886265. Widget_AppCompat_ButtonBar further down repeats this layout at 2131886776.
	 */
	public static final int Base_Widget_AppCompat_ButtonBar = 2131886271;
	public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131886272;
	public static final int Base_Widget_AppCompat_Button_Borderless = 2131886266;
	public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131886267;
	public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886268;
	public static final int Base_Widget_AppCompat_Button_Colored = 2131886269;
	public static final int Base_Widget_AppCompat_Button_Small = 2131886270;
	public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131886273;
	public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131886274;
	public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131886275;
	public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131886276;
	public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131886277;
	public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131886278;
	public static final int Base_Widget_AppCompat_EditText = 2131886279;
	public static final int Base_Widget_AppCompat_ImageButton = 2131886280;
	public static final int Base_Widget_AppCompat_Light_ActionBar = 2131886281;
	public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131886282;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131886283;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131886284;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886285;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131886286;
	public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131886287;
	public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131886288;
	public static final int Base_Widget_AppCompat_ListMenuView = 2131886289;
	public static final int Base_Widget_AppCompat_ListPopupWindow = 2131886290;
	public static final int Base_Widget_AppCompat_ListView = 2131886291;
	public static final int Base_Widget_AppCompat_ListView_DropDown = 2131886292;
	public static final int Base_Widget_AppCompat_ListView_Menu = 2131886293;
	public static final int Base_Widget_AppCompat_PopupMenu = 2131886294;
	public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131886295;
	public static final int Base_Widget_AppCompat_PopupWindow = 2131886296;
	public static final int Base_Widget_AppCompat_ProgressBar = 2131886297;
	public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131886298;
	public static final int Base_Widget_AppCompat_RatingBar = 2131886299;
	public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131886300;
	public static final int Base_Widget_AppCompat_RatingBar_Small = 2131886301;
	public static final int Base_Widget_AppCompat_SearchView = 2131886302;
	public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131886303;
	public static final int Base_Widget_AppCompat_SeekBar = 2131886304;
	public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131886305;
	public static final int Base_Widget_AppCompat_Spinner = 2131886306;
	public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131886307;
	public static final int Base_Widget_AppCompat_TextView = 2131886308;
	public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131886309;
	public static final int Base_Widget_AppCompat_Toolbar = 2131886310;
	public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131886311;
	public static final int Base_Widget_Design_TabLayout = 2131886312;
	public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2131886313;
	public static final int Base_Widget_MaterialComponents_CheckedTextView = 2131886314;
	/**
	 * Chip is 2131886315 and PopupMenu is 2131886317, so 2131886316 belongs to no field here.
	 * Slider 2131886321 and TextInputEditText 2131886323 likewise leave out 2131886322.
	 */
	public static final int Base_Widget_MaterialComponents_Chip = 2131886315;
	public static final int Base_Widget_MaterialComponents_PopupMenu = 2131886317;
	public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2131886318;
	public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131886319;
	public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2131886320;
	public static final int Base_Widget_MaterialComponents_Slider = 2131886321;
	public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131886323;
	public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131886324;
	public static final int Base_Widget_MaterialComponents_TextView = 2131886325;
	/**
	 * BottomSheet, at 2131886329, follows directly after the three Base-prefixed fields that have
	 * no underscore (2131886326 to 2131886328), even though those are listed about two hundred
	 * lines earlier.
	 */
	public static final int BottomSheet = 2131886329;
	public static final int BottomSheetDialogFullScreenTheme = 2131886330;
	public static final int BottomSheetDialogFullScreenWhiteTheme = 2131886331;
	public static final int BottomSheetDialogTheme = 2131886332;
	public static final int ButtonLayoutStyle = 2131886333;
	/**
	 * CardView is 2131886335 and ButtonLayoutStyle above it is 2131886333, so 2131886334 is unused
	 * here. CardView_Light 2131886337 to DayPickerViewStyle 2131886339 likewise skips 2131886338.
	 */
	public static final int CardView = 2131886335;
	public static final int CardView_Dark = 2131886336;
	public static final int CardView_Light = 2131886337;
	public static final int DayPickerViewStyle = 2131886339;
	public static final int DialogActivityTheme = 2131886340;
	public static final int DialogNoAnimation = 2131886341;
	public static final int EditItemInput = 2131886345;
	public static final int EditItemInputCounter = 2131886346;
	public static final int EditItemInputError = 2131886347;
	public static final int EditItemInputError_Red = 2131886348;
	public static final int EditItemInputHint = 2131886349;
	public static final int EmptyTheme = 2131886350;
	public static final int EndSpinnerDropDownItemStyle = 2131886351;
	public static final int EndSpinnerItemStyle = 2131886352;
	/**
	 * EndSpinnerItemStyle above is 2131886352 and this field is 2131886361, so no field holds
	 * 2131886353 to 2131886360. That is the widest gap among the first few hundred values.
	 */
	public static final int FRMustardProgressBar = 2131886361;
	public static final int FRMustardProgressBar_White = 2131886362;
	public static final int FreqSpinnerItemStyle = 2131886364;
	public static final int ItemSwitch = 2131886365;
	/**
	 * MD_ActionButtonStacked (2131886371) is listed before MD_ActionButton_Text (2131886370),
	 * another case where a name with a letter after the shared prefix is listed ahead of one with
	 * an underscore but numbered after it.
	 */
	public static final int MD_ActionButton = 2131886369;
	public static final int MD_ActionButtonStacked = 2131886371;
	public static final int MD_ActionButton_Text = 2131886370;
	public static final int MD_Dark = 2131886372;
	public static final int MD_Light = 2131886373;
	public static final int MD_WindowAnimation = 2131886374;
	public static final int MainTabTextAppearance = 2131886375;
	public static final int MaterialAlertDialog_MaterialComponents = 2131886376;
	public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2131886377;
	public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2131886378;
	public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2131886379;
	public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2131886380;
	public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2131886381;
	public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2131886382;
	public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2131886383;
	public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2131886384;
	public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2131886385;
	public static final int MonthViewStyle = 2131886386;
	public static final int MultipleStatusView = 2131886387;
	public static final int MultipleStatusView_Content = 2131886388;
	public static final int MustardDialog = 2131886389;
	public static final int NotificationFullTab = 2131886391;
	public static final int NotificationTab = 2131886393;
	public static final int OverflowPopList = 2131886395;
	/**
	 * Permission is 2131886396, and the numbering then gives Permission_Theme 2131886397 before
	 * PermissionXDefaultDialog 2131886398. The listing puts those last two the other way round.
	 */
	public static final int Permission = 2131886396;
	public static final int PermissionXDefaultDialog = 2131886398;
	public static final int Permission_Theme = 2131886397;
	public static final int Platform_AppCompat = 2131886399;
	public static final int Platform_AppCompat_Light = 2131886400;
	public static final int Platform_MaterialComponents = 2131886401;
	public static final int Platform_MaterialComponents_Dialog = 2131886402;
	public static final int Platform_MaterialComponents_Light = 2131886403;
	public static final int Platform_MaterialComponents_Light_Dialog = 2131886404;
	public static final int Platform_ThemeOverlay_AppCompat = 2131886405;
	public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131886406;
	public static final int Platform_ThemeOverlay_AppCompat_Light = 2131886407;
	public static final int Platform_V21_AppCompat = 2131886408;
	public static final int Platform_V21_AppCompat_Light = 2131886409;
	public static final int Platform_V25_AppCompat = 2131886410;
	public static final int Platform_V25_AppCompat_Light = 2131886411;
	public static final int Platform_Widget_AppCompat_Spinner = 2131886412;
	public static final int PolicySwitch = 2131886413;
	public static final int PolicyToolbar = 2131886414;
	public static final int PolicyToolbar_TextAppearance = 2131886415;
	public static final int PopupMenuListView = 2131886416;
	public static final int RadialTimePickerViewStyle = 2131886417;
	public static final int RecurrenceOptionCreatorEndDateStyle = 2131886418;
	public static final int RecurrenceOptionCreatorEndSpinnerStyle = 2131886419;
	public static final int RecurrenceOptionCreatorFreqSpinnerStyle = 2131886420;
	public static final int RecurrenceOptionCreatorStyle = 2131886421;
	public static final int RecurrenceOptionCreatorWeekButtonStyle = 2131886422;
	public static final int RecurrencePickerHeadingStyle = 2131886423;
	public static final int RecurrencePickerOptionsStyle = 2131886424;
	public static final int RightArrowStyle = 2131886425;
	/**
	 * The RtlOverlay_ run starts at 2131886429 after RightArrowStyle's 2131886425, leaving
	 * 2131886426 to 2131886428 unassigned here. Inside the run, SearchView_MagIcon (2131886443) is
	 * listed before the Search_DropDown fields (2131886438 to 2131886442).
	 */
	public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131886429;
	public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131886430;
	public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131886431;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131886432;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131886433;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131886434;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131886435;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131886436;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131886437;
	public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131886443;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131886438;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131886439;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131886440;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131886441;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131886442;
	public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131886444;
	public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131886445;
	public static final int SButtonBarButtonStyle = 2131886446;
	public static final int SButtonBarButtonStyleBase = 2131886447;
	public static final int SButtonBarStyle = 2131886448;
	public static final int SButtonTextAppearance = 2131886449;
	public static final int SInvertedButtonBarButtonStyle = 2131886450;
	public static final int SPAmPmLabelTextAppearance = 2131886451;
	public static final int SPDateLabelTextAppearance = 2131886452;
	public static final int SPDateRangeLabelTextAppearance = 2131886453;
	public static final int SPDayTextAppearance = 2131886454;
	public static final int SPMonthLabelTextAppearance = 2131886455;
	public static final int SPTimeLabelTextAppearance = 2131886456;
	public static final int SPWeekDayLabelTextAppearance = 2131886457;
	public static final int SPYearLabelActivatedTextAppearance = 2131886458;
	public static final int SPYearLabelTextAppearance = 2131886459;
	public static final int STextAppearance = 2131886460;
	/**
	 * STextAppearanceBase and STextAppearanceBase_BaseButton take 2131886475 and 2131886476. That
	 * places them after every STextAppearance_ field (2131886461 to 2131886474), although they are
	 * listed in the middle of that group.
	 */
	public static final int STextAppearanceBase = 2131886475;
	public static final int STextAppearanceBase_BaseButton = 2131886476;
	public static final int STextAppearance_DatePicker_DayOfMonthLabel = 2131886461;
	public static final int STextAppearance_DatePicker_DayOfWeekLabel = 2131886462;
	public static final int STextAppearance_DatePicker_List_YearLabel = 2131886463;
	public static final int STextAppearance_DatePicker_MonthLabel = 2131886464;
	public static final int STextAppearance_DatePicker_YearLabel = 2131886465;
	public static final int STextAppearance_EndDate = 2131886466;
	public static final int STextAppearance_EndSpinnerDropDownItem = 2131886467;
	public static final int STextAppearance_EndSpinnerItem = 2131886468;
	public static final int STextAppearance_FreqSpinnerItem = 2131886469;
	public static final int STextAppearance_RecurrenceOptionCreatorLabelStyle = 2131886470;
	public static final int STextAppearance_RecurrencePickerHeadingTextAppearance = 2131886471;
	public static final int STextAppearance_RecurrencePickerOptionsTextAppearance = 2131886472;
	public static final int STextAppearance_TimePicker_AmPmLabel = 2131886473;
	public static final int STextAppearance_TimePicker_TimeLabel = 2131886474;
	public static final int SearchActivityTheme = 2131886477;
	public static final int SearchToolbarStyle = 2131886478;
	public static final int SearchViewActivityTheme = 2131886479;
	public static final int SearchViewStyle = 2131886480;
	/**
	 * The fourteen ShapeAppearanceOverlay fields hold 2131886487 to 2131886501. The six
	 * ShapeAppearance_ fields listed after them hold the lower 2131886481 to 2131886486.
	 */
	public static final int ShapeAppearanceOverlay = 2131886487;
	public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2131886488;
	public static final int ShapeAppearanceOverlay_BottomRightCut = 2131886489;
	public static final int ShapeAppearanceOverlay_Cut = 2131886490;
	public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2131886491;
	public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2131886492;
	public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2131886493;
	public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2131886494;
	public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2131886495;
	public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131886496;
	public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2131886497;
	public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2131886498;
	public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2131886499;
	public static final int ShapeAppearanceOverlay_TopLeftCut = 2131886500;
	public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2131886501;
	public static final int ShapeAppearance_MaterialComponents = 2131886481;
	public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131886482;
	public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131886483;
	public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131886484;
	public static final int ShapeAppearance_MaterialComponents_Test = 2131886485;
	public static final int ShapeAppearance_MaterialComponents_Tooltip = 2131886486;
	public static final int SheetStyle = 2131886502;
	public static final int StaffToolBarTheme = 2131886503;
	public static final int SublimeDatePickerStyle = 2131886504;
	public static final int SublimePickerStyle = 2131886505;
	public static final int SublimePickerStyleDark = 2131886506;
	public static final int SublimePickerStyleLight = 2131886507;
	public static final int SublimeRecurrencePickerStyle = 2131886508;
	public static final int SublimeTimePickerStyle = 2131886509;
	public static final int TabCommonItemStyle = 2131886510;
	public static final int TabItemStyle = 2131886511;
	public static final int TabSlidingItemStyle = 2131886512;
	/**
	 * The six Test fields without an underscore after Test hold 2131886518 to 2131886523. The five
	 * Test_ fields listed after them hold 2131886513 to 2131886517, and TextAppearance_AppCompat
	 * continues at 2131886524.
	 */
	public static final int TestStyleWithLineHeight = 2131886518;
	public static final int TestStyleWithLineHeightAppearance = 2131886519;
	public static final int TestStyleWithThemeLineHeightAttribute = 2131886520;
	public static final int TestStyleWithoutLineHeight = 2131886521;
	public static final int TestThemeWithLineHeight = 2131886522;
	public static final int TestThemeWithLineHeightDisabled = 2131886523;
	public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131886513;
	public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2131886514;
	public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2131886515;
	public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131886516;
	public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131886517;
	public static final int TextAppearance_AppCompat = 2131886524;
	public static final int TextAppearance_AppCompat_Body1 = 2131886525;
	public static final int TextAppearance_AppCompat_Body2 = 2131886526;
	public static final int TextAppearance_AppCompat_Button = 2131886527;
	public static final int TextAppearance_AppCompat_Caption = 2131886528;
	public static final int TextAppearance_AppCompat_Display1 = 2131886529;
	public static final int TextAppearance_AppCompat_Display2 = 2131886530;
	public static final int TextAppearance_AppCompat_Display3 = 2131886531;
	public static final int TextAppearance_AppCompat_Display4 = 2131886532;
	public static final int TextAppearance_AppCompat_Headline = 2131886533;
	public static final int TextAppearance_AppCompat_Inverse = 2131886534;
	public static final int TextAppearance_AppCompat_Large = 2131886535;
	public static final int TextAppearance_AppCompat_Large_Inverse = 2131886536;
	public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131886537;
	public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131886538;
	public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886539;
	public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886540;
	public static final int TextAppearance_AppCompat_Medium = 2131886541;
	public static final int TextAppearance_AppCompat_Medium_Inverse = 2131886542;
	public static final int TextAppearance_AppCompat_Menu = 2131886543;
	public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131886544;
	public static final int TextAppearance_AppCompat_SearchResult_Title = 2131886545;
	public static final int TextAppearance_AppCompat_Small = 2131886546;
	public static final int TextAppearance_AppCompat_Small_Inverse = 2131886547;
	public static final int TextAppearance_AppCompat_Subhead = 2131886548;
	public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131886549;
	public static final int TextAppearance_AppCompat_Title = 2131886550;
	public static final int TextAppearance_AppCompat_Title_Inverse = 2131886551;
	public static final int TextAppearance_AppCompat_Tooltip = 2131886552;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886553;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886554;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886555;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886556;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886557;
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886558;
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131886559;
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886560;
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131886561;
	public static final int TextAppearance_AppCompat_Widget_Button = 2131886562;
	public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886563;
	public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131886564;
	public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131886565;
	public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131886566;
	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886567;
	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886568;
	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886569;
	public static final int TextAppearance_AppCompat_Widget_Switch = 2131886570;
	public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886571;
	public static final int TextAppearance_Compat_Notification = 2131886572;
	public static final int TextAppearance_Compat_Notification_Info = 2131886573;
	public static final int TextAppearance_Compat_Notification_Info_Media = 2131886574;
	public static final int TextAppearance_Compat_Notification_Line2 = 2131886575;
	public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886576;
	public static final int TextAppearance_Compat_Notification_Media = 2131886577;
	public static final int TextAppearance_Compat_Notification_Time = 2131886578;
	public static final int TextAppearance_Compat_Notification_Time_Media = 2131886579;
	public static final int TextAppearance_Compat_Notification_Title = 2131886580;
	public static final int TextAppearance_Compat_Notification_Title_Media = 2131886581;
	public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131886582;
	public static final int TextAppearance_Design_Counter = 2131886583;
	public static final int TextAppearance_Design_Counter_Overflow = 2131886584;
	public static final int TextAppearance_Design_Error = 2131886585;
	public static final int TextAppearance_Design_HelperText = 2131886586;
	public static final int TextAppearance_Design_Hint = 2131886587;
	public static final int TextAppearance_Design_Placeholder = 2131886588;
	public static final int TextAppearance_Design_Prefix = 2131886589;
	public static final int TextAppearance_Design_Snackbar_Message = 2131886590;
	public static final int TextAppearance_Design_Suffix = 2131886591;
	public static final int TextAppearance_Design_Tab = 2131886592;
	public static final int TextAppearance_Design_Tab_Custom = 2131886593;
	public static final int TextAppearance_EditEvent_SpinnerBase = 2131886594;
	public static final int TextAppearance_MaterialComponents_Badge = 2131886595;
	public static final int TextAppearance_MaterialComponents_Body1 = 2131886596;
	public static final int TextAppearance_MaterialComponents_Body2 = 2131886597;
	public static final int TextAppearance_MaterialComponents_Button = 2131886598;
	public static final int TextAppearance_MaterialComponents_Caption = 2131886599;
	public static final int TextAppearance_MaterialComponents_Chip = 2131886600;
	public static final int TextAppearance_MaterialComponents_Headline1 = 2131886601;
	public static final int TextAppearance_MaterialComponents_Headline2 = 2131886602;
	public static final int TextAppearance_MaterialComponents_Headline3 = 2131886603;
	public static final int TextAppearance_MaterialComponents_Headline4 = 2131886604;
	public static final int TextAppearance_MaterialComponents_Headline5 = 2131886605;
	public static final int TextAppearance_MaterialComponents_Headline6 = 2131886606;
	public static final int TextAppearance_MaterialComponents_Overline = 2131886607;
	public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131886608;
	public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131886609;
	/**
	 * Subtitle2 above is 2131886609 and this field is 2131886611, so 2131886610 belongs to no
	 * field in the table.
	 */
	public static final int TextAppearance_MaterialComponents_Tooltip = 2131886611;
	public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886612;
	public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886613;
	public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886614;
	/**
	 * Though listed first in the ThemeOverlay group, this field is 2131886742, higher than every
	 * ThemeOverlay_ field (2131886693 to 2131886741). The Theme_ fields listed after the whole
	 * ThemeOverlay group hold the lower 2131886615 to 2131886692.
	 */
	public static final int ThemeOverlayColorAccentRed = 2131886742;
	public static final int ThemeOverlay_AppCompat = 2131886693;
	public static final int ThemeOverlay_AppCompat_ActionBar = 2131886694;
	public static final int ThemeOverlay_AppCompat_Dark = 2131886695;
	public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131886696;
	public static final int ThemeOverlay_AppCompat_DayNight = 2131886697;
	public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131886698;
	public static final int ThemeOverlay_AppCompat_Dialog = 2131886699;
	public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131886700;
	public static final int ThemeOverlay_AppCompat_Light = 2131886701;
	public static final int ThemeOverlay_Design_TextInputEditText = 2131886702;
	public static final int ThemeOverlay_MaterialComponents = 2131886703;
	public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131886704;
	public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2131886705;
	public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2131886706;
	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2131886707;
	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2131886708;
	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131886709;
	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131886710;
	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131886711;
	public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2131886712;
	public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2131886713;
	public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886714;
	public static final int ThemeOverlay_MaterialComponents_Dark = 2131886715;
	public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131886716;
	public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2131886717;
	public static final int ThemeOverlay_MaterialComponents_Dialog = 2131886718;
	public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886719;
	public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131886720;
	public static final int ThemeOverlay_MaterialComponents_Light = 2131886721;
	public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 2131886722;
	public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131886723;
	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886724;
	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131886725;
	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2131886726;
	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2131886727;
	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2131886728;
	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2131886729;
	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2131886730;
	public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2131886731;
	public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2131886732;
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131886733;
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131886734;
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131886735;
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131886736;
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131886737;
	/**
	 * OutlinedBox_Dense above is 2131886737 and Toolbar_Primary is 2131886740, so 2131886738 and
	 * 2131886739 are absent here.
	 */
	public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2131886740;
	public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2131886741;
	/**
	 * Theme_AppCompat at 2131886615 directly follows TextAppearance_Widget_AppCompat_Toolbar_Title
	 * (2131886614). Numerically, the Theme_ block continues the TextAppearance_ block, not the
	 * ThemeOverlay_ block listed just above it.
	 */
	public static final int Theme_AppCompat = 2131886615;
	public static final int Theme_AppCompat_CompactMenu = 2131886616;
	public static final int Theme_AppCompat_DayNight = 2131886617;
	public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131886618;
	public static final int Theme_AppCompat_DayNight_Dialog = 2131886619;
	public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131886622;
	public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131886620;
	public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131886621;
	public static final int Theme_AppCompat_DayNight_NoActionBar = 2131886623;
	public static final int Theme_AppCompat_Dialog = 2131886624;
	public static final int Theme_AppCompat_DialogWhenLarge = 2131886627;
	public static final int Theme_AppCompat_Dialog_Alert = 2131886625;
	public static final int Theme_AppCompat_Dialog_MinWidth = 2131886626;
	public static final int Theme_AppCompat_Empty = 2131886628;
	public static final int Theme_AppCompat_Light = 2131886629;
	public static final int Theme_AppCompat_Light_DarkActionBar = 2131886630;
	public static final int Theme_AppCompat_Light_Dialog = 2131886631;
	public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131886634;
	public static final int Theme_AppCompat_Light_Dialog_Alert = 2131886632;
	public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131886633;
	public static final int Theme_AppCompat_Light_NoActionBar = 2131886635;
	public static final int Theme_AppCompat_NoActionBar = 2131886636;
	public static final int Theme_Design = 2131886637;
	public static final int Theme_Design_BottomSheetDialog = 2131886638;
	public static final int Theme_Design_Light = 2131886639;
	public static final int Theme_Design_Light_BottomSheetDialog = 2131886640;
	public static final int Theme_Design_Light_NoActionBar = 2131886641;
	public static final int Theme_Design_NoActionBar = 2131886642;
	public static final int Theme_MaterialComponents = 2131886643;
	public static final int Theme_MaterialComponents_BottomSheetDialog = 2131886644;
	public static final int Theme_MaterialComponents_Bridge = 2131886645;
	public static final int Theme_MaterialComponents_CompactMenu = 2131886646;
	public static final int Theme_MaterialComponents_DayNight = 2131886647;
	public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2131886648;
	public static final int Theme_MaterialComponents_DayNight_Bridge = 2131886649;
	public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2131886650;
	public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2131886651;
	public static final int Theme_MaterialComponents_DayNight_Dialog = 2131886652;
	public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2131886660;
	public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2131886653;
	public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2131886654;
	public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2131886655;
	public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2131886656;
	public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2131886657;
	public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2131886658;
	public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2131886659;
	public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2131886661;
	public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2131886662;
	public static final int Theme_MaterialComponents_Dialog = 2131886663;
	public static final int Theme_MaterialComponents_DialogWhenLarge = 2131886671;
	public static final int Theme_MaterialComponents_Dialog_Alert = 2131886664;
	public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2131886665;
	public static final int Theme_MaterialComponents_Dialog_Bridge = 2131886666;
	public static final int Theme_MaterialComponents_Dialog_FixedSize = 2131886667;
	public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2131886668;
	public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131886669;
	public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2131886670;
	public static final int Theme_MaterialComponents_Light = 2131886672;
	public static final int Theme_MaterialComponents_Light_BarSize = 2131886673;
	public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131886674;
	public static final int Theme_MaterialComponents_Light_Bridge = 2131886675;
	public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131886676;
	public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886677;
	public static final int Theme_MaterialComponents_Light_Dialog = 2131886678;
	public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131886686;
	public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131886679;
	public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2131886680;
	public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2131886681;
	public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886682;
	public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2131886683;
	public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886684;
	public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2131886685;
	public static final int Theme_MaterialComponents_Light_LargeTouch = 2131886687;
	public static final int Theme_MaterialComponents_Light_NoActionBar = 2131886688;
	public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131886689;
	public static final int Theme_MaterialComponents_NoActionBar = 2131886690;
	public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131886691;
	public static final int Theme_NoWiredStrapInNavigationBar = 2131886692;
	/**
	 * ThemeOverlayColorAccentRed is 2131886742 and this field is 2131886744, so 2131886743 is
	 * unused here. ToolbarTitleText at 2131886746 is listed after this field even though
	 * ToolbarTitleText would sort first by character code; the listing is not a strict
	 * character-code sort either.
	 */
	public static final int Toolbar_Menu_Blue = 2131886744;
	public static final int Toolbar_Menu_TextAppearance = 2131886745;
	public static final int ToolbarTitleText = 2131886746;
	public static final int TopCustomTitleTextAppearance = 2131886747;
	/**
	 * Declared blank. Because its value comes from the static block and not from this declaration,
	 * it is not a constant variable, even though the value assigned there is a plain literal. It
	 * therefore cannot appear as a switch case label or in an annotation value where a constant
	 * expression is required. Other classes read it through the field at run time, and that first
	 * read causes StyleIds to be initialized. Changing its value takes effect without recompiling
	 * readers, which is not true of any other field here.
	 */
	public static final int TranBottomSheet;
	/**
	 * TransDialog is 2131886749, one above the 2131886748 that the static block gives
	 * TranBottomSheet. So the numbering runs on unbroken from TopCustomTitleTextAppearance
	 * (2131886747) through TranBottomSheet to here, even though that one assignment is written far
	 * below.
	 */
	public static final int TransDialog = 2131886749;
	public static final int TransparentBottomSheetStyle = 2131886750;
	public static final int TransparentDialog = 2131886751;
	public static final int UUMEditText = 2131886752;
	public static final int UUMEditText_Account = 2131886753;
	public static final int UUMEditText_Account_Dark = 2131886754;
	public static final int UUMText = 2131886755;
	public static final int UUMText_TitleBar = 2131886756;
	/**
	 * UUMText_TitleBar above is 2131886756 and this field is 2131886759, so 2131886757 and
	 * 2131886758 are unused here.
	 */
	public static final int Widget_AppCompat_ActionBar = 2131886759;
	public static final int Widget_AppCompat_ActionBar_Solid = 2131886760;
	public static final int Widget_AppCompat_ActionBar_TabBar = 2131886761;
	public static final int Widget_AppCompat_ActionBar_TabText = 2131886762;
	public static final int Widget_AppCompat_ActionBar_TabView = 2131886763;
	public static final int Widget_AppCompat_ActionButton = 2131886764;
	public static final int Widget_AppCompat_ActionButton_CloseMode = 2131886765;
	public static final int Widget_AppCompat_ActionButton_Overflow = 2131886766;
	public static final int Widget_AppCompat_ActionMode = 2131886767;
	public static final int Widget_AppCompat_ActivityChooserView = 2131886768;
	public static final int Widget_AppCompat_AutoCompleteTextView = 2131886769;
	public static final int Widget_AppCompat_Button = 2131886770;
	public static final int Widget_AppCompat_ButtonBar = 2131886776;
	public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131886777;
	public static final int Widget_AppCompat_Button_Borderless = 2131886771;
	public static final int Widget_AppCompat_Button_Borderless_Colored = 2131886772;
	public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886773;
	public static final int Widget_AppCompat_Button_Colored = 2131886774;
	public static final int Widget_AppCompat_Button_Small = 2131886775;
	public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131886778;
	public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131886779;
	public static final int Widget_AppCompat_CompoundButton_Switch = 2131886780;
	public static final int Widget_AppCompat_DrawerArrowToggle = 2131886781;
	public static final int Widget_AppCompat_DropDownItem_Spinner = 2131886782;
	public static final int Widget_AppCompat_EditText = 2131886783;
	public static final int Widget_AppCompat_ImageButton = 2131886784;
	public static final int Widget_AppCompat_Light_ActionBar = 2131886785;
	public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131886786;
	public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131886787;
	public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131886788;
	public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131886789;
	public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131886790;
	public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886791;
	public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131886792;
	public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131886793;
	public static final int Widget_AppCompat_Light_ActionButton = 2131886794;
	public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131886795;
	public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131886796;
	public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131886797;
	public static final int Widget_AppCompat_Light_ActivityChooserView = 2131886798;
	public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131886799;
	public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131886800;
	public static final int Widget_AppCompat_Light_ListPopupWindow = 2131886801;
	public static final int Widget_AppCompat_Light_ListView_DropDown = 2131886802;
	public static final int Widget_AppCompat_Light_PopupMenu = 2131886803;
	public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131886804;
	public static final int Widget_AppCompat_Light_SearchView = 2131886805;
	public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131886806;
	public static final int Widget_AppCompat_ListMenuView = 2131886807;
	public static final int Widget_AppCompat_ListPopupWindow = 2131886808;
	public static final int Widget_AppCompat_ListView = 2131886809;
	public static final int Widget_AppCompat_ListView_DropDown = 2131886810;
	public static final int Widget_AppCompat_ListView_Menu = 2131886811;
	public static final int Widget_AppCompat_PopupMenu = 2131886812;
	public static final int Widget_AppCompat_PopupMenu_Overflow = 2131886813;
	public static final int Widget_AppCompat_PopupWindow = 2131886814;
	public static final int Widget_AppCompat_ProgressBar = 2131886815;
	public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131886816;
	public static final int Widget_AppCompat_RatingBar = 2131886817;
	public static final int Widget_AppCompat_RatingBar_Indicator = 2131886818;
	public static final int Widget_AppCompat_RatingBar_Small = 2131886819;
	public static final int Widget_AppCompat_SearchView = 2131886820;
	public static final int Widget_AppCompat_SearchView_ActionBar = 2131886821;
	public static final int Widget_AppCompat_SeekBar = 2131886822;
	public static final int Widget_AppCompat_SeekBar_Discrete = 2131886823;
	public static final int Widget_AppCompat_Spinner = 2131886824;
	public static final int Widget_AppCompat_Spinner_DropDown = 2131886825;
	public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131886826;
	public static final int Widget_AppCompat_Spinner_Underlined = 2131886827;
	public static final int Widget_AppCompat_TextView = 2131886828;
	public static final int Widget_AppCompat_TextView_SpinnerItem = 2131886829;
	public static final int Widget_AppCompat_Toolbar = 2131886830;
	public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131886831;
	/**
	 * Widget_AppCompat_Toolbar_Button_Navigation is 2131886831 and this field is 2131886833,
	 * skipping 2131886832.
	 */
	public static final int Widget_Compat_NotificationActionContainer = 2131886833;
	public static final int Widget_Compat_NotificationActionText = 2131886834;
	public static final int Widget_Design_AppBarLayout = 2131886835;
	public static final int Widget_Design_BottomNavigationView = 2131886836;
	public static final int Widget_Design_BottomSheet_Modal = 2131886837;
	public static final int Widget_Design_CollapsingToolbar = 2131886838;
	public static final int Widget_Design_FloatingActionButton = 2131886839;
	public static final int Widget_Design_NavigationView = 2131886840;
	public static final int Widget_Design_ScrimInsetsFrameLayout = 2131886841;
	public static final int Widget_Design_Snackbar = 2131886842;
	public static final int Widget_Design_TabLayout = 2131886843;
	public static final int Widget_Design_TextInputEditText = 2131886844;
	public static final int Widget_Design_TextInputLayout = 2131886845;
	public static final int Widget_MaterialComponents_ActionBar_Primary = 2131886846;
	public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2131886847;
	public static final int Widget_MaterialComponents_ActionBar_Solid = 2131886848;
	public static final int Widget_MaterialComponents_ActionBar_Surface = 2131886849;
	public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2131886850;
	public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2131886851;
	public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2131886852;
	public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2131886853;
	public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131886854;
	public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131886855;
	public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131886856;
	public static final int Widget_MaterialComponents_Badge = 2131886857;
	public static final int Widget_MaterialComponents_BottomAppBar = 2131886858;
	public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131886859;
	public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2131886860;
	public static final int Widget_MaterialComponents_BottomNavigationView = 2131886861;
	public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131886862;
	public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2131886863;
	public static final int Widget_MaterialComponents_BottomSheet = 2131886864;
	public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131886865;
	public static final int Widget_MaterialComponents_Button = 2131886866;
	public static final int Widget_MaterialComponents_Button_Icon = 2131886867;
	public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131886868;
	public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131886869;
	public static final int Widget_MaterialComponents_Button_TextButton = 2131886870;
	public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131886871;
	public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2131886872;
	public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131886873;
	public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131886874;
	public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2131886875;
	public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131886876;
	public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131886877;
	public static final int Widget_MaterialComponents_CardView = 2131886878;
	public static final int Widget_MaterialComponents_CheckedTextView = 2131886879;
	public static final int Widget_MaterialComponents_Chip_Action = 2131886880;
	public static final int Widget_MaterialComponents_Chip_Choice = 2131886881;
	public static final int Widget_MaterialComponents_Chip_Entry = 2131886882;
	public static final int Widget_MaterialComponents_Chip_Filter = 2131886883;
	/**
	 * ChipGroup is 2131886884 and Widget_MaterialComponents_CompoundButton_CheckBox below is
	 * 2131886890, so 2131886885 to 2131886889 are held by no field here. ChipGroup is also listed
	 * after the four Chip_ fields, the opposite of how the Base_Dialog title pair is arranged.
	 */
	public static final int Widget_MaterialComponents_ChipGroup = 2131886884;
	public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2131886890;
	public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2131886891;
	public static final int Widget_MaterialComponents_CompoundButton_Switch = 2131886892;
	public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2131886893;
	public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131886894;
	public static final int Widget_MaterialComponents_FloatingActionButton = 2131886895;
	public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2131886896;
	public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131886898;
	public static final int Widget_MaterialComponents_MaterialCalendar = 2131886899;
	public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2131886900;
	/**
	 * DayTextView is 2131886904 but is listed right after Day (2131886900), ahead of Day_Invalid,
	 * Day_Selected and Day_Today (2131886901 to 2131886903).
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131886904;
	public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2131886901;
	public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131886902;
	public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2131886903;
	public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2131886905;
	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2131886907;
	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2131886908;
	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2131886909;
	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2131886910;
	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2131886911;
	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2131886912;
	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131886913;
	public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2131886914;
	/**
	 * Item is 2131886914 and Year is 2131886917, so 2131886915 and 2131886916 are absent.
	 * Year_Today 2131886919 to NavigationView 2131886921 likewise skips 2131886920.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2131886917;
	public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131886918;
	public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131886919;
	public static final int Widget_MaterialComponents_NavigationView = 2131886921;
	public static final int Widget_MaterialComponents_PopupMenu = 2131886922;
	public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2131886923;
	public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131886924;
	public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2131886925;
	public static final int Widget_MaterialComponents_ShapeableImageView = 2131886927;
	public static final int Widget_MaterialComponents_Slider = 2131886928;
	public static final int Widget_MaterialComponents_Snackbar = 2131886929;
	public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131886930;
	public static final int Widget_MaterialComponents_Snackbar_TextView = 2131886931;
	public static final int Widget_MaterialComponents_TabLayout = 2131886932;
	public static final int Widget_MaterialComponents_TabLayout_Colored = 2131886933;
	public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2131886934;
	public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131886935;
	public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131886936;
	public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131886937;
	public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131886938;
	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131886939;
	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131886940;
	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131886941;
	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131886942;
	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131886943;
	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131886944;
	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131886945;
	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131886946;
	public static final int Widget_MaterialComponents_TextView = 2131886947;
	/**
	 * TextView above is 2131886947 and this field is 2131886955, so no field holds 2131886948 to
	 * 2131886954.
	 */
	public static final int Widget_MaterialComponents_Toolbar = 2131886955;
	public static final int Widget_MaterialComponents_Toolbar_Primary = 2131886956;
	public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2131886957;
	public static final int Widget_MaterialComponents_Toolbar_Surface = 2131886958;
	public static final int Widget_MaterialComponents_Tooltip = 2131886959;
	public static final int Widget_MaterialProgressBar_ProgressBar = 2131886960;
	public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal = 2131886961;
	public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal_NoPadding = 2131886962;
	public static final int Widget_MaterialProgressBar_ProgressBar_Large = 2131886963;
	public static final int Widget_MaterialProgressBar_ProgressBar_Large_NoPadding = 2131886964;
	public static final int Widget_MaterialProgressBar_ProgressBar_NoPadding = 2131886965;
	public static final int Widget_MaterialProgressBar_ProgressBar_Small = 2131886966;
	public static final int Widget_MaterialProgressBar_ProgressBar_Small_NoPadding = 2131886967;
	public static final int Widget_Support_CoordinatorLayout = 2131886968;
	public static final int YearPickerViewStyle = 2131886969;
	/**
	 * The two names that start in lowercase come last in the listing and also carry the two
	 * highest values, 2131886970 and 2131886972. No field holds 2131886971.
	 */
	public static final int anim_fade = 2131886970;
	public static final int bottomSheetStyleWrapper = 2131886972;

	static {
		// Runs once, while StyleIds is being initialized. Java requires a blank static final field
		// to be definitely assigned exactly once by the end of static initialization, so deleting
		// this line or adding a second assignment stops the class from compiling. Code that reads
		// TranBottomSheet while initialization is already under way on the same thread could still
		// see the default 0.
		TranBottomSheet = 2131886748;
	}
}
