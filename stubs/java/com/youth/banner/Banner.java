// Stand-in for com.youth.banner's Banner (no served version has these members): one ImageView per
// image, each handed to the listener to load, the next shown every delay. It draws no indicator.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class Banner extends FrameLayout {
    private int delayTime = 2000;
    private int current;

    public interface OnLoadImageListener {
        void OnLoadImage(ImageView view, Object url);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerStyle(int bannerStyle) {
    }

    public void setIndicatorGravity(int gravity) {
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setImages(Object[] images, OnLoadImageListener listener) {
        for (int i = 0; i < images.length; i++) {
            ImageView view = new ImageView(getContext());
            view.setVisibility(i == 0 ? VISIBLE : INVISIBLE);
            addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            listener.OnLoadImage(view, images[i]);
        }
        postDelayed(next, delayTime);
    }

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            getChildAt(current).setVisibility(INVISIBLE);
            current = (current + 1) % getChildCount();
            getChildAt(current).setVisibility(VISIBLE);
            postDelayed(this, delayTime);
        }
    };
}
