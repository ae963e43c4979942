package com.ac.englishtopanjabitranslator.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The settings screen; its content is not part of this code. */
public class SettingActivity extends AppCompatActivity {
}
