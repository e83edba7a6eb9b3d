/*
 * Runs a cloud provider's authentication and finishes with RESULT_OK or RESULT_CANCELED. It uses
 * the pending provider from CloudSettings unless that is missing or unlinked. In that case the
 * provider is reselected by id, from saved state on recreation or from the intent's cloud_provider
 * extra. onCreate calls authenticate, and onResume and onActivityResult each pass the resulting
 * AuthResult to handleAuthState. The lock timeout is ignored from onCreate until onDestroy.
 */
package org.elbetra.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import org.elbetra.data.cloud.AuthResult;
import org.elbetra.data.cloud.CloudProvider;
import org.elbetra.data.cloud.CloudSettings;
import org.elbetra.data.cloud.DataSynchronizationService;
import org.elbetra.data.settings.LockManager;
import org.elbetra.resource.LayoutIds;
import org.elbetra.resource.StringResources;
import org.elbetra.resource.ViewIds;

public class CloudAuthenticationActivity extends AbstractBaseActivity {

  private CloudProvider cloudProvider;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_cloud_authentication);
    TextView title = (TextView) findViewById(ViewIds.actionText);
    title.setText(StringResources.title_cloud_authentication);

    LockManager.getInstance().setIgnoreTimeout(true);

    CloudSettings settings = CloudSettings.getInstance();
    cloudProvider = settings.getPendingProvider();

    if (cloudProvider == null || !cloudProvider.isLinked()) {
      if (savedInstanceState != null) {
        String providerId = savedInstanceState.getString("cloud_provider");
        if (providerId != null) {
          cloudProvider = CloudSettings.getInstance().selectProvider(this, providerId);
          cloudProvider.restoreInstanceState(savedInstanceState);
        }
      } else {
        String cloudProviderId = getIntent().getStringExtra("cloud_provider");
        cloudProvider = settings.selectProvider(this, cloudProviderId);
      }
    }
    cloudProvider.authenticate(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    if (cloudProvider != null) {
      // Saved under the same key that onCreate reads back, together with the provider's own state.
      outState.putString("cloud_provider", cloudProvider.getId());
      cloudProvider.saveInstanceState(outState);
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onDestroy() {
    LockManager.getInstance().setIgnoreTimeout(false);
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, including the first one right after onCreate has called authenticate.
    AuthResult authResult = cloudProvider.startAuthentication(this);
    handleAuthState(authResult);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    AuthResult authResult = cloudProvider.handleActivityResult(this, requestCode, resultCode, data);
    handleAuthState(authResult);
  }

  private void handleAuthState(AuthResult authResult) {
    // Only SUCCESS and NOT_AUTHENTICATED finish the activity; any other result leaves it open for
    // the next onResume or onActivityResult. Success also clears the unlinked notification.
    switch (authResult) {
      case SUCCESS: {
        DataSynchronizationService.cancelNotification(getApplicationContext(), DataSynchronizationService.UNLINKED_NOTIFICATION_ID);
        setResult(RESULT_OK);
        finish();
        break;
      }
      case NOT_AUTHENTICATED: {
        Toast.makeText(this, StringResources.msg_authentication_failed, Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED);
        finish();
      }
    }
    
  }

}
