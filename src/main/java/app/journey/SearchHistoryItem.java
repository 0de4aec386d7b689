/*
 * Stores its params and reports item type 36 just as SearchParamsItem does; only the class
 * differs.
 */
package app.journey;

import cz.dalvonia.app.models.SearchParams;

/**
 * A search from the history, shown as its from / to summary.
 */
public class SearchHistoryItem extends SearchParamsItem {
    public SearchHistoryItem(SearchParams searchParams) {
        super(searchParams);
    }
}
