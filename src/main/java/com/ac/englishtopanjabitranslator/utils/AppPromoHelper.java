/*
 * Every route ends in startActivity. Sharing goes through a chooser around an ACTION_SEND text
 * intent, and store or web pages open with ACTION_VIEW on the parsed address.
 */
package com.ac.englishtopanjabitranslator.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ac.englishtopanjabitranslator.R;

/**
 * Sharing the app or a text, and opening the store pages. The addresses live in strings.xml; the
 * app's own page ends with its package name.
 */
public class AppPromoHelper {

    public static void shareApp(Context context) {
        // The shared text is the app name, a newline, then the store page.
        shareText(context, context.getString(R.string.app_name) + "\n" + storePage(context));
    }

    public static void shareText(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The send intent rides inside the chooser; a null title leaves the platform's default.
        context.startActivity(Intent.createChooser(send, null));
    }

    public static void rateApp(Context context) {
        open(context, storePage(context));
    }

    public static void openMoreApps(Context context) {
        open(context, context.getString(R.string.more_apps_page));
    }

    /**
     * The result is store_page with the package name appended, such as
     * com.ac.englishtopanjabitranslator for this app.
     */
    private static String storePage(Context context) {
        return context.getString(R.string.store_page) + context.getPackageName();
    }

    private static void open(Context context, String address) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }
}
