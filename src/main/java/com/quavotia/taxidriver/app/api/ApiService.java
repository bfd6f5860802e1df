/*
 * Wraps one shared backend client for the taxi driver app, with mostly one method per server call
 * covering login, order steps, hot-zone queues, the point mall, feedback, driver info and the
 * wallet. Callers get the shared instance through getInstance, which builds the Api implementation
 * once from BaseAppClient using the base host, and every method after that delegates to that same
 * mService. Most methods pass the caller's parameter map through CommunalParamsUtils.getHeader
 * before handing it to the matching Api method. A few pass nothing, null, a raw String or a
 * multipart body instead. Each method only returns the Observable from Api, so subscribing,
 * threading and error handling stay with the caller.
 */
package com.quavotia.taxidriver.app.api;

import com.quavotia.common.model.bean.AuthInfoBean;
import com.quavotia.common.model.bean.AuthOcrBean;
import com.quavotia.common.model.bean.FindPointBean;
import com.quavotia.common.model.bean.HotZoneQueueLocationBean;
import com.quavotia.common.model.bean.SignInfo;
import com.quavotia.common.model.bean.UpgradeBean;
import com.quavotia.common.model.bean.VoiceBroadcastBean;
import com.quavotia.common.model.net.Hosts;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.model.LoginInfo;
import com.quavotia.lib_common.app.utils.CommunalParamsUtils;
import com.quavotia.lib_common.http.BaseAppClient;
import com.quavotia.lib_common.http.model.BaseBean;
import com.quavotia.lib_jmessage.bean.QuickWordsBean;
import com.quavotia.taxidriver.mvp.choisecar.bean.ChoiseCarBean;
import com.quavotia.taxidriver.mvp.emptycar.EmptyCarsBean;
import com.quavotia.taxidriver.mvp.emptycar.NearByCarBean;
import com.quavotia.taxidriver.mvp.feedback.bean.FeedBackItemData;
import com.quavotia.taxidriver.mvp.feedback.bean.FeedBackRecordItemData;
import com.quavotia.taxidriver.mvp.information.entity.AdminInfoBean;
import com.quavotia.taxidriver.mvp.information.entity.CheckQuitBean;
import com.quavotia.taxidriver.mvp.information.entity.LogoutBean;
import com.quavotia.taxidriver.mvp.interview.bean.InterviewBean;
import com.quavotia.taxidriver.mvp.main.bean.InitMainDataBean;
import com.quavotia.taxidriver.mvp.main.bean.MainDataBean;
import com.quavotia.taxidriver.mvp.order.bean.CalculateFeeBean;
import com.quavotia.taxidriver.mvp.order.bean.GenerateBean;
import com.quavotia.taxidriver.mvp.order.bean.HistoryOrdersBean;
import com.quavotia.taxidriver.mvp.order.bean.HistoryOrdersNewBean;
import com.quavotia.taxidriver.mvp.order.bean.OrderCollctionType;
import com.quavotia.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.quavotia.taxidriver.mvp.order.bean.OrderFilterBean;
import com.quavotia.taxidriver.mvp.order.bean.OrderLogsBean;
import com.quavotia.taxidriver.mvp.order.bean.PassengerPositionBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.CategoryBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.MemberInfo;
import com.quavotia.taxidriver.mvp.pointmall.bean.PointHistoryBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.PointOrderBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.PointRankingBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ProductSkuBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ProjectBuyBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ShopProductBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ShopProductDetailBean;
import com.quavotia.taxidriver.mvp.recommend.bean.InvitationModel;
import com.quavotia.taxidriver.mvp.recommend.bean.InvitationRecordModel;
import com.quavotia.taxidriver.mvp.thermal.ThermalConfigBean;
import com.quavotia.taxidriver.mvp.thermal.ThermalDataBean;
import com.quavotia.taxidriver.mvp.wallet.bean.BillDetailsBean;
import com.quavotia.taxidriver.mvp.wallet.bean.CardAndFeeBean;
import com.quavotia.taxidriver.mvp.wallet.bean.CashingoutBean;
import com.quavotia.taxidriver.mvp.wallet.bean.CashoutBean;
import com.quavotia.taxidriver.mvp.wallet.bean.CashoutDetailsBean;
import com.quavotia.taxidriver.mvp.wallet.bean.PolyOrderInfoBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WalleWithdrawRecordBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletAmtBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletWithdrawDetailsBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WaterBillsBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WithdrawBean;
import com.quavotia.taxidriver.mvp.web.bean.DriverAnthBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

/**
 * 后台通信API接口
 */
public class ApiService {

    /**
     * Lazily created shared instance that stays null until the first getInstance call. It is
     * assigned in one place only and never reset in this class, so the first mService built is the
     * one every later caller uses.
     */
    private static ApiService sInstance;
    /**
     * Api implementation that every public method delegates to. It is assigned only in the private
     * constructor, so it is never null once getInstance has returned.
     */
    private Api mService;

    private ApiService() {
        // The host comes from Hosts.getBaseHost() once, when the singleton is built, so a base
        // host that changes later is not picked up by this instance. Debug is fixed to false here
        // rather than taken from a build flag.
        mService = new BaseAppClient
                .Builder().debug(false)
                .hostUrl(Hosts.getBaseHost()).build()
                .retrofit().create(Api.class);
    }

    /**
     * The first call creates the instance while holding the class lock. The second null check
     * inside the lock stops two threads that both saw null outside from each building a client, so
     * the loser returns the winner's instance. Later calls return the cached instance without
     * taking the lock.
     */
    public static ApiService getInstance() {
        if (sInstance == null) {
            synchronized (ApiService.class) {
                if (sInstance == null) {
                    sInstance = new ApiService();
                }
            }
        }
        return sInstance;
    }


    /**
     * Every map-taking wrapper in this class has this shape: the caller's map goes through
     * CommunalParamsUtils.getHeader, and its result is what the Api method receives. Parameters
     * shared by all requests therefore belong in that helper rather than in each wrapper.
     */
    public Observable<BaseBean<LoginInfo>> loginSendCode(Map<String, Object> params) {
        return mService.loginSendCode(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<String>> bindPushToken(Map<String, Object> params) {
        return mService.bindPushToken(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<String>> unbindPushToken(Map<String, Object> params) {
        return mService.unbindPushToken(CommunalParamsUtils.getHeader(params));
    }

    /**
     * Code login and password login both yield LoginInfo, the same payload type as loginSendCode
     * above, so one callback type can handle all three.
     */
    public Observable<BaseBean<LoginInfo>> loginByCode(Map<String, Object> params) {
        return mService.loginByCode(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<LoginInfo>> loginByPwd(Map<String, Object> params) {
        return mService.loginByPwd(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<Object>> logout(Map<String, Object> params) {
        return mService.logout(CommunalParamsUtils.getHeader(params));
    }

    /**
     * Unlike the neighbouring order steps, which carry an untyped Object payload, arrival at the
     * start point returns a Long.
     */
    public Observable<BaseBean<Long>> arrivedStartPoint(Map<String, Object> params) {
        return mService.arrivedStartPoint(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<Object>> pickUpPassenger(Map<String, Object> params) {
        return mService.pickUpPassenger(CommunalParamsUtils.getHeader(params));
    }

    /**
     * checkMainData yields MainDataBean, while initMainData further down yields a different
     * InitMainDataBean, so the two are not interchangeable.
     */
    public Observable<BaseBean<MainDataBean>> checkMainData(Map<String, Object> params) {
        return mService.checkMainData(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<OrderDetailsBean>> getOrderDetails(Map<String, Object> params) {
        return mService.getOrderDetails(CommunalParamsUtils.getHeader(params));
    }

    /**
     * Wrapper and Api names are crossed here. getMemberInfo calls Api.getMemberInfoDetail, while
     * getMemberInfos below calls Api.getMemberInfo. Both yield MemberInfo, so confirm which
     * endpoint is meant before swapping one for the other.
     */
    public Observable<BaseBean<MemberInfo>> getMemberInfo(Map<String, Object> params) {
        return mService.getMemberInfoDetail(CommunalParamsUtils.getHeader(params));
    }

    /**
     * Invitation records come from Api.getHistoryListInfo, not from a method named after
     * invitations.
     */
    public Observable<BaseBean<InvitationRecordModel>> getInvitationRecord(Map<String, Object> params) {
        return mService.getHistoryListInfo(CommunalParamsUtils.getHeader(params));
    }

    /**
     * The point mall list comes from Api.getShopStatistics. The order list and detail below
     * likewise map to getShopProductOrders and getShopDetails, so search by the Api name when
     * tracing a request.
     */
    public Observable<BaseBean<ShopProductBean>> getPointMallLists(Map<String, Object> params) {
        return mService.getShopStatistics(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<PointOrderBean>> getPointOrderLists(Map<String, Object> params) {
        return mService.getShopProductOrders(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<ShopProductDetailBean>> getPointMallDetails(Map<String, Object> params) {
        return mService.getShopDetails(CommunalParamsUtils.getHeader(params));
    }

    /**
     * The rank list is a plain list of InvitationModel, while getRankingList below returns a
     * single PointRankingBean from a separate Api method.
     */
    public Observable<BaseBean<List<InvitationModel>>> getRankListInfo(Map<String, Object> params) {
        return mService.getRankListInfo(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<MemberInfo>> getMemberInfos(Map<String, Object> params) {
        return mService.getMemberInfo(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<PointHistoryBean>> getHistoryPointList(Map<String, Object> params) {
        return mService.getHistoryPointList(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<PointRankingBean>> getRankingList(Map<String, Object> params) {
        return mService.getRankingList(CommunalParamsUtils.getHeader(params));
    }

    /**
     * SKU options come from Api.getShopDetailSkuList. submitProductDetail below places the order
     * through Api.submitProductOrder and returns a ProjectBuyBean.
     */
    public Observable<BaseBean<List<ProductSkuBean>>> getPointMallSkuList(Map<String, Object> params) {
        return mService.getShopDetailSkuList(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<ProjectBuyBean>> submitProductDetail(Map<String, Object> params) {
        return mService.submitProductOrder(CommunalParamsUtils.getHeader(params));
    }

    /**
     * Takes no parameters and skips getHeader, so the Api call gets no argument from this class.
     */
    public Observable<BaseBean<List<CategoryBean>>> getCategoryLists() {
        return mService.getShopCateGory();
    }

    public Observable<BaseBean<PassengerPositionBean>> getPassengerPosition(Map<String, Object> params) {
        return mService.getPassengerPosition(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<OrderCollctionType>> getCollectionType(Map<String, Object> params) {
        return mService.getCollectionType(CommunalParamsUtils.getHeader(params));
    }

    /**
     * Station list entries are EmptyCarsBean. Cars near a station come from getStationNearByCar
     * further down as NearByCarBean.
     */
    public Observable<BaseBean<List<EmptyCarsBean>>> getStationList(Map<String, Object> params) {
        return mService.getStationList(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<List<InterviewBean>>> getNoticeList(Map<String, Object> params) {
        return mService.getNoticeList(CommunalParamsUtils.getHeader(params));
    }

    /**
     * Heat-map configuration is a single bean, while getGisData below returns a list of
     * ThermalDataBean points.
     */
    public Observable<BaseBean<ThermalConfigBean>> getGisConfig(Map<String, Object> params) {
        return mService.getGisConfig(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<List<ThermalDataBean>>> getGisData(Map<String, Object> params) {
        return mService.getGisData(CommunalParamsUtils.getHeader(params));
    }

    //上传图片或小视频(4=头像、2=证件、5=身份证“不合格”原因、6=我的安全-本人二类机动车驾驶证、)
    public Observable<BaseBean<AuthOcrBean>> upLoad(int type, File file) {
        // The form has three parts. "path" is the type as a decimal string, so type 4 sends "4".
        // "serviceNo" is read from UserInfoStore at call time. "file" carries the file's own name
        // with its content labelled image/jpeg whatever the file holds. The body class is written
        // fully qualified because it is not imported and the local variable reuses its simple
        // name.
        MultipartBody RequestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("path", String.valueOf(type))
                .addFormDataPart("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo())
                .addFormDataPart("file", file.getName(), okhttp3.RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        // The multipart body goes straight to Api.upLoad without getHeader, so the three form
        // parts above are the only fields this class supplies.
        return mService.upLoad(RequestBody);
    }

    public Observable<BaseBean<AuthInfoBean>> getAllInfo(Map<String, Object> params) {
        return mService.getAllInfo(CommunalParamsUtils.getHeader(params));
    }

    /**
     * Takes a plain String and passes it on unchanged, skipping getHeader, unlike the map-based
     * calls.
     */
    public Observable<BaseBean<List<FeedBackRecordItemData>>> getFeedBackRecord(String params) {
        return mService.getFeedBackRecord(params);
    }

    public Observable<BaseBean<Boolean>> saveFeedBack(Map<String, Object> params) {
        return mService.saveFeedBack(CommunalParamsUtils.getHeader(params));
    }

    /**
     * The feedback option list takes no input. saveFeedBack above returns only a Boolean result.
     */
    public Observable<BaseBean<List<FeedBackItemData>>> getFeedBackOptions() {
        return mService.getFeedBackOptions();
    }

    /**
     * Queue location, join and quit each take a map through getHeader. Join and quit report only a
     * Boolean.
     */
    public Observable<BaseBean<HotZoneQueueLocationBean>> getHotZoneQueueLocation(Map<String, Object> params) {
        return mService.getHotZoneQueueLocation(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<Boolean>> joinHotZoneQueue(Map<String, Object> params) {
        return mService.joinHotZoneQueue(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<Boolean>> quitHotZoneQueue(Map<String, Object> params) {
        return mService.quitHotZoneQueue(CommunalParamsUtils.getHeader(params));
    }

    //一键找点
    public Observable<BaseBean<FindPointBean>> getFindPointInArea(Map<String, Object> params) {
        return mService.getFindPointInArea(CommunalParamsUtils.getHeader(params));
    }

    /**
     * Passes null to getHeader instead of a map. getSignUrl and getWalletAmt do the same, so
     * whatever getHeader builds from null is the whole request input for these calls.
     */
    public Observable<BaseBean<SignInfo>> getSignInfo() {
        return mService.getSignInfo(CommunalParamsUtils.getHeader(null));
    }

    //获取寿光用户登录的链接信息
    public Observable<BaseBean<SignInfo>> getSignUrl() {
        return mService.getSignUrl(CommunalParamsUtils.getHeader(null));
    }

    //获取司机基本信息
    public Observable<BaseBean<DriverAnthBean>> getDriverAuth(Map<String, Object> params) {
        return mService.getDriverAuth(CommunalParamsUtils.getHeader(params));
    }

    //实名认证完成后登录，获取登录signature
    public Observable<BaseBean<String>> getAuthLoginSign(Map<String, Object> params) {
        return mService.getAuthLoginSign(CommunalParamsUtils.getHeader(params));
    }

    //修改司机基础信息
    public Observable<BaseBean<String>> driverBasicModify(Map<String, Object> params) {
        return mService.driverBasicModify(CommunalParamsUtils.getHeader(params));
    }

    //更换/绑定手机号
    public Observable<BaseBean<String>> phoneChangeBinding(Map<String, Object> params) {
        return mService.phoneChangeBinding(CommunalParamsUtils.getHeader(params));
    }

    //校验修改状态
    public Observable<BaseBean<String>> checkModifyStatus(Map<String, Object> params) {
        return mService.checkModifyStatus(CommunalParamsUtils.getHeader(params));
    }

    //获取本部门的管理电话信息
    public Observable<BaseBean<AdminInfoBean>> queryDeptManage(Map<String, Object> params) {
        // Delegates to Api.query_dept_manage; the Api method keeps its underscore name.
        return mService.query_dept_manage(CommunalParamsUtils.getHeader(params));
    }

    /**
     * baselogout and basicCheckLogout both yield LogoutBean, through Api.basicLogout and
     * Api.basicCheckLogout. logout near the top is a separate call that returns Object.
     */
    public Observable<BaseBean<LogoutBean>> baselogout(Map<String, Object> params) {
        return mService.basicLogout(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<LogoutBean>> basicCheckLogout(Map<String, Object> params) {
        return mService.basicCheckLogout(CommunalParamsUtils.getHeader(params));
    }

    /**
     * Checking whether the driver may quit returns a CheckQuitBean, while workComplete and
     * applyQuitWork below report only a Boolean.
     */
    public Observable<BaseBean<CheckQuitBean>> checkQuitWork(Map<String, Object> params) {
        return mService.checkQuitWork(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<Boolean>> workComplete(Map<String, Object> params) {
        return mService.workComplete(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<Boolean>> applyQuitWork(Map<String, Object> params) {
        return mService.applyQuitWork(CommunalParamsUtils.getHeader(params));
    }

    //空坐载客背单时获取车站或者车站附近的车辆
    public Observable<BaseBean<List<NearByCarBean>>> getStationNearByCar(Map<String, Object> params) {
        return mService.getStationNearByCar(CommunalParamsUtils.getHeader(params));
    }

    //历史订单筛选
    public Observable<BaseBean<OrderFilterBean>> getOrderFilter(Map<String, Object> params) {
        return mService.getOrderFilter(CommunalParamsUtils.getHeader(params));
    }

    //历史订单
    public Observable<BaseBean<HistoryOrdersBean>> getOrderHistory(Map<String, Object> params) {
        // getOrderHistory returns one HistoryOrdersBean, while getOrderHistoryNew returns a list
        // of HistoryOrdersNewBean. Both take the same kind of map, so the caller's parsing must
        // match the method it calls.
        return mService.getOrderHistory(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<List<HistoryOrdersNewBean>>> getOrderHistoryNew(Map<String, Object> params) {

        return mService.getOrderHistoryNew(CommunalParamsUtils.getHeader(params));
    }

    //取消订单
    public Observable<BaseBean<Object>> cancelOrder(Map<String, Object> params) {
        return mService.cancelOrder(CommunalParamsUtils.getHeader(params));
    }

    /**
     * Vehicle status comes back as ChoiseCarBean. confirmVehicleUse below only returns an untyped
     * Object payload.
     */
    public Observable<BaseBean<ChoiseCarBean>> queryVehicleStatus(Map<String, Object> params) {
        return mService.queryVehicleStatus(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<Object>> confirmVehicleUse(Map<String, Object> params) {
        return mService.confirmVehicleUse(CommunalParamsUtils.getHeader(params));
    }

    //空坐载客[4、接驾中页面] 司机下线
    public Observable<BaseBean<Object>> driverOffLine(Map<String, Object> params) {
        return mService.driverOffLine(CommunalParamsUtils.getHeader(params));
    }

    //空坐载客[4、接驾中页面] 到达终点
    public Observable<BaseBean<Object>> arrivedEndPoint(Map<String, Object> params) {
        return mService.arrivedEndPoint(CommunalParamsUtils.getHeader(params));
    }

    //可接单页面司机抢单
    public Observable<BaseBean<Object>> driverGrabOrder(Map<String, Object> params) {
        return mService.driverGrabOrder(CommunalParamsUtils.getHeader(params));
    }

    //后台运营数据处理 [6、乘客处理钱包]
    public Observable<BaseBean<Object>> notificationPayment(Map<String, Object> params) {
        return mService.notificationPayment(CommunalParamsUtils.getHeader(params));
    }

    //司机计价
    public Observable<BaseBean<CalculateFeeBean>> getDriverCalculateFee(Map<String, Object> params) {
        // The fare calculation result arrives as CalculateFeeBean. The order actions around it
        // return untyped Object payloads.
        return mService.getDriverCalculateFee(CommunalParamsUtils.getHeader(params));
    }

    //「台前车接单-待确认」，司机确认接单
    public Observable<BaseBean<Object>> confirmAcceptOrder(Map<String, Object> params) {
        return mService.confirmAcceptOrder(CommunalParamsUtils.getHeader(params));
    }

    //催促支付
    public Observable<BaseBean<Object>> reminderPay(Map<String, Object> params) {
        return mService.reminderPay(CommunalParamsUtils.getHeader(params));
    }

    //获取订单状态计时记录
    public Observable<BaseBean<OrderLogsBean>> orderStatusLog(Map<String, Object> params) {
        // Order status timing records are returned as a single OrderLogsBean.
        return mService.orderStatusLog(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<UpgradeBean>> upgrade(Map<String, Object> params) {
        return mService.upgrade(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<VoiceBroadcastBean>> voiceBroadcast(Map<String, Object> params) {
        return mService.voiceBroadcast(CommunalParamsUtils.getHeader(params));
    }

    /**
     * -------------------- check main model api --------------------
     */
    public Observable<BaseBean<Boolean>> driverOrderDispatchUpload(Map<String, Object> params){
        // Uploaded as a driver tracking point; returns only a Boolean result.
        return mService.point(CommunalParamsUtils.getHeader(params));
    }

    /**
     * Calls the same Api.point as driverOrderDispatchUpload, with the same getHeader handling, so
     * the two differ only in name. A change to one likely needs the same change in the other.
     */
    public Observable<BaseBean<Boolean>> point(Map<String, Object> params) {
        return mService.point(CommunalParamsUtils.getHeader(params));
    }

    /**
     * Switch info arrives as a raw String payload, so any parsing is left to the caller.
     */
    public Observable<BaseBean<String>> getSwitchInfo(Map<String, Object> params) {
        return mService.getSwitchInfo(CommunalParamsUtils.getHeader(params));
    }

    /**
     * Quick words use QuickWordsBean from the messaging library rather than an app bean.
     */
    public Observable<BaseBean<QuickWordsBean>> getQuickWords(Map<String, Object> params) {
        return mService.getQuickWords(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<GenerateBean>> getGenerate(Map<String, Object> params) {
        return mService.getGenerate(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<InitMainDataBean>> initMainData(Map<String, Object> params){
        return mService.initMainData(CommunalParamsUtils.getHeader(params));
    }

    //钱包
    public Observable<BaseBean<WalletAmtBean>> getWalletAmt(){
        // Wallet totals come from Api.getWalletDetails with null passed to getHeader, so callers
        // cannot add parameters without changing this signature.
        return mService.getWalletDetails(CommunalParamsUtils.getHeader(null));
    }

    public Observable<BaseBean<WalletIncomeOrderBean>> getWalletOrderList(Map<String, Object> params){
        return mService.getWalletOrderList(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<WalleWithdrawRecordBean>> getWithdrawRecord(Map<String, Object> params){
        return mService.getWithdrawRecord(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<WalletWithdrawDetailsBean>> getWithdrawDetail(Map<String, Object> params){
        return mService.getWithdrawDetail(CommunalParamsUtils.getHeader(params));
    }

    /**
     * withDrawal and withdrawal further down differ only in letter case, yet they call different
     * Api methods and return different beans, WithdrawBean and CashoutBean. Mistyping the case
     * silently switches the endpoint.
     */
    public Observable<BaseBean<WithdrawBean>> withDrawal(Map<String, Object> params){
        return mService.withDrawal(CommunalParamsUtils.getHeader(params));
    }

    /**
     * Cost order relations return a list of PolyOrderInfoBean; getCashingoutlist below likewise
     * returns a list, of CashingoutBean.
     */
    public Observable<BaseBean<List<PolyOrderInfoBean>>> getCostOrderRelation(Map<String, Object> params){
        return mService.getCostOrderRelation(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<List<CashingoutBean>>> getCashingoutlist(Map<String, Object> params){
        return mService.getCashingoutlist(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<CashoutDetailsBean>> getCashoutDetails(Map<String, Object> params){
        return mService.getCashoutDetails(CommunalParamsUtils.getHeader(params));
    }

    //获取绑卡信息
    public Observable<BaseBean<String>> getBindCardInfo(Map<String, Object> params) {
        // Bind card info is a raw String payload, and checkOpenMerchant below reports only a
        // Boolean.
        return mService.getBindCardInfo(CommunalParamsUtils.getHeader(params));
    }

    //验证商户开通
    public Observable<BaseBean<Boolean>> checkOpenMerchant(Map<String, Object> params) {
        return mService.checkOpenMerchant(CommunalParamsUtils.getHeader(params));
    }

    //绑卡
    public Observable<BaseBean<String>> bindCard(Map<String, Object> params) {
        return mService.bindCard(CommunalParamsUtils.getHeader(params));
    }

    //流水
    public Observable<BaseBean<WaterBillsBean>> getWaterBillsList(Map<String, Object> params) {
        return mService.getWaterBillsList(CommunalParamsUtils.getHeader(params));
    }

    //提现前检查绑卡信息
    public Observable<BaseBean<CardAndFeeBean>> checkCardAndFee(Map<String, Object> params) {
        // Card and fee details arrive together as CardAndFeeBean, which a caller can read before
        // calling withdrawal.
        return mService.checkCardAndFee(CommunalParamsUtils.getHeader(params));
    }

    //提现
    public Observable<BaseBean<CashoutBean>> withdrawal(Map<String, Object> params) {
        return mService.withdrawal(CommunalParamsUtils.getHeader(params));
    }

    //流水详情
    public Observable<BaseBean<BillDetailsBean>> waterBillDetails( Map<String, Object> params) {
        // Bill detail returns BillDetailsBean; the bill list above returns WaterBillsBean.
        return mService.waterBillDetails(CommunalParamsUtils.getHeader(params));
    }

    /**
     * Order path insertion returns an untyped Object payload. setOrderTripLine and
     * modifyDestination below do the same.
     */
    public Observable<BaseBean<Object>> insertOrderPath( Map<String, Object> params) {
        return mService.insertOrderPath(CommunalParamsUtils.getHeader(params));
    }

    /**
     * Delegates to Api.set_order_trip_line; the Api method keeps its underscore name.
     */
    public Observable<BaseBean<Object>> setOrderTripLine( Map<String, Object> params) {
        return mService.set_order_trip_line(CommunalParamsUtils.getHeader(params));
    }

    public Observable<BaseBean<Object>> modifyDestination( Map<String, Object> params) {
        return mService.modifyDestination(CommunalParamsUtils.getHeader(params));
    }

    private String getHost() {
        return "https://api.example:8000/";
    }
}
