package com.ixbenor.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixbenor.contacts.Formats;
import com.ixbenor.tables.Contact;
import com.ixbenor.utils.Initials;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.smartflow.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Sorts the caller's list in place by contacted, most recent first.
 */
public abstract class ContactAdapter extends ItemListAdapter<Contact> {
    protected ContactAdapter(Context context, List<Contact> items) {
        super(context, items);
        Collections.sort(items, new Comparator<Contact>() {
            public int compareContacts(Contact c1, Contact c2) {
                return Long.compare(c2.contacted, c1.contacted);
            }
            @Override
            public int compare(Contact o1, Contact o2) {
                return compareContacts(o1, o2);
            }
        });
    }

    public class ContactHolder {
        TextView initialsView;
        TextView nameView;
        TextView previewView;
        TextView dateView;
        /**
         * The views are looked up once per inflated row and cached through the view tag.
         */
        ContactHolder(View view) {
            this.initialsView = view.findViewById(R.id.initialsField);
            this.nameView = view.findViewById(R.id.nameField);
            this.previewView = view.findViewById(R.id.previewField);
            this.dateView = view.findViewById(R.id.dateField);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat;
    }

    @Override
    protected void bindView(View view, Boolean newView, final int position) {
        ContactHolder holder;
        // A recycled row reuses its stored holder.
        if (!newView) {
            holder = (ContactHolder) view.getTag();
        } else {
            holder = new ContactHolder(view);
            view.setTag(holder);
        }

        final Contact contact = items.get(position);
        // A null entry leaves a recycled row's old content in place.
        if (contact == null) {
            return;
        }

        holder.initialsView.setText(Initials.getInitials(contact.name));
        holder.nameView.setText(contact.name);
        // An empty message clears the preview, so a recycled row keeps no earlier contact's preview.
        if (StringUtils.isNotEmpty(contact.message)) {
            holder.previewView.setText(StringUtils.abbreviate(contact.message, 80));
        } else {
            holder.previewView.setText("");
        }
        // contacted is a long timestamp, the same value the sort orders by.
        holder.dateView.setText(Formats.dateFormat.format(contact.contacted));

        // The listener is rebound on each bind so that it carries the current contact and
        // position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(contact, position);
            }
        });
    }

    public abstract void onItemClick(Contact contact, int ix);

    /**
     * The row id comes from the contact's id.
     */
    @Override
    public long getItemId(int position) {
        Contact contact = getItem(position);
        return contact.id;
    }
}
