package com.ac.englishtopanjabitranslator.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The missing word screen; its content is not part of this code. */
public class MissingWordActivity extends AppCompatActivity {
}
