/*
 * Callbacks a short-video list screen receives: a loaded page of items, a failure code and
 * message, and notice that a delete succeeded.
 */
package com.lorromex.aijiyuan._activity._news._video;

import com.wrq.library.base.BaseView;

import java.util.List;

public interface ShortVideoContract {

    interface ShortVideoListView extends BaseView {

        void onListSuccess(List<ShortVideoItem> items);

        void onListFailed(int flag, String msg);

        void onDeleteSuccess();
    }
}
