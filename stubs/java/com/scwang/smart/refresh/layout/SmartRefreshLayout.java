// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout), see RefreshLayout: the pull
// gestures of the TwinklingRefreshLayout stand-in, reported through this library's listener.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends TwinklingRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                listener.onRefresh(SmartRefreshLayout.this);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        });
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        setEnableLoadmore(enabled);
    }

    @Override
    public void autoRefresh() {
        // Starts at once with no pull animation; the library's autoRefresh animates the header
        // down before onRefresh.
        startRefresh();
    }

    @Override
    public void finishRefresh() {
        finishRefreshing();
    }

    @Override
    public void finishLoadMore() {
        finishLoadmore();
    }
}
