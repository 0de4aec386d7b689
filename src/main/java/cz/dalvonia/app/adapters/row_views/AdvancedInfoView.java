/*
 * Binds an AdvancedInfoItem into a row that shows an optional label, a message, an icon and an
 * arrow, and chooses from the item what a tap does. A CMS channel payload posts a navigation
 * request on the event bus, a link opens a detail activity, and a notice's own listener is used as
 * is. Rows with none of these are announced as headings.
 */
package cz.dalvonia.app.adapters.row_views;

import app.request.NavigationRequest;
import app.util.AccessibilityHelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.CmsChannelItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import intents.ItemDetailIntents;

import app.journey.AdvancedInfoItem;
import app.journey.NoticeItem;

@EViewGroup(R.layout.row_advanced_info)
public class AdvancedInfoView
    extends BaseRowView<AdvancedInfoItem> {

    @ViewById(R.id.row_advanced_info_icon)
    ImageView iconView;

    @ViewById(R.id.row_advanced_info_arrow)
    View arrowView;

    @ViewById(R.id.row_advanced_info_label)
    TextView labelText;

    @ViewById(R.id.row_advanced_info_msg)
    TextView messageText;

    public AdvancedInfoView(Context context) {
        super(context);
    }

    @Override
    public void bind(AdvancedInfoItem row) {
        super.bind(row);

        // A null label collapses the label view so it takes no space, though setText below still
        // runs with null.
        labelText.setVisibility(row.getLabel() == null ? GONE : VISIBLE);

        labelText.setText(row.getLabel());
        messageText.setText(row.getMessage());
        iconView.setImageResource(row.getIconRes());

        // A CMS payload wins over a link, then a notice's listener; only these cases are clickable
        // and marked as buttons.
        if (row.getPayload() instanceof CmsChannelItem) {

            setOnClickListener(v -> onCmsItemClicked(row, v));
            AccessibilityHelper.INSTANCE.setButtonRole(this);

        } else if (row.getLink() != null) {

            setOnClickListener(v -> launchDetail(row, v));
            AccessibilityHelper.INSTANCE.setButtonRole(this);

        } else if (row instanceof NoticeItem && ((NoticeItem) row).getListener() != null) {

            setOnClickListener(((NoticeItem) row).getListener());
            AccessibilityHelper.INSTANCE.setButtonRole(this);

        } else {

            // Rows with no action are announced as headers; a listener from an earlier bind is
            // cleared.
            setOnClickListener(null);
            AccessibilityHelper.INSTANCE.setHeadingWithResource(this, R.string.acc_header);
        }

        // The arrow follows the item's own flag, not whether a click action was set above.
        arrowView.setVisibility(row.isArrowVisible() ? VISIBLE : GONE);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    private void onCmsItemClicked(AdvancedInfoItem row, View Content) {
        // The cast depends on the instanceof check that bind made before it set this listener.
        bus.post(NavigationRequest.channelRequest((CmsChannelItem) row.getPayload()).setTab("TAGET_UNSPECIFIED"));
    }

    private void launchDetail(AdvancedInfoItem info, View view) {
        // ItemDetailIntents builds the intent from the item's link, and this view's context starts
        // it.
        getContext().startActivity(ItemDetailIntents.createIntent(info.getLink()));
    }
}
