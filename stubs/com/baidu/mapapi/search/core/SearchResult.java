package com.baidu.mapapi.search.core;

/** Stand-in for the base of Baidu search results: the error code the app checks. */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_ROURE_ADDR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
