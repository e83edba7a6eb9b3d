/*
 * Holds integer ids for drawable resources as public static final int constants, one per name,
 * with no methods or state. Each value is a compile-time constant, so javac copies it into every
 * class that reads it. A renumbered id here reaches those classes only after they are recompiled.
 * Every value shares the 0x7f02 high half and the values rise strictly in declaration order, which
 * is also name order. So no two names share an id, and any of them can be a case label in one
 * switch.
 */
package org.elbetra.resources;

/** Drawable resource ids. */
public final class Drawable {
    /**
     * The first contiguous run starts here at 0x7f020000 and climbs by exactly one per line
     * through abs__toast_frame at 0x7f02006f, 112 constants in all. A name inserted inside the run
     * keeps values unique and ascending only if every later value in the run moves up as well.
     */
    public static final int abs__ab_bottom_solid_dark_holo=0x7f020000;
    public static final int abs__ab_bottom_solid_inverse_holo=0x7f020001;
    /**
     * Light and dark variants are not always next to each other. abs__ab_bottom_solid_dark_holo is
     * 0x7f020000 but its light counterpart is 0x7f020002, because the inverse name sorts between
     * them at 0x7f020001.
     */
    public static final int abs__ab_bottom_solid_light_holo=0x7f020002;
    public static final int abs__ab_bottom_transparent_dark_holo=0x7f020003;
    public static final int abs__ab_bottom_transparent_light_holo=0x7f020004;
    public static final int abs__ab_share_pack_holo_dark=0x7f020005;
    public static final int abs__ab_share_pack_holo_light=0x7f020006;
    public static final int abs__ab_solid_dark_holo=0x7f020007;
    public static final int abs__ab_solid_light_holo=0x7f020008;
    public static final int abs__ab_solid_shadow_holo=0x7f020009;
    public static final int abs__ab_stacked_solid_dark_holo=0x7f02000a;
    public static final int abs__ab_stacked_solid_light_holo=0x7f02000b;
    public static final int abs__ab_stacked_transparent_dark_holo=0x7f02000c;
    public static final int abs__ab_stacked_transparent_light_holo=0x7f02000d;
    public static final int abs__ab_transparent_dark_holo=0x7f02000e;
    public static final int abs__ab_transparent_light_holo=0x7f02000f;
    /**
     * Many abs__ names come as _dark/_light pairs on adjacent values, such as 0x7f020010 and
     * 0x7f020011 here. Some names have no pair, such as abs__list_activated_holo. So adding one to
     * a dark id is not a reliable way to reach its light variant.
     */
    public static final int abs__activated_background_holo_dark=0x7f020010;
    public static final int abs__activated_background_holo_light=0x7f020011;
    public static final int abs__btn_cab_done_default_holo_dark=0x7f020012;
    public static final int abs__btn_cab_done_default_holo_light=0x7f020013;
    public static final int abs__btn_cab_done_focused_holo_dark=0x7f020014;
    public static final int abs__btn_cab_done_focused_holo_light=0x7f020015;
    public static final int abs__btn_cab_done_holo_dark=0x7f020016;
    public static final int abs__btn_cab_done_holo_light=0x7f020017;
    public static final int abs__btn_cab_done_pressed_holo_dark=0x7f020018;
    public static final int abs__btn_cab_done_pressed_holo_light=0x7f020019;
    public static final int abs__cab_background_bottom_holo_dark=0x7f02001a;
    public static final int abs__cab_background_bottom_holo_light=0x7f02001b;
    public static final int abs__cab_background_top_holo_dark=0x7f02001c;
    public static final int abs__cab_background_top_holo_light=0x7f02001d;
    public static final int abs__ic_ab_back_holo_dark=0x7f02001e;
    public static final int abs__ic_ab_back_holo_light=0x7f02001f;
    public static final int abs__ic_cab_done_holo_dark=0x7f020020;
    public static final int abs__ic_cab_done_holo_light=0x7f020021;
    /**
     * Values follow alphabetical name order rather than grouping by variant. For example,
     * abs__ic_clear_disabled at 0x7f020023 sits between plain abs__ic_clear at 0x7f020022 and
     * abs__ic_clear_holo_light at 0x7f020024.
     */
    public static final int abs__ic_clear=0x7f020022;
    public static final int abs__ic_clear_disabled=0x7f020023;
    public static final int abs__ic_clear_holo_light=0x7f020024;
    public static final int abs__ic_clear_normal=0x7f020025;
    public static final int abs__ic_clear_search_api_disabled_holo_light=0x7f020026;
    public static final int abs__ic_clear_search_api_holo_light=0x7f020027;
    public static final int abs__ic_commit_search_api_holo_dark=0x7f020028;
    public static final int abs__ic_commit_search_api_holo_light=0x7f020029;
    public static final int abs__ic_go=0x7f02002a;
    public static final int abs__ic_go_search_api_holo_light=0x7f02002b;
    public static final int abs__ic_menu_moreoverflow_holo_dark=0x7f02002c;
    public static final int abs__ic_menu_moreoverflow_holo_light=0x7f02002d;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark=0x7f02002e;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light=0x7f02002f;
    public static final int abs__ic_menu_share_holo_dark=0x7f020030;
    public static final int abs__ic_menu_share_holo_light=0x7f020031;
    public static final int abs__ic_search=0x7f020032;
    public static final int abs__ic_search_api_holo_light=0x7f020033;
    public static final int abs__ic_voice_search=0x7f020034;
    public static final int abs__ic_voice_search_api_holo_light=0x7f020035;
    public static final int abs__item_background_holo_dark=0x7f020036;
    public static final int abs__item_background_holo_light=0x7f020037;
    /**
     * abs__list_activated_holo has no dark or light suffix and takes a single value, 0x7f020038,
     * which shifts the pairing of the names that follow by one.
     */
    public static final int abs__list_activated_holo=0x7f020038;
    public static final int abs__list_divider_holo_dark=0x7f020039;
    public static final int abs__list_divider_holo_light=0x7f02003a;
    public static final int abs__list_focused_holo=0x7f02003b;
    public static final int abs__list_longpressed_holo=0x7f02003c;
    public static final int abs__list_pressed_holo_dark=0x7f02003d;
    public static final int abs__list_pressed_holo_light=0x7f02003e;
    public static final int abs__list_selector_background_transition_holo_dark=0x7f02003f;
    public static final int abs__list_selector_background_transition_holo_light=0x7f020040;
    public static final int abs__list_selector_disabled_holo_dark=0x7f020041;
    public static final int abs__list_selector_disabled_holo_light=0x7f020042;
    public static final int abs__list_selector_holo_dark=0x7f020043;
    public static final int abs__list_selector_holo_light=0x7f020044;
    public static final int abs__menu_dropdown_panel_holo_dark=0x7f020045;
    public static final int abs__menu_dropdown_panel_holo_light=0x7f020046;
    public static final int abs__progress_bg_holo_dark=0x7f020047;
    public static final int abs__progress_bg_holo_light=0x7f020048;
    public static final int abs__progress_horizontal_holo_dark=0x7f020049;
    public static final int abs__progress_horizontal_holo_light=0x7f02004a;
    public static final int abs__progress_medium_holo=0x7f02004b;
    public static final int abs__progress_primary_holo_dark=0x7f02004c;
    public static final int abs__progress_primary_holo_light=0x7f02004d;
    public static final int abs__progress_secondary_holo_dark=0x7f02004e;
    public static final int abs__progress_secondary_holo_light=0x7f02004f;
    public static final int abs__search_dropdown_dark=0x7f020050;
    public static final int abs__search_dropdown_light=0x7f020051;
    public static final int abs__spinner_48_inner_holo=0x7f020052;
    public static final int abs__spinner_48_outer_holo=0x7f020053;
    public static final int abs__spinner_ab_default_holo_dark=0x7f020054;
    public static final int abs__spinner_ab_default_holo_light=0x7f020055;
    public static final int abs__spinner_ab_disabled_holo_dark=0x7f020056;
    public static final int abs__spinner_ab_disabled_holo_light=0x7f020057;
    public static final int abs__spinner_ab_focused_holo_dark=0x7f020058;
    public static final int abs__spinner_ab_focused_holo_light=0x7f020059;
    public static final int abs__spinner_ab_holo_dark=0x7f02005a;
    public static final int abs__spinner_ab_holo_light=0x7f02005b;
    public static final int abs__spinner_ab_pressed_holo_dark=0x7f02005c;
    public static final int abs__spinner_ab_pressed_holo_light=0x7f02005d;
    public static final int abs__tab_indicator_ab_holo=0x7f02005e;
    public static final int abs__tab_selected_focused_holo=0x7f02005f;
    public static final int abs__tab_selected_holo=0x7f020060;
    public static final int abs__tab_selected_pressed_holo=0x7f020061;
    public static final int abs__tab_unselected_pressed_holo=0x7f020062;
    public static final int abs__textfield_search_default_holo_dark=0x7f020063;
    public static final int abs__textfield_search_default_holo_light=0x7f020064;
    public static final int abs__textfield_search_right_default_holo_dark=0x7f020065;
    public static final int abs__textfield_search_right_default_holo_light=0x7f020066;
    public static final int abs__textfield_search_right_selected_holo_dark=0x7f020067;
    public static final int abs__textfield_search_right_selected_holo_light=0x7f020068;
    public static final int abs__textfield_search_selected_holo_dark=0x7f020069;
    public static final int abs__textfield_search_selected_holo_light=0x7f02006a;
    public static final int abs__textfield_searchview_holo_dark=0x7f02006b;
    public static final int abs__textfield_searchview_holo_light=0x7f02006c;
    public static final int abs__textfield_searchview_right_holo_dark=0x7f02006d;
    public static final int abs__textfield_searchview_right_holo_light=0x7f02006e;
    /**
     * abs__toast_frame at 0x7f02006f is the last abs__ constant and closes the first run.
     */
    public static final int abs__toast_frame=0x7f02006f;
    /**
     * app_icon continues directly at 0x7f020070, one above abs__toast_frame. The run stays
     * contiguous through cloud_logo_google_drive at 0x7f020078, nine constants.
     */
    public static final int app_icon=0x7f020070;
    public static final int app_icon_cloud_launcher=0x7f020071;
    public static final int app_icon_launcher=0x7f020072;
    public static final int app_icon_notification=0x7f020073;
    public static final int arrow_down_float=0x7f020074;
    public static final int arrow_up_float=0x7f020075;
    public static final int bg_top=0x7f020076;
    public static final int cloud_logo_dropbox=0x7f020077;
    public static final int cloud_logo_google_drive=0x7f020078;
    /**
     * The sequence jumps here from 0x7f020078 to 0x7f020092, so no constant in this class holds
     * any of the 25 values 0x7f020079 through 0x7f020091. An id cannot be derived from a name's
     * position in the list. home_categories is the 122nd constant, whose zero-based index is 121,
     * yet its offset from 0x7f020000 is 0x92, which is 146.
     */
    public static final int home_categories=0x7f020092;
    public static final int home_edit_categories=0x7f020093;
    public static final int home_favorites=0x7f020094;
    public static final int home_lock=0x7f020095;
    public static final int home_lock_disabled=0x7f020096;
    /**
     * Only some ic_action_ names have a _light variant. ic_action_accept at 0x7f020097 and
     * ic_action_add have none, while ic_action_cancel and ic_action_cancel_light sit on 0x7f020099
     * and 0x7f02009a.
     */
    public static final int ic_action_accept=0x7f020097;
    public static final int ic_action_add=0x7f020098;
    public static final int ic_action_cancel=0x7f020099;
    public static final int ic_action_cancel_light=0x7f02009a;
    public static final int ic_action_delete=0x7f02009b;
    public static final int ic_action_edit=0x7f02009c;
    public static final int ic_action_edit_light=0x7f02009d;
    public static final int ic_action_refresh=0x7f02009e;
    public static final int ic_action_refresh_light=0x7f02009f;
    public static final int ic_action_search=0x7f0200a0;
    public static final int ic_action_search_light=0x7f0200a1;
    /**
     * Twenty-one ic_category_ constants occupy the contiguous block 0x7f0200a2 to 0x7f0200b6. A
     * walk from the first value to the last therefore meets exactly these names, with
     * ic_category_default at 0x7f0200a8 among them.
     */
    public static final int ic_category_babelfish=0x7f0200a2;
    public static final int ic_category_blender=0x7f0200a3;
    public static final int ic_category_bug=0x7f0200a4;
    public static final int ic_category_butterfly=0x7f0200a5;
    public static final int ic_category_computer_logins=0x7f0200a6;
    public static final int ic_category_credit_cards=0x7f0200a7;
    public static final int ic_category_default=0x7f0200a8;
    public static final int ic_category_e_banking=0x7f0200a9;
    public static final int ic_category_e_shops=0x7f0200aa;
    public static final int ic_category_emails=0x7f0200ab;
    public static final int ic_category_gadu=0x7f0200ac;
    public static final int ic_category_kfm_home=0x7f0200ad;
    public static final int ic_category_lassist=0x7f0200ae;
    public static final int ic_category_multimedia=0x7f0200af;
    public static final int ic_category_network=0x7f0200b0;
    public static final int ic_category_note=0x7f0200b1;
    public static final int ic_category_package_favorite=0x7f0200b2;
    public static final int ic_category_smile1=0x7f0200b3;
    public static final int ic_category_smile2=0x7f0200b4;
    public static final int ic_category_web_accounts=0x7f0200b5;
    public static final int ic_category_ym=0x7f0200b6;
    /**
     * ic_delete at 0x7f0200b7 follows straight after the last ic_category_ value, so the category
     * block has no spare value to grow into without renumbering.
     */
    public static final int ic_delete=0x7f0200b7;
    public static final int ic_input_add=0x7f0200b8;
    public static final int ic_menu_about=0x7f0200b9;
    public static final int ic_menu_login=0x7f0200ba;
    /**
     * ic_menu_view at 0x7f0200bb closes the second contiguous run, which began at home_categories
     * and holds 42 constants.
     */
    public static final int ic_menu_view=0x7f0200bb;
    /**
     * notification_warning holds the highest value in the class, 0x7f0200c1. No constant here uses
     * 0x7f0200bc through 0x7f0200c0.
     */
    public static final int notification_warning=0x7f0200c1;
}
