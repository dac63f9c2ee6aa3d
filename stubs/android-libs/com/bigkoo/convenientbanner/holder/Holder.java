/*
 * Holder: part of a small replacement for the ConvenientBanner library (com.bigkoo.convenientbanner),
 * which no package registry serves, written for this app; only the members the app calls.
 * One banner page: createView builds the page view, UpdateUI shows the data item of that position in it.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
