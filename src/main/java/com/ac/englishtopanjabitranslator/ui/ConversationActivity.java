package com.ac.englishtopanjabitranslator.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The conversation screen; its content is not part of this code. */
public class ConversationActivity extends AppCompatActivity {
}
