package com.lorromex.aijiyuan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorromex.aijiyuan._activity._live._tv._details.TVLiveDetailsActivity1;
import com.lorromex.aijiyuan._activity._news._video._player.VideoPlayActivity;
import com.lorromex.aijiyuan._utils.SignUtils;
import com.lorromex.aijiyuan.stub.ApiServer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.net.URL;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's start (see README), then the jobs of both screens, against the stub API server. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final ApiServer server = new ApiServer(0);
    private Activity activity;

    public AppTest() throws Exception {
        System.setProperty("ajy.baseUrl", server.getUrl());
    }

    /** Runs the main looper until condition holds, for 2.5 s at most. */
    private static boolean await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    /** The launcher on everyone's videos, or user otherId's, once the list has answered. */
    private void launch(String otherId) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("otherId", otherId)).setup().get();
        assertTrue(await(() -> !activity.<SwipeRefreshLayout>findViewById(R.id.refreshLayout).isRefreshing()));
    }

    /** A channel's live page opened from the launcher, once its loading view has gone. */
    private ActivityController<TVLiveDetailsActivity1> channel(String tvId) throws Exception {
        launch(null);
        TVLiveDetailsActivity1.start(activity, tvId);
        ActivityController<TVLiveDetailsActivity1> page = Robolectric.buildActivity(TVLiveDetailsActivity1.class, shadowOf(activity).getNextStartedActivity()).setup();
        activity = page.get();
        assertTrue(await(() -> !activity.<ViewGroup>findViewById(android.R.id.content).getChildAt(1).isShown()));
        return page;
    }

    /** The texts that the screen shows, each followed by "|". */
    private static String screen(View view) {
        String screen = view instanceof TextView && view.isShown() ? ((TextView) view).getText() + "|" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            screen += screen(((ViewGroup) view).getChildAt(i));
        }
        return screen;
    }

    private String screen() {
        return screen(activity.getWindow().getDecorView());
    }

    private RecyclerView grid() {
        return activity.findViewById(R.id.recycler_view);
    }

    /** The span count, then SpaceItemDecoration's offsets of the first three cells. */
    private String columns() {
        String columns = "" + ((GridLayoutManager) grid().getLayoutManager()).getSpanCount();
        for (int i = 0; i < 3; i++) {
            Rect rect = new Rect();
            grid().getItemDecorationAt(0).getItemOffsets(rect, grid().getChildAt(i), grid(), null);
            columns += rect.toShortString();
        }
        return columns;
    }

    @Test
    public void start() throws Exception {
        String tvId = System.getProperty("tv");
        if (tvId == null) {
            launch(System.getProperty("otherId"));
        } else {
            channel(tvId);
        }
        System.out.println(screen().replace('|', '\n'));
    }

    @Test
    public void channelPlaysTheSignedUrlAndShowsBothPages() throws Exception {
        channel("2");
        assertEquals("返回||栏目|节目单|新闻频道的栏目介绍|08:00 早间新闻\n19:00 新闻频道晚报|", screen());
        String time = GSYVideoManager.playing.getUrl().replaceAll(".*=", "");
        String path = "/live/tv2/index.m3u8";
        assertEquals(server.getUrl() + path + "?wsSecret=" + SignUtils.sign("YOUR_WS_SECRET_KEY" + path + time) + "&wsTime=" + time,
                GSYVideoManager.playing.getUrl());
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignUtils.sign("abc"));
    }

    @Test
    public void unknownChannelToastsAndStaysOpen() throws Exception {
        channel("99");
        assertEquals("频道不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void channelPagerAndRadioGroupFollowEachOther() throws Exception {
        channel("1");
        ViewPager pager = activity.findViewById(R.id.view_pager);
        activity.findViewById(R.id.rb_playbill).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(R.id.rb_introduce, activity.<RadioGroup>findViewById(R.id.rg_type).getCheckedRadioButtonId());
    }

    @Test
    public void channelSharesOnceLoaded() throws Exception {
        channel("99");
        activity.findViewById(R.id.iv_share).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        channel("1");
        activity.findViewById(R.id.iv_share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("综合频道 正在直播综合频道\n" + server.getUrl() + "/api/page/shiroVideo?tvId=1",
                send.getStringExtra(Intent.EXTRA_SUBJECT) + " " + send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void channelBackLeavesLandscapeThenClosesAndPauseStops() throws Exception {
        ActivityController<TVLiveDetailsActivity1> page = channel("1");
        activity.setRequestedOrientation(0);
        activity.onBackPressed();
        assertEquals(1, activity.getRequestedOrientation());
        page.pause();
        assertNull(GSYVideoManager.playing);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videosPageUntilAShortPageAndPullReloads() throws Exception {
        launch(null);
        assertEquals("2[0,0][2,3][2,0][0,3][0,0][2,3]", columns());
        assertTrue(screen().startsWith("短视频1|▶ 100|10赞|短视频2|"));
        grid().scrollToPosition(9);
        assertTrue(await(() -> grid().getAdapter().getItemCount() == 12));
        server.stop();
        grid().scrollToPosition(11);
        assertFalse(await(() -> ShadowToast.shownToastCount() > 0));
        System.setProperty("ajy.baseUrl", new ApiServer(0).getUrl());
        grid().scrollToPosition(0);
        ((SwipeRefreshLayout.OnRefreshListener) ((MainActivity) activity).getSupportFragmentManager().getFragments().get(0)).onRefresh();
        assertTrue(await(() -> grid().getAdapter().getItemCount() == 10));
    }

    @Test
    public void userVideosOnlyInThreeColumns() throws Exception {
        launch("2");
        assertEquals("3[0,0][2,3][1,0][1,3][2,0][0,3]", columns());
        assertTrue(screen().matches("(短视频\\d*[02468]\\|[^|]*\\|[^|]*\\|){6}"));
    }

    @Test
    public void tappedVideoPlays() throws Exception {
        launch(null);
        grid().getChildAt(1).performClick();
        activity = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("返回|短视频2|全屏|", screen());
        assertEquals(server.getUrl() + "/video/2.mp4", GSYVideoManager.playing.getUrl());
    }

    @Test
    public void longPressDeletesOnOwnListOnly() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userId", "1").commit();
        launch("2");
        grid().getChildAt(0).performLongClick();
        assertNull(ShadowDialog.getLatestDialog());
        launch("1");
        grid().getChildAt(1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        grid().getChildAt(1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        assertTrue(await(() -> grid().getAdapter().getItemCount() == 5 && !ShadowDialog.getLatestDialog().isShowing()));
        launch("1");
        assertTrue(screen().startsWith("短视频1|▶ 100|10赞|短视频5|"));
    }

    @Test
    public void freshEventReloadsTheFirstPage() throws Exception {
        launch(null);
        new URL(server.getUrl() + "/api/video/delete?videoId=1").openStream().close();
        EventBus.getDefault().post("OTHER");
        assertFalse(await(() -> screen().startsWith("短视频2")));
        EventBus.getDefault().post("FRESHFRESH");
        assertTrue(await(() -> screen().startsWith("短视频2")));
    }

    @Test
    public void failedListStopsTheSpinnerAndShowsTheMessage() throws Exception {
        System.setProperty("ajy.baseUrl", server.getUrl() + "/none");
        launch(null);
        assertEquals("没有这个接口", ShadowToast.getTextOfLatestToast());
        server.stop();
        launch(null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
    }
}
