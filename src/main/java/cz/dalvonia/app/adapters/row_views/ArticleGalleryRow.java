/*
 * Binds an article gallery item to a row that shows one image and opens the gallery when tapped.
 * bind() first lets the base class store the item, then queues image loading on the image view, so
 * the row has been laid out before loading starts. The image is fetched with Picasso, scaled to
 * the row's measured size and centre-cropped. A tap posts a navigation request on the shared bus.
 */
package cz.dalvonia.app.adapters.row_views;

import app.request.NavigationRequest;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import cz.dalvonia.app.R;

import app.journey.ArticleGalleryItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_article_gallery)
public class ArticleGalleryRow extends BaseRowView<ArticleGalleryItem> {

    @ViewById(R.id.row_article_gallery_img)
    ImageView image;

    public ArticleGalleryRow(Context context) {
        super(context);
    }

    @Override
    public void bind(final ArticleGalleryItem ondemmandAndGalleryItem) {
        super.bind(ondemmandAndGalleryItem);

        // defer to have measured sizes
        image.post(new Runnable() {
            @Override
            public void run() {
                loadImage(ondemmandAndGalleryItem.getArticle().getUrl());
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the gallery's whole item list together with this item's index, so the
                // opened view can start at this image.
                bus.post(NavigationRequest.enclosureRequest(ondemmandAndGalleryItem.getItems(), ondemmandAndGalleryItem.getIndex()));
            }
        });
    }

    /**
     * Runs on the UI thread 50 ms after the call. If the row still has zero measured height,
     * nothing is loaded and no retry is made, so an unmeasured row stays without an image.
     */
    @UiThread(delay = 50)
    void loadImage(String url) {
        if (url != null && image != null) {
            if (getMeasuredHeight() > 0) {

                Picasso.get()
                        .load(Uri.parse(url))
                        .resize(getMeasuredWidth(), getMeasuredHeight())
                        .centerCrop()
                        .into(image);
            }
        }
    }

}
