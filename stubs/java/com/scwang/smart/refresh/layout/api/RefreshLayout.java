// Stand-in for com.scwang.smart.refresh.layout.api.RefreshLayout (io.github.scwang90:refresh-layout-kernel):
// the refresh layout interface that the listeners receive.
package com.scwang.smart.refresh.layout.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    @NonNull
    RefreshLayout setEnableRefresh(boolean enabled);

    @NonNull
    RefreshLayout setEnableLoadMore(boolean enabled);

    @NonNull
    RefreshLayout setOnRefreshListener(@Nullable OnRefreshListener listener);

    @NonNull
    RefreshLayout setOnLoadMoreListener(@Nullable OnLoadMoreListener listener);

    @NonNull
    RefreshLayout finishRefresh();

    @NonNull
    RefreshLayout finishLoadMore();

    boolean autoRefresh();

    boolean autoLoadMore();
}
