/*
 * Converts a Bitmap into PNG bytes, optionally recycling it, and builds transaction strings by
 * appending the current epoch milliseconds to a prefix.
 */
package com.jalravel.driver.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

	/**
	 * 将Bitmap转成Png字节数组
	 * @param bitmap
	 * @param shouldRecycle 转换后是否回收bitmap
	 */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean shouldRecycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        // Recycling comes after compress, since the bytes are already in the stream; the caller
        // must not use the bitmap afterwards.
        if (shouldRecycle) {
            bitmap.recycle();
        }

        // 字节数组
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

	/**
	 * 交易号
	 * @param prefix
     */
    public static String generateTransaction(String prefix) {
        // A null prefix gives only the digits; a prefix such as img gives img followed by the
        // digits.
        if (prefix == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return prefix + System.currentTimeMillis();
    }
}
