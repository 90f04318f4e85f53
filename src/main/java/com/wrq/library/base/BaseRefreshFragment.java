/*
 * Base for pull-to-refresh list fragments with paging. Once the view exists, it binds views, lets
 * the subclass set up views and the presenter, attaches itself, and starts a refresh. A refresh
 * resets pageIndex to 1 and calls loadData. The subclass hands each answer to loadSuccess or
 * loadFailed. Page 1 replaces the adapter's data and later pages append; a full page re-arms a
 * load-more callback that bumps the page and loads again.
 */
package com.wrq.library.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class BaseRefreshFragment<T, P extends BasePresenter> extends Fragment
        implements BaseView, SwipeRefreshLayout.OnRefreshListener {

    protected P presenter;

    /**
     * Page that loadData should request; 1 means a fresh list.
     */
    protected int pageIndex = 1;

    protected SwipeRefreshLayout refreshLayout;

    private ProgressDialog loadingDialog;

    /**
     * Given to the adapter only after a full page.
     */
    private final Runnable loadMore = () -> {
        pageIndex++;
        loadData();
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // initView must call initRefreshLayout, because autoRefresh below uses refreshLayout, and
        // initPresenter must assign presenter.
        initView(savedInstanceState);
        initPresenter();
        presenter.attachView(this);
        autoRefresh();
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initPresenter();

    protected abstract void loadData();

    protected void initRefreshLayout(int id) {
        refreshLayout = getView().findViewById(id);
        refreshLayout.setOnRefreshListener(this);
    }

    protected void autoRefresh() {
        // setRefreshing(true) only shows the spinner and does not call the listener, so the load
        // is started by hand.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    protected void loadSuccess(BaseQuickAdapter<T, ?> adapter, List<T> items) {
        refreshLayout.setRefreshing(false);
        if (pageIndex == 1) {
            adapter.setNewData(items);
        } else {
            adapter.addData(items);
        }
        // Fewer than 10 items marks the last page and removes load-more. For example, pages of 10
        // then 2 give 12 items and stop; a page of exactly 10 keeps load-more armed.
        adapter.setOnLoadMoreListener(items.size() < 10 ? null : loadMore);
    }

    protected void loadFailed(BaseQuickAdapter<T, ?> adapter, int flag, String msg) {
        // Keeps the current data and pageIndex; it only stops the spinner and shows msg.
        refreshLayout.setRefreshing(false);
        showToast(msg);
    }

    protected void showLoadingDialog() {
        // Only the latest dialog is kept, and that is the one hideLoading dismisses.
        loadingDialog = ProgressDialog.show(getContext(), null, "加载中…");
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
