/*
 * Loads the invitation record for the record screen through ApiService, wrapping the call with
 * RxUtils.decorateNetObservable and handing the result to the view.
 */
package com.quavotia.taxidriver.mvp.recommend.presenter;

import android.widget.Toast;

import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.recommend.bean.InvitationRecordModel;
import com.quavotia.taxidriver.mvp.recommend.contract.RecommendRecordContract;

import java.util.Map;

public class InvitationRecordPresenter extends BasePresenter<RecommendRecordContract.View> implements RecommendRecordContract.Presenter {
    public InvitationRecordPresenter(RecommendRecordContract.View view) {
        super(view);
    }


    @Override
    public void getInvitationRecordData(Map<String, Object> params) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getInvitationRecord(params))
                .subscribe(new RxNetObservable<InvitationRecordModel>(myView()) {
                    @Override
                    public void handleData(InvitationRecordModel list) {
                        // The response arrives as a wrapper object. Only its result list reaches
                        // the view, so the adapter binds InvitationRecordModel.Result entries
                        // directly.
                        myView().getInvitationRecordSuccess(list.getResult());
                    }

                    @Override
                    public void handleErr(String code, String errMsg) {
                        // On failure, the server message is toasted and the view is not notified.
                        Toast.makeText(myView().selfActivity(), errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }


}
