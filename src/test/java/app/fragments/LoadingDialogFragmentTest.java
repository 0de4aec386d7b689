/*
 * Checks, under Robolectric, that LoadingDialogFragment.show called from a nested child and then
 * from its parent adds a single overlay to the activity's own fragment manager, attached under
 * android.R.id.content with its indicator visible, and that dismiss from the child removes it
 * again.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cz.dalvonia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The loading overlay that screens show during requests: over the whole content, once, until dismissed. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogFragmentTest {
    @Test
    public void showsOneOverlayWithARunningIndicatorUntilDismissed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        screen.setId(View.generateViewId());
        activity.setContentView(screen);
        Fragment parent = new Fragment();
        Fragment child = new Fragment();
        // Both transactions use commitNow so the parent is attached before its child manager is
        // used; the child sits two managers below the activity.
        activity.getSupportFragmentManager().beginTransaction().add(screen.getId(), parent).commitNow();
        parent.getChildFragmentManager().beginTransaction().add(child, "child").commitNow();

        LoadingDialogFragment.show(child);
        // Idling the main looper runs any posted fragment transaction before the second call and
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        LoadingDialogFragment.show(parent); // the same manager: nothing more is added
        shadowOf(Looper.getMainLooper()).idle();
        Fragment overlay = activity.getSupportFragmentManager().findFragmentByTag("LoadingProgressDialogFragment");
        // Counting by type rather than by tag also catches a second overlay added under some other
        // tag.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LoadingDialogFragment).count());
        // The overlay hangs off the activity's content frame, not the screen container that holds
        // the parent fragment.
        assertEquals(android.R.id.content, ((View) overlay.getView().getParent()).getId());
        assertEquals(View.VISIBLE, overlay.getView().findViewById(R.id.frg_loading_dialog_indicator).getVisibility());

        LoadingDialogFragment.dismiss(child);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("LoadingProgressDialogFragment"));
    }
}
