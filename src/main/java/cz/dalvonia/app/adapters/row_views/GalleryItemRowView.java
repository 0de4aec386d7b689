/*
 * Shows one enclosure image, loading it with Picasso once the row has been laid out and scaling it
 * to fit inside the row.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import app.journey.EnclosureItem;

import com.squareup.picasso.Picasso;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_gallery_item)
public class GalleryItemRowView extends BaseRowView<EnclosureItem> {

    @ViewById(R.id.row_gallery_item_img)
    ImageView imageView;


    public GalleryItemRowView(Context context) {
        super(context);
    }


    @Override
    public void bind(EnclosureItem item) {
        super.bind(item);

        // Posting defers the load until after layout, so the measured-size check in loadImage can
        // pass.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                loadImage(item.getEnclosure().getUrl());
            }
        });
    }

    /**
     * Sizes the request against the row's own measured width and height, not the image view's.
     * centerInside keeps the whole picture visible. With no URL or a zero height, nothing is
     * loaded and any earlier image stays.
     */
    @UiThread(delay = 50)
    void loadImage(String url) {
        if (url != null && imageView != null && getMeasuredHeight() > 0) {
            Picasso.get().load(Uri.parse(url)).resize(getMeasuredWidth(), getMeasuredHeight()).centerInside().into(imageView);
        }
    }
}
