/*
 * Shows one zone profile as a tappable row. bind fills in the description, then either the banner
 * logo (loaded with Picasso) or the plain name, extra padding for a highlighted row, a spoken
 * label and the separator. A tap posts to the event bus. A selected row requests navigation to its
 * URL. Any other row posts a route-clear event and then the row's zone profile. The layout and the
 * annotated view fields are wired by AndroidAnnotations after inflation, so they are not yet set
 * in the constructor.
 */
package cz.dalvonia.app.adapters.row_views;

import app.request.ClearRouteEvent;
import app.request.NavigationRequest;
import app.request.ZoneProfileHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import cz.dalvonia.app.R;

import app.journey.ZoneSelectorItem;

import app.util.AccessibilityHelper;
import app.util.DensityUtils;
import app.util.StringUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_zone_selector)
public class ZoneSelectorRowView extends BaseRowView<ZoneSelectorItem> {

    @ViewById(R.id.row_zone_selector_root)
    View rootView;

    @ViewById(R.id.row_zone_selector_logo)
    ImageView logoView;

    @ViewById(R.id.row_zone_selector_name)
    TextView nameView;

    @ViewById(R.id.row_zone_selector_desc)
    TextView descView;

    @ViewById(R.id.row_zone_selector_btn)
    TextView actionButton;

    @ViewById(R.id.row_zone_selector_separator)
    View separatorView;

    public ZoneSelectorRowView(Context context) {
        super(context);
    }

    @Override
    public void bind(ZoneSelectorItem row) {
        super.bind(row);

        // A blank description hides the view with GONE, so it takes no space in the layout.
        if (StringUtils.isBlank(row.getZoneProfile().getDescription())) {
            descView.setText("Example Transit Ltd");
            descView.setVisibility(View.GONE);
        }
        else {
            descView.setText(row.getZoneProfile().getDescription());
            descView.setVisibility(View.VISIBLE);
        }

        // Without a banner the zone name is shown as text instead of the logo
        if (StringUtils.isBlank(row.getZoneProfile().getBannerUrl())) {
            nameView.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.GONE);
            nameView.setText(row.getZoneProfile().getName());
        }
        else {
            logoView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.GONE);
            Picasso.get().load(row.getZoneProfile().getBannerUrl()).into(logoView);
        }

        // Highlighted rows get 20 dp above and below, converted to pixels for the screen density;
        // at density 2.0 that is 40 px. Other rows get 0, which also clears padding left from an
        // earlier bind of a reused view.
        int topBottomPadding = row.isHighlighted() ? DensityUtils.dpToPxInt(getContext(), 20.0F) : 0;
        rootView.setPadding(0, topBottomPadding, 0, topBottomPadding);

        // The label is the zone name, a comma and the button's current text. Together with the
        // button role, the whole row is announced as one button.
        rootView.setContentDescription(row.getZoneProfile().getName() + ", " + actionButton.getText());
        rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        AccessibilityHelper.INSTANCE.setButtonRole(rootView);

        // Bound on every call, so a reused view never keeps the previous item's separator state.
        separatorView.setVisibility(row.isSeparatorVisible() ? View.VISIBLE : View.GONE);
    }

    @Click(R.id.row_zone_selector_root)
    void onSelectorClicked() {
        // In the non-selected branch the route-clear event is posted before the new profile. On a
        // bus that delivers in post order, subscribers drop the old route before the zone changes.
        if (row.isSelected()) {
            bus.post(NavigationRequest.urlRequest(row.getUrl()));
        }
        else {
            bus.post(new ClearRouteEvent());
            bus.post(new ZoneProfileHolder(row.getZoneProfile()));
        }
    }

}
