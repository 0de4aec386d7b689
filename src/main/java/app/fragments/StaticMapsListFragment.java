/*
 * Lists every stored static map under a spacer and a title. setupViews builds the items from all
 * StaticMap rows in ObjectBox, in the order the query returns them, and hands them to the adapter.
 * It also feeds the list's scrolling to the navbar.
 */
package app.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.persistent.StaticMap;
import cz.dalvonia.app.views.ParallaxRecyclerView;

import app.dalvonia.core.StoreManager;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import app.cards.ArticleCarouselAdapter;

import app.journey.DividerItem;
import app.journey.ListItem;
import app.journey.StaticMapItem;
import app.journey.TextDataItem;

@EFragment(R.layout.frg_static_maps_list)
public class StaticMapsListFragment extends BaseFragment {
    @ViewById(R.id.frg_static_maps_list_recycler_view) ParallaxRecyclerView recyclerView;
    @Bean StoreManager dataProvider;
    /**
     * Created when the fragment is constructed rather than injected.
     */
    ArticleCarouselAdapter adapter = new ArticleCarouselAdapter();

    @Override protected void setupViews()
    {
        super.setupViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        List<ListItem> items = new ArrayList<>();
        // The divider and title always come first. With no stored maps, the list shows only these
        // two items.
        items.add(new DividerItem(60.0F));
        items.add(new TextDataItem(getString(R.string.static_maps_list_title)));

        for (StaticMap map : dataProvider.getBoxStore().boxFor(StaticMap.class).query().build().find()) {
            items.add(new StaticMapItem(map));
        }

        recyclerView.addScrollListener(navbar);
        adapter.setItems(items);
    }
}
