/*
 * Message dialog fragment whose title and message travel in its argument bundle. The nested
 * Builder stores them under "title" and "msg", and onCreate copies them into the inherited title
 * and message fields before the parent's onCreate runs. The root view returned by the parent is
 * kept so that lookups by id work between onCreateView and onDestroyView. Beans are held in a map
 * keyed by class.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageFragment
        extends MessageDialogFragment
        implements HasViews, BeanHolder {
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private View rootView;
    private final Map<Class<?>, Object> beans = new HashMap();

    /**
     * Each key is copied only when present, so a bundle without "title" or "msg" leaves that field
     * at the value it already has; a null bundle changes nothing.
     */
    private void readArguments() {
        Bundle args = this.getArguments();
        if (args != null) {
            if (args.containsKey("title")) {
                this.title = args.getString("title");
            }

            if (args.containsKey("msg")) {
                this.message = args.getString("msg");
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current while arguments are read and the parent
        // initialises, then the previous one is put back, so any listener registered during
        // creation lands on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        this.initArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so internalFindViewById returns null once the view hierarchy is gone.
        this.rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners registered on this fragment's notifier run only now, when views can be found
        // by id.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initArguments(Bundle savedInstanceState) {
        this.readArguments();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class never passed to putBean.
        return (T)this.beans.get(beanClass);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.rootView == null ? null : (T)this.rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        return this.rootView;
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        this.beans.put(beanClass, bean);
    }

    public static class Builder
            extends FragmentBuilder<Builder, MessageDialogFragment> {
        public Builder() {
        }

        @Override
        public MessageDialogFragment build() {
            MessageFragment fragment_ = new MessageFragment();
            fragment_.setArguments(this.args);
            return fragment_;
        }

        public Builder setMessage(String message) {
            // Stored under the key readArguments looks for, so the built fragment shows this text.
            this.args.putString("msg", message);
            return this;
        }

        public Builder setTitle(String title) {
            this.args.putString("title", title);
            return this;
        }
    }
}
