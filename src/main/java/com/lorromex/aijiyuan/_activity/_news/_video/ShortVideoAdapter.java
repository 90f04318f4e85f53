/*
 * Fills each short-video grid cell with a cover image, title, play count and like count. It also
 * provides a decoration that spaces cells according to their column.
 */
package com.lorromex.aijiyuan._activity._news._video;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan.R;
import com.wrq.library.helper.ImageLoader;

public class ShortVideoAdapter extends BaseQuickAdapter<ShortVideoItem, BaseViewHolder> {

    public ShortVideoAdapter() {
        super(R.layout.item_short_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortVideoItem bean) {
        ImageLoader.load(bean.getImgUrl(), helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, bean.getVideoTitle());
        // The play count gets a "▶ " prefix, and on the next line the like count gets a "赞"
        // suffix.
        helper.setText(R.id.tv_play_count, "▶ " + bean.getPlayNum());
        helper.setText(R.id.tv_like_count, bean.getPraiseNum() + "赞");
    }

    /**
     * Works out a cell's column as adapter position mod spanCount, so spanCount must equal the
     * grid's span count.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;

        public SpaceItemDecoration(int spanCount) {
            this.spanCount = spanCount;
        }

        public SpaceItemDecoration() {
            // The default of two matches the two-column general list.
            this.spanCount = 2;
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 获取position
            int position = parent.getChildAdapterPosition(view);

            // Example with spanCount 3: position 3 gives mod 0 and right 2, position 4 gives mod 1
            // and 1 on each side, and position 5 gives mod 2 and left 2. With spanCount 2 the
            // middle branch never runs.
            int mod = position % spanCount;
            // Every cell gets 3 px below it. All offsets are raw pixels, not dp.
            outRect.bottom = 3;
            if (mod == 0) {
                outRect.right = 2;
            } else if (mod == spanCount - 1) {
                outRect.left = 2;
            } else {
                outRect.left = 1;
                outRect.right = 1;
            }
        }

    }
}
