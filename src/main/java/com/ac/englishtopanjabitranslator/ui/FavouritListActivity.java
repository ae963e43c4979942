package com.ac.englishtopanjabitranslator.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The favourites screen; its content is not part of this code. */
public class FavouritListActivity extends AppCompatActivity {
}
