package com.raldania.library.views.banner.listener;

/**
 * 轮播条目点击监听
 */
public interface OnBannerClickListener {
    /**
     * @param position 位置索引
     */
    public void OnBannerClick(int position);
}
