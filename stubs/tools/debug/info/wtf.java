/*
 * Stand-in for the debug helper tools.debug.info.wtf: a plain text about the running app for one log
 * line (package name and SDK level).
 */
package tools.debug.info;

import android.app.Activity;
import android.os.Build;

public class wtf {
	public static String wtf(Activity activity) {
		return "package=" + activity.getPackageName() + " sdk=" + Build.VERSION.SDK_INT;
	}
}
