/*
 * Shows one CMS article at a time, chosen by four filter buttons that map to channels: customer to
 * cgContact, kiosk to cgShop, tariff to cgTariff and tickets to cgFare. A click marks only that
 * button active and requests the channel's content. A loading indicator shows until the request
 * finishes, and then the first returned item is bound into the article body. setupViews starts on
 * tickets with cgFare and forwards scroll offsets to the navbar.
 */
package app.fragments;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.wang.avi.AVLoadingIndicatorView;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.BaseResponse;
import cz.dalvonia.app.api.responses.CmsContentResponse;
import cz.dalvonia.app.models.CmsChannelItem;

import app.util.RequestExecutor;

import java.util.List;

import retrofit2.Call;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.ViewsById;

@EFragment(R.layout.frg_tariffs)
public class TariffsFragment extends BaseFragment {

    @ViewById(R.id.frg_tariffs_customer_btn) cz.dalvonia.app.views.FilterButton customerBtn;
    @ViewById(R.id.frg_tariffs_kiosk_btn) cz.dalvonia.app.views.FilterButton kioskBtn;
    @ViewById(R.id.frg_tariffs_tariff_btn) cz.dalvonia.app.views.FilterButton tariffBtn;
    @ViewById(R.id.frg_tariffs_tickets_btn) cz.dalvonia.app.views.FilterButton ticketsBtn;
    @ViewById(R.id.frg_tariffs_body) cz.dalvonia.app.views.ArticleBodyView body;
    @ViewById(R.id.frg_tariffs_scroll_view) ScrollView scrollView;
    @ViewById(R.id.frg_tariffs_root_scroll_view) View rootScrollView;
    @ViewsById({R.id.frg_tariffs_customer_btn, R.id.frg_tariffs_kiosk_btn, R.id.frg_tariffs_tariff_btn, R.id.frg_tariffs_tickets_btn})
    List<cz.dalvonia.app.views.FilterButton> buttons;
    @ViewById(R.id.frg_tariffs_loading_indicator) AVLoadingIndicatorView loadingIndicator;

    /**
     * Reports the vertical scroll offset to the navbar on each scroll change. Nothing is reported
     * once scrollView is null.
     */
    ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (scrollView != null) {
                int scrollY = scrollView.getScrollY();
                navbar.onScroll(scrollY);
            }
        }
    };

    private void onContactClicked(View v) {
        selectButton(v);
        loadContent("cgContact");
    }

    private void onShopClicked(View v) {
        selectButton(v);
        loadContent("cgShop");
    }

    private void onTariffClicked(View v) {
        selectButton(v);
        loadContent("cgTariff");
    }

    private void onFareClicked(View v) {
        selectButton(v);
        loadContent("cgFare");
    }

    @UiThread
    void showItem(CmsChannelItem item) {
        if (body != null) {
            body.bindArticle(item);
        }
    }

    /**
     * Compares by reference, so exactly one button is active, or none if the view passed is not in
     * buttons.
     */
    void selectButton(View button) {
        for (cz.dalvonia.app.views.FilterButton btn : buttons) {
            btn.setActive(btn == button);
        }
    }

    void loadContent(String channelId) {
        Call<BaseResponse<CmsContentResponse>> call = apiService.getCmsContent(channelId, null, 1, 0);

        // Shown before enqueueing and hidden in onFinnaly. The null check there covers a view
        // destroyed mid-request.
        loadingIndicator.smoothToShow();
        appSettings.enqueue(call, new RequestExecutor.ResponseCallback<CmsContentResponse>() {
            @Override
            public void onFinnaly() {
                if (loadingIndicator != null) {
                    loadingIndicator.hide();
                }
            }

            @Override
            public void onOk(CmsContentResponse r) {
                // Only the first item is shown; an empty item list shows nothing.
                if (!r.getItems().isEmpty()) {
                    showItem(r.getItems().get(0));
                }
            }

            // API errors and exceptions are not handled here.
            @Override
            public void onApiError(int i, int i2, String s) {
            }

            @Override
            public void onException(Throwable throwable) {
            }
        });
    }

    @Override protected void setupViews() {
        super.setupViews();

        // Hidden at start, and the loadContent call below shows it again.
        loadingIndicator.hide();

        customerBtn.setOnClickListener((v) -> onContactClicked(v));
        kioskBtn.setOnClickListener((v) -> onShopClicked(v));
        tariffBtn.setOnClickListener((v) -> onTariffClicked(v));
        ticketsBtn.setOnClickListener((v) -> onFareClicked(v));

        body.hideMeta();

        selectButton(ticketsBtn);
        loadContent("cgFare");

        // Removing before adding keeps a single registration if setupViews runs again on the same
        // view tree.
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }
}
