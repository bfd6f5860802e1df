/*
 * Custom view for entering a short code. An EditText captures keystrokes, and each character is
 * moved into the codes list. Six TextViews plus two divider views show the entries and highlight
 * the next slot. Typed text is cleared from the EditText at once, so codes is the only store of
 * input, and delete presses remove its last entry. Submit reports either the joined code, when
 * exactly CODE_SIZE entries exist, or an incomplete-input callback.
 */
package com.quavotia.lib_common.wigets;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavotia.lib_common.R;

import java.util.ArrayList;
import java.util.List;

public class PhoneNewCode extends RelativeLayout {
    private Context context;
    private TextView tv_code1, tv_code2, tv_code3, tv_code4, tv_code5, tv_code6;
    public EditText et_code;
    private TextView tv_submit;
    private View v5, v6;
    private InputMethodManager imm;
    private OnInputListener onInputListener;
    /**
     * One String per entered character; typing caps it at CODE_SIZE, but setCode appends without a
     * cap.
     */
    private final List<String> codes = new ArrayList<>();
    /**
     * Typing stops at four entries while the layout has six slots; the fifth and sixth show text
     * only if setCode pushed the list beyond four.
     */
    final int CODE_SIZE = 4;

    public PhoneNewCode(Context context) {
        super(context);
        this.context = context;
        loadView();
    }

    public PhoneNewCode(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        loadView();
    }

    private void loadView() {
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the lookups in initView search its new children.
        initView(LayoutInflater.from(context).inflate(R.layout.common_phone_new_code, this));
        initEvent();
    }

    private void initView(View view) {
        tv_code1 = view.findViewById(R.id.tv_code1);
        tv_code2 = view.findViewById(R.id.tv_code2);
        tv_code3 = view.findViewById(R.id.tv_code3);
        tv_code4 = view.findViewById(R.id.tv_code4);
        tv_code5 = view.findViewById(R.id.tv_code5);
        tv_code6 = view.findViewById(R.id.tv_code6);
        et_code = view.findViewById(R.id.et_code);
        tv_submit = view.findViewById(R.id.tv_submit);
        v5 = view.findViewById(R.id.v5);
        v6 = view.findViewById(R.id.v6);
        // Called only after the fields are bound, because showSoftInput needs both imm and et_code
        // non-null.
        showSoftInput();
    }

    private void initEvent() {
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field fires this watcher again with empty text, which the length
                // check ignores. Pasted text is split into characters up to the cap: with 2
                // entries stored, pasting "5678" adds "5" and "6" and drops the rest.
                if (editable != null && editable.length() > 0) {
                    et_code.setText("");
                    if (codes.size() < CODE_SIZE) {
                        for (int i = 0; i < editable.length() && codes.size() < CODE_SIZE; i++) {
                            final char c = editable.toString().charAt(i);
                            codes.add(String.valueOf(c));
                            showCode();
                        }
                    }
                }
            }
        });
        // Submit checks only the number of entries, not what they are.
        tv_submit.setOnClickListener(view -> callBack());
        et_code.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-down of delete is consumed, and only while entries exist; otherwise
                // false lets the EditText handle the key normally.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (codes.size() > 0) {
                        codes.remove(codes.size() - 1);
                        showCode();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void resetCode() {
        codes.clear();
        showCode();
    }

    /**
     * Appends to the existing entries rather than replacing them; call resetCode first to show
     * exactly these four.
     */
    public void setCode(String code1, String code2, String code3, String code4) {
        codes.add(code1);
        codes.add(code2);
        codes.add(code3);
        codes.add(code4);
        showCode();
    }

    /**
     * Slots past the list size are blanked, so removing entries clears the trailing slots.
     */
    private void showCode() {
        String code1 = codes.size() >= 1 ? codes.get(0) : "";
        String code2 = codes.size() >= 2 ? codes.get(1) : "";
        String code3 = codes.size() >= 3 ? codes.get(2) : "";
        String code4 = codes.size() >= 4 ? codes.get(3) : "";
        String code5 = codes.size() >= 5 ? codes.get(4) : "";
        String code6 = codes.size() >= 6 ? codes.get(5) : "";
        tv_code1.setText(code1);
        tv_code2.setText(code2);
        tv_code3.setText(code3);
        tv_code4.setText(code4);
        tv_code5.setText(code5);
        tv_code6.setText(code6);
        setColor();
    }

    /**
     * Each call first resets the boxes (first box with content shape, others normal) and both
     * dividers to the line color, then the branch for the current count marks the box that takes
     * the next character. For example, with 2 entries tv_code3 gets the content shape. From 4
     * entries on, the fourth box keeps that shape and the dividers switch to the primary and text
     * colors. With six or more entries no branch matches, so the defaults stay.
     */
    private void setColor() {
        int lineColor = Color.parseColor("#D7DCE4");
        int primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        int textColor = Color.parseColor("#2D3D52");

        tv_code1.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_has_content));
        tv_code2.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_normal));
        tv_code3.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_normal));
        tv_code4.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_normal));
        v5.setBackgroundColor(lineColor);
        v6.setBackgroundColor(lineColor);

        if (codes.size() == 0) {
            tv_code1.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_has_content));
        }
        if (codes.size() == 1) {
            tv_code1.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_normal));
            tv_code2.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_has_content));
        }
        if (codes.size() == 2) {
            tv_code1.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_normal));
            tv_code2.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_normal));
            tv_code3.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_has_content));
        }
        if (codes.size() == 3) {
            tv_code1.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_normal));
            tv_code2.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_normal));
            tv_code3.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_normal));
            tv_code4.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_has_content));
        }
        if (codes.size() == 4) {
            tv_code1.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_normal));
            tv_code2.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_normal));
            tv_code3.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_normal));
            tv_code4.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_has_content));
            v5.setBackgroundColor(primaryColor);
        }
        if (codes.size() == 5) {
            tv_code1.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_normal));
            tv_code2.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_normal));
            tv_code3.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_normal));
            tv_code4.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_code_has_content));
            v5.setBackgroundColor(textColor);
            v6.setBackgroundColor(primaryColor);
        }
    }

    private void callBack() {
        // Without a listener the submit click does nothing.
        if (onInputListener == null) return;
        if (codes.size() == CODE_SIZE) {
            onInputListener.onSuccess(getPhoneCode());
        } else {
            onInputListener.onInput();
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onSuccess(String phoneCode);

        void onInput();
    }

    public void showSoftInput() {
        if (imm != null && et_code != null) {
            // Posted through the view so the request runs on the UI thread after 200 ms.
            et_code.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(et_code, 0);
                }
            }, 200);
        }
    }

    /**
     * Joins the entries in the order they were entered; returns an empty string when nothing is
     * stored.
     */
    public String getPhoneCode() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : codes) {
            stringBuilder.append(s);
        }
        return stringBuilder.toString();
    }
}
