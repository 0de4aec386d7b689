// Replacement for WheelView (com.wx.wheelview, not served): the wheel's adapter, one text row per item,
// the selected row in the style's selected colour. With loop on, the items repeat so the wheel turns round.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WheelTextAdapter<T> extends BaseAdapter {
    /** How often a looping wheel repeats its items. */
    public static final int LOOP_TIMES = 1000;

    private final Context context;
    private List<T> data = new ArrayList<>();
    private boolean loop;
    private int selected = -1;
    private int rowHeight;
    private WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();

    public WheelTextAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        notifyDataSetChanged();
    }

    public void setStyle(WheelView.WheelViewStyle style, int rowHeight) {
        this.style = style;
        this.rowHeight = rowHeight;
        notifyDataSetChanged();
    }

    /** The data index of the row that is selected. */
    public void setSelected(int index) {
        selected = index;
        notifyDataSetChanged();
    }

    /** The data index behind a row of the list. */
    public int indexOf(int row) {
        return data.isEmpty() ? -1 : row % data.size();
    }

    @Override
    public int getCount() {
        return loop ? data.size() * LOOP_TIMES : data.size();
    }

    @Override
    public T getItem(int row) {
        return data.get(indexOf(row));
    }

    @Override
    public long getItemId(int row) {
        return row;
    }

    @Override
    public View getView(int row, View convertView, ViewGroup parent) {
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        text.setText(String.valueOf(getItem(row)));
        boolean isSelected = indexOf(row) == selected;
        text.setTextColor(isSelected ? style.selectedTextColor : style.textColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 18 : 16);
        return text;
    }
}
