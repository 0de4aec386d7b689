// Replacement for WheelView (com.wx.wheelview, not served): a list that shows three rows with the
// selected item in the middle. A scroll settles on the row nearest the middle, a tap selects the row
// tapped; the listeners hear the position and item. With loop on, the items repeat round.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.wx.wheelview.adapter.WheelTextAdapter;
import com.wx.wheelview.graphics.WheelBackgroundDrawable;

import java.util.List;

public class WheelView<T> extends ListView {

    public enum Skin { Holo }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    public interface OnWheelItemClickListener<T> {
        void onItemClick(int position, T t);
    }

    public static class WheelViewStyle {
        public int backgroundColor = Color.TRANSPARENT;
        public int holoBorderColor = Color.GRAY;
        public int textColor = Color.GRAY;
        public int selectedTextColor = Color.BLACK;
    }

    private static final int VISIBLE_ROWS = 3;
    private final int rowHeight;
    private WheelTextAdapter<T> adapter;
    private WheelViewStyle style = new WheelViewStyle();
    private boolean loop;
    private int currentPosition = -1;
    private OnWheelItemSelectedListener<T> selectedListener;
    private OnWheelItemClickListener<T> clickListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = Math.round(40 * getResources().getDisplayMetrics().density);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        // Padding of one row above and below lets the first and last items reach the middle.
        setPadding(getPaddingLeft(), rowHeight, getPaddingRight(), rowHeight);
        setClipToPadding(false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) settle();
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
        setOnItemClickListener((parent, view, row, id) -> {
            if (adapter == null) return;
            select(row);
            if (clickListener != null) clickListener.onItemClick(currentPosition, adapter.getItem(row));
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeight * VISIBLE_ROWS, MeasureSpec.EXACTLY));
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (adapter != null) adapter.setLoop(loop);
    }

    @SuppressWarnings("unchecked")
    public void setWheelAdapter(WheelTextAdapter adapter) {
        this.adapter = adapter;
        adapter.setLoop(loop);
        adapter.setStyle(style, rowHeight);
        setAdapter(adapter);
    }

    public void setSkin(Skin skin) {
        setBackground(new WheelBackgroundDrawable(style, rowHeight));
    }

    public WheelViewStyle getStyle() {
        return style;
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        if (getBackground() instanceof WheelBackgroundDrawable) setSkin(Skin.Holo);
        if (adapter != null) adapter.setStyle(style, rowHeight);
    }

    public void setWheelData(List<T> data) {
        adapter.setData(data);
        setSelection(currentPosition < 0 || currentPosition >= data.size() ? 0 : currentPosition);
    }

    /** Selects the item at this data position and puts it in the middle. */
    @Override
    public void setSelection(int position) {
        if (adapter == null || adapter.getData().isEmpty()) {
            currentPosition = position;
            return;
        }
        int size = adapter.getData().size();
        select(loop ? size * (WheelTextAdapter.LOOP_TIMES / 2) + position : position);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.selectedListener = listener;
    }

    public void setOnWheelItemClickListener(OnWheelItemClickListener<T> listener) {
        this.clickListener = listener;
    }

    private void select(int row) {
        setSelectionFromTop(row, rowHeight);
        int index = adapter.indexOf(row);
        boolean changed = index != currentPosition;
        currentPosition = index;
        adapter.setSelected(index);
        if (changed && selectedListener != null) selectedListener.onItemSelected(index, adapter.getItem(row));
    }

    /** After a scroll, the row whose middle is nearest the wheel's middle becomes the selected one. */
    private void settle() {
        if (adapter == null || getChildCount() == 0) return;
        int middle = getHeight() / 2;
        int best = -1;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getTop() + child.getBottom()) / 2 - middle);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getFirstVisiblePosition() + i;
            }
        }
        if (best >= 0) select(best);
    }
}
