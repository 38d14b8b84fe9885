package com.ixbenor.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbenor.adapters.ApiStatusAdapter;
import com.ixbenor.app.ApiActivity;
import com.ixbenor.app.AppBaseActivity;
import com.ixbenor.tables.ApiStatus;

import me.smartflow.R;

/**
 * The Flow tab of MainActivity: the stored API statuses; a tap opens ApiActivity.
 */
public class FlowFragment extends Fragment {
    ListView entriesListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        entriesListView = view.findViewById(R.id.listViewEntries);
        return view;
    }

    // Reloaded on every resume so that statuses added by a sync show when the tab is shown again.
    @Override
    public void onResume() {
        super.onResume();
        ApiStatusAdapter adapter = new ApiStatusAdapter(getActivity(), ApiStatus.findAll()) {
            @Override
            public void onItemClick(ApiStatus status, int position) {
                AppBaseActivity.launchActivity(getActivity(), ApiActivity.class, new Bundle());
            }
        };
        entriesListView.setAdapter(adapter);
    }
}
