package com.ixbenor.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixbenor.tables.Response;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.smartflow.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Sorts the caller's list in place by topic with String.compareTo, which is case-sensitive: "Zoo"
 * sorts before "apple".
 */
public abstract class ResponseAdapter extends ItemListAdapter<Response> {
    protected ResponseAdapter(Context context, List<Response> items) {
        super(context, items);
        Collections.sort(items, new Comparator<Response>() {
            public int compareResponses(Response c1, Response c2) {
                return c1.topic.compareTo(c2.topic);
            }
            @Override
            public int compare(Response o1, Response o2) {
                return compareResponses(o1, o2);
            }
        });
    }

    public class ResponseHolder {
        TextView nameView;
        TextView queryView;
        TextView messageView;
        /**
         * The views are looked up once per inflated row and cached through the view tag.
         */
        ResponseHolder(View view) {
            this.nameView = view.findViewById(R.id.nameField);
            this.queryView = view.findViewById(R.id.queryField);
            this.messageView = view.findViewById(R.id.messageField);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_response;
    }

    @Override
    protected void bindView(View view, Boolean newView, final int position) {
        ResponseHolder holder;
        // A recycled row reuses its stored holder.
        if (!newView) {
            holder = (ResponseHolder) view.getTag();
        } else {
            holder = new ResponseHolder(view);
            view.setTag(holder);
        }

        final Response response = items.get(position);
        // A null entry leaves a recycled row's old text visible.
        if (response == null) {
            return;
        }

        // All three fields are abbreviated to the same 80 before they are shown.
        holder.nameView.setText(StringUtils.abbreviate(response.topic, 80));
        holder.queryView.setText(StringUtils.abbreviate(response.query, 80));
        holder.messageView.setText(StringUtils.abbreviate(response.message, 80));

        // The listener is rebound each bind so that it captures the current response and position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(response, position);
            }
        });
    }

    public abstract void onItemClick(Response response, int ix);

    /**
     * The row id comes from response.id.
     */
    @Override
    public long getItemId(int position) {
        Response response = getItem(position);
        return response.id;
    }
}
