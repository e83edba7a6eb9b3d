/*
 * Holds integer ids for views and menu items as public static final int constants that javac
 * inlines into every reader, so a changed value reaches callers only after they are recompiled.
 * Names are declared in sorted order, with uppercase letters before the underscore, so btnUse
 * comes before btn_delete. The values do not follow that order. All 133 values are distinct and
 * share the 0x7f07 high half, so any of them can appear together as case labels in one switch.
 */
package org.elbetra.resources;

/** View and menu item resource ids. */
public final class Id {
    /**
     * Name order and value order split right away: abs__action_bar is 0x7f070025, while
     * abs__action_bar_container on the next line is 0x7f070024.
     */
    public static final int abs__action_bar=0x7f070025;
    public static final int abs__action_bar_container=0x7f070024;
    public static final int abs__action_bar_subtitle=0x7f070016;
    public static final int abs__action_bar_title=0x7f070015;
    public static final int abs__action_context_bar=0x7f070026;
    public static final int abs__action_menu_divider=0x7f070010;
    public static final int abs__action_menu_presenter=0x7f070011;
    public static final int abs__action_mode_bar=0x7f07002a;
    public static final int abs__action_mode_bar_stub=0x7f070029;
    public static final int abs__action_mode_close_button=0x7f070019;
    public static final int abs__activity_chooser_view_content=0x7f07001a;
    public static final int abs__checkbox=0x7f070021;
    public static final int abs__content=0x7f070027;
    public static final int abs__default_activity_button=0x7f07001d;
    public static final int abs__expand_activities_button=0x7f07001b;
    public static final int abs__home=0x7f07000e;
    public static final int abs__icon=0x7f07001f;
    public static final int abs__image=0x7f07001c;
    public static final int abs__imageButton=0x7f070017;
    public static final int abs__list_item=0x7f07001e;
    public static final int abs__progress_circular=0x7f070012;
    public static final int abs__progress_horizontal=0x7f070013;
    public static final int abs__radio=0x7f070022;
    public static final int abs__search_badge=0x7f07002d;
    public static final int abs__search_bar=0x7f07002c;
    public static final int abs__search_button=0x7f07002e;
    public static final int abs__search_close_btn=0x7f070033;
    public static final int abs__search_edit_frame=0x7f07002f;
    public static final int abs__search_go_btn=0x7f070035;
    public static final int abs__search_mag_icon=0x7f070030;
    public static final int abs__search_plate=0x7f070031;
    public static final int abs__search_src_text=0x7f070032;
    public static final int abs__search_voice_btn=0x7f070036;
    public static final int abs__shortcut=0x7f070023;
    public static final int abs__split_action_bar=0x7f070028;
    public static final int abs__submit_area=0x7f070034;
    public static final int abs__textButton=0x7f070018;
    public static final int abs__title=0x7f070020;
    public static final int abs__up=0x7f07000f;
    public static final int actionIcon=0x7f070037;
    public static final int actionText=0x7f070038;
    public static final int appName=0x7f070073;
    /**
     * btnGenerateCategory sorts among the btn names but carries 0x7f07007e, directly after the six
     * generate...Category ids, not near the other buttons.
     */
    public static final int btnGenerateCategory=0x7f07007e;
    public static final int btnHome=0x7f07005b;
    public static final int btnLock=0x7f07005c;
    public static final int btnOk=0x7f070056;
    public static final int btnRateApp=0x7f070074;
    public static final int btnRefresh=0x7f070069;
    public static final int btnUnlock=0x7f07006d;
    public static final int btnUpgrade=0x7f070075;
    public static final int btnUpgradeToCloud=0x7f070076;
    public static final int btnUse=0x7f07006a;
    public static final int btn_delete=0x7f070072;
    public static final int btn_delete_category_entry=0x7f07008d;
    public static final int btn_down=0x7f07006f;
    public static final int btn_hidden=0x7f070071;
    public static final int btn_up=0x7f07006e;
    public static final int categories=0x7f070039;
    public static final int categories_editor=0x7f07003d;
    public static final int categoryEntries=0x7f070058;
    public static final int categoryIcon=0x7f07003a;
    public static final int categoryName=0x7f07003b;
    public static final int category_entry_editor_table=0x7f070059;
    public static final int category_entry_viewer_table=0x7f07005a;
    public static final int checkboxExclude=0x7f070065;
    public static final int checkbox_dont_show=0x7f070077;
    public static final int disableHome=0x7f07000d;
    public static final int edit_query=0x7f07002b;
    public static final int excludeCharacters=0x7f070068;
    public static final int excludeCustom=0x7f070067;
    public static final int excludeSimilar=0x7f070066;
    public static final int eye=0x7f070086;
    /**
     * The six generate...Category ids are consecutive, from 0x7f070078 to 0x7f07007d, and they are
     * declared in the same order as their values.
     */
    public static final int generateComputerLoginsCategory=0x7f070078;
    public static final int generateCreditCardsCategory=0x7f070079;
    public static final int generateEBankingCategory=0x7f07007a;
    public static final int generateEShopsCategory=0x7f07007b;
    public static final int generateEmailAccountsCategory=0x7f07007c;
    public static final int generateWebAccountsCategory=0x7f07007d;
    public static final int gridview=0x7f07006b;
    public static final int homeAsUp=0x7f07000a;
    public static final int imageView=0x7f070088;
    public static final int lengthText=0x7f070063;
    public static final int listMode=0x7f070006;
    /**
     * The menu-prefixed ids fall within 0x7f07008a to 0x7f070099. Inside that range
     * btn_delete_category_entry takes 0x7f07008d, and no constant here uses 0x7f07008f.
     * menuDeleteFile at 0x7f070099 is the highest id in the class.
     */
    public static final int menuAbout=0x7f070092;
    public static final int menuAlgorithmInfo=0x7f070093;
    public static final int menuBackupFile=0x7f070095;
    public static final int menuChangePassword=0x7f070094;
    public static final int menuCopyClipboardMode=0x7f07008e;
    public static final int menuDeleteFile=0x7f070099;
    public static final int menuExportCsv=0x7f070097;
    public static final int menuGenerateCategories=0x7f07008a;
    public static final int menuImportCsv=0x7f070098;
    public static final int menuNewAdd=0x7f07008c;
    public static final int menuRestoreFile=0x7f070096;
    public static final int menuSettings=0x7f070090;
    public static final int menuUnlock=0x7f070091;
    public static final int menu_delete_category=0x7f07008b;
    public static final int modeOfOperation=0x7f070053;
    public static final int name=0x7f070070;
    /**
     * normal holds the lowest value in the class, 0x7f070001. No constant here uses 0x7f070000 or
     * 0x7f070002 through 0x7f070004.
     */
    public static final int normal=0x7f070001;
    public static final int password=0x7f07006c;
    public static final int passwordGenerator=0x7f070085;
    public static final int passwordText=0x7f07005e;
    /**
     * Radio ids sit next to their group ids by value. radioGroupAlgorithm at 0x7f070048 is
     * followed by the three algorithm radios at 0x7f070049 to 0x7f07004b. radioGroupKeySize at
     * 0x7f07004c precedes the 128, 192 and 256 radios.
     */
    public static final int radioAlgorithmAes=0x7f070049;
    public static final int radioAlgorithmBlowfish=0x7f07004a;
    public static final int radioAlgorithmDESede=0x7f07004b;
    /**
     * radioAlgorithmKeySize112 sorts first among the key sizes by name, but its value 0x7f070051
     * comes after radioGroupDesedeKeySize at 0x7f070050, with the 168 radio at 0x7f070052.
     */
    public static final int radioAlgorithmKeySize112=0x7f070051;
    public static final int radioAlgorithmKeySize128=0x7f07004d;
    public static final int radioAlgorithmKeySize168=0x7f070052;
    public static final int radioAlgorithmKeySize192=0x7f07004e;
    public static final int radioAlgorithmKeySize256=0x7f07004f;
    public static final int radioGroupAlgorithm=0x7f070048;
    public static final int radioGroupDesedeKeySize=0x7f070050;
    public static final int radioGroupKeySize=0x7f07004c;
    public static final int seekBar=0x7f070064;
    public static final int showCustom=0x7f07000c;
    public static final int showHome=0x7f070009;
    public static final int showTitle=0x7f07000b;
    public static final int tabMode=0x7f070007;
    public static final int tableFieldDefinitions=0x7f07003c;
    public static final int textNumber=0x7f070089;
    public static final int textView=0x7f070087;
    public static final int titleText=0x7f070014;
    /**
     * toggleCharsBig through toggleSpecial take 0x7f07005f to 0x7f070062. That block lies between
     * passwordText at 0x7f07005e and lengthText at 0x7f070063.
     */
    public static final int toggleCharsBig=0x7f07005f;
    public static final int toggleCharsSmall=0x7f070060;
    public static final int toggleNumeric=0x7f070061;
    public static final int toggleSpecial=0x7f070062;
    public static final int txtErrorMessage=0x7f070057;
    /**
     * txtPassword1, txtPassword2, btnOk and txtErrorMessage are consecutive by value, from
     * 0x7f070054 to 0x7f070057, though btnOk is declared far above them.
     */
    public static final int txtPassword1=0x7f070054;
    public static final int txtPassword2=0x7f070055;
    public static final int useLogo=0x7f070008;
    public static final int value=0x7f070084;
    /**
     * wrap_content is declared last by name, yet its value 0x7f070005 is among the lowest in the
     * class.
     */
    public static final int wrap_content=0x7f070005;
}
