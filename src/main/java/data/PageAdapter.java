/*
 * Shows each PageItem in a one-line dropdown row, using its toString.
 */
package data;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.List;

/** The page numbers behind the go-to-page field; pageFilter keeps those that start with the typed text. */
public class PageAdapter extends ArrayAdapter<PageItem> {

    /**
     * Initialised after the ArrayAdapter constructor has run, so getFilter is called on an adapter
     * that already holds the page list.
     */
    public Filter pageFilter = getFilter();

    public PageAdapter(Context context, List<PageItem> pages) {
        super(context, android.R.layout.simple_dropdown_item_1line, pages);
    }
}
