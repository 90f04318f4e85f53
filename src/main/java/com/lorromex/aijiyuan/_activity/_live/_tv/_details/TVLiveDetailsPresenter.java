/*
 * Requests one channel's details by id and passes the parsed TvLiveDetail, or the failure, to the
 * attached view.
 */
package com.lorromex.aijiyuan._activity._live._tv._details;

import com.lorromex.aijiyuan._activity._live._tv.TvLiveDetail;
import com.lorromex.aijiyuan._utils.UrlUtils;
import com.wrq.library.base.BasePresenter;

public class TVLiveDetailsPresenter extends BasePresenter<TVLiveDetailsContract.DetailsView> {

    /**
     * The view must be attached first: view::onDetailsSuccess binds the current view when
     * evaluated, so a null view throws right here.
     */
    public void getTvDetails(String tvId) {
        get(UrlUtils.buildUrl("/api/tv/detail?tvId=" + tvId), TvLiveDetail.class, view::onDetailsSuccess, view::onDetailsFailed);
    }
}
