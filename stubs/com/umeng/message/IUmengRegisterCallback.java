/*
 * Stand-in for the Umeng push SDK (com.umeng.message): result of PushAgent.register.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorDescription);
}
