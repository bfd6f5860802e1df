/*
 * Turns feedback screen requests into ApiService calls and passes the results back to the view.
 * Both requests read the driver's id from UserInfoStore, so user info must be loaded first, and a
 * submission also sends the service card number. Each call is wrapped by
 * RxUtils.decorateNetObservable with the view and subscribed with an RxNetObservable, whose
 * handleData or handleErr reports back to the view.
 */
package com.quavotia.taxidriver.mvp.feedback.presenter;

import android.widget.Toast;

import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.feedback.bean.FeedBackRecordItemData;
import com.quavotia.taxidriver.mvp.feedback.contract.FeedBackContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter{

    public FeedBackPresenter(FeedBackContract.View view) {
        super(view);
    }

    @Override
    public void submitFeedBack(String content, String tag) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("tag", tag);
        map.put("driverId", UserInfoStore.INSTANCE.getUserInfo().getId());
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().saveFeedBack(map))
                .subscribe(new RxNetObservable<Boolean>(myView()) {
                    @Override
                    public void handleData(Boolean bean) {
                        // The server's Boolean reply is handed to the view as it is.
                        myView().getSubmitFeedBack(bean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // A failed submission only shows the server message; unlike the list
                        // request, the view gets no callback.
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void feedBackList() {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance()
                .getFeedBackRecord(UserInfoStore.INSTANCE.getUserInfo().getId()))
                .subscribe(new RxNetObservable<List<FeedBackRecordItemData>>(myView()) {
                    @Override
                    public void handleData(List<FeedBackRecordItemData> bean) {
                        myView().getFeedBack(bean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // The view learns of the failure through getFeedBackError before the
                        // message is toasted.
                        myView().getFeedBackError();
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
