/*
 * Builds six localized sample categories with fixed field lists inside a Data object and checks
 * whether they are all present. Labels come from Android string resources into static fields, so
 * loadCategoryNames, or loadLabels for the field labels too, must run before names are compared or
 * categories built. Categories are matched by their localized name, so a locale change affects
 * which existing ones are found.
 */
package org.elbetra.data.settings;

import android.content.Context;

import java.util.List;

import org.elbetra.R;
import org.elbetra.data.Category;
import org.elbetra.data.Data;
import org.elbetra.data.FieldDefinition;
import org.elbetra.util.ImageLoader;

public final class SampleCategories {
	
	/**
	 * Holds no instance state; all labels live in static fields shared by every caller.
	 */
	private static SampleCategories instance = new SampleCategories();

	private SampleCategories() {
	}
	
	public static SampleCategories getInstance() {
		return instance;
	}


	/** i18n resources */
	public static String computerLoginsCategory;
	public static String creditCardsCategory;
	public static String ebankingCategory;
	public static String eShopsCategory;
	public static String emailAccountsCategory;
	public static String webAccountsCategory;
	/**
	 * The six names in a fixed order; addAllSamples adds categories in this order, so each takes
	 * its id from data.nextId() in this sequence.
	 */
	static String[] sampleCategoryNames;

    /**
     * Field labels, null until loadLabels runs; loadCategoryNames does not fill them.
     */
    static String fieldName;
    static String fieldNumber;
    static String fieldHolder;
    static String fieldExpiration;
    static String fieldSecurityCode;
    static String fieldCardName;
    static String fieldPaymentLimitInternet;
    static String fieldPaymentLimitShop;
    static String fieldPin;
    static String fieldWebSite;
    static String fieldNote;
    static String fieldPassword;
    static String fieldAccount;
    static String fieldEmail;
    static String fieldEShopWeb;
    static String fieldBank;

    /**
     * Calls loadCategoryNames first, so category names and the array are refreshed together with
     * the field labels.
     */
    public static void loadLabels(Context context) {
    	
    	loadCategoryNames(context);
    	
        fieldAccount = context.getString(R.string.lbl_category_field_account);
        fieldBank = context.getString(R.string.lbl_category_field_bank);
        fieldCardName = context.getString(R.string.lbl_category_field_card_name);
        fieldEmail = context.getString(R.string.lbl_category_field_email);
        fieldEShopWeb = context.getString(R.string.lbl_category_field_e_shop_web);
        fieldExpiration = context.getString(R.string.lbl_category_field_expiration);
        fieldHolder = context.getString(R.string.lbl_category_field_holder);
        fieldName = context.getString(R.string.lbl_category_field_name);
        fieldNote = context.getString(R.string.lbl_category_field_note);
        fieldNumber = context.getString(R.string.lbl_category_field_number);
        fieldPassword = context.getString(R.string.lbl_category_field_password);
        fieldPaymentLimitInternet = context.getString(R.string.lbl_category_field_payment_limit_internet);
        fieldPaymentLimitShop = context.getString(R.string.lbl_category_field_payment_limit_shop);
        fieldPin = context.getString(R.string.lbl_category_field_pin);
        fieldSecurityCode = context.getString(R.string.lbl_category_field_security_code);
        fieldWebSite = context.getString(R.string.lbl_category_field_web_site);
    }

	/**
	 * Rebuilds the array on each call, so it follows the current resource values.
	 */
	public static void loadCategoryNames(Context context) {
		computerLoginsCategory = context.getString(R.string.lbl_generate_sample_computer_logins_category);
        creditCardsCategory = context.getString(R.string.lbl_generate_sample_credit_cards_category);
        ebankingCategory = context.getString(R.string.lbl_generate_sample_ebanking_category);
        eShopsCategory = context.getString(R.string.lbl_generate_sample_e_shops_category);
        emailAccountsCategory = context.getString(R.string.lbl_generate_sample_email_accounts_category);
        webAccountsCategory = context.getString(R.string.lbl_generate_sample_web_accounts_category);
        sampleCategoryNames = new String[] {
	        computerLoginsCategory,
	        creditCardsCategory,
	        ebankingCategory,
	        eShopsCategory,
	        emailAccountsCategory,
	        webAccountsCategory
        };
    }

	/**
	 * Reloads names first so the check uses the current locale's labels, and returns false at the
	 * first missing one; five of six present gives false.
	 */
	boolean containsAllSamples(Context context, Data data) {
		loadCategoryNames(context);
		for (String categoryName : sampleCategoryNames) {
			if (!containsCategory(categoryName, data)) {
				return false;
			}
		}
		return true;
	}

	public boolean containsCategory(String categoryName, Data data) {
		// Relies on Category.findByName returning null when no category has that name.
		return Category.findByName(categoryName, data.getCategories()) != null;
	}

	/**
	 * Throws IllegalStateException as soon as one sample already exists, after the earlier ones in
	 * the order have been added; SessionManager calls it only on a Data with no categories.
	 */
	void addAllSamples(Context context, Data data) {
		loadLabels(context);
		for (String categoryName : sampleCategoryNames) {
			addSampleCategory(categoryName, data);
		}
	}

	/**
	 * Requires loadLabels: without category names the equals calls throw NullPointerException, and
	 * without field labels the fields get null names. Any name that does not equal one of the six
	 * current labels exactly gives IllegalArgumentException.
	 */
	public void addSampleCategory(String categoryName, Data data) {
		if (containsCategory(categoryName, data)) {
			throw new IllegalStateException("Category already exists: " + categoryName);
		}
		if (computerLoginsCategory.equals(categoryName)) {
			addComputerLogins(data);
		} else if (creditCardsCategory.equals(categoryName)) {
			addCreditCards(data);
		} else if (ebankingCategory.equals(categoryName)) {
			addEBanking(data);
		} else if (eShopsCategory.equals(categoryName)) {
			addEShops(data);
		} else if (emailAccountsCategory.equals(categoryName)) {
			addEmails(data);
		} else if (webAccountsCategory.equals(categoryName)) {
			addWebAccounts(data);
		} else {
			throw new IllegalArgumentException("Invalid sample category name: " + categoryName);
		}
	}
	
	private void addComputerLogins(Data data) {
		// A new id comes from data.nextId(), and the icon is referenced by a drawable resource
		// name turned into a URI.
		Category category = new Category(computerLoginsCategory, data.nextId(), ImageLoader.buildResourceUri("ic_category_computer_logins"));
        List<FieldDefinition> fields = category.getFieldDefinitions();
        fields.add(new FieldDefinition(fieldAccount));
        fields.add(new FieldDefinition(fieldName));
        // The second argument true is given to the password field here and to the PIN, security
        // code and password fields of the other samples.
        fields.add(new FieldDefinition(fieldPassword, true));
        fields.add(new FieldDefinition(fieldNote));
		data.getCategories().add(category);
	}

	/**
	 * Nine fields in this order, with PIN and security code taking the second argument true.
	 */
	private void addCreditCards(Data data) {
		Category category = new Category(creditCardsCategory, data.nextId(), ImageLoader.buildResourceUri("ic_category_credit_cards"));
        List<FieldDefinition> fields = category.getFieldDefinitions();
        fields.add(new FieldDefinition(fieldCardName));
        fields.add(new FieldDefinition(fieldNumber));
        fields.add(new FieldDefinition(fieldPin, true));
        fields.add(new FieldDefinition(fieldHolder));
        fields.add(new FieldDefinition(fieldExpiration));
        fields.add(new FieldDefinition(fieldSecurityCode, true));
        fields.add(new FieldDefinition(fieldPaymentLimitInternet));
        fields.add(new FieldDefinition(fieldPaymentLimitShop));
        fields.add(new FieldDefinition(fieldNote));
        data.getCategories().add(category);
	}

	/**
	 * Five fields: bank, web site, name, password and note.
	 */
	private void addEBanking(Data data) {
		Category category = new Category(ebankingCategory, data.nextId(), ImageLoader.buildResourceUri("ic_category_e_banking"));
        List<FieldDefinition> fields = category.getFieldDefinitions();
        fields.add(new FieldDefinition(fieldBank));
        fields.add(new FieldDefinition(fieldWebSite));
        fields.add(new FieldDefinition(fieldName));
        fields.add(new FieldDefinition(fieldPassword, true));
        fields.add(new FieldDefinition(fieldNote));
        data.getCategories().add(category);
	}

	/**
	 * Four fields, starting with the shop's web label instead of the plain web site label.
	 */
	private void addEShops(Data data) {
		Category category = new Category(eShopsCategory, data.nextId(), ImageLoader.buildResourceUri("ic_category_e_shops"));
        List<FieldDefinition> fields = category.getFieldDefinitions();
        fields.add(new FieldDefinition(fieldEShopWeb));
        fields.add(new FieldDefinition(fieldName));
        fields.add(new FieldDefinition(fieldPassword, true));
        fields.add(new FieldDefinition(fieldNote));
        data.getCategories().add(category);
	}

	/**
	 * Five fields, with the email label placed before password and web site after it.
	 */
	private void addEmails(Data data) {
		Category category = new Category(emailAccountsCategory, data.nextId(), ImageLoader.buildResourceUri("ic_category_emails"));
        List<FieldDefinition> fields = category.getFieldDefinitions();
        fields.add(new FieldDefinition(fieldAccount));
        fields.add(new FieldDefinition(fieldEmail));
        fields.add(new FieldDefinition(fieldPassword, true));
        fields.add(new FieldDefinition(fieldWebSite));
        fields.add(new FieldDefinition(fieldNote));
        data.getCategories().add(category);
	}

	/**
	 * Four fields, matching the e-shop layout except for the first label.
	 */
	private void addWebAccounts(Data data) {
		Category category = new Category(webAccountsCategory, data.nextId(), ImageLoader.buildResourceUri("ic_category_web_accounts"));
        List<FieldDefinition> fields = category.getFieldDefinitions();
        fields.add(new FieldDefinition(fieldWebSite));
        fields.add(new FieldDefinition(fieldName));
        fields.add(new FieldDefinition(fieldPassword, true));
        fields.add(new FieldDefinition(fieldNote));
        data.getCategories().add(category);
	}

}
