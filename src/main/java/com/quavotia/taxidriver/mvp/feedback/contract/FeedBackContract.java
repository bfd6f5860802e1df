/*
 * Declares the feedback screen's requests and replies: the presenter submits or lists feedback and
 * answers through View methods, which default to no-ops so that a view overrides only the ones it
 * needs.
 */
package com.quavotia.taxidriver.mvp.feedback.contract;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.feedback.bean.FeedBackRecordItemData;

import java.util.List;

public interface FeedBackContract {

    interface View extends IView{

        default void getSubmitFeedBack(Boolean bool) {}

        default void getFeedBack(List<FeedBackRecordItemData> data) {}

        default void getFeedBackError() {}
    }

    interface Presenter extends IPresenter {
        void submitFeedBack(String content, String tag);

        void feedBackList();
    }
}
