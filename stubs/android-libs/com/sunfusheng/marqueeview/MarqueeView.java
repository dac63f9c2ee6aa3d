/*
 * MarqueeView: a small replacement for the library of that name (com.sunfusheng.marqueeview),
 * which no package registry serves, written for this app; only the members the app calls.
 * A ViewFlipper that shows its items (the child views given in the layout) one after another, each
 * sliding up into place, and reports a click on the shown item with its position.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setAutoStart(true);

        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        in.setDuration(ANIM_DURATION);
        setInAnimation(in);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1);
        out.setDuration(ANIM_DURATION);
        setOutAnimation(out);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View current = getCurrentView();
                // Only a shown item is reported; with no items there is nothing to click.
                if (onItemClickListener != null && current != null) {
                    onItemClickListener.onItemClick(getDisplayedChild(),
                            current instanceof TextView ? (TextView) current : null);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
