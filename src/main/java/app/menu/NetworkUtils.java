/*
 * Holds static app-wide settings and reports whether the device has a connected active network.
 */
package app.menu;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public class NetworkUtils {
    public static String homeUrl = "https://sites.google.com/view/sample-publisher/home";

    public static boolean ratingEnabled = true;
    public static boolean adsEnabled = true;


    /**
     * requireNonNull throws a NullPointerException if the connectivity service is unavailable. A
     * null return from getActiveNetworkInfo means no active network, which isNetworkAvailable
     * turns into false.
     */
    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Objects.requireNonNull(connectivityManager);
        return connectivityManager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetwork(context);
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
