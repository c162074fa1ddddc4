/*
 * Tilts each page about its bottom centre.
 */
package com.raldania.library.views.banner.transformer;

import android.view.View;

/**
 * 下旋
 */
public class RotateDownTransformer extends ABaseTransformer {

    private static final float ROT_MOD = -15f;

    @Override
    protected void onTransform(View page, float position) {
        final float width = page.getWidth();
        final float height = page.getHeight();
        // -15 × position × -1.25 equals 18.75 × position, so position 1 rotates 18.75° and
        // position -1 rotates -18.75°.
        final float rotation = ROT_MOD * position * -1.25f;
        page.setPivotX(width * 0.5f);
        page.setPivotY(height);
        page.setRotation(rotation);
    }


    @Override
    protected boolean isPagingEnabled() {
        return true;
    }
}
