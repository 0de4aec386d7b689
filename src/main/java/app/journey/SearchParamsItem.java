/*
 * Wraps the SearchParams of one search as given. The item type is always 36, and SearchHistoryItem
 * inherits it unchanged.
 */
package app.journey;

import cz.dalvonia.app.models.SearchParams;

/**
 * The from / to summary of a search; tapping edits the search.
 */
public class SearchParamsItem extends ListItem {
    SearchParams searchParams;

    public SearchParamsItem(SearchParams searchParams) {
        this.searchParams = searchParams;
    }

    @Override
    public int getItemType() {
        return 36;
    }

    public SearchParams getSearchParams() {
        return searchParams;
    }
}
