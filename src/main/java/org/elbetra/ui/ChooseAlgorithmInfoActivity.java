/*
 * Shows the encryption algorithm info screen, whose Next button moves on to
 * ChooseAlgorithmBeginActivity.
 */
package org.elbetra.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.elbetra.resources.Id;
import org.elbetra.resources.Layout;
import org.elbetra.resources.ResourceIds;

public class ChooseAlgorithmInfoActivity extends AbstractChoosePasswordActivity {


	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_choose_encryption_algorithm_info);
        
        TextView actionText = (TextView) findViewById(Id.actionText);
		actionText.setText(ResourceIds.title_choose_encryption_algorithm_info);
    }
    
	public void onBtnNextClick(View view) {
		// A plain forward step: no data goes with the intent.
		Intent intent = new Intent(this, ChooseAlgorithmBeginActivity.class);
		startActivity(intent);
	}
}
