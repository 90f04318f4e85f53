package com.lorromex.aijiyuan._activity._live._tv._details._playbill;

import android.text.TextUtils;

import com.lorromex.aijiyuan._activity._live._tv._details._columns.ColumnsFragment;

import java.util.List;

public class PlaybillFragment extends ColumnsFragment {

    public static PlaybillFragment newInstance(List<String> program) {
        PlaybillFragment fragment = new PlaybillFragment();
        fragment.setArguments(ColumnsFragment.newInstance(TextUtils.join("\n", program)).getArguments());
        return fragment;
    }
}
