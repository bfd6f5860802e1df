/*
 * Wraps PictureSelector for one activity at a time. Callers get the shared instance for their
 * activity, chain the setters, then call pickPhoto, which opens either the gallery or the camera
 * and forwards the outcome to the stored result listener. The listener fields are read only when
 * PictureSelector answers, so whatever is set at that moment receives the result. disposeData then
 * loads the first picture into a view and passes its path on. onDestroy clears every reference,
 * including the static instance, so the activity is not held afterwards.
 */
package com.quavotia.taxidriver.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes a photo with the camera or picks pictures from the gallery through PictureSelector,
 * compressed, and hands the result to the caller's listener.
 */
public class PhotoCameraUtil {
    /**
     * One instance at a time, tied to the activity it was built for; getInstance replaces it when
     * another activity asks.
     */
    private static PhotoCameraUtil instance;
    private Activity activity;
    /**
     * Only the gallery branch of pickPhoto reads this; the camera branch never does.
     */
    private int maxNum = 1;
    private boolean openGallery = true;
    private OnResultCallbackListener<LocalMedia> resultListener;
    private IListener iListener;

    private PhotoCameraUtil(Activity activity) {
        this.activity = activity;
    }

    public static PhotoCameraUtil getInstance(Activity activity) {
        // A different activity gets a fresh instance with the defaults (one picture, gallery), so
        // settings and listeners chained for the previous activity are dropped.
        if (instance == null || instance.activity != activity) {
            instance = new PhotoCameraUtil(activity);
        }
        return instance;
    }

    public PhotoCameraUtil setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    /** true picks from the gallery, false takes a photo with the camera. */
    public PhotoCameraUtil setOpenGallery(boolean openGallery) {
        this.openGallery = openGallery;
        return this;
    }

    public PhotoCameraUtil setOnResultCallbackListener(OnResultCallbackListener<LocalMedia> listener) {
        this.resultListener = listener;
        return this;
    }

    public PhotoCameraUtil setIListener(IListener iListener) {
        this.iListener = iListener;
        return this;
    }

    public void pickPhoto() {
        // The conditional picks which PictureSelector model to configure. Both branches then get
        // the Glide image engine and compression, and maxNum reaches only the gallery model.
        PictureSelector selector = PictureSelector.create(activity);
        (openGallery ? selector.openGallery(PictureMimeType.ofImage()).maxSelectNum(maxNum)
                : selector.openCamera(PictureMimeType.ofImage()))
                .imageEngine(new GlideEngine())
                .isCompress(true)
                .forResult(new com.luck.picture.lib.listener.OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (resultListener != null) {
                            // Passes a copy, so the listener may keep or change its list apart
                            // from PictureSelector's.
                            resultListener.onResult(new ArrayList<>(result));
                        }
                    }

                    @Override
                    public void onCancel() {
                        // A null listener, for instance after onDestroy, makes a cancel go
                        // unheard, just as it does a result.
                        if (resultListener != null) {
                            resultListener.onCancel();
                        }
                    }
                });
    }

    /**
     * Shows the first picked picture in the view and hands its URI (a media-store content URI)
     * to the listener.
     */
    public void disposeData(ArrayList<LocalMedia> result, ImageView imageView, OnUrlListener listener) {
        // Only the first item is used; an empty list throws IndexOutOfBoundsException before the
        // view or listener is touched.
        String uri = result.get(0).getPath();
        // Glide loads asynchronously, so the listener below is called before the picture appears
        // in the view.
        Glide.with(imageView).load(Uri.parse(uri)).into(imageView);
        listener.onUrl(uri);
    }

    public void onDestroy() {
        resultListener = null;
        iListener = null;
        activity = null;
        // Clearing the static makes the next getInstance build a new instance, even for the same
        // activity.
        instance = null;
    }

    /** The URI of a picked picture. */
    public interface OnUrlListener {
        void onUrl(String url);
    }

    /** What the caller hears besides the pictures: an upload's result, or refused permissions. */
    public interface IListener {
        void onSuccess(Object bean);

        void onPermissionsCancel();
    }
}
