/*
 * Feedback form where the user picks one of three type buttons, types a description and submits it
 * through the presenter. The chosen type is kept in tag and the current text length in length; the
 * button listeners, the text watcher and the submit check all share those fields. Submit is
 * enabled only at ten or more characters, and the click handler checks the same limit again before
 * passing the trimmed text and tag to the presenter. A successful submission shows a toast and
 * closes the screen, and the record link opens FeedBackRecordActivity.
 */
package com.quavotia.taxidriver.mvp.feedback;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.feedback.contract.FeedBackContract;
import com.quavotia.taxidriver.mvp.feedback.presenter.FeedBackPresenter;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.View {

    @BindView(com.xining.taxidriver.R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(com.xining.taxidriver.R.id.iv_basetitle_left)
    ImageView ivBaseTitleLeft;

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_length)
    TextView tvContentLength;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_my_feedback_record)
    TextView tvMyFeedbackRecord;
    @BindView(R.id.feed_btn_type1)
    TextView feedBtnType1;
    @BindView(R.id.feed_btn_type2)
    TextView feedBtnType2;
    @BindView(R.id.feed_btn_type3)
    TextView feedBtnType3;

    /**
     * Starts as 1, matching the first type button; only the three type listeners change it.
     */
    private String tag="1" ;//选中的反馈类型按钮：1、2、3


    /**
     * Set from the untrimmed text, while the text sent is trimmed, so leading or trailing spaces
     * count toward the ten-character minimum.
     */
    private int length;     //长度

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        tvBasetitle.setText("\u610f\u89c1\u53cd\u9988");
    }

    @Override
    protected void initData() {
        // Listeners are attached in initData, so the views must already be bound by then.
        initViewListener();

    }

    private void initViewListener() {
        // Each type button gives itself the pressed background and white text and resets the other
        // two to the plain background and black text, so one button looks selected and tag matches
        // it.
        feedBtnType1.setOnClickListener(v -> {
            feedBtnType1.setBackgroundResource(R.drawable.feedback_btn_bg_press);
            feedBtnType1.setTextColor(Color.parseColor("#ffffff"));

            feedBtnType2.setBackgroundResource(R.drawable.feedback_btn_bg);
            feedBtnType2.setTextColor(Color.parseColor("#000000"));

            feedBtnType3.setBackgroundResource(R.drawable.feedback_btn_bg);
            feedBtnType3.setTextColor(Color.parseColor("#000000"));

            tag="1";
        });

        feedBtnType2.setOnClickListener(v -> {
            feedBtnType1.setBackgroundResource(R.drawable.feedback_btn_bg);
            feedBtnType1.setTextColor(Color.parseColor("#000000"));

            feedBtnType2.setBackgroundResource(R.drawable.feedback_btn_bg_press);
            feedBtnType2.setTextColor(Color.parseColor("#ffffff"));

            feedBtnType3.setBackgroundResource(R.drawable.feedback_btn_bg);
            feedBtnType3.setTextColor(Color.parseColor("#000000"));

            tag="2";
        });

        feedBtnType3.setOnClickListener(v -> {
            feedBtnType1.setBackgroundResource(R.drawable.feedback_btn_bg);
            feedBtnType1.setTextColor(Color.parseColor("#000000"));

            feedBtnType2.setBackgroundResource(R.drawable.feedback_btn_bg);
            feedBtnType2.setTextColor(Color.parseColor("#000000"));

            feedBtnType3.setBackgroundResource(R.drawable.feedback_btn_bg_press);
            feedBtnType3.setTextColor(Color.parseColor("#ffffff"));
            tag="3";
        });

        ivBaseTitleLeft.setOnClickListener(v -> {
            finish();
        });
        //编辑框要监听文字变化，当文字变化时，我们需要再次判断按钮是否可点
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                length = s.length();
                // Shows a count such as 12/500; the 500 is display text only, and this code
                // enforces no upper limit.
                tvContentLength.setText(length + "/500");
                refreshSubmitStatus(length);

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length2 = s.length();
                refreshSubmitStatus(length2);
            }
        });
        tvSubmit.setOnClickListener(v -> {
            // Repeats the ten-character minimum; below it a toast is shown and nothing is
            // submitted.
            if (length < 10) {
                Toast.makeText(mContext, "\u8bf7\u8f93\u5165\u4e0d\u5c0f\u4e8e10\u4e2a\u5b57\u7684\u63cf\u8ff0", Toast.LENGTH_SHORT).show();
            } else {
                submitFeedBack();
            }

        });
        //跳转 反馈记录列表
        tvMyFeedbackRecord.setOnClickListener(v -> {
            FeedBackRecordActivity.startActivity(this);
        });

    }



    /**
     * 根据输入字符的长度 刷新按钮状态
     *
     * @param length
     */
    private void refreshSubmitStatus(int length) {
        // Ten is the threshold: a length of 9 disables the button and 10 enables it. Before the
        // first edit, the button keeps whatever state the layout gives it.
        tvSubmit.setEnabled(length >= 10);
    }

    private void submitFeedBack() {
        // Sends the text with surrounding whitespace removed, together with the type tag 1, 2 or
        // 3.
        mPresenter.submitFeedBack(etContent.getText().toString().trim(),tag);
    }

    @Override
    public void getSubmitFeedBack(Boolean boolean1) {
        Toast.makeText(mContext, "\u610f\u89c1\u53cd\u9988\u63d0\u4ea4\u6210\u529f", Toast.LENGTH_SHORT).show();
        finish();

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Assigned after super.initPresenter, so this presenter replaces anything the base class
        // set.
        mPresenter = new FeedBackPresenter(this);
    }
}
