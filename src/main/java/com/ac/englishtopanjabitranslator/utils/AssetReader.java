/*
 * Reads a whole asset into one String and rethrows IOException unchecked, so callers need no
 * throws clause.
 */
package com.ac.englishtopanjabitranslator.utils;

import android.content.Context;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Scanner;

public class AssetReader {

    /**
     * The whole text of an asset, read as UTF-8.
     */
    public static String readAsset(Context context, String name) {
        try (Scanner scanner = new Scanner(context.getAssets().open(name), "UTF-8")) {
            // \A matches only at the start of input, so next() returns everything; an empty asset
            // makes next() throw NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
