// Stand-in for the Baidu navigation SDK (navigation and a server, not served): how the guidance view is made:
// a view to add at its bottom and its parameters.
package com.baidu.navisdk.adapter.struct;

import android.os.Bundle;

import com.baidu.navisdk.adapter.IBNRouteGuideManager;

public class BNGuideConfig {
    public final IBNRouteGuideManager.NaviAddViewCallback bottomViewCallback;
    public final Bundle params;

    private BNGuideConfig(IBNRouteGuideManager.NaviAddViewCallback bottomViewCallback, Bundle params) {
        this.bottomViewCallback = bottomViewCallback;
        this.params = params;
    }

    public static class Builder {
        private IBNRouteGuideManager.NaviAddViewCallback bottomViewCallback;
        private Bundle params;

        public Builder addBBottomViewCallback(IBNRouteGuideManager.NaviAddViewCallback callback) {
            bottomViewCallback = callback;
            return this;
        }

        public Builder params(Bundle params) {
            this.params = params;
            return this;
        }

        public BNGuideConfig build() {
            return new BNGuideConfig(bottomViewCallback, params);
        }
    }
}
