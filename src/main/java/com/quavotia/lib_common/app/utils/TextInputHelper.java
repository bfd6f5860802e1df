/*
 * Watches each added TextView with this one TextWatcher and re-checks all of them after every
 * change, so a single edit can enable or disable the main view. The list is kept so that
 * removeViews can detach the same watcher later.
 */
package com.quavotia.lib_common.app.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables a button only while every watched input holds text.
 */
public class TextInputHelper implements TextWatcher {
    private final View mMainView;
    private final List<TextView> mViewSet = new ArrayList<>();

    public TextInputHelper(View view) {
        mMainView = view;
    }

    public void addViews(TextView... views) {
        for (TextView view : views) {
            view.addTextChangedListener(this);
            mViewSet.add(view);
        }
        // Runs the check at once, with a null Editable it never reads, so the main view's state is
        // correct before any typing.
        afterTextChanged(null);
    }

    public void removeViews() {
        for (TextView view : mViewSet) {
            view.removeTextChangedListener(this);
        }
        mViewSet.clear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (TextView view : mViewSet) {
            // A view holding only spaces counts as empty; the first empty view disables the main
            // view and ends the scan.
            if (TextUtils.isEmpty(view.getText().toString().trim())) {
                mMainView.setEnabled(false);
                return;
            }
        }
        mMainView.setEnabled(true);
    }
}
