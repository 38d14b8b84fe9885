package com.ixbenor.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixbenor.tables.ApiStatus;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.smartflow.R;

/**
 * Sorts the caller's list in place with the newest updatedAt first.
 */
public abstract class ApiStatusAdapter extends ItemListAdapter<ApiStatus> {
    protected ApiStatusAdapter(Context context, List<ApiStatus> items) {
        super(context, items);
        Collections.sort(items, new Comparator<ApiStatus>() {
            public int compareStatuses(ApiStatus c1, ApiStatus c2) {
                return c2.updatedAt.compareTo(c1.updatedAt);
            }
            @Override
            public int compare(ApiStatus o1, ApiStatus o2) {
                return compareStatuses(o1, o2);
            }
        });
    }

    public class ApiStatusHolder {
        TextView timeView;
        TextView codeView;
        /**
         * The field lookups run once per inflated row; the holder is then cached in the view tag.
         */
        ApiStatusHolder(View view) {
            this.timeView = view.findViewById(R.id.timeField);
            this.codeView = view.findViewById(R.id.codeField);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_status;
    }

    @Override
    protected void bindView(View view, Boolean newView, final int position) {
        ApiStatusHolder holder;
        // A recycled row reuses the holder it was given when first inflated.
        if (!newView) {
            holder = (ApiStatusHolder) view.getTag();
        } else {
            holder = new ApiStatusHolder(view);
            view.setTag(holder);
        }

        final ApiStatus status = items.get(position);
        // A null entry leaves a recycled row showing its previous status.
        if (status == null) {
            return;
        }

        holder.timeView.setText(status.time);
        holder.codeView.setText(status.code);

        // The listener is replaced on every bind so that it captures the current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(status, position);
            }
        });
    }

    public abstract void onItemClick(ApiStatus status, int ix);

    /**
     * The row id is the status's own id, not its position.
     */
    @Override
    public long getItemId(int position) {
        ApiStatus status = getItem(position);
        return status.id;
    }
}
