/*
 * Runs the network requests behind the product detail screen and hands each parsed result to the
 * matching View callback. Every method wraps an ApiService call with RxUtils.decorateNetObservable
 * and the view. It subscribes an RxNetObservable whose handleData forwards the data and whose
 * handleErr shows the error message as a short toast on the view's activity. The requests share no
 * state here and may be issued in any order. Results arrive only through the callbacks, never as
 * return values.
 */
package com.quavotia.taxidriver.mvp.pointmall.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.pointmall.bean.PointHistoryBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.PointRankingBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ProductSkuBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ProjectBuyBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ShopProductDetailBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.SubmitProductBean;
import com.quavotia.taxidriver.mvp.pointmall.contract.PointMallDetailContract;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class PointMallDetailPresenter extends BasePresenter<PointMallDetailContract.View> implements PointMallDetailContract.Presenter{

    public PointMallDetailPresenter(PointMallDetailContract.View view) {
        super(view);
    }

    @Override
    public void getPointMallDetail(Map<String, Object> map) {
        // The caller's map is sent as given; this method adds no parameters of its own.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getPointMallDetails(map)).
                subscribe(new RxNetObservable<ShopProductDetailBean>(myView()) {
                    @Override
                    public void handleData(ShopProductDetailBean data) {
                        myView().pointMallDetail(data);
                    }

                    @Override
                    public void handleErr(String code, String message) {
                        // The error code is ignored; only the message is shown, with the view's
                        // activity as the toast context.
                        Toast.makeText(myView().selfActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void getPointMallProductSku(Map<String, Object> map) {
        // The response is typed as a list, so the View receives the SKUs directly rather than a
        // wrapping bean.
        RxUtils.decorateNetObservable(myView(),ApiService.getInstance().getPointMallSkuList(map)).subscribe(new RxNetObservable<List<ProductSkuBean>>(myView()) {
            @Override
            public void handleData(List<ProductSkuBean> data) {
                myView().pointMallProductSku(data);
            }

            @Override
            public void handleErr(String code, String message) {
                Toast.makeText(myView().selfActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void submitProductDetail(SubmitProductBean submitProductBean) {
        // The API call takes a map, so the bean is serialised to JSON and read back as a map keyed
        // by its field names.
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, Object>>() {}.getType();
        // Gson's defaults apply on both steps: null fields are left out of the JSON, and numbers
        // come back as Double, so a field holding 2 is sent as 2.0.
        Map<String, Object> map = gson.fromJson(gson.toJson(submitProductBean), type);
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().submitProductDetail(map)).subscribe(new RxNetObservable<ProjectBuyBean>(myView()) {
            @Override
            public void handleData(ProjectBuyBean data) {
                myView().submitProductDetail(data);
            }

            @Override
            public void handleErr(String code, String message) {
                Toast.makeText(myView().selfActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void getHistoryPoints(Map<String, Object> map) {
        // Point history uses the same pattern: the caller's map goes out unchanged, and the parsed
        // bean goes to historyPoints.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getHistoryPointList(map)).subscribe(new RxNetObservable<PointHistoryBean>(myView()) {
            @Override
            public void handleData(PointHistoryBean data) {
                myView().historyPoints(data);
            }

            @Override
            public void handleErr(String code, String message) {
                Toast.makeText(myView().selfActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void getHistoryRanking(Map<String, Object> map) {
        // The ranking response holds the decrease and increase totals, which go to historyRanking
        // as one bean.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getRankingList(map)).subscribe(new RxNetObservable<PointRankingBean>(myView()) {
            @Override
            public void handleData(PointRankingBean data) {
                myView().historyRanking(data);
            }

            @Override
            public void handleErr(String code, String message) {
                Toast.makeText(myView().selfActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });

    }
}
