/*
 * Completion callback for the Play in-app review flow started by PunjabiMainActivity_New; whatever
 * the task's outcome, it resets the stored rate counter to zero and shows a thank-you toast.
 */
package com.ac.englishtopanjabitranslator.ui;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import helpers.RatePreferences;

class ReviewCompleteListener implements OnCompleteListener {

    final PunjabiMainActivity_New activity;

    ReviewCompleteListener(PunjabiMainActivity_New activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        RatePreferences.setInt(RatePreferences.rateKey, 0);
        Toast.makeText(activity, "Thank you for sharing your helpful thoughts.\uD83D\uDE0A", Toast.LENGTH_SHORT).show();
    }
}
