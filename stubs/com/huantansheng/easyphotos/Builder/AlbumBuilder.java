package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/** Stand-in for EasyPhotos' AlbumBuilder: starts the album for a result. */
public class AlbumBuilder {

    private final Activity activity;

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    /** For the library's camera, which the platform picker does without. */
    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class), requestCode);
    }
}
