/*
 * Shows the inviter ranking and lets the driver copy an invite code. initData fires two
 * independent requests: the ranking for member type 1, and the member info for the stored phone.
 * getRecommendDataSuccess refills the list behind the adapter, and getMemberInfoSuccess keeps the
 * invite code that copyInviteCode later puts on the clipboard. The records link opens
 * InvitationRecordActivity.
 */
package com.quavotia.taxidriver.mvp.recommend.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.databinding.ActivityInvitationBinding;
import com.quavotia.taxidriver.mvp.pointmall.bean.MemberInfo;
import com.quavotia.taxidriver.mvp.recommend.adapter.InvitationAdapter;
import com.quavotia.taxidriver.mvp.recommend.bean.InvitationModel;
import com.quavotia.taxidriver.mvp.recommend.contract.RecommendContract;
import com.quavotia.taxidriver.mvp.recommend.presenter.InvitationPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请有礼: the ranking of inviters, my invite code to copy and the way to my invitation records.
 */
public class RecommendActivity extends BaseActivity<InvitationPresenter> implements RecommendContract.View {
    private ActivityInvitationBinding binding;
    /**
     * Refilled in place on each response, so it stays the list object handed to the adapter.
     */
    private final List<InvitationModel> ranking = new ArrayList<>();
    private InvitationAdapter adapter;
    /**
     * Null until member info arrives, so a copy click before then does nothing.
     */
    private String inviteCode;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new InvitationPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewGroup content = getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        // Binds to the view already in the content frame instead of inflating the layout again;
        // the title bar is reached through the binding's include.
        binding = ActivityInvitationBinding.bind(content.getChildAt(0));
        binding.include.tvBasetitle.setText("邀请有礼");
        binding.include.ivBasetitleLeft.setOnClickListener(v -> finish());
        adapter = new InvitationAdapter(R.layout.item_invitation, ranking);
        binding.invitationRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.invitationRecycler.setAdapter(adapter);
        binding.invitationCopyBtn.setOnClickListener(v -> copyInviteCode());
        binding.invitationRecord.setOnClickListener(v -> readyGo(InvitationRecordActivity.class));
    }

    @Override
    protected void initData() {
        // The two requests may complete in either order; no step here depends on which arrives
        // first.
        Map<String, Object> params = new HashMap<>();
        params.put("memberType", "1");
        mPresenter.getRecommendData(params);
        Map<String, Object> member = new HashMap<>();
        member.put("phone", UserInfoStore.INSTANCE.getPhone());
        member.put("memberType", "1");
        mPresenter.getMemberInfoData(member);
    }

    private void copyInviteCode() {
        // Covers both the not-yet-loaded case and a member without a code, so no empty clip is
        // written and no toast is shown.
        if (TextUtils.isEmpty(inviteCode)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled inviteCode and holds the code alone.
        clipboard.setPrimaryClip(ClipData.newPlainText("inviteCode", inviteCode));
        Toast.makeText(this, "邀请码已复制", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getRecommendDataSuccess(List<InvitationModel> list) {
        // Replaced wholesale on each response; a null list empties the ranking.
        ranking.clear();
        if (list != null) {
            ranking.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMemberInfoSuccess(MemberInfo memberInfo) {
        if (memberInfo != null) {
            // A null memberInfo keeps any earlier code, but a non-null one overwrites it, even
            // with null.
            inviteCode = memberInfo.getInviteCode();
        }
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
