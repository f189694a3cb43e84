package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.service.SearchService;

import unnamed.NetworkContext;

/**
 * Both calls report to the same kind of listener, which tells the search model from the list of
 * suggestions by its type.
 */
public class SearchNetWorker extends NetWorker<SearchService> {

    public SearchNetWorker(NetworkContext context) {
        super(context, SearchService.class);
    }

    public void searchAPI(String query, String limit, OnNetworkLoadListener<Object> listener) {
        execute(service.search(query, limit), listener);
    }

    public void searchSuggestAPI(String query, OnNetworkLoadListener<Object> listener) {
        execute(service.getSearchSuggestion(query), listener);
    }
}
