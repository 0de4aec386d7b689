/*
 * A line button with a mode icon and a line number; ProductsResultInflated sets its views after
 * inflation.
 */
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.dalvonia.app.models.TransferMode;

import org.androidannotations.annotations.EViewGroup;

/**
 * One line's button in a stop's line filter: the mode icon and the line number, dimmed while the
 * line is filtered out.
 */
@EViewGroup
public class ProductsResult extends RelativeLayout {

    ImageView iconView;
    TextView routeView;

    public ProductsResult(Context context) {
        super(context);
    }

    public ProductsResult(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindRoute(String route, TransferMode mode, boolean enabled) {
        routeView.setText(route);
        // A null mode passes resource 0, which leaves no icon.
        iconView.setImageResource(mode == null ? 0 : mode.getIcon());
        setEnabled(enabled);
    }

    public void setActive(boolean active) {
        setSelected(active);
        // Active sets selected and full opacity, inactive gives 0.4; enabled is set separately in
        // bindRoute.
        setAlpha(active ? 1f : 0.4f);
    }
}
