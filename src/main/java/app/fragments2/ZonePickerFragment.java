/*
 * Lists zone profiles for picking and puts the profile matching zoneKey first. When zoneKey
 * resolves, the list opens with a "nearest" heading, that zone, a divider and an "other" heading,
 * followed by the rest of getZoneProfiles2. When it doesn't resolve, only the plain list appears.
 * The navbar's done button posts ClearRouteEvent.
 */
package app.fragments2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.BaseFragment;
import app.dalvonia.core.InitData;

import app.cards.ArticleCarouselAdapter;

import app.journey.DividerItem;
import app.journey.ListItem;
import app.journey.PaddedTextItem;
import app.journey.ZoneSelectorItem;

import app.request.ClearRouteEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import cz.dalvonia.app.R;
import cz.dalvonia.app.models.ZoneProfile;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frg_zone_picker)
public class ZonePickerFragment extends BaseFragment {
    /**
     * Key of the current zone, passed to every ZoneSelectorItem along with its profile.
     */
    @FragmentArg
    String zoneKey;

    @Bean
    InitData zoneService;

    @ViewById(R.id.frg_zone_picker_recycler_view)
    RecyclerView recyclerView;
    ArticleCarouselAdapter zoneAdapter = new ArticleCarouselAdapter();

    @Override
    protected void setupViews() {
        super.setupViews();
        navbar.setActionButton(0, getString(R.string.gen_done), this::onDoneClicked);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(zoneAdapter);

        List<ListItem> items = new ArrayList<>();
        ZoneProfile selected = zoneService.findZoneProfile(zoneKey);

        if (selected != null) {
            items.add(new PaddedTextItem(getString(R.string.frg_zone_picker_nearest), 17, 0xFF333333, true));
            items.add(new ZoneSelectorItem(selected, zoneKey).setSelectable(true).setChevron(false));
            items.add(new DividerItem(15));
            items.add(new PaddedTextItem(getString(R.string.frg_zone_picker_other), 17, 0xFF333333, true));
        }

        // Profiles are skipped by reference, so the selected zone drops out of the lower list only
        // when findZoneProfile returns the same object the list holds. A null list leaves just the
        // header items, or an empty list when nothing was selected.
        if (zoneService.getZoneProfiles2() != null) {
            for (ZoneProfile profile : zoneService.getZoneProfiles2()) {
                if (profile != selected) {
                    items.add(new ZoneSelectorItem(profile, zoneKey).setSelectable(true).setChevron(false));
                }
            }
        }
        zoneAdapter.setItems(items);
    }

    /**
     * Posts ClearRouteEvent on the event bus; what happens next is up to its subscribers.
     */
    private void onDoneClicked(View v) {
        eventBus.post(new ClearRouteEvent());
    }

    @Nullable
    @Override
    public View getContentView() {
        return navbar.getTitleView();
    }
}
