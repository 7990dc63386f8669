/*
 * Opens this app's store page or shares a link to it. Both URIs are built from the activity's
 * package name, so the same code works under any application ID.
 */
package app.common.helpers.trace;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.util.CallerLogger;
import app.util.StringLookup;

import com.velvilio.tabumania_taboo_game.R;

/** Links to this app's page in the store. */
public class AppLinks
{
	public static void openStore(Activity activity)
	{
		CallerLogger.logCaller();
		// If no installed app handles the market URI, startActivity throws
		// ActivityNotFoundException.
		Uri page = Uri.parse("market://details?id=" + activity.getPackageName());
		activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
	}

	public static void shareApp(Activity activity)
	{
		CallerLogger.logCaller();
		String page = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();

		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		// The shared text is the APP_SHARE string, one space, then the web page URL.
		send.putExtra(Intent.EXTRA_TEXT, StringLookup.getString(R.string.APP_SHARE) + " " + page);
		activity.startActivity(Intent.createChooser(send, null));
	}
}
