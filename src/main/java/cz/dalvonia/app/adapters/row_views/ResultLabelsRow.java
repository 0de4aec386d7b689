/*
 * Row holding only the row_result_labels layout; it adds no data binding to BaseRowView.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.row_result_labels)
public class ResultLabelsRow extends BaseRowView {

    public ResultLabelsRow(Context context) {
        super(context);
    }

}
