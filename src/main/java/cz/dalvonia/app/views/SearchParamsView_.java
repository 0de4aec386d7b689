/*
 * Binds SearchParamsView to its layout. The constructor takes the shared event bus; on the first
 * onFinishInflate the view_search_view layout is inflated into this view itself. onViewChanged
 * then copies the labels, the from and to text views, the swap button and the root into the
 * parent's fields, and routes swap clicks to onSwapClick.
 */
package cz.dalvonia.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dalvonia.core.SafeEventBusImpl;
import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchParamsView_
	extends SearchParamsView
	implements HasViews, OnViewChangedListener
{


	/**
	 * Makes sure the layout is inflated only once, even if onFinishInflate is called again.
	 */
	private boolean inflated = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public SearchParamsView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	private void init_() {
		// Makes this view's own notifier the current one just long enough to register this
		// listener on it, then puts the previous notifier back. This keeps views built in between
		// from sharing this view's listener.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		bus = SafeEventBusImpl.getInstance(getContext());
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onFinishInflate() {
		// The first call inflates the children and fires onViewChanged; the super call then runs
		// every time.
		if (!inflated) {
			inflated = true;
			RelativeLayout.inflate(getContext(), R.layout.view_search_view, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		fromLabel = ((TextView) hasViews.internalFindViewById(R.id.view_search_view_from_label));
		toLabel = ((TextView) hasViews.internalFindViewById(R.id.view_search_view_to_label));
		fromNameText = ((TextView) hasViews.internalFindViewById(R.id.view_search_params_from_name));
		fromDescText = ((TextView) hasViews.internalFindViewById(R.id.view_search_params_from_desc));
		toNameText = ((TextView) hasViews.internalFindViewById(R.id.view_search_params_to_name));
		toDescText = ((TextView) hasViews.internalFindViewById(R.id.view_search_params_to_desc));
		swapButton = hasViews.internalFindViewById(R.id.view_search_params_swap_btn);
		rootView = hasViews.internalFindViewById(R.id.view_search_view_root);
		// If the layout has no swap button, the field stays null and no click handler is set.
		if (swapButton != null) {
			swapButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					SearchParamsView_.this.onSwapClick();
				}
			}
			);
		}
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// The cast is unchecked; asking for the wrong type fails only when the caller uses the
		// result.
		return ((T) findViewById(id));
	}

}
