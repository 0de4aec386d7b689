package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens' pull to refresh and load more, with the layout set up as BaseFragment.setupViews does. */
@RunWith(RobolectricTestRunner.class)
public class RefreshHeaderViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SmoothRefreshLayout layout = new SmoothRefreshLayout(context);
    private final List<Boolean> refreshes = new ArrayList<>();
    private final List<Boolean> elevations = new ArrayList<>();

    private void setUp() {
        layout.addView(new View(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RefreshHeaderView<SmoothRefreshLayout> header = new RefreshHeaderView<>(context);
        header.setPadding(0, 40, 0, 100);
        RefreshFooterView<SmoothRefreshLayout> footer = new RefreshFooterView<>(context);
        footer.setPadding(0, 0, 0, 40);
        layout.setHeaderView(header);
        layout.setFooterView(footer);
        layout.setEnablePinContentView(true);
        layout.setEnableAutoRefresh(false);
        layout.setOnRefreshListener(refreshes::add);
        header.setOnElevationChangeListener(elevations::add);
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, (fromY + toY) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 200, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 200, toY, 0));
    }

    @Test
    public void pullingDownRefreshesAndPullingUpLoadsMore() {
        setUp();
        drag(100, 140); // released before the header is out: nothing starts
        assertEquals(Arrays.asList(), refreshes);
        assertFalse(layout.isRefreshing());

        drag(100, 700);
        assertEquals(Arrays.asList(true), refreshes);
        assertTrue(layout.isRefreshing());
        assertEquals(Arrays.asList(true, false, true), elevations);

        drag(700, 100); // no load-more while refreshing
        assertEquals(1, refreshes.size());
        layout.refreshComplete(true);
        assertFalse(layout.isRefreshing());
        assertEquals(false, elevations.get(elevations.size() - 1));

        drag(700, 100);
        assertEquals(Arrays.asList(true, false), refreshes);
        assertTrue(layout.isLoadingMore());
    }

    @Test
    public void disabledRefreshIgnoresThePullButNotAutoRefresh() {
        setUp();
        layout.setDisableRefresh(true);
        drag(100, 700);
        assertEquals(Arrays.asList(), refreshes);
        layout.autoRefresh(); // BaseFragment.startRefreshing
        assertEquals(Arrays.asList(true), refreshes);
        layout.autoLoadMore(); // ignored while a refresh runs
        assertEquals(Arrays.asList(true), refreshes);
    }
}
