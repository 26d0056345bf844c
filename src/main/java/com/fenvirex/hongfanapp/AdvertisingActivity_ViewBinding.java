/*
 * Binds AdvertisingActivity's two view fields from its layout and routes clicks on the circular
 * view to the activity's click method through a debouncing listener. The one-argument constructor
 * searches the window's decor view, and the required lookups throw when a view is absent. unbind
 * clears the fields and the listener; once target is null a second call throws
 * IllegalStateException.
 */
package com.fenvirex.hongfanapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvirex.hongfanapp.widegt.ADCircleView;

public class AdvertisingActivity_ViewBinding implements Unbinder {

  private AdvertisingActivity target;

  private View circleProgressBarView;

  @UiThread
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
    this.target = target;

    target.sdvAdvert = Utils.findRequiredViewAsType(source, R.id.sdv_advert, "field 'sdvAdvert'", SimpleDraweeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.circleProgressBar, "field 'circleProgressBar' and method 'click'");
    target.circleProgressBar = Utils.castView(view, R.id.circleProgressBar, "field 'circleProgressBar'", ADCircleView.class);
    // Kept so unbind can remove the listener after the activity's own field has been set to null.
    circleProgressBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvAdvert = null;
    target.circleProgressBar = null;

    circleProgressBarView.setOnClickListener(null);
    circleProgressBarView = null;
  }
}
