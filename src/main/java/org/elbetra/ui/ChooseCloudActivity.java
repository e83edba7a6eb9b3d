/*
 * Lets the user pick a cloud provider (Dropbox, Google Drive or none) and, in synchronize mode,
 * whether to upload or download, then leads that provider through authentication or authorization
 * into the sync service. originalOperation comes from the intent and fixes the screen layout,
 * while operation is what finally runs and is replaced by the radio choice in synchronize mode.
 * The provider and both operations are kept in the saved instance state across recreation.
 * CloudResultReceiver is registered for sync status broadcasts only between onResume and onPause.
 */
package org.elbetra.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.elbetra.data.cloud.CloudProvider;
import org.elbetra.data.cloud.CloudSettings;
import org.elbetra.data.cloud.DataSynchronizationService;
import org.elbetra.data.cloud.SyncOperation;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.resource.LayoutIds;
import org.elbetra.resource.StringResources;
import org.elbetra.resource.ViewIds;

public class ChooseCloudActivity extends AbstractChoosePasswordActivity
{
	CloudProvider cloudProvider;
	ProgressDialog progressDialog;
	SyncOperation operation;
	
	/**
	 * Fixed from the intent; unlike operation, it is never replaced by the user's upload or
	 * download choice.
	 */
	private SyncOperation originalOperation;
	private RadioButton dropboxRadio;
	private RadioButton googleDriveRadio;
	private RadioButton noneRadio;
	private Button okButton;

	private final BroadcastReceiver receiver = new CloudResultReceiver(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_choose_cloud);
		
		TextView actionText = (TextView) findViewById(ViewIds.actionText);
		actionText.setText(StringResources.app_name_short);

		RadioGroup dlOrUpload = (RadioGroup) findViewById(ViewIds.radio_group_download_upload);
		CloudOperationChangeListener dlUploadListener = new CloudOperationChangeListener(this);
		dlOrUpload.setOnCheckedChangeListener(dlUploadListener);
		
		dropboxRadio = (RadioButton) findViewById(ViewIds.radio_cloud_dropbox);
		googleDriveRadio = (RadioButton) findViewById(ViewIds.radio_cloud_google_drive);
		noneRadio = (RadioButton) findViewById(ViewIds.radio_cloud_none);
		if (SessionManager.getInstance().isFreeVersion()) {
			// Google Drive is hidden in the free version
			View googleDriveBtn = findViewById(ViewIds.cloud_google_drive);
			googleDriveBtn.setVisibility(View.GONE);
		}
		okButton = (Button) findViewById(ViewIds.button_ok);
		
		// SYNCHRONIZE is passed as the default operation.
		operation = SyncOperation.fromIntent(getIntent(), SyncOperation.SYNCHRONIZE);
		originalOperation = operation;
	}
	
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// A pending provider from CloudSettings takes precedence; the saved bundle is read only
		// when there is none.
		cloudProvider = CloudSettings.getInstance().getPendingProvider();
		
		if (cloudProvider == null && savedInstanceState != null) {
			String providerId = savedInstanceState.getString("cloud_provider");
			if (providerId != null) {
				CloudSettings settings = CloudSettings.getInstance();
				cloudProvider = settings.selectProvider(this, providerId);
			}
			
			operation = (SyncOperation) savedInstanceState.getSerializable("cloud operation");
			originalOperation = (SyncOperation) savedInstanceState.getSerializable("cloud operation orig");
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (cloudProvider != null) {
			outState.putString("cloud_provider", cloudProvider.getId());
		}
		
		outState.putSerializable("cloud operation", operation);
		outState.putSerializable("cloud operation orig", originalOperation);
		
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onResume() {
		registerReceiver(receiver, DataSynchronizationService.statusFilter);

		// SYNCHRONIZE shows the upload and download choice with upload preselected; UPLOAD hides
		// that choice; DOWNLOAD hides the message, the "none" row and the choice; any other value
		// throws.
		boolean downloadMode = originalOperation == SyncOperation.DOWNLOAD;
		
		TextView opMessage = (TextView) findViewById(ViewIds.cloudOperationMessage);
		RadioGroup radioGroup = (RadioGroup) findViewById(ViewIds.radio_group_download_upload);
		
		if (originalOperation == SyncOperation.SYNCHRONIZE) {
			opMessage.setText(StringResources.lbl_cloud_upload);
			radioGroup.check(ViewIds.radio_upload);
		}
		else if (originalOperation == SyncOperation.UPLOAD) {
			opMessage.setText(StringResources.lbl_cloud_upload);
			radioGroup.setVisibility(View.GONE);
		}
		else if (downloadMode) {
			opMessage.setVisibility(View.GONE);
			View none = findViewById(ViewIds.table_row_none);
			none.setVisibility(View.GONE);
			radioGroup.setVisibility(View.GONE);
		}
		else {
			throw new IllegalArgumentException();
		}
		
		// Preselects the radio button for the current provider; ids other than "dropbox" and
		// "google_drive" leave the radios unchanged.
		String providerId = CloudSettings.getInstance().getProvider().getId();
		if ( downloadMode || ! "null".equals(providerId) ) {
			if ("dropbox".equals(providerId)) {
				checkCloudOption(ViewIds.radio_cloud_dropbox);
			}
			else if ("google_drive".equals(providerId)) {
				checkCloudOption(ViewIds.radio_cloud_google_drive);
			}
		}
		
		super.onResume();
	}

	@Override
	public void onPause() {
		unregisterReceiver(receiver);
		super.onPause();
	}


	@Override
	public boolean isLockCheckRequired() {
		Intent intent = getIntent();
		// The "check locked" extra defaults to true; passing false skips the lock check.
		boolean doCheck = intent.getBooleanExtra("check locked", true);
		if (doCheck) {
			return super.isLockCheckRequired();
		}
		return false;
	}
	
	/** onClick listener for Dropbox row in cloud selection screen.
	 */
	public void onDropboxClick(View view) {
		checkCloudOption(ViewIds.radio_cloud_dropbox);
	}

	/** onClick listener for Google Drive row in cloud selection screen.
	 */
	public void onGoogleDriveClick(View view) {
		checkCloudOption(ViewIds.radio_cloud_google_drive);
	}
	
	/** onClick listener for None row in cloud selection screen.
	 */
	public void onNoneClick(View view) {
		checkCloudOption(ViewIds.radio_cloud_none);
	}
	
	/** onClick listener for OK Button.
	 */
	public void onOkClick(View view) {
		if (dropboxRadio.isChecked()) {
			selectCloudProvider("dropbox");
		}
		else if (googleDriveRadio.isChecked()) {
			selectCloudProvider("google_drive");
		}
		else if (noneRadio.isChecked()) {
			selectCloudProvider("null");
		}
		else {
			throw new IllegalStateException();
		}
	}
	


	/**
	 * The three radios are kept exclusive by hand here. Google Drive is selected only when Play
	 * services are available; otherwise the method returns early, leaving the OK button as it was,
	 * after the error dialog from isPlayServicesAvailable.
	 */
	private void checkCloudOption(int id) {
		if (id == ViewIds.radio_cloud_dropbox) {
			dropboxRadio.setChecked(true);
			googleDriveRadio.setChecked(false);
			noneRadio.setChecked(false);
		}
		else if (id == ViewIds.radio_cloud_google_drive) {
			if (!isPlayServicesAvailable()) {
				return; // nothing to do
			}
			dropboxRadio.setChecked(false);
			googleDriveRadio.setChecked(true);
			noneRadio.setChecked(false);
		}
		else if (id == ViewIds.radio_cloud_none) {
			dropboxRadio.setChecked(false);
			googleDriveRadio.setChecked(false);
			noneRadio.setChecked(true);
		}
		
		okButton.setEnabled(true);
	}

	/**
	 * An unlinked provider is stored and the app goes home without syncing. For a linked one,
	 * synchronize mode first takes upload or download from the radios. An unavailable provider
	 * then goes to authentication (request 1), one that doesn't require auth goes to authorization
	 * (request 2), and the rest are stored and synced at once.
	 */
	private void selectCloudProvider(String providerId) {
		CloudSettings settings = CloudSettings.getInstance();

		Context context = getApplicationContext();
		cloudProvider = settings.selectProvider(context, providerId);

		boolean unlinked = !cloudProvider.isLinked();
		
		if (unlinked) {
			settings.setProvider(cloudProvider);
			ActivityNavigator.getInstance().launchHome(this);
		} else {
			if (originalOperation == SyncOperation.SYNCHRONIZE) {
				RadioGroup radioGroup = (RadioGroup) findViewById(ViewIds.radio_group_download_upload);
				int checkedId = radioGroup.getCheckedRadioButtonId();
				if (checkedId == ViewIds.radio_upload) {
					operation = SyncOperation.UPLOAD;
				}
				else if (checkedId == ViewIds.radio_download) {
					operation = SyncOperation.DOWNLOAD;
				}
				else {
					throw new IllegalStateException();
				}
			}
			
			if (!cloudProvider.isAvailable()) {
				// cloud not available
				cloudProvider.onResume();
				startAuthentication(operation);
			}
			else if ( !cloudProvider.requiresAuth() ) {
				startAuthorization(operation);
			}
			else {
				settings.setProvider(cloudProvider);
				startSynchronization(operation);
			}
		}
	}
	
	final void startAuthentication(SyncOperation operation) {
		// The provider is passed by id; the result comes back with request code 1.
		Intent intent = new Intent(this.getApplicationContext(), CloudAuthenticationActivity.class);
		intent.putExtra("cloud_provider", cloudProvider.getId());
		startActivityForResult(intent, 1);
	}
	

	final void startAuthorization(SyncOperation operation) {
		// The result comes back with request code 2.
		Intent intent = new Intent(this.getApplicationContext(), CloudAuthorizationActivity.class);
		intent.putExtra("cloud_provider", cloudProvider.getId());
		startActivityForResult(intent, 2);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 stores the provider and then syncs, request 2 only syncs, and a cancel calls
		// the provider's onResume.
		if (resultCode == RESULT_OK)
		{
			if (requestCode == 1 && cloudProvider != null) {
				CloudSettings settings = CloudSettings.getInstance();
				settings.setProvider(cloudProvider);
				startSynchronization(operation);
			}

			if (requestCode == 2) {
				startSynchronization(operation);
			}
		}
		else if (resultCode == RESULT_CANCELED && cloudProvider != null)
		{
			cloudProvider.onResume();
		}
	}
	
	/** Shows a progress dialog and starts the synchronization service if it is not running.
	 */
	private void startSynchronization(SyncOperation operation) {
		String title = getString(StringResources.lbl_synchronizing);
		String msg = getString(StringResources.lbl_synchronizing_with_cloud);
		// The dialog is indeterminate and cancelable, and it is kept in a field.
		progressDialog = ProgressDialog.show(this, title, msg, true, true);
		
		// The service is not started again while a sync is already in progress.
		if ( !DataSynchronizationService.isInProgress() ) {
			DataSynchronizationService.startSync(this, operation, true, false);
		}
	}
	
	private boolean isPlayServicesAvailable() {
		int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		boolean available = result == ConnectionResult.SUCCESS;
		if (!available) {
			// Request code 123 goes with the Play services error dialog.
			Dialog errorPrompt = GooglePlayServicesUtil.getErrorDialog(result, this, 123);
			errorPrompt.show();
		}
		
		return available;
	}

}
