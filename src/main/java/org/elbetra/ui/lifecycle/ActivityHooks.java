/*
 * Holds one process-wide hook and passes each start or stop call straight to it; setHook swaps the
 * target, and a no-op stands in whenever none is set.
 */
package org.elbetra.ui.lifecycle;

import android.app.Activity;

/**
 * Singleton that forwards activity start and stop callbacks to the configured hook.
 */
public final class ActivityHooks
{
    private static final ActivityHook NO_OP = new NoOpActivityHook();
    
    private static final ActivityHooks INSTANCE = new ActivityHooks();
        
    private ActivityHook hook; 

    private ActivityHooks()
    {
        hook = NO_OP;
    }
    
    public static ActivityHooks getInstance()
    {
        return INSTANCE;
    }
    
    public void setHook(ActivityHook hook)
    {
        // Null falls back to the no-op, so onStart and onStop never need a null check.
        if(hook == null)
        {
            this.hook = NO_OP;
        } 
        else
        {
            this.hook = hook;
        }      
    }
    
    public void onStart(Activity activity)
    {
        hook.onStart(activity);       
    }
    
    public void onStop(Activity activity)
    {    
        hook.onStop(activity);   
    }
}
