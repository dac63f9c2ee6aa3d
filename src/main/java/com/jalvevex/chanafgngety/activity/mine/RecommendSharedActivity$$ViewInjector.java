/*
 * Wires two click handlers onto a RecommendSharedActivity: the top-right text view calls
 * mineMessageTipclick and the rule text view calls getruleclick, each through ButterKnife's
 * debouncing listener so rapid repeat taps are dropped. findRequiredView fails when the layout
 * lacks either id, and reset has nothing to clear because no view fields are stored on the target.
 */
package com.jalvevex.chanafgngety.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class RecommendSharedActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.mine.RecommendSharedActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_right_tv, "method 'mineMessageTipclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.mineMessageTipclick();
        }
      });
    view = finder.findRequiredView(source, R.id.rule_tv, "method 'getruleclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getruleclick();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
