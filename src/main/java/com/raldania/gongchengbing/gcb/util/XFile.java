/*
 * Collects file helpers around the app cache directory: naming cache files, guessing MIME types
 * from extensions, reading bytes or sizes from paths, files and content URIs, copying streams to
 * disk, and deleting directory trees. Sizes come from InputStream.available() as an int, with 0
 * also standing for a failed open. The helpers that take a stream close it in a finally block
 * through Closer. GetRealPathFromURI on API 22 and later copies the content into a new cache file
 * and returns that path instead of querying the media store.
 */
package com.raldania.gongchengbing.gcb.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.raldania.gongchengbing.gcb.base.XApp;
import com.raldania.library.utils.Closer;
import com.raldania.library.utils.XString;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okio.Buffer;
import okio.Okio;
import okio.Sink;
import okio.Source;

public class XFile {
    public static final String IMAGE_TEMP = "gongchengbing_temp.jpg";
    /**
     * Evaluated once when the class is initialized, so XApp.self must already be set the first
     * time XFile is used.
     */
    public static final String SYSTEM_CACHE_PATH = XApp.self.getCacheDir().getPath();

    /**
     * Only builds the path and creates nothing on disk. For example, "a.jpg" becomes the cache
     * directory path plus "/a.jpg".
     */
    public static File NewFile(String uniqueName) {
        return new File(SYSTEM_CACHE_PATH + File.separator + uniqueName);
    }

    /**
     * Returns null when there is no extension or MimeTypeMap has no mapping for it. The extension
     * is passed exactly as found, without changing its case.
     */
    public static String GetMimeType(String fileName) {
        String extension = GetExtension(fileName);
        String mimeType = null;
        if (!XString.IsEmpty(extension)) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return mimeType;
    }

    /**
     * Takes everything after the last dot. So "a.tar.gz" gives "gz", "name." gives an empty string
     * and "name" gives null. A dot in a directory segment also counts, so "dir.v2/file" gives
     * "v2/file".
     */
    public static String GetExtension(String fileName) {
        String extension = null;
        int dotPos = fileName.lastIndexOf('.');
        if (dotPos >= 0) {
            extension = fileName.substring(dotPos + 1);
        }
        return extension;
    }

    /**
     * The opened stream is read to its end into the returned array.
     * Returns null if opening or reading fails.
     */
    public static byte[] GetBytesFromUri(Context context, Uri uri) {
        InputStream is;
        try {
            is = context.getContentResolver().openInputStream(uri);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        byte[] buffer;
        try {
            // Okio reads until the source is exhausted, so the whole content is held in memory at
            // once.
            buffer = Okio.buffer(Okio.source(is)).readByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            Closer.Close(is);
        }
        return buffer;
    }

    /**
     * Reads a filesystem path with a buffer sized by available(); returns null on failure.
     */
    public static byte[] GetBytesFromPath(String path) {
        InputStream is;
        int length;
        try {
            is = new FileInputStream(new File(path));
            // For a regular file, available() reports the bytes remaining, which at this point is
            // the file size.
            length = is.available();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        byte[] buffer = new byte[length];
        try {
            is.read(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            Closer.Close(is);
        }
        return buffer;
    }

    /**
     * Returns 0 if the URI cannot be opened; otherwise it returns whatever the provider's stream
     * reports through available().
     */
    public static int GetSizeFromUri(Context context, Uri uri) {
        int size = 0;
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            size = is.available();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Closer.Close(is);
        }
        return size;
    }

    /**
     * Unlike the other helpers this is an instance method. It queries the media store DATA column
     * and returns the first row's value. Exceptions propagate to the caller, while the finally
     * block closes the cursor either way.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = XApp.self.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }
    /**
     * Path counterpart of GetSizeFromUri; a missing or unreadable file gives 0.
     */
    public static int GetSizeFromPath(String path) {
        int size = 0;
        InputStream is = null;
        try {
            is = new FileInputStream(new File(path));
            size = is.available();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Closer.Close(is);
        }
        return size;
    }

    /**
     * A null or nonexistent file gives 0 without opening anything. Compress compares this value
     * against its 500 KB threshold.
     */
    public static int GetSizeFromFile(File file) {
        int size = 0;
        if (file != null && file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                size = fis.available();
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    /**
     * Depth-first: files are deleted and subdirectories purged before the directory itself, and
     * delete results are ignored. A directory that lists as empty, or whose listing returns null,
     * is left in place.
     */
    public static void PurgeDirectory(File dir) {
        if (dir != null && dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null && files.length != 0) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        PurgeDirectory(file);
                    } else {
                        file.delete();
                    }
                }
                dir.delete();
            }
        }
    }

    /**
     * Copies in 8096-byte chunks until read returns -1. Both streams are closed even when a write
     * fails, and IOExceptions still reach the caller.
     */
    public static void WriteInputStream(File file, InputStream in) throws IOException {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            Closer.Close(out);
            Closer.Close(in);
        }
    }

    /**
     * Each pass pulls up to 8192 bytes into a fresh Buffer and writes exactly the count read. A
     * result of 0 or less flushes the sink and ends the loop, and both ends are closed even on
     * error.
     */
    public static void WriteSource(File file, Source in) throws IOException {
        Sink out = Okio.sink(file);
        try {
            while (true) {
                Buffer buffer = new Buffer();
                long len = in.read(buffer, 8192);
                // an exhausted source reports -1
                if (len <= 0) {
                    out.flush();
                    break;
                } else {
                    out.write(buffer, len);
                }
            }
        } finally {
            Closer.Close(out);
            Closer.Close(in);
        }
    }

    /**
     * Counts only non-empty files: a zero-length file, or a path that XString.IsEmpty rejects,
     * gives false.
     */
    public static boolean Exists(String path) {
        if (!XString.IsEmpty(path)) {
            File file = new File(path);
            if (file.exists() && file.length() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the path version, this opens the content and treats available() == 0 as absent. Null
     * arguments, a null stream or any exception give false.
     */
    public static boolean Exists(Context context, Uri fileUri) {
        if(context == null || fileUri == null) return false;
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(fileUri);
            if(is == null) return false;
            return is.available() != 0;
        } catch (Exception e) {
            return false;
        } finally {
            Closer.Close(is);
        }
    }

    /**
     * Exceptions during the copy are printed and not rethrown, and both streams are closed either
     * way.
     */
    public static void CopyFile(InputStream inputStream, File dst) throws IOException {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(dst);
            byte[] buf = new byte[8096];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf,0,len);
            }
            outputStream.flush();
        } catch(Exception e){
            e.printStackTrace();
        } finally {
            Closer.Close(inputStream);
            Closer.Close(outputStream);
        }
    }


    /**
     * Here any failure is wrapped in an IOException and rethrown, including a null stream from the
     * resolver, which fails at the first read. GetRealPathFromURI catches that exception.
     */
    public static void CopyFile(Context context, Uri srcUri, File dst) throws IOException {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(srcUri);
            outputStream = new FileOutputStream(dst);
            byte[] buf = new byte[8096];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf,0,len);
            }
            outputStream.flush();
        } catch(Exception e){
            e.printStackTrace();
            throw new IOException(e);
        } finally {
            Closer.Close(inputStream);
            Closer.Close(outputStream);
        }
    }

    /**
     * On API 22 and later, the content is copied into the cache as "gcb" plus the current
     * milliseconds plus ".jpg", so each call writes a new copy, and null comes back if the copy
     * fails. Older versions read the DATA column instead. There, a null cursor falls back to the
     * URI's path component, and a missing row or column leaves null. A null URI always gives null.
     */
    public static String GetRealPathFromURI(Uri contentURI) {
        String result = null;
        if(contentURI != null) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
                try {
                    File file = NewFile("gcb" + System.currentTimeMillis() + ".jpg");
                    if (file == null) {
                        Log.e("xht","file temp is null");
                    }else{
                        CopyFile(XApp.self,contentURI,file);
                        result = file.getPath();
                        Log.e("xht","file path is :" + result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                String[] projection = { MediaStore.Images.Media.DATA };
                Cursor cursor = XApp.self.getContentResolver().query(contentURI, projection, null, null, null);
                if (cursor == null) {
                    result = contentURI.getPath();
                } else {
                    if (cursor.moveToFirst()) {
                        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (idx >= 0) {
                            result = cursor.getString(idx);
                        }
                    }
                    cursor.close();
                }
            }

        }
        return result;
    }


    /**
     * Recursive delete that stops at the first child it cannot remove and returns false, leaving
     * the remaining children in place. A plain file is simply deleted. If list() returns null, the
     * directory delete is attempted directly.
     */
    public static boolean DeleteDirectory(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if(children == null) {
                return dir.delete();
            }
            for (String aChildren : children) {
                boolean success = DeleteDirectory(new File(dir, aChildren));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
    /**
     * mkdir creates only the last segment, so nothing is created when parent directories are
     * missing.
     */
    public static void NewFilePath(String filepath) {
        if (XString.IsEmpty(filepath)) return;

        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    /**
     * Writes only to a file that already exists, replacing its contents because FileOutputStream
     * is opened without append. An empty path or empty content returns without writing. getBytes
     * uses the platform default charset.
     */
    public static void WriteFile(String filepath, String filecntent) {
        if(XString.IsEmpty(filepath)) return;
        if(XString.IsEmpty(filecntent)) return;

        File file = new File(filepath);
        if(!file.exists()) return;
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(filecntent.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Closer.Close(fos);
        }
    }
}
