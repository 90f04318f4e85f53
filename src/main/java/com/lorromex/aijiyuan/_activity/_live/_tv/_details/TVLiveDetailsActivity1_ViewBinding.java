/*
 * Connects the activity's annotated fields and handlers to views under the given root. Each
 * required view is looked up, assigned to the activity, and given a listener that forwards page
 * selection, share clicks and radio checks to the matching activity method. Every view and
 * listener attached is kept here so that unbind can detach them and clear the activity's fields.
 * unbind works only once, because the cleared target marks it done.
 */
package com.lorromex.aijiyuan._activity._live._tv._details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorromex.aijiyuan.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.wrq.library.widget.RadioGroup;

public class TVLiveDetailsActivity1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  private TVLiveDetailsActivity1 target;

  private View viewPagerView;

  private ViewPager.OnPageChangeListener viewPagerPageChangeListener;

  private View ivShareView;

  private View rbIntroduceView;

  private View rbPlaybillView;

  @UiThread
  public TVLiveDetailsActivity1_ViewBinding(final TVLiveDetailsActivity1 target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws IllegalStateException, and the quoted text
    // names the field in the message.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded; the scroll callbacks are left empty.
    viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerPageChangeListener);
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvdStd, "field 'jzvdStd'", StandardGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the next posted
    // frame, so a fast double tap shares only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Neither radio button is stored on the activity; they are kept here only so unbind can clear
    // their listeners. Both forward to the same onCheckChanged.
    view = Utils.findRequiredView(source, R.id.rb_introduce, "method 'onCheckChanged'");
    rbIntroduceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_playbill, "method 'onCheckChanged'");
    rbPlaybillView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TVLiveDetailsActivity1 target = this.target;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so it holds no views after unbind.
    target.rgType = null;
    target.viewPager = null;
    target.jzvdStd = null;
    target.ivShare = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerPageChangeListener);
    // The listener was removed from the pager just above, so dropping the reference here leaves
    // nothing attached.
    viewPagerPageChangeListener = null;

    viewPagerView = null;
    // Each listener is detached before the stored view is forgotten, since the view may outlive
    // this binding.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ((CompoundButton) rbIntroduceView).setOnCheckedChangeListener(null);
    rbIntroduceView = null;
    ((CompoundButton) rbPlaybillView).setOnCheckedChangeListener(null);
    rbPlaybillView = null;
  }
}
