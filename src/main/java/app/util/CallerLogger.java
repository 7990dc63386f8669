/*
 * Writes a debug log entry tagged with a class name and a method name read from a fixed stack
 * frame, but only when AppConfig.adsEnabled is false.
 */
package app.util;

import android.util.Log;

import com.velvilio.tabumania_taboo_game.AppConfig;

public class CallerLogger
{
	public static void logCaller()
	{

		if(!AppConfig.adsEnabled) {

			StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

			// Index 3 is the frame taken as the caller; the earlier entries belong to the stack
			// capture and to this method.
			String classname = stackTraceElements[3].getClassName();
			String methodName = stackTraceElements[3].getMethodName();

			String[] classNameArray = classname.split("\\.");

			// Keeps only the text after the last dot, so a.b.Foo becomes Foo, while a nested class
			// stays as Outer$Inner because split cuts only at dots.
			classname = classNameArray[classNameArray.length-1];
			Log.d(classname, methodName);
		}
	}

	public static void log(String msg)
	{
		if(!AppConfig.adsEnabled) {

			StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

			String classname = stackTraceElements[3].getClassName();
			String methodName = stackTraceElements[3].getMethodName();

			String[] classNameArray = classname.split("\\.");

			classname = classNameArray[classNameArray.length - 1];
			Log.d(classname, methodName + "   " + msg);
		}
	}
}
