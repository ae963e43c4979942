package com.ac.englishtopanjabitranslator.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The explore words screen; its content is not part of this code. */
public class LearnSpellActivity extends AppCompatActivity {
}
