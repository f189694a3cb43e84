/*
 * Declares two search endpoints: a full search with query text and a result limit, and a
 * suggestion lookup that returns the server's list of strings.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.search.SearchModel;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

import retrofit.Call;

public interface SearchService {
    @GET("/search/")
    Call<SearchModel> search(@Query("query") String searchQuery, @Query("limit") String limit);

    @GET("/v1.2/search/suggestion/")
    Call<List<String>> getSearchSuggestion(@Query("query") String query);
}
