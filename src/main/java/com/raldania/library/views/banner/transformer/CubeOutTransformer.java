/*
 * Rotates each page about its vertical axis by 90 × position degrees, pivoting at mid-height on
 * the right edge for negative positions and on the left edge otherwise; position -0.5 gives -45°.
 */
package com.raldania.library.views.banner.transformer;

import android.view.View;

/**
 * Flat like cube turnover layer 扁平类似立方体翻层
 */
public class CubeOutTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0 ? view.getWidth() : 0);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationY(90f * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
