/*
 * Fetches the interview list through ApiService.getNoticeList and hands the result to the view.
 * The request map is forwarded unchanged, and failures only produce a toast.
 */
package com.quavotia.taxidriver.mvp.interview.presenter;

import android.widget.Toast;

import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.interview.bean.InterviewBean;
import com.quavotia.taxidriver.mvp.interview.contact.InterviewContract;

import java.util.List;
import java.util.Map;

public class InterviewPresenter extends BasePresenter<InterviewContract.View> implements InterviewContract.Presenter {


    public InterviewPresenter(InterviewContract.View view ) {
        super(view);
    }



    @Override
    public void getInterviewList(Map<String,Object> map){
        // decorateNetObservable wraps the request together with the view. The server's result then
        // arrives in handleData and errors in handleErr, and both reach the view through myView().
        RxUtils.decorateNetObservable(myView(),
                ApiService.getInstance().getNoticeList(map))
                .subscribe(new RxNetObservable<List<InterviewBean>>(myView())
                {
                    @Override
                    public void handleData(List<InterviewBean> data) {
                        myView().getInterviewListSuccess(data);
                    }

                    @Override
                    public void handleErr(String errId, String obj) {
                        // On failure only the server's message is toasted; getInterviewListSuccess
                        // is not called, so the view receives no list at all.
                        Toast.makeText(myView().selfActivity(), obj, Toast.LENGTH_SHORT).show();
                    }
                });
    }



}
