/*
 * After every edit it strips the spaces and inserts one before every fourth character. Typed,
 * pasted and deleted text all end up regrouped the same way.
 */
package com.quavotia.taxidriver.mvp.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import android.widget.EditText;

/**
 * A number field shown in groups of four ("6222 0212 3456"), as bank card numbers are written.
 */
public class NumberSplitEditTextView extends EditText {

    public NumberSplitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trace: typing a fifth digit after "1234" gives "12345", which is regrouped to
                // "1234 5". Deleting back to "1234 " strips to "1234", so the trailing space
                // disappears.
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // The text is replaced only when it differs from the grouped form. The watcher is
                // removed around the replace so the change does not call afterTextChanged again.
                if (!grouped.toString().equals(s.toString())) {
                    removeTextChangedListener(this);
                    s.replace(0, s.length(), grouped);
                    addTextChangedListener(this);
                }
            }
        });
    }
}
