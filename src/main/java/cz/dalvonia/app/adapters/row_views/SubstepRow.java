/*
 * Row for an intermediate stop within a step. bind writes the substep name, colours the top and
 * bottom connector lines in the step's route colour, and draws a ring marker in the same colour as
 * the icon. Selection changes the spacing: a selected row gets 26dp below the name and a 60dp
 * bottom line, and an unselected one gets 6dp and 4dp.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.dalvonia.app.R;

import app.journey.StepSubstepItem;
import app.view.DensityUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_substep)
public class SubstepRow extends BaseRowView<StepSubstepItem> {
  @ViewById(R.id.row_substep_icon)
  ImageView icon;

  @ViewById(R.id.row_substep_name)
  TextView nameLabel;

  @ViewById(R.id.row_substep_bottom_line)
  View bottomLine;

  @ViewById(R.id.row_substep_top_line)
  View topLine;

  public SubstepRow(Context context) {
    super(context);
  }

  @Override
  public void bind(StepSubstepItem item) {
    super.bind(item);
    // Makes this row announceable on its own by accessibility services.
    setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

    int padding = DensityUtils.dpToPx(getContext(), item.isSelected() ? 26f : 6f);
    nameLabel.setText(item.getSubstep().getName());
    nameLabel.setPadding(0, 0, 0, padding);
    bottomLine.setBackgroundColor(item.getStep().getRouteColorValue());
    topLine.setBackgroundColor(item.getStep().getRouteColorValue());

    icon.setPadding(0, 0, 0, 0);
    int padSize = DensityUtils.dpToPx(getContext(), 4f);

    // Ring in the route colour drawn as the substep marker
    OvalShape circle = new OvalShape();
    ShapeDrawable drawable = new ShapeDrawable(circle);
    // The 4dp padding equals the stroke width set below, which matters because a stroke is drawn
    // centred on the oval's edge.
    drawable.setPadding(padSize, padSize, padSize, padSize);
    drawable.setIntrinsicWidth(icon.getMeasuredWidth() - padSize * 40);
    drawable.setIntrinsicHeight(icon.getMeasuredHeight() - padSize * 40);
    Paint p = drawable.getPaint();
    p.setColor(item.getStep().getRouteColorValue());
    // STROKE style draws only the outline, so the marker is a ring rather than a filled dot.
    p.setStyle(Paint.Style.STROKE);
    p.setStrokeWidth(padSize);
    icon.setImageDrawable(drawable);

    // The 5dp image padding, set after the drawable, insets the ring inside the icon view.
    int iconPadding = DensityUtils.dpToPx(getContext(), 5f);
    icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
    // Only the height field of the existing layout params is changed; the new height takes effect
    // when the view is next laid out.
    bottomLine.getLayoutParams().height = item.isSelected() ? DensityUtils.dpToPx(getContext(), 60f) : DensityUtils.dpToPx(getContext(), 4f);
  }
}
