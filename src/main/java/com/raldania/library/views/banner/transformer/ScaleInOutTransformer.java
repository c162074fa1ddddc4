/*
 * Shrinks pages evenly as they move off centre, pivoting at mid-height on the left edge for
 * negative positions and on the right edge otherwise.
 */
package com.raldania.library.views.banner.transformer;

import android.view.View;

/**
 * 中心消失缩放消失
 */
public class ScaleInOutTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {

        float scale;
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setPivotY(view.getHeight() / 2.0F);
        // Both branches equal 1 - |position|, so -0.25 gives 0.75 and 0.4 gives 0.6.
        if (position < 0) {
            scale = (position + 1.0F);
        } else {
            scale = (1.0F - position);
        }
        view.setScaleX(scale);
        view.setScaleY(scale);

    }
}
