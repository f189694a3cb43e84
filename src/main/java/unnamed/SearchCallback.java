/*
 * Receives search start, full search results, and the suggestion strings for a query.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.search.SearchModel;

import java.util.List;

public interface SearchCallback {
    void onSearchStarted();
    void onSearchResult(boolean success, SearchModel searchModel);
    void onSuggestResult(boolean success, List<String> strings);
}
