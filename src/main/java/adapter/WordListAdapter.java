/*
 * Feeds a ListView from a list of ListItem: each row is the platform's two-line layout, with text1
 * getting the English field and text2 the Punjabi one.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ac.englishtopanjabitranslator.model.ListItem;

import java.util.List;

/**
 * Search result rows: the English word over its Punjabi.
 */
public class WordListAdapter extends BaseAdapter {

    /**
     * Held by reference, so each call reads whatever the caller's list holds at that moment.
     */
    private final List<ListItem> words;
    private final Context context;

    public WordListAdapter(List<ListItem> words, Context context) {
        this.words = words;
        this.context = context;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int i) {
        return words.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // A recycled row already has the two-line layout, so only a fresh row is inflated. Both
        // texts are set every time, so no text from the row's earlier item remains.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ListItem item = words.get(i);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.EnglishWord);
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.HindiWord);
        return view;
    }
}
