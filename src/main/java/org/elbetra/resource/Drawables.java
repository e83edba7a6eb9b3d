/*
 * Declares int identifiers, one public static final field per name, all under 0x7F02 in their high
 * 16 bits. Most fields get their value in the declaration, which makes them compile-time constants
 * that the compiler copies into every class using them. The four fields declared without a value
 * are blank finals set by the static block at the end. Reading them is a run-time field access
 * that first initializes this class. Across both groups the values form one unbroken run from
 * 0x7F020000 to 0x7F0200C1, rising by one in declaration order with no repeats.
 */
package org.elbetra.resource;

public final class Drawables {
    /**
     * The run starts at low bits 0x0000 and each following declaration adds one, so the eighth
     * field, abs__ab_solid_dark_holo, holds 0x7F020007. Callers inline these constants, so
     * changing any value here only reaches a class that uses it once that class is recompiled.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 0x7F020000;
    public static final int abs__ab_bottom_solid_inverse_holo = 0x7F020001;
    public static final int abs__ab_bottom_solid_light_holo = 0x7F020002;
    public static final int abs__ab_bottom_transparent_dark_holo = 0x7F020003;
    public static final int abs__ab_bottom_transparent_light_holo = 0x7F020004;
    public static final int abs__ab_share_pack_holo_dark = 0x7F020005;
    public static final int abs__ab_share_pack_holo_light = 0x7F020006;
    public static final int abs__ab_solid_dark_holo = 0x7F020007;
    public static final int abs__ab_solid_light_holo = 0x7F020008;
    public static final int abs__ab_solid_shadow_holo = 0x7F020009;
    public static final int abs__ab_stacked_solid_dark_holo = 0x7F02000A;
    public static final int abs__ab_stacked_solid_light_holo = 0x7F02000B;
    public static final int abs__ab_stacked_transparent_dark_holo = 0x7F02000C;
    public static final int abs__ab_stacked_transparent_light_holo = 0x7F02000D;
    public static final int abs__ab_transparent_dark_holo = 0x7F02000E;
    public static final int abs__ab_transparent_light_holo = 0x7F02000F;
    public static final int abs__activated_background_holo_dark = 0x7F020010;
    public static final int abs__activated_background_holo_light = 0x7F020011;
    public static final int abs__btn_cab_done_default_holo_dark = 0x7F020012;
    public static final int abs__btn_cab_done_default_holo_light = 0x7F020013;
    public static final int abs__btn_cab_done_focused_holo_dark = 0x7F020014;
    public static final int abs__btn_cab_done_focused_holo_light = 0x7F020015;
    public static final int abs__btn_cab_done_holo_dark = 0x7F020016;
    public static final int abs__btn_cab_done_holo_light = 0x7F020017;
    public static final int abs__btn_cab_done_pressed_holo_dark = 0x7F020018;
    public static final int abs__btn_cab_done_pressed_holo_light = 0x7F020019;
    public static final int abs__cab_background_bottom_holo_dark = 0x7F02001A;
    public static final int abs__cab_background_bottom_holo_light = 0x7F02001B;
    public static final int abs__cab_background_top_holo_dark = 0x7F02001C;
    public static final int abs__cab_background_top_holo_light = 0x7F02001D;
    public static final int abs__ic_ab_back_holo_dark = 0x7F02001E;
    public static final int abs__ic_ab_back_holo_light = 0x7F02001F;
    public static final int abs__ic_cab_done_holo_dark = 0x7F020020;
    public static final int abs__ic_cab_done_holo_light = 0x7F020021;
    public static final int abs__ic_clear = 0x7F020022;
    public static final int abs__ic_clear_disabled = 0x7F020023;
    public static final int abs__ic_clear_holo_light = 0x7F020024;
    public static final int abs__ic_clear_normal = 0x7F020025;
    public static final int abs__ic_clear_search_api_disabled_holo_light = 0x7F020026;
    public static final int abs__ic_clear_search_api_holo_light = 0x7F020027;
    public static final int abs__ic_commit_search_api_holo_dark = 0x7F020028;
    public static final int abs__ic_commit_search_api_holo_light = 0x7F020029;
    public static final int abs__ic_go = 0x7F02002A;
    public static final int abs__ic_go_search_api_holo_light = 0x7F02002B;
    public static final int abs__ic_menu_moreoverflow_holo_dark = 0x7F02002C;
    public static final int abs__ic_menu_moreoverflow_holo_light = 0x7F02002D;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 0x7F02002E;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 0x7F02002F;
    public static final int abs__ic_menu_share_holo_dark = 0x7F020030;
    public static final int abs__ic_menu_share_holo_light = 0x7F020031;
    public static final int abs__ic_search = 0x7F020032;
    public static final int abs__ic_search_api_holo_light = 0x7F020033;
    public static final int abs__ic_voice_search = 0x7F020034;
    public static final int abs__ic_voice_search_api_holo_light = 0x7F020035;
    public static final int abs__item_background_holo_dark = 0x7F020036;
    public static final int abs__item_background_holo_light = 0x7F020037;
    /**
     * Names without a dark or light pair still take exactly one slot: abs__list_activated_holo is
     * 0x7F020038 and the next field continues at 0x7F020039.
     */
    public static final int abs__list_activated_holo = 0x7F020038;
    public static final int abs__list_divider_holo_dark = 0x7F020039;
    public static final int abs__list_divider_holo_light = 0x7F02003A;
    public static final int abs__list_focused_holo = 0x7F02003B;
    public static final int abs__list_longpressed_holo = 0x7F02003C;
    public static final int abs__list_pressed_holo_dark = 0x7F02003D;
    public static final int abs__list_pressed_holo_light = 0x7F02003E;
    public static final int abs__list_selector_background_transition_holo_dark = 0x7F02003F;
    public static final int abs__list_selector_background_transition_holo_light = 0x7F020040;
    public static final int abs__list_selector_disabled_holo_dark = 0x7F020041;
    public static final int abs__list_selector_disabled_holo_light = 0x7F020042;
    public static final int abs__list_selector_holo_dark = 0x7F020043;
    public static final int abs__list_selector_holo_light = 0x7F020044;
    public static final int abs__menu_dropdown_panel_holo_dark = 0x7F020045;
    public static final int abs__menu_dropdown_panel_holo_light = 0x7F020046;
    public static final int abs__progress_bg_holo_dark = 0x7F020047;
    public static final int abs__progress_bg_holo_light = 0x7F020048;
    public static final int abs__progress_horizontal_holo_dark = 0x7F020049;
    public static final int abs__progress_horizontal_holo_light = 0x7F02004A;
    public static final int abs__progress_medium_holo = 0x7F02004B;
    public static final int abs__progress_primary_holo_dark = 0x7F02004C;
    public static final int abs__progress_primary_holo_light = 0x7F02004D;
    public static final int abs__progress_secondary_holo_dark = 0x7F02004E;
    public static final int abs__progress_secondary_holo_light = 0x7F02004F;
    public static final int abs__search_dropdown_dark = 0x7F020050;
    public static final int abs__search_dropdown_light = 0x7F020051;
    public static final int abs__spinner_48_inner_holo = 0x7F020052;
    public static final int abs__spinner_48_outer_holo = 0x7F020053;
    public static final int abs__spinner_ab_default_holo_dark = 0x7F020054;
    public static final int abs__spinner_ab_default_holo_light = 0x7F020055;
    public static final int abs__spinner_ab_disabled_holo_dark = 0x7F020056;
    public static final int abs__spinner_ab_disabled_holo_light = 0x7F020057;
    public static final int abs__spinner_ab_focused_holo_dark = 0x7F020058;
    public static final int abs__spinner_ab_focused_holo_light = 0x7F020059;
    public static final int abs__spinner_ab_holo_dark = 0x7F02005A;
    public static final int abs__spinner_ab_holo_light = 0x7F02005B;
    public static final int abs__spinner_ab_pressed_holo_dark = 0x7F02005C;
    public static final int abs__spinner_ab_pressed_holo_light = 0x7F02005D;
    public static final int abs__tab_indicator_ab_holo = 0x7F02005E;
    public static final int abs__tab_selected_focused_holo = 0x7F02005F;
    public static final int abs__tab_selected_holo = 0x7F020060;
    public static final int abs__tab_selected_pressed_holo = 0x7F020061;
    public static final int abs__tab_unselected_pressed_holo = 0x7F020062;
    public static final int abs__textfield_search_default_holo_dark = 0x7F020063;
    public static final int abs__textfield_search_default_holo_light = 0x7F020064;
    public static final int abs__textfield_search_right_default_holo_dark = 0x7F020065;
    public static final int abs__textfield_search_right_default_holo_light = 0x7F020066;
    public static final int abs__textfield_search_right_selected_holo_dark = 0x7F020067;
    public static final int abs__textfield_search_right_selected_holo_light = 0x7F020068;
    public static final int abs__textfield_search_selected_holo_dark = 0x7F020069;
    public static final int abs__textfield_search_selected_holo_light = 0x7F02006A;
    public static final int abs__textfield_searchview_holo_dark = 0x7F02006B;
    public static final int abs__textfield_searchview_holo_light = 0x7F02006C;
    public static final int abs__textfield_searchview_right_holo_dark = 0x7F02006D;
    public static final int abs__textfield_searchview_right_holo_light = 0x7F02006E;
    public static final int abs__toast_frame = 0x7F02006F;
    /**
     * The step of one carries across the change of name prefix: the last abs__ field ends at
     * 0x7F02006F and app_icon continues at 0x7F020070, leaving no unused value between groups.
     */
    public static final int app_icon = 0x7F020070;
    public static final int app_icon_cloud_launcher = 0x7F020071;
    public static final int app_icon_launcher = 0x7F020072;
    public static final int app_icon_notification = 0x7F020073;
    public static final int arrow_down_float = 0x7F020074;
    public static final int arrow_up_float = 0x7F020075;
    /**
     * bg_top holds 0x7F020076, but the next two values, 0x7F020077 and 0x7F020078, are not written
     * here; they belong to the two fields declared below and are supplied by the static block.
     */
    public static final int bg_top = 0x7F020076;

    /** cloud service logo */
    public static final int cloud_logo_dropbox;
    /**
     * Like the field above, this has no value in its declaration, so the compiler requires the
     * static block to assign it exactly once. Being blank, neither field is a constant expression,
     * so neither can appear as a switch case label or an annotation element value.
     */
    public static final int cloud_logo_google_drive;

    /**
     * This constant resumes the run at 0x7F020079, directly after the 0x7F020078 that the static
     * block gives cloud_logo_google_drive.
     */
    public static final int cloud_logo_none = 0x7F020079;
    /**
     * The common_signin_btn_ fields fill 0x7F02007A through 0x7F020091, which is 24 consecutive
     * values for 24 declarations.
     */
    public static final int common_signin_btn_icon_dark = 0x7F02007A;
    public static final int common_signin_btn_icon_disabled_dark = 0x7F02007B;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7F02007C;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7F02007D;
    public static final int common_signin_btn_icon_disabled_light = 0x7F02007E;
    public static final int common_signin_btn_icon_focus_dark = 0x7F02007F;
    public static final int common_signin_btn_icon_focus_light = 0x7F020080;
    public static final int common_signin_btn_icon_light = 0x7F020081;
    public static final int common_signin_btn_icon_normal_dark = 0x7F020082;
    public static final int common_signin_btn_icon_normal_light = 0x7F020083;
    public static final int common_signin_btn_icon_pressed_dark = 0x7F020084;
    public static final int common_signin_btn_icon_pressed_light = 0x7F020085;
    public static final int common_signin_btn_text_dark = 0x7F020086;
    public static final int common_signin_btn_text_disabled_dark = 0x7F020087;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7F020088;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7F020089;
    public static final int common_signin_btn_text_disabled_light = 0x7F02008A;
    public static final int common_signin_btn_text_focus_dark = 0x7F02008B;
    public static final int common_signin_btn_text_focus_light = 0x7F02008C;
    public static final int common_signin_btn_text_light = 0x7F02008D;
    public static final int common_signin_btn_text_normal_dark = 0x7F02008E;
    public static final int common_signin_btn_text_normal_light = 0x7F02008F;
    public static final int common_signin_btn_text_pressed_dark = 0x7F020090;
    public static final int common_signin_btn_text_pressed_light = 0x7F020091;
    public static final int home_categories = 0x7F020092;
    public static final int home_edit_categories = 0x7F020093;
    public static final int home_favorites = 0x7F020094;
    public static final int home_lock = 0x7F020095;
    public static final int home_lock_disabled = 0x7F020096;
    /**
     * The ic_action_ and ic_category_ fields keep the same step. For example, ic_category_default
     * lands at 0x7F0200A8 because it directly follows ic_category_credit_cards at 0x7F0200A7.
     */
    public static final int ic_action_accept = 0x7F020097;
    public static final int ic_action_add = 0x7F020098;
    public static final int ic_action_cancel = 0x7F020099;
    public static final int ic_action_cancel_light = 0x7F02009A;
    public static final int ic_action_delete = 0x7F02009B;
    public static final int ic_action_edit = 0x7F02009C;
    public static final int ic_action_edit_light = 0x7F02009D;
    public static final int ic_action_refresh = 0x7F02009E;
    public static final int ic_action_refresh_light = 0x7F02009F;
    public static final int ic_action_search = 0x7F0200A0;
    public static final int ic_action_search_light = 0x7F0200A1;
    public static final int ic_category_babelfish = 0x7F0200A2;
    public static final int ic_category_blender = 0x7F0200A3;
    public static final int ic_category_bug = 0x7F0200A4;
    public static final int ic_category_butterfly = 0x7F0200A5;
    public static final int ic_category_computer_logins = 0x7F0200A6;
    public static final int ic_category_credit_cards = 0x7F0200A7;
    public static final int ic_category_default = 0x7F0200A8;
    public static final int ic_category_e_banking = 0x7F0200A9;
    public static final int ic_category_e_shops = 0x7F0200AA;
    public static final int ic_category_emails = 0x7F0200AB;
    public static final int ic_category_gadu = 0x7F0200AC;
    public static final int ic_category_kfm_home = 0x7F0200AD;
    public static final int ic_category_lassist = 0x7F0200AE;
    public static final int ic_category_multimedia = 0x7F0200AF;
    public static final int ic_category_network = 0x7F0200B0;
    public static final int ic_category_note = 0x7F0200B1;
    public static final int ic_category_package_favorite = 0x7F0200B2;
    public static final int ic_category_smile1 = 0x7F0200B3;
    public static final int ic_category_smile2 = 0x7F0200B4;
    public static final int ic_category_web_accounts = 0x7F0200B5;
    public static final int ic_category_ym = 0x7F0200B6;
    public static final int ic_delete = 0x7F0200B7;
    public static final int ic_input_add = 0x7F0200B8;
    public static final int ic_menu_about = 0x7F0200B9;
    public static final int ic_menu_login = 0x7F0200BA;
    public static final int ic_menu_view = 0x7F0200BB;
    public static final int ic_plusone_medium_off_client = 0x7F0200BC;
    public static final int ic_plusone_small_off_client = 0x7F0200BD;
    public static final int ic_plusone_standard_off_client = 0x7F0200BE;
    /**
     * This is the last field with a value in its declaration, at 0x7F0200BF; the two values after
     * it go to the notification_ fields assigned in the static block.
     */
    public static final int ic_plusone_tall_off_client = 0x7F0200BF;

    /** user notifications */
    public static final int notification_syncronization;
    /**
     * Like the cloud_logo_ pair, this is a blank final. Users read it from this class at run time
     * instead of inlining it, and it cannot serve as a case label.
     */
    public static final int notification_warning;

    static {
        // The block runs once, when the class is first initialized. Every other field is already a
        // compile-time constant, so these four assignments are the block's only work. Leaving out
        // an assignment or making a second one to any of these fields is a compile error.
        cloud_logo_dropbox = 0x7F020077;
        // 0x7F020078 keeps the run dense: it sits between the 0x7F020077 assigned just above and
        // cloud_logo_none at 0x7F020079.
        cloud_logo_google_drive = 0x7F020078;

        /** user notifications */
        notification_syncronization = 0x7F0200C0;
        // 0x7F0200C1 is the highest value in the class, so the run spans 0x00 through 0xC1 in its
        // low bits: 194 values for 194 fields, with no gap and no repeat.
        notification_warning = 0x7F0200C1;
    }
}
