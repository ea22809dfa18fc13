package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for a Baidu transit route result; the stand-in search never plans this kind. */
public class TransitRouteResult extends SearchResult {
}
