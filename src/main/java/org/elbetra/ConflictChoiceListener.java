package org.elbetra;

import android.app.Activity;
import android.widget.RadioGroup;

import org.elbetra.resource.ViewIds;
import org.elbetra.data.cloud.DataSynchronizationService;
import org.elbetra.data.cloud.SyncOperation;

/**
 * Turns the user's pick in the conflict dialog into a sync: keeping local data uploads it, keeping
 * cloud data downloads it, and any other checked id is ignored.
 */
class ConflictChoiceListener
implements RadioGroup.OnCheckedChangeListener {

	/**
	 * Held only to reach its application context when a choice is made.
	 */
	private final Activity activity;
	
	ConflictChoiceListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		if(checkedId == ViewIds.keepLocal) {
			DataSynchronizationService.startSync(activity.getApplicationContext(),SyncOperation.UPLOAD, true);
		} else if(checkedId == ViewIds.keepCloud) {
			DataSynchronizationService.startSync(activity.getApplicationContext(),SyncOperation.DOWNLOAD, true);
		}
	}
}
