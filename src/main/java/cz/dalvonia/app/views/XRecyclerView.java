/*
 * Extends the paging recycler view by keeping a running total of vertical scroll and reporting it
 * to registered listeners after each scroll step. The total is kept when the view's state is saved
 * and restored.
 */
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
public class XRecyclerView extends app.widget.PagingRecyclerView {

    @InstanceState
    int totalScrolled = 0;
    /**
     * Because this is a set, a listener added twice is still notified only once per scroll, and
     * notification order is not fixed.
     */
    Set<ScrollListener> scrollListeners = new HashSet<>();

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScrollListener(context, attrs);
    }

    /**
     * Null listeners are ignored.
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
                // dy is positive when scrolling down and negative when scrolling up; for example,
                // steps of +120 then -40 leave a total of 80.
                totalScrolled += dy;
                for (ScrollListener l : scrollListeners) {
                    l.onScroll(totalScrolled);
                }
            }
        });
    }

}
