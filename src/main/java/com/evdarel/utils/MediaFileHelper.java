package com.evdarel.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Where the camera writes a captured photo: a file in a folder of a public external-storage
 * directory, handed to the camera as a file Uri and remembered for reading back afterwards.
 */
public final class MediaFileHelper {

    /** The file behind the last Uri created; the camera writes the photo there. */
    private static File capturedImageFile;

    /**
     * Uri of file fileName in folder under the public directory dirType (e.g.
     * Environment.DIRECTORY_PICTURES); the folder is created if missing.
     */
    public static Uri createImageUri(Context context, String dirType, String folder, String fileName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(dirType), folder);
        dir.mkdirs();
        capturedImageFile = new File(dir, fileName);
        return Uri.fromFile(capturedImageFile);
    }

    /** Same as createImageUri; the caller uses it before API 21. */
    public static Uri createLegacyImageUri(Context context, String dirType, String folder, String fileName) {
        return createImageUri(context, dirType, folder, fileName);
    }

    public static File getCapturedImageFile() {
        return capturedImageFile;
    }

    /** Whether external storage is mounted, so the camera can write the photo there. */
    public static boolean hasSdCardPermission() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
