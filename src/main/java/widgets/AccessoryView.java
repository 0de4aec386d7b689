/*
 * A clickable text row with an icon on its right, filled in three ways: setup posts a navigation
 * request to the event bus on click, bindFile opens a file's URL in another app, and bindText sets
 * only text, color and icon. Its bus and text fields are assigned by AccessoryViewBuilder, so use
 * instances from AccessoryViewBuilder.build.
 */
package widgets;

import app.request.NavigationRequest;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppLog;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.CmsFile;

import app.dalvonia.core.SafeEventBus;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_accessory)
public class AccessoryView extends RelativeLayout {

    @Bean
    SafeEventBus bus;

    @ViewById(R.id.view_accessory_text)
    TextView text;

    public AccessoryView(Context context) {
        super(context);
    }

    /**
     * Each call replaces the view's click listener, and the same request object is posted on every
     * click.
     */
    public void setup(final int textId, final int color, final int drawableId, final NavigationRequest request) {
        text.setText(textId);
        text.setTextColor(color);
        text.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                bus.post(request);
            }
        });
    }

    public void bindFile(final CmsFile file) {
        text.setText(file.getFileName());
        text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icons_download, 0);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL and content type together let the system pick an app; when none matches,
                // the exception is only logged and the click does nothing else.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(file.getUrl()), file.getContentType());
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    AppLog.logException(e);
                }
            }
        });
    }

    /**
     * Leaves any click listener from an earlier setup or bindFile in place.
     */
    public void bindText(final String value, final int color, final int drawableId) {
        this.text.setText(value);
        this.text.setTextColor(color);
        this.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
    }

}
