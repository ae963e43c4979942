package com.ac.englishtopanjabitranslator.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The quiz screen; its content is not part of this code. */
public class QuizActivity extends AppCompatActivity {
}
