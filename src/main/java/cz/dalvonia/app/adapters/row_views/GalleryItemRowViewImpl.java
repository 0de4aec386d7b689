/*
 * Concrete gallery row: it inflates row_gallery_item into itself, finds the image view, injects
 * the event bus, and runs loadImage on the UI thread after 50 ms. The constructor's init registers
 * this view with a private notifier. build then calls onFinishInflate so a view created in code
 * has its children before use. Inflation fires onViewChanged, which assigns imageView and only
 * then calls setupOutline.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GalleryItemRowViewImpl
    extends GalleryItemRowView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so a later call does not inflate a second copy of the
     * layout into this view.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public GalleryItemRowViewImpl(Context context) {
        super(context);
        init();
    }

    public static GalleryItemRowView build(Context context) {
        GalleryItemRowViewImpl instance = new GalleryItemRowViewImpl(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init() {
        // The private notifier is swapped in only while registering and the previous one is
        // restored afterwards, so the registration lands on this instance's notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.row_gallery_item, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.imageView = hasViews.internalFindViewById(R.id.row_gallery_item_img);
        setupOutline();
    }

    @Override
    void loadImage(final String url) {
        // Queues the parent's loadImage on the main thread after 50 ms; the empty string is the
        // task id.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GalleryItemRowViewImpl.super.loadImage(url);
            }
        }, 50L);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
