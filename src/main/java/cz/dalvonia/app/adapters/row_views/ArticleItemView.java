/*
 * Concrete article row that inflates row_article_item into itself, binds the inherited image,
 * date, title and root view fields, and forces image loading onto the UI thread. The constructor
 * registers the row as a listener on its own OnViewChangedNotifier and sets the event bus. build()
 * then runs onFinishInflate, which inflates the layout and fires that notifier, so onViewChanged
 * fills the view fields and calls setupOutline. The constructor alone leaves the view fields unset
 * until onFinishInflate runs.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticleItemView extends ArticleItemRowView implements HasViews, OnViewChangedListener {

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ArticleItemView(Context context) {
        super(context);

        initViews();
    }

    public static ArticleItemRowView build(Context context) {
        ArticleItemView instance = new ArticleItemView(context);
        instance.onFinishInflate();
        return instance;
    }

    private void initViews() {
        // The static current notifier is swapped to this row's own notifier only for the
        // registration and restored afterwards. That puts the listener on viewChangedNotifier and
        // leaves other views being built with their notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The inflated flag makes inflation and the notification happen once. A later
        // onFinishInflate call goes straight to the superclass instead of adding the layout's
        // children a second time.
        if (!inflated) {
            inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.row_article_item, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView = (ImageView) hasViews.internalFindViewById(R.id.row_article_item_image);
        dateView = (TextView) hasViews.internalFindViewById(R.id.row_article_item_date);
        titleView = (TextView) hasViews.internalFindViewById(R.id.row_article_item_title);
        rootView = hasViews.internalFindViewById(R.id.row_article_item_root);
        setupOutline();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    void loadImage(final String url) {
        // Wraps the base loadImage in a Runnable and hands it to UiThreadExecutor with an empty id
        // and zero delay, so the image load runs on the UI thread whichever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ArticleItemView.super.loadImage(url);
            }
        }, 0L);
    }
}
