/*
 * Reuses ColumnsFragment's text display for the programme list, so only the factory differs.
 */
package com.lorromex.aijiyuan._activity._live._tv._details._playbill;

import com.lorromex.aijiyuan._activity._live._tv._details._columns.ColumnsFragment;

/** The channel's programmes, a line each. */
public class PlaybillFragment extends ColumnsFragment {

    public static PlaybillFragment newInstance(String program) {
        PlaybillFragment fragment = new PlaybillFragment();
        // Borrows the arguments of a throwaway ColumnsFragment, so the text sits under the key the
        // parent reads.
        fragment.setArguments(ColumnsFragment.newInstance(program).getArguments());
        return fragment;
    }
}
