/*
 * Stand-in for OkGo 2.x (not served by any registry here): a callback that saves the response
 * body into the public Download folder, reporting downloadProgress on the main thread. The file
 * takes the name from the server's Content-Disposition header, else the last segment of the URL
 * path; an existing file of that name is replaced.
 */
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Unlike OkGo's FileCallback, whose constructors accept a destination folder and file name, this
 * stub takes neither: the file always goes into the public Download folder and its name always
 * comes from the response.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private static final Pattern FILE_NAME = Pattern.compile("filename\\s*=\\s*\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);
    private static final long PROGRESS_INTERVAL = 200;

    @Override
    public File convertSuccess(Response response) throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        File file = new File(folder, fileName(response));

        ResponseBody body = response.body();
        final long total = body.contentLength();
        long current = 0;
        long lastTime = System.currentTimeMillis();
        long lastSize = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                long now = System.currentTimeMillis();
                if (now - lastTime >= PROGRESS_INTERVAL || current == total) {
                    postProgress(current, total, (current - lastSize) * 1000 / Math.max(1, now - lastTime));
                    lastTime = now;
                    lastSize = current;
                }
            }
        }
        if (current != total) {
            postProgress(current, total, 0);
        }
        return file;
    }

    private void postProgress(final long current, final long total, final long speed) {
        final float progress = total > 0 ? (float) current / total : 0;
        OkGo.getInstance().runOnMain(() -> downloadProgress(current, total, progress, speed));
    }

    private static String fileName(Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            Matcher m = FILE_NAME.matcher(disposition);
            if (m.find()) {
                String name = new File(m.group(1).trim()).getName();
                if (!name.isEmpty()) {
                    return name;
                }
            }
        }
        List<String> segments = response.request().url().pathSegments();
        String last = segments.get(segments.size() - 1);
        return last.isEmpty() ? "download_" + System.currentTimeMillis() : last;
    }
}
