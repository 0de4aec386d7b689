/*
 * Builds a ProductsResult from the view_products_result layout and fills its iconView and
 * routeView. The constructor registers this object with its own notifier. The first
 * onFinishInflate inflates the layout and notifies, which runs onViewChanged to look up both
 * views.
 */
package widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * ProductsResult's generated subclass: inflates view_products_result and binds its views.
 */
public final class ProductsResultInflated extends ProductsResult
    implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Views made in code get no onFinishInflate from an inflater, so create calls it; bindRoute
     * works only after that.
     */
    public static ProductsResult create(Context context) {
        ProductsResultInflated instance = new ProductsResultInflated(context);
        instance.onFinishInflate();
        return instance;
    }

    public ProductsResultInflated(Context context) {
        super(context);
        // The previous notifier is restored, so only this view's notifier holds the listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Guarded so a repeated onFinishInflate does not inflate the layout a second time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_products_result, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts fail if those ids hold other view types.
        iconView = (ImageView) hasViews.internalFindViewById(R.id.view_products_result_icon);
        routeView = (TextView) hasViews.internalFindViewById(R.id.view_products_result_route);
    }
}
