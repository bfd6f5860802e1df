/*
 * Fills an edit form from the auth info in AuthInfoStore and gathers every field into one map on
 * commit. The map goes to InformationPresenter.driverBasicModify. Clicks on the three date fields
 * open a calendar instead. The presenter reports success through modifyInfoSuccess, which shows a
 * message, posts true on "INFO_STATUS_REFRESH" and closes the screen. Sex is mapped the same way
 * in both directions: 1 woman, 0 man, -1 neither.
 */
package com.quavotia.taxidriver.mvp.information;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quavotia.common.model.bean.AuthInfoBean;
import com.quavotia.common.model.bean.BaseDriverSituation;
import com.quavotia.common.model.store.AuthInfoStore;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.taxidriver.mvp.order.contract.InformationContract;
import com.quavotia.taxidriver.mvp.order.presenter.InformationPresenter;
import com.xining.taxidriver.R;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Edits the driver's record: the fields start from the stored auth info, dates are picked from a
 * calendar, and a saved change reloads the information page before this screen closes.
 */
public class ModifyInformaticaActivity extends BaseActivity<InformationPresenter> implements InformationContract.View {

    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(com.quavotia.taxidriver.R.id.tv_username_value)
    EditText tvUsernameValue;
    @BindView(com.quavotia.taxidriver.R.id.tv_surname_value)
    EditText tvSurnameValue;
    @BindView(com.quavotia.taxidriver.R.id.rb_man_value)
    RadioButton rbManValue;
    @BindView(com.quavotia.taxidriver.R.id.rb_woman_value)
    RadioButton rbWomanValue;
    @BindView(com.quavotia.taxidriver.R.id.rg_info)
    RadioGroup rgInfo;
    @BindView(com.quavotia.taxidriver.R.id.et_idcard_value)
    EditText etIdcardValue;
    @BindView(com.quavotia.taxidriver.R.id.et_first_get_time_value)
    EditText etFirstGetTimeValue;
    @BindView(com.quavotia.taxidriver.R.id.et_card_no_value)
    EditText etCardNoValue;
    @BindView(com.quavotia.taxidriver.R.id.et_card_register_time_value)
    EditText etCardRegisterTimeValue;
    @BindView(com.quavotia.taxidriver.R.id.et_card_owner_value)
    EditText etCardOwnerValue;
    @BindView(com.quavotia.taxidriver.R.id.et_card_owner_land_value)
    EditText etCardOwnerLandValue;
    @BindView(com.quavotia.taxidriver.R.id.et_card_company_value)
    EditText etCardCompanyValue;
    @BindView(com.quavotia.taxidriver.R.id.et_supervise_card_no_value)
    EditText etSuperviseCardNoValue;
    @BindView(com.quavotia.taxidriver.R.id.et_supervise_time_value)
    EditText etSuperviseTimeValue;
    @BindView(com.quavotia.taxidriver.R.id.tv_back)
    TextView tvBack;
    @BindView(com.quavotia.taxidriver.R.id.tv_commit)
    TextView tvCommit;

    public static void startActivity(Context context, String data) {
        Intent intent = new Intent(context, ModifyInformaticaActivity.class);
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return com.quavotia.taxidriver.R.layout.activity_modify_informatica;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter gets this activity as its view, which is how modifyInfoSuccess gets called
        // back here.
        mPresenter = new InformationPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("修改资料");
        // driver_info supplies the two name fields and base_driver_situation supplies all the
        // others; the form is filled once, when the views are set up.
        AuthInfoBean info = AuthInfoStore.INSTANCE.getAuthInfo();
        BaseDriverSituation base = info.getBase_driver_situation();
        tvUsernameValue.setText(info.getDriver_info().getName());
        tvSurnameValue.setText(info.getDriver_info().getDriver_last_name());
        // 1 checks woman, -1 leaves both buttons unchecked, and any other value, such as 0, checks
        // man. Commit writes back 1, 0 or -1 by the same rule, so an untouched -1 stays -1.
        if (base.getSex() == 1) {
            rbWomanValue.setChecked(true);
        } else if (base.getSex() != -1) {
            rbManValue.setChecked(true);
        }
        etIdcardValue.setText(base.getId_no());
        etFirstGetTimeValue.setText(base.getDriver_card_get_time());
        etCardNoValue.setText(base.getCar_number());
        etCardRegisterTimeValue.setText(base.getCar_register_time());
        etCardOwnerValue.setText(base.getCar_owner());
        etCardOwnerLandValue.setText(base.getArea_name());
        etCardCompanyValue.setText(base.getDept_name());
        etSuperviseCardNoValue.setText(base.getValid_card());
        etSuperviseTimeValue.setText(base.getValid_card_date());
    }

    @Override
    protected void initData() {
    }

    /**
     * Six views share one handler. The three date EditTexts are routed to the calendar picker when
     * clicked.
     */
    @OnClick({R.id.iv_basetitle_left, com.quavotia.taxidriver.R.id.et_first_get_time_value,
            com.quavotia.taxidriver.R.id.et_card_register_time_value, com.quavotia.taxidriver.R.id.et_supervise_time_value,
            com.quavotia.taxidriver.R.id.tv_back, com.quavotia.taxidriver.R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            // The title arrow and the back text both close the screen without sending anything.
            case R.id.iv_basetitle_left:
            case com.quavotia.taxidriver.R.id.tv_back:
                finish();
                break;
            case com.quavotia.taxidriver.R.id.et_first_get_time_value:
            case com.quavotia.taxidriver.R.id.et_card_register_time_value:
            case com.quavotia.taxidriver.R.id.et_supervise_time_value:
                pickDate((EditText) view);
                break;
            case com.quavotia.taxidriver.R.id.tv_commit:
                // serviceNo from UserInfoStore identifies the driver. Text fields are trimmed, but
                // the three date fields are sent exactly as shown, as the picker wrote them.
                HashMap<String, Object> params = new HashMap<>();
                params.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
                params.put("name", tvUsernameValue.getText().toString().trim());
                params.put("driver_last_name", tvSurnameValue.getText().toString().trim());
                // Nested choice: woman checked gives 1, otherwise man checked gives 0, and neither
                // gives -1, matching the reading in initViews.
                params.put("sex", rbWomanValue.isChecked() ? 1 : rbManValue.isChecked() ? 0 : -1);
                params.put("id_no", etIdcardValue.getText().toString().trim());
                params.put("driver_card_get_time", etFirstGetTimeValue.getText().toString());
                params.put("car_number", etCardNoValue.getText().toString().trim());
                params.put("car_register_time", etCardRegisterTimeValue.getText().toString());
                params.put("car_owner", etCardOwnerValue.getText().toString().trim());
                params.put("area_name", etCardOwnerLandValue.getText().toString().trim());
                params.put("dept_name", etCardCompanyValue.getText().toString().trim());
                params.put("valid_card", etSuperviseCardNoValue.getText().toString().trim());
                params.put("valid_card_date", etSuperviseTimeValue.getText().toString());
                // The screen stays open after this. Only the presenter's call to modifyInfoSuccess
                // closes it.
                mPresenter.driverBasicModify(params);
                break;
            default:
                break;
        }
    }

    /** A calendar opened at the field's date (today when empty) that writes back "yyyy-MM-dd". */
    private void pickDate(EditText field) {
        // Starts at today. The field's own date replaces this only when it parses below.
        Calendar calendar = Calendar.getInstance();
        String date = field.getText().toString();
        // The pattern needs four digits, a dash, two digits, a dash and two digits at the start,
        // with anything after, such as a time. This guarantees that the fixed substrings 0–4, 5–7
        // and 8–10 are digits.
        if (!TextUtils.isEmpty(date) && date.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            // Calendar months start at 0, so month text "03" becomes index 2. Calendar is lenient
            // by default, so a month of "13" rolls into the next year instead of failing.
            calendar.set(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)) - 1,
                    Integer.parseInt(date.substring(8, 10)));
        }
        // The listener receives a 0-based month, hence +1. The %02d padding turns month index 2
        // and day 5 into "-03-05", so the written text matches the pattern on the next open.
        new DatePickerDialog(this, (picker, year, month, day) ->
                field.setText(String.format("%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void modifyInfoSuccess() {
        showMsg("修改成功");
        LiveEventBus.get("INFO_STATUS_REFRESH", Boolean.class).post(true);
        finish();
    }
}
