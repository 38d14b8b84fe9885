package com.ixbenor.app;

import android.os.Bundle;
import android.widget.ListView;

import com.ixbenor.adapters.ContactAdapter;
import com.ixbenor.tables.Contact;
import com.ixbenor.tables.EntityBoxes;

import me.smartflow.R;

/**
 * Lists the stored contacts; a tap opens ChatActivity.
 */
public class ContactActivity extends AppBaseActivity {
    ListView entriesListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        entriesListView = (ListView) findViewById(R.id.listViewEntries);
    }

    // Reloaded on every resume so that contacts loaded meanwhile show on return.
    @Override
    protected void onResume() {
        super.onResume();
        ContactAdapter adapter = new ContactAdapter(this, EntityBoxes.contactBox.getAll()) {
            @Override
            public void onItemClick(Contact contact, int position) {
                launchActivity(ContactActivity.this, ChatActivity.class, new Bundle());
            }
        };
        entriesListView.setAdapter(adapter);
    }
}
