/*
 * Shows an itinerary's time profiles as a horizontal list and marks the selected one. The adapter
 * is made in the constructor, before the child views exist. setupOutline attaches it once the
 * recycler view is bound, and each bind replaces its items.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.cards.ArticleCarouselAdapter;
import app.journey.ItinerarySummaryView;
import app.journey.ListItem;
import app.journey.TimeProfileItem;
import app.journey.TimeProfileItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import cz.dalvonia.app.R;
import cz.dalvonia.app.models.TimeProfile;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_time_profiles)
public class TimeProfilesRowView extends BaseRowView<ItinerarySummaryView> {

    @ViewById(R.id.row_time_profiles_recyclerview)
    RecyclerView recyclerView;

    /**
     * One adapter per row, kept across binds; only its items change.
     */
    ArticleCarouselAdapter adapter;

    public TimeProfilesRowView(Context context) {
        super(context);
        adapter = new ArticleCarouselAdapter();
    }

    @Override
    void setupOutline() {
        super.setupOutline();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(ItinerarySummaryView item) {
        super.bind(item);
        // Selection uses reference equality: a profile is marked only if it is the same object
        // returned by getSelectedProfile, not an equal copy.
        List<ListItem> items = new ArrayList<>();
        for (TimeProfile timeProfile : item.getInfo().getTimeProfiles()) {
            // Only the item type "profile" becomes a TimeProfileItem; every other type,
            // including unknown ones, falls back to TimeProfileItem. equals on the type throws if
            // it is null.
            if (timeProfile.getItemType().equals("profile")) {
                items.add(new TimeProfileItem(timeProfile, timeProfile == item.getSelectedProfile()));
            } else {
                items.add(new TimeProfileItem(timeProfile, timeProfile == item.getSelectedProfile()));
            }
        }
        // The whole list is replaced on each bind; an empty profile list leaves the strip empty.
        adapter.setItems(items);
    }
}
