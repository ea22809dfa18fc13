package com.jalravel.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cache size the settings screen shows, and its clearing. */
@RunWith(RobolectricTestRunner.class)
public class CacheUtilsTest {

    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void sumsBothCachesAndClearsThem() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        CacheUtils.clearInternalCache(context);
        CacheUtils.clearExternalCache(context);
        write(new File(context.getCacheDir(), "images/a.jpg"), 1024);
        write(new File(context.getExternalCacheDir(), "b.tmp"), 512);
        assertEquals("1.50KB", CacheUtils.getCacheSize(context));

        CacheUtils.clearInternalCache(context);
        assertEquals("512B", CacheUtils.getCacheSize(context));
        CacheUtils.clearExternalCache(context);
        assertEquals("0B", CacheUtils.getCacheSize(context));
        assertTrue(context.getCacheDir().exists());
    }

    @Test
    public void formatsEachUnitWithTwoDecimals() {
        assertEquals("1023B", CacheUtils.formatSize(1023));
        assertEquals("1.00KB", CacheUtils.formatSize(1024));
        assertEquals("2.50MB", CacheUtils.formatSize(5L * 1024 * 1024 / 2));
        assertEquals("1.00GB", CacheUtils.formatSize(1024L * 1024 * 1024));
    }
}
