/*
 * Builds a CardLabelsRowView in code. The constructor registers this view with a private
 * OnViewChangedNotifier and sets the event bus. create then calls onFinishInflate, which inflates
 * row_card_labels into this view once and fires the notifier, so onViewChanged can look up the
 * root view and the label views. Up to three label TextViews are gathered in order, and any id the
 * layout lacks is skipped, before setupOutline runs on the base class.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.dalvonia.app.R;

import app.dalvonia.core.SafeEventBusImpl;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardLabelsRowInflater
	extends CardLabelsRowView
	implements HasViews, OnViewChangedListener {

	private boolean inflated = false;
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	public CardLabelsRowInflater(Context context) {
		super(context);
		setUpNotifier();
	}

	public static CardLabelsRowView create(Context context) {
		CardLabelsRowInflater cardLabelsRowInflater = new CardLabelsRowInflater(context);
		cardLabelsRowInflater.onFinishInflate();
		return cardLabelsRowInflater;
	}

	private void setUpNotifier() {
		// The private notifier is current only while this listener registers, so the listener is
		// attached to this instance's notifier. The previous notifier is restored afterwards so
		// whichever one was current before stays in place.
		final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		this.bus = SafeEventBusImpl.getInstance(getContext());
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onFinishInflate() {
		// The flag makes repeated calls inflate and notify only once; later calls go straight to
		// the superclass.
		if (!this.inflated) {
			this.inflated = true;
			RelativeLayout.inflate(getContext(), R.layout.row_card_labels, this);
			this.notifier.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	public void onViewChanged(HasViews hasViews) {
		this.rootView = hasViews.internalFindViewById(R.id.row_card_labels_root);
    ArrayList<TextView> labelViews = new ArrayList<>();
    TextView firstLabel = (TextView) hasViews.internalFindViewById(R.id.row_card_labels_1);
    TextView secondLabel = (TextView) hasViews.internalFindViewById(R.id.row_card_labels_2);
		TextView thirdLabel = (TextView) hasViews.internalFindViewById(R.id.row_card_labels_3);

    // Missing ids are skipped, so labelViews can hold fewer than three views. For example, a
    // layout with only the first two ids gives a list of size two.
    if (firstLabel != null) {
      labelViews.add(firstLabel);
    }
    if (secondLabel != null) {
      labelViews.add(secondLabel);
    }
		if (thirdLabel != null) {
			labelViews.add(thirdLabel);
		}

    this.labelViews = labelViews;
    setupOutline();
	}

	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}
}
