/*
 * Persists the logger's key-value settings in a private SharedPreferences file that is opened once
 * in the constructor and shared by every getter and setter. Each setter goes through apply(),
 * which updates the in-memory values at once and writes to disk in the background, so a read right
 * after a write already sees the new value.
 */
package in.veltafen.logger.impl;

import android.content.Context;
import android.content.SharedPreferences;

import in.veltafen.logger.StoreInterface;

/**
 * StoreInterface kept in the app's SharedPreferences file "logger".
 */
public class AndroidStoreImpl implements StoreInterface {
	private static final String AB_TAG_KEY = "AB_TAG";
	private final SharedPreferences prefs;

	public AndroidStoreImpl(Context context) {
		prefs = context.getSharedPreferences("logger", Context.MODE_PRIVATE);
	}

	@Override
	public boolean getBoolean(String key, boolean defaultValue) {
		return prefs.getBoolean(key, defaultValue);
	}

	@Override
	public void setBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}

	@Override
	public int getInteger(String key, int defaultValue) {
		return prefs.getInt(key, defaultValue);
	}

	@Override
	public void setInteger(String key, int value) {
		prefs.edit().putInt(key, value).apply();
	}

	@Override
	public void setString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}

	@Override
	public String getString(String key) {
		// A key that was never stored reads back as null, not as an empty string.
		return prefs.getString(key, null);
	}

	/**
	 * "DEFAULT", SpiceLoggerAgent's own default, until a tag is stored.
	 */
	@Override
	public String getABTag() {
		return prefs.getString(AB_TAG_KEY, "DEFAULT");
	}
}
