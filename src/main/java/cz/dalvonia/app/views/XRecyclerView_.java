/*
 * Binds XRecyclerView with AndroidAnnotations. Unlike the other bound views it inflates no layout
 * and registers no listener. It nests the parent's saved state inside a Bundle together with
 * totalScrolled, so the scroll total survives state save and restore.
 */
package cz.dalvonia.app.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class XRecyclerView_ extends XRecyclerView implements HasViews {


	/**
	 * Keeps the view-changed notification from firing more than once.
	 */
	private boolean inflated = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public XRecyclerView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	private void init_() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// No listener is registered between the two swaps, so this view's notifier has nothing to
		// notify.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onFinishInflate() {
		if (!inflated) {
			inflated = true;
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// Expects the Bundle built by onSaveInstanceState; if the key is missing, getInt returns
		// 0, which resets the total.
		Bundle bundle = ((Bundle) state);
		Parcelable superState = bundle.getParcelable("instanceState");
		totalScrolled = bundle.getInt("totalScrolled");
		super.onRestoreInstanceState(superState);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// The parent's state is stored under "instanceState" so it can be passed back unchanged to
		// super.onRestoreInstanceState.
		Parcelable superState = super.onSaveInstanceState();
		Bundle bundle = new Bundle();
		bundle.putParcelable("instanceState", superState);
		saveTotalScrolled(bundle);
		return bundle;
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return ((T) findViewById(id));
	}

	/**
	 * Uses the same "totalScrolled" key that onRestoreInstanceState reads.
	 */
	private void saveTotalScrolled(Bundle bundle) {
		bundle.putInt("totalScrolled", totalScrolled);
	}

}
