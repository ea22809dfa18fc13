package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Baidu suggestion result: its suggestions. */
public class SuggestionResult extends SearchResult {

    private final List<SuggestionInfo> suggestions = new ArrayList<>();

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        /**
         * Unlike the SDK's SuggestionInfo, whose fields such as key, city and pt are public, these
         * are private and can only be read through the getters below.
         */
        private final String key;
        private final String city;
        private final String district;
        private final String address;
        private final LatLng pt;
        private final String tag;
        private final String uid;

        SuggestionInfo(String key, String city, String district, String address, LatLng pt, String tag, String uid) {
            this.key = key;
            this.city = city;
            this.district = district;
            this.address = address;
            this.pt = pt;
            this.tag = tag;
            this.uid = uid;
        }

        public String getKey() {
            return key;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public LatLng getPt() {
            return pt;
        }

        public String getTag() {
            return tag;
        }

        public String getUid() {
            return uid;
        }
    }
}
