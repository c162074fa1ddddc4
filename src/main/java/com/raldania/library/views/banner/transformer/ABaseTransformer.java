package com.raldania.library.views.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Base of the banner page animations. Each page is first reset to a plain state, then the
 * subclass applies its effect in onTransform. position is the page's offset from the centre in
 * page widths: 0 centred, -1 one page left, 1 one page right.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        onPreTransform(page, position);
        onTransform(page, position);
    }

    /**
     * True keeps the pager's own sliding; false pins every page over the centre so the effect
     * alone moves it.
     */
    protected boolean isPagingEnabled() {
        return false;
    }

    /**
     * Undoes what an earlier transform left on a reused page. Pages a full width or more away are
     * hidden.
     */
    protected void onPreTransform(View page, float position) {
        page.setRotation(0);
        page.setRotationX(0);
        page.setRotationY(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setTranslationY(0);
        page.setTranslationX(isPagingEnabled() ? 0f : -page.getWidth() * position);
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
    }
}
