/*
 * Makes an ArticleCarouselRowView that builds its own content in code. The constructor injects the
 * event bus and the channel repository singleton. build() inflates row_article_carousel once and
 * notifies, and onViewChanged stores the recycler before running setupOutline. Because
 * setupOutline and bind both use recyclerView, bind must come only after build() has finished.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InflatingArticleCarouselRowView extends ArticleCarouselRowView implements HasViews, OnViewChangedListener {

    /**
     * Keeps repeated onFinishInflate calls from inflating and notifying again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InflatingArticleCarouselRowView(Context context) {
        super(context);
        init_();
    }

    public static ArticleCarouselRowView build(Context context) {
        InflatingArticleCarouselRowView view = new InflatingArticleCarouselRowView(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Swaps in this view's notifier so the registration lands on it, then puts the prior
        // notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectDependencies();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void injectDependencies() {
        bus = SafeEventBusImpl.getInstance(getContext());
        // Fills the field that the parent's bind reads when choosing a channel list.
        channelRepository = InitDataImpl.getInstance(getContext());
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            RelativeLayout.inflate(getContext(), R.layout.row_article_carousel, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Must come before setupOutline, which sets the layout manager and adapter on this field.
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.row_article_carousel_recycler_view);
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
