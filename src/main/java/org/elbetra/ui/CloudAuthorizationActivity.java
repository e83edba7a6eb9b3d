/*
 * Confirms a pending authorization of the configured cloud provider and reports it as the activity
 * result. With no provider, or when hasPendingAuth(this, 1) is false, it fails at once with a
 * toast. Otherwise it waits for a result under request code 1, the code onActivityResult tests.
 * Timeout ignoring is switched on in onCreate and off in onDestroy.
 */
package org.elbetra.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import org.elbetra.data.cloud.CloudProvider;
import org.elbetra.data.cloud.CloudSettings;
import org.elbetra.data.settings.LockManager;
import org.elbetra.resource.LayoutIds;
import org.elbetra.resource.StringResources;
import org.elbetra.resource.ViewIds;

public class CloudAuthorizationActivity extends AbstractBaseActivity {
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_cloud_authentication);
    TextView title = (TextView) findViewById(ViewIds.actionText);
    title.setText(StringResources.title_cloud_authentication);
    LockManager.getInstance().setIgnoreTimeout(true);
    
    CloudProvider cloudProvider = CloudSettings.getInstance().getProvider();

    if (cloudProvider == null || !cloudProvider.hasPendingAuth(this, 1)) {
      Toast.makeText(this, StringResources.msg_authentication_failed, Toast.LENGTH_LONG).show();
      setResult(RESULT_CANCELED);
      finish();
    }
  }

  @Override
  protected void onDestroy() {
    LockManager.getInstance().setIgnoreTimeout(false);
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Other request codes are ignored. On success the result is set before the provider logs out,
    // and both outcomes finish the activity.
    if (requestCode == 1) {
      if (resultCode == RESULT_OK) {
        setResult(RESULT_OK);
        CloudSettings.getInstance().getProvider().logout();
      } else {
        Toast.makeText(this, StringResources.msg_authentication_failed, Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED);
      }
      finish();
    }
  }

}
