/*
 * Stand-in for Compressor 1.0.x (id.zelory.compressor), the Builder API that gcb/util/Compress
 * calls. compressToFile scales the image down to fit the maximum width and height (keeping its
 * aspect ratio and turning it upright by its EXIF orientation) and re-encodes it with Android's
 * Bitmap APIs into <destination directory>/<name without extension>.<png|jpg|webp>.
 */
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Compressor {

    private final float maxWidth;
    private final float maxHeight;
    private final int quality;
    private final Bitmap.CompressFormat compressFormat;
    private final String destinationDirectoryPath;

    private Compressor(Builder builder) {
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        quality = builder.quality;
        compressFormat = builder.compressFormat;
        destinationDirectoryPath = builder.destinationDirectoryPath;
    }

    /**
     * Images smaller than the maximum sizes keep their size and are only re-encoded. Throws when
     * the file cannot be decoded or the result cannot be written.
     */
    public File compressToFile(File file) {
        String path = file.getAbsolutePath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IllegalArgumentException("Not a decodable image: " + path);
        }

        int degrees = readRotation(path);
        // The maximum sizes apply to the upright image.
        boolean sideways = degrees == 90 || degrees == 270;
        int uprightWidth = sideways ? bounds.outHeight : bounds.outWidth;
        int uprightHeight = sideways ? bounds.outWidth : bounds.outHeight;
        float ratio = Math.min(1f, Math.min(maxWidth / uprightWidth, maxHeight / uprightHeight));
        int targetWidth = Math.max(1, Math.round(uprightWidth * ratio));
        int targetHeight = Math.max(1, Math.round(uprightHeight * ratio));

        // Decode at the largest power-of-two reduction that is still no smaller than the target.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (uprightWidth / (options.inSampleSize * 2) >= targetWidth
                && uprightHeight / (options.inSampleSize * 2) >= targetHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            throw new IllegalArgumentException("Not a decodable image: " + path);
        }

        Matrix matrix = new Matrix();
        float decodedUprightWidth = sideways ? decoded.getHeight() : decoded.getWidth();
        float decodedUprightHeight = sideways ? decoded.getWidth() : decoded.getHeight();
        matrix.postScale(targetWidth / decodedUprightWidth, targetHeight / decodedUprightHeight);
        matrix.postRotate(degrees);
        Bitmap scaled = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);

        File directory = new File(destinationDirectoryPath);
        directory.mkdirs();
        File destination = new File(directory, baseName(file) + "." + extension(compressFormat));
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(destination);
            scaled.compress(compressFormat, quality, out);
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + destination, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (scaled != decoded) {
                scaled.recycle();
            }
            decoded.recycle();
        }
        return destination;
    }

    private static int readRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static String baseName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private static String extension(Bitmap.CompressFormat format) {
        if (format == Bitmap.CompressFormat.PNG) {
            return "png";
        }
        if (format == Bitmap.CompressFormat.JPEG) {
            return "jpg";
        }
        return "webp";
    }

    public static class Builder {

        /**
         * Both maxima default to 1024 here. The library's Builder defaults to 612 wide and 816
         * high, so callers that set no maximum get larger images from this stub.
         */
        private float maxWidth = 1024;
        private float maxHeight = 1024;
        private int quality = 80;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private String destinationDirectoryPath;

        /**
         * Without a destination, files go to an "images" folder in the app's cache directory.
         */
        public Builder(Context context) {
            destinationDirectoryPath = new File(context.getCacheDir(), "images").getAbsolutePath();
        }

        public Builder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            this.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        public Compressor build() {
            return new Compressor(this);
        }
    }
}
