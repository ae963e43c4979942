package com.ac.englishtopanjabitranslator.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The pronunciation screen; its content is not part of this code. */
public class PronounceActivity extends AppCompatActivity {
}
