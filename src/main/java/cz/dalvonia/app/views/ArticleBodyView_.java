/*
 * Binds an article-body layout to the fields of ArticleBodyView and wires its share button. The
 * constructor makes this view's own notifier current, registers the view with it, injects the
 * init-data and event-bus singletons for the context, and then restores the previous notifier. On
 * the first onFinishInflate it inflates view_article_body into itself, and the notifier calls back
 * onViewChanged, which looks up each child by id before init runs. Calls to loadImage are deferred
 * to the main thread by half a second.
 */
package cz.dalvonia.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import cz.dalvonia.app.R;
import cz.dalvonia.app.adapters.row_views.BannerRowView;

import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticleBodyView_ extends ArticleBodyView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout a second time if onFinishInflate is called again, which
     * would add another copy of every child.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ArticleBodyView_(Context context,
        AttributeSet attrs) {
        super(context, attrs);
        initComponents();
    }

    private void initComponents() {
        // The notifier sits in a static current slot. Making this instance's notifier current lets
        // the next line register with it, and restoring the previous one afterwards keeps views
        // built later from registering here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both services are obtained per context at construction, so they are set before the
        // layout is inflated or any child is bound.
        initData = InitDataImpl.getInstance(getContext());
        eventBus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_article_body, this);
            // Notifying after inflate is what triggers onViewChanged. Before this point the child
            // views do not exist and every lookup would return null.
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's type. An id that is missing from the layout leaves
        // that field null.
        webView = ((WebView) hasViews.internalFindViewById(R.id.view_article_body_web_view));
        titleView = ((LargeTitleView) hasViews.internalFindViewById(R.id.view_article_body_title));
        desc = ((TextView) hasViews.internalFindViewById(R.id.view_article_body_desc));
        pubDate = ((TextView) hasViews.internalFindViewById(R.id.view_article_body_pub_date));
        imagesContainer = ((RecyclerView) hasViews.internalFindViewById(R.id.view_article_body_images_container));
        image = ((ImageView) hasViews.internalFindViewById(R.id.view_article_body_image));
        shareButton = hasViews.internalFindViewById(R.id.view_article_body_share_btn);
        accessoriesList = ((ViewGroup) hasViews.internalFindViewById(R.id.view_article_body_accessories_list));
        webProgress = ((AVLoadingIndicatorView) hasViews.internalFindViewById(R.id.view_article_body_web_progress));
        banner = ((BannerRowView) hasViews.internalFindViewById(R.id.view_article_body_banner));
        banner2 = ((BannerRowView) hasViews.internalFindViewById(R.id.view_article_body_banner2));
        tagCategory = ((TextView) hasViews.internalFindViewById(R.id.view_article_body_tag_category));
        tagChannel = ((TextView) hasViews.internalFindViewById(R.id.view_article_body_tag_channel));
        tags = hasViews.internalFindViewById(R.id.view_article_body_tags);
        webviewContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.view_article_body_webview_container));
        {
            View view = shareButton;
            if (view != null) {
                // The listener is attached only when the button exists in the layout, and a tap
                // forwards to onShareClick.
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ArticleBodyView_.this.onShareClick();
                    }

                });
            }
        }
        // Runs last so that init sees every field already bound.
        init();
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of another type fails with ClassCastException at the
        // assignment that receives it.
        return ((T) findViewById(id));
    }

    @Override
    void loadImage(String html) {
        final String content = html;
        // Posts the parent implementation to the main thread 500 ms later instead of running it
        // inline, so this call returns at once; the html is captured in a final local for the
        // deferred run.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ArticleBodyView_. super .loadImage(content);
            }

        }
        , 500L);
    }

}
