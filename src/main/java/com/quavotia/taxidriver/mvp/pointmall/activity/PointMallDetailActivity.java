/*
 * Shows one points-mall product and lets the driver redeem it. initData reads the product id,
 * points text, stock text and image from the intent, then requests the product detail and its SKU
 * list with the same parameters. It also builds the SKU dialog with the shared productSkuBeans
 * list and sets up the banner and click handlers. pointMallDetail fills the banner images and
 * rich-text description, and pointMallProductSku appends to the list the dialog was given. SKU
 * select and unselect callbacks rewrite a single submitProductBean; confirming submits it only
 * when a SKU id is set, and the submit result shows a toast and closes the screen.
 */
package com.quavotia.taxidriver.mvp.pointmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.taxidriver.mvp.pointmall.adapter.PointMallBannerAdapter;
import com.quavotia.taxidriver.mvp.pointmall.bean.PointHistoryBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.PointRankingBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ProductSkuBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ProjectBuyBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ShopProductDetailBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.SubmitProductBean;
import com.quavotia.taxidriver.mvp.pointmall.contract.PointMallDetailContract;
import com.quavotia.taxidriver.mvp.pointmall.fragment.PointMallDialog;
import com.quavotia.taxidriver.mvp.pointmall.presenter.PointMallDetailPresenter;
import com.xining.taxidriver.R;
import com.youth.banner.Banner;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointMallDetailActivity extends BaseActivity<PointMallDetailPresenter> implements PointMallDetailContract.View {
    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.banner_dialog_ad)
    Banner bannerDialogAd;
    @BindView(com.quavotia.taxidriver.R.id.mall_detail_jifen)
    TextView tvPointMallDetailJifen;
    @BindView(com.quavotia.taxidriver.R.id.mall_detail_name)
    TextView tvPointMallDetailName;
    @BindView(com.quavotia.taxidriver.R.id.mall_detail_des)
    TextView tvPointMallDetailDes;
    @BindView(com.quavotia.taxidriver.R.id.mall_detail_detail)
    TextView tvPointMallDetailDetail;
    @BindView(com.quavotia.taxidriver.R.id.mall_detail_btn)
    TextView btnPointMallDetail;
    private PointMallDialog.Builder pointMallDialog;
    /**
     * The same instance is passed to the dialog builder in initData and later filled by
     * pointMallProductSku, so it must not be reassigned.
     */
    private List<ProductSkuBean> productSkuBeans = new ArrayList<>();
    /**
     * One request object reused across selections; a null skuId marks "no SKU chosen" and blocks
     * submission.
     */
    private SubmitProductBean submitProductBean = new SubmitProductBean();
    private List<String> imageList = new ArrayList<>();
    private PointMallBannerAdapter adapter;
    private String productId;

    @Override
    protected int getLayoutResId() {
        return com.quavotia.taxidriver.R.layout.activity_point_mall_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("积分商城");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        productId = intent.getStringExtra("productId");
        String source = intent.getStringExtra("source");
        String stockCount = intent.getStringExtra("stockCount");
        String productImg = intent.getStringExtra("productImg");
        // The "source" extra is shown in the points view and "stockCount" in the description view
        // until the detail response arrives.
        tvPointMallDetailJifen.setText(source);
        tvPointMallDetailDes.setText(stockCount);
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        // Both requests share the same params map holding only productId.
        mPresenter.getPointMallDetail(params);
        mPresenter.getPointMallProductSku(params);
        // The builder is created before the SKU response arrives, so it starts with the
        // still-empty shared list.
        pointMallDialog = new PointMallDialog.Builder(this, productImg, productSkuBeans);
        initBanner();
        initOnClick();
    }

    private void initOnClick() {
        ivBasetitleLeft.setOnClickListener(view -> onBackPressed());
        btnPointMallDetail.setOnClickListener(view -> pointMallDialog.showDialog());
        pointMallDialog.setOnSkuSelectedListener((skuBean, selectIndex) -> {
            //设置提交的参数
            submitProductBean.setProductId(productId);
            // productId is set twice; the later call with the SKU's own product id is the value
            // that stays.
            submitProductBean.setActualPayPoints(skuBean.getOriginPoints());
            submitProductBean.setTotalPoints(skuBean.getOriginPoints());
            submitProductBean.setSkuId(skuBean.getSkuId());
            submitProductBean.setProductId(skuBean.getProductId());
            submitProductBean.setMemberType(1);
            submitProductBean.setPhone(UserInfoStore.INSTANCE.getPhone());
            submitProductBean.setMemberId(UserInfoStore.INSTANCE.getMemberIdBind());
        });
        pointMallDialog.setOnSkuUnSelectedListener((skuBean, selectIndex) -> {
            //设置提交的参数
            submitProductBean.setProductId(productId);
            submitProductBean.setActualPayPoints(skuBean.getOriginPoints());
            submitProductBean.setTotalPoints(skuBean.getOriginPoints());
            // Unselecting keeps the other fields but clears skuId, so the confirm handler will
            // refuse to submit.
            submitProductBean.setSkuId(null);
            submitProductBean.setProductId(skuBean.getProductId());
            submitProductBean.setMemberType(1);
            submitProductBean.setPhone(UserInfoStore.INSTANCE.getPhone());
            submitProductBean.setMemberId(UserInfoStore.INSTANCE.getMemberIdBind());
        });

        pointMallDialog.setOnPointMallSureListener(() -> {
            // Without a selected SKU a prompt to choose a specification is shown and nothing is
            // sent.
            if (submitProductBean.getSkuId() == null){
                Toast.makeText(mContext,"请选择产品规格",Toast.LENGTH_SHORT).show();
                return;
            }
            mPresenter.submitProductDetail(submitProductBean);
        });
    }

    private void initBanner() {
        // The adapter wraps imageList, which pointMallDetail fills before calling
        // notifyDataSetChanged.
        adapter = new PointMallBannerAdapter(imageList);
        bannerDialogAd.setAdapter(adapter);
        // Pages rotate every 5500 ms.
        bannerDialogAd.setLoopTime(5500L);
        bannerDialogAd.setIndicatorGravity(2);
        bannerDialogAd.start();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new PointMallDetailPresenter(this);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void pointMallDetail(ShopProductDetailBean shopProductDetailBean) {
        if (shopProductDetailBean != null && shopProductDetailBean.getImgUrl() != null) {
            // imgUrl is a comma-separated list, e.g. "a.jpg,b.jpg" becomes two banner pages
            // appended to imageList.
            imageList.addAll(Arrays.asList(splitUrls(shopProductDetailBean.getImgUrl(), ",")));
            adapter.notifyDataSetChanged();
        }
        if (shopProductDetailBean != null) {
            // The title set in initViews is replaced by the product name.
            tvBasetitle.setText(shopProductDetailBean.getProductName());
            if (shopProductDetailBean.getDescription() != null) {
                // bind(this) ties the rendering to this activity so that RichText.clear(this) in
                // onDestroy can release it.
                RichText.from(shopProductDetailBean.getDescription()).bind(this)
                        .size(Integer.MAX_VALUE, Integer.MIN_VALUE).autoFix(true).showBorder(false).into(tvPointMallDetailDetail);
            } else {
                tvPointMallDetailDetail.setText("暂无详情");
            }
            if (shopProductDetailBean.getProductName() != null) {
                tvPointMallDetailName.setText(shopProductDetailBean.getProductName());
            }
        }
    }

    @Override
    public void historyPoints(PointHistoryBean pointHistoryBean) {

    }

    @Override
    public void historyRanking(PointRankingBean pointRankingBean) {

    }

    @Override
    public void pointMallProductSku(List<ProductSkuBean> productSkuBeans) {
        // A null or empty response leaves the shared list unchanged; otherwise entries are
        // appended.
        if (productSkuBeans != null && productSkuBeans.size() > 0) {
            this.productSkuBeans.addAll(productSkuBeans);
        }
    }

    @Override
    public void submitProductDetail(ProjectBuyBean projectBuyBean) {
        // Any non-null response counts as success; the activity finishes in both cases.
        if (projectBuyBean != null) {
            Toast.makeText(mContext, "兑换成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "兑换失败", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    /**
     * String.split treats spliter as a regular expression and drops trailing empty strings, e.g.
     * "a,b," with "," gives ["a", "b"].
     */
    public static String[] splitUrls(String value, String spliter) {
        return value.split(spliter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RichText work bound to this activity in pointMallDetail.
        RichText.clear(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
