/*
 * The whole view is one EditText set as the content.
 */
package com.ac.englishtopanjabitranslator.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The translator screen. Its input starts with the text the home screen hands over as
 * "headtranslation"; the translation itself is not part of this code.
 */
public class PunjabiOnlineTranslatorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText input = new EditText(this);
        input.setHint("Text to translate");
        // With no extra, getStringExtra gives null and setText treats that as empty, so the hint
        // shows instead.
        input.setText(getIntent().getStringExtra("headtranslation"));
        setContentView(input);
    }
}
