package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Stand-in for EasyPhotos 3.x (com.github.HuanTanSheng:EasyPhotos, not served): an album is the
 * platform's image picker (see EasyPhotosActivity); its result comes back to the caller's
 * onActivityResult as a list of Photo under RESULT_PHOTOS.
 */
public final class EasyPhotos {

    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {
    }

    /** isShowCamera and imageEngine serve the library's own album screen, which the picker replaces. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}
