// Stands in for SmartRefreshLayout's com.scwang.smartrefresh.layout.listener.OnRefreshListener
// (not served by any registry).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** A refresh started (pulled down or autoRefresh); the owner ends it with finishRefresh. */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
