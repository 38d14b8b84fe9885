package com.ixbenor.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixbenor.contacts.Formats;
import com.ixbenor.tables.Plan;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.smartflow.R;

/**
 * Sorts the caller's list in place by price, cheapest first; Double.compare puts NaN after all
 * other prices.
 */
public abstract class PlanAdapter extends ItemListAdapter<Plan> {
    protected PlanAdapter(Context context, List<Plan> items) {
        super(context, items);
        Collections.sort(items, new Comparator<Plan>() {
            public int comparePlans(Plan c1, Plan c2) {
                return Double.compare(c1.price, c2.price);
            }
            @Override
            public int compare(Plan o1, Plan o2) {
                return comparePlans(o1, o2);
            }
        });
    }

    public class PlanHolder {
        TextView titleView;
        TextView descriptionView;
        TextView priceView;
        /**
         * The views are looked up once per inflated row and cached in the tag.
         */
        PlanHolder(View view) {
            this.titleView = view.findViewById(R.id.titleField);
            this.descriptionView = view.findViewById(R.id.descriptionField);
            this.priceView = view.findViewById(R.id.priceField);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_plan;
    }

    @Override
    protected void bindView(View view, Boolean newView, final int position) {
        PlanHolder holder;
        // A recycled row reuses the holder it was tagged with.
        if (!newView) {
            holder = (PlanHolder) view.getTag();
        } else {
            holder = new PlanHolder(view);
            view.setTag(holder);
        }

        final Plan plan = items.get(position);
        // A null plan leaves a recycled row showing its old values.
        if (plan == null) {
            return;
        }

        holder.titleView.setText(plan.title);
        holder.descriptionView.setText(plan.description);
        // The raw price is formatted by the shared priceFormat.
        holder.priceView.setText(Formats.priceFormat.format(plan.price));

        // The listener is rebound per bind so that it captures the current plan and position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(plan, position);
            }
        });
    }

    public abstract void onItemClick(Plan plan, int ix);

    /**
     * The row id is plan.id.
     */
    @Override
    public long getItemId(int position) {
        Plan plan = getItem(position);
        return plan.id;
    }
}
