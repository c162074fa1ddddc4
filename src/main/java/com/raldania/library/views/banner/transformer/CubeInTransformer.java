/*
 * Swings each page around its vertical axis by -90 × position degrees, so at position 0.5 the page
 * turns -45° about its left edge.
 */
package com.raldania.library.views.banner.transformer;

import android.view.View;

/**
 * 3D instratification for deep levels 深度分层3D
 */
public class CubeInTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position > 0 ? 0 : view.getWidth());
        view.setPivotY(0);
        view.setRotationY(-90f * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
