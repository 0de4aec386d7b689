/*
 * Shows an app-info row with three tappable entries: about, terms and privacy. After the views are
 * bound, setupLinks opens the StaticPage box from the store and marks the three entries as buttons
 * for accessibility. The about click looks up a stored page by category and posts a navigation
 * request on the bus, while the other two clicks hand off to the agreements manager.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;

import app.journey.AppInfoItem;
import app.dalvonia.core.StoreManager;
import app.request.NavigationRequest;
import app.util.AccessibilityHelper;
import app.util.AgreementsManager;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.persistent.StaticPage;
import cz.dalvonia.app.models.persistent.StaticPage_;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.row_app_info)
public class AppInfoRowView extends BaseRowView<AppInfoItem> {
    Box<StaticPage> staticPageBox;

    @Bean
    StoreManager databaseProvider;

    @Bean
    AgreementsManager navigator;

    public AppInfoRowView(Context context) {
        super(context);
    }

    /**
     * Matches the category case-insensitively and takes the first hit; if no page is stored,
     * nothing is posted. Depends on setupLinks having set staticPageBox first.
     */
    private void postStaticPage(String category) {
        StaticPage page = staticPageBox.query().equal(
                StaticPage_.category, category, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build().findFirst();
        if (page != null) {
            bus.post(NavigationRequest.staticPageRequest(page));
        }
    }

    @Click(R.id.row_app_info_about)
    void onAboutClick() {
        postStaticPage("cgAbout");
    }

    @Click(R.id.row_app_info_terms_conditions)
    void onTermsClick() {
        navigator.showAgreementPage();
    }

    @Click(R.id.row_app_info_user_privacy)
    void onPrivacyClick() {
        navigator.showGdprPage();
    }

    @AfterViews
    void setupLinks() {
        staticPageBox = databaseProvider.getBoxStore().boxFor(StaticPage.class);
        AccessibilityHelper.INSTANCE.setButtonRoleById(this, R.id.row_app_info_about);
        AccessibilityHelper.INSTANCE.setButtonRoleById(this, R.id.row_app_info_terms_conditions);
        AccessibilityHelper.INSTANCE.setButtonRoleById(this, R.id.row_app_info_user_privacy);
    }
}
