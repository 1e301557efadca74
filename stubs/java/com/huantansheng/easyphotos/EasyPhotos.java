// Stand-in for the EasyPhotos library (not served by any registry): there is no device gallery or camera here, so the "user's pick" comes from setNextPick(File...) (a test sets it; it is used once); without one the callback gets onCancel().
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class EasyPhotos {
    private static List<File> sNextPick;

    private EasyPhotos() {
    }

    /** The files the user will pick in the next album or camera that starts (null: the user backs out). */
    public static synchronized void setNextPick(File... files) {
        sNextPick = files == null ? null : new ArrayList<File>(Arrays.asList(files));
    }

    private static synchronized List<File> takeNextPick() {
        List<File> pick = sNextPick;
        sNextPick = null;
        return pick;
    }

    public static Builder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new Builder(activity, false);
    }

    public static Builder createCamera(Activity activity) {
        return new Builder(activity, true);
    }

    public static class Builder {
        private final Activity mActivity;
        private final boolean mCamera;
        private int mCount = 1;

        Builder(Activity activity, boolean camera) {
            mActivity = activity;
            mCamera = camera;
        }

        public Builder isCrop(boolean crop) {
            return this;
        }

        public Builder setFreeStyleCropEnabled(boolean freeStyleCropEnabled) {
            return this;
        }

        public Builder enableSingleCheckedBack(boolean singleCheckedBack) {
            return this;
        }

        public Builder setCount(int selectorMaxCount) {
            mCount = selectorMaxCount;
            return this;
        }

        /** Answers on the main thread after start returns, as a picker screen would: a camera gives one photo, an album up to the count. */
        public void start(final SelectCallback callback) {
            final List<File> pick = takeNextPick();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mActivity.isFinishing() || pick == null || pick.isEmpty()) {
                        callback.onCancel();
                        return;
                    }
                    int max = mCamera ? 1 : Math.max(1, mCount);
                    ArrayList<Photo> photos = new ArrayList<Photo>();
                    ArrayList<String> paths = new ArrayList<String>();
                    for (File file : pick) {
                        if (photos.size() == max) break;
                        photos.add(new Photo(file.getName(), file.getAbsolutePath()));
                        paths.add(file.getAbsolutePath());
                    }
                    callback.onResult(photos, paths, false);
                }
            });
        }
    }
}
