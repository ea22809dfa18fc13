/*
 * Reads text resources bundled with the app, from assets by path or from raw by resource id,
 * either as a list of lines or as one string. All four methods share one pattern: a BufferedReader
 * over the resource stream, closed by try-with-resources, and null on a missing context or an
 * IOException.
 */
package com.jalravel.common.tool;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ResourceTextReader {
    /**
     * Static-only holder; throwing here also blocks reflective instantiation.
     */
    private ResourceTextReader() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 读取assets里的资源文本
     */
    public static List<String> readAssetLines(Context ctx, String path) {
        // Lines come without terminators, decoded with the platform default charset. A null or
        // empty path returns null, as does a missing asset, because open throws an IOException.
        if (ctx == null || TextUtils.isEmpty(path))
            return null;

        List<String> list = new ArrayList<>();
        try (InputStreamReader inputReader =
                     new InputStreamReader(ctx.getResources().getAssets().open(path));
             BufferedReader bufferedReader = new BufferedReader(inputReader)) {

            String line;

            while ((line = bufferedReader.readLine()) != null)
                list.add(line);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return list;
    }

    /**
     * 读取assets里的资源文本
     */
    public static String readAssetText(Context ctx, String path) {
        if (ctx == null || TextUtils.isEmpty(path))
            return null;

        // Lines are joined with no separator, so a file holding a then b on two lines yields ab;
        // use readAssetLines when line breaks matter.
        StringBuilder sb = new StringBuilder("");
        String readStr;
        try (InputStreamReader inputReader = new InputStreamReader(ctx.getResources().getAssets().open(path));
             BufferedReader bufferedReader = new BufferedReader(inputReader)) {
            while ((readStr = bufferedReader.readLine()) != null)
                sb.append(readStr);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return sb.toString();
    }

    /**
     * 读取raw里的资源文本
     */
    public static List<String> readRawLines(Context ctx, int resId) {
        // An unknown resId makes openRawResource throw Resources.NotFoundException, which is not
        // an IOException and so propagates instead of returning null.
        if (ctx == null)
            return null;


        List<String> resList = new ArrayList<>();
        try (InputStreamReader reader = new InputStreamReader(ctx.getResources().openRawResource(resId));
             BufferedReader breader = new BufferedReader(reader)) {
            String line;
            while ((line = breader.readLine()) != null) {
                resList.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return resList;
    }

    /**
     * 读取raw里的资源文本
     */
    public static String readRawText(Context ctx, int resId) {
        // Joins lines the same way as readAssetText, dropping line breaks; an empty resource gives
        // an empty string, not null.
        if (ctx == null)
            return null;

        String readStr;
        StringBuilder sb = new StringBuilder();
        try (InputStreamReader reader = new InputStreamReader(ctx.getResources().openRawResource(resId));
             BufferedReader breader = new BufferedReader(reader)) {
            while ((readStr = breader.readLine()) != null) {
                sb.append(readStr);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return sb.toString();
    }
}
