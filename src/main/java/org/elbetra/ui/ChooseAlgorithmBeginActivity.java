/*
 * Offers the first choice of encryption algorithm: the default CipherSpec is checked against
 * CipherContext, stored in SessionState and followed by ChoosePasswordActivity, while the custom
 * button opens ChooseCustomAlgorithmActivity instead.
 */
package org.elbetra.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.elbetra.data.crypto.CipherContext;
import org.elbetra.data.cipher.CipherSpec;
import org.elbetra.resources.Id;
import org.elbetra.resources.Layout;
import org.elbetra.resources.ResourceIds;
import org.elbetra.ui.state.SessionState;

public class ChooseAlgorithmBeginActivity extends AbstractChoosePasswordActivity {

	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_choose_encryption_algorithm);
        
        TextView actionText = (TextView) findViewById(Id.actionText);
		actionText.setText(ResourceIds.title_choose_encryption_algorithm_begin);
    }
    
    public void onChooseDefaultAlgorithmClick(View view) {
    	CipherSpec defaultSpec = CipherSpec.getDefault();
    	// An unsupported default stops the flow with an exception instead of storing a spec that
    	// can't be used.
    	if (!CipherContext.getInstance().isSupported(defaultSpec)) {
    		throw new IllegalStateException("Default algorithm is not supported: " + defaultSpec);
    	}
    	
    	SessionState state = SessionState.getInstance();
    	// The spec is recorded in the SessionState singleton before ChoosePasswordActivity starts.
    	state.setCipherSpec(defaultSpec);
    	
    	Intent intent = new Intent(this, ChoosePasswordActivity.class);
    	startActivity(intent);
    }
    
    public void onChooseCustomAlgorithmClick(View view) {
    	Intent intent = new Intent(this, ChooseCustomAlgorithmActivity.class);
    	startActivity(intent);
    }

}
