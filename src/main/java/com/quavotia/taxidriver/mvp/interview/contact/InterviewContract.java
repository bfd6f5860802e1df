/*
 * Pairs the interview-list view and presenter: the presenter's getInterviewList sends a request
 * map, and the result list is delivered to the view's getInterviewListSuccess.
 */
package com.quavotia.taxidriver.mvp.interview.contact;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.interview.bean.InterviewBean;

import java.util.List;
import java.util.Map;

public interface InterviewContract {
    interface View extends IView {

        /**
         * The empty default body lets views that ignore the result skip overriding it.
         */
        default void getInterviewListSuccess(List<InterviewBean> arrayData){};


    }

    interface Presenter extends IPresenter {

        void getInterviewList(Map<String, Object> map);
    }
}
