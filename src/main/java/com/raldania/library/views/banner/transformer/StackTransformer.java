/*
 * Leaves negative positions untouched and shifts other pages left by width × position, so a 400 px
 * page at 0.5 moves -200 px.
 */
package com.raldania.library.views.banner.transformer;

import android.view.View;

/**
 * 册叠
 */
public class StackTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setTranslationX(position < 0 ? 0f : -view.getWidth() * position);
    }
}
