/*
 * Extends ParallaxRecyclerView so the inherited totalScrolled offset survives a state save and
 * restore, by packing the list's own state and the offset together into one Bundle. It inflates no
 * layout and registers no listener, so its notifier has nothing to call.
 */
package cz.dalvonia.app.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecyclerViewWithParallax_ extends ParallaxRecyclerView
    implements HasViews
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public RecyclerViewWithParallax_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNotifier();
    }

    /**
     * Makes this view's notifier current and immediately restores the previous one, with nothing
     * registered in between.
     */
    private void initNotifier() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState. The offset is set before the parent
        // restores the list state from the instanceState entry.
        Bundle bundle = (Bundle) state;
        Parcelable listState = bundle.getParcelable("instanceState");
        totalScrolled = bundle.getInt("totalScrolled");
        super.onRestoreInstanceState(listState);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable listState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", listState);
        // For example, after scrolling 240 px the bundle holds the list state under instanceState
        // and 240 under totalScrolled.
        saveScrollState(bundle);
        return bundle;
    }

    private void saveScrollState(Bundle bundle) {
        bundle.putInt("totalScrolled", totalScrolled);
    }

}
