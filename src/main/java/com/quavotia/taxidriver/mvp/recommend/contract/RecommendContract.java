/*
 * Pairs the invitation screen's view and presenter. The presenter takes request parameters for the
 * ranking list and the member info, and reports each result back through the matching success
 * callback on the view.
 */
package com.quavotia.taxidriver.mvp.recommend.contract;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.pointmall.bean.MemberInfo;
import com.quavotia.taxidriver.mvp.recommend.bean.InvitationModel;

import java.util.List;
import java.util.Map;

public interface RecommendContract {
    interface View extends IView {
        void getRecommendDataSuccess(List<InvitationModel> list);
        void getMemberInfoSuccess(MemberInfo memberInfo);
    }

    interface Presenter extends IPresenter {
        void getRecommendData(Map<String, Object> params);
        void getMemberInfoData(Map<String, Object> params);
    }
}
