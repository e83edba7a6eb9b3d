/*
 * Wires the app's singletons and listeners together once at process start. Preferences receive the
 * application context, a session manager is installed and initialized, and the updater is started.
 * Cloud-sync reactions are then attached to data changes, activity starts and stops, session
 * clearing and lock timeouts.
 */
package org.elbetra;

import android.app.Application;
import android.content.Context;

import com.google.a.a.b;

import org.elbetra.data.cloud.CloudSettings;
import org.elbetra.data.crypto.CipherContext;
import org.elbetra.data.settings.AppPreferences;
import org.elbetra.data.settings.DataStore;
import org.elbetra.data.settings.FreeDataController;
import org.elbetra.data.settings.LockManager;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.ui.CloudActivityNavigator;
import org.elbetra.ui.lifecycle.ActivityHooks;
import org.elbetra.update.Updater;

public class AWalletCloudApplication extends Application {
    private static final b logger = null;
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        Context context = getApplicationContext();
        
        AppPreferences.getInstance().setContext(context);
        CipherContext.getInstance().setVersion((short) 1002);
        // The instance is installed before the init call below and before the listener is attached
        // later, since both reach it through getInstance().
        SessionManager.setInstance(createPreferences());
        SessionManager.getInstance().init(context);
        
        Updater updater = Updater.INSTANCE;
        updater.initialize(context);
        updater.start();

        new CloudActivityNavigator().register();
        CloudSettings.getInstance().init(context);
        
        DataStore.getInstance().setChangeListener(new ForcedSyncListener());
        ActivityHooks.getInstance().setHook(new CloudSyncController());
        SessionManager.getInstance().setListener(new SyncIfDirtyListener());
        
        LockManager.getInstance().setTimeoutListener(new SyncIfDirtyTask(context));
    }

    /**
     * Supplies the session manager installed in onCreate. It is package-private and non-final, so
     * a subclass in this package can replace it.
     */
    FreeDataController createPreferences() {
        return new FreeDataController();
    }
}
