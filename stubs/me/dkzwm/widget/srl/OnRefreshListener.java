// Replacement for SmoothRefreshLayout (me.dkzwm.widget.srl, not served): told when a refresh (true,
// pulled down or started by autoRefresh) or a load-more (false, pulled up or autoLoadMore) begins.
package me.dkzwm.widget.srl;

public interface OnRefreshListener {
    void onRefreshing(boolean isRefresh);
}
