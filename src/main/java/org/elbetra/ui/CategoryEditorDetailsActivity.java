/*
 * Edits a category's name, icon and ordered list of field definitions, either a new category or an
 * existing one picked by index from the vault's category list. onCreate resolves the category from
 * the intent extras, and initViews fills the form and adds one table row per field. The fieldRows
 * map ties each row view back to its FieldDefinition, while the table alone fixes the order of the
 * rows. After add, move and delete actions change the table, refreshRowButtons works out again
 * which row buttons are enabled. Saving validates the form, copies each row's text and checkbox
 * into its definition in table order, writes them into the category, sorts the list, saves the
 * data and finishes.
 */
package org.elbetra.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.elbetra.data.Category;
import org.elbetra.data.Data;
import org.elbetra.data.FieldDefinition;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.resources.Id;
import org.elbetra.resources.Layout;
import org.elbetra.resources.Menus;
import org.elbetra.resources.ResourceIds;
import org.elbetra.util.ImageLoader;

public class CategoryEditorDetailsActivity extends AbstractProtectedActivity {

	/**
	 * Read from the "isNew" extra; it decides whether the delete menu item is shown and whether
	 * saving appends the category to the list.
	 */
	boolean isNew;
	
	Category category;
	List<Category> categories;
	
	private ImageView iconView;
	/**
	 * Holds the chosen icon apart from the category; it is written into the category only by
	 * onSaveClick, so picking an icon and leaving without saving changes nothing.
	 */
	private String iconPath;
	private EditText nameField;
	
	TableLayout fieldTable;
	/**
	 * Created lazily by getRowMap. Being a HashMap it has no order, so every pass that needs
	 * display order walks the table with RowIterator and looks each row up here.
	 */
	private Map<TableRow, FieldDefinition> fieldRows;

	private RowMoveUpListener moveUpListener;
	private RowMoveDownListener moveDownListener;
	private RowClickListener deleteRowListener;
	/**
	 * Must be set before showDialog(3), whose builder reads the field name and filledCount from
	 * it.
	 */
	PendingRowDelete pendingDeleteField;
	

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When locked, no views are set up, so the menu, dialog and result callbacks check
		// isLocked again before touching them.
		if (isLocked()) {
			return;
		}
		
		setContentView(Layout.activity_category_details_editor);
		
		Data data = SessionManager.getInstance().getVault();
		categories = data.getCategories();
		
		Bundle extras = getIntent().getExtras();
		isNew = extras.getBoolean("isNew");
		if (isNew) {
			// A new category gets the vault's next id and one empty field, so the editor always
			// starts with at least one row; it joins the category list only on save.
			category = new Category("", data.nextId(), null);
			FieldDefinition fd = new FieldDefinition("");
			category.getFieldDefinitions().add(fd);
		}
		else {
			int categoryIndex = extras.getInt("categoryIndex");
			// The list object itself is edited, but its name, fields and icon change only when
			// onSaveClick runs.
			category = categories.get(categoryIndex);
		}
		
		initViews();
		
		Window window = getWindow();
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (isLocked())
			return false;

		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(Menus.menu_category_details_editor, menu);
		return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (isLocked())
			return false;

		MenuItem delete = menu.findItem(Id.menu_delete_category);
		// Deleting makes sense only for a category already in the list.
		delete.setVisible( !isNew );
		return true;
	}
	
	private void initViews() {
		TextView actionText = (TextView) findViewById(Id.actionText);
		actionText.setText(ResourceIds.title_edit_category);
		
		iconView = (ImageView) findViewById(Id.categoryIcon);
		nameField = (EditText) findViewById(Id.categoryName);
		fieldTable = (TableLayout) findViewById(Id.tableFieldDefinitions);
		moveUpListener = new RowMoveUpListener(this);
		moveDownListener = new RowMoveDownListener(this);
		deleteRowListener = new RowClickListener(this);
		
		iconPath = category.getImageUri();
		
		ImageLoader.loadImage(iconView, iconPath);
		nameField.setText(category.getName());
		nameField.addTextChangedListener(getTextWatcher());
		
		Iterator<FieldDefinition> it = category.getFieldDefinitions().iterator();
		while (it.hasNext()) {
			FieldDefinition fd = it.next();
			addFieldRow(fd);
		}
		// Called once after all rows exist, because which row is first and which is last depends
		// on the final count.
		refreshRowButtons();
	}
	
	private void addFieldRow(FieldDefinition fd) {
		LayoutInflater inflater = getLayoutInflater();
		// Inflated without a parent and then attached by addView below.
		TableRow row = (TableRow) inflater.inflate(Layout.category_editor_row, null);
		ImageButton up_btn = getUpButton(row);
		ImageButton down_btn = getDownButton(row);
		EditText fieldNameEdit = getNameField(row);
		CheckBox hidden_btn = getHiddenCheckBox(row);
		ImageButton delete_btn = (ImageButton) row.findViewById(Id.btn_delete);
		
		up_btn.setOnClickListener(moveUpListener);
		down_btn.setOnClickListener(moveDownListener);
		fieldNameEdit.setText(fd.getName());
		fieldNameEdit.addTextChangedListener(getTextWatcher());
		hidden_btn.setChecked(fd.isHidden());
		delete_btn.setOnClickListener(deleteRowListener);
		
		fieldTable.addView(row);
		// Every row added to the table gets a map entry here; validateCategoryName checks that the
		// two stay the same size.
		getRowMap().put(row, fd);
	}

	/**
	 * Walks the rows in table order. The first row can't move up and hides its hidden checkbox,
	 * and the last row can't move down. With three rows: row 1 has up off, down on and the
	 * checkbox invisible; row 2 has both on; row 3 has up on and down off.
	 */
	final void refreshRowButtons() {
		RowIterator it = new RowIterator(this);
		boolean isFirstRow = true;
		
		while (it.hasNext()) {
			TableRow row = it.next();
			
			ImageButton up = getUpButton(row);
			ImageButton down = getDownButton(row);
			CheckBox hidden = getHiddenCheckBox(row);

			// Looking ahead with hasNext tells whether this row is the last one.
			boolean isLastRow = !it.hasNext();
			if (isFirstRow && isLastRow) {
				// single row: no moving, first field is never hidden
				up.setEnabled(false);
				down.setEnabled(false);
				hidden.setVisibility(View.INVISIBLE);
			}
			else if (isFirstRow) {
				up.setEnabled(false);
				down.setEnabled(true);
				hidden.setVisibility(View.INVISIBLE);
			}
			else if (isLastRow) {
				up.setEnabled(true);
				down.setEnabled(false);
				hidden.setVisibility(View.VISIBLE);
			}
			else { // !first && !last
				up.setEnabled(true);
				down.setEnabled(true);
				hidden.setVisibility(View.VISIBLE);
			}
			isFirstRow = false;
		}
	}
	
	/** onClick listener for "Add Field" button.
	 */
	public void onAddNewClick(View view) {
		int rows = fieldRows.size();
		// The cap of 25 matches the number shown in dialog 9.
		if (rows >= 25) {
			showDialog(9);
		}
		else {
			FieldDefinition fd = new FieldDefinition("");
			addFieldRow(fd);
			refreshRowButtons();
		}
	}

	/** onClick handler for "Save" menu item.
	 */
	public void onSaveClick(MenuItem item) {
		String name = nameField.getText().toString().trim();
		if (validateCategoryName(name)) {
			Map<TableRow, FieldDefinition> map = getRowMap();
			List<FieldDefinition> fields = new ArrayList<FieldDefinition>();
			// The definitions are collected in table order, not map order, so the saved order
			// matches what the user arranged with the move buttons.
			RowIterator it = new RowIterator(this);
			
			while (it.hasNext()) {
				TableRow row = it.next();
				EditText fieldNameEdit = getNameField(row);
				CheckBox hiddenCb = getHiddenCheckBox(row);
				String fieldName = getTrimmedText(fieldNameEdit);
				FieldDefinition fd = map.get(row);
				// These are the same FieldDefinition objects held by the map, so they are changed
				// in place.
				fd.setName(fieldName);
				fd.setHidden(hiddenCb.isChecked());
				fields.add(fd);
			}
			
			// Validation rejects an empty map, so fields has at least one entry. The first field is
			// forced visible whatever its checkbox holds.
			fields.get(0).setHidden(false);
			Category.replaceFieldDefinitions(category, name, fields);
			category.setImageUri(iconPath);
			if (isNew)
				categories.add(category);
			
			// Sorting runs after the append, so a new category also takes its sorted place.
			Category.sortCategories(categories);
			
			finishWithResult();
		}
	}
	
	public void onDeleteCategoryClick(MenuItem item) {
		// Dialog 2 asks for confirmation; CategoryDeleteConfirmListener acts on the answer.
		showDialog(2);
	}
	
	/** onClick listener for category icon button.
	 */
	public void onSelectIconClick(View view) {
		Intent intent = new Intent(this, SelectIconCategoryActivity.class);
		// Request code 1 is matched in onActivityResult.
		startActivityForResult(intent, 1);
	}
	
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isLocked())
        	return;
        
        // A small image sets iconPath to the URI; an image that is too big clears it and shows
        // dialog 7; an IOException clears it and shows dialog 8; a missing URI just clears it. The
        // view is reloaded in every case, including with null.
        if (requestCode == 1 && resultCode == RESULT_OK) {
        	Uri uri = data.getData();
        	if (uri != null) {
        		try {
        			if (ImageLoader.isSmallImage(uri, this)) {
        				iconPath = uri.toString();
        			}
        			else {
        				iconPath = null;
        				showDialog(7);
        			}
        		}
        		catch (IOException e) {
        			iconPath = null;
        			showDialog(8);
        		}
        	}
        	else {
        		iconPath = null;
        	}
        	
        	ImageLoader.loadImage(iconView, iconPath);
        }
    }
    
	@Override
	protected Dialog onCreateDialog(int id) {
		if (isLocked())
			return null;

		// One builder is shared by all cases: each sets its message, and cases 2 and 3 also
		// replace the title and buttons.
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
			.setTitle(ResourceIds.dialog_title_validation)
			.setIcon(UiDialogs.getAlertIcon(this))
			.setPositiveButton(ResourceIds.btn_ok, null)
			.setCancelable(true);
		AlertDialog dialog = null;
		
		switch (id) {
			case 5: {
				// The message holds the name typed at creation time; validateCategoryName calls
				// removeDialog(5) first so that each showing rebuilds it with the current name.
				String name = nameField.getText().toString().trim();
				builder.setMessage(getResources().getString(ResourceIds.dialog_msg_category_name_exists, name));
				dialog = builder.create();
				} break;
				
			case 4: {
				builder.setMessage(ResourceIds.dialog_msg_category_name_cannot_be_empty);
				dialog = builder.create();
				} break;
				
			case 1: {
				builder.setMessage(ResourceIds.dialog_msg_add_field);
				dialog = builder.create();
				} break;

			case 6: {
				builder.setMessage(ResourceIds.dialog_msg_field_name_cannot_be_empty);
				dialog = builder.create();
				} break;

			case 2: {
				// The category name is read when the dialog is built.
				builder
					.setMessage(getResources().getString(ResourceIds.dialog_msg_category_delete_confirm, category.getName()))
					.setTitle(ResourceIds.dialog_title_warning)
					.setPositiveButton(ResourceIds.btn_delete_category, new CategoryDeleteConfirmListener(this))
					.setNegativeButton(ResourceIds.btn_cancel, null);
				dialog = builder.create();
				} break;

			case 3: {
				PendingRowDelete prd = this.pendingDeleteField;
				String fieldName = prd.field.getName();
				builder
					.setMessage(getResources().getString(ResourceIds.dialog_msg_field_delete_confirm, fieldName, prd.filledCount))
					.setTitle(ResourceIds.dialog_title_warning)
					.setPositiveButton(ResourceIds.btn_delete_field, new RowDeleteConfirmListener(this))
					.setNegativeButton(ResourceIds.btn_cancel, new RowDeleteCancelListener(this));
				dialog = builder.create();
				} break;
				
			case 7: {
				builder.setMessage(ResourceIds.dialog_msg_image_too_big);
				dialog = builder.create();
				} break;
				
			case 8: {
				builder.setMessage(ResourceIds.dialog_msg_image_not_found);
				dialog = builder.create();
				} break;
			
			case 9: {
				builder.setMessage(getResources().getString(ResourceIds.dialog_msg_max_fields, 25));
				dialog = builder.create();
				} break;

			}
		
		// An id not listed here gives null.
		return dialog;
	}
	
	
	/** Validates category name and form contents.
	 * 
	 * @param name string to validate as category name.
	 * @return true if name is valid, false if there are any errors.
	 */
	private boolean validateCategoryName(String name) {
		// Checks run in order: empty name, duplicate name, no field rows, table and map out of
		// step, then any empty field name. The first failure shows its dialog and returns false.
		if (name.length() == 0) {
			nameField.requestFocus();
			showDialog(4);
			return false;
		}
		
		// check for duplicate category names
		Iterator<Category> it = categories.iterator();
		while (it.hasNext()) {
			Category existing = it.next();
			// Skipped by identity, so an existing category may keep its own name.
			if (existing == this.category)
				continue;
			// The comparison ignores case, so "Cards" is rejected when "cards" exists.
			if (existing.getName().equalsIgnoreCase(name)) {
				removeDialog(5);
				showDialog(5);
				return false;
			}
		}
		
		Map<TableRow, FieldDefinition> map = getRowMap();
		if (map.size() == 0) {
			showDialog(1);
			return false;
		}
		
		int totalChildren = fieldTable.getChildCount();
		// For example, 3 field rows must give 4 children.
		if (map.size() != totalChildren - 1) {
			// the table holds one child besides the field rows
			throw new IllegalStateException("TableLayout size and editor map size does not match.");
		}

		RowIterator it2 = new RowIterator(this);
		while (it2.hasNext()) {
			EditText fieldNameEdit = getNameField(it2.next());
			if (getTrimmedText(fieldNameEdit).length() == 0) {
				showDialog(6);
				fieldNameEdit.requestFocus();
				return false;
			}
		}

		// valid
		return true;
	}
	
	/**
	 * Removes both the view and its map entry, then recomputes the first and last row buttons for
	 * the rows that remain.
	 */
	final void removeFieldRow(TableRow row) {
		fieldTable.removeView(row);
		getRowMap().remove(row);
		refreshRowButtons();
	}
	
	final Map<TableRow, FieldDefinition> getRowMap() {
		if (fieldRows == null) {
			fieldRows = new HashMap<TableRow, FieldDefinition>();
		}
		return fieldRows;
	}
	
	private ImageButton getUpButton(TableRow row) {
		return (ImageButton) row.findViewById(Id.btn_up);
	}
	private ImageButton getDownButton(TableRow row) {
		return (ImageButton) row.findViewById(Id.btn_down);
	}
	private EditText getNameField(TableRow row) {
		return (EditText) row.findViewById(Id.name);
	}
	private CheckBox getHiddenCheckBox(TableRow row) {
		return (CheckBox) row.findViewById(Id.btn_hidden);
	}
	private String getTrimmedText(EditText view) {
		return view.getText().toString().trim();
	}
	
	final void finishWithResult() {
		// Saves through SessionManager before reporting RESULT_OK to the caller.
		SessionManager.getInstance().saveDataDefault(this);
		setResult(RESULT_OK);
		finish();
	}
}
