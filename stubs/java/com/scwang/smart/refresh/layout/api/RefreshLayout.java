// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout). The served AAR is built
// against the old support library, which no registry here serves, so it can't be used: the
// calls the FAQ screen makes on its refresh layout.
package com.scwang.smart.refresh.layout.api;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    /**
     * Returns void here; the library's versions return the layout for chaining.
     */
    void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    void setEnableLoadMore(boolean enabled);

    void autoRefresh();

    void finishRefresh();

    void finishLoadMore();
}
