/*
 * Shrinks picked photos before use. Each method reads the file size through XFile.GetSizeFromFile
 * and, only when it reaches 500 KB, re-encodes the image as PNG into the public Pictures directory
 * with Compressor, returning the new file. Smaller files, and files whose compression throws, come
 * back unchanged. The machine-photo path allows up to 1000x1000 at quality 80, and the avatar path
 * allows up to 480x480 at quality 100.
 */
package com.raldania.gongchengbing.gcb.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import id.zelory.compressor.Compressor;

import java.io.File;

public class Compress {

    /**
     * Takes a filesystem path. For example, a 600 KB photo (614400 bytes, at least 512000) is
     * compressed, while a 400 KB photo is returned as the File built from the path.
     */
    public static File compressMachineImage(Context context, String path) {
        File file = new File(path);
        int size = XFile.GetSizeFromFile(file);
        Log.e("xht", "origin file size:" + size);
        // A missing file reports size 0, so it skips compression and the unopened File is
        // returned.
        if (size >= 500 * 1024) {
            Compressor mCompressor = new Compressor.Builder(context)
                    .setMaxHeight(1000)
                    .setMaxWidth(1000)
                    .setQuality(80)
                    .setCompressFormat(Bitmap.CompressFormat.PNG)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).getAbsolutePath())
                    .build();
            try {
                // The compressed copy is written to the Pictures directory rather than beside the
                // source, so after this line the caller gets a different path.
                file = mCompressor.compressToFile(file);
                int csize = XFile.GetSizeFromFile(file);
                Log.e("xht", "c file size:" + csize);
            } catch (Exception e) {
            }
        }
        return file;
    }

    /**
     * Same flow as compressMachineImage but takes a File directly, and a failed compression prints
     * its stack trace before falling back to the input file.
     */
    public static File compressAvatarImage(Context context,File file) {
        int size = XFile.GetSizeFromFile(file);
        Log.e("xht", "origin size:" + size);
        if (size >= 500 * 1024) {
            Compressor mCompressor = new Compressor.Builder(context)
                    .setMaxHeight(480)
                    .setMaxWidth(480)
                    .setQuality(100)
                    .setCompressFormat(Bitmap.CompressFormat.PNG)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).getAbsolutePath())
                    .build();
            try {
                file = mCompressor.compressToFile(file);
                int csize = XFile.GetSizeFromFile(file);
                Log.e("xht", "c file size:" + csize + file.getPath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
