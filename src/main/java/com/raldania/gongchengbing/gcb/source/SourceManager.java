/*
 * Starts the launch-time background work: the server clock sync and ResourceManager setup. It also
 * passes on the clock offset from SyncServerTime and hands out app-private directories under
 * files/source/.
 */
package com.raldania.gongchengbing.gcb.source;

import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.gcb.source.resource.ResourceManager;
import com.raldania.library.utils.XString;

import java.io.File;

public class SourceManager {

    /**
     * In milliseconds: 1000 × 60 × 60 = 3,600,000.
     */
    public static final long DEFAULT_CACHE_TIME = 1000 * 60 * 60 * 1;//1小时

    public static void initSource() {
        // The time sync is asynchronous, so ResourceManager.init runs before the offset is known.
        SyncServerTime.singleton().asyncTime();
        ResourceManager.init();
    }

    public static int getServerTimeDiff(){
      return  SyncServerTime.singleton().getTimeDiff();

    }

    private static String SOURCE_FILE;

    public static File getSourceFile() {
        // The path is computed once and cached, but the directory is recreated on any call after
        // it has been deleted.
        if (XString.IsEmpty(SOURCE_FILE)) {
            SOURCE_FILE = App.self.getFilesDir().getPath() + "/source/";
        }
        File file = new File(SOURCE_FILE);
        if (!file.exists())
            file.mkdir();
        return file;
    }

    public static File getSourceFile(String name) {
        String filePath = App.self.getFilesDir().getPath() + "/source/" + name;
        File file = new File(filePath);
        // mkdir creates only the last level and its result is ignored, so the returned File may
        // not exist when files/source/ is missing.
        if (!file.exists())
            file.mkdir();
        return file;
    }
}
