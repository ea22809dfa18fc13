/*
 * Reads an image file into a Base64 data URI string and writes Bitmaps as lossless PNG files into
 * the app cache or the public Pictures directory. saveToCache and saveToPictures only choose the
 * target directory, creating it when needed, and hand over to saveBitmapToFile, which returns the
 * written path or null.
 */
package com.jalravel.driver.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;

import com.jalravel.common.app.DaggerApplication;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Helper class for encoding and saving images.
 */
public class ImageUtils {
    
    public static String imageFileToBase64(String imagePath) {
    	byte[] buffer = null;
    	try {
			InputStream fis = new FileInputStream(imagePath);  
    		// The buffer is sized from available() and filled by one read; if opening or reading
    		// throws, buffer stays null and requireNonNull throws a NullPointerException.
    		buffer = new byte[fis.available()];
    		int read = fis.read(buffer);
			Logger.e("read-=" + read);
    		fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	 
    	// The prefix always says JPEG whatever the file holds, and Base64.DEFAULT breaks the
    	// encoded text into lines.
    	StringBuilder sBase64 = new  StringBuilder("data:image/jpeg;base64,");
        sBase64.append(Base64.encodeToString(Objects.requireNonNull(buffer).clone(), Base64.DEFAULT));
        
        Logger.e("imageData-length="+sBase64.length());
                
        return sBase64.toString();
    }

    public static String saveToCache(Bitmap b,String fileName) {
        File filePic;

        // getExternalCacheDir returns null when shared storage is unavailable, and the internal
        // cache is used then.
        File baseDir = DaggerApplication.getInstance().getExternalCacheDir();
        if (baseDir == null) {
            baseDir = DaggerApplication.getInstance().getCacheDir();
        }
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        filePic = new File(baseDir,fileName);

        return saveBitmapToFile(b, filePic);
    }

    public static String saveBitmapToFile(Bitmap b, File filePic) {
        try {
            FileOutputStream fos = new FileOutputStream(filePic);
            try {
                // A false return from compress gives null, and the finally block still closes the
                // stream.
                if (!b.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    return null;
                }
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        Logger.e("save image to path:" + filePic.getPath());

        // The path is returned only when writing succeeded.
        return filePic.getPath();
    }

    public static String saveToPictures(Bitmap b,String fileName) {
        File filePic;
        File baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        filePic = new File(baseDir,fileName);

        return saveBitmapToFile(b, filePic);
    }

}
