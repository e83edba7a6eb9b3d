/*
 * Holds a flat table of int identifiers: one public static final field per name, with no methods
 * and no instance state. Most fields are set where they are declared, which makes them
 * compile-time constants that javac copies into every class that reads them. The rest are blank
 * finals, which the static initializer at the end assigns once when the class is first
 * initialized. Both kinds take values from one shared numeric sequence, and the order of
 * declaration does not follow numeric order, so nothing here depends on a field's position in the
 * file.
 */
package org.elbetra.resource;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies the
 * default one, but an instance carries nothing because every member is static.
 */
public final class StringResources {

	/**
	 * A field like this one, with a constant initializer, is a constant variable. A reader in
	 * another class gets the number built in at that reader's own compile time, so changing the
	 * value here without recompiling the readers leaves them holding the old number. Such fields
	 * can also serve as case labels in a switch.
	 */
	public static final int abs__action_bar_home_description = 2131230746;
	public static final int abs__action_bar_up_description = 2131230747;
	public static final int abs__action_menu_overflow_description = 2131230748;
	public static final int abs__action_mode_done = 2131230749;
	public static final int abs__activity_chooser_view_see_all = 2131230750;
	public static final int abs__activitychooserview_choose_application = 2131230751;
	/**
	 * Declaration order and numeric order differ in this run. search is 2131230754, query
	 * 2131230755, clear 2131230756, then submit 2131230757 and voice 2131230758, yet clear is
	 * declared first. A lookup must go through the field, never through its place in the file.
	 */
	public static final int abs__searchview_description_clear = 2131230756;
	public static final int abs__searchview_description_query = 2131230755;
	public static final int abs__searchview_description_search = 2131230754;
	public static final int abs__searchview_description_submit = 2131230757;
	public static final int abs__searchview_description_voice = 2131230758;
	public static final int abs__shareactionprovider_share_with = 2131230752;
	public static final int abs__shareactionprovider_share_with_application = 2131230753;

	/**
	 * app_name holds 2131231100, far above its neighbours here such as app_description at
	 * 2131230778, so values are not grouped by name prefix.
	 */
	public static final int app_name = 2131231100;
	public static final int app_description = 2131230778;
	/**
	 * This field has no initializer, so it is a blank final and not a constant expression. The
	 * static initializer assigns it 2131231000, and readers fetch it at run time, which triggers
	 * class initialization. It cannot be used as a switch case label. Removing its assignment from
	 * that block would fail compilation, because Java requires every blank static final to be
	 * definitely assigned exactly once.
	 */
	public static final int app_name_short;
	public static final int app_name_short_pro = 2131231001;
	public static final int app_package_name = 2131231002;

	/**
	 * Both fields here are blank finals set in the static initializer, to 2131230779 and
	 * 2131230792. Those values fall inside the inline run: between app_description at 2131230778
	 * and btn_category_editor at 2131230780, and between btn_no at 2131230791 and btn_save at
	 * 2131230793. Any new value must therefore be checked against both the declarations and the
	 * block.
	 */
	public static final int btn_cancel;
	public static final int btn_ok;

	public static final int dialog_msg_about_localization = 2131230798;
	public static final int dialog_msg_about_icons = 2131230799;
	public static final int dialog_msg_about_version = 2131230800;
	public static final int lbl_menu_settings = 2131230932;
	public static final int lbl_menu_about = 2131230921;
	public static final int lbl_menu_algorithm_info = 2131230922;
	public static final int lbl_menu_backup_file = 2131230923;
	public static final int lbl_menu_change_algorithm_and_password = 2131230924;
	public static final int lbl_menu_delete_file = 2131230925;
	public static final int lbl_menu_export_csv = 2131230926;
	public static final int lbl_menu_generate_categories = 2131230927;
	public static final int lbl_menu_import_csv = 2131230928;
	public static final int lbl_menu_more = 2131230929;
	public static final int lbl_menu_really_delete_file = 2131230930;
	public static final int lbl_menu_restore_file = 2131230931;
	public static final int lbl_menu_unlock = 2131230933;

	/**
	 * These two are declared in reverse of their values: dialog_msg_about_web holds 2131231026 and
	 * lbl_awallet_cloud holds 2131231027.
	 */
	public static final int lbl_awallet_cloud = 2131231027;
	public static final int dialog_msg_about_web = 2131231026;

	/**
	 * The cipher fields take ascending values in the order AES 2131231028, Blowfish 2131231029,
	 * DESede 2131231030, which is the reverse of their order here. The mode fields that follow run
	 * CBC, CFB, OFB, ECB from 2131231031 to 2131231034.
	 */
	public static final int lbl_cipher_DESede = 2131231030;
	public static final int lbl_cipher_Blowfish = 2131231029;
	public static final int lbl_cipher_AES = 2131231028;
	public static final int lbl_cipher_mode_CBC = 2131231031;
	public static final int lbl_cipher_mode_CFB = 2131231032;
	public static final int lbl_cipher_mode_OFB = 2131231033;
	public static final int lbl_cipher_mode_ECB = 2131231034;
	/**
	 * The digits in these names belong to the identifiers only. lbl_cipher_key_size_112 holds
	 * 2131231035, not 112, so reading one of these fields never yields a key length in bits.
	 */
	public static final int lbl_cipher_key_size_112 = 2131231035;
	public static final int lbl_cipher_key_size_128 = 2131231036;
	public static final int lbl_cipher_key_size_168 = 2131231037;
	public static final int lbl_cipher_key_size_192 = 2131231038;
	public static final int lbl_cipher_key_size_256 = 2131231039;

	/**
	 * The suffixes such as A_Z or 0_9 are likewise naming only. These fields hold plain ints,
	 * 2131231040 to 2131231043 in declaration order.
	 */
	public static final int lbl_password_generator_A_Z = 2131231040;
	public static final int lbl_password_generator_a_z = 2131231041;
	public static final int lbl_password_generator_0_9 = 2131231042;
	public static final int lbl_password_generator_special = 2131231043;
	public static final int search_provider = 2131231044;

	/**
	 * version_number is an identifier like every other field, holding 2131231046, and is not
	 * itself a version number.
	 */
	public static final int version_number = 2131231046;
	public static final int title_home = 2131231045;

	public static final int lbl_restore_from_awallet_free = 2131231078;
	/**
	 * These blank finals sit among inline constants but take their values from the static
	 * initializer: btn_buy gets 2131231047, lbl_cloud_download 2131231064 and lbl_cloud_upload
	 * 2131231065.
	 */
	public static final int btn_buy;
	public static final int lbl_cloud_download;
	public static final int lbl_cloud_upload;

	public static final int lbl_restore_from_backup = 2131231076;
	public static final int lbl_restore_from_cloud = 2131231077;

	/**
	 * lbl_importing is assigned 2131231068 in the static initializer, while
	 * lbl_initialize_awallet_cloud on the next line is inline at 2131231069.
	 */
	public static final int lbl_importing;
	public static final int lbl_initialize_awallet_cloud = 2131231069;

	/**
	 * The notification fields are all assigned in the static initializer, in one run from
	 * 2131231070 to 2131231075 in declaration order. lbl_notification_no_connnection is spelled as
	 * shown, and any reference must use that exact spelling.
	 */
	public static final int lbl_notification_cloud_exception;
	public static final int lbl_notification_cloud_unlinked;
	public static final int lbl_notification_io_exception;
	public static final int lbl_notification_no_connnection;
	public static final int lbl_notification_not_licensed;
	public static final int lbl_notification_synchronization;

	/**
	 * The static initializer assigns these 2131231083 and 2131231084, directly after the inline
	 * lbl_welcome_to_awallet_cloud at 2131231082.
	 */
	public static final int msg_authentication_failed;
	public static final int msg_could_not_authenticate_dropbox;

	/**
	 * These four dialog messages are blank finals whose values, 2131231048 to 2131231051, do not
	 * follow their declaration order. dialog_msg_cloud_conflict takes the lowest, 2131231048,
	 * although it is declared third.
	 */
	public static final int dialog_msg_cloud_data_newer_version;
	public static final int dialog_msg_cloud_download_fail;
	public static final int dialog_msg_cloud_conflict;
	public static final int dialog_msg_create_backup;
	/**
	 * This field is inline at 2131231053, next to dialog_msg_not_licensed at 2131231052 from the
	 * static initializer, so inline and block values interleave even within one short numeric
	 * stretch.
	 */
	public static final int dialog_msg_restore_awallet_data = 2131231053;

	/**
	 * The three toast fields get 2131231097 to 2131231099 from the static initializer, just above
	 * the inline title_initialize_welcome at 2131231096.
	 */
	public static final int toast_cloud_data_corrupted;
	public static final int toast_data_downloaded;
	public static final int toast_data_uploaded;

	/**
	 * title_cloud_authentication is assigned 2131231094, one below the inline
	 * title_initialize_awallet_cloud at 2131231095.
	 */
	public static final int title_cloud_authentication;

	/**
	 * lbl_synchronizing_with_cloud is declared first but holds the larger value, 2131231080,
	 * against 2131231079 for lbl_synchronizing.
	 */
	public static final int lbl_synchronizing_with_cloud;
	public static final int lbl_synchronizing;

	public static final int dialog_msg_not_licensed;
	public static final int dialog_title_not_licensed;

	/**
	 * The cloud dialog titles get 2131231054 to 2131231056 from the static initializer, and
	 * dialog_title_not_licensed gets 2131231057, just before the inline dialog_title_restore_data
	 * at 2131231058.
	 */
	public static final int dialog_title_cloud_conflict;
	public static final int dialog_title_cloud_download_fail;
	public static final int dialog_title_cloud_downloaded;
	public static final int dialog_title_restore_data = 2131231058;
	public static final int title_initialize_welcome = 2131231096;
	public static final int lbl_choose_your_cloud = 2131231059;
	/**
	 * The three cloud choices are not contiguous. lbl_cloud_none at 2131231060 sits apart from
	 * lbl_cloud_dropbox at 2131231102 and lbl_cloud_google_drive at 2131231103, so one choice
	 * cannot be found from another by adding an offset.
	 */
	public static final int lbl_cloud_dropbox = 2131231102;
	public static final int lbl_cloud_google_drive = 2131231103;
	public static final int lbl_cloud_none = 2131231060;

	/**
	 * The three conflict-resolution fields are consecutive, 2131231061 to 2131231063 in
	 * declaration order.
	 */
	public static final int lbl_cloud_conflict_resolution_keep_local = 2131231061;
	public static final int lbl_cloud_conflict_resolution_keep_cloud = 2131231062;
	public static final int lbl_cloud_conflict_resolution_decide_later = 2131231063;

	public static final int lbl_create_new_data = 2131231066;
	public static final int lbl_download = 2131231067;
	public static final int lbl_upload = 2131231081;

	/**
	 * The static initializer assigns 2131231101, which falls between app_name at 2131231100 and
	 * lbl_cloud_dropbox at 2131231102.
	 */
	public static final int app_data_file_description;

	public static final int lbl_welcome_to_awallet_cloud = 2131231082;

	/**
	 * The preference names hold ints like every other field. Each setting and its Default partner
	 * take neighbouring values; for example, preferenceAutoLockTimeout is 2131230759 and
	 * preferenceAutoLockTimeoutDefault is 2131230760.
	 */
	public static final int preferenceAutoLockTimeout = 2131230759;

	public static final int preferenceAutoLockTimeoutDefault = 2131230760;

	public static final int preferenceDeleteAlsoSDCard = 2131230763;

	public static final int preferenceFavoriteCategory = 2131230764;

	public static final int preferenceLockInBackground = 2131230765;

	public static final int preferenceLockOnExit = 2131230766;

	/**
	 * preferenceUnlockAttempts is 2131230767 and its Default is 2131230768. Only the names pair
	 * them.
	 */
	public static final int preferenceUnlockAttempts = 2131230767;

	public static final int preferenceUnlockAttemptsDefault = 2131230768;

	public static final int preferenceWarnBeforeDeletingData = 2131230769;

	/**
	 * preferenceCloudIdleTimeout is 2131230770 and its Default is 2131230771, followed by the two
	 * cloud flags at 2131230772 and 2131230773.
	 */
	public static final int preferenceCloudIdleTimeout = 2131230770;

	public static final int preferenceCloudIdleTimeoutDefault = 2131230771;

	public static final int preferenceCloudSynchronizeAuto = 2131230772;

	public static final int preferenceCloudShowNoConnectionWarning = 2131230773;

	/**
	 * preferenceTheme at 2131230774 is followed by Dark at 2131230775, LightDarkactionbar at
	 * 2131230776 and Default at 2131230777, in the same order as declared.
	 */
	public static final int preferenceTheme = 2131230774;

	public static final int preferenceThemeDark = 2131230775;

	public static final int preferenceThemeLightDarkactionbar = 2131230776;

	public static final int preferenceThemeDefault = 2131230777;

	/**
	 * The clipboard pair takes 2131230761 and 2131230762, below the lock settings declared above
	 * it. The preference fields together cover 2131230759 to 2131230777 without a gap.
	 */
	public static final int preferenceClipboardCopyMode = 2131230761;
	public static final int preferenceClipboardCopyModeDefault = 2131230762;
	/**
	 * title_initialize_awallet_cloud belongs numerically with the cloud values. The other title_
	 * fields below fall between 2131230988 and 2131230999 in scattered order; title_categories is
	 * the lowest, 2131230988, although it is declared seventh in this group.
	 */
	public static final int title_initialize_awallet_cloud = 2131231095;
	public static final int title_select_icon = 2131230998;
	public static final int title_edit_category = 2131230995;
	public static final int title_category_entries = 2131230990;
	public static final int title_enter_password = 2131230996;
	public static final int title_category_entry_editor = 2131230991;
	public static final int title_categories = 2131230988;
	public static final int title_password_generator = 2131230997;
	public static final int title_category_editor = 2131230989;
	public static final int title_unlock = 2131230999;

	/**
	 * The sample-category fields span 2131230912 to 2131230917. computer_logins has the lowest
	 * value even though ebanking is declared first.
	 */
	public static final int lbl_generate_sample_ebanking_category = 2131230914;
	public static final int lbl_generate_sample_credit_cards_category = 2131230913;
	public static final int lbl_generate_sample_email_accounts_category = 2131230915;
	public static final int lbl_generate_sample_computer_logins_category = 2131230912;
	public static final int lbl_generate_sample_e_shops_category = 2131230916;
	public static final int lbl_generate_sample_web_accounts_category = 2131230917;

	/**
	 * The category field values 2131230868 to 2131230883 are spread over several groups. For
	 * instance, account is 2131230868 and bank is 2131230869, though bank is declared first.
	 */
	public static final int lbl_category_field_number = 2131230877;
	public static final int lbl_category_field_pin = 2131230881;

	public static final int lbl_category_field_bank = 2131230869;
	public static final int lbl_category_field_account = 2131230868;
	public static final int lbl_category_field_web_site = 2131230883;

	public static final int lbl_category_field_card_name = 2131230870;
	public static final int lbl_category_field_security_code = 2131230882;
	public static final int lbl_category_field_expiration = 2131230873;
	public static final int lbl_category_field_holder = 2131230874;

	public static final int lbl_category_field_email = 2131230871;

	public static final int lbl_category_field_e_shop_web = 2131230872;
	public static final int lbl_category_field_payment_limit_shop = 2131230880;
	public static final int lbl_category_field_payment_limit_internet = 2131230879;

	public static final int lbl_category_field_name = 2131230875;
	public static final int lbl_category_field_password = 2131230878;

	public static final int lbl_category_field_note = 2131230876;

	/**
	 * These labels are far apart numerically: lbl_length is 2131230918 and lbl_use 2131230947. The
	 * three exclude fields run 2131230907, 2131230909, 2131230908 as declared.
	 */
	public static final int lbl_length = 2131230918;
	public static final int lbl_use = 2131230947;
	public static final int lbl_exclude = 2131230907;
	public static final int lbl_exclude_similar = 2131230909;
	public static final int lbl_exclude_custom = 2131230908;

	/**
	 * The confirm fields are consecutive, 2131230890 to 2131230894 in declaration order.
	 */
	public static final int lbl_confirm = 2131230890;
	public static final int lbl_confirm_backup_data_file = 2131230891;
	public static final int lbl_confirm_delete_data_file = 2131230892;
	public static final int lbl_confirm_export_data_file = 2131230893;
	public static final int lbl_confirm_restore_data_file = 2131230894;
	public static final int lbl_enter_password = 2131230906;
	public static final int lbl_password = 2131230938;
	public static final int lbl_remember_master_password = 2131230940;
	public static final int lbl_delete = 2131230902;

	public static final int lbl_category_name = 2131230885;
	public static final int lbl_field = 2131230911;
	public static final int lbl_category_icon = 2131230884;

	/**
	 * Button values are not in declaration order. btn_next is 2131230789 and btn_new 2131230790,
	 * while btn_category_editor at 2131230780 is declared second.
	 */
	public static final int btn_generate_categories = 2131230787;
	public static final int btn_category_editor = 2131230780;
	public static final int btn_import_csv = 2131230788;
	public static final int btn_next = 2131230789;
	public static final int btn_new = 2131230790;
	public static final int btn_save = 2131230793;
	public static final int btn_select_phone_image = 2131230794;
	public static final int btn_upgrade = 2131230796;

	/**
	 * home_btn_lock at 2131230863 and home_btn_category_editor at 2131230864 are declared in the
	 * opposite order.
	 */
	public static final int home_btn_favorite_category = 2131230861;
	public static final int home_btn_categories = 2131230862;
	public static final int home_btn_category_editor = 2131230864;
	public static final int home_btn_lock = 2131230863;
	public static final int lbl_search = 2131230941;
	public static final int lbl_search_hint = 2131230942;
	public static final int lbl_search_settings_description = 2131230943;
	public static final int lbl_never = 2131230935;
	public static final int lbl_unlimited = 2131230946;
	public static final int lbl_off = 2131230936;
	public static final int lbl_on = 2131230937;
	public static final int lbl_refresh = 2131230939;
	public static final int lbl_algorithm = 2131230865;
	public static final int msg_choose_algorithm_info = 2131230952;
	public static final int title_choose_encryption_algorithm_info = 2131230994;
	public static final int lbl_choose_default_algorithm = 2131230887;
	public static final int lbl_encryption_algorithm = 2131230904;
	public static final int lbl_cipher_key_size = 2131230889;
	public static final int lbl_encryption_algorithm_mode = 2131230905;
	public static final int lbl_choose_custom_algorithm = 2131230886;
	public static final int title_choose_encryption_algorithm_begin = 2131230993;
	public static final int lbl_bits = 2131230867;
	public static final int lbl_mode_of_operation = 2131230934;
	public static final int title_choose_custom_encryption_algorithm = 2131230992;
	public static final int lbl_state_locked = 2131230945;
	public static final int lbl_auto_locked = 2131230866;
	public static final int lbl_lock_data_and_clearclipboard = 2131230919;
	public static final int lbl_disabled = 2131230903;
	public static final int msg_unlocking = 2131230958;
	public static final int lbl_favorite_category = 2131230910;
	public static final int lbl_choose_favorite_category = 2131230888;
	public static final int lbl_state_empty = 2131230944;
	public static final int msg_add_categories_in_editor = 2131230949;
	public static final int msg_add_categories = 2131230948;
	public static final int msg_add_entries = 2131230950;
	public static final int msg_choose_algorithm = 2131230951;
	public static final int msg_password_not_match = 2131230953;
	public static final int msg_rate_in_appstore = 2131230956;
	public static final int msg_rate_in_google_play = 2131230957;
	public static final int msg_value_copied_to_clipboard = 2131230959;

	/**
	 * The dialog_title_ fields span 2131230845 to 2131230860 across several groups.
	 * dialog_title_about is the lowest, though it is declared late.
	 */
	public static final int dialog_title_csv_import = 2131230853;

	public static final int dialog_title_csv_format = 2131230852;
	public static final int dialog_title_csv_io_error = 2131230854;
	public static final int dialog_title_csv_limits = 2131230855;
	public static final int dialog_title_copy_hidden_to_clipboard = 2131230850;

	public static final int dialog_title_save_entry = 2131230858;
	public static final int dialog_title_warning = 2131230860;
	public static final int dialog_title_error = 2131230856;
	public static final int dialog_title_category_entry_delete = 2131230849;
	public static final int dialog_title_create_categories = 2131230851;
	public static final int dialog_title_about = 2131230845;
	public static final int dialog_title_backup_not_found = 2131230846;
	public static final int dialog_title_billing_not_supported = 2131230848;
	public static final int dialog_title_billing_cannot_connect_title = 2131230847;

	public static final int dialog_title_upgrade_awallet = 2131230857;
	public static final int dialog_title_validation = 2131230859;

	/**
	 * Both EULA fields are inline, at 2131231004 and 2131231005, just above the contributor run.
	 */
	public static final int dialog_eula = 2131231004;
	public static final int dialog_eula_title = 2131231005;

	/**
	 * The contributor fields run consecutively from 2131231006 to 2131231023 in declaration order.
	 * They are followed by dialog_msg_about_email at 2131231024 and dialog_msg_about_icons_web at
	 * 2131231025.
	 */
	public static final int dialog_msg_about_contributors_czech = 2131231006;
	public static final int dialog_msg_about_contributors_danish = 2131231007;
	public static final int dialog_msg_about_contributors_estonian = 2131231008;
	public static final int dialog_msg_about_contributors_french = 2131231009;
	public static final int dialog_msg_about_contributors_german = 2131231010;
	public static final int dialog_msg_about_contributors_greek = 2131231011;
	public static final int dialog_msg_about_contributors_hungarian = 2131231012;
	public static final int dialog_msg_about_contributors_indonesian = 2131231013;
	public static final int dialog_msg_about_contributors_italian = 2131231014;
	public static final int dialog_msg_about_contributors_spanish = 2131231015;
	public static final int dialog_msg_about_contributors_macedonian = 2131231016;
	public static final int dialog_msg_about_contributors_polish = 2131231017;
	public static final int dialog_msg_about_contributors_portuguese_brasil = 2131231018;
	public static final int dialog_msg_about_contributors_portuguese_portugal = 2131231019;
	public static final int dialog_msg_about_contributors_russian = 2131231020;
	public static final int dialog_msg_about_contributors_slovak = 2131231021;
	public static final int dialog_msg_about_contributors_turkish = 2131231022;
	public static final int dialog_msg_about_contributors_ukrainian = 2131231023;
	public static final int dialog_msg_about_email = 2131231024;
	public static final int dialog_msg_about_icons_web = 2131231025;
	public static final int dialog_msg_add_field = 2131230801;
	public static final int dialog_msg_billing_cannot_connect = 2131230802;
	/**
	 * This blank final is assigned 2131230803 in the static initializer, which fills the gap
	 * between the inline 2131230802 above and 2131230804 below.
	 */
	public static final int dialog_msg_billing_disabled_features;
	public static final int dialog_msg_billing_not_supported = 2131230804;
	public static final int dialog_msg_buy_pro_features = 2131230805;
	public static final int dialog_msg_category_delete_confirm = 2131230806;
	public static final int dialog_msg_category_editor_warning = 2131230807;
	public static final int dialog_msg_category_entry_delete_confirm = 2131230808;
	/**
	 * Here too declaration and value orders cross: name_cannot_be_empty is 2131230810 and
	 * name_exists, declared after it, is 2131230809.
	 */
	public static final int dialog_msg_category_name_cannot_be_empty = 2131230810;

	public static final int dialog_msg_category_name_exists = 2131230809;

	public static final int dialog_msg_copy_hidden_to_clipboard = 2131230811;

	public static final int dialog_msg_crypt_file_delete_last_warning = 2131230812;

	public static final int dialog_msg_crypt_file_deleted = 2131230813;
	public static final int dialog_msg_crypt_file_invalid_format = 2131230814;
	public static final int dialog_msg_crypt_file_invalid_size = 2131230815;
	public static final int dialog_msg_crypt_file_io_exception = 2131230816;

	/**
	 * The csv fields run from 2131230817 to 2131230832. dialog_msg_csv_import_info_overwrite at
	 * 2131230820 is declared before dialog_msg_csv_import_info at 2131230819.
	 */
	public static final int dialog_msg_csv_empty_header = 2131230817;
	public static final int dialog_msg_csv_empty_first_column = 2131230818;
	public static final int dialog_msg_csv_import_info_overwrite = 2131230820;
	public static final int dialog_msg_csv_import_info = 2131230819;

	public static final int dialog_msg_csv_imported = 2131230821;

	public static final int dialog_msg_csv_invalid_line = 2131230822;
	public static final int dialog_msg_csv_line_number = 2131230825;
	public static final int dialog_msg_csv_io_error = 2131230823;
	public static final int dialog_msg_csv_io_error_file = 2131230824;
	public static final int dialog_msg_csv_max_header_length = 2131230829;
	public static final int dialog_msg_csv_max_value_length = 2131230830;
	/**
	 * The limit fields hold max_categories 2131230826, max_entries 2131230827 and max_fields
	 * 2131230828. The order is reversed in declaration for fields, and the field names do not
	 * carry the limits themselves.
	 */
	public static final int dialog_msg_csv_max_fields = 2131230828;
	public static final int dialog_msg_csv_max_categories = 2131230826;
	public static final int dialog_msg_csv_max_entries = 2131230827;
	public static final int dialog_msg_csv_missing_header = 2131230831;
	public static final int dialog_msg_csv_no_files = 2131230832;
	public static final int dialog_msg_dont_show_again = 2131230833;
	public static final int dialog_msg_get_cloud_version = 2131230834;
	public static final int dialog_msg_get_cloud_version_promo = 2131230835;
	public static final int dialog_msg_get_cloud_version_import = 2131230836;
	/**
	 * These three are declared in descending value order: 2131230839, 2131230838, 2131230837.
	 */
	public static final int dialog_msg_field_is_mandatory = 2131230839;
	public static final int dialog_msg_field_name_cannot_be_empty = 2131230838;
	public static final int dialog_msg_field_delete_confirm = 2131230837;
	public static final int dialog_msg_image_not_found = 2131230840;
	public static final int dialog_msg_image_too_big = 2131230841;
	public static final int dialog_msg_max_fields = 2131230844;
	public static final int dialog_msg_max_categories = 2131230842;
	public static final int dialog_msg_max_entries = 2131230843;

	/**
	 * This blank final gets 2131230955 from the static initializer, between msg_password_short at
	 * 2131230954 and msg_rate_in_appstore at 2131230956.
	 */
	public static final int msg_pro_features;

	/**
	 * The auto-lock preference strings hold title 2131230962, summary 2131230961 and dialog title
	 * 2131230963, so the summary sorts first numerically.
	 */
	public static final int preferences_auto_lock_timeout_title = 2131230962;

	public static final int preferences_auto_lock_timeout_summary = 2131230961;

	public static final int preferences_auto_lock_timeout_title_dialog = 2131230963;

	public static final int lbl_data_backup_failed = 2131230896;
	public static final int lbl_data_exported_to = 2131230898;
	public static final int lbl_data_export_failed = 2131230897;
	public static final int lbl_data_access_failed_message = 2131230895;
	public static final int lbl_data_saved_to = 2131230901;
	public static final int lbl_data_restored_from = 2131230900;
	public static final int lbl_data_restore_failed = 2131230899;

	public static final int lbl_make_sure_to_save_to_pc = 2131230920;

	public static final int msg_password_short = 2131230954;

	public static final int preferences_lock_in_background_title = 2131230964;

	public static final int preferences_lock_in_background_summary = 2131230965;

	public static final int preferences_lock_on_exit_title = 2131230966;
	public static final int preferences_lock_on_exit_summary = 2131230967;
	public static final int preferences_auto_locking = 2131230960;
	public static final int preferences_categories = 2131230968;
	public static final int preferences_categories_favorite_category_title = 2131230970;
	public static final int preferences_categories_favorite_category_summary = 2131230969;

	public static final int preferences_clipboard = 2131230971;
	public static final int preferences_clipboard_copy_mode_title = 2131230972;
	public static final int preferences_clipboard_copy_mode_dialog_title = 2131230973;
	public static final int preferences_clipboard_copy_mode_summary = 2131230974;
	public static final int preferences_clipboard_copy_mode_tap_on_label = 2131230975;
	public static final int preferences_clipboard_copy_mode_tap_on_label_or_value = 2131230976;

	/**
	 * The cloud preference fields are consecutive, 2131231085 to 2131231093 in declaration order.
	 */
	public static final int preferences_cloud = 2131231085;
	public static final int preferences_cloud_auto_synchronize = 2131231086;
	public static final int preferences_cloud_auto_synchronize_summary_on = 2131231087;
	public static final int preferences_cloud_auto_synchronize_summary_off = 2131231088;
	public static final int preferences_cloud_choose = 2131231089;
	public static final int preferences_cloud_idle_timeout = 2131231090;
	public static final int preferences_cloud_idle_timeout_summary = 2131231091;
	public static final int preferences_cloud_show_no_connection_warning = 2131231092;
	public static final int preferences_cloud_show_no_connection_warning_summary = 2131231093;

	public static final int preferences_delete_also_sd_card_summary = 2131230977;
	public static final int preferences_delete_also_sd_card_title = 2131230978;
	public static final int preferences_delete_data_warning_summary = 2131230979;
	public static final int preferences_delete_data_warning_title = 2131230980;
	public static final int preferences_encrypted_file_protection = 2131230981;
	public static final int preferences_max_attempts_title = 2131230984;

	public static final int preferences_max_attempts_dialog_title = 2131230982;

	public static final int preferences_max_attempts_summary = 2131230983;

	public static final int preferences_theme_dark = 2131230985;
	public static final int preferences_theme_light = 2131230986;
	public static final int preferences_theme_title = 2131230987;

	public static final int btn_eula = 2131231003;
	
	public static final int btn_edit = 2131230786;
	public static final int btn_copy = 2131230781;
	public static final int btn_delete = 2131230782;

	/**
	 * auth_client_using_bad_version_title is declared last but holds the lowest value in this
	 * group, 2131230740.
	 */
	public static final int auth_client_needs_enabling_title = 2131230741;
	public static final int auth_client_needs_installation_title = 2131230742;
	public static final int auth_client_needs_update_title = 2131230743;
	public static final int auth_client_play_services_err_notification_msg = 2131230744;
	public static final int auth_client_requested_by_msg = 2131230745;
	public static final int auth_client_using_bad_version_title = 2131230740;

	/**
	 * common_google_play_services_install_title holds 2131230720, the smallest value in this file.
	 * The group continues up to common_signin_button_text_long at 2131230739.
	 */
	public static final int common_google_play_services_enable_button = 2131230726;
	public static final int common_google_play_services_enable_text = 2131230725;
	public static final int common_google_play_services_enable_title = 2131230724;
	public static final int common_google_play_services_install_button = 2131230723;
	public static final int common_google_play_services_install_text_phone = 2131230721;
	public static final int common_google_play_services_install_text_tablet = 2131230722;
	public static final int common_google_play_services_install_title = 2131230720;
	public static final int common_google_play_services_invalid_account_text = 2131230732;
	public static final int common_google_play_services_invalid_account_title = 2131230731;
	public static final int common_google_play_services_network_error_text = 2131230730;
	public static final int common_google_play_services_network_error_title = 2131230729;
	public static final int common_google_play_services_unknown_issue = 2131230733;
	public static final int common_google_play_services_unsupported_date_text = 2131230736;
	public static final int common_google_play_services_unsupported_text = 2131230735;
	public static final int common_google_play_services_unsupported_title = 2131230734;
	public static final int common_google_play_services_update_button = 2131230737;
	public static final int common_google_play_services_update_text = 2131230728;
	public static final int common_google_play_services_update_title = 2131230727;
	public static final int common_signin_button_text = 2131230738;
	public static final int common_signin_button_text_long = 2131230739;

	/**
	 * The delete buttons run category 2131230783, category_entry 2131230784 and field 2131230785,
	 * so the first declared is not the lowest.
	 */
	public static final int btn_delete_category_entry = 2131230784;
	public static final int btn_delete_category = 2131230783;
	public static final int btn_delete_field = 2131230785;
	public static final int btn_yes = 2131230797;
	public static final int btn_no = 2131230791;
	public static final int btn_unlock = 2131230795;

	static {
		// The static initializer runs once, when the class is first initialized, and assigns every
		// blank final declared above. Java rejects the class if any of them is left unassigned or
		// assigned twice. Static code in this class that ran earlier would read those fields as 0.
		// The assignments are in alphabetical order of name, not declaration order. A class that
		// reads any of these fields triggers this initialization first.
		app_data_file_description = 2131231101;
		app_name_short = 2131231000;
		btn_buy = 2131231047;
		btn_cancel = 2131230779;
		btn_ok = 2131230792;
		dialog_msg_billing_disabled_features = 2131230803;
		dialog_msg_cloud_conflict = 2131231048;
		dialog_msg_cloud_data_newer_version = 2131231049;
		dialog_msg_cloud_download_fail = 2131231050;
		dialog_msg_create_backup = 2131231051;
		dialog_msg_not_licensed = 2131231052;
		dialog_title_cloud_conflict = 2131231054;
		dialog_title_cloud_download_fail = 2131231055;
		dialog_title_cloud_downloaded = 2131231056;
		dialog_title_not_licensed = 2131231057;
		lbl_cloud_download = 2131231064;
		lbl_cloud_upload = 2131231065;
		lbl_importing = 2131231068;
		lbl_notification_cloud_exception = 2131231070;
		lbl_notification_cloud_unlinked = 2131231071;
		lbl_notification_io_exception = 2131231072;
		lbl_notification_no_connnection = 2131231073;
		lbl_notification_not_licensed = 2131231074;
		lbl_notification_synchronization = 2131231075;
		lbl_synchronizing = 2131231079;
		lbl_synchronizing_with_cloud = 2131231080;
		msg_authentication_failed = 2131231083;
		msg_could_not_authenticate_dropbox = 2131231084;
		// msg_pro_features is the one value in this block that falls outside the cloud stretch
		// from 2131231047 to 2131231099.
		msg_pro_features = 2131230955;
		title_cloud_authentication = 2131231094;
		toast_cloud_data_corrupted = 2131231097;
		toast_data_downloaded = 2131231098;
		toast_data_uploaded = 2131231099;
	}
}
