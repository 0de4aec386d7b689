/*
 * Drives ArticleCarouselAdapter under Robolectric, checking that each list item type becomes its
 * own row view, bound to the item's data, both inside a laid-out RecyclerView and through the
 * static addItem into a plain LinearLayout. Taps are checked two ways: a ButtonItem's listener
 * counting into an AtomicInteger, and header or info rows posting events on the SafeEventBusImpl
 * bus, which the Recorder subscriber collects. Every bus test registers Recorder just before the
 * click and unregisters it in a finally block, so a failing click leaves no subscriber on the
 * shared bus. The last test reuses the adapter's RowHolder through ItineraryTicketCards.
 */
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

import app.journey.AdvancedInfoItem;
import app.journey.ButtonItem;
import app.journey.CodedDataItem;
import app.journey.CountFlagItem;
import app.journey.DividerItem;
import app.journey.IndexedLabelItem;
import app.journey.ListItem;
import app.journey.NavErrorItem;
import app.journey.SpacerItem;
import app.journey.ValueLabelItem;
import app.dalvonia.core.SafeEventBusImpl;
import app.request.CountHolder;
import app.request.NavigationRequest;

import cz.dalvonia.app.R;
import cz.dalvonia.app.adapters.row_views.ButtonRowView;
import cz.dalvonia.app.adapters.row_views.DividerRow;
import cz.dalvonia.app.adapters.row_views.ErrorCardView;
import cz.dalvonia.app.adapters.row_views.HeaderRowView;
import cz.dalvonia.app.adapters.row_views.HomeLogoRowView;
import cz.dalvonia.app.adapters.row_views.LoadingRowView;
import cz.dalvonia.app.adapters.row_views.NavErrorRowView;
import cz.dalvonia.app.adapters.row_views.SimpleStepSumRow;
import cz.dalvonia.app.models.CmsChannelItem;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The card list adapter: each item type gets its row view, bound to the item, and rows react to taps. */
@RunWith(RobolectricTestRunner.class)
public class ArticleCarouselAdapterTest {

    @Test
    public void buildsAndBindsTheRowOfEachItemType() {
        // Each test builds its own set-up Activity to serve as the context for views; no view
        // state is shared between tests.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The 5000 px height matters to the child count check below: rows are only created for the
        // area laid out, so all seven items must fit.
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
        // Runs pending main-looper work before the explicit measure and layout passes, which are
        // what create and bind the child rows.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);

        assertEquals(items.size(), list.getChildCount());
        // rows[i] is the expected view class for items.get(i), so both lists must keep the same
        // order; for example, the SpacerItem at index 0 expects a HomeLogoRowView.
        Class<?>[] rows = {HomeLogoRowView.class, LoadingRowView.class, NavErrorRowView.class, ErrorCardView.class,
                SimpleStepSumRow.class, ButtonRowView.class, DividerRow.class};
        for (int i = 0; i < rows.length; i++) {
            // The failure message carries the index and the class actually found, such as "3:
            // class ...".
            assertTrue(i + ": " + list.getChildAt(i).getClass(), rows[i].isInstance(list.getChildAt(i)));
        }
        assertEquals("Loading", text(list.getChildAt(1), R.id.row_loading_label));
        assertEquals("No connection found", text(list.getChildAt(2), R.id.row_nav_error_msg));
        // The NavErrorItem's code -3 is expected as its decimal text "-3" in a view separate from
        // the message.
        assertEquals("-3", text(list.getChildAt(2), R.id.row_nav_error_code_msg));
        assertEquals("Tickets failed", text(list.getChildAt(3), R.id.row_error_card_desc));
        assertEquals("4", text(list.getChildAt(4), R.id.row_simple_step_sum_text));

        // Child 5 is the ButtonItem's row; the click goes to the inner row_button view, so the
        // count rises from 0 to 1 only if the listener was bound there.
        list.getChildAt(5).findViewById(R.id.row_button).performClick();
        assertEquals(1, clicks.get());
    }

    @Test
    public void addItemAppendsTheBoundRowToAPlainContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        // addItem works without a RecyclerView, creating and binding the row straight into the
        // container and returning it.
        ArticleCarouselAdapter.addItem(container, new NavErrorItem(0, "Nothing found"));
        assertEquals(1, container.getChildCount());
        assertEquals("Nothing found", text(container.getChildAt(0), R.id.row_nav_error_msg));
    }

    /** HomeCards' section header: tapping "next" posts the header's payload on the bus. */
    @Test
    public void headerRowClickPostsItsPayload() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        CountHolder payload = new CountHolder(2);
        // A CodedDataItem carrying a CountHolder payload is expected to become a HeaderRowView;
        // the returned row is clicked directly below.
        View row = ArticleCarouselAdapter.addItem(container, new CodedDataItem(R.drawable.icons_tickets, "Active tickets", "All tickets", payload));
        assertTrue(row instanceof HeaderRowView);
        assertEquals("Active tickets", text(row, R.id.row_header_title));
        Recorder subscriber = new Recorder();
        SafeEventBusImpl.getInstance(activity).register(subscriber);
        try {
            // The click posts synchronously enough to be recorded before unregistering in the
            // finally block.
            row.performClick();
        } finally {
            SafeEventBusImpl.getInstance(activity).unregister(subscriber);
        }
        // Exactly one event is expected, and it must be the same payload instance, not a
        // NavigationRequest.
        assertEquals(Collections.singletonList(payload), subscriber.posted);
    }

    /** An info row that a list rebinds from a CMS article to a plain note (trip and itinerary notes) no longer opens the article. */
    @Test
    public void aReboundInfoRowDropsTheTapOfItsEarlierItem() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Jackson builds a CmsChannelItem from a JSON literal holding only a title, which is
        // enough to make the info item an article.
        CmsChannelItem article = new ObjectMapper().readValue("{\"item\":{\"title\":\"Strike\"}}", CmsChannelItem.class);
        ArticleCarouselAdapter adapter = new ArticleCarouselAdapter();
        adapter.setItems(Collections.singletonList(new AdvancedInfoItem(article)));
        // The holder is created once and bound twice, the way RecyclerView recycles a row for a
        // new item.
        ArticleCarouselAdapter.RowHolder holder = adapter.onCreateViewHolder(new RecyclerView(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // The new item is a plain note without an article, so the second bind must clear the tap
        // handling set by the first.
        adapter.setItems(Collections.singletonList(new AdvancedInfoItem().setTitle("Bikes").setText("No bikes on board")));
        adapter.onBindViewHolder(holder, 0);
        Recorder subscriber = new Recorder();
        SafeEventBusImpl.getInstance(activity).register(subscriber);
        try {
            holder.itemView.performClick();
        } finally {
            SafeEventBusImpl.getInstance(activity).unregister(subscriber);
        }
        // An empty list means neither a CountHolder nor a NavigationRequest reached the bus.
        assertEquals(Collections.emptyList(), subscriber.posted);
    }

    /**
     * EventBus delivers by parameter type, so only CountHolder and NavigationRequest events are
     * collected, in arrival order, in posted.
     */
    public static class Recorder {
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void on(CountHolder holder) {
            posted.add(holder);
        }

        @Subscribe
        public void on(NavigationRequest request) {
            posted.add(request);
        }
    }

    /** The itinerary's ticket cards: a failure shows the error card with its message. */
    @Test
    public void ticketCardsShowTheirFailureAsAnErrorCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Passes null as the second factory argument; showFailure then replaces the content with a
        // single error item.
        ItineraryTicketCards cards = ItineraryTicketCardsFactory.create(activity, null);
        cards.showFailure();
        assertEquals(1, cards.getItemCount());
        RecyclerView list = new RecyclerView(activity);
        ArticleCarouselAdapter.RowHolder holder = cards.onCreateViewHolder(list, cards.getItemViewType(0));
        cards.onBindViewHolder(holder, 0);
        assertTrue(holder.itemView instanceof ErrorCardView);
        // The expected message is read from the string resource, so the test holds for any
        // locale's wording.
        assertEquals(activity.getString(R.string.frg_itineary_detail_tickets_fail_msg), text(holder.itemView, R.id.row_error_card_desc));
    }

    /**
     * Throws NullPointerException when the row has no view with this id, and ClassCastException
     * when that view is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
