/*
 * Plays a TV live channel and shows its details. The channel id comes from the launching intent,
 * and loadData passes it to the presenter. When the details arrive in onDetailsSuccess, initPlayer
 * signs the stream URL, starts the player and fills a two-page pager with a columns page and a
 * playbill page. The radio group and the pager follow each other's selection by child index.
 * Sharing works only once details are stored, back in landscape first restores orientation, and
 * pausing releases every video and the orientation listener.
 */
package com.lorromex.aijiyuan._activity._live._tv._details;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._live._tv.TvLiveDetail;
import com.lorromex.aijiyuan._activity._live._tv._details._columns.ColumnsFragment;
import com.lorromex.aijiyuan._activity._live._tv._details._playbill.PlaybillFragment;
import com.lorromex.aijiyuan._utils.ShareUtils;
import com.lorromex.aijiyuan._utils.SignUtils;
import com.lorromex.aijiyuan._utils.UrlUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.wrq.library.base.BaseActivity;
import com.wrq.library.base.BaseFragmentAdapter;
import com.wrq.library.helper.TimeHelper;
import com.wrq.library.log.LogUtils;
import com.wrq.library.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class TVLiveDetailsActivity1 extends BaseActivity<TVLiveDetailsPresenter> implements TVLiveDetailsContract.DetailsView {

    @BindView(R.id.rg_type)
    RadioGroup rgType;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.jzvdStd)
    StandardGSYVideoPlayer jzvdStd;

    /**
     * Read from the "tvID" extra in initView; used both to request details and to build the share
     * path.
     */
    private String tvId;

    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Stays null until onDetailsSuccess runs, which is why the share click checks it first.
     */
    private TvLiveDetail tvLiveDetail;

    public static void start(Context context, String tvId) {
        Intent starter = new Intent(context, TVLiveDetailsActivity1.class);
        // The "tvID" key must match the one initView reads back.
        starter.putExtra("tvID", tvId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_live_details1;
    }

    @Override
    public void initPresenter() {
        showLoadingView();
        presenter = new TVLiveDetailsPresenter();
        // Marks the introduction button checked, which matches pager page 0, the columns fragment.
        rgType.check(R.id.rb_introduce);
    }

    @Override
    public void initView(Bundle extras) {
        tvId = getIntent().getStringExtra("tvID");
    }

    @Override
    public void onDetailsSuccess(TvLiveDetail tvLiveDetail) {
        this.tvLiveDetail = tvLiveDetail;

        // Player and pager are both built only here, so neither exists until details have loaded.
        initPlayer(tvLiveDetail);
    }

    @Override
    public void onDetailsFailed(int flag, String msg) {
        showToast(msg);
    }

    String playUrl;
    OrientationUtils orientationUtils;

    private void initPlayer(TvLiveDetail tvLiveDetail) {
        String url = tvLiveDetail.getAndroidUrl();

        String[] uris = url.split("/");
        int length = uris.length;
        LogUtils.log("url", url);
        final String endUri = "/" + uris[length - 3] + "/" + uris[length - 2] + "/" + uris[length - 1];
        LogUtils.log("endUri", endUri);
        // The same timestamp goes into the signed string and the wsTime parameter, so both must
        // use this one value.
        String timeMillis = TimeHelper.getTimestamp();

        //由密钥、路径和时间生成签名
        String wsSecret = SignUtils.sign("YOUR_WS_SECRET_KEY" + endUri + timeMillis);

        // Parameters start with "?", so this expects the Android URL to carry no query string of
        // its own.
        playUrl = url + "?wsSecret=" + wsSecret + "&wsTime=" + timeMillis;
        jzvdStd.setUp(playUrl, true, "");
        jzvdStd.getTitleTextView().setVisibility(View.VISIBLE);//显示标题
        jzvdStd.getBackButton().setVisibility(View.VISIBLE);//显示返回键
        // Shared by the fullscreen click, onBackPressed and onPause, which is why those two check
        // it for null.
        orientationUtils = new OrientationUtils(this, jzvdStd);
        //设置全屏按键功能
        jzvdStd.getFullscreenButton().setVisibility(View.GONE);
        jzvdStd.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed reaches this same handler through performClick when the screen is
                // landscape.
                orientationUtils.resolveByClick();
            }
        });

        //是否可以滑动调整
        jzvdStd.setIsTouchWiget(true);
        //设置返回按键功能
        jzvdStd.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the player's back button through onBackPressed, so the landscape check
                // applies to it too.
                onBackPressed();
            }
        });
        jzvdStd.startPlayLogic();
        // onPageSelected and onCheckChanged map pages to rg_type children by index, so this order
        // must match the button order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ColumnsFragment.newInstance(tvLiveDetail.getContent()));
        fragments.add(PlaybillFragment.newInstance(tvLiveDetail.getProgram()));

        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count keeps both fragments alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
    }

    @Override
    public void loadData() {
        presenter.getTvDetails(tvId);
    }

    @OnClick(R.id.iv_share)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                if (tvLiveDetail == null) return;
                String sharePath = "/api/page/shiroVideo?tvId=" + tvId;
                new ShareUtils().share(TVLiveDetailsActivity1.this, UrlUtils.buildUrl(sharePath), tvLiveDetail.getName(), tvLiveDetail.getTextContent());
                break;
        }
    }

    @OnPageChange(value = R.id.view_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int position) {
        // Example: selecting page 1 checks the group's second child.
        rgType.setCheckedStateForView(rgType.getChildAt(position).getId());
    }

    @OnCheckedChanged({R.id.rb_introduce, R.id.rb_playbill})
    public void onCheckChanged(CompoundButton button, boolean checked) {
        // Switching tabs fires once for the button being unchecked and once for the one being
        // checked; only the checked call moves the pager. Passing false jumps without a scroll
        // animation.
        if (!checked) return;
        viewPager.setCurrentItem(rgType.indexOfChild(button), false);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first goes through the fullscreen toggle to restore orientation
        // instead of closing.
        if (orientationUtils != null
                && orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

            // Runs the fullscreen listener set in initPlayer, which calls resolveByClick.
            jzvdStd.getFullscreenButton().performClick();

            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // GSYVideoManager is global, so this stops all players, not only jzvdStd.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }
}
