package com.ixbenor.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.smartflow.R;

/**
 * One onboarding page: an image, a title and a subtitle, given as resource ids.
 */
public class PagerFragment extends Fragment {
    private static final String ARG_IMAGE = "ARG_IMAGE";
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_SUBTITLE = "ARG_SUBTITLE";

    public static PagerFragment newInstance(int imageRes, int titleRes, int subtitleRes) {
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE, imageRes);
        args.putInt(ARG_TITLE, titleRes);
        args.putInt(ARG_SUBTITLE, subtitleRes);
        PagerFragment fragment = new PagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pager, container, false);
        Bundle args = getArguments();
        ((ImageView) view.findViewById(R.id.pagerImage)).setImageResource(args.getInt(ARG_IMAGE));
        ((TextView) view.findViewById(R.id.pagerTitle)).setText(args.getInt(ARG_TITLE));
        ((TextView) view.findViewById(R.id.pagerSubtitle)).setText(args.getInt(ARG_SUBTITLE));
        return view;
    }
}
