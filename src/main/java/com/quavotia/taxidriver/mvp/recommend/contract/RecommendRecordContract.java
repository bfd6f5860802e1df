/*
 * Pairs the invitation record screen with its presenter, which takes request parameters and hands
 * the loaded record entries back to the view.
 */
package com.quavotia.taxidriver.mvp.recommend.contract;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.recommend.bean.InvitationRecordModel;

import java.util.List;
import java.util.Map;

public interface RecommendRecordContract {
    interface View extends IView {
        void getInvitationRecordSuccess(List<InvitationRecordModel.Result> list);
    }

    interface Presenter extends IPresenter {
        void getInvitationRecordData(Map<String, Object> params);
    }
}
