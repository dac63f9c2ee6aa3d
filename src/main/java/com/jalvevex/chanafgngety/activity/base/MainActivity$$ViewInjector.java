/*
 * Binds the seven view fields of MainActivity to their layout views by id, and clears them again.
 * inject looks up each id with findRequiredView, which fails with the given field description when
 * the view is absent. castView then converts each view to the field's declared type. reset sets
 * the same seven fields back to null.
 */
package com.jalvevex.chanafgngety.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.selfview.CustomViewPager;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  /**
   * Runs when ButterKnife.inject(this) is called, so the layout must already be set. The source is
   * the object searched for the ids, here the activity itself.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.container, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.rl_index, "field 'rl_index'");
    target.rl_index = finder.castView(view, R.id.rl_index, "field 'rl_index'");
    view = finder.findRequiredView(source, R.id.rl_my, "field 'rl_my'");
    target.rl_my = finder.castView(view, R.id.rl_my, "field 'rl_my'");
    view = finder.findRequiredView(source, R.id.main_indexTv, "field 'main_indexTv'");
    target.main_indexTv = finder.castView(view, R.id.main_indexTv, "field 'main_indexTv'");
    view = finder.findRequiredView(source, R.id.main_myTv, "field 'main_myTv'");
    target.main_myTv = finder.castView(view, R.id.main_myTv, "field 'main_myTv'");
    view = finder.findRequiredView(source, R.id.main_indexIv, "field 'main_indexIv'");
    target.main_indexIv = finder.castView(view, R.id.main_indexIv, "field 'main_indexIv'");
    view = finder.findRequiredView(source, R.id.main_myIv, "field 'main_myIv'");
    target.main_myIv = finder.castView(view, R.id.main_myIv, "field 'main_myIv'");
  }

  /**
   * Clears each field bound by inject so the activity no longer points at its views. Any newly
   * bound field must be added to both methods.
   */
  @Override public void reset(T target) {
    target.mViewPager = null;
    target.rl_index = null;
    target.rl_my = null;
    target.main_indexTv = null;
    target.main_myTv = null;
    target.main_indexIv = null;
    target.main_myIv = null;
  }
}
