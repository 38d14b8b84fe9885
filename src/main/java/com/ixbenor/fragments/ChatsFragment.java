package com.ixbenor.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbenor.adapters.ContactAdapter;
import com.ixbenor.app.AppBaseActivity;
import com.ixbenor.app.ChatActivity;
import com.ixbenor.tables.Contact;
import com.ixbenor.tables.EntityBoxes;

import me.smartflow.R;

/**
 * The Chats tab of MainActivity: the stored contacts; a tap opens ChatActivity.
 */
public class ChatsFragment extends Fragment {
    ListView entriesListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        entriesListView = view.findViewById(R.id.listViewEntries);
        return view;
    }

    // Reloaded on every resume so that the list is current when the tab is shown again.
    @Override
    public void onResume() {
        super.onResume();
        ContactAdapter adapter = new ContactAdapter(getActivity(), EntityBoxes.contactBox.getAll()) {
            @Override
            public void onItemClick(Contact contact, int position) {
                AppBaseActivity.launchActivity(getActivity(), ChatActivity.class, new Bundle());
            }
        };
        entriesListView.setAdapter(adapter);
    }
}
