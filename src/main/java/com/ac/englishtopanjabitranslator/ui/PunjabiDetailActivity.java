/*
 * Builds its view in code, with no layout file: one TextView whose text is the English, a newline,
 * then the Punjabi, such as boy with its Punjabi below.
 */
package com.ac.englishtopanjabitranslator.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtopanjabitranslator.model.ListItem;

/**
 * Shows the ListItem handed over as "word": its English over its Punjabi.
 */
public class PunjabiDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListItem item = (ListItem) getIntent().getSerializableExtra("word");
        TextView wordText = new TextView(this);
        wordText.setText(item.EnglishWord + "\n" + item.HindiWord);
        setContentView(wordText);
    }
}
