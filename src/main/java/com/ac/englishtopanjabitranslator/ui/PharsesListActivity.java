package com.ac.englishtopanjabitranslator.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The phrases screen; its content is not part of this code. */
public class PharsesListActivity extends AppCompatActivity {
}
