/*
 * Fills a NavBar subclass from the view_default_navbar layout. After the first onFinishInflate
 * inflates the layout and notifies, onViewChanged binds the back button, title, icon background,
 * root and the two action views, attaches the back-click handler, and calls applyStyle. The
 * event-bus singleton is injected in the constructor while this instance's notifier is current.
 */
package cz.dalvonia.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.dalvonia.app.R;

import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DefaultNavbarView_ extends NavBar
    implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public DefaultNavbarView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponents();
    }

    private void initComponents() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        eventBus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_default_navbar, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // backBtnView is looked up as a plain View; backIcon further down reuses the same view as
        // an ImageView.
        backBtnView = hasViews.internalFindViewById(R.id.view_default_navbar_backBtn);
        titleView = ((TextView) hasViews.internalFindViewById(R.id.view_default_navbar_title));
        backBtnBackground = hasViews.internalFindViewById(R.id.view_default_navbar_icon_bck);
        root = hasViews.internalFindViewById(R.id.view_default_navbar_root);
        actionBtn = ((TextView) hasViews.internalFindViewById(R.id.view_default_navbar_action_icon));
        actionIcon = ((ImageView) hasViews.internalFindViewById(R.id.view_default_navbar_action_icon2));
        {
            View view = backBtnView;
            if (view != null) {
                // A tap on the back button forwards to onBackClick. When the layout has no back
                // button, no listener is set.
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DefaultNavbarView_.this.onBackClick();
                    }

                });
            }
        }
        // This cast throws if the back-button view is not an ImageView; when that view is null,
        // backIcon is null too.
        backIcon = ((ImageView) backBtnView);
        // Called last so that styling sees every bound field, including backIcon.
        applyStyle();
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
