/*
 * Adds argument reading, dependency lookup and view lookup to FavouriteAliasDialogFragment. The
 * Builder stores a place and a stop as parcelables under "place" and "stop". onCreate reads them
 * back into the inherited fields and looks up the repository and the event bus before the
 * superclass's onCreate runs. During that call this fragment's notifier is made the current one,
 * and the previous notifier is put back afterwards. The view kept from onCreateView is used for
 * view lookups until onDestroyView clears it.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.data.ConfigRepository;
import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.Stop;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PlaceStopFragment extends FavouriteAliasDialogFragment implements BeanHolder, HasViews {
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans = new HashMap<>();

    /**
     * Arguments come first and then the dependencies, and both are in place before super.onCreate
     * runs.
     */
    private void initDependencies(Bundle bundle) {
        readArguments();
        this.stopRepository = ConfigRepository.getInstance(getActivity());
        this.eventBus = SafeEventBusImpl.getInstance(getActivity());
    }

    /**
     * A missing key, or a missing argument bundle, leaves the field as it was.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("place")) {
                this.place = (Place) arguments.getParcelable("place");
            }
            if (arguments.containsKey("stop")) {
                this.stop = (Stop) arguments.getParcelable("stop");
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // replaceNotifier returns the notifier that was current. It is restored after onCreate, so
        // only registrations made during this fragment's setup reach its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
        initDependencies(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Tells the notifier the views now exist, after the superclass has finished its own setup.
        this.onViewChangedNotifier.notifyViewChanged(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast. It returns null for a class that was never put.
        return (T) this.beans.get(clazz);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        // Null before onCreateView and after onDestroyView, so lookups then return null instead of
        // searching a dead view.
        View view = this.contentView;
        if (view == null) {
            return null;
        }
        return view.findViewById(i);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.contentView = onCreateView;
        return onCreateView;
    }

    @Override
    public <T> void putBean(Class<T> clazz, T t) {
        this.beans.put(clazz, t);
    }

    public static class Builder extends FragmentBuilder<Builder, FavouriteAliasDialogFragment> {
        @Override
        public FavouriteAliasDialogFragment build() {
            // The bundle built up by place() and stop() becomes the new fragment's arguments,
            // which readArguments reads back.
            PlaceStopFragment fragment = new PlaceStopFragment();
            fragment.setArguments(this.args);
            return fragment;
        }

        public Builder place(Place place) {
            this.args.putParcelable("place", place);
            return this;
        }

        public Builder stop(Stop stop) {
            this.args.putParcelable("stop", stop);
            return this;
        }
    }
}
