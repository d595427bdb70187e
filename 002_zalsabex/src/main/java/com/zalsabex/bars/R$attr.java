/*
 * Maps 186 attribute names to fixed int identifiers held in public static final int constants,
 * covering names from action bar and search view styles to camera settings and ptr drawables. The
 * names are listed alphabetically, but the numbers are not in that order. The values fill the span
 * 2130771968 to 2130772153, which is exactly 186 numbers, and blocks of related names share
 * consecutive runs. Nothing here is computed or mutable, so readers just copy the constants.
 */
package com.zalsabex.bars;

public final class R$attr {
    /**
     * Values from 2130771968 up to 2130772035 follow the alphabetical order of one set of names,
     * starting here. Names outside that set, such as actionDropDownStyle at 2130772141 just below,
     * sit in later blocks. A field's position in this list therefore says nothing about its
     * number.
     */
    public static final int actionBarDivider = 2130771968;
    public static final int actionBarItemBackground = 2130771969;
    public static final int actionBarSize = 2130771970;
    public static final int actionBarSplitStyle = 2130771971;
    public static final int actionBarStyle = 2130771972;
    public static final int actionBarTabBarStyle = 2130771973;
    public static final int actionBarTabStyle = 2130771974;
    public static final int actionBarTabTextStyle = 2130771975;
    public static final int actionBarWidgetTheme = 2130771976;
    public static final int actionButtonStyle = 2130771977;
    public static final int actionDropDownStyle = 2130772141;
    public static final int actionLayout = 2130772098;
    public static final int actionMenuTextAppearance = 2130771978;
    public static final int actionMenuTextColor = 2130771979;
    public static final int actionModeBackground = 2130771980;
    public static final int actionModeCloseButtonStyle = 2130771981;
    public static final int actionModeCloseDrawable = 2130771982;
    public static final int actionModeCopyDrawable = 2130771983;
    public static final int actionModeCutDrawable = 2130771984;
    public static final int actionModeFindDrawable = 2130771985;
    public static final int actionModePasteDrawable = 2130771986;
    public static final int actionModePopupWindowStyle = 2130771987;
    public static final int actionModeSelectAllDrawable = 2130771988;
    public static final int actionModeShareDrawable = 2130771989;
    public static final int actionModeSplitBackground = 2130771990;
    public static final int actionModeStyle = 2130771991;
    public static final int actionModeWebSearchDrawable = 2130771992;
    public static final int actionOverflowButtonStyle = 2130771993;
    public static final int actionProviderClass = 2130772100;
    public static final int actionViewClass = 2130772099;
    public static final int activityChooserViewStyle = 2130771994;
    /**
     * adSize, adSizes and adUnitId take 2130772062 to 2130772064 in a row. A new field must avoid
     * every number already used in the span, because code comparing identifiers could not tell
     * apart two names that share a value.
     */
    public static final int adSize = 2130772062;
    public static final int adSizes = 2130772063;
    public static final int adUnitId = 2130772064;
    public static final int autoStart = 2130772104;
    public static final int background = 2130772044;
    public static final int backgroundDrawable = 2130772137;
    public static final int backgroundSplit = 2130772046;
    public static final int backgroundStacked = 2130772045;
    public static final int borderStrokeColor = 2130772073;
    public static final int bottomBorderStroke = 2130772072;
    public static final int buttonBarButtonStyle = 2130771995;
    public static final int buttonBarStyle = 2130771996;
    /**
     * The five camera fields use 2130772084 to 2130772088, and the six ui fields after them use
     * 2130772089 to 2130772094, so each group is one contiguous run.
     */
    public static final int cameraBearing = 2130772084;
    public static final int cameraTargetLat = 2130772085;
    public static final int cameraTargetLng = 2130772086;
    public static final int cameraTilt = 2130772087;
    public static final int cameraZoom = 2130772088;
    public static final int centered = 2130771997;
    public static final int color = 2130772065;
    public static final int colorChecked = 2130772136;
    public static final int colorUnChecked = 2130772135;
    public static final int cornerRadius = 2130772068;
    public static final int customNavigationLayout = 2130772047;
    public static final int disableChildrenWhenDisabled = 2130772130;
    public static final int displayOptions = 2130772037;
    public static final int divider = 2130772043;
    public static final int dividerHorizontal = 2130771998;
    public static final int dividerPadding = 2130772082;
    public static final int dividerVertical = 2130771999;
    public static final int drawable = 2130772103;
    public static final int dropDownListViewStyle = 2130772000;
    public static final int dropdownListPreferredItemHeight = 2130772142;
    public static final int duration = 2130772102;
    public static final int expandActivityOverflowButtonDrawable = 2130772061;
    public static final int fillColor = 2130772075;
    public static final int focusedDrawable = 2130772066;
    public static final int frameCount = 2130772101;
    public static final int height = 2130772001;
    public static final int homeAsUpIndicator = 2130772002;
    public static final int homeLayout = 2130772048;
    public static final int icon = 2130772041;
    public static final int iconifiedByDefault = 2130772125;
    public static final int indeterminateProgressStyle = 2130772050;
    public static final int initialActivityCount = 2130772060;
    public static final int innerPadding = 2130772139;
    public static final int isChecked = 2130772140;
    public static final int isLightTheme = 2130772003;
    public static final int itemPadding = 2130772052;
    public static final int leftBorderStroke = 2130772070;
    public static final int listChoiceBackgroundIndicator = 2130772146;
    public static final int listPopupWindowStyle = 2130772004;
    public static final int listPreferredItemHeight = 2130772005;
    public static final int listPreferredItemHeightLarge = 2130772006;
    public static final int listPreferredItemHeightSmall = 2130772007;
    public static final int listPreferredItemPaddingLeft = 2130772008;
    public static final int listPreferredItemPaddingRight = 2130772009;
    public static final int logo = 2130772042;
    public static final int mapType = 2130772083;
    public static final int navigationMode = 2130772036;
    public static final int normalDrawable = 2130772067;
    public static final int paddingEnd = 2130772148;
    public static final int paddingStart = 2130772147;
    public static final int pageColor = 2130772076;
    public static final int panelMenuListTheme = 2130772145;
    public static final int panelMenuListWidth = 2130772144;
    public static final int popupMenuStyle = 2130772143;
    public static final int popupPromptView = 2130772129;
    public static final int progressBarPadding = 2130772051;
    public static final int progressBarStyle = 2130772049;
    public static final int prompt = 2130772127;
    /**
     * The twenty ptr fields cover 2130772105 to 2130772124 between them, but their values jump
     * about in alphabetical order. For example, ptrAdapterViewBackground is 2130772122, while
     * ptrRefreshableViewBackground holds the lowest of the run, 2130772105.
     */
    public static final int ptrAdapterViewBackground = 2130772122;
    public static final int ptrAnimationStyle = 2130772118;
    public static final int ptrDrawable = 2130772112;
    public static final int ptrDrawableBottom = 2130772124;
    public static final int ptrDrawableEnd = 2130772114;
    public static final int ptrDrawableStart = 2130772113;
    public static final int ptrDrawableTop = 2130772123;
    public static final int ptrFooterBackground = 2130772107;
    public static final int ptrHeaderBackground = 2130772106;
    public static final int ptrHeaderSubTextColor = 2130772109;
    public static final int ptrHeaderTextAppearance = 2130772116;
    public static final int ptrHeaderTextColor = 2130772108;
    public static final int ptrListViewExtrasEnabled = 2130772120;
    public static final int ptrMode = 2130772110;
    public static final int ptrOverScroll = 2130772115;
    public static final int ptrRefreshableViewBackground = 2130772105;
    public static final int ptrRotateDrawableWhilePulling = 2130772121;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130772119;
    public static final int ptrShowIndicator = 2130772111;
    public static final int ptrSubHeaderTextAppearance = 2130772117;
    public static final int queryHint = 2130772126;
    public static final int radius = 2130772077;
    public static final int rightBorderStroke = 2130772071;
    public static final int searchDropdownBackground = 2130772010;
    public static final int searchResultListItemHeight = 2130772011;
    public static final int searchViewAutoCompleteTextView = 2130772012;
    public static final int searchViewCloseIcon = 2130772013;
    public static final int searchViewEditQuery = 2130772014;
    public static final int searchViewEditQueryBackground = 2130772015;
    public static final int searchViewGoIcon = 2130772016;
    public static final int searchViewSearchIcon = 2130772017;
    public static final int searchViewTextField = 2130772018;
    public static final int searchViewTextFieldRight = 2130772019;
    public static final int searchViewVoiceIcon = 2130772020;
    public static final int selectableItemBackground = 2130772021;
    public static final int selectedColor = 2130772022;
    public static final int showAsAction = 2130772097;
    public static final int showDividers = 2130772081;
    public static final int snap = 2130772078;
    public static final int solidColor = 2130772074;
    public static final int spinnerDropDownItemStyle = 2130772023;
    public static final int spinnerMode = 2130772128;
    public static final int spinnerStyle = 2130772024;
    public static final int strokeColor = 2130772079;
    public static final int strokeWidth = 2130772025;
    public static final int subtitle = 2130772038;
    public static final int subtitleTextStyle = 2130772040;
    public static final int switchDrawable = 2130772138;
    public static final int switchMinWidth = 2130772133;
    public static final int switchPadding = 2130772134;
    public static final int switchStyle = 2130772026;
    /**
     * text, textSize and vnBackground hold the three highest values, 2130772151 to 2130772153. The
     * largest of these is 16,711,494 below Integer.MAX_VALUE (2147483647), so adding a bigger
     * offset to it would wrap to a negative int.
     */
    public static final int text = 2130772151;
    public static final int textAllCaps = 2130772080;
    public static final int textAppearanceLargePopupMenu = 2130772027;
    public static final int textAppearanceListItem = 2130772028;
    public static final int textAppearanceListItemSmall = 2130772029;
    public static final int textAppearanceSearchResultSubtitle = 2130772030;
    public static final int textAppearanceSearchResultTitle = 2130772031;
    public static final int textAppearanceSmallPopupMenu = 2130772032;
    public static final int textColorSearchUrl = 2130772033;
    public static final int textLeft = 2130772131;
    public static final int textRight = 2130772132;
    public static final int textSize = 2130772152;
    public static final int title = 2130772034;
    public static final int titleTextStyle = 2130772039;
    public static final int topBorderStroke = 2130772069;
    public static final int uiCompass = 2130772089;
    public static final int uiRotateGestures = 2130772090;
    public static final int uiScrollGestures = 2130772091;
    public static final int uiTiltGestures = 2130772092;
    public static final int uiZoomControls = 2130772093;
    public static final int uiZoomGestures = 2130772094;
    public static final int unselectedColor = 2130772035;
    public static final int useViewLifecycle = 2130772095;
    public static final int viewType = 2130772150;
    public static final int vnBackground = 2130772153;
    public static final int vpiCirclePageIndicatorStyle = 2130772149;
    public static final int windowActionBar = 2130772053;
    public static final int windowActionBarOverlay = 2130772054;
    /**
     * The four windowFixed fields take 2130772056 to 2130772059, but not in listed order.
     * WidthMajor is lowest at 2130772056 and HeightMajor is highest at 2130772059, with
     * HeightMinor at 2130772057 and WidthMinor at 2130772058.
     */
    public static final int windowFixedHeightMajor = 2130772059;
    public static final int windowFixedHeightMinor = 2130772057;
    public static final int windowFixedWidthMajor = 2130772056;
    public static final int windowFixedWidthMinor = 2130772058;
    public static final int windowSplitActionBar = 2130772055;
    /**
     * Every value in this table lies between 2130771968 and 2130772153, below the lowest anim
     * value of 2130968576. The bool and color values are higher still, so no identifier here
     * equals one from those tables.
     */
    public static final int zOrderOnTop = 2130772096;
}
