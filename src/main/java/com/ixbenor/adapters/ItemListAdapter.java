package com.ixbenor.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base list adapter: it inflates getLayoutId() for new rows and leaves filling them to bindView.
 */
public abstract class ItemListAdapter<T> extends BaseAdapter {
    private Context context;
    /**
     * Subclass constructors sort this list in place, so callers holding the same list see the
     * sorted order.
     */
    public final List<T> items;

    ItemListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }
    public int getCount() {
        return this.items.size();
    }

    public T getItem(int position) {
        return this.items.get(position);
    }

    public abstract int getLayoutId();
    protected abstract void bindView(View view, Boolean newView, int position);

    /**
     * newView tells bindView whether the row was just inflated, so it needs a new holder, or was
     * recycled and already has one in its tag.
     */
    public View getView(int position, View view, ViewGroup parent) {
        boolean newView = false;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            newView = true;
            if (inflater != null) {
                view = inflater.inflate(getLayoutId(), parent, false);
            }
        } else {
            Log.i("APPLOG.EXAMPLE", "View Not Null");
        }

        this.bindView(view, newView, position);

        return view;
    }
}
