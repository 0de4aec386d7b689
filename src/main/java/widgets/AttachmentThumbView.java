/*
 * Shows an attachment file as a rounded thumbnail with a cancel button; bind loads the image and
 * stores a listener, and the cancel button's click, wired by ThumbViews, forwards to that
 * listener.
 */
package widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import app.view.DensityUtils;

import cz.dalvonia.app.R;

import java.io.File;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.contact_us_media_cell)
public class AttachmentThumbView extends RelativeLayout {

    @ViewById(R.id.contact_us_media_cell_img)
    ImageView image;

    View.OnClickListener clickListener;

    public AttachmentThumbView(Context context) {
        super(context);
    }

    public void bind(final File file, OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Sizes in dp become pixels here; the image is cropped to a 100dp square before its
        // corners get a 10dp radius.
        int size = DensityUtils.dpToPx(getContext(), 100.0f);
        int radius = DensityUtils.dpToPx(getContext(), 10.0f);
        Picasso.get()
                .load(file)
                .resize(size, size)
                .centerCrop()
                .transform(new RoundedCornersTransformation(radius, 0))
                .into(image);
    }


    @Click(R.id.contact_us_media_cell_cancel_btn)
    void onMediaClicked() {
        // The listener receives this whole view, not the button; with no listener bound the click
        // is ignored.
        if (clickListener != null) clickListener.onClick(this);
    }

}
