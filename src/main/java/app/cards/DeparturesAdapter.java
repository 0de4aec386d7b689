/*
 * Turns a list of stops into RecyclerView rows, two per stop: a header row, then a trips row. For
 * example, 3 stops give 6 rows, with headers at positions 0, 2 and 4. Each item supplies its own
 * view type, and ArticleCarouselAdapter's static helpers create and bind the holders.
 */
package app.cards;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.journey.ExpandableStopItem;
import app.journey.ListItem;
import app.journey.StopTripsItem;

import cz.dalvonia.app.models.Stop;

import java.util.ArrayList;
import java.util.List;

/**
 * The nearby stops of the departures tab: each stop's header followed by its departing trips.
 */
public class DeparturesAdapter extends RecyclerView.Adapter<ArticleCarouselAdapter.RowHolder> {
    /**
     * Two entries per stop, header first; adapter positions index straight into this list.
     */
    List<ListItem> items = new ArrayList<>();

    /**
     * Null or empty clears the list.
     */
    public void setItems(List<Stop> stops) {
        items.clear();
        if (stops != null) {
            for (Stop stop : stops) {
                items.add(new ExpandableStopItem(stop));
                items.add(new StopTripsItem(stop));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public ArticleCarouselAdapter.RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ArticleCarouselAdapter.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ArticleCarouselAdapter.RowHolder holder, int position) {
        // The current time is read at each bind, so rows bound at different moments are given
        // different times.
        ArticleCarouselAdapter.bindRow(holder.row, items.get(position), System.currentTimeMillis());
    }
}
