/*
 * Sends a message to the crash reporting library as a non-fatal entry, with " - " and the app's
 * version name appended. If the version lookup fails, the stack trace is printed and nothing is
 * sent.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.util.CallerLogger;

import com.crashlytics.android.c.m;
import com.velvilio.tabumania_taboo_game.MyApplication;

public class CrashReporter
{
	public static void logNonFatal(String msg)
	{
		CallerLogger.logCaller();

		Context context = MyApplication.getContext();

		try
		{
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			String version = pInfo.versionName;
			com.crashlytics.android.c.b_2.z().a(new m(msg + " - " + version));
		}
		catch(PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}

	}
}
