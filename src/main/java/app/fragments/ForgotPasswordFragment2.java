/*
 * Wires up a forgot-password fragment at runtime. It builds the services and preferences the base
 * class uses, reads the login and password arguments, binds views and click handlers, and then
 * calls the base setupViews. onCreate installs this fragment's own OnViewChangedNotifier only
 * while init_ runs, so the listener registered there lands on it. onViewCreated later fires that
 * notifier, which runs onViewChanged against the root view kept by onCreateView. onDestroyView
 * drops the view references, and the nested builder creates instances that carry their arguments
 * in a Bundle.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.prefs.Preferences;
import app.util.BackgroundRequestExecutor;

import cz.dalvonia.app.R;
import cz.dalvonia.app.views.NavBar;

import java.util.HashMap;
import java.util.Map;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForgotPasswordFragment2 extends ForgotPasswordFragment implements BeanHolder, HasViews,
		OnViewChangedListener {

	/**
	 * Holds this fragment as a view-change listener and is fired from onViewCreated, so every
	 * newly created view runs onViewChanged again.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Root view from onCreateView; internalFindViewById searches only inside it and returns null
	 * while it is null, before onCreateView or after onDestroyView.
	 */
	private View rootView_;
	private final Map<Class<?>, Object> beans = new HashMap<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier returns the notifier that was current so it can be put back afterwards;
		// init_ must run between the swap and the restore for its listener registration to reach
		// this fragment's notifier.
		OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		// Services, preferences and arguments are assigned before super.onCreate, so they are
		// already in place when the base onCreate runs.
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier_);
	}

	private void init_(Bundle savedInstanceState) {
		// Relies on getActivity(), so the fragment must be attached when onCreate runs.
		Resources resources_ = this.getActivity().getResources();
		preferences = new Preferences(this.getActivity());
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		refreshTopMargin = resources_
				.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
		// A missing Bundle or key leaves the field unchanged; note that the "password" argument is
		// stored in source.
		readArguments();
		eventBus = SafeEventBusImpl.getInstance(this.getActivity());
		apiClientProvider = ApiClientsImpl
				.getInstance(this.getActivity());
		appSettings = BackgroundRequestExecutor
				.create(this.getActivity(), this);
		accountService = StoreManagerImpl.getInstance(this
				.getActivity());
	}

	private void readArguments() {
		Bundle args_ = getArguments();
		if (args_ != null) {
			if (args_.containsKey("login")) {
				login = args_.getString("login");
			}
			if (args_.containsKey("password")) {
				source = args_.getString("password");
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.rootView_ = super.onCreateView(inflater, container,
				savedInstanceState);
		// Inflates frg_forgot_password only when the base class returns no view; attachToRoot is
		// false because the fragment manager adds the view to the container itself.
		if (this.rootView_ == null) {
			this.rootView_ = inflater
					.inflate(R.layout.frg_forgot_password, container, false);
		}
		return this.rootView_;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		navbar = ((NavBar) hasViews.internalFindViewById(R.id.navbar));
		screenshotHolder = (ImageView) hasViews
				.internalFindViewById(R.id.map_screenshot_holder);
		refreshLayout = (SmoothRefreshLayout) hasViews
				.internalFindViewById(R.id.frg_base_refresh_layout);
		loginView = (TextView) hasViews
				.internalFindViewById(R.id.frg_forgot_password_login);
		View view_next_btn = hasViews
				.internalFindViewById(R.id.frg_password_next_btn);
		View view_resend_btn = hasViews
				.internalFindViewById(R.id.frg_forgot_password_resend_btn);
		// Each button may be absent from the layout, in which case it simply gets no listener.
		if (view_next_btn != null) {
			view_next_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onCloseClick();
				}
			});
		}
		if (view_resend_btn != null) {
			view_resend_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					submitForgotPassword();
				}
			});
		}
		// The map is a child fragment, so it is found through the child fragment manager;
		// setupViews runs last, after every view field has been bound.
		mapFragment = (SupportMapFragment) getChildFragmentManager()
				.findFragmentById(R.id.frg_map);
		setupViews();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.rootView_ = null;
		navbar = null;
		screenshotHolder = null;
		refreshLayout = null;
		loginView = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fires onViewChanged only after the base onViewCreated, with rootView_ already set by
		// onCreateView.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		View view = this.rootView_;
		if (view == null) {
			return null;
		}
		return (T) view.findViewById(id);
	}

	public static ForgotPasswordBuilder builder() {
		return new ForgotPasswordBuilder();
	}

	@Override
	public <T> void putBean(Class<T> type_, T bean) {
		beans.put(type_, bean);
	}

	@Override
	public <T> T getBean(Class<T> type_) {
		return (T) beans.get(type_);
	}

	@Override
	public void focusView() {
		// Posts the base focusView to the UI thread after 200 ms, so this call returns before
		// focus moves.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				ForgotPasswordFragment2.super.focusView();
			}
		}, 200L);
	}

	@Override
	protected void updateRefreshState(final boolean enable) {
		// Runs the base update on the UI thread with no delay, so callers on other threads can
		// change the refresh state.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				ForgotPasswordFragment2.super.updateRefreshState(enable);
			}
		}, 0L);
	}

	public static class ForgotPasswordBuilder
			extends
			FragmentBuilder<ForgotPasswordBuilder, ForgotPasswordFragment> {

		@Override
		public ForgotPasswordFragment build() {
			// Always produces a ForgotPasswordFragment2 typed as the base class, with the
			// builder's collected arguments attached.
			ForgotPasswordFragment2 fragment_ = new ForgotPasswordFragment2();
			fragment_.setArguments(args);
			return fragment_;
		}

		/**
		 * Stored under "login", the key that readArguments copies into login.
		 */
		public ForgotPasswordBuilder email(String login) {
			args.putString("login", login);
			return this;
		}

	}

}
