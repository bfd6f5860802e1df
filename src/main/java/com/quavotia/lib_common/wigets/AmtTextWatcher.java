/*
 * Corrects the text in place after each change and then returns. The correction edits the
 * Editable, which calls this method again, and only text that needs no correction reaches the
 * button and hint updates.
 */
package com.quavotia.lib_common.wigets;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Keeps an amount field to money input (no leading ".", at most two decimals) and enables the
 * button only while the amount is above zero; the hint view, when given, shows while it is empty.
 */
public class AmtTextWatcher implements TextWatcher {
    private final EditText mEditText;
    private final View mButton;
    private final TextView mHint;

    public AmtTextWatcher(EditText editText, View button, TextView hint) {
        mEditText = editText;
        mButton = button;
        mHint = hint;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.startsWith(".")) {
            // ".5" becomes "0.5", and the re-entered call then sets the button.
            s.insert(0, "0");
            return;
        }
        int dot = text.indexOf('.');
        if (dot >= 0 && text.length() - dot > 3) {
            // Keeps two digits after the dot: "3.456" becomes "3.45".
            s.delete(dot + 3, text.length());
            return;
        }
        double amount;
        try {
            // Text that fails to parse, such as "-" or "1.2.3", counts as 0 and disables the
            // button.
            amount = text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        mButton.setEnabled(amount > 0);
        if (mHint != null) {
            mHint.setVisibility(text.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
