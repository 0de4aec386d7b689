package cz.dalvonia.app.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.cards.ArticleCarouselAdapter;
import app.journey.ListItem;
import app.journey.ValueLabelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The article list's paging: reaching the end asks for the next page once, until that page is loaded. */
@RunWith(RobolectricTestRunner.class)
public class XRecyclerViewTest {

    @Test
    public void asksForTheNextPageOnceWhenScrolledToTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XRecyclerView list = new XRecyclerView_(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ArticleCarouselAdapter adapter = new ArticleCarouselAdapter();
        List<ListItem> items = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            items.add(new ValueLabelItem(40f, "Article " + i));
        }
        adapter.setItems(items);
        list.setAdapter(adapter);
        AtomicInteger pages = new AtomicInteger();
        AtomicInteger scrolled = new AtomicInteger();
        list.addScrollListener(scrolled::set);
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                pages.incrementAndGet();
            }
        });
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);

        list.scrollBy(0, 300);
        assertEquals(0, pages.get());
        assertEquals(300, scrolled.get());
        list.scrollBy(0, 100000);
        list.scrollBy(0, 100);
        assertEquals(1, pages.get());

        list.finishLoading();
        list.scrollBy(0, -200);
        list.scrollBy(0, 400);
        assertEquals(2, pages.get());

        list.finishLoading();
        list.setLoadingMoreEnabled(false);
        list.scrollBy(0, -200);
        list.scrollBy(0, 400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pages.get());
    }
}
