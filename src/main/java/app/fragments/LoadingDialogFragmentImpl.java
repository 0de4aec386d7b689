/*
 * Concrete loading overlay that binds its own views. It inflates frg_loading_dialog; once the view
 * exists, it looks up the indicator and root, hooks root clicks to onCancelClicked and starts the
 * indicator. onCreate installs this instance's OnViewChangedNotifier around init_ so the listener
 * registration lands on it, and onViewCreated fires it. It also keeps a per-instance bean map and
 * provides the builder that LoadingDialogFragment.show uses.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wang.avi.AVLoadingIndicatorView;

import cz.dalvonia.app.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoadingDialogFragmentImpl extends LoadingDialogFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, since registerOnViewChangedListener adds to whichever
        // notifier is current. The previous notifier is put back afterwards so other components
        // keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout only when the parent's view creation returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frg_loading_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so the destroyed view tree is not held while the fragment
        // object lives on.
        contentView_ = null;
        progressIndicator = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups run only after contentView_ is set. startIndicator comes last because it uses
        // progressIndicator.
        progressIndicator = (AVLoadingIndicatorView) hasViews.internalFindViewById(R.id.frg_loading_dialog_indicator);
        View view = hasViews.internalFindViewById(R.id.frg_loading_dialog_root);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCancelClicked();
                }
            });
        }
        startIndicator();
    }

    public static LoadingDialogFragmentBuilder builder() {
        return new LoadingDialogFragmentBuilder();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; a class that was never put returns null.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    public static class LoadingDialogFragmentBuilder extends FragmentBuilder<LoadingDialogFragmentBuilder, LoadingDialogFragment> {

        @Override
        public LoadingDialogFragment build() {
            LoadingDialogFragmentImpl fragment_ = new LoadingDialogFragmentImpl();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
