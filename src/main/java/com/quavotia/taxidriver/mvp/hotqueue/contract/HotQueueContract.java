/*
 * Declares the view and presenter for the hot-zone queue requests: finding a point in an area,
 * fetching the queue location, and joining or quitting the queue. Each presenter method takes a
 * parameter map and reports its outcome through the view callback of the matching name.
 */
package com.quavotia.taxidriver.mvp.hotqueue.contract;

import com.quavotia.common.model.bean.FindPointBean;
import com.quavotia.common.model.bean.HotZoneQueueLocationBean;
import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;

import java.util.Map;

public interface HotQueueContract {
    /**
     * Every callback has an empty default body, so a view overrides only the results it uses and
     * silently ignores the rest.
     */
    interface View extends IView {
        default public void getFindPointInArea(FindPointBean findPointBean) {
        }
        default void getHotZoneQueueLocation(HotZoneQueueLocationBean hotZoneQueueLocationBean) {
        }

        default void joinHotZoneQueue(Boolean isJoinSuccess) {
        }
        default void quitHotZoneQueue(Boolean isQuitSuccess) {
        }
    }

    interface Presenter extends IPresenter {
        public void findPointInArea(Map<String, Object> postQueue);
        public void getHotZoneQueueLocation(Map<String, Object> hotQueueQueue);
        void joinHotZoneQueue(Map<String, Object> joinOrQuitQueue);
        void quitHotZoneQueue(Map<String, Object> joinOrQuitQueue);

    }
}
