/*
 * Sets up the user profile screen on top of UserProfileFragment. onCreate builds the preferences
 * object and obtains the other collaborators. onViewCreated fires the notifier, and onViewChanged
 * binds the title, email, password, ISIC, row and checkbox views, attaches click handlers to the
 * history, delete and save buttons, finds the map fragment and then calls setupViews. rootView
 * backs every lookup. Those lookups return null before onCreateView and after onDestroyView, when
 * the bound view fields are cleared.
 */
package app.fragments;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

public final class UserProfileFragment2 extends UserProfileFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier viewChangedNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    private android.view.View rootView;

    public static UserProfileFragmentBuilder builder() {
        return new UserProfileFragmentBuilder();
    }

    /**
     * Beans are looked up by exact class. A missing class yields null, and putBean overwrites any
     * earlier bean for that class.
     */
    private final java.util.Map<Class<?>, Object> beans = new java.util.HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans.get(beanClass);
    }

    /**
     * Runs before super.onCreate so the base sees populated fields. userPrefs is a new Preferences
     * instance on each creation, while the other collaborators come from getInstance or create
     * calls given the activity.
     */
    private void initFields(android.os.Bundle savedInstanceState) {
        android.content.res.Resources resources_ = getActivity().getResources();
        this.userPrefs = new app.prefs.Preferences(getActivity());
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.refreshTopMargin = resources_.getDimensionPixelSize(cz.dalvonia.app.R.dimen.pull_to_refresh_indicator_top_margin);
        this.eventBus = app.dalvonia.core.SafeEventBusImpl.getInstance(getActivity());
        this.apiClientProvider = app.dalvonia.core.ApiClientsImpl.getInstance(getActivity());
        this.appSettings = app.util.BackgroundRequestExecutor.create(getActivity(), this);
        this.userRepository = app.dalvonia.core.StoreManagerImpl.getInstance(getActivity());
        this.repositoryBean = app.dalvonia.core.InitDataImpl.getInstance(getActivity());
        this.virtualCardHelper = app.util.VirtualCardServiceImpl.getInstance(getActivity());
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // While this notifier is current, the registration in initFields attaches the fragment to
        // it. The previous notifier is reinstated once super.onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // The profile layout is inflated only if the base produced no view. attachToRoot is false
        // because the fragment manager attaches the result.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(cz.dalvonia.app.R.layout.frg_user_profile, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops each bound view after the base teardown, so none outlives the hierarchy.
        // mapFragment is not cleared here.
        this.rootView = null;
        this.navbar = null;
        this.screenshotHolder = null;
        this.refreshLayout = null;
        this.titleView = null;
        this.emailField = null;
        this.scrollView = null;
        this.passwordField = null;
        this.newPasswordField = null;
        this.isicField = null;
        this.newPasswordRow = null;
        this.newPasswordLineRow = null;
        this.passwordRow = null;
        this.passwordLineRow = null;
        this.autoInvoiceCheckbox = null;
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Returns null while no view exists. T is fixed by the caller's assignment, so a
        // mismatched field type fails there with ClassCastException.
        return (rootView==null?null:(T) rootView.findViewById(id));
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        navbar = hasViews.internalFindViewById(cz.dalvonia.app.R.id.navbar);
        screenshotHolder = hasViews.internalFindViewById(cz.dalvonia.app.R.id.map_screenshot_holder);
        refreshLayout = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_base_refresh_layout);
        titleView = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_user_profile_title_view);
        emailField = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_user_profile_email);
        scrollView = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_user_profile_scroll_view);
        passwordField = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_user_profile_password);
        newPasswordField = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_user_profile_new_password);
        isicField = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_user_profile_isic);
        newPasswordRow = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_user_profile_new_passwd_row);
        newPasswordLineRow = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_user_profile_new_passwd_line_row);
        passwordRow = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_user_profile_passwd_row);
        passwordLineRow = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_user_profile_passwd_line_row);
        autoInvoiceCheckbox = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_user_profile_auto_invoice);
        // The three buttons are kept only as locals. Their sole use is to attach click handlers,
        // so they are not cleared in onDestroyView.
        android.view.View view_frg_user_profile_history_btn = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_user_profile_history_btn);
        android.view.View view_frg_user_profile_delete_btn = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_user_profile_delete_btn);
        android.view.View view_frg_user_profile_save_btn = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_user_profile_save_btn);
        // Each handler is attached only if its button exists in the inflated layout. A missing id
        // leaves that action unbound without an error.
        if (view_frg_user_profile_history_btn!= null) {
            view_frg_user_profile_history_btn.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                    // The history button is wired to onBackClick, not to a history action.
                    onBackClick();
                }
            });
        }
        if (view_frg_user_profile_delete_btn!= null) {
            view_frg_user_profile_delete_btn.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                    // Delete goes through showDeleteConfirmation rather than deleting directly.
                    showDeleteConfirmation();
                }
            });
        }
        if (view_frg_user_profile_save_btn!= null) {
            view_frg_user_profile_save_btn.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                    // Save calls saveProfile with no arguments, so it works from the bound field
                    // views.
                    saveProfile();
                }
            });
        }
        // The map lives in a child fragment, so it is found through the child fragment manager,
        // not the view tree.
        mapFragment = (com.google.android.gms.maps.SupportMapFragment) getChildFragmentManager().findFragmentById(cz.dalvonia.app.R.id.frg_map);
        // Runs once all fields, handlers and mapFragment are in place.
        setupViews();
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits until here because the lookups go through rootView, which onCreateView has
        // just set.
        viewChangedNotifier.notifyViewChanged(this);
    }

    // Runs the base implementation on the UI thread after a short delay
    @Override
    public void focusView() {
        // The base focusView runs 200 milliseconds later on the UI thread, so focus has not
        // changed when this returns.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                UserProfileFragment2.super.focusView();
            }
        }, 200L);
    }

    // Runs the base implementation on the UI thread
    @Override
    protected void updateRefreshState(final boolean refreshing) {
        // refreshing is final so the runnable can use it. The base call goes through the UI thread
        // executor even though the delay is zero.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                UserProfileFragment2.super.updateRefreshState(refreshing);
            }
        }, 0L);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans.put(beanClass, bean);
    }

    /**
     * Offers no argument setters. build puts any inherited args on a new UserProfileFragment2 and
     * returns it typed as UserProfileFragment.
     */
    public static class UserProfileFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<UserProfileFragmentBuilder, UserProfileFragment> {

        @Override
        public UserProfileFragment build() {
            UserProfileFragment2 fragment_ = new UserProfileFragment2();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
