package com.ac.englishtopanjabitranslator.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The idioms and phrases screen; its content is not part of this code. */
public class LearnIdiomsPhrasesList extends AppCompatActivity {
}
