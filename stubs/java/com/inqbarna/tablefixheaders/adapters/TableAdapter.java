// Stands in for TableFixHeaders' com.inqbarna.tablefixheaders.adapters.TableAdapter (not served by
// any registry): what TableFixHeaders asks of its data. Row -1 is the fixed header row, column -1
// the fixed first column.
package com.inqbarna.tablefixheaders.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface TableAdapter {

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);

    int getRowCount();

    int getColumnCount();

    /** The view of one cell; convertView is an unused view of the same item view type, or null. */
    View getView(int row, int column, View convertView, ViewGroup parent);

    int getWidth(int column);

    int getHeight(int row);

    /** From 0 to getViewTypeCount() - 1. */
    int getItemViewType(int row, int column);

    int getViewTypeCount();
}
