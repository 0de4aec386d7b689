/*
 * Loading overlay added as a plain fragment over android.R.id.content rather than shown as a
 * dialog. show and dismiss walk up to the outermost fragment's manager and share one fixed tag. As
 * a result, a second show while the overlay exists adds nothing, and dismiss does nothing when no
 * overlay is there.
 */
package app.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.wang.avi.AVLoadingIndicatorView;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frg_loading_dialog)
public class LoadingDialogFragment extends Fragment {
    @ViewById(R.id.frg_loading_dialog_indicator)
    AVLoadingIndicatorView progressIndicator;

    public static void dismiss(Fragment parentFragment) {
        FragmentManager fragmentManager = findFragmentManager(parentFragment);
        if (fragmentManager != null && fragmentManager.findFragmentByTag("LoadingProgressDialogFragment") != null) {
            LoadingDialogFragment savedFragment = (LoadingDialogFragment) fragmentManager.findFragmentByTag("LoadingProgressDialogFragment");
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(savedFragment);
            // commitAllowingStateLoss lets dismiss run even after the activity has saved its
            // state, where show's plain commit would throw.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    private static FragmentManager findFragmentManager(Fragment baseFragment) {
        // Example: for child C inside B inside top-level A, the recursion reaches A, which has no
        // parent, and returns A's manager.
        return baseFragment.getParentFragment() == null ? baseFragment.getFragmentManager() : findFragmentManager(baseFragment.getParentFragment());
    }

    @AfterViews
    void startIndicator() {
        progressIndicator.smoothToShow();
    }

    /**
     * The empty handler still makes the root clickable, so taps on the overlay stop there instead
     * of reaching the screen underneath.
     */
    @Click(R.id.frg_loading_dialog_root)
    void onCancelClicked() {

    }

    public static void show(Fragment parentFragment) {
        FragmentManager fragmentManager = findFragmentManager(parentFragment);
        if (fragmentManager.findFragmentByTag("LoadingProgressDialogFragment") == null) {
            LoadingDialogFragment loadingDialogFragment = LoadingDialogFragmentImpl.builder().build();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(android.R.id.content, loadingDialogFragment, "LoadingProgressDialogFragment");
            fragmentTransaction.commit();
        }
    }
}
