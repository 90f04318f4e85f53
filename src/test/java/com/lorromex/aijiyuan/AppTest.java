/*
 * Robolectric tests that drive the app against a local API server script, whose printed base URL
 * reaches UrlUtils through ajy.baseUrl. Helpers open screens, wait for background answers by
 * idling the main looper, and read the screen as visible TextView texts joined with "|". The tests
 * cover the TV channel page, the paged video list with refresh and failures, and the owner-only
 * delete flow; start only prints a screen.
 */
package com.lorromex.aijiyuan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorromex.aijiyuan._activity._live._tv._details.TVLiveDetailsActivity1;
import com.lorromex.aijiyuan._activity._news._video._player.VideoPlayActivity;
import com.lorromex.aijiyuan._utils.SignUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * A field initializer, so each test's fresh JUnit instance starts its own server; the script's
     * first output line is taken as the base URL.
     */
    private final Process server = new ProcessBuilder("python3", "stubs/api_server.py", "0").start();
    private final String url = new Scanner(server.getInputStream()).nextLine();
    private Activity activity;

    public AppTest() throws Exception {
        // Set before any request so that UrlUtils.buildUrl picks it up.
        System.setProperty("ajy.baseUrl", url);
    }

    /**
     * Polls up to 50 times, 50 ms apart (about 2.5 s). Each round runs queued main-looper tasks,
     * where BasePresenter delivers answers; after the rounds, the condition is asserted.
     */
    private static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private boolean refreshing() {
        return activity.<SwipeRefreshLayout>findViewById(R.id.refreshLayout).isRefreshing();
    }

    private void open(String otherId, String tvId) throws Exception {
        // setup() resumes the activity so the fragment's first refresh runs; once the spinner
        // stops, the first page has answered.
        activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("otherId", otherId)).setup().get();
        await(() -> !refreshing());
        if (tvId != null) {
            TVLiveDetailsActivity1.start(activity, tvId);
            activity = Robolectric.buildActivity(TVLiveDetailsActivity1.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            // Robolectric only records startActivity, so the recorded intent is replayed. The wait
            // ends when the content frame's second child is hidden.
            await(() -> !activity.<ViewGroup>findViewById(android.R.id.content).getChildAt(1).isShown());
        }
    }

    private static String screen(View view) {
        // Depth-first walk. Each visible TextView, including buttons, adds its text and a "|", so
        // an empty title shows as "||".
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

    /**
     * Offsets of the first two items from the grid's first decoration, written as
     * "[left,top][right,bottom]" twice.
     */
    private String offsets() {
        String offsets = "";
        for (int i = 0; i < 2; i++) {
            Rect rect = new Rect();
            grid().getItemDecorationAt(0).getItemOffsets(rect, grid().getChildAt(i), grid(), null);
            offsets += rect.toShortString();
        }
        return offsets;
    }

    @Test
    public void start() throws Exception {
        // Not an assertion: prints, one per line, the texts of the screen named by the otherId and
        // tv properties.
        open(System.getProperty("otherId"), System.getProperty("tv"));
        System.out.println(screen().replace('|', '\n'));
    }

    @Test
    public void channelLoadsPlaysSignedUrlSwitchesPagesSharesAndGoesBack() throws Exception {
        // An unknown channel is expected to show the error toast and leave sharing inert.
        open(null, "99");
        assertEquals("频道不存在", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.iv_share).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        open(null, "2");
        assertEquals("返回||栏目|节目单|新闻频道的栏目介绍|08:00 早间新闻\n19:00 新闻频道晚报|", screen());
        String played = GSYVideoManager.playing.getUrl();
        // Keeps what follows the last "=", which is the wsTime value, so the signature can be
        // rebuilt.
        String time = played.replaceAll(".*=", "");
        // wsSecret must be the MD5 of a fixed prefix, the stream path and that time.
        assertEquals(url + "/live/tv2/index.m3u8?wsSecret="
                + SignUtils.sign("YOUR_WS_SECRET_KEY/live/tv2/index.m3u8" + time) + "&wsTime=" + time, played);
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignUtils.sign("abc"));
        // The radio buttons and the pager stay in step both ways: the playbill button selects page
        // 1, and page 0 checks the introduction button.
        activity.findViewById(R.id.rb_playbill).performClick();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertTrue(activity.<RadioButton>findViewById(R.id.rb_introduce).isChecked());
        activity.findViewById(R.id.iv_share).performClick();
        // The chooser wraps ShareUtils' send intent in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("正在直播新闻频道\n" + url + "/api/page/shiroVideo?tvId=2", send.getStringExtra(Intent.EXTRA_TEXT));
        // 0 requests landscape. The first back press should return to portrait (1) instead of
        // leaving, and pausing should release the player.
        activity.setRequestedOrientation(0);
        activity.onBackPressed();
        assertEquals(1, activity.getRequestedOrientation());
        ((TVLiveDetailsActivity1) activity).onPause();
        assertNull(GSYVideoManager.playing);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videosPageToAShortPageReloadOnPullOrEventAndShowFailures() throws Exception {
        open(null, null);
        assertEquals("[0,0][2,3][2,0][0,3]", offsets());
        assertTrue(screen().startsWith("短视频1|▶ 100|10赞|短视频2|"));
        // Binding the last of the first 10 items fires load-more; the 2-item second page brings
        // the count to 12.
        grid().scrollToPosition(9);
        await(() -> grid().getAdapter().getItemCount() == 12);
        grid().scrollToPosition(0);
        Fragment fragment = ((MainActivity) activity).getSupportFragmentManager().getFragments().get(0);
        ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();
        // Refresh goes back to page 1, giving 10 items and re-arming load-more.
        await(() -> grid().getAdapter().getItemCount() == 10);
        grid().scrollToPosition(9);
        await(() -> grid().getAdapter().getItemCount() == 12);
        // With the server gone, reaching the end must send nothing, since the 2-item page left
        // load-more unset; so no toast appears.
        server.destroy();
        grid().scrollToPosition(11);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
        // Only "FRESHFRESH" should start a refresh, which then fails with a ConnectException
        // toast.
        EventBus.getDefault().post("OTHER");
        assertFalse(refreshing());
        EventBus.getDefault().post("FRESHFRESH");
        assertTrue(refreshing());
        await(() -> !refreshing() && ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        // Detach and attach rebuild the fragment's view, running onViewCreated and a refresh
        // again; this must not throw.
        fragment.getFragmentManager().beginTransaction().detach(fragment).attach(fragment).commitNow();
    }

    @Test
    public void ownVideosInThreeColumnsDeleteAndPlay() throws Exception {
        open("1", null);
        // Makes user 2 the current user, so user 1's list should offer no delete dialog.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("userId", "2").commit();
        open("1", null);
        grid().getChildAt(0).performLongClick();
        assertNull(ShadowDialog.getLatestDialog());
        open("2", null);
        // Three columns: the second item's offsets differ from the two-column case.
        assertEquals("[0,0][2,3][1,0][1,3]", offsets());
        assertTrue(screen().matches("(短视频\\d*[02468]\\|[^|]*\\|[^|]*\\|){6}"));
        assertTrue(grid().getChildAt(1).performLongClick());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        grid().getChildAt(1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // Deleting leaves 5 items, and the reopened list then goes from 短视频2 straight to 短视频6.
        await(() -> grid().getAdapter().getItemCount() == 5 && !ShadowDialog.getLatestDialog().isShowing());
        open("2", null);
        assertTrue(screen().startsWith("短视频2|▶ 200|20赞|短视频6|"));
        grid().getChildAt(1).performClick();
        // The recorded play intent is replayed to check the title and the item's URL.
        activity = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("返回|短视频6|全屏|", screen());
        assertEquals(url + "/video/6.mp4", GSYVideoManager.playing.getUrl());
    }
}
