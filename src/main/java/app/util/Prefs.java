/*
 * Static accessors over the app's default SharedPreferences, fetched from the application context
 * on every call. Writes use apply, so they are saved to disk asynchronously, while later reads in
 * the same process see them at once.
 */
package app.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velvilio.tabumania_taboo_game.MyApplication;

public class Prefs
{
	public static int getInt2(String key)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
		// Returns -1 for a missing key, unlike getIntOrZero, which returns 0. A key stored with
		// another type makes getInt throw ClassCastException.
		return pref.getInt(key, -1);
	}

	public static void putInt(String key, int value)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(key, value);
		editor.apply();
	}

	public static void putString(String key, String value)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, value);
		editor.apply();
	}

	public static int getIntOrZero(String key)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
		return pref.getInt(key, 0);
	}

	public static String getString(String key)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
		// A missing key yields the empty string, not null.
		return pref.getString(key, "");
	}
}
