/*
 * Shows a refreshable, paged grid of short videos, either the general list (flag 0, two columns)
 * or another user's list (any other flag, three columns). The arguments bundle sets which list is
 * shown. The presenter loads pages into the adapter through onListSuccess and onListFailed, and
 * tapping a cell opens the player. When otherId is the signed-in user, a long press opens a bottom
 * dialog whose delete action asks the presenter to delete and removes the stored position on
 * onDeleteSuccess. While registered on EventBus, a "FRESHFRESH" event refreshes the list if it is
 * visible.
 */
package com.lorromex.aijiyuan._activity._news._video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._news._video._player.VideoPlayActivity;
import com.wrq.library.base.BaseRefreshFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShortVideoFragment extends BaseRefreshFragment<ShortVideoItem, ShortVideoPresenter>
        implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener
        , BaseQuickAdapter.OnItemLongClickListener, ShortVideoContract.ShortVideoListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    ShortVideoAdapter adapter;

    /**
     * Selects the column count and is also passed to the presenter as the list type.
     */
    private int videoFlag = 0;

    /**
     * Stays null for newInstance, because that factory puts no "otherId" into the bundle.
     */
    private String otherId;

    public static Fragment newInstance() {
        ShortVideoFragment fragment = new ShortVideoFragment();
        Bundle args = new Bundle();
        args.putInt("flag", 0);
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newOtherInstance(String otherId, int flag) {
        ShortVideoFragment fragment = new ShortVideoFragment();
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        args.putString("otherId", otherId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Requires the arguments set by one of the two factories; a fragment built without them
        // has no bundle to read.
        videoFlag = args.getInt("flag");
        otherId = args.getString("otherId");

        // Pairs with unregister in onDestroyView; EventBus throws if the same subscriber registers
        // twice without unregistering.
        EventBus.getDefault().register(this);//注册

        initRefreshLayout(R.id.refreshLayout);
        initRecycler();
        // initRecycler must run before this so the adapter exists. With a null otherId nothing
        // matches, so long-press editing is enabled only on the user's own list.
        if (AjyApplication.getUserId().equals(otherId)) {
            adapter.setOnItemLongClickListener(ShortVideoFragment.this);
        }
    }

    private void initRecycler() {
        int spanCount;
        // Example: newInstance gives flag 0 and two columns, and newOtherInstance with flag 1
        // gives three columns.
        if (videoFlag == 0) {
            spanCount = 2;
        } else {
            spanCount = 3;
        }
        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        recyclerView.setLayoutManager(manager);
        // Receives the same spanCount as the layout manager, so the column arithmetic lines up.
        recyclerView.addItemDecoration(new ShortVideoAdapter.SpaceItemDecoration(spanCount));
        adapter = new ShortVideoAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);//点击事件
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initPresenter() {
        presenter = new ShortVideoPresenter();
    }

    @Override
    public void onDeleteSuccess() {
        // longClickPosition was stored by the last long press. Removing from the data and then
        // notifying that one index animates only the deleted cell.
        adapter.getData().remove(longClickPosition);
        adapter.notifyItemRemoved(longClickPosition);
    }

    @Override
    public void onListSuccess(List<ShortVideoItem> items) {
        loadSuccess(adapter, items);
    }

    @Override
    public void onListFailed(int flag, String msg) {
        loadFailed(adapter, flag, msg);
    }

    @Override
    protected void loadData() {
        // pageIndex comes from the refresh base class, and the last argument "-1" is passed
        // through unchanged.
        presenter.getVideoList(pageIndex, videoFlag, otherId, "-1");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the clicked position, the current page index and the whole loaded list to the
        // player.
        VideoPlayActivity.start(getActivity(), "0", position, pageIndex, this.adapter.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object event) {
        // Any posted object reaches this method; only the exact string "FRESHFRESH" triggers a
        // refresh.
        if (event.equals("FRESHFRESH")) {//是否来自刷新操作
            // Only the page the user can see refreshes, so hidden pages in the same pager stay
            // untouched.
            if (getUserVisibleHint()) {
                autoRefresh();
            }
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the dialog opens, because the delete button and onDeleteSuccess both use
        // it later.
        longClickPosition = position;
        showEditDialog();
        return true;
    }

    private AlertDialog actionDialog;

    private void showEditDialog() {
        // The dialog is built on the first long press and then reused, so its click listeners are
        // attached only once.
        if (actionDialog == null) {
            actionDialog = new AlertDialog.Builder(getContext(), R.style.MatchParentDialog).create();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit, null, false);
            view.findViewById(R.id.tv_edit).setOnClickListener(this);
            view.findViewById(R.id.tv_cancel).setOnClickListener(this);
            view.findViewById(R.id.tv_delete).setOnClickListener(this);
            actionDialog.getWindow().setGravity(Gravity.BOTTOM);
            actionDialog.setView(view);
        }
        actionDialog.show();
    }

    private int longClickPosition = -1;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                actionDialog.dismiss();
                break;
            case R.id.tv_delete:
                actionDialog.dismiss();
                // The item is looked up by the stored position; it leaves the list only when
                // onDeleteSuccess reports back.
                ShortVideoItem item = adapter.getItem(longClickPosition);
                showLoadingDialog();
                presenter.deleteVideo(item.getVideoId());
                break;
        }
    }
}
