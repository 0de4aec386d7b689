/*
 * Builds an AttachmentThumbView with its layout inflated: the constructor registers for
 * view-change callbacks, and build calls onFinishInflate, which inflates the layout once and
 * triggers onViewChanged. That callback assigns the image field and routes the cancel button's
 * clicks to onMediaClicked, which in turn calls the listener given to bind.
 */
package widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ThumbViews extends AttachmentThumbView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static AttachmentThumbView build(Context context) {
        ThumbViews instance = new ThumbViews(context);
        instance.onFinishInflate();
        return instance;
    }

    public ThumbViews(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        // The notifier is swapped only around registration, tying this listener to this view's
        // notifier and restoring the caller's.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Repeat calls skip inflation, so the cell's layout is added once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.contact_us_media_cell, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        image = (ImageView) hasViews.internalFindViewById(R.id.contact_us_media_cell_img);
        View cancelBtn = hasViews.internalFindViewById(R.id.contact_us_media_cell_cancel_btn);
        // If the layout has no cancel button, no click is wired.
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(new OnClickListener() {
                @Override
				public void onClick(View view) {
                    onMediaClicked();
                }
            });
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
