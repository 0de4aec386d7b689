/*
 * Handles the reply to one route request started by SearchResultFragment.loadNavigation for a
 * given TimeMode. A successful reply first gives the server's description, and its name where ours
 * is missing, to the fragment's from and to places. If every itinerary passes validation, the
 * results are shown, and a present-time search is also saved to history. Otherwise the same mode
 * is requested again through RetryHandler. onFinnaly clears the fragment's loading flag, which
 * loadNavigation checks before it starts.
 */
package app.fragments;

import app.request.SearchHistoryChangeEvent;
import app.util.RequestExecutor;

import cz.dalvonia.app.api.responses.NavigationResponse;

class NavigationCallback implements RequestExecutor.ResponseCallback<NavigationResponse> {
    final SearchResultFragment fragment;
    final SearchResultFragment.TimeMode timeMode;

    NavigationCallback(SearchResultFragment searchResultFragment, SearchResultFragment.TimeMode timeMode) {
        this.fragment = searchResultFragment;
        this.timeMode = timeMode;
    }

    @Override
    public void onOk(NavigationResponse navigationResponse) {
        fragment.mergePlace(fragment.searchParams.getFrom(), navigationResponse.getSearchParams().getFrom());
        fragment.mergePlace(fragment.searchParams.getTo(), navigationResponse.getSearchParams().getTo());

        if (fragment.validateItineraries(navigationResponse)) {
            fragment.showResults(navigationResponse, timeMode);
            if (timeMode == SearchResultFragment.TimeMode.PRESENT) {
                fragment.searchStore.saveSearch(fragment.searchParams);
                fragment.eventBus.post(new SearchHistoryChangeEvent());
            }

            // Reset after a valid reply, so the next search gets its full retries.
            fragment.retryCount = 0;
        } else {
            // Counts 0 through 3 each schedule a reload 100 ms later, which gives four retries. At
            // 4 the counter is reset and nothing new is shown, so the earlier results stay.
            if (fragment.retryCount < 4) {
                new RetryHandler(this).sendEmptyMessageDelayed(0, 100);
                fragment.retryCount++;
            } else
                fragment.retryCount = 0;
        }
    }

    @Override
    public void onApiError(int i, int code, String message) {
        fragment.showError(code, message);
    }

    @Override
    public void onException(Throwable th) {
    }

    @Override
    public void onFinnaly() {
        fragment.finishRefresh(true);
        fragment.loading = false;
    }
}
