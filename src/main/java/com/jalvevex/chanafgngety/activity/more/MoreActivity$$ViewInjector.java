/*
 * Sets up a MoreActivity: it casts the version_show_tv TextView into its field and attaches
 * debouncing click listeners to six rows. Those rows are function intro, common problems, contact
 * us, clear cache, version upgrade and sign out, each calling the activity method of the same
 * meaning. findRequiredView fails when any id is missing from the layout.
 */
package com.jalvevex.chanafgngety.activity.more;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class MoreActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.more.MoreActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The only bound field; the other six ids are used just to attach listeners.
    view = finder.findRequiredView(source, R.id.version_show_tv, "field 'version_show_tv'");
    target.version_show_tv = (TextView) finder.castView(view, R.id.version_show_tv, "field 'version_show_tv'");
    // Each listener extends DebouncingOnClickListener, which drops a second click that arrives
    // before the first has been handled.
    view = finder.findRequiredView(source, R.id.introduce_function_rl, "method 'introducefunctionclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.introducefunctionclick();
        }
      });
    view = finder.findRequiredView(source, R.id.common_problem_rl, "method 'commonproblemclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.commonproblemclick();
        }
      });
    view = finder.findRequiredView(source, R.id.contact_us_rl, "method 'contactusclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.contactusclick();
        }
      });
    view = finder.findRequiredView(source, R.id.clean_cache_rl, "method 'clearChane'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clearChane();
        }
      });
    view = finder.findRequiredView(source, R.id.version_upgrade_rl, "method 'versionupgradeclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.versionupgradeclick();
        }
      });
    view = finder.findRequiredView(source, R.id.exit_account_rl, "method 'exitaccount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.exitaccount();
        }
      });
  }

  /**
   * Only the field is cleared; the listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.version_show_tv = null;
  }
}
