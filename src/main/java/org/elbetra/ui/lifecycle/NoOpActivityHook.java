package org.elbetra.ui.lifecycle;

import android.app.Activity;

/**
 * Hook that ignores all activity state changes.
 */
final class NoOpActivityHook implements ActivityHook
{
    /**
     * Shared default used by ActivityHooks whenever no hook is set.
     */
    @Override
    public void onStart(Activity activity)
    {
    }
      
    @Override   
    public void onStop(Activity activity)
    {
    }
}
