/*
 * Shows the point mall: a tab per product category, the driver's point balance, a search box, and
 * links to point details and redeemed orders. initData asks the presenter for categories, and
 * categoryLists refills the list that the pager adapter reads for its count, fragments and tab
 * titles. onResume asks for member info each time, which updates the balance and stores the member
 * id. Search text is not sent to the presenter; it is posted as a MyEvent on the default EventBus
 * for whatever subscribers are registered.
 */
package com.quavotia.taxidriver.mvp.pointmall.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.databinding.ActivityPointMallListBinding;
import com.quavotia.taxidriver.mvp.pointmall.bean.CategoryBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.MemberInfo;
import com.quavotia.taxidriver.mvp.pointmall.bean.ShopProductBean;
import com.quavotia.taxidriver.mvp.pointmall.contract.PointMallListContract;
import com.quavotia.taxidriver.mvp.pointmall.fragment.PointMallListFragment;
import com.quavotia.taxidriver.mvp.pointmall.presenter.MyEvent;
import com.quavotia.taxidriver.mvp.pointmall.presenter.PointMallListPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城: the driver's points, a tab of products per category, search and the redeemed orders.
 */
public class PointMallListActivity extends BaseActivity<PointMallListPresenter> implements PointMallListContract.View {
    private ActivityPointMallListBinding binding;
    /**
     * Backs the pager adapter, whose getCount, getItem and getPageTitle all index into it, so it
     * must change only together with notifyDataSetChanged.
     */
    private final List<CategoryBean> categories = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_point_mall_list;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new PointMallListPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Binds to the view already placed in the content frame, its first child, rather than
        // inflating the layout a second time.
        ViewGroup content = getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        binding = ActivityPointMallListBinding.bind(content.getChildAt(0));
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each tab's fragment is built from its category id alone.
                return PointMallListFragment.newInstance(categories.get(position).getId());
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName();
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.mallListPoint.setOnClickListener(v -> readyGo(PointDetailActivity.class));
        binding.mallListExchangeRecord.setOnClickListener(v -> readyGo(PointOrderHistoryActivity.class));
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, so the keyboard's default handling still runs.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            // The text is trimmed before posting, so "  tea " is sent as "tea".
            EventBus.getDefault().post(new MyEvent(v.getText().toString().trim()));
            return true;
        });
    }

    @Override
    protected void initData() {
        mPresenter.getCategoryList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Points change after a redeem: the balance is asked again each time the mall shows.
        mPresenter.getMemberInfo();
    }

    @Override
    public void categoryLists(List<CategoryBean> dataLists) {
        // Cleared first, so a null response removes every tab instead of keeping the old ones.
        categories.clear();
        if (dataLists != null) {
            categories.addAll(dataLists);
        }
        binding.viewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void getMemberInfo(MemberInfo memberInfo) {
        if (memberInfo == null) {
            return;
        }
        binding.mallListPoint.setText(String.valueOf(memberInfo.getPointsNumber()));
        // The stored member id is overwritten only when the response carries one.
        if (memberInfo.getMemberId() != null) {
            UserInfoStore.INSTANCE.setMemberIdBind(memberInfo.getMemberId());
        }
    }

    @Override
    public void memberInfo(MemberInfo memberInfo) {
    }

    @Override
    public void pointMallLists(ShopProductBean bean) {
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
