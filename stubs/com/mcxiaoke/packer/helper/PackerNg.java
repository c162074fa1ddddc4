/*
 * Stand-in for the packer-ng 1.0.x helper: getMarket reads the market channel from the comment of
 * the installed package file (ApplicationInfo.sourceDir), where channel packaging writes it. This
 * stand-in reads a "market=<name>" line from that zip comment. A package with no comment, or no
 * such line, gives "". The first result is cached for the life of the process.
 */
package com.mcxiaoke.packer.helper;

import android.content.Context;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.util.Properties;

public final class PackerNg {

    /**
     * End of central directory record: signature, then the comment length at offset 20 and the
     * comment at offset 22.
     */
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;
    private static final int MAX_COMMENT = 0xffff;

    private static String market;

    private PackerNg() {
    }

    public static synchronized String getMarket(Context context) {
        if (market == null) {
            market = readMarket(context.getApplicationInfo().sourceDir);
        }
        return market;
    }

    private static String readMarket(String apkPath) {
        if (apkPath == null) {
            return "";
        }
        String comment = readZipComment(apkPath);
        if (comment == null) {
            return "";
        }
        Properties properties = new Properties();
        try {
            properties.load(new StringReader(comment));
        } catch (IOException e) {
            return "";
        }
        String value = properties.getProperty("market", "");
        // Anything the packer appended after the value (lengths, markers) is not part of the name.
        for (int i = 0; i < value.length(); i++) {
            if (Character.isISOControl(value.charAt(i))) {
                value = value.substring(0, i);
                break;
            }
        }
        return value.trim();
    }

    /**
     * The zip comment as UTF-8 text, or null when the file has none or cannot be read.
     */
    private static String readZipComment(String path) {
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(path, "r");
            long length = file.length();
            if (length < EOCD_SIZE) {
                return null;
            }
            int tailSize = (int) Math.min(length, EOCD_SIZE + MAX_COMMENT);
            byte[] tail = new byte[tailSize];
            file.seek(length - tailSize);
            file.readFully(tail);
            // Search backwards for the record whose comment runs exactly to the end of the file.
            for (int i = tailSize - EOCD_SIZE; i >= 0; i--) {
                if (readInt(tail, i) == EOCD_SIGNATURE) {
                    int commentLength = (tail[i + 20] & 0xff) | ((tail[i + 21] & 0xff) << 8);
                    if (i + EOCD_SIZE + commentLength == tailSize) {
                        if (commentLength == 0) {
                            return null;
                        }
                        return new String(tail, i + EOCD_SIZE, commentLength, Charset.forName("UTF-8"));
                    }
                }
            }
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static int readInt(byte[] b, int offset) {
        return (b[offset] & 0xff) | ((b[offset + 1] & 0xff) << 8)
                | ((b[offset + 2] & 0xff) << 16) | ((b[offset + 3] & 0xff) << 24);
    }
}
