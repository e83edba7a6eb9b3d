package org.elbetra.data.cloud;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Android hands a receiver that an Activity registers the Activity itself (the registering, outer
 * context) in onReceive, and CloudSyncStatusReceiver casts it to Activity; Robolectric hands it the
 * Activity's ContextImpl. This shadow registers receivers with the outer context, as Android does.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowReceiverContext extends ShadowContextImpl {

	@RealObject
	private Context contextImpl;

	@Implementation
	@Override
	protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		Context outer = ReflectionHelpers.callInstanceMethod(contextImpl, "getOuterContext");
		Object instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
		return ReflectionHelpers.callInstanceMethod(instrumentation, "registerReceiver",
				ClassParameter.from(BroadcastReceiver.class, receiver), ClassParameter.from(IntentFilter.class, filter),
				ClassParameter.from(int.class, 0), ClassParameter.from(Context.class, outer));
	}
}
