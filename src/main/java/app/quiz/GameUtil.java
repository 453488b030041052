/*
 * Looks up drawables by resource name in the app's own package and checks for an active connected
 * network. achievementDrawable and isOnline forward to loadDrawable and isConnected.
 */
package app.quiz;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Drawables found by name, and whether the device is online. */
public final class GameUtil {
    public static Drawable loadDrawable(Context context, String name) {
        // getIdentifier returns 0 when no drawable has that name, and getDrawable then throws
        // Resources.NotFoundException.
        return context.getResources().getDrawable(context.getResources().getIdentifier(name, "drawable", context.getPackageName()), null);
    }

    public static Drawable achievementDrawable(Context context, String name) {
        return loadDrawable(context, name);
    }

    public static boolean isConnected(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        return network != null && network.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isConnected(context);
    }
}
