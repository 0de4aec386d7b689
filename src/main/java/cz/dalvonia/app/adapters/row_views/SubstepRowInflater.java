/*
 * Builds a SubstepRow in code. The constructor attaches this view to a private notifier and sets
 * the bus. create runs onFinishInflate, which inflates row_substep once and fires the notifier.
 * onViewChanged then fills icon, nameLabel, bottomLine and topLine so that SubstepRow.bind can use
 * them. An instance made with the constructor alone keeps those fields null until onFinishInflate
 * runs.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.dalvonia.app.R;

import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubstepRowInflater
	extends SubstepRow
	implements HasViews, OnViewChangedListener {

	private boolean inflated = false;
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	public SubstepRowInflater(Context context) {
		super(context);
		setUpNotifier();
	}

	public static SubstepRow create(Context context) {
		SubstepRowInflater substepRowInflater = new SubstepRowInflater(context);
		substepRowInflater.onFinishInflate();
		return substepRowInflater;
	}

	private void setUpNotifier() {
		// The listener registers against this instance's notifier, which is current only until the
		// previous one is restored.
		final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		this.bus = SafeEventBusImpl.getInstance(getContext());
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onFinishInflate() {
		// Only the first call inflates and notifies; super.onFinishInflate runs on every call.
		if (!this.inflated) {
			this.inflated = true;
			RelativeLayout.inflate(getContext(), R.layout.row_substep, this);
			this.notifier.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	public void onViewChanged(HasViews hasViews) {
		// The casts match the view types the base class declares; any id the layout lacks leaves
		// its field null.
		this.icon = (ImageView) hasViews.internalFindViewById(R.id.row_substep_icon);
		this.nameLabel = (TextView) hasViews.internalFindViewById(R.id.row_substep_name);
		this.bottomLine = hasViews.internalFindViewById(R.id.row_substep_bottom_line);
		this.topLine = hasViews.internalFindViewById(R.id.row_substep_top_line);
		setupOutline();
	}

	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}
}
