/*
 * Runs the welcome step of first-run setup. Creating the screen clears the stored cloud provider,
 * and Next opens InitializeDataActivity. Back returns to HomeActivityCloud with the "back pressed"
 * extra, which makes that screen's refreshHome finish it.
 */
package org.elbetra.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.elbetra.data.cloud.CloudSettings;
import org.elbetra.resource.LayoutIds;
import org.elbetra.resource.StringResources;
import org.elbetra.resource.ViewIds;

public class InitializeWelcomeActivity extends AbstractBaseActivity
{
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(LayoutIds.activity_initialize_welcome);

      TextView titleText = (TextView)findViewById(ViewIds.actionText);
      titleText.setText(StringResources.app_name_short);
      CloudSettings cloudSettings = CloudSettings.getInstance();
      cloudSettings.setProvider(null);

   }

   public void onNextClick(View view)
   {
      Intent intent = new Intent(this, InitializeDataActivity.class);
      startActivity(intent);
   }

   @Override
   public void onBackPressed()
   {
      Intent intent = new Intent(this, HomeActivityCloud.class);
      // CLEAR_TOP closes any activities above an existing home screen in the task, and this
      // welcome screen finishes as well.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra("back pressed", true);
      startActivity(intent);
      finish();
   }
}
