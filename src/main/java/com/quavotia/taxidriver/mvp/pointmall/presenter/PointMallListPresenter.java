/*
 * Loads the data of the mall list screen, namely product lists, the current member's info and the
 * categories, and passes each result to its View callback. Each request is wrapped by
 * RxUtils.decorateNetObservable with the view. It is subscribed with an RxNetObservable that
 * forwards data on success and shows the error message as a toast on failure. Only getMemberInfo
 * builds its own parameters; getPointMallLists sends the caller's map and getCategoryList sends
 * none.
 */
package com.quavotia.taxidriver.mvp.pointmall.presenter;

import android.widget.Toast;

import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.pointmall.bean.CategoryBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.MemberInfo;
import com.quavotia.taxidriver.mvp.pointmall.bean.ShopProductBean;
import com.quavotia.taxidriver.mvp.pointmall.contract.PointMallListContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointMallListPresenter extends BasePresenter<PointMallListContract.View> implements PointMallListContract.Presenter {

    public PointMallListPresenter(PointMallListContract.View view) {
        super(view);
    }

    @Override
    public void getPointMallLists(Map<String, Object> map) {
        // The caller's map is passed through unchanged, so paging or category filters must already
        // be in it.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getPointMallLists(map)).
                subscribe(new RxNetObservable<ShopProductBean>(myView()) {
                    @Override
                    public void handleData(ShopProductBean data) {
                        myView().pointMallLists(data);
                    }

                    @Override
                    public void handleErr(String code, String message) {
                        Toast.makeText(myView().selfActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void getMemberInfo() {
        // The lookup takes the phone number kept in UserInfoStore and a fixed memberType of "1",
        // sent as a string rather than a number.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", UserInfoStore.INSTANCE.getPhone());
        map.put("memberType","1");
        RxUtils.decorateNetObservable(myView(),ApiService.getInstance().getMemberInfo(map)).subscribe(new RxNetObservable<MemberInfo>(myView()) {
            @Override
            public void handleData(MemberInfo data) {
                // The member result goes to the View's getMemberInfo callback, not to its
                // memberInfo method.
                myView().getMemberInfo(data);
            }

            @Override
            public void handleErr(String code, String message) {
                Toast.makeText(myView().selfActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void getCategoryList() {
        // The category request takes no parameters, and its response is parsed straight into a
        // list of CategoryBean.
        RxUtils.decorateNetObservable(myView(),ApiService.getInstance().getCategoryLists())
                .subscribe(new RxNetObservable<List<CategoryBean>>(myView()) {
                    @Override
                    public void handleData(List<CategoryBean> data) {
                        myView().categoryLists(data);
                    }

                    @Override
                    public void handleErr(String code, String message) {
                        Toast.makeText(myView().selfActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
