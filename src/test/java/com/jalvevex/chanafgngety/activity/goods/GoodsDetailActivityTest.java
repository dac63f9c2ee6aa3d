/*
 * Tests the goods detail screen for two sources: goods found in the local goods table are shown at
 * once, while an id the table does not hold is loaded asynchronously from the server. Both tests
 * read the name, the price line and the counter-price line the screen fills.
 */
package com.jalvevex.chanafgngety.activity.goods;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.ShopTestBase;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.bean.database.GoodsBean;
import com.jalvevex.chanafgngety.database.GoodsDaoImp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

/** Goods detail: a goods of the local table at once, one the table lacks from the stand-in. */
public class GoodsDetailActivityTest extends ShopTestBase {

    /**
     * setup() brings the activity to resumed, so its first load has already started.
     */
    static GoodsDetailActivity open(Intent intent) {
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }

    static String text(GoodsDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void localGoodsShowsFromTheLocalTable() {
        // The image is a drawable resource id written as a string, the form the table and the
        // intent extra use here.
        String img = "" + R.drawable.g4;
        // Inserts goods "900001" first, so the screen finds it locally.
        new GoodsDaoImp(app()).insertGoodsList(app(), Collections.singletonList(new GoodsBean(null, "900001", "男装", "88", img, "hot")));

        GoodsDetailActivity activity = open(new Intent(app(), GoodsDetailActivity.class)
                .putExtra(Constant.CONFIG_INTENT_ID, "900001").putExtra(Constant.CONFIG_INTENT_IMG, img));

        assertEquals("男装", text(activity, R.id.item_name_tv));
        // The price gets a "(0积分)" suffix and the same price reappears behind "专柜价¥".
        assertEquals("88 (0积分)", text(activity, R.id.item_price_tv));
        assertEquals("专柜价¥88", text(activity, R.id.item_overdue_tv));
    }

    @Test
    public void goodsTheLocalTableLacksComesFromTheServer() throws Exception {
        // Id "203" is not in the table and no image is given, so the screen has to ask the server.
        final GoodsDetailActivity activity = open(new Intent(app(), GoodsDetailActivity.class)
                .putExtra(Constant.CONFIG_INTENT_ID, "203"));

        // Waits for the name, which stays empty until the reply is shown.
        waitFor(() -> text(activity, R.id.item_name_tv).length() > 0);
        assertEquals("女士高腰半身裙", text(activity, R.id.item_name_tv));
        assertEquals("99.00 (0积分)", text(activity, R.id.item_price_tv));
        assertEquals("专柜价¥99.00", text(activity, R.id.item_overdue_tv));
    }
}
