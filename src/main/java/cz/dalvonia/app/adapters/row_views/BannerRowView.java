/*
 * Shows a banner row: the banner image is loaded to fit the row's measured size, and tapping the
 * row opens the banner's link in whatever app handles that URI. `bind` defers the image load with
 * `post` until the view has been laid out, and `loadImage` drops the request if no size is known
 * yet.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import cz.dalvonia.app.R;

import app.journey.BannerItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_banner)
public class BannerRowView extends BaseRowView<BannerItem> {

    @ViewById(R.id.row_banner_image_view)
    ImageView imageView;

    public BannerRowView(Context context) {
        super(context);
    }

    private void openLink(BannerItem row, View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(row.getBanner().getLink()));
        try {
            // If no installed app can handle the link, the exception is swallowed and the tap does
            // nothing.
            getContext().startActivity(browserIntent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public void bind(final BannerItem row) {
        super.bind(row);
        // Posting to the image view's queue runs the load after the pending layout pass, when
        // `getMeasuredHeight` is normally positive.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                loadImage(row.getBanner().getImageUrl());
            }
        });
        // The listener is set again on every bind, so a reused row opens the link of the item it
        // currently shows.
        setOnClickListener(v -> {
            openLink(row, v);
        });
    }

    @UiThread(delay = 0)
    void loadImage(String url) {
        // the image is only loaded once the view has been measured
        if (url == null || imageView == null || imageView.getMeasuredHeight() <= 0) return;
        // The image is resized to the view's exact measured size and center-cropped, so it fills
        // the whole area and the overflow on one axis is cut off.
        Picasso.get()
                .load(Uri.parse(url))
                .resize(imageView.getMeasuredWidth(), imageView.getMeasuredHeight())
                .centerCrop().into(imageView);
    }

    /**
     * Constructor used when the row is inflated from XML with attributes.
     */
    public BannerRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
