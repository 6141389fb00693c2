/*
 * Sends every message at debug level under the one fixed tag DebugLog.
 */
package app.log;

import android.util.Log;

/**
 * Writes the app's debug messages to Android's log.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
