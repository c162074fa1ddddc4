/*
 * Supplies the machine tests with a fake image-picker result: picked writes count real 8×8 PNG
 * files to temp files and wraps their paths in ImageItems under the picker's result key, so
 * screens that decode or upload the chosen photos get valid images.
 */
package com.raldania.gongchengbing.machine;

import android.content.Intent;

import com.lzy.imagepicker.bean.ImageItem;
import com.raldania.gongchengbing.AppTestBase;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;

/** The machine screens, which take picked photos. */
public abstract class MachineTestBase extends AppTestBase {

    /** What the image picker returns for these photos: fresh PNG files. */
    protected static Intent picked(int count) {
        ArrayList<ImageItem> items = new ArrayList<>();
        try {
            for (int i = 0; i < count; i++) {
                // Each photo gets its own temp file, so every path is distinct.
                File f = File.createTempFile("photo", ".png");
                ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
                ImageItem item = new ImageItem();
                item.path = f.getPath();
                items.add(item);
            }
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked so tests can call picked without a
            // throws clause.
            throw new UncheckedIOException(e);
        }
        return new Intent().putExtra("extra_result_items", items);
    }
}
