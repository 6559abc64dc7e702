// Stands in for TableFixHeaders' com.inqbarna.tablefixheaders.adapters.BaseTableAdapter (not served
// by any registry): a TableAdapter that tells its observers when its data changed.
package com.inqbarna.tablefixheaders.adapters;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class BaseTableAdapter implements TableAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /** The table asks again for the counts, sizes and views it shows. */
    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
