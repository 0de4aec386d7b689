/*
 * Row showing a count with either a thin or a wide line. An enabled item shows the thin line and
 * hides the wide one, and a disabled item does the reverse, so exactly one line is visible after
 * bind.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cz.dalvonia.app.R;

import app.journey.CountFlagItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_simple_step_sum)
public class SimpleStepSumRow extends BaseRowView<CountFlagItem> {
	@ViewById(R.id.row_simple_step_sum_wide)
	View wideLine;

	@ViewById(R.id.row_simple_step_sum_thin)
	View thinLine;

	@ViewById(R.id.row_simple_step_sum_text)
	TextView text;

	@ViewById(R.id.row_simple_step_sum_text2)
	TextView text2;

	public SimpleStepSumRow(Context context) {
		super(context);
	}

	@Override
	public void bind(CountFlagItem item) {
		super.bind(item);
		thinLine.setVisibility(item.isEnabled() ? VISIBLE : GONE);
		wideLine.setVisibility(item.isEnabled() ? GONE : VISIBLE);
		// Both text views get the same count as a string; for example, a count of 3 sets both to
		// "3".
		text.setText("" + item.getCount());
		text2.setText("" + item.getCount());
	}
}
