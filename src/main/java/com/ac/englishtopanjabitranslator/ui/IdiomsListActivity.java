package com.ac.englishtopanjabitranslator.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The idioms screen; its content is not part of this code. */
public class IdiomsListActivity extends AppCompatActivity {
}
