/*
 * Stand-in for the tab navigation library (not served): one fragment stack per tab in one
 * container. Pushing hides the tab's top fragment and adds the new one, popping removes the top and
 * shows the one below, switching hides the current tab's top and shows the other tab's. A hidden
 * fragment is held at STARTED, so only the one shown is resumed (and listens on the event bus). The
 * stacks are found again after recreation by their fragment tags.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import app.navigation.history.TabSwitchStrategy;

import java.util.ArrayList;
import java.util.List;

public class TabNavigator {
    public interface RootFragmentProvider {
        Fragment createTabFragment(int index);

        int tabCount();
    }

    public interface TransactionListener {
        void onTabReselected(Fragment fragment, TransactionType type);

        void onTabFragmentAdded(Fragment fragment, int index);
    }

    public interface ErrorLogger {
        void error(String message, Throwable throwable);
    }

    public enum TransactionType { PUSH, POP, SWITCH }

    private static final String STATE_TAB = "tab_navigator_current";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<List<Fragment>> stacks = new ArrayList<>();
    private RootFragmentProvider rootFragmentProvider;
    private TransactionListener transactionListener;
    private TabSwitchStrategy navigationStrategy;
    private TransactionOptions defaultOptions;
    private ErrorLogger errorLogger;
    private boolean createEager;
    private int fragmentHideStrategy;
    private int currentTab = -1;

    public TabNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setRootFragmentProvider(RootFragmentProvider provider) {
        rootFragmentProvider = provider;
    }

    public void setTransactionListener(TransactionListener listener) {
        transactionListener = listener;
    }

    public void setCreateEager(boolean eager) {
        createEager = eager;
    }

    public void setErrorLogger(ErrorLogger logger) {
        errorLogger = logger;
    }

    public void setDefaultTransactionOptions(TransactionOptions options) {
        defaultOptions = options;
    }

    public void setFragmentHideStrategy(int strategy) {
        fragmentHideStrategy = strategy;
    }

    public void setNavigationStrategy(TabSwitchStrategy strategy) {
        navigationStrategy = strategy;
    }

    /** Builds the roots (all of them when eager) or, with a saved state, finds the stacks again. */
    public void initialize(int index, Bundle savedInstanceState) {
        int count = rootFragmentProvider.tabCount();
        stacks.clear();
        for (int tab = 0; tab < count; tab++) {
            List<Fragment> stack = new ArrayList<>();
            if (savedInstanceState != null) {
                for (int depth = 0; ; depth++) {
                    Fragment f = fragmentManager.findFragmentByTag(tag(tab, depth));
                    if (f == null) break;
                    stack.add(f);
                }
            }
            stacks.add(stack);
        }
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt(STATE_TAB, index);
        }
        FragmentTransaction t = fragmentManager.beginTransaction();
        for (int tab = 0; tab < count; tab++) {
            List<Fragment> stack = stacks.get(tab);
            if (stack.isEmpty() && (createEager || tab == index)) {
                Fragment root = rootFragmentProvider.createTabFragment(tab);
                stack.add(root);
                t.add(containerId, root, tag(tab, 0));
                if (transactionListener != null) transactionListener.onTabFragmentAdded(root, tab);
            }
            for (Fragment f : stack) {
                if (tab == index && f == stack.get(stack.size() - 1)) show(t, f);
                else hide(t, f);
            }
        }
        currentTab = index;
        commit(t);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public List<Fragment> getCurrentStack() {
        return stacks.get(currentTab);
    }

    public boolean isStateSaved() {
        return fragmentManager.isStateSaved();
    }

    public void switchTab(int index) {
        if (index == currentTab) {
            if (transactionListener != null) transactionListener.onTabReselected(top(currentTab), TransactionType.SWITCH);
            return;
        }
        FragmentTransaction t = fragmentManager.beginTransaction();
        Fragment old = top(currentTab);
        if (old != null) hide(t, old);
        List<Fragment> stack = stacks.get(index);
        if (stack.isEmpty()) {
            Fragment root = rootFragmentProvider.createTabFragment(index);
            stack.add(root);
            t.add(containerId, root, tag(index, 0));
            if (transactionListener != null) transactionListener.onTabFragmentAdded(root, index);
        } else {
            show(t, top(index));
        }
        currentTab = index;
        commit(t);
        if (navigationStrategy != null) navigationStrategy.onTabSwitched(index, defaultOptions);
    }

    public void pushFragment(Fragment fragment) {
        if (fragment == null) return;
        List<Fragment> stack = stacks.get(currentTab);
        FragmentTransaction t = fragmentManager.beginTransaction();
        Fragment old = top(currentTab);
        if (old != null) hide(t, old);
        t.add(containerId, fragment, tag(currentTab, stack.size()));
        stack.add(fragment);
        commit(t);
    }

    public void popFragment() {
        List<Fragment> stack = stacks.get(currentTab);
        if (stack.size() <= 1) return;
        FragmentTransaction t = fragmentManager.beginTransaction();
        t.remove(stack.remove(stack.size() - 1));
        show(t, top(currentTab));
        commit(t);
    }

    /** Pops the current tab's stack back to its root. */
    public void clearStack() {
        List<Fragment> stack = stacks.get(currentTab);
        if (stack.size() <= 1) return;
        FragmentTransaction t = fragmentManager.beginTransaction();
        while (stack.size() > 1) {
            t.remove(stack.remove(stack.size() - 1));
        }
        show(t, stack.get(0));
        commit(t);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_TAB, currentTab);
    }

    private static void show(FragmentTransaction t, Fragment f) {
        t.show(f).setMaxLifecycle(f, Lifecycle.State.RESUMED);
    }

    private static void hide(FragmentTransaction t, Fragment f) {
        t.hide(f).setMaxLifecycle(f, Lifecycle.State.STARTED);
    }

    private Fragment top(int tab) {
        if (tab < 0 || tab >= stacks.size() || stacks.get(tab).isEmpty()) return null;
        List<Fragment> stack = stacks.get(tab);
        return stack.get(stack.size() - 1);
    }

    private String tag(int tab, int depth) {
        return "tab_navigator_" + tab + "_" + depth;
    }

    private void commit(FragmentTransaction t) {
        try {
            t.commitNow();
        } catch (IllegalStateException e) {
            if (errorLogger != null) errorLogger.error("tab transaction", e);
        }
    }
}
