/*
 * Issues the short-video API calls: one page of the list and deletion by id. Answers reach the
 * attached view on the main thread through BasePresenter.get.
 */
package com.lorromex.aijiyuan._activity._news._video;

import com.google.gson.reflect.TypeToken;
import com.lorromex.aijiyuan._utils.UrlUtils;
import com.wrq.library.base.BasePresenter;

import java.util.List;

public class ShortVideoPresenter extends BasePresenter<ShortVideoContract.ShortVideoListView> {

    /**
     * The anonymous TypeToken subclass keeps the element type, which List.class would lose, so
     * Gson builds ShortVideoItem objects rather than maps.
     */
    public void getVideoList(int page, int flag, String otherId, String type) {
        get(UrlUtils.buildUrl("/api/video/list?page=" + page + "&flag=" + flag + "&otherId=" + otherId + "&type=" + type),
                new TypeToken<List<ShortVideoItem>>() {}.getType(), view::onListSuccess, view::onListFailed);
    }

    /**
     * The delete answer's data is ignored (Object.class), and a failure is shown only as a toast.
     */
    public void deleteVideo(String videoId) {
        get(UrlUtils.buildUrl("/api/video/delete?videoId=" + videoId), Object.class, data -> view.onDeleteSuccess(), (flag, msg) -> view.showToast(msg));
    }
}
