/*
 * Resolves string resources through the application context that MyApplication stores in onCreate.
 */
package app.util;

import com.velvilio.tabumania_taboo_game.MyApplication;

public class StringLookup
{
	public static String getString(int id)
	{
		return MyApplication.getContext().getString(id);
	}
}
