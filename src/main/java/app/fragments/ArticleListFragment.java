/*
 * Shows a paged vertical list of articles for one category or channel, fetched from the CMS
 * content API pageSize items at a time. setupViews wires the recycler view and starts the first
 * load; each successful response appends article rows to the shared items list, advances page and
 * turns off load-more once page * pageSize reaches the reported total. The first page also gets a
 * spacer and a header row whose action posts ShowCategoriesEvent. The subscriber to that event
 * opens a filter dialog, and a pick there swaps categoryId or channelId, resets page to zero and
 * reloads.
 */
package app.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.BaseResponse;
import cz.dalvonia.app.api.responses.CmsContentResponse;
import cz.dalvonia.app.models.ArticleFilterParam;
import cz.dalvonia.app.models.Category;
import cz.dalvonia.app.models.Channel;
import cz.dalvonia.app.models.CmsChannelItem;
import cz.dalvonia.app.views.XRecyclerView;

import app.request.ShowCategoriesEvent;
import app.util.AccessibilityHelper;
import app.util.RequestExecutor;
import app.dalvonia.core.InitData;
import app.cards.ArticleCarouselAdapter;
import app.journey.CarouselArticleItem;
import app.journey.DividerItem;
import app.journey.ListItem;
import app.journey.TextDataItem;
import retrofit2.Call;
import app.widget.PagingRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.frg_article_list)
public class ArticleListFragment extends BaseFragment {
    /**
     * Comes in as a fragment argument and survives recreation. Picking a Channel in the filter
     * dialog nulls it, and picking a Category replaces it.
     */
    @FragmentArg
    @InstanceState
    String categoryId;
    @FragmentArg
    @InstanceState
    String channelId;
    @ViewById(R.id.frg_article_list_recycler_view)
    XRecyclerView recyclerView;
    @Bean
    InitData filterRepository;
    ArticleCarouselAdapter adapter = new ArticleCarouselAdapter();
    /**
     * Zero-based index of the next page to request. It only advances in onOk, so a failed request
     * asks for the same page on the next load-more.
     */
    int page = 0;
    int pageSize = 5;
    /**
     * Starts at Integer.MAX_VALUE so the load-more guard passes before any response has reported a
     * length. Example with a total of 12: after pages 0, 1 and 2 page is 3, 3 * 5 = 15 >= 12, and
     * loading stops.
     */
    int totalCount = Integer.MAX_VALUE;
    /**
     * Accumulates rows across pages and is replaced by a fresh list only when page is 0.
     */
    List<ListItem> items = new ArrayList<>();

    private void showItems(List<CmsChannelItem> cmsChannelItems) {
        // page is incremented after this call in onOk, so 0 here means the first page of the
        // current filter, and the list is rebuilt with the header.
        if (page == 0) {
            final String categoryName = filterRepository.getFilterParamName(categoryId, channelId);
            items = new ArrayList<>();
            items.add(new DividerItem(60f));
            TextDataItem.ItemData data = new TextDataItem.ItemData(
                    getString(R.string.frg_article_list_other_cat),
                    0xff003660,
                    R.drawable.icons_arrow_down,
                    new ShowCategoriesEvent());
            items.add(new TextDataItem(categoryName, data));
        }
        for (CmsChannelItem item : cmsChannelItems) {
            items.add(new CarouselArticleItem(item, categoryId, true));
        }
        // The list is kept between pages, so each page leaves this 20f spacer behind and spacers
        // end up between batches as well as at the end.
        items.add(new DividerItem(20f));
        adapter.showItems(items);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(new PagingRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Skips the request once the pages fetched so far cover totalCount.
                if (page * pageSize < totalCount) {
                    loadArticles(categoryId, channelId);
                }
            }

            @Override
            public void onRefresh() {
            }
        });
        recyclerView.addScrollListener(navbar);
        loadArticles(categoryId, channelId);
    }

    @Override
    protected String getScreenTitle() {
        return "5b8fa0d149c6a826a275e54f";
    }

    private void loadArticles(String categoryId, String channelId) {
        // Reads page and pageSize at call time, so a filter change must reset page before calling
        // this.
        Call<BaseResponse<CmsContentResponse>> apiCallItems = apiService.getCmsContent(categoryId, channelId, pageSize, page);
        appSettings.enqueue(apiCallItems, new RequestExecutor.ResponseCallback<CmsContentResponse>() {
            @Override
            public void onOk(CmsContentResponse contentResponse) {
                // When recyclerView is null the response is dropped without touching state.
                if (recyclerView != null) {
                    totalCount = contentResponse.getLength();
                    showItems(contentResponse.getItems());
                    page++;
                    if (page * pageSize >= totalCount) {
                        recyclerView.setLoadingMoreEnabled(false);
                    }
                }
            }

            @Override
            public void onApiError(int code, int status, String body) {

            }

            @Override
            public void onException(Throwable t) {

            }

            @Override
            public void onFinnaly() {
                // Runs after success and after errors alike, so the loading indicator is always
                // stopped. Both error callbacks are otherwise empty.
                if (recyclerView != null) {
                    recyclerView.finishLoading();
                }
            }
        });
    }

    @Subscribe
    public void onShowCategoriesList(ShowCategoriesEvent ev) {
        // This local adapter hides the field of the same name. A row is checked only when its ID
        // equals categoryId, so no row is checked while a channel is selected, because categoryId
        // is then null.
        final ArrayAdapter<ArticleFilterParam> adapter = new ArrayAdapter<ArticleFilterParam>(getContext(), android.R.layout.simple_spinner_dropdown_item, filterRepository.getFilterParamsWithoutAdvert()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CheckedTextView textView = (CheckedTextView) super.getView(position, convertView, parent);
                textView.setChecked(getItem(position).getItemID().equals(categoryId));
                AccessibilityHelper.INSTANCE.setButtonRole(textView);
                return textView;
            }
        };
        new AlertDialog.Builder(getContext())
                .setAdapter(adapter, this::onFilterSelected).create().show();
    }

    private void onFilterSelected(DialogInterface dialog, int which) {
        // The clicked position is looked up through getFilterParam, so it has to index the same
        // sequence the dialog adapter lists.
        ArticleFilterParam filterParam = filterRepository.getFilterParam(which);
        if (filterParam instanceof Channel) {
            this.channelId = filterParam.getItemID();
            this.categoryId = null;
        } else if (filterParam instanceof Category) {
            this.channelId = null;
            this.categoryId = filterParam.getItemID();
        }
        // page must be 0 before loadArticles so showItems rebuilds the list. Load-more is
        // re-enabled because the previous filter may have exhausted its pages.
        page = 0;
        recyclerView.setLoadingMoreEnabled(true);
        loadArticles(categoryId, channelId);
        dialog.dismiss();
    }
}
