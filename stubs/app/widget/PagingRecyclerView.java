// Stand-in for the paging RecyclerView library (not served): asks its LoadingListener for the next
// page when the list is scrolled to its last item, until finishLoading() ends that load. Pull to
// refresh is left to the screen's SmoothRefreshLayout.
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PagingRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean loadingMoreEnabled = true;
    private boolean loading;

    public PagingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        // pull to refresh belongs to the screen's SmoothRefreshLayout
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void finishLoading() {
        loading = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loading || !loadingMoreEnabled || loadingListener == null) {
            return;
        }
        if (getLayoutManager() instanceof LinearLayoutManager && getAdapter() != null) {
            int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            if (last >= getAdapter().getItemCount() - 1) {
                loading = true;
                loadingListener.onLoadMore();
            }
        }
    }
}
