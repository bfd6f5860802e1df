/*
 * Groups the self-signing screen's calls. Presenter.getSignInfo and getSignUrl each start a
 * request, and the answer comes back through the View method of the same name.
 */
package com.quavotia.taxidriver.mvp.selfsigning.contract;

import com.quavotia.common.model.bean.SignInfo;
import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;

/**
 * The View and Presenter pair of the self-signing screen: the signing status and the signing URL.
 */
public interface SelfSigningContract {

    interface View extends IView {
        void getSignInfo(SignInfo signInfo);

        void getSignUrl(SignInfo signInfo);
    }

    interface Presenter extends IPresenter {
        void getSignInfo();

        void getSignUrl();
    }
}
