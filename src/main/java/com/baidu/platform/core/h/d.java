/*
 * Converts a SuggestionSearchOption into named request parameters, stored through the inherited
 * a_4 field as soon as the object is constructed; the overriding a(domain) then returns
 * domain.d().
 */
package com.baidu.platform.core.h;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapsdkplatform.comapi.util.CoordTrans;
import com.baidu.platform.base.e;

public class d extends e {
    public d(SuggestionSearchOption suggestionSearchOption) {
        a(suggestionSearchOption);
    }

    private void a(SuggestionSearchOption suggestionSearchOption) {
        this.a_4.a("query", suggestionSearchOption.mKeyword);
        this.a_4.a("region", suggestionSearchOption.mCity);
        // The location parameter is sent only when the option carries one.
        if (suggestionSearchOption.mLocation != null) {
            LatLng location = new LatLng(suggestionSearchOption.mLocation.latitude, suggestionSearchOption.mLocation.longitude);
            // The request expects BD-09 coordinates
            if (SDKInitializer.getCoordType() == CoordType.GCJ02) {
                location = CoordTrans.gcjToBaidu(location);
            }
            // Sent as latitude and longitude joined by a comma, e.g. 39.9 and 116.4 give
            // "39.9,116.4".
            this.a_4.a("location", location.latitude + "," + location.longitude);
        }
        // The flag goes out as the literal text true or false.
        this.a_4.a("city_limit", suggestionSearchOption.mCityLimit ? "true" : "false");
        this.a_4.a("from", "android_map_sdk");
        this.a_4.a("output", "json");
    }

    @Override
    public String a(com.baidu.platform.domain.c domain) {
        return domain.d();
    }
}
