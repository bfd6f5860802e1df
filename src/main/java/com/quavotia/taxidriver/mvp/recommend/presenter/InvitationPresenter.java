/*
 * Loads the invitation ranking list and the member info for the invitation screen. Each request
 * wraps an ApiService call with RxUtils.decorateNetObservable, subscribes an RxNetObservable tied
 * to the view, and forwards the parsed data to the view's success callback. The two requests are
 * independent, so callers may issue them in any order.
 */
package com.quavotia.taxidriver.mvp.recommend.presenter;

import android.widget.Toast;

import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.pointmall.bean.MemberInfo;
import com.quavotia.taxidriver.mvp.recommend.bean.InvitationModel;
import com.quavotia.taxidriver.mvp.recommend.contract.RecommendContract;

import java.util.List;
import java.util.Map;

public class InvitationPresenter extends BasePresenter<RecommendContract.View> implements RecommendContract.Presenter {
    public InvitationPresenter(RecommendContract.View view) {
        super(view);
    }


    @Override
    public void getRecommendData(Map<String, Object> params) {
        // Parameters go to the ranking endpoint unchanged; building them is the caller's job.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getRankListInfo(params))
                .subscribe(new RxNetObservable<List<InvitationModel>>(myView()) {
                    @Override
                    public void handleData(List<InvitationModel> list) {
                        myView().getRecommendDataSuccess(list);
                    }

                    @Override
                    public void handleErr(String code, String errMsg) {
                        // On failure, the server message is only shown as a short toast. The error
                        // code is ignored and the view gets no callback, so it keeps its current
                        // data.
                        Toast.makeText(myView().selfActivity(), errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void getMemberInfoData(Map<String, Object> params) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getMemberInfo(params))
                .subscribe(new RxNetObservable<MemberInfo>(myView()) {
                    @Override
                    public void handleData(MemberInfo memberInfo) {
                        myView().getMemberInfoSuccess(memberInfo);
                    }

                    @Override
                    public void handleErr(String code, String errMsg) {
                        Toast.makeText(myView().selfActivity(), errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
