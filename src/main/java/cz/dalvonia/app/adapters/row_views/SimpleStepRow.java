/*
 * Row for one journey step in a compact strip. bind sets the mode icon and, unless the item is
 * selected, a coloured label. A step without a vehicle mode shows a short distance in small plain
 * text. Any other step shows its route name in larger bold text. Both use a rounded background in
 * the route colour.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.TransferStep;

import app.journey.StepFlagItem;
import app.util.StringUtils;
import app.util.ViewUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_simple_step)
public class SimpleStepRow extends BaseRowView<StepFlagItem> {
  @ViewById(R.id.row_simple_step_icon)
  ImageView icon;

  @ViewById(R.id.row_simple_step_label)
  TextView label;

  public SimpleStepRow(Context context) {
    super(context);
  }

  /**
   * Reads the bound row, so it is called only from bind after super.bind.
   */
  private boolean isNoVehicleMode() {
    return !row.getStep().hasVehicleMode();
  }

  private String getLabelText() {
    TransferStep step = row.getStep();
    // For example, a step with no vehicle mode shows the formatDistanceShort text of its distance,
    // while a step with a vehicle mode shows its route name, which can be empty.
    if (isNoVehicleMode()) {
      return StringUtils.formatDistanceShort(step.getSummary().getDistance()
            .floatValue());
    } else {
      return step.getSummary().getRouteName();
    }
  }

  @Override
  public void bind(StepFlagItem item) {
    super.bind(item);
    TransferStep step = item.getStep();
    icon.setImageResource(step.getMode().getIcon());


    icon.setVisibility(item.isVisible() ? VISIBLE : GONE);

    // A selected item hides the label. An unselected item hides it too when the text is empty,
    // through TextUtils.isEmpty.
    if (item.isSelected()) {
      label.setVisibility(View.GONE);
    } else {
      String labelText = getLabelText();
      label.setVisibility(TextUtils.isEmpty(labelText) ? GONE : VISIBLE);
      label.setText(labelText);
      label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isNoVehicleMode() ? 10 : 15);
      // Style 0 is Typeface.NORMAL; passing a null family keeps the default typeface.
      label.setTypeface(null, isNoVehicleMode() ? 0 : Typeface.BOLD);
      int backgroundColor = step.getRouteColorValue();
      ViewUtils.setRoundedBackground(label, backgroundColor, 5);
    }
  }

  public SimpleStepRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
