package com.selvebex.railserviceplatform.railutils.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/** The old home's notice line: shows the given titles one after another, turning every 3 seconds. */
public class MarqueeView extends ViewFlipper {
    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void startWithList(List<String> titles) {
        stopFlipping();
        removeAllViews();
        for (String title : titles) {
            TextView line = new TextView(getContext());
            line.setText(title);
            line.setSingleLine();
            line.setGravity(Gravity.CENTER_VERTICAL);
            addView(line);
        }
        if (titles.size() > 1) {
            startFlipping();
        }
    }
}
