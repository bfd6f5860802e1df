// Stand-in for the Baidu search SDK (a place server, not served): answers a keyword with the
// places of the run (addPlace, called by tests and the start command) whose name or address holds
// it, on the main thread, as the server's answer arrives.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private static final List<SuggestionResult.SuggestionInfo> PLACES = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    /** A place the place server knows for this run. */
    public static synchronized void addPlace(String name, String address, String city,
                                             double latitude, double longitude, String uid) {
        PLACES.add(new SuggestionResult.SuggestionInfo(name, address, city, new LatLng(latitude, longitude), uid));
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        String keyword = option.mKeyword == null ? "" : option.mKeyword.trim();
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        synchronized (SuggestionSearch.class) {
            for (SuggestionResult.SuggestionInfo p : PLACES) {
                // A null or blank keyword matches nothing, and a match is a case-sensitive
                // substring of the name or address, not the server's search.
                if (!keyword.isEmpty() && (p.key.contains(keyword) || p.address.contains(keyword))) {
                    found.add(p);
                }
            }
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(new SuggestionResult(found));
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
