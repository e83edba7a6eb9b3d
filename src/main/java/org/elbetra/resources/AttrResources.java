/*
 * Names 105 int constants that together fill every value from 2130771984 to 2130772088 exactly
 * once, listed in an order unrelated to their values.
 */
package org.elbetra.resources;

/**
 * All fields but home_button_text have constant initializers, so Java treats them as compile-time
 * constants: code that reads them gets the value copied in when it is compiled, and changing one
 * here only reaches callers after they are recompiled.
 */
public final class AttrResources {
	public static final int headerBackground = 2130772073;

	/**
	 * The ten fields from 2130771990 to 2130771999 all have names starting with action, from
	 * actionBarTabStyle up to actionBarItemBackground.
	 */
	public static final int actionBarTabTextStyle = 2130771992;

	public static final int verticalDivider = 2130772072;

	/**
	 * The search-related names occupy 2130772020 to 2130772031, from searchAutoCompleteTextView
	 * through searchResultListItemHeight, with textColorSearchUrl at 2130772030 among them.
	 */
	public static final int searchAutoCompleteTextView = 2130772020;

	public static final int subtitle = 2130772060;

	public static final int searchViewGoIcon = 2130772023;

	public static final int actionButtonStyle = 2130772042;

	/**
	 * background and backgroundSplit sit at 2130771986 and 2130771987, next to titleTextStyle and
	 * subtitleTextStyle at the bottom of the range; backgroundStacked is far apart at 2130772063.
	 */
	public static final int background = 2130771986;

	public static final int preserveIconSpacing = 2130772077;

	public static final int windowSplitActionBar = 2130772052;

	public static final int searchViewTextField = 2130772028;

	public static final int actionMenuTextColor = 2130772001;

	public static final int searchViewCloseIcon = 2130772022;

	/**
	 * The six ic_action_ names take the top values, 2130772083 to 2130772088, directly above
	 * home_button_text at 2130772082.
	 */
	public static final int ic_action_search = 2130772088;

	public static final int actionModeCloseDrawable = 2130772006;

	public static final int expandActivityOverflowButtonDrawable = 2130772079;

	/**
	 * actionMenuTextAppearance at 2130772000 opens a run through 2130772008 of actionMenu and
	 * actionMode names.
	 */
	public static final int actionMenuTextAppearance = 2130772000;

	public static final int actionModeStyle = 2130772002;

	public static final int textColorPrimary = 2130772015;

	/**
	 * windowNoTitle, windowActionBar, windowActionBarOverlay, windowActionModeOverlay and
	 * windowSplitActionBar run 2130772048 to 2130772052; the other window names lie elsewhere.
	 */
	public static final int windowNoTitle = 2130772048;

	public static final int actionModeCloseButtonStyle = 2130772003;

	public static final int divider = 2130771989;

	public static final int activatedBackgroundIndicator = 2130772055;

	public static final int ic_action_edit = 2130772084;

	public static final int actionModeShareDrawable = 2130772007;

	public static final int progressBarStyle = 2130772066;

	public static final int titleTextStyle = 2130771984;

	public static final int indeterminateProgressStyle = 2130772067;

	public static final int navigationMode = 2130772057;

	public static final int textAppearanceListItemSmall = 2130772037;

	public static final int dropDownListViewStyle = 2130772044;

	public static final int windowActionBarOverlay = 2130772050;

	public static final int popupMenuStyle = 2130772045;

	public static final int windowActionBar = 2130772049;

	public static final int title = 2130772059;

	public static final int ic_action_cancel = 2130772083;

	public static final int searchDropdownBackground = 2130772021;

	public static final int spinnerDropDownItemStyle = 2130772019;

	public static final int dividerVertical = 2130772040;

	public static final int textAppearanceSearchResultSubtitle = 2130772033;

	public static final int textColorSearchUrl = 2130772030;

	public static final int windowContentOverlay = 2130772011;

	public static final int activityChooserViewStyle = 2130772054;

	public static final int textAppearanceSmall = 2130772014;

	public static final int backgroundSplit = 2130771987;

	public static final int dropdownListPreferredItemHeight = 2130772046;

	public static final int spinnerItemStyle = 2130772018;

	public static final int actionDropDownStyle = 2130772041;

	/**
	 * listPreferredItemHeightSmall, listPreferredItemPaddingLeft, listPreferredItemPaddingRight
	 * and textAppearanceListItemSmall hold the consecutive values 2130772034 to 2130772037.
	 */
	public static final int listPreferredItemHeightSmall = 2130772034;

	public static final int selectableItemBackground = 2130772010;

	public static final int listPreferredItemPaddingLeft = 2130772035;

	public static final int searchViewTextFieldRight = 2130772029;

	public static final int textAppearanceSmallPopupMenu = 2130772013;

	public static final int queryHint = 2130772081;

	public static final int textColorPrimaryDisableOnly = 2130772016;

	public static final int actionModePopupWindowStyle = 2130772008;

	public static final int initialActivityCount = 2130772078;

	public static final int listPopupWindowStyle = 2130772053;

	public static final int windowActionModeOverlay = 2130772051;

	public static final int actionModeSplitBackground = 2130772005;

	public static final int progressBarPadding = 2130772068;

	public static final int textAppearanceLargePopupMenu = 2130772012;

	public static final int actionBarSize = 2130771997;

	public static final int ic_action_refresh = 2130772086;

	public static final int itemIconDisabledAlpha = 2130772076;

	public static final int itemBackground = 2130772074;

	public static final int textAppearanceSearchResultTitle = 2130772032;

	public static final int textColorPrimaryInverse = 2130772017;

	public static final int itemPadding = 2130772069;

	public static final int dropDownHintAppearance = 2130772056;

	public static final int listPreferredItemPaddingRight = 2130772036;

	public static final int logo = 2130772062;

	public static final int actionBarWidgetTheme = 2130771996;

	public static final int itemTextAppearance = 2130772070;

	public static final int windowAnimationStyle = 2130772075;

	public static final int actionBarStyle = 2130771994;

	public static final int searchResultListItemHeight = 2130772031;

	public static final int actionBarSplitStyle = 2130771995;

	public static final int actionModeBackground = 2130772004;

	public static final int windowMinWidthMinor = 2130772039;

	public static final int ic_action_refresh_menu = 2130772087;

	public static final int windowMinWidthMajor = 2130772038;

	public static final int actionBarDivider = 2130771998;

	public static final int searchViewSearchIcon = 2130772024;

	public static final int searchViewEditQuery = 2130772026;

	public static final int icon = 2130772061;

	public static final int searchViewEditQueryBackground = 2130772027;

	public static final int backgroundStacked = 2130772063;

	public static final int searchViewVoiceIcon = 2130772025;

	public static final int customNavigationLayout = 2130772064;

	public static final int ic_action_edit_menu = 2130772085;

	/**
	 * Declared without an initializer and assigned once in the static block below, so unlike its
	 * neighbours it is not a compile-time constant.
	 */
	public static final int home_button_text;

	public static final int actionOverflowButtonStyle = 2130771993;

	public static final int homeAsUpIndicator = 2130772043;

	public static final int homeLayout = 2130772065;

	public static final int actionBarItemBackground = 2130771999;

	public static final int displayOptions = 2130772058;

	public static final int actionBarTabBarStyle = 2130771991;

	public static final int horizontalDivider = 2130772071;

	public static final int actionBarTabStyle = 2130771990;

	public static final int actionSpinnerItemStyle = 2130772047;

	public static final int buttonStyleSmall = 2130772009;

	public static final int height = 2130771988;

	public static final int iconifiedByDefault = 2130772080;

	/**
	 * subtitleTextStyle at 2130771985 sits just above titleTextStyle; since every value in the
	 * range is taken, any added field has to lie outside it to avoid a duplicate.
	 */
	public static final int subtitleTextStyle = 2130771985;

	static {
		// Because the assignment happens at class initialization, the first read of
		// home_button_text runs this block, and the field cannot be used as a switch case label.
		home_button_text = 2130772082;
	}
}
