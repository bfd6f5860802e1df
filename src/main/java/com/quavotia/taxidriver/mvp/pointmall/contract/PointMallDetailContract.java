/*
 * Pairs the product detail screen with its presenter: each Presenter request has a matching View
 * callback that receives the parsed result. getPointMallDetail answers through pointMallDetail,
 * getPointMallProductSku through pointMallProductSku, and submitProductDetail through the View
 * method of the same name. getHistoryPoints answers through historyPoints, and getHistoryRanking
 * through historyRanking.
 */
package com.quavotia.taxidriver.mvp.pointmall.contract;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.pointmall.bean.PointHistoryBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.PointRankingBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ProductSkuBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ProjectBuyBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ShopProductDetailBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.SubmitProductBean;

import java.util.List;
import java.util.Map;

public interface PointMallDetailContract {

    interface View extends IView{

        void pointMallDetail(ShopProductDetailBean resultDTO);

        void pointMallProductSku(List<ProductSkuBean> dataLists);

        void submitProductDetail(ProjectBuyBean projectBuyBean);

        void historyPoints(PointHistoryBean historyBean);

        void historyRanking(PointRankingBean rankingBean);
    }


    interface Presenter extends IPresenter{

        void getPointMallDetail(Map<String, Object> map);

        void getPointMallProductSku(Map<String, Object> map);

        /**
         * Unlike the other requests, this one takes a typed bean, and the presenter builds the
         * request map from it.
         */
        void submitProductDetail(SubmitProductBean submitProductBean);

        void getHistoryPoints(Map<String, Object> map);

        void getHistoryRanking(Map<String, Object> map);

    }
}
