package cz.dalvonia.app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.InstanceState;

import ui.ScrollListener;

@EView
public class XRecyclerView extends RecyclerView {

    /**
     * Restored from saved state so the running offset survives recreation; listeners get absolute
     * positions, not deltas.
     */
    @InstanceState
    int totalScrolled = 0;
    Set<ScrollListener> scrollListeners = new HashSet<>();

    /**
     * Told when the list is scrolled to its end (load the next page) or pulled to refresh.
     */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    LoadingListener loadingListener;
    boolean pullRefreshEnabled = true;
    boolean loadingMoreEnabled = true;
    /**
     * A page is being loaded: no further onLoadMore until finishLoading.
     */
    boolean loading = false;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScrollListener(context, attrs);
    }

    /**
     * Null listeners are ignored; the set drops duplicates, so adding one listener twice reports
     * to it once.
     */
    public void addScrollListener(ScrollListener l) {
        if (l != null) {
            scrollListeners.add(l);
        }
    }

    void setupScrollListener(Context context, AttributeSet attrs) {
        // accumulates the vertical offset and reports the running total to every listener
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is signed, so scrolling up lowers the total, for example 120 then -40 gives
                // 80.
                totalScrolled += dy;
                for (ScrollListener l : scrollListeners) {
                    l.onScroll(totalScrolled);
                }
                if (dy > 0 && loadingMoreEnabled && !loading && loadingListener != null && !canScrollVertically(1)) {
                    loading = true;
                    loadingListener.onLoadMore();
                }
            }
        });
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    public void setLoadingMoreEnabled(boolean loadingMoreEnabled) {
        this.loadingMoreEnabled = loadingMoreEnabled;
    }

    public void finishLoading() {
        loading = false;
    }

}
