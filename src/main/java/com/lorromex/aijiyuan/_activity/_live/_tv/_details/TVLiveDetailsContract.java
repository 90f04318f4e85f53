/*
 * Callbacks a channel detail screen receives: the parsed details on success, or the answer's code
 * and message on failure.
 */
package com.lorromex.aijiyuan._activity._live._tv._details;

import com.lorromex.aijiyuan._activity._live._tv.TvLiveDetail;
import com.wrq.library.base.BaseView;

public interface TVLiveDetailsContract {

    interface DetailsView extends BaseView {

        void onDetailsSuccess(TvLiveDetail tvLiveDetail);

        void onDetailsFailed(int flag, String msg);
    }
}
