/*
 * Tilts each page about its top centre by -15 × position degrees, with translationX reset to 0;
 * position 1 gives -15° and position -0.5 gives 7.5°.
 */
package com.raldania.library.views.banner.transformer;

import android.view.View;

/**
 * 上旋
 */
public class RotateUpTransformer extends ABaseTransformer {

    private static final float ROT_MOD = -15f;


    @Override
    protected void onTransform(View page, float position) {
        final float width = page.getWidth();


        final float rotation = ROT_MOD * position;

        page.setPivotX(width * 0.5f);
        page.setPivotY(0f);
        page.setTranslationX(0f);
        page.setRotation(rotation);
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }
}
