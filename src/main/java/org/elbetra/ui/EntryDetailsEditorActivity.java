/*
 * Android screen that edits one entry of a category in the session vault: a new entry, or an
 * existing one picked by index from the launching intent's extras. onCreate builds one table row
 * with an EditText per field definition and records each in fieldViews. Saving, state saving and
 * restore, and validation all read those views back in field-definition order. On save, the first
 * field is checked, non-empty texts are written into the entry's value map, and a new entry is
 * appended to the category. SessionManager's saveDataDefault is then called and RESULT_OK is
 * returned with a "deleted" flag. Dialog ids 1, 21 and 22 show delete confirmation, the
 * save-on-back question and the mandatory-field message.
 */
package org.elbetra.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.elbetra.data.Category;
import org.elbetra.data.Entry;
import org.elbetra.data.FieldDefinition;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.resources.Id;
import org.elbetra.resources.Layout;
import org.elbetra.resources.Menus;
import org.elbetra.resources.ResourceIds;
import org.elbetra.util.ImageLoader;
import org.elbetra.util.StringUtils;

public class EntryDetailsEditorActivity extends AbstractProtectedActivity {

	/**
	 * True when launched to create an entry; it hides the delete item and makes saving append the
	 * entry to the category.
	 */
	private boolean isNew;
	private int categoryIndex;
	Category category;
	Entry entry;
	/**
	 * Filled only in onCreate, with one EditText per field definition; later methods look views up
	 * by FieldDefinition as the HashMap key.
	 */
	private Map<FieldDefinition, EditText> fieldViews;

	/**
	 * Set only by startPasswordGenerator and read in onActivityResult to receive the generated
	 * password.
	 */
	private EditText pendingPasswordField;
	/**
	 * Field that failed validation; dialog 22 reads its name, and it survives recreation as
	 * "emptyFieldDefinitionName".
	 */
	private FieldDefinition emptyField;

	// editor has been changed
	boolean textChanged;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When locked, returns before any view or entry is set up, so the callbacks below also
		// check isLocked before touching them.
		if (isLocked()) {
			return;
		}
		setContentView(Layout.activity_entry_editor);

		final TableLayout entryTable = (TableLayout) findViewById(Id.category_entry_editor_table);

		ImageView actionIcon = (ImageView) findViewById(Id.actionIcon);
		actionIcon.setVisibility(View.VISIBLE);
		TextView actionTxt = (TextView) findViewById(Id.actionText);

		// data
		Bundle extras = getIntent().getExtras();
		isNew = extras.getBoolean("isNew");
		categoryIndex = extras.getInt("categoryIndex");
		this.category = SessionManager.getInstance().getVault().getCategories()
				.get(categoryIndex);
		ImageLoader.loadImage(actionIcon, this.category.getImageUri());
		actionTxt.setText(getResources().getString(
				ResourceIds.title_category_entry_editor, category.getName()));

		// A new entry gets the same timestamp for created and updated, and is not added to the
		// category until onSaveClick.
		if (isNew) {
			this.entry = new Entry(this.category);
			Date now = new Date(System.currentTimeMillis());
			this.entry.setDateCreated(now);
			this.entry.setDateUpdated(now);
		} else {
			int entryIndex = extras.getInt("categoryEntryIndex");
			// An existing entry is the object held by the category, so saveFieldValues changes it
			// in place.
			this.entry = this.category.getEntries().get(entryIndex);
		}

		FieldTextWatcher fieldTextWatcher = new FieldTextWatcher(this);
		TagClickListener tagClickListener = new TagClickListener(this);

		// create editable table
		fieldViews = new HashMap<FieldDefinition, EditText>();

		Map<FieldDefinition, String> values = this.entry.getValues();
		for (FieldDefinition fieldDef : this.category.getFieldDefinitions()) {
			String fieldName = fieldDef.getName();
			String fieldValue = values.get(fieldDef);
			TableRow entryTableRow;
			// Hidden fields use a separate row layout that carries the password generator button.
			if (fieldDef.isHidden()) {
				entryTableRow = (TableRow) this.getLayoutInflater().inflate(
						Layout.entry_editor_row_hidden, null);
			} else {
				entryTableRow = (TableRow) this.getLayoutInflater().inflate(
						Layout.entry_editor_row, null);
			}
			TextView nameTxtView = (TextView) entryTableRow
					.findViewById(Id.name);
			EditText valueTxtView = (EditText) entryTableRow
					.findViewById(Id.value);
			if (fieldDef.isHidden()) {
				ImageView passwordBtn = (ImageView) entryTableRow
						.findViewById(Id.passwordGenerator);
				passwordBtn.setOnClickListener(tagClickListener);
				// The button's tag holds this row's EditText, the kind of view
				// startPasswordGenerator takes as its target.
				passwordBtn.setTag(valueTxtView);
			}
			nameTxtView.setText(fieldName);
			valueTxtView.setText(fieldValue);

			valueTxtView.addTextChangedListener(super.getTextWatcher());
			valueTxtView.addTextChangedListener(fieldTextWatcher);

			// Keyed by the definition so save and restore can find each row's text without walking
			// the table.
			this.fieldViews.put(fieldDef, valueTxtView);

			entryTable.addView(entryTableRow);
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		if (isLocked()) {
			return;
		}

		// store field values
		ArrayList<String> values = new ArrayList<String>();

		// Values are stored as a list in field-definition order; onRestoreInstanceState depends on
		// the same order and count.
		List<FieldDefinition> fieldDefinitions = this.category
				.getFieldDefinitions();

		for (FieldDefinition fieldDef : fieldDefinitions) {

			EditText fieldValueView = this.fieldViews.get(fieldDef);
			String fieldValue = fieldValueView.getText().toString();
			values.add(fieldValue);
		}

		outState.putStringArrayList("values", values);

		outState.putBoolean("textChanged", this.textChanged);

		if (emptyField != null) {
			outState.putString("emptyFieldDefinitionName",
					emptyField.getName());
		}

		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		// The superclass restores the view hierarchy first; the loop below then sets each EditText
		// from the saved list.
		super.onRestoreInstanceState(savedInstanceState);

		if (isLocked()) {
			return;
		}

		// restore field values
		ArrayList<String> values;
		if (savedInstanceState != null) {
			values = savedInstanceState.getStringArrayList("values");
		} else {
			return;
		}

		List<FieldDefinition> fieldDefinitions = this.category
				.getFieldDefinitions();

		int rowCount = fieldDefinitions.size();
		// Throws when the number of field definitions differs from the saved list; with 3
		// definitions and 3 values, value i goes to definition i.
		if (values.size() != rowCount) {
			throw new IllegalStateException(
					"Illegal size of array in savedInstanceState.");
		}

		for (int index = 0; index < rowCount; index++) {
			FieldDefinition fieldDef = fieldDefinitions.get(index);
			EditText fieldValueView = this.fieldViews.get(fieldDef);
			fieldValueView.setText(values.get(index));
		}
		this.textChanged = savedInstanceState.getBoolean("textChanged");
		String emptyFieldDefinitionName = savedInstanceState
				.getString("emptyFieldDefinitionName");
		// The key is written only when emptyField was set at save time.
		if (!StringUtils.isEmpty(emptyFieldDefinitionName)) {
			this.emptyField = FieldDefinition.findByName(
					emptyFieldDefinitionName, fieldDefinitions);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (isLocked()) {
			return false;
		}

		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(Menus.menu_entry_details_editor, menu);

		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (isLocked()) {
			return false;
		}

		MenuItem deleteEntryItem = menu.findItem(Id.btn_delete_category_entry);
		// New entries are not yet in the category, so there is nothing to delete.
		deleteEntryItem.setVisible(!isNew);

		return true;
	}

	public void onSaveClick(MenuItem item) {
		// A false result means validation failed and dialog 22 is showing, so the activity stays
		// open.
		if (saveFieldValues()) {
			if (isNew) {
				this.category.getEntries().add(this.entry);
			} else {
				this.entry
						.setDateUpdated(new Date(System.currentTimeMillis()));
			}
			// false marks the result as saved rather than deleted.
			finishWithResult(false);
		}
	}

	public void onDeleteClick(MenuItem item) {
		showDialog(1);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (isLocked()) {
			return null;
		}

		Dialog dialog = null;

		switch (id) {
		// Shown by onBackPressed when text changed: Yes goes to SaveClickListener, No to
		// EditCancelClickListener.
		case 21:
			AlertDialog.Builder saveEntryDialog = new AlertDialog.Builder(
					this);
			saveEntryDialog
					.setTitle(ResourceIds.dialog_title_save_entry);
			saveEntryDialog.setIcon(UiDialogs.getAlertIcon(this));
			saveEntryDialog.setCancelable(true);
			saveEntryDialog.setPositiveButton(ResourceIds.btn_yes,
					new SaveClickListener(this));
			saveEntryDialog.setNegativeButton(ResourceIds.btn_no,
					new EditCancelClickListener(this));
			dialog = saveEntryDialog.create();
			break;
		case 22:
			// Needs emptyField, which validateFields sets just before showDialog(22) or
			// onRestoreInstanceState restores.
			String validationMessage = getResources().getString(
					ResourceIds.dialog_msg_field_is_mandatory,
					emptyField.getName());
			AlertDialog.Builder validationDialog = new AlertDialog.Builder(this);
			validationDialog.setTitle(ResourceIds.dialog_title_validation);
			validationDialog.setIcon(UiDialogs.getAlertIcon(this));
			validationDialog.setMessage(validationMessage);
			validationDialog.setPositiveButton(ResourceIds.btn_ok, null);
			validationDialog.setCancelable(true);
			dialog = validationDialog.create();
			break;
		case 1:
			// The delete dialog names the entry by its first field's stored value.
			FieldDefinition first = category.getFirstFieldDefinition();
			dialog = UiDialogs.createEntryDeleteDialog(this,
					this.entry.getValues().get(first),
					new DeleteEntryClickListener(this));
			break;
		default:
			dialog = null;
		}
		return dialog;
	}

	@Override
	public void onBackPressed() {
		// With textChanged set, back asks whether to save; otherwise it leaves with
		// RESULT_CANCELED and changes nothing.
		if (textChanged) {
			showDialog(21);
		} else {
			discardAndFinish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (isLocked()) {
			return;
		}

		// Results without data or without a target field are ignored; request code 1 matches
		// startPasswordGenerator.
		if (resultCode == RESULT_OK && data != null && pendingPasswordField != null) {
			switch (requestCode) {
			case 1:
				CharSequence newPassword = data
						.getCharSequenceExtra("PASSWORD");
				pendingPasswordField.setText(newPassword);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Validates before writing, so an invalid form leaves the entry untouched. Empty text removes
	 * the field's key and other text is stored stripped: "" removes the key, while " " has length
	 * 1 and is kept.
	 */
	private boolean saveFieldValues() {
		Map<FieldDefinition, String> values = this.entry.getValues();

		List<FieldDefinition> fieldDefinitions = this.category
				.getFieldDefinitions();

		if (!validateFields(fieldDefinitions)) {
			return false;
		}

		for (FieldDefinition fieldDef : fieldDefinitions) {

			EditText fieldValueView = this.fieldViews.get(fieldDef);
			String fieldValue = fieldValueView.getText().toString();

			if (fieldValue.length() > 0) {
				values.put(fieldDef, StringUtils.stripInvalidChars(fieldValue));
			} else {
				values.remove(fieldDef);
			}
		}
		return true;
	}

	/**
	 * Only the first field definition is mandatory. On a blank value the field gets focus and is
	 * remembered in emptyField, dialog 22 opens, and the check stops there.
	 */
	private boolean validateFields(List<FieldDefinition> fieldDefinitions) {
		for (FieldDefinition fieldDef : fieldDefinitions) {
			EditText fieldValueView = this.fieldViews.get(fieldDef);
			String fieldValue = fieldValueView.getText().toString();

			// mandatory field must not be blank
			if (category.isFirstFieldDefinition(fieldDef)) {
				if (StringUtils.isBlank(fieldValue)) {
					fieldValueView.requestFocus();
					emptyField = fieldDef;
					showDialog(22);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Saves the vault before finishing; the "deleted" extra is what EntryDetailsViewerActivity
	 * reads from this result.
	 */
	final void finishWithResult(boolean deleted) {
		SessionManager.getInstance().saveDataDefault(this);
		Intent result = new Intent();
		result.putExtra("deleted", deleted);
		setResult(RESULT_OK, result);
		finish();
	}

	final void discardAndFinish() {
		setResult(RESULT_CANCELED, null);
		finish();
	}

	/**
	 * Without billing, the billing flow starts instead and pendingPasswordField keeps its previous
	 * value.
	 */
	final void startPasswordGenerator(EditText passwordField) {
		if (SessionManager.getInstance().isBillingAvailable()) {
			this.pendingPasswordField = passwordField;
			Intent startPasswordGeneratorIntent = new Intent(this,
					PasswordGeneratorActivity.class);
			startActivityForResult(startPasswordGeneratorIntent, 1);
		} else {
			SessionManager.getInstance().startBillingFlow(this);
		}
	}

}
