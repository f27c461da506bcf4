package in.veltafen.logger.impl;

import android.content.Context;

import in.veltafen.linecarrace.R;

/**
 * The Android platform data for SpiceLoggerAgent: the app context, the app name and the log server
 * URL come from the app's resources.
 */
public class AndroidPlatformDependency extends AndroidPlatformDependencyImpl {
	private final Context context;

	public AndroidPlatformDependency(Context context) {
		// The application context is kept instead of the one passed in, so an activity passed here
		// is not held after it ends.
		this.context = context.getApplicationContext();
	}

	@Override
	public Context getAppContext() {
		return context;
	}

	@Override
	public String appName() {
		return context.getString(R.string.app_name);
	}

	@Override
	public String getServerUrl() {
		return context.getString(R.string.log_server_url);
	}
}
