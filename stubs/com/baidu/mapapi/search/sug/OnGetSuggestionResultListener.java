package com.baidu.mapapi.search.sug;

/** Stand-in for the Baidu suggestion listener. */
public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
