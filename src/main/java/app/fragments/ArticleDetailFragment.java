/*
 * Builds an article detail screen on top of BaseDetailFragment using the AndroidAnnotations
 * runtime API. onCreate installs this fragment's own OnViewChangedNotifier while init fills
 * inherited fields from resources, fragment arguments and singleton services, and then puts the
 * previous notifier back. onCreateView inflates frg_article_detail when the superclass supplies no
 * view, and onViewCreated fires the notifier so that onViewChanged can look up child views through
 * internalFindViewById and then call setupViews. Builder writes the same argument keys that
 * injectFragmentArguments reads, and onDestroyView clears the view references that onViewChanged
 * fills.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.SupportMapFragment;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.util.BackgroundRequestExecutor;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.CmsChannelItem;
import cz.dalvonia.app.models.persistent.StaticPage;
import cz.dalvonia.app.views.ArticleBodyView;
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

/**
 * Acts as its own BeanHolder, keeping beans in a map keyed by class, and as HasViews, answering
 * view lookups from contentView.
 */
public final class ArticleDetailFragment extends BaseDetailFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root view returned by onCreateView; internalFindViewById returns null while it is null,
     * which is before onCreateView and after onDestroyView.
     */
    private View contentView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans = new HashMap<>();

    private void init(Bundle bundle) {
        Resources resources = getActivity().getResources();
        // Registers with whatever notifier is installed at the moment; onCreate installs
        // viewChangedNotifier before calling init, so that is the notifier onViewCreated later
        // fires.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshTopMargin = resources.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
        injectFragmentArguments();
        eventBus = SafeEventBusImpl.getInstance(getActivity());
        apiClientProvider = ApiClientsImpl.getInstance(getActivity());
        appSettings = BackgroundRequestExecutor.create(getActivity(), this);
    }

    /**
     * Each key is read only when present, so a missing key leaves its field unchanged, and a null
     * bundle changes nothing; the key strings must match the ones Builder writes.
     */
    private void injectFragmentArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("channelItem")) {
                channelItem = (CmsChannelItem) arguments.getParcelable("channelItem");
            }
            if (arguments.containsKey("staticPage")) {
                staticPage = (StaticPage) arguments.getParcelable("staticPage");
            }
            if (arguments.containsKey("isLegalPage")) {
                isLegalPage = arguments.getBoolean("isLegalPage");
            }
            if (arguments.containsKey("cmsCategoryPage")) {
                cmsCategoryPage = arguments.getString("cmsCategoryPage");
            }
            if (arguments.containsKey("recID")) {
                recId = arguments.getString("recID");
            }
            if (arguments.containsKey("url")) {
                url = arguments.getString("url");
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // replaceNotifier hands back the notifier that was installed before, which is restored at
        // the end so that only this call's registrations go to viewChangedNotifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // init runs before super.onCreate so that arguments, services and refreshTopMargin are
        // already set when the base class's onCreate runs.
        init(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The layout is inflated with attachToRoot false because the returned view is attached by
        // the fragment machinery, not by this call.
        if ((contentView = super.onCreateView(inflater, group, bundle)) == null) {
            contentView = inflater.inflate(R.layout.frg_article_detail, group, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears each view field that onViewChanged assigns, so none of them points at a destroyed
        // view; they are filled again on the next onViewCreated.
        contentView = null;
        navbar = null;
        screenshotHolder = null;
        refreshLayout = null;
        articleBody = null;
    }

    @Override
    public void onViewChanged(HasViews views) {
        navbar = (NavBar) views.internalFindViewById(R.id.navbar);
        screenshotHolder = (ImageView) views.internalFindViewById(R.id.map_screenshot_holder);
        refreshLayout = (SmoothRefreshLayout) views.internalFindViewById(R.id.frg_base_refresh_layout);
        articleBody = (ArticleBodyView) views.internalFindViewById(R.id.frg_article_detail_body);
        // The map is a child fragment, so it is looked up through the child fragment manager
        // rather than by view id; setupViews runs only after every reference is assigned.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.frg_map);
        setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Fired after super.onViewCreated; onViewChanged needs contentView, which onCreateView has
        // already set by this point.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast of the stored bean; a class never passed to putBean yields null.
        return (T) beans.get(beanClass);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView;
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public void focusView() {
        // Defers the base focusView by 200 ms on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ArticleDetailFragment.super.focusView();
            }
        }, 200L);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans.put(beanClass, bean);
    }

    @Override
    protected void updateRefreshState(final boolean refreshing) {
        // Posts the base refresh-state update to the UI thread with no delay, so callers on
        // background threads can use it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ArticleDetailFragment.super.updateRefreshState(refreshing);
            }
        }, 0L);
    }

    /**
     * build returns the fragment typed as BaseDetailFragment with the collected arguments; each
     * setter writes the key injectFragmentArguments checks, for example recId writes "recID".
     */
    public static class Builder extends FragmentBuilder<Builder, BaseDetailFragment> {
        @Override
        public BaseDetailFragment build() {
            ArticleDetailFragment fragment = new ArticleDetailFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public Builder channelItem(CmsChannelItem item) {
            args.putParcelable("channelItem", item);
            return this;
        }

        public Builder isLegalPage(boolean legalPage) {
            args.putBoolean("isLegalPage", legalPage);
            return this;
        }

        public Builder recId(String recId) {
            args.putString("recID", recId);
            return this;
        }

        public Builder staticPage(StaticPage page) {
            args.putParcelable("staticPage", page);
            return this;
        }

        public Builder url(String url) {
            args.putString("url", url);
            return this;
        }
    }

}
