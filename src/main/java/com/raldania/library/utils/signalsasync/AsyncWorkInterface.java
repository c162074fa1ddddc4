/*
 * Callbacks for SignalAsync: onWork runs on a timer thread, a non-null result reaches onSuccess,
 * and a null result or an elapsed getTimeOut() reaches onTimeOut.
 */
package com.raldania.library.utils.signalsasync;

public interface AsyncWorkInterface<T> {


    /**
     * 这个方法处理异步操作
     *
     * @return
     */
    public T onWork();


    /**
     * 异步操作执行结束后，会回调这个方法，并返回处理完的数据源
     *
     * @param data
     */
    public void onSuccess(T data);


    /**
     * 异步操作超时了，会回调这个方法
     */
    public void onTimeOut();


    /**
     * 设置超时时间，单位为毫秒
     *
     * @return
     */
    public long getTimeOut();
}
