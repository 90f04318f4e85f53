package com.lorromex.aijiyuan._activity._news._video;

import com.google.gson.reflect.TypeToken;
import com.lorromex.aijiyuan._utils.UrlUtils;
import com.wrq.library.base.BasePresenter;

import java.util.List;

public class ShortVideoPresenter extends BasePresenter<ShortVideoContract.ShortVideoListView> {

    public void getVideoList(int page, int flag, String otherId, String type) {
        String path = "/api/video/list?page=" + page + "&flag=" + flag + "&otherId=" + otherId + "&type=" + type;
        this.<List<ShortVideoItem>>get(UrlUtils.buildUrl(path), new TypeToken<List<ShortVideoItem>>() {
        }.getType(), (code, msg, items) -> {
            if (code == 0) {
                view.onListSuccess(items);
            } else {
                view.onListFailed(code, msg);
            }
        });
    }

    public void deleteVideo(String videoId) {
        get(UrlUtils.buildUrl("/api/video/delete?videoId=" + videoId), Object.class, (code, msg, data) -> {
            if (code == 0) {
                view.onDeleteSuccess();
            } else {
                view.showToast(msg);
            }
        });
    }
}
