/*
 * Row showing trips for one stop in a horizontal recycler, with an empty-state card when the stop
 * has no trips. bind passes the stop to this view's adapter. Auto-update events and request
 * timestamps go to the adapter after the parent has handled them.
 */
package cz.dalvonia.app.adapters.row_views;

import app.request.AutoUpdateEvent;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.cards.StopListAdapter;
import app.journey.StopTripsItem;

import cz.dalvonia.app.NestedLinearLayoutManager;
import cz.dalvonia.app.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_stop)
public class StopListRowView extends BaseRowView<StopTripsItem> {
    @ViewById(R.id.row_stop_recycler_view)
    RecyclerView recyclerView;

    @ViewById(R.id.row_stop_empty)
    ErrorCardView emptyView;

    /**
     * One adapter per view; rebinding changes its stop instead of replacing it.
     */
    StopListAdapter adapter = new StopListAdapter();

    public StopListRowView(Context context) {
        super(context);
    }

    @Override
    void setupOutline() {
        super.setupOutline();

        // Gives the recycler a horizontal NestedLinearLayoutManager and this view's adapter each
        // time setupOutline runs.
        recyclerView.setLayoutManager(new NestedLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(StopTripsItem row) {
        super.bind(row);
        adapter.setStop(row.getStop());
        // The empty card is shown exactly when hasTrips is false; the recycler's own visibility is
        // not touched here.
        emptyView.setVisibility(row.hasTrips() ? GONE : VISIBLE);
    }

    @Override
    public void onAutoUpdate(AutoUpdateEvent event) {
        super.onAutoUpdate(event);
        // The adapter refreshes on every auto-update event, after the parent's handling.
        adapter.refresh();
    }

    @Override
    public void setRequestTimestamp(long timestamp) {
        super.setRequestTimestamp(timestamp);
        // Passes the same timestamp on to the adapter so the row and its list share one request
        // time.
        adapter.setRequestTimestamp(timestamp);
    }

}
