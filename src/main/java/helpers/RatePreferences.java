/*
 * Static holder for one SharedPreferences file named rate; init must run before getInt or setInt.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The launch counter behind the rate dialog, kept in SharedPreferences so that it lasts from one
 * launch to the next. PunjabiApplication hands it its context.
 */
public class RatePreferences {

    public static int rateCount;
    public static final String rateKey = "rateCount";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("rate", Context.MODE_PRIVATE);
    }

    public static int getInt(String key) {
        // A key never written reads as 0.
        return preferences.getInt(key, 0);
    }

    public static void setInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putInt(key, value).apply();
    }
}
