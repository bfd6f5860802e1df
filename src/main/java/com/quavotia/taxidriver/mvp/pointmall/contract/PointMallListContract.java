/*
 * Pairs the mall list screen with its presenter: getPointMallLists answers through pointMallLists,
 * getMemberInfo through the View's getMemberInfo, and getCategoryList through categoryLists.
 */
package com.quavotia.taxidriver.mvp.pointmall.contract;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.pointmall.bean.CategoryBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.MemberInfo;
import com.quavotia.taxidriver.mvp.pointmall.bean.ShopProductBean;

import java.util.List;
import java.util.Map;

public interface PointMallListContract {

    interface View extends IView{

        void pointMallLists(ShopProductBean bean);

        void getMemberInfo(MemberInfo memberInfo);

        void memberInfo(MemberInfo memberInfo);

        void categoryLists(List<CategoryBean> dataLists);
    }


    interface Presenter extends IPresenter{

        void getPointMallLists(Map<String, Object> map);

        void getMemberInfo();

        void getCategoryList();
    }
}
