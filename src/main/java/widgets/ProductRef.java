/*
 * Builds an AliasInputView from the view_alias_input layout and sets its input field. The
 * constructor registers this object with its own notifier. The first onFinishInflate inflates the
 * layout and notifies, which runs onViewChanged.
 */
package widgets;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AliasInputView's generated subclass: inflates view_alias_input and binds its input field.
 */
public final class ProductRef extends AliasInputView
    implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Views made in code get no onFinishInflate from an inflater, so build calls it before
     * returning.
     */
    public static AliasInputView build(Context context) {
        ProductRef instance = new ProductRef(context);
        instance.onFinishInflate();
        return instance;
    }

    public ProductRef(Context context) {
        super(context);
        // Swapping the notifier in and back makes the listener register with this view's notifier
        // only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Inflation and binding run once, however often onFinishInflate is called.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_alias_input, this);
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
        // Throws ClassCastException if that id is not an EditText.
        input = (EditText) hasViews.internalFindViewById(R.id.view_alias_input_input);
    }
}
