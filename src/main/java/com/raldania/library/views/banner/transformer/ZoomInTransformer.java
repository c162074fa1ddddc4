/*
 * Scales each page about its centre, to position + 1 for negative positions and to |1 - position|
 * otherwise, so -0.25 gives 0.75. Alpha is 0 outside [-1, 1] and 2 - scale inside that range.
 */
package com.raldania.library.views.banner.transformer;

import android.view.View;

public class ZoomInTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        final float scale = position < 0 ? position + 1f : Math.abs(1f - position);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
    }
}
