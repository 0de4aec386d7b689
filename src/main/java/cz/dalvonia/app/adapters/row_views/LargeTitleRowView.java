/*
 * Binds a text item to a large title view. When the item carries extra data, it also attaches an
 * action that posts the data's value on the event bus.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;

import app.journey.TextDataItem;

import cz.dalvonia.app.R;
import cz.dalvonia.app.views.LargeTitleView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_large_title)
public class LargeTitleRowView extends BaseRowView<TextDataItem> {
    @ViewById(R.id.row_large_title_view)
    LargeTitleView titleView;

    public LargeTitleRowView(Context context) {
        super(context);
    }

    @Override
    public void bind(TextDataItem row) {
        super.bind(row);
        titleView.setTitle(row.getText());
        // With no data the listener is cleared, so a reused view doesn't keep the previous row's
        // action.
        if (row.getData() != null) {
            final TextDataItem.ItemData data = row.getData();
            // post defers setAction to a later turn of the UI thread's message queue instead of
            // running it inside bind.
            titleView.post(new Runnable() {
                @Override
                public void run() {
                    titleView.setAction(data.getCount(), data.getTitle(), data.getIndex(), (v) -> openAction(data, v));
                }

                private void openAction(TextDataItem.ItemData data, View v) {
                    bus.post(data.getValue());
                }
            });
        } else {
            titleView.setActionListener(null);
        }
    }
}
