package com.ac.englishtopanjabitranslator.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The sentences screen; its content is not part of this code. */
public class SentencesActivity extends AppCompatActivity {
}
