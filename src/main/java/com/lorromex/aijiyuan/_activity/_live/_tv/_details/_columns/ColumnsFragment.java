/*
 * Shows a text given at creation in a bare TextView that fills the fragment. The text is kept in
 * the arguments bundle under "text", so it survives the fragment being recreated.
 */
package com.lorromex.aijiyuan._activity._live._tv._details._columns;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ColumnsFragment extends Fragment {

    public static ColumnsFragment newInstance(String content) {
        ColumnsFragment fragment = new ColumnsFragment();
        Bundle args = new Bundle();
        args.putString("text", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        // Relies on newInstance having set the arguments, because a fragment built any other way
        // has none.
        textView.setText(getArguments().getString("text"));
        return textView;
    }
}
