// Stand-in for AdColony's AdColony entry point: stores the app options and the configured app id;
// there is no ad network behind it.
package com.adcolony.sdk;

import android.content.Context;

public final class AdColony {
    private static AdColonyAppOptions appOptions;
    private static String appId;

    private AdColony() {
    }

    public static boolean setAppOptions(AdColonyAppOptions options) {
        appOptions = options;
        return true;
    }

    /**
     * Ignores the context and starts nothing, unlike AdColony's real configure.
     */
    public static boolean configure(Context context, AdColonyAppOptions options, String id) {
        setAppOptions(options);
        appId = id;
        return true;
    }
}
