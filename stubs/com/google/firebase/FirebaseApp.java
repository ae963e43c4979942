// Stand-in for Firebase (served only as AARs; its services are not on these machines).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static final FirebaseApp instance = new FirebaseApp();

    /**
     * Never null here, unlike Firebase.
     */
    public static FirebaseApp initializeApp(Context context) {
        return instance;
    }
}
