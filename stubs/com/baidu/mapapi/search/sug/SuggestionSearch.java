package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.StandIn;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Baidu's place suggestion service, which has no place index here: a request answers,
 * on the main looper, the keyword itself as the one suggestion, in the given city. It lies at the
 * "latitude, longitude" pair the keyword holds (as the stand-in's addresses built from coordinates
 * do), else at the device position that the location stand-in reports. An empty keyword gives
 * RESULT_NOT_FOUND.
 */
public class SuggestionSearch {

    private static final Pattern COORDINATES = Pattern.compile("(-?\\d+\\.\\d+)\\s*,\\s*(-?\\d+\\.\\d+)");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        SuggestionResult result = new SuggestionResult();
        if (option.keyword == null || option.keyword.trim().isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            String key = option.keyword.trim();
            String city = option.city == null ? StandIn.city() : option.city;
            Matcher pair = COORDINATES.matcher(key);
            LatLng pt = pair.find() ? new LatLng(Double.parseDouble(pair.group(1)), Double.parseDouble(pair.group(2))) : StandIn.position();
            result.getAllSuggestions().add(new SuggestionResult.SuggestionInfo(key, city, "", city + key, pt, "",
                    String.valueOf(key.hashCode())));
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
