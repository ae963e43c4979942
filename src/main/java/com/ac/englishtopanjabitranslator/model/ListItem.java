/*
 * Two public fields set by the constructor; both are Strings, so the whole item serializes without
 * extra work.
 */
package com.ac.englishtopanjabitranslator.model;

import java.io.Serializable;

/**
 * One dictionary entry. HindiWord holds the Punjabi word. Serializable, as it rides in an Intent.
 */
public class ListItem implements Serializable {

    public String EnglishWord;
    public String HindiWord;

    public ListItem(String englishWord, String hindiWord) {
        EnglishWord = englishWord;
        HindiWord = hindiWord;
    }
}
