/*
 * Binds GCFrag's list field to the base_rv view in its layout during inject, and clears it in
 * reset.
 */
package com.jalvevex.chanafgngety.activity.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.jalvevex.chanafgngety.R;

public class GCFrag$$ViewInjector<T extends GCFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails, naming the quoted field, if the layout lacks base_rv.
    view = finder.findRequiredView(source, R.id.base_rv, "field 'base_rv'");
    target.base_rv = (SuperRecyclerView) finder.castView(view, R.id.base_rv, "field 'base_rv'");
  }

  @Override public void reset(T target) {
    target.base_rv = null;
  }
}
