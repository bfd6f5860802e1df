// Stand-in for the result listener of PictureSelector 3 (the registry serves only PictureSelector
// 2.7.3, whose listener lives in com.luck.picture.lib.listener): the interface the app's callers
// implement; PhotoCameraUtil hands PictureSelector 2's results on to it.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
