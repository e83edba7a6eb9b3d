/*
 * Declares int identifiers, one public static final field per name, all under 0x7F0C in their high
 * 16 bits. The fields are arranged by name rather than by value, so a field's position says
 * nothing about its number. All but four fields are compile-time constants that users inline. The
 * four declared without a value are assigned by the static block when the class initializes.
 * Together the 115 fields cover 0x7F0C0000 through 0x7F0C0072, each value used exactly once.
 */
package org.elbetra.resources;

public final class Styles {
    /**
     * Declaration order breaks from value order right away. ActionBarIcon is 0x7F0C0059, the next
     * field is 0x7F0C005B and ActionBarStyle after it is 0x7F0C005A.
     */
    public static final int ActionBarIcon = 0x7F0C0059;
    public static final int ActionBarPreferenceStyle = 0x7F0C005B;
    public static final int ActionBarStyle = 0x7F0C005A;
    public static final int Button = 0x7F0C005D;
    public static final int ButtonComponent = 0x7F0C006A;
    public static final int DialogAboutLocalizer = 0x7F0C005E;
    public static final int EntryName = 0x7F0C005F;
    public static final int EntryRow = 0x7F0C0060;
    public static final int EntryValueEdit = 0x7F0C0062;
    public static final int EntryValueView = 0x7F0C0061;
    public static final int HomeButton = 0x7F0C0063;
    public static final int ImageButton = 0x7F0C0064;
    public static final int ListText = 0x7F0C0065;
    /**
     * 0x7F0C005C fills the one value skipped by the ActionBar fields above, between 0x7F0C005B and
     * Button's 0x7F0C005D.
     */
    public static final int Preference_ActionBar_TitleTextStyle = 0x7F0C005C;
    public static final int Sherlock___TextAppearance_Small = 0x7F0C0046;
    public static final int Sherlock___Theme = 0x7F0C0051;
    public static final int Sherlock___Theme_DarkActionBar = 0x7F0C0053;
    public static final int Sherlock___Theme_Light = 0x7F0C0052;
    /**
     * This field holds 0x7F0C0001. The lowest value, 0x7F0C0000, belongs to Widget, declared much
     * later, and the Widget_Sherlock_ fields continue from 0x7F0C0002.
     */
    public static final int Sherlock___Widget_ActionBar = 0x7F0C0001;
    public static final int Sherlock___Widget_ActionMode = 0x7F0C0016;
    public static final int Sherlock___Widget_ActivityChooserView = 0x7F0C001E;
    public static final int Sherlock___Widget_Holo_DropDownItem = 0x7F0C0029;
    public static final int Sherlock___Widget_Holo_ListView = 0x7F0C0026;
    public static final int Sherlock___Widget_Holo_Spinner = 0x7F0C0023;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 0x7F0C0033;
    public static final int Text = 0x7F0C0067;
    public static final int TextAppearance_Sherlock = 0x7F0C004A;
    public static final int TextAppearance_Sherlock_Light_SearchResult = 0x7F0C004E;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 0x7F0C0050;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 0x7F0C004F;
    public static final int TextAppearance_Sherlock_Light_Small = 0x7F0C0048;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7F0C0041;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7F0C0043;
    public static final int TextAppearance_Sherlock_SearchResult = 0x7F0C004B;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 0x7F0C004D;
    public static final int TextAppearance_Sherlock_SearchResult_Title = 0x7F0C004C;
    public static final int TextAppearance_Sherlock_Small = 0x7F0C0047;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7F0C0036;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7F0C0039;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7F0C003A;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7F0C0037;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7F0C0038;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7F0C003D;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7F0C003E;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7F0C003B;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7F0C003C;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 0x7F0C0049;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 0x7F0C0045;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 0x7F0C003F;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7F0C0040;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7F0C0042;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7F0C0044;
    public static final int TextLarge = 0x7F0C0068;
    public static final int TextMessage = 0x7F0C0069;
    public static final int TextMessageAboutDialog = 0x7F0C006B;
    public static final int TextSmall = 0x7F0C0066;
    public static final int Theme_Sherlock = 0x7F0C0054;
    public static final int Theme_Sherlock_Light = 0x7F0C0055;
    public static final int Theme_Sherlock_Light_DarkActionBar = 0x7F0C0056;
    public static final int Theme_Sherlock_Light_NoActionBar = 0x7F0C0058;
    public static final int Theme_Sherlock_NoActionBar = 0x7F0C0057;
    /**
     * Unlike the fields around it, this is declared blank, as are the next three. The compiler
     * therefore needs the static block to assign each of them exactly once. They are not constant
     * expressions, so users read them from this class at run time and cannot use them as switch
     * case labels.
     */
    public static final int Theme_aWallet;
    public static final int Theme_aWallet_Light_DarkActionBar;
    public static final int Theme_aWallet_Preference;
    public static final int Theme_aWallet_Preference_Light_DarkActionBar;
    /**
     * TitleBarText, ToggleButton and UnlockButton take 0x7F0C006C to 0x7F0C006E, just below the
     * 0x7F0C006F where the static block's values begin.
     */
    public static final int TitleBarText = 0x7F0C006C;
    public static final int ToggleButton = 0x7F0C006D;
    public static final int UnlockButton = 0x7F0C006E;
    /**
     * Widget holds 0x7F0C0000, the lowest value in the class, even though it is declared near the
     * end.
     */
    public static final int Widget = 0x7F0C0000;
    public static final int Widget_Sherlock_ActionBar = 0x7F0C0002;
    public static final int Widget_Sherlock_ActionBar_Solid = 0x7F0C0003;
    public static final int Widget_Sherlock_ActionBar_TabBar = 0x7F0C000A;
    public static final int Widget_Sherlock_ActionBar_TabText = 0x7F0C000D;
    public static final int Widget_Sherlock_ActionBar_TabView = 0x7F0C0007;
    public static final int Widget_Sherlock_ActionButton = 0x7F0C0010;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 0x7F0C0012;
    public static final int Widget_Sherlock_ActionButton_Overflow = 0x7F0C0014;
    public static final int Widget_Sherlock_ActionMode = 0x7F0C0017;
    public static final int Widget_Sherlock_ActivityChooserView = 0x7F0C001F;
    public static final int Widget_Sherlock_Button_Small = 0x7F0C0021;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 0x7F0C002A;
    public static final int Widget_Sherlock_Light_ActionBar = 0x7F0C0004;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 0x7F0C0005;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7F0C0006;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 0x7F0C000B;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7F0C000C;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 0x7F0C000E;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7F0C000F;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 0x7F0C0008;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7F0C0009;
    public static final int Widget_Sherlock_Light_ActionButton = 0x7F0C0011;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7F0C0013;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 0x7F0C0015;
    public static final int Widget_Sherlock_Light_ActionMode = 0x7F0C0018;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 0x7F0C0019;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 0x7F0C0020;
    public static final int Widget_Sherlock_Light_Button_Small = 0x7F0C0022;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7F0C002B;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 0x7F0C001B;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 0x7F0C0028;
    public static final int Widget_Sherlock_Light_PopupMenu = 0x7F0C001D;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7F0C002D;
    public static final int Widget_Sherlock_Light_ProgressBar = 0x7F0C002F;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7F0C0031;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7F0C0035;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7F0C0025;
    public static final int Widget_Sherlock_ListPopupWindow = 0x7F0C001A;
    public static final int Widget_Sherlock_ListView_DropDown = 0x7F0C0027;
    public static final int Widget_Sherlock_PopupMenu = 0x7F0C001C;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 0x7F0C002C;
    public static final int Widget_Sherlock_ProgressBar = 0x7F0C002E;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 0x7F0C0030;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 0x7F0C0034;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7F0C0024;
    /**
     * The last declared field holds 0x7F0C0032, a value from the middle of the range. The highest
     * value in the class, 0x7F0C0072, is assigned in the static block.
     */
    public static final int Widget_Sherlock_TextView_SpinnerItem = 0x7F0C0032;

    static {
        // The block runs once, at class initialization, and because all other fields are constants
        // these four assignments are its only work. Its values, 0x7F0C006F to 0x7F0C0072, are
        // consecutive and are the top four in the class, so none repeats a constant above.
        Theme_aWallet = 0x7F0C006F;
        Theme_aWallet_Light_DarkActionBar = 0x7F0C0070;
        Theme_aWallet_Preference = 0x7F0C0071;
        Theme_aWallet_Preference_Light_DarkActionBar = 0x7F0C0072;
    }
}
