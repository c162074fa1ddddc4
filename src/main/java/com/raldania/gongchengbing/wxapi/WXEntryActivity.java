package com.raldania.gongchengbing.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 分享完毕后的回调类，第三方登录也是在这
 */
public class WXEntryActivity extends WXCallbackActivity {

}
