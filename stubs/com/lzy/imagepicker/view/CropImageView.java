/*
 * Stand-in for ImagePicker 0.x (com.lzy.imagepicker): only the crop frame shape that
 * ImagePicker.setStyle takes. No crop view is built; ImageGridActivity crops without one.
 */
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }

    private CropImageView() {
    }
}
