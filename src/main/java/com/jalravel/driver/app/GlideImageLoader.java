/*
 * Connects Glide to the EasyPhotos ImageEngine interface, so the photo picker shows and decodes
 * images through Glide. One shared instance comes from getInstance, made on first use under a
 * class lock. Three methods load into an ImageView in the background, while getCacheBitmap blocks
 * until a decoded Bitmap is ready.
 */
package com.jalravel.driver.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class GlideImageLoader implements ImageEngine {
    private static GlideImageLoader instance;

    /**
     * The outer null test skips the lock once the instance exists; the inner test stops two
     * threads that both saw null from each creating one.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * submit(...).get() waits on the calling thread until Glide has decoded the bitmap at the
     * requested size; a failed load comes back as a thrown exception.
     */
    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int targetWidth, int targetHeight) throws Exception {
        return com.bumptech.glide.Glide
                .with(context)
                .asBitmap()
                .load(uri)
                .submit(targetWidth, targetHeight)
                .get();
    }

    /**
     * Loads into the view with a cross-fade. This differs from the next method only by the asGif step.
     */
    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {

        com.bumptech.glide.Glide
                .with(context)
                .asGif()
                .load(uri)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        com.bumptech.glide.Glide
                .with(context)
                .load(uri)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * asBitmap without a cross-fade, so an animated source is shown as a still image.
     */
    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        com.bumptech.glide.Glide
                .with(context)
                .asBitmap()
                .load(uri)
                .into(imageView);
    }

    /**
     * Private, so getInstance is the only way to obtain a loader.
     */
    private GlideImageLoader() {

    }
}
