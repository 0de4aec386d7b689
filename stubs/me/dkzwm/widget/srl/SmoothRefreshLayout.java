// Replacement for SmoothRefreshLayout (me.dkzwm.widget.srl, not served): a container around one content
// view. Pulling down at the content's top past the header's height starts a refresh, pulling up at its
// bottom starts a load-more (or reaching the bottom while scrolling, with auto load-more); both tell the
// OnRefreshListener. refreshComplete() hides the header and footer again.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SmoothRefreshLayout extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PULLING = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOADING_MORE = 3;

    private IRefreshView<SmoothRefreshLayout> header;
    private IRefreshView<SmoothRefreshLayout> footer;
    private OnRefreshListener listener;
    private boolean disableRefresh;
    private boolean disableLoadMore;
    private boolean pullToRefresh = true;
    private boolean pinContent;
    private boolean autoRefreshAtTop;
    private boolean autoLoadMoreAtBottom;
    private int state = STATE_IDLE;
    /** Positive: the header is pulled down by this much; negative: the footer is pulled up. */
    private float offset;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::onContentScrolled;

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressWarnings("unchecked")
    public void setHeaderView(IRefreshView<? extends SmoothRefreshLayout> view) {
        header = (IRefreshView<SmoothRefreshLayout>) replaceEdgeView(header, view, Gravity.TOP);
    }

    @SuppressWarnings("unchecked")
    public void setFooterView(IRefreshView<? extends SmoothRefreshLayout> view) {
        footer = (IRefreshView<SmoothRefreshLayout>) replaceEdgeView(footer, view, Gravity.BOTTOM);
    }

    private IRefreshView<?> replaceEdgeView(IRefreshView<?> old, IRefreshView<?> view, int gravity) {
        if (old != null) removeView(old.getView());
        if (view != null) {
            addView(view.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }
        applyOffset();
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setDisableRefresh(boolean disable) {
        disableRefresh = disable;
    }

    public void setDisableLoadMore(boolean disable) {
        disableLoadMore = disable;
    }

    /**
     * Here false stops pulling down altogether, while in the library this flag is off by default
     * and makes a refresh start as soon as the header is pulled far enough, before the finger
     * lifts.
     */
    public void setEnablePullToRefresh(boolean enable) {
        pullToRefresh = enable;
    }

    /** Pinned: the content stays in place and the header or footer is drawn over it. */
    public void setEnablePinContentView(boolean pin) {
        pinContent = pin;
        applyOffset();
    }

    /** Refresh by itself when the content is scrolled back to its top. */
    public void setEnableAutoRefresh(boolean enable) {
        autoRefreshAtTop = enable;
    }

    /** Load more by itself when the content is scrolled to its bottom. */
    public void setEnableAutoLoadMore(boolean enable) {
        autoLoadMoreAtBottom = enable;
    }

    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    public boolean isLoadingMore() {
        return state == STATE_LOADING_MORE;
    }

    /**
     * The header jumps into place and the listener is told at once, where the library scrolls the
     * header in with an animation.
     */
    public void autoRefresh() {
        if (state == STATE_REFRESHING || state == STATE_LOADING_MORE) return;
        startRefresh();
    }

    public void autoLoadMore() {
        if (state == STATE_REFRESHING || state == STATE_LOADING_MORE) return;
        startLoadMore();
    }

    /** Ends a refresh or load-more; the success flag does not change how it ends. */
    public void refreshComplete(boolean isSuccessful) {
        // The header and footer snap back at once, with none of the library's scrolling animation.
        state = STATE_IDLE;
        offset = 0;
        applyOffset();
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        offset = edgeHeight(header);
        applyOffset();
        if (listener != null) listener.onRefreshing(true);
    }

    private void startLoadMore() {
        state = STATE_LOADING_MORE;
        offset = -edgeHeight(footer);
        applyOffset();
        if (listener != null) listener.onRefreshing(false);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) return child;
        }
        return null;
    }

    private boolean canPullDown() {
        View content = content();
        return !disableRefresh && pullToRefresh && state == STATE_IDLE && header != null
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = content();
        return !disableLoadMore && state == STATE_IDLE && footer != null
                && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    dragging = true;
                    state = STATE_PULLING;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp()))) {
                    dragging = true;
                    state = STATE_PULLING;
                }
                if (dragging) {
                    // Resistance: the edge view follows the finger at half speed, up to twice its height.
                    offset = dy > 0 ? Math.min(dy / 2, 2f * edgeHeight(header)) : Math.max(dy / 2, -2f * edgeHeight(footer));
                    applyOffset();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (release && offset > 0 && offset >= edgeHeight(header)) startRefresh();
                    else if (release && offset < 0 && -offset >= edgeHeight(footer)) startLoadMore();
                    else refreshComplete(false);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private float edgeHeight(IRefreshView<?> view) {
        if (view == null) return 0;
        View v = view.getView();
        if (v.getHeight() == 0) {
            v.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            return v.getMeasuredHeight();
        }
        return v.getHeight();
    }

    private void applyOffset() {
        float down = Math.max(offset, 0);
        float up = Math.max(-offset, 0);
        if (header != null) {
            float h = edgeHeight(header);
            header.getView().setTranslationY(down - h);
            header.onStateChanged(this, offset > 0 ? state : STATE_IDLE, h == 0 ? (down > 0 ? 1 : 0) : Math.min(down / h, 1));
        }
        if (footer != null) {
            float h = edgeHeight(footer);
            footer.getView().setTranslationY(h - up);
            footer.onStateChanged(this, offset < 0 ? state : STATE_IDLE, h == 0 ? (up > 0 ? 1 : 0) : Math.min(up / h, 1));
        }
        View content = content();
        if (content != null) content.setTranslationY(pinContent ? 0 : offset);
    }

    private void onContentScrolled() {
        if (state != STATE_IDLE || dragging) return;
        View content = content();
        if (content == null) return;
        if (autoLoadMoreAtBottom && !disableLoadMore && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            startLoadMore();
        } else if (autoRefreshAtTop && !disableRefresh && content.canScrollVertically(1) && !content.canScrollVertically(-1)) {
            startRefresh();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }
}
