package app.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.journey.ButtonItem;
import app.journey.CountFlagItem;
import app.journey.DividerItem;
import app.journey.IndexedLabelItem;
import app.journey.ListItem;
import app.journey.NavErrorItem;
import app.journey.SpacerItem;
import app.journey.ValueLabelItem;

import cz.dalvonia.app.R;
import cz.dalvonia.app.adapters.row_views.ButtonRowView;
import cz.dalvonia.app.adapters.row_views.DividerRow;
import cz.dalvonia.app.adapters.row_views.ErrorCardView;
import cz.dalvonia.app.adapters.row_views.HomeLogoRowView;
import cz.dalvonia.app.adapters.row_views.LoadingRowView;
import cz.dalvonia.app.adapters.row_views.NavErrorRowView;
import cz.dalvonia.app.adapters.row_views.SimpleStepSumRow;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The card list adapter: each item type gets its row view, bound to the item, and rows react to taps. */
@RunWith(RobolectricTestRunner.class)
public class ArticleCarouselAdapterTest {

    @Test
    public void buildsAndBindsTheRowOfEachItemType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new ViewGroup.LayoutParams(1080, 5000));
        AtomicInteger clicks = new AtomicInteger();
        List<ListItem> items = Arrays.asList(
                new SpacerItem(),
                new ValueLabelItem(40f, "Loading"),
                new NavErrorItem(-3, "No connection found"),
                new IndexedLabelItem(0, "Tickets failed", 0),
                new CountFlagItem(4, true),
                new ButtonItem(R.string.app_name, v -> clicks.incrementAndGet()),
                new DividerItem(20f));
        ArticleCarouselAdapter adapter = new ArticleCarouselAdapter();
        list.setAdapter(adapter);
        adapter.setItems(items);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);

        assertEquals(items.size(), list.getChildCount());
        Class<?>[] rows = {HomeLogoRowView.class, LoadingRowView.class, NavErrorRowView.class, ErrorCardView.class,
                SimpleStepSumRow.class, ButtonRowView.class, DividerRow.class};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(i + ": " + list.getChildAt(i).getClass(), rows[i].isInstance(list.getChildAt(i)));
        }
        assertEquals("Loading", text(list.getChildAt(1), R.id.row_loading_label));
        assertEquals("No connection found", text(list.getChildAt(2), R.id.row_nav_error_msg));
        assertEquals("-3", text(list.getChildAt(2), R.id.row_nav_error_code_msg));
        assertEquals("Tickets failed", text(list.getChildAt(3), R.id.row_error_card_desc));
        assertEquals("4", text(list.getChildAt(4), R.id.row_simple_step_sum_text));

        list.getChildAt(5).findViewById(R.id.row_button).performClick();
        assertEquals(1, clicks.get());
    }

    @Test
    public void addItemAppendsTheBoundRowToAPlainContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        ArticleCarouselAdapter.addItem(container, new NavErrorItem(0, "Nothing found"));
        assertEquals(1, container.getChildCount());
        assertEquals("Nothing found", text(container.getChildAt(0), R.id.row_nav_error_msg));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
