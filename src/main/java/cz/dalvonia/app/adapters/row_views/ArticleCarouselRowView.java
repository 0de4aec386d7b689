/*
 * Shows a horizontally scrolling carousel of articles inside a list row. setupOutline gives the
 * recycler a horizontal LinearLayoutManager and this view's single adapter. bind picks a channel
 * list from the injected repository using the carousel's type string. It wraps each entry as a
 * carousel item tagged with that type, prefetches each non-blank image through Picasso, and passes
 * the list to the adapter.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.ArticleCarouselAdapter;
import app.journey.ArticleCarouselItem;
import app.journey.CarouselArticleItem;
import app.journey.ListItem;
import app.dalvonia.core.InitData;
import app.util.StringUtils;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.CmsChannelItem;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_article_carousel)
public class ArticleCarouselRowView extends BaseRowView<ArticleCarouselItem> {
    @ViewById(R.id.row_article_carousel_recycler_view)
    RecyclerView recyclerView;

    @Bean
    InitData channelRepository;

    /**
     * Created once per view and kept across binds; bind replaces its items instead of building a
     * new adapter.
     */
    ArticleCarouselAdapter adapter = new ArticleCarouselAdapter();

    public ArticleCarouselRowView(Context context) {
        super(context);
    }

    @Override
    void setupOutline() {
        super.setupOutline();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // Turning off child clipping lets the cards draw outside the recycler's own bounds.
        recyclerView.setClipChildren(false);
    }

    @Override
    public void bind(ArticleCarouselItem carousel) {
        super.bind(carousel);
        List<ListItem> items = new ArrayList<>();
        List<CmsChannelItem> channelItems = new ArrayList<>();
        // Any type other than the three cases leaves channelItems as the empty list, so the
        // carousel binds with no items; a null type throws in the string switch.
        switch (carousel.getType()) {
            case "news":
                channelItems = channelRepository.getNews();
                break;
            case "restriction":
                channelItems = channelRepository.getRestrictions();
                break;
            case "environment":
                channelItems = channelRepository.getEnvironment();
                break;
        }
        for (CmsChannelItem channelItem: channelItems) {
            items.add(new CarouselArticleItem(channelItem, carousel.getType(), false));
            String imgUrl = channelItem.getItem().getImageUrl();
            if (StringUtils.isNotBlank(imgUrl)) {
                // fetch() downloads into Picasso's cache with no target, so later loads of the
                // same URL can come from the cache.
                com.squareup.picasso.Picasso.get().load(imgUrl).fetch();
            }
        }
        adapter.setItems(items);
    }
}
