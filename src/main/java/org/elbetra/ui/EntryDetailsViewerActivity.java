/*
 * Android screen that shows one vault entry read-only. The entry comes from category and entry
 * indexes in the extras or, for ACTION_VIEW, from a category id in the intent's data string plus
 * an entry index in "intent_extra_data_key". onResume rebuilds the table each time, skipping blank
 * values, masking hidden ones and tagging each row with its FieldDefinition. applyCopyPolicy then
 * adds clipboard and reveal listeners according to the stored copy mode. Editing opens
 * EntryDetailsEditorActivity with request code 1; an OK result marks the entry edited or, when
 * "deleted", finishes at once, and back then reports RESULT_OK. Dialog 1 confirms deletion, 11
 * picks the copy mode and 12 confirms copying a hidden value.
 */
package org.elbetra.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.List;
import java.util.Map;

import org.elbetra.data.Category;
import org.elbetra.data.Entry;
import org.elbetra.data.FieldDefinition;
import org.elbetra.data.settings.AppPreferences;
import org.elbetra.data.settings.ClipboardCopyMode;
import org.elbetra.data.settings.LockManager;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.resources.ArrayResources;
import org.elbetra.resources.Id;
import org.elbetra.resources.Layout;
import org.elbetra.resources.Menus;
import org.elbetra.resources.ResourceIds;
import org.elbetra.util.ImageLoader;
import org.elbetra.util.StringUtils;

public class EntryDetailsViewerActivity extends AbstractProtectedActivity {

	private int categoryIndex;
	private int entryIndex;

	private TableLayout entryTable;

	Category category;
	Entry entry;

	/**
	 * Set when the editor returns RESULT_OK, so back reports RESULT_OK instead of the default
	 * behaviour.
	 */
	private boolean entryEdited;

	CharSequence clipboardLabel;

	CharSequence clipboardValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isLocked()) {
			return;
		}
		setContentView(Layout.activity_entry_viewer);

		this.entryTable = (TableLayout) findViewById(Id.category_entry_viewer_table);

		ImageView actionIcon = (ImageView) findViewById(Id.actionIcon);
		actionIcon.setVisibility(View.VISIBLE);
		TextView actionTxt = (TextView) findViewById(Id.actionText);

		List<Category> categories = SessionManager.getInstance().getVault()
				.getCategories();

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		String action = intent.getAction();

		// The data string is a category id, turned into a list index by Category.indexOfId; the
		// extra is the entry index as a string.
		if (Intent.ACTION_VIEW.equals(action)) {
			categoryIndex = Category.indexOfId(
					Integer.parseInt(intent.getDataString()), categories);
			entryIndex = Integer.parseInt((String) extras
					.get("intent_extra_data_key"));

		} else if (Intent.ACTION_SEARCH.equals(action)) {
			// A search intent closes this screen at once with RESULT_CANCELED.
			setResult(RESULT_CANCELED);
			finish();
			return;

		} else {
			categoryIndex = extras.getInt("categoryIndex");
			entryIndex = extras.getInt("categoryEntryIndex");
		}
		this.category = categories.get(categoryIndex);
		ImageLoader.loadImage(actionIcon, this.category.getImageUri());
		actionTxt.setText(getResources().getString(
				ResourceIds.title_category_entry_editor, category.getName()));
		this.entry = this.category.getEntries().get(entryIndex);

	}

	@Override
	protected void onResume() {
		super.onResume();

		if (isLocked()) {
			return;
		}

		// Clearing first keeps rows from being duplicated when the table is rebuilt on each
		// resume, for example after returning from the editor.
		this.entryTable.removeAllViews();

		Map<FieldDefinition, String> values = this.entry.getValues();
		for (FieldDefinition fieldDef : this.category.getFieldDefinitions()) {
			String fieldName = fieldDef.getName();
			String fieldValue = values.get(fieldDef);
			// Blank values get no row, so every row below has a non-blank value.
			if (StringUtils.isBlank(fieldValue)) {
				// do not display empty fields
				continue;
			}

			TableRow entryTableRow = (TableRow) this.getLayoutInflater()
					.inflate(Layout.entry_viewer_row, null);
			// applyCopyPolicy reads this tag to learn each row's field.
			entryTableRow.setTag(fieldDef);
			TextView nameTxtView = (TextView) entryTableRow
					.findViewById(Id.name);
			TextView valueTxtView = (TextView) entryTableRow
					.findViewById(Id.value);
			nameTxtView.setText(fieldName);
			valueTxtView.setText(fieldValue);

			if (fieldDef.isHidden()) {
				// password field will be hidden
				ImageView eye = (ImageView) entryTableRow.findViewById(Id.eye);
				eye.setVisibility(View.VISIBLE);
				if (fieldValue != null && fieldValue.length() > 0) {
					// at least one char text
					valueTxtView.setText("        ");
					valueTxtView.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
			}

			this.entryTable.addView(entryTableRow);

			// add divider
			View divider = this.getLayoutInflater().inflate(Layout.list_divider, null);
			// Dividers are not TableRows, so applyCopyPolicy skips them through its instanceof
			// check.
			entryTable.addView(divider, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, 1));

		}

		applyCopyPolicy();
	}

	@Override
	public boolean onSearchRequested() {
		return super.onSearchRequested();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(Menus.menu_entry_details_viewer, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		if (item.getItemId() == Id.menuCopyClipboardMode) {
			showDialog(11);
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (isLocked()) {
			return null;
		}

		Dialog dialog = null;
		switch (id) {
		case 1:
			FieldDefinition first = this.category.getFirstFieldDefinition();
			dialog = UiDialogs.createEntryDeleteDialog(this,
					this.entry.getValues().get(first),
					new EntryRemoveClickListener(this));
			break;
		case 11:
			int copyModeId = AppPreferences.getInstance()
					.getClipboardCopyModeId();
			AlertDialog.Builder copyModeDialog = new AlertDialog.Builder(this);
			copyModeDialog.setTitle(ResourceIds.preferences_clipboard_copy_mode_dialog_title);
			copyModeDialog.setSingleChoiceItems(
					ArrayResources.pref_clipboard_copy_mode_entries,
					copyModeId - 1, new EntryDetailsDismissListener(this));
			copyModeDialog.setCancelable(true);
			copyModeDialog
					.setNegativeButton(ResourceIds.btn_cancel, null);
			dialog = copyModeDialog.create();
			break;
		case 12:
			AlertDialog.Builder copyConfirmationDialog = new AlertDialog.Builder(
					this);
			copyConfirmationDialog.setTitle(ResourceIds.dialog_title_copy_hidden_to_clipboard);
			copyConfirmationDialog
					.setMessage(ResourceIds.dialog_msg_copy_hidden_to_clipboard);
			// Confirming runs PendingCopyClickListener; cancel closes the dialog without copying.
			copyConfirmationDialog
					.setPositiveButton(ResourceIds.btn_copy,
							new PendingCopyClickListener(this));
			copyConfirmationDialog
					.setNegativeButton(ResourceIds.btn_cancel, null);
			copyConfirmationDialog.setCancelable(true);

			dialog = copyConfirmationDialog.create();
			break;
		default:
			dialog = null;
			break;
		}
		return dialog;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				// An entry deleted in the editor closes this screen with RESULT_OK right away.
				if (data.getBooleanExtra("deleted", false)) {
					setResult(RESULT_OK);
					finish();
				}
				this.entryEdited = true;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		if (this.entryEdited) {
			setResult(RESULT_OK);
			finish();
		} else {
			super.onBackPressed();
		}
	}

	public void onEditClick(MenuItem item) {
		openEditor();
	}

	public void onDeleteClick(MenuItem item) {
		// removeDialog drops the cached dialog, so it is rebuilt with the first field's current
		// value after edits.
		removeDialog(1);
		showDialog(1);
	}

	private void openEditor() {
		Intent startEntryIntent = new Intent(this,
				EntryDetailsEditorActivity.class);
		// The editor gets the same indexes and isNew false, so it edits the entry shown here.
		startEntryIntent.putExtra("isNew", false);
		startEntryIntent.putExtra("categoryIndex", categoryIndex);
		startEntryIntent.putExtra("categoryEntryIndex", entryIndex);
		startActivityForResult(startEntryIntent, 1);
	}

	/**
	 * Saves the vault, then returns RESULT_OK without result data.
	 */
	final void finishWithResult(boolean deleted) {
		SessionManager.getInstance().saveDataDefault(this);
		setResult(RESULT_OK, null);
		finish();
	}

	final void applyCopyPolicy() {
		ClipboardCopyMode copyMode = AppPreferences.getInstance()
				.getClipboardCopyMode();

		for (int i = 0, rowCount = entryTable.getChildCount(); i < rowCount; i++) {
			View tableRowView = entryTable.getChildAt(i);
			if (!(tableRowView instanceof TableRow)) {
				continue;
			}
			TableRow tableRow = (TableRow) tableRowView;
			FieldDefinition fieldDefinition = (FieldDefinition) tableRow
					.getTag();
			TextView labelView = (TextView) tableRow.findViewById(Id.name);
			TextView valueView = (TextView) tableRow.findViewById(Id.value);

			// setup click listener on each table row

			if (copyMode == ClipboardCopyMode.DISABLED) {
				tableRow.setOnTouchListener(null);
				labelView.setOnTouchListener(null);
				valueView.setOnTouchListener(null);
			} else {
				CopyFieldTouchListener copyListener = new CopyFieldTouchListener(
						this, labelView, fieldDefinition);

				// In LABEL mode only the label copies; the row and value get no copy listener.
				if (copyMode == ClipboardCopyMode.LABEL) {
					// listener on label only
					labelView.setOnTouchListener(copyListener);
					tableRow.setOnTouchListener(null);
					valueView.setOnTouchListener(null);
				} else if (fieldDefinition.isHidden()) {
					// copy listener on both label and value, without row
					labelView.setOnTouchListener(copyListener);
					valueView.setOnTouchListener(copyListener);
				} else {
					// label and value in single row
					tableRow.setOnTouchListener(copyListener);
				}
			}

			// always add reveal passwords listener on eye icon of hidden fields
			if (fieldDefinition.isHidden()) {
				ImageView eye = (ImageView) tableRow.findViewById(Id.eye);
				eye.setOnTouchListener(new PasswordRevealTouchListener(this,
						fieldDefinition));
			}
		}
	}

	/**
	 * Uses the android.text ClipboardManager setText, hands the value to LockManager.storePassword
	 * and shows a centred toast naming the label.
	 */
	final void copyToClipboard(CharSequence label, CharSequence value) {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		clipboard.setText(value);
		// remember the copied value
		LockManager.getInstance().storePassword(value);

		Toast toast = Toast.makeText(this,
				getString(ResourceIds.msg_value_copied_to_clipboard, label), Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
