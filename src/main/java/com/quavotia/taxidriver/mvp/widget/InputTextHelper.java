/*
 * Built through Builder, which registers one shared TextWatcher on every added view. Builder then
 * runs a first check so the button starts in the right state. After that, any text change rechecks
 * all the views, not just the one that changed.
 */
package com.quavotia.taxidriver.mvp.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a main button enabled only while every watched input has text.
 */
public final class InputTextHelper implements TextWatcher {
    private final List<TextView> views;
    private final View main;

    private InputTextHelper(List<TextView> views, View main) {
        this.views = views;
        this.main = main;
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        refresh();
    }

    /**
     * The button is enabled only when no watched view is empty, and the loop stops at the first
     * empty one. With no views added, the button stays enabled.
     */
    private void refresh() {
        boolean allFilled = true;
        for (TextView view : views) {
            if (TextUtils.isEmpty(view.getText())) {
                allFilled = false;
                break;
            }
        }
        main.setEnabled(allFilled);
    }

    public static final class Builder {
        private final List<TextView> views = new ArrayList<>();
        private View main;

        public Builder addView(TextView view) {
            views.add(view);
            return this;
        }

        public Builder setMain(View main) {
            this.main = main;
            return this;
        }

        /**
         * refresh runs inside build, so setMain must be called first. Views must also be added
         * before build to be watched.
         */
        public InputTextHelper build() {
            InputTextHelper helper = new InputTextHelper(views, main);
            for (TextView view : views) {
                view.addTextChangedListener(helper);
            }
            helper.refresh();
            return helper;
        }
    }
}
