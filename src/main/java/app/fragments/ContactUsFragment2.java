/*
 * Extends the contact-us screen with the wiring its fields need. onCreate fills in services,
 * resources, the SOS argument and a saved subject code. onViewCreated then triggers onViewChanged,
 * which binds every view, hooks the subject, attach-photo and send buttons, and finally calls
 * setupViews. The fragment's own OnViewChangedNotifier links those two stages, and contentView_ is
 * the root that view lookups search until onDestroyView clears it. sendTicket moves to a
 * background thread, focusView and updateRefreshState are posted to the main thread, and instances
 * come from ContactUsBuilder, whose "isSOS" argument readArguments picks up.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.SupportMapFragment;

import app.data.ConfigRepository;
import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.util.BackgroundRequestExecutor;

import cz.dalvonia.app.R;
import cz.dalvonia.app.views.LargeTitleView;
import cz.dalvonia.app.views.NavBar;

import java.util.HashMap;
import java.util.Map;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("NonConstantResourceId")
public final class ContactUsFragment2
    extends ContactUsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds beans registered through putBean, keyed by their class; getBean for a class that was
     * never put returns null.
     */
    private final Map<Class<?>, Object> biz = new HashMap<>();
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned from onCreateView; it is null before creation and after onDestroyView,
     * and then internalFindViewById returns null.
     */
    private View contentView_;

    /**
     * Runs before the base onCreate, so every dependency and value is in place when that executes.
     * It needs an attached activity, since each lookup goes through getActivity().
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshTopMargin = resources_.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
        int color_;
        color_ = ContextCompat.getColor(getActivity(), R.color.brandColor);
        brandColor = color_;
        readArguments();
        eventBus = SafeEventBusImpl.getInstance(getActivity());
        apiClientProvider = ApiClientsImpl.getInstance(getActivity());
        appSettings = BackgroundRequestExecutor.create(getActivity(), this);
        contactRepository = ConfigRepository.getInstance(getActivity());
        phoneRepository = InitDataImpl.getInstance(getActivity());
        userRepository = StoreManagerImpl.getInstance(getActivity());
        // Runs last, so a subject code saved across recreation overwrites whatever value the field
        // already held.
        restoreSubjectCode(savedInstanceState);
    }

    private void readArguments() {
        Bundle args_ = this.getArguments();
        // A missing key leaves isSos at its existing value rather than forcing it to false.
        if (args_ != null && args_ .containsKey("isSOS")) {
            isSos = args_ .getBoolean("isSOS");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one, so registerOnViewChangedListener inside
        // init_ attaches to it. The previous notifier is put back afterwards so other instances
        // are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to the contact-us layout only when the base class built no view; false
            // leaves attaching to the container to the fragment manager.
            contentView_ = inflater.inflate(R.layout.frg_contact_us, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the destroyed view hierarchy be released; the next
        // onViewChanged binds them again.
        contentView_ = null;
        navbar = null;
        screenshotHolder = null;
        refreshLayout = null;
        subjectButton = null;
        emailInput = null;
        messageInput = null;
        emailRow = null;
        photoAddButton = null;
        titleView = null;
        photoContainer = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // restoreSubjectCode reads this back under the same key, so the two strings must match.
        outState.putString("subjectCode", subjectCode);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        navbar = ((NavBar) hasViews.internalFindViewById(R.id.navbar));
        screenshotHolder = ((ImageView) hasViews.internalFindViewById(R.id.map_screenshot_holder));
        refreshLayout = ((SmoothRefreshLayout) hasViews.internalFindViewById(R.id.frg_base_refresh_layout));
        subjectButton = ((Button) hasViews.internalFindViewById(R.id.frg_contact_us_subject_btn));
        emailInput = ((EditText) hasViews.internalFindViewById(R.id.frg_contact_us_email_input));
        messageInput = ((EditText) hasViews.internalFindViewById(R.id.frg_contact_us_input));
        emailRow = ((View) hasViews.internalFindViewById(R.id.frg_contact_us_email_row));
        photoAddButton = ((View) hasViews.internalFindViewById(R.id.frg_contact_us_photo_add));
        titleView = ((LargeTitleView) hasViews.internalFindViewById(R.id.frg_contact_us_title));
        photoContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.frg_contact_us_photo_container));
        View view_;
        // The send button is only needed for its click listener, so it stays a local instead of a
        // field.
        view_ = hasViews.internalFindViewById(R.id.frg_contact_us_send_btn);
        // Each listener is set only when its view exists in the layout, so a layout without one of
        // these buttons does not throw.
        if (subjectButton!= null) {
            subjectButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ContactUsFragment2 .this.showSubjectDialog();
                }

            });
        }
        if (photoAddButton!= null) {
            photoAddButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ContactUsFragment2 .this.onAttachClick();
                }

            });
        }
        if (view_ != null) {
            view_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ContactUsFragment2 .this.validateAndSend();
                }

            });
        }
        mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.frg_map));
        // Called after all views and the map fragment are bound, so setupViews can rely on them.
        setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged through the notifier registered in onCreate, after the base
        // onViewCreated has run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ContactUsBuilder newBuilder() {
        return new ContactUsFragment2 .ContactUsBuilder();
    }

    private void restoreSubjectCode(Bundle savedInstanceState) {
        // Null on a first creation; subjectCode then keeps its default.
        if (savedInstanceState == null) {
            return ;
        }
        subjectCode = savedInstanceState.getString("subjectCode");
    }

    @Override
    void sendTicket() {
        // The base sendTicket runs on a background thread with no delay, so it must not touch
        // views directly.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ContactUsFragment2 .super.sendTicket();
                } catch (Throwable e) {
                    // Hands any failure to the default uncaught-exception handler so it is not
                    // lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        return (T) biz.get(beanClass);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        // Unchecked cast: a T that does not match the view with this id fails at the caller with
        // ClassCastException.
        return ((T)contentView_.findViewById(id));
    }

    @Override
    public void focusView() {
        // Runs the base focusView on the main thread after a 200 ms delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ContactUsFragment2 .super.focusView();
            }

        }, 200);
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        biz.put(beanClass, bean);
    }

    public static class ContactUsBuilder
        extends FragmentBuilder<ContactUsBuilder, ContactUsFragment>
    {


        @Override
        public ContactUsFragment build() {
            ContactUsFragment fragment_ = new ContactUsFragment2 ();
            // args carries whatever the setters stored, and readArguments reads it back in init_.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ContactUsBuilder setSos(boolean isSos) {
            // Example: newBuilder().setSos(true).build() gives a fragment whose isSos becomes true
            // during onCreate.
            args.putBoolean("isSOS", isSos);
            return this;
        }

    }

    @Override
    protected void updateRefreshState(final boolean isLoading) {
        // Posted to the main thread with no delay, so it may be called from any thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ContactUsFragment2 .super.updateRefreshState(isLoading);
            }

        }, 0);
    }

}
