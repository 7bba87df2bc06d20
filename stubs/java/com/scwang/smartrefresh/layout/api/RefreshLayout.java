// Stand-in for SmartRefreshLayout's RefreshLayout (no served version fits): the members the app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    void finishRefresh(int delayed);

    void finishLoadMore(int delayed);
}
