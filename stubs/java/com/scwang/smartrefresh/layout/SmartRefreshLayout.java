// Stand-in for SmartRefreshLayout (none is served): a frame around one list. A drag that ends pulled up
// at the list's end calls the load-more listener, one pulled down at its top the refresh listener,
// each while enabled. It draws no indicator, so there is none to finish.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        float dy = event.getY() - downY;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() != MotionEvent.ACTION_UP || Math.abs(dy) < 20) {
            return handled;
        } else if (dy < 0 && enableLoadMore && loadMoreListener != null && !getChildAt(0).canScrollVertically(1)) {
            loadMoreListener.onLoadMore(this);
        } else if (dy > 0 && enableRefresh && refreshListener != null && !getChildAt(0).canScrollVertically(-1)) {
            refreshListener.onRefresh(this);
        }
        return handled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void finishRefresh(int delayed) {
    }

    public void finishLoadMore(int delayed) {
    }
}
