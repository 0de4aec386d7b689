/*
 * Shows one article from a carousel item as a list row with its title, publication date and an
 * image with rounded top corners; a click posts a channel navigation request on the event bus.
 * bind fills the texts and the spoken description right away, but it defers the image through
 * imageView.post so the image view has been measured. loadImage then sizes the Picasso request to
 * those measured pixels, or clears the image when there is no URL or no height yet. setupOutline
 * marks the row as a button for accessibility and turns off child clipping.
 */
package cz.dalvonia.app.adapters.row_views;

import app.request.NavigationRequest;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation.CornerType;
import app.journey.CarouselArticleItem;
import app.util.AccessibilityHelper;
import app.util.DensityUtils;

import com.squareup.picasso.Picasso;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.CmsArticleItem;
import cz.dalvonia.app.models.CmsChannelItem;

import java.text.DateFormat;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_article_item)
public class ArticleItemRowView  extends BaseRowView<CarouselArticleItem> {

    @ViewById(R.id.row_article_item_root)
    View rootView;

    @ViewById(R.id.row_article_item_image)
    ImageView imageView;

    @ViewById(R.id.row_article_item_title)
    TextView titleView;

    @ViewById(R.id.row_article_item_date)
    TextView dateView;

    /**
     * Made once per row in the constructor with the default date style and locale, and reused for
     * every bind.
     */
    DateFormat dateFormat;


    public ArticleItemRowView(Context context) {
        super(context);
        dateFormat = DateFormat.getDateInstance();
    }

    @Override
    void setupOutline() {
        super.setupOutline();
        setClipChildren(false);
        setClipToPadding(false);

        AccessibilityHelper.INSTANCE.setButtonRole(this);
    }

    @Override
    public void bind(CarouselArticleItem item) {
        super.bind(item);
        // The cast requires the root's layout params to be RelativeLayout params. Full-width items
        // get match-parent width, a 10 dp bottom margin and 20 dp side margins, set on the
        // existing params object. Other items leave the params as they are, including values set
        // by an earlier full-width bind of this row.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
        if (item.isFullWidth()) {
            params.width=RelativeLayout.LayoutParams.MATCH_PARENT;
            params.bottomMargin = DensityUtils.dpToPxInt(getContext(), 10.0F);
            params.leftMargin = params.rightMargin = DensityUtils.dpToPxInt(getContext(), 20.0F);
        }
        final CmsChannelItem channelItem = item.getChannelItem();
        CmsArticleItem articleItem = channelItem.getItem();
        titleView.setText(articleItem.getTitle());
        dateView.setText(dateFormat.format(articleItem.getPubDate()));
        // The spoken description is a type prefix followed by the title between periods. For
        // example, a null or unlisted type with the title "Strike" gives just ".Strike.", and
        // "news" puts the localized news label before it.
        StringBuffer sb = new StringBuffer();
        if (item.getType() != null) {
            switch (item.getType()) {
                case "news": {
                    sb.append(getFormattedString(R.string.acc_news_item));
                }
                break;
                case "restriction": {
                    sb.append(getFormattedString(R.string.acc_restriction_item));
                }
                break;
                case "environment": {
                    // For "environment" the raw type text is appended instead of a localized
                    // string.
                    sb.append(item.getType());
                }
                break;
            }

        }
        sb.append(".").append(articleItem.getTitle()).append(".");
        setContentDescription(sb.toString());
        // Posting waits until the image view has been laid out, so loadImage can read its measured
        // size.
        imageView.post(() -> bindImage(articleItem));
        setOnClickListener(view -> onItemClick(channelItem, view));

    }

    /**
     * Even with a zero delay, this runs on the UI thread. An image is loaded only when there is a
     * URL and a measured height above zero; it is resized to the view's measured pixels,
     * centre-cropped, and given a 10 dp radius on the top corners only. Otherwise the drawable is
     * cleared, so a recycled row shows no picture rather than the previous one.
     */
    @UiThread(delay = 0)
    void loadImage(String url) {
        if (url != null && imageView != null && imageView.getMeasuredHeight() > 0) {
            Picasso.get().load(Uri.parse(url)).resize(imageView.getMeasuredWidth(), imageView.getMeasuredHeight())
                    .centerCrop().transform(new RoundedCornersTransformation(DensityUtils.dpToPxInt(getContext(), 10.0F), 0, CornerType.TOP)).into(imageView);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    private void bindImage( CmsArticleItem articleItem) {
        loadImage(articleItem.getImageUrl());
    }

    /**
     * Posts a channel request built from the channel item captured when the row was bound.
     */
    private void onItemClick( CmsChannelItem channelItem, View view) {
        bus.post(NavigationRequest.channelRequest(channelItem));

    }

}
