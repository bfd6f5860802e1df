/*
 * Fetches pages of the driver's order history and the list of order kinds used for filtering. Each
 * comes from one ApiService call wrapped by RxUtils.decorateNetObservable and is answered on the
 * HistoryOrdersContract.View. History results and history failures both reach the view, so the
 * list screen can end its refresh or load-more either way. A failed filter fetch only shows a
 * toast.
 */
package com.quavotia.taxidriver.mvp.order.presenter;

import android.widget.Toast;

import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.order.bean.HistoryOrdersNewBean;
import com.quavotia.taxidriver.mvp.order.bean.OrderFilterBean;
import com.quavotia.taxidriver.mvp.order.contract.HistoryOrdersContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryOrdersPresenter extends BasePresenter<HistoryOrdersContract.View> implements HistoryOrdersContract.Presenter {

    public HistoryOrdersPresenter(HistoryOrdersContract.View view) {
        super(view);
    }

    @Override
    public void orderHistory(Map<String, Object> params) {
        // params passes through unchanged; HistoryOrdersActivity fills it with pageNum, pageSize,
        // start_date, end_date and filter_type.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getOrderHistoryNew(params))
                .subscribe(new RxNetObservable<List<HistoryOrdersNewBean>>(myView()) {
                    @Override
                    public void handleData(List<HistoryOrdersNewBean> bean) {
                        myView().getOrderHistory(bean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // getOrderHistoryError runs before the toast, so the view can stop its
                        // spinners and step its page index back even when msg is empty.
                        myView().getOrderHistoryError();
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void orderFilter() {
        // The filter kinds take no query, so an empty map is sent.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getOrderFilter(new HashMap<>()))
                .subscribe(new RxNetObservable<OrderFilterBean>(myView()) {
                    @Override
                    public void handleData(OrderFilterBean bean) {
                        myView().getOrderFilter(bean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
