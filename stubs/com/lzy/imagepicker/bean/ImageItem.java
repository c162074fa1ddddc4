/*
 * Stand-in for ImagePicker 0.x (com.lzy.imagepicker): one picked image, handed back to the caller
 * in the result intent of ImageGridActivity.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /**
     * Absolute path of the image file.
     */
    public String path;
}
