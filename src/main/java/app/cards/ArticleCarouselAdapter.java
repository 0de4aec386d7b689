package app.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.journey.DividerItem;
import app.journey.ListItem;
import app.journey.TicketItem;
import app.util.DensityUtils;

import cz.dalvonia.app.adapters.row_views.AdvancedInfoRowView;
import cz.dalvonia.app.adapters.row_views.ArticleGalleryRowView;
import cz.dalvonia.app.adapters.row_views.ArticleItemView;
import cz.dalvonia.app.adapters.row_views.BannerRowView_;
import cz.dalvonia.app.adapters.row_views.BaseRowView;
import cz.dalvonia.app.adapters.row_views.ButtonRowView2;
import cz.dalvonia.app.adapters.row_views.CardLabelsRowInflater;
import cz.dalvonia.app.adapters.row_views.ClockRowViewInflater;
import cz.dalvonia.app.adapters.row_views.ConnectionTicketView;
import cz.dalvonia.app.adapters.row_views.DividerRowView;
import cz.dalvonia.app.adapters.row_views.ErrorCardRowView_;
import cz.dalvonia.app.adapters.row_views.FavoriteRowLayout;
import cz.dalvonia.app.adapters.row_views.GalleryItemRowViewImpl;
import cz.dalvonia.app.adapters.row_views.HeaderRowViewImpl;
import cz.dalvonia.app.adapters.row_views.HomeFilterRowView2;
import cz.dalvonia.app.adapters.row_views.HomeLogoRowInflater;
import cz.dalvonia.app.adapters.row_views.HomeSearchRowViewInflater;
import cz.dalvonia.app.adapters.row_views.InflatingAppInfoRowView;
import cz.dalvonia.app.adapters.row_views.InflatingArticleCarouselRowView;
import cz.dalvonia.app.adapters.row_views.InflatingLabelRowView;
import cz.dalvonia.app.adapters.row_views.InflatingLargeTitleRowView;
import cz.dalvonia.app.adapters.row_views.InflatingStopHeaderRowView;
import cz.dalvonia.app.adapters.row_views.InflatingTimeProfileRowView;
import cz.dalvonia.app.adapters.row_views.ItineraryTicketViewInflated;
import cz.dalvonia.app.adapters.row_views.ItineraryTicketsSummaryRowView_;
import cz.dalvonia.app.adapters.row_views.LastStepContentRow;
import cz.dalvonia.app.adapters.row_views.LastTimeTicketRowViewImpl;
import cz.dalvonia.app.adapters.row_views.LoadingRowView_;
import cz.dalvonia.app.adapters.row_views.NavErrorRowViewImpl;
import cz.dalvonia.app.adapters.row_views.NavTimeRowViewImpl;
import cz.dalvonia.app.adapters.row_views.OfflineInfoRowInflater;
import cz.dalvonia.app.adapters.row_views.PatternRowView;
import cz.dalvonia.app.adapters.row_views.PaymentsMethodsRowView_;
import cz.dalvonia.app.adapters.row_views.PlaceRowView;
import cz.dalvonia.app.adapters.row_views.ResultSummaryRowView_;
import cz.dalvonia.app.adapters.row_views.RouteCellView;
import cz.dalvonia.app.adapters.row_views.RouteRowView_;
import cz.dalvonia.app.adapters.row_views.SearchParamsRowView2;
import cz.dalvonia.app.adapters.row_views.SimpleStepRowView_;
import cz.dalvonia.app.adapters.row_views.StepContentView;
import cz.dalvonia.app.adapters.row_views.StepRowView2;
import cz.dalvonia.app.adapters.row_views.StepRowView_;
import cz.dalvonia.app.adapters.row_views.StepSumRowViewInflater;
import cz.dalvonia.app.adapters.row_views.StopFilterRowView;
import cz.dalvonia.app.adapters.row_views.StopRowView;
import cz.dalvonia.app.adapters.row_views.StopTimeExpandRowView;
import cz.dalvonia.app.adapters.row_views.StopTimeItemViewImpl;
import cz.dalvonia.app.adapters.row_views.StopTimeRowViewImpl;
import cz.dalvonia.app.adapters.row_views.SubstepRowInflater;
import cz.dalvonia.app.adapters.row_views.SuggestStopView;
import cz.dalvonia.app.adapters.row_views.SwitchRowView_;
import cz.dalvonia.app.adapters.row_views.TimeParamsRowView_;
import cz.dalvonia.app.adapters.row_views.TimeProfileRow2;
import cz.dalvonia.app.adapters.row_views.TimeProfilesRowViewImpl;
import cz.dalvonia.app.adapters.row_views.TimeTicketRowViewImpl;
import cz.dalvonia.app.adapters.row_views.TransactionRowViewImpl;
import cz.dalvonia.app.adapters.row_views.TripDetailOverviewRowInflater;
import cz.dalvonia.app.adapters.row_views.TripRowViewInflater;
import cz.dalvonia.app.adapters.row_views.UserInfoView;
import cz.dalvonia.app.adapters.row_views.ZoneSelectorRowView_;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter of every card list: each item's type picks the row view that shows it (createRow),
 * the row is built by its generated factory and bound to the item.
 */
public class ArticleCarouselAdapter extends RecyclerView.Adapter<ArticleCarouselAdapter.RowHolder> {

    public List<ListItem> items = new ArrayList<>();
    /**
     * Time of the data shown, handed to each row as its request timestamp; 0 until set.
     */
    long lastUpdate = 0;

    /**
     * Rows fill the width of a vertical list; in a horizontal one (carousels, step strips) they
     * take their own width.
     */
    static RowHolder createHolder(ViewGroup parent, int itemType) {
        BaseRowView row = createRow(parent.getContext(), itemType);
        boolean horizontal = parent instanceof RecyclerView
                && ((RecyclerView) parent).getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) ((RecyclerView) parent).getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        row.setLayoutParams(new RecyclerView.LayoutParams(horizontal ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row);
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        final BaseRowView row;

        RowHolder(BaseRowView row) {
            super(row);
            this.row = row;
        }
    }

    /**
     * The row view for an item type, built by the generated subclass's factory.
     */
    public static BaseRowView createRow(Context context, int itemType) {
        switch (itemType) {
            case 1:
                return StopRowView.create(context);
            case 2:
                return HeaderRowViewImpl.create(context);
            case 3:
                return DividerRowView.create(context);
            case 4:
                return AdvancedInfoRowView.create(context);
            case 5:
                return InflatingAppInfoRowView.build(context);
            case 6:
                return SimpleStepRowView_.createView(context);
            case 7:
                return UserInfoView.build(context);
            case 8:
                return StepRowView2.create(context);
            case 9:
                return StepContentView.build(context);
            case 10:
                return SubstepRowInflater.create(context);
            case 11:
                return LastStepContentRow.newInstance(context);
            case 12:
                return SuggestStopView.create(context);
            case 13:
                return InflatingArticleCarouselRowView.build(context);
            case 14:
                return FavoriteRowLayout.newInstance(context);
            case 15:
                return ArticleItemView.build(context);
            case 16:
                return ArticleGalleryRowView.create(context);
            case 17:
                return HomeFilterRowView2.build(context);
            case 18:
                return BannerRowView_.create(context);
            case 19:
                return ButtonRowView2.build(context);
            case 20:
                return HomeSearchRowViewInflater.create(context);
            case 21:
                return CardLabelsRowInflater.create(context);
            case 22:
                return ClockRowViewInflater.create(context);
            case 23:
                return OfflineInfoRowInflater.create(context);
            case 24:
                return ConnectionTicketView.build(context);
            case 25:
                return TimeTicketRowViewImpl.build(context);
            case 26:
                return NavErrorRowViewImpl.build(context);
            case 27:
                return StopTimeRowViewImpl.build(context);
            case 28:
                return StopTimeItemViewImpl.build(context);
            case 29:
                return InflatingStopHeaderRowView.build(context);
            case 30:
                return NavTimeRowViewImpl.create(context);
            case 31:
                return StopFilterRowView.create(context);
            case 32:
                return PatternRowView.create(context);
            case 33:
                return PaymentsMethodsRowView_.create(context);
            case 34:
                return RouteCellView.build(context);
            case 35:
                return RouteRowView_.createView(context);
            case 36:
                return SearchParamsRowView2.build(context);
            case 38:
                return InflatingLargeTitleRowView.build(context);
            case 39:
                return TimeParamsRowView_.createView(context);
            case 40:
                return ResultSummaryRowView_.createView(context);
            case 41:
                return TimeProfileRow2.newInstance(context);
            case 42:
                return InflatingTimeProfileRowView.build(context);
            case 43:
                return TimeProfilesRowViewImpl.build(context);
            case 44:
                return GalleryItemRowViewImpl.build(context);
            case 45:
                return InflatingLabelRowView.build(context);
            case 46:
                return StepSumRowViewInflater.create(context);
            case 47:
                return StopTimeExpandRowView.newInstance(context);
            case 48:
                return ErrorCardRowView_.create(context);
            case 49:
                return TransactionRowViewImpl.build(context);
            case 50:
                return TripDetailOverviewRowInflater.create(context);
            case 51:
                return TripRowViewInflater.create(context);
            case 52:
                return ZoneSelectorRowView_.createView(context);
            case 53:
                return PlaceRowView.create(context);
            case 55:
                return LoadingRowView_.create(context);
            case 57:
                return HomeLogoRowInflater.create(context);
            case 58:
                return ItineraryTicketViewInflated.create(context);
            case 59:
                return ItineraryTicketsSummaryRowView_.create(context);
            case 60:
                return SwitchRowView_.createView(context);
            case 71:
                return LastTimeTicketRowViewImpl.build(context);
            case 72:
                return StepRowView_.createView(context);
            default:
                throw new IllegalArgumentException("No row view for item type " + itemType);
        }
    }

    @SuppressWarnings("unchecked")
    static void bindRow(BaseRowView row, ListItem item, long requestTimestamp) {
        row.setRequestTimestamp(requestTimestamp);
        row.bind(item);
        if (item instanceof DividerItem && row.getLayoutParams() != null) {
            float height = ((DividerItem) item).getHeight();
            row.getLayoutParams().height = height < 0 ? (int) height : DensityUtils.dpToPxInt(row.getContext(), height);
        }
    }

    /**
     * Builds the item's row, binds it and appends it to a plain container (no recycling).
     */
    public static View addItem(ViewGroup container, ListItem item) {
        BaseRowView row = createRow(container.getContext(), item.getItemType());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bindRow(row, item, 0);
        container.addView(row);
        return row;
    }

    public void setItems(List<? extends ListItem> items) {
        this.items = new ArrayList<>(items);
        notifyChanged();
    }

    public void showItems(List<? extends ListItem> items) {
        setItems(items);
    }

    /**
     * After the item list was rebuilt.
     */
    public void notifyChanged() {
        notifyDataSetChanged();
    }

    /**
     * Binds the same items again, so that rows showing times bring them up to date.
     */
    public void refreshItems() {
        notifyItemRangeChanged(0, items.size());
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * Drops the selection of every ticket row.
     */
    public void clearSelection() {
        for (ListItem item : items) {
            if (item instanceof TicketItem) {
                ((TicketItem) item).setSelectedIndex(null);
            }
        }
        refreshItems();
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
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        bindRow(holder.row, items.get(position), lastUpdate);
    }
}
