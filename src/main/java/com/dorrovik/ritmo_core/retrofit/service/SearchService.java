package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.search.SearchModel;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

import unnamed.cjl;

public interface SearchService {
    @GET("/search/")
    cjl<SearchModel> search(@Query("query") String searchQuery, @Query("limit") String limit);

    @GET("/v1.2/search/suggestion/")
    cjl<List<String>> getSearchSuggestion(@Query("query") String query);
}
