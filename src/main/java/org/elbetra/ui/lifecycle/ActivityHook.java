/*
 * Callback pair invoked with an activity when it starts and stops.
 */
package org.elbetra.ui.lifecycle;

import android.app.Activity;

public interface ActivityHook
{
    void onStart(Activity activity);
    void onStop(Activity activity);
}
