/*
 * Holds one string in LiveData, so every observer sharing this view model sees the latest value.
 * setSharedData uses setValue, so it must be called on the main thread.
 */
package com.quavotia.taxidriver.mvp.pointmall.presenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavotia.common.base.BaseViewModel;

public class SharedViewModel extends BaseViewModel {
    private MutableLiveData<String> sharedData = new MutableLiveData<>();

    public LiveData<String> getSharedData() {
        return sharedData;
    }

    public void setSharedData(String data) {
        sharedData.setValue(data);
    }
}
