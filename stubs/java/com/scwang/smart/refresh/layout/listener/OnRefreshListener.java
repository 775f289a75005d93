// Stand-in for com.scwang.smart.refresh.layout.listener.OnRefreshListener (io.github.scwang90:refresh-layout-kernel).
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
