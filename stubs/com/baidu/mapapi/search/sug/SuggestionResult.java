// Stand-in for the Baidu search SDK (a server, not served): the places a suggestion search found.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class SuggestionResult {
    private final List<SuggestionInfo> suggestions;

    public SuggestionResult(List<SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        public final String key;
        public final String address;
        public final String city;
        public final LatLng pt;
        public final String uid;

        public SuggestionInfo(String key, String address, String city, LatLng pt, String uid) {
            this.key = key;
            this.address = address;
            this.city = city;
            this.pt = pt;
            this.uid = uid;
        }

        public String getKey() {
            return key;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public LatLng getPt() {
            return pt;
        }

        public String getUid() {
            return uid;
        }
    }
}
