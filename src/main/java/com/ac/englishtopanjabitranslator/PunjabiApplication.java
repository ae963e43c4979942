/*
 * Calls RatePreferences.init in Application.onCreate, which runs before any activity, so its
 * static calls find their preferences.
 */
package com.ac.englishtopanjabitranslator;

import android.app.Application;

import helpers.RatePreferences;

/**
 * Hands RatePreferences the context that its static calls lack.
 */
public class PunjabiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        RatePreferences.init(this);
    }
}
