package com.melnoria.app.utils;

import com.dralabex.baselibrary.utils.GlideEngineUtil;

/**
 * EasyPhotos' image engine for the material screens: the app's one Glide engine, GlideEngineUtil.
 */
public class GlideEngine {

    private GlideEngine() {
    }

    public static GlideEngineUtil getInstance() {
        return GlideEngineUtil.getInstance();
    }
}
