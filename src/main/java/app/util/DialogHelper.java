/*
 * Shows a cancelable message dialog on the given activity, with a single localized OK button that
 * closes it.
 */
package app.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.velvilio.tabumania_taboo_game.R;

public class DialogHelper
{
	public static void showMessage(final Activity activity, final String msg)
	{
		CallerLogger.logCaller();

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);


		builder.setMessage(msg);

		builder.setCancelable(true);

		String yes = StringLookup.getString(R.string.APP_OK);

		builder.setPositiveButton(yes, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// cancel closes the dialog; no choice is reported back to the caller of
				// showMessage.
				dialog.cancel();
			}
		});


		builder.create().show();
	}
}
