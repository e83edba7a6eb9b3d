/*
 * Lets the user pick a category icon, either from a grid of built-in drawables or from the phone's
 * image gallery. The choice goes back to the calling activity as the data URI of a RESULT_OK
 * intent. While locked, only the layout is set and the grid is not populated.
 */
package org.elbetra.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.elbetra.R;
import org.elbetra.data.settings.LockManager;

public class SelectIconCategoryActivity extends AbstractProtectedActivity {
    
    // drawable names of the built-in category icons
    static final String[] iconNames = new String[] { 
        "ic_category_default", "ic_category_credit_cards", "ic_category_computer_logins", 
        "ic_category_e_banking", "ic_category_e_shops", "ic_category_emails", 
        "ic_category_web_accounts", "ic_category_lassist", "ic_category_kfm_home",
        "ic_category_note", "ic_category_network", "ic_category_multimedia", 
        "ic_category_butterfly", "ic_category_babelfish", "ic_category_blender", 
        "ic_category_smile2", "ic_category_ym", "ic_category_gadu", 
        "ic_category_smile1", "ic_category_package_favorite", "ic_category_bug" };
    
    /**
     * Request code that marks gallery-picker results in onActivityResult.
     */
    private static final int REQ_SELECT_ICON = 1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_icon);
        // The layout is set before the lock check, unlike the grid setup below, which is skipped
        // while locked.
        if (super.isLocked()) return;
        
        TextView tvActionText = (TextView) findViewById(R.id.actionText);
        tvActionText.setText(R.string.title_select_icon);
        
        GridView gridView = (GridView) findViewById(R.id.gridview);
        gridView.setAdapter(new IconCategoryAdapter(this, this));
        
        //---returns an item when clicked---
        gridView.setOnItemClickListener(new IconCategoryItemClickListener(this));
    }
    
    public void onBtnSelectPhoneImageClick(View view) {
        // prevent timeout while the image picker is shown
        LockManager.getInstance().setIgnoreTimeout(true);
        
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQ_SELECT_ICON);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        if (requestCode == REQ_SELECT_ICON) {
            if (resultCode == RESULT_OK) {
                // Only a successful gallery pick returns here; its content URI is turned into a
                // string and parsed back in returnIcon. A cancelled pick leaves this activity
                // open.
                returnIcon(data.getData().toString());
            }
        }
    }
    
    final void returnIcon(String icon) {
        // package the icon and return it to the parent activity
        Intent data = new Intent();
        // A null icon still finishes with RESULT_OK, but the intent then carries no data URI.
        if (icon != null) {
            data.setData(Uri.parse(icon));
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
