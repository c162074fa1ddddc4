/*
 * Boxed Integer constants 1, 2 and 3 that identify the three splash layout styles.
 */
package com.raldania.library.splash.model;

public interface SplashType {

    //类型1，全屏banner
    public final static Integer type1 = Integer.valueOf(1);

    //类型2，顶部全屏信息，底部LOGO
    public final static Integer type2 = Integer.valueOf(2);

    //类型3，Lottie动画，底部LOGO
    public final static Integer type3 = Integer.valueOf(3);


}
