package com.ac.englishtopanjabitranslator.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The quotes screen; its content is not part of this code. */
public class InspireActivity extends AppCompatActivity {
}
