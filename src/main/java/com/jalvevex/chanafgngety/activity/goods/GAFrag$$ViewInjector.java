/*
 * Connects GAFrag's four view fields to the matching views in its layout by resource ID. inject
 * fills them while the fragment's view is being set up, and reset drops the references again.
 */
package com.jalvevex.chanafgngety.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.selfview.HeadNestedScrollView;

public class GAFrag$$ViewInjector<T extends GAFrag> implements ButterKnife.Injector<T> {
  /**
   * Each view is found by its ID and then cast to the field's type. The quoted field name is the
   * description reported if a required view is absent or has the wrong type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_img, "field 'mgoodsimg'");
    target.mgoodsimg = (ImageView) finder.castView(view, R.id.goods_img, "field 'mgoodsimg'");
    view = finder.findRequiredView(source, R.id.goods_desc, "field 'mgoodsdesc'");
    target.mgoodsdesc = (TextView) finder.castView(view, R.id.goods_desc, "field 'mgoodsdesc'");
    view = finder.findRequiredView(source, R.id.item_goods_more, "field 'mgoodsmore'");
    target.mgoodsmore = (TextView) finder.castView(view, R.id.item_goods_more, "field 'mgoodsmore'");
    view = finder.findRequiredView(source, R.id.goods_detail_nsv, "field 'goods_detail_nsv'");
    target.goods_detail_nsv = (HeadNestedScrollView) finder.castView(view, R.id.goods_detail_nsv, "field 'goods_detail_nsv'");
  }

  @Override public void reset(T target) {
    target.mgoodsimg = null;
    target.mgoodsdesc = null;
    target.mgoodsmore = null;
    target.goods_detail_nsv = null;
  }
}
