package com.ixbenor.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbenor.adapters.ResponseAdapter;
import com.ixbenor.app.AppBaseActivity;
import com.ixbenor.app.ResponseActivity;
import com.ixbenor.tables.Response;

import me.smartflow.R;

/**
 * The Responses tab of MainActivity: the stored responses; a tap opens ResponseActivity with the
 * response under ITEM_RESPONSE.
 */
public class ResponsesFragment extends Fragment {
    ListView entriesListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        entriesListView = view.findViewById(R.id.listViewEntries);
        return view;
    }

    // Reloaded on every resume so that edits made in ResponseActivity show on return.
    @Override
    public void onResume() {
        super.onResume();
        ResponseAdapter adapter = new ResponseAdapter(getActivity(), Response.findAll()) {
            @Override
            public void onItemClick(Response response, int position) {
                Bundle arg = new Bundle();
                arg.putParcelable("ITEM_RESPONSE", response);
                AppBaseActivity.launchActivity(getActivity(), ResponseActivity.class, arg);
            }
        };
        entriesListView.setAdapter(adapter);
    }
}
