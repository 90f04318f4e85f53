/*
 * Base for screens that have a presenter. onCreate sets the layout, binds views with ButterKnife,
 * and lets the subclass build its views from the intent extras and create the presenter. It then
 * attaches itself as the presenter's view and loads data. Loading feedback is a centred
 * ProgressBar laid over the content and hidden when a request answers.
 */
package com.wrq.library.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P presenter;

    private View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView(getIntent().getExtras());
        // initPresenter must assign presenter, or attachView below throws.
        initPresenter();
        presenter.attachView(this);
        // Data loads last, so answers only arrive after the view is attached to receive them.
        loadData();
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle extras);

    public abstract void initPresenter();

    public abstract void loadData();

    public void showLoadingView() {
        // (-2, -2) is WRAP_CONTENT in both directions. Each call adds another bar but keeps only
        // the newest, so hideLoading hides only that one.
        addContentView(loadingView = new ProgressBar(this), new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
