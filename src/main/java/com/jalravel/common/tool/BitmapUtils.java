/*
 * Prepares bitmaps for image pipelines and storage. It crops them to sizes an NV21 buffer can
 * hold, converts pixels to packed RGB or NV21 bytes, encodes NV21 as JPEG under a size cap,
 * encodes PNG, rotates, crops, loads from a content Uri and saves a JPEG to external storage. The
 * aligning crops delegate to cropBitmap. toYuv420Bytes feeds argbToYuv420, whose NV21 layout is
 * what compressYuvToJpeg reads. Many methods signal bad input with a null return rather than an
 * exception, so callers must null-check. The class holds no state beyond two constants.
 */
package com.jalravel.common.tool;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import com.orhanobut.logger.Logger;

public class BitmapUtils {

    /**
     * Low two bits of a width; clearing them rounds down to a multiple of 4, e.g. 101 & ~3 = 100.
     */
    private static final int ALIGN_MASK = 3;
    /**
     * Bit raised by an alignment check; a crop happens when the OR of the checks equals it.
     */
    private static final int ADJUST_FLAG = 1;

    /**
     * 宽度按4对齐
     */
    public static Bitmap cropToAlignedWidth(Bitmap bmp) {
        // Widths below 4 cannot round down to a non-zero multiple of 4, so null is returned. An
        // aligned bitmap is returned as is; otherwise a new full-height crop from the left edge is
        // made, so 101x60 becomes 100x60 and loses its rightmost column.
        if (bmp == null || bmp.getWidth() < 4)
            return null;
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        boolean needAlignW = false;

        if ((width & ALIGN_MASK) != 0) {
            needAlignW = true;
            width = width & (~ALIGN_MASK);
        }

        boolean needAdjust = ADJUST_FLAG == (needAlignW ? ADJUST_FLAG : 0);

        return needAdjust ? cropBitmap(bmp, new Rect(0, 0, width, height))
                : bmp;
    }

    /**
     * 裁剪为偶数位
     */
    public static Bitmap cropToAlignedYuvSize(Bitmap bmp) {
        // Rounds width down to a multiple of 4 and height down to even, cropping from the
        // top-left: 101x51 becomes 100x50, 100x51 becomes 100x50, and 100x50 is returned
        // unchanged. A height below 2 would become 0, hence the null return.
        if (bmp == null || bmp.getWidth() < 4 || bmp.getHeight() < 2)
            return null;

        int width = bmp.getWidth();
        int height = bmp.getHeight();
        boolean needAlignW = false;

        if ((width & ALIGN_MASK) != 0) {
            needAlignW = true;
            width = width & (~ALIGN_MASK);
        }

        boolean needAlignH = false;

        if ((height & 1) != 0) {
            needAlignH = true;
            height = height - 1;
        }

        // 1|0, 0|1 and 1|1 all equal ADJUST_FLAG, so either needed alignment triggers the crop.
        boolean needAdjust = ADJUST_FLAG == ((needAlignW ? ADJUST_FLAG : 0) |
                (needAlignH ? ADJUST_FLAG : 0));
        return needAdjust ? cropBitmap(bmp, new Rect(0, 0, width, height)) : bmp;
    }

    /**
     * ARGB颜色格式转安卓的NV21格式 alpha方向没有任何关系，所以需要过滤掉
     */
    private static byte[] argbToYuv420(int pixels[], int width, int height) {

        // Output is NV21: frameSize luma bytes, then interleaved V,U pairs, one pair per 2x2
        // block, so 4x2 pixels give 8 + 4 = 12 bytes.
        int frameSize = width * height;

        int yuv420sp_len = frameSize * 3 / 2;
        byte[] yuv420sp = new byte[yuv420sp_len];

        int yIndex = 0;
        int uvIndex = frameSize;

        int[] rgb = new int[3];

        for (int j = 0, index = 0; j < height; j++) {
            for (int i = 0; i < width; i++, index++) {

                // rgb[2] holds red, rgb[1] green and rgb[0] blue; the alpha byte is dropped.
                rgb[2] = (pixels[index] & 0x00ff0000) >> 16;
                rgb[1] = (pixels[index] & 0x0000ff00) >> 8;
                rgb[0] = (pixels[index] & 0x000000ff);

                // RGB to YUV
                int y = ((66 * rgb[2] + 129 * rgb[1] + 25 * rgb[0] + 128) >> 8) + 16;
                // Fixed-point conversion: the weights are scaled by 256, +128 rounds and >>8
                // scales back. For white (255,255,255), y = ((220*255+128)>>8)+16 = 219+16 = 235
                // and u = ((0+128)>>8)+128 = 128.
                int u = ((-38 * rgb[2] - 74 * rgb[1] + 112 * rgb[0] + 128) >> 8) + 128;
                int v = ((112 * rgb[2] - 94 * rgb[1] - 18 * rgb[0] + 128) >> 8) + 128;

                // NV21 has a plane of Y and interleaved planes of VU each sampled by a factor of 2
                //    meaning for every 4 Y pixels there are 1 V and 1 U.  Note the sampling is every other
                //    pixel AND every other scanline.
                yuv420sp[yIndex++] = (byte) ((y < 0) ? 0 : ((y > 255) ? 255 : y));
                // Chroma is written only on even rows at an even flat pixel index, V before U as
                // NV21 requires. The uvIndex bound keeps the two-byte write inside the buffer.
                if (j % 2 == 0 && index % 2 == 0 && uvIndex < yuv420sp_len - 1) {
                    yuv420sp[uvIndex++] = (byte) ((v < 0) ? 0 : ((v > 255) ? 255 : v));
                    yuv420sp[uvIndex++] = (byte) ((u < 0) ? 0 : ((u > 255) ? 255 : u));
                }
            }
        }
        return yuv420sp;
    }

    /**
     * Copies the raw pixel memory and, for each 4-byte pixel, keeps bytes 2, 1, 0 in that order
     * and drops byte 3, so two pixels (8 bytes) yield 6 bytes. The mapping assumes a config with 4
     * bytes per pixel.
     */
    public static byte[] toRgbBytes(Bitmap bmp) {
        if (bmp == null)
            return null;

        ByteBuffer buffer = ByteBuffer.allocate(bmp.getByteCount());
        bmp.copyPixelsToBuffer(buffer);

        byte[] argb = buffer.array();

        byte[] rgb = new byte[argb.length / 4 * 3];

        for (int i = 0; i < argb.length / 4; i++) {

            rgb[i * 3] = argb[i * 4 + 2];
            rgb[i * 3 + 1] = argb[i * 4 + 1];
            rgb[i * 3 + 2] = argb[i * 4];
        }

        return rgb;
    }

    /**
     * Samples only the top-left width x height region, with stride width so rows pack without
     * gaps. Returns null when the bitmap is smaller than the requested size. A size taken from
     * cropToAlignedYuvSize gives a width that is a multiple of 4 and an even height.
     */
    public static byte[] toYuv420Bytes(Bitmap bmp, int width, int height) {
        if (bmp == null || bmp.getWidth() < width || bmp.getHeight() < height)
            return null;

        int[] data = new int[width * height];

        bmp.getPixels(data, 0, width, 0, 0, width, height);

        return argbToYuv420(data, width, height);
    }

    /**
     * Starts at quality 100 and re-encodes 10 lower while the result exceeds 60 by integer KB
     * division, i.e. 62464 bytes or more. Example: a first pass of 70000 bytes gives 68 > 60, so
     * it retries at 90. Once quality would fall below 0 it encodes at 0 one last time and stops,
     * so the result can still exceed the cap. Any exception yields null.
     */
    public static byte[] compressYuvToJpeg(byte[] yuvData, int width, int height) {
        ByteArrayOutputStream bos = null;
        byte[] jData = null;
        try {
            YuvImage yuvImage = new YuvImage(yuvData, ImageFormat.NV21, width, height, null);
            bos = new ByteArrayOutputStream();
            int options = 100;

            yuvImage.compressToJpeg(new Rect(0, 0,
                    width, height), options, bos);
            while (true) {
                if (bos.toByteArray().length / 1024 > 60) {
                    // compressToJpeg appends to the stream, so without reset each retry would add
                    // to the previous output.
                    bos.reset();
                    options -= 10;
                    if (options >= 0) {
                        yuvImage.compressToJpeg(new Rect(0, 0,
                                width, height), options, bos);
                    } else {
                        // 质量已降到最低，压缩一次后结束
                        yuvImage.compressToJpeg(new Rect(0, 0,
                                width, height), 0, bos);
                        break;
                    }
                } else {
                    break;
                }
            }
            jData = bos.toByteArray();
            Logger.e("----------------jData---------------=" + jData.length);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.flush();
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return jData;
    }

    /**
     * Returns null for null arguments or an IOException from the resolver; other runtime
     * exceptions propagate. The image is decoded at full size.
     */
    public static Bitmap loadBitmapFromUri(Uri uri, Context context) {
        if (uri == null || context == null)
            return null;

        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 将Bitmap转换为data数组
     */
    public static byte[] toPngBytes(Bitmap bmp) {
        // bmp must be non-null. PNG is lossless, so the quality value 60 has no effect; the stream
        // starts at the raw pixel size to avoid regrowth.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(bmp.getByteCount());
        bmp.compress(Bitmap.CompressFormat.PNG, 60, stream);

        return stream.toByteArray();
    }

    /**
     * 旋转bitmap
     */
    public static Bitmap rotateBitmap(Bitmap bmp, float angle) {
        // createBitmap fits the rotated result into a new bitmap, so a 90-degree turn of 100x50
        // gives 50x100; filter false means no smoothing.
        if (bmp == null)
            return null;

        Matrix m = new Matrix();
        m.postRotate(angle);
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, false);
    }

    /**
     * 裁剪bitmap
     *
     * @param rect 需要裁剪的区域范围 超出图片右边或下边时返回null
     */
    public static Bitmap cropBitmap(Bitmap bmp, Rect rect) {
        // Returns null for an empty rect or one running past the right or bottom edge; a rect
        // ending exactly at the edge, e.g. right == width, is accepted.
        if (bmp == null || rect == null || rect.isEmpty() ||
                bmp.getWidth() < rect.right ||
                bmp.getHeight() < rect.bottom)
            return null;

        return Bitmap.createBitmap(bmp,
                rect.left, rect.top,
                rect.width(), rect.height(),
                null, false);
    }

    /**
     * 保存图片
     */
    public static boolean saveToGallery(Context context, Bitmap bmp) {
        // Writes into a Download_QR folder at the external storage root; mkdir creates only that
        // one level. The file name is the current time in milliseconds plus .jpg.
        String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Download_QR";
        final File file = new File(sdcardPath);
        if (!file.exists()) {
            file.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File myCaptureFile = new File(file, fileName);
        try {
            FileOutputStream out = new FileOutputStream(myCaptureFile);


            // JPEG at quality 100. The stream is flushed and closed before the broadcast so the
            // scanner reads the complete file.
            boolean result = bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);

            out.flush();
            out.close();

            Uri uri = Uri.fromFile(myCaptureFile);
            // The media scan broadcast lets gallery apps list the new file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            // Returns the result of compress; an IOException from opening or writing the file
            // returns false.
            return result ? true : false;


        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

}
