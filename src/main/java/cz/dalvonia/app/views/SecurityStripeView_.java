/*
 * Binds SecurityStripeView to the view_security_stripe layout. On the first onFinishInflate it
 * inflates the layout into this view, copies the two colour views and the code text into the
 * parent's fields, and then calls loadColors.
 */
package cz.dalvonia.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SecurityStripeView_
	extends SecurityStripeView
	implements HasViews, OnViewChangedListener
{


	private boolean inflated = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public SecurityStripeView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	private void init_() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// Registers this view on its own notifier, then puts back whatever notifier was current
		// before.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onFinishInflate() {
		if (!inflated) {
			// Guards against inflating the stripe layout a second time.
			inflated = true;
			RelativeLayout.inflate(getContext(), R.layout.view_security_stripe, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		colorOneView = hasViews.internalFindViewById(R.id.view_security_stripe_color1);
		colorTwoView = hasViews.internalFindViewById(R.id.view_security_stripe_color2);
		codeText = ((TextView) hasViews.internalFindViewById(R.id.view_security_stripe_code));
		// loadColors runs only after all three fields are assigned, so it can use them.
		loadColors();
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return ((T) findViewById(id));
	}

}
