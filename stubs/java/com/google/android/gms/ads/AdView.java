// Stand-in for Google Mobile Ads, which no registry here serves: a banner-sized placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The loaded banner shows as a grey placeholder. */
    public void loadAd(AdRequest request) {
        // Only paints grey; the real loadAd fetches a banner.
        setBackgroundColor(Color.LTGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (320 * dp), widthMeasureSpec),
                resolveSize((int) (50 * dp), heightMeasureSpec));
    }
}
