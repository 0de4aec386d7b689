/*
 * Shows one article body, chosen from whichever argument is set. The arguments are checked in a
 * fixed order: a given CMS item, a static page, the licences flag, a URL, and last a recID. Only
 * the recID path fetches over the network; the others bind during setup.
 */
package app.fragments;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.CmsChannelItem;
import cz.dalvonia.app.models.persistent.StaticPage;
import cz.dalvonia.app.views.ArticleBodyView;

import app.util.RequestExecutor;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * One article screen for every kind of page: a CMS article (given, or fetched by its recID), a
 * static page, the licences, or a web address.
 */
@EFragment(R.layout.frg_article_detail)
public class BaseDetailFragment extends BaseFragment {
    @FragmentArg
    CmsChannelItem channelItem;
    @FragmentArg
    StaticPage staticPage;
    @FragmentArg
    boolean isLegalPage;
    @FragmentArg
    String cmsCategoryPage;
    @FragmentArg("recID")
    String recId;
    @FragmentArg
    String url;

    @ViewById(R.id.frg_article_detail_body)
    ArticleBodyView articleBody;

    @Override
    protected void setupViews() {
        super.setupViews();
        // When several arguments are set, the first in this chain wins; for example, a channelItem
        // together with a url still shows the article.
        if (channelItem != null) {
            articleBody.bindArticle(channelItem);
        } else if (staticPage != null) {
            articleBody.bindStaticPage(staticPage);
        } else if (isLegalPage) {
            articleBody.showLicences();
        } else if (url != null) {
            articleBody.showUrl(url);
        } else if (recId != null) {
            loadArticle(recId);
        }
    }

    private void loadArticle(String recId) {
        appSettings.enqueue(apiService.getArticle(recId), new RequestExecutor.ResponseCallback<CmsChannelItem>() {
            @Override
            public void onOk(CmsChannelItem item) {
                // Stores the fetched item like a passed one. The body is bound only if the view
                // still exists when the response arrives.
                channelItem = item;
                if (articleBody != null) {
                    articleBody.bindArticle(item);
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
            }
        });
    }
}
