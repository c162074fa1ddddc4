/*
 * Verifies a phone number with an SMS code, either to register or, when the "find_password" intent
 * extra is true, to reset a forgotten password. getValidation asks the server for a code. On
 * success, recordTime starts a 60-second countdown on the resend button, driven by a Timer whose
 * ticks are posted to the main thread through handler. nextStep checks the phone and code with the
 * server, then opens the password screen and finishes this one. The activity is also the
 * TextWatcher for the phone and code fields, and onDestroy cancels the timer and any pending
 * posts.
 */
package com.raldania.gongchengbing.auth.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.AuthIndex;
import com.raldania.gongchengbing.auth.AuthRoute;
import com.raldania.gongchengbing.auth.model.Auth;
import com.raldania.gongchengbing.databinding.ActivityRegisterBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.ApiResult;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.source.resource.AppConfigServer;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.innerweb.InnerWebRoute;
import com.raldania.gongchengbing.user.model.UserProfile;
import com.raldania.library.utils.prompt.ToastUtil;
import com.raldania.library.views.dialog.DialogCustomText;
import com.raldania.library.views.dialog.DialogInterface;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends XActivity implements TextWatcher {


    private ActivityRegisterBinding binding;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted from timer
     * ticks run where views can be touched.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left before a code can be requested again; recordTime resets it to 60.
     */
    private int codeTime = 60;
    /**
     * One Timer serves the activity's whole life; each countdown replaces only the TimerTask.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask;
    private Auth auth;
    private boolean findPassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findPassword = getIntent().getBooleanExtra("find_password", false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        auth = new Auth();
        auth.setQuickSign(true);
        binding.setUser(auth);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Timer.cancel stops the timer thread and its scheduled task. Handler callbacks are
        // removed as well, so no queued tick touches the binding after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initViews() {
        String title;
        if (findPassword) {
            title = getString(R.string.find_password);
        } else {
            title = getString(R.string.register);
        }
        initToolBar(binding.toolBarView.toolBar, title, true);
        binding.setEableEdit(true);

        binding.registerUserName.addTextChangedListener(this);
        binding.registerValid.addTextChangedListener(this);
        // The layout receives the opposite of findPassword, which is true when registering.
        binding.setIsReister(!findPassword);
        // The service number comes from the app config, and tapping it dials whatever text the
        // view shows.
        binding.serviceNum.setText(AppConfigServer.singleton().get400Phone());
        binding.serviceNum.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callPhone(binding.serviceNum.getText().toString());
            }
        });
    }

    /**
     * Both branches send the auth that holds the phone and the code. On success this screen
     * finishes, so going back from the password screen does not return here.
     */
    public void nextStep(View view) {
        if (!findPassword) {
            AuthIndex.getRepo().verifyRegisterCode(auth, new XApiCallBack<UserProfile>() {
                @Override
                public void onStart() {
                    showLoadingDialog();
                }

                @Override
                public void onSuccess(UserProfile response) {
                    cancelLoadingDialog();
                    AuthRoute.starPasswordSet(RegisterActivity.this, auth.getPhone(), findPassword);
                    finish();
                }

                @Override
                public void onError(ApiError error) {
                    cancelLoadingDialog();
                    // Code NET_WORK_ERROR is shown as a connection problem. Every other code is reported as
                    // a wrong phone or code.
                    if(error.getCode() == ApiError.NET_WORK_ERROR){
                        XToast.toast("网络连接错误，请检测网络或联系客服");
                    }else {
                        XToast.toast("手机号或验证码错误");
                    }
                }
            });

        } else {
            AuthIndex.getRepo().verifyResetPasswordCode(auth, new XApiCallBack<UserProfile>() {
                @Override
                public void onStart() {
                    showLoadingDialog();
                }

                @Override
                public void onSuccess(UserProfile response) {
                    cancelLoadingDialog();
                    AuthRoute.starPasswordSet(RegisterActivity.this, "", findPassword);
                    finish();
                }

                @Override
                public void onError(ApiError error) {
                    cancelLoadingDialog();
                    if(error.getCode() == ApiError.NET_WORK_ERROR){
                        XToast.toast("网络连接错误，请检测网络或联系客服");
                    }else {
                        XToast.toast("手机号或验证码错误");
                    }
                }
            });

        }


    }

    public void protocolClick(View view) {
        InnerWebRoute.startProtocol(this);
    }

    public void getValidation(View view) {
        // The phone is checked locally first; an invalid number gets a colored toast and no
        // request.
        if (auth.isPhoneValid()) {
            if (!findPassword) {
                XApiCallBack<UserProfile> callBack = new XApiCallBack<UserProfile>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UserProfile response) {
                        cancelLoadingDialog();
                        // The countdown starts only after the server accepts the request, so a
                        // failed request leaves the button as it was.
                        recordTime();
                        XToast.toast("请填写您收到的验证码");
                    }

                    @Override
                    public void onError(ApiError error) {
                        cancelLoadingDialog();
                        switch (error.getCode()) {
                            // Codes 3 and 5 share a message, 22 offers a switch to quick login,
                            // NET_WORK_ERROR means a connection error, and anything else gets the generic
                            // message.
                            case ApiResult.INVALID_DATA:
                            case ApiResult.INVALID_FORM_DATA:
                                XToast.toast("获取验证码失败，填写正确的手机号重新获取");
                                break;
                            case ApiResult.DATA_ALREADY_EXIST:
                                // 手机号码已注册，提示转到快捷登录界面
                                DialogCustomText.Builder builder = new DialogCustomText.Builder(RegisterActivity.this);
                                builder.setMessage("手机号码已注册，您可以直接快捷登录");
                                builder.setTitle("温馨提示");
                                builder.setOnNegativeClickListener("取消", new DialogInterface.NegativeClickListener() {
                                            @Override
                                            public void onNegativeClick(Dialog dialog) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder.setOnPositiveClickListener("直接登录", new DialogInterface.PositiveClickListener() {
                                            @Override
                                            public void onPositiveClick(Dialog dialog) {
                                                dialog.dismiss();
                                                AuthRoute.startQuickLogin(RegisterActivity.this);
                                            }
                                        });
                                DialogCustomText dialog = builder.create();
                                dialog.show();
                                break;
                            case ApiError.NET_WORK_ERROR:
                                XToast.toast("网络连接错误");
                                break;
                            default:
                                XToast.toast("获取验证码失败，请检测网络或联系客服");
                                break;
                        }
                    }
                };
                AuthIndex.getRepo().getRegisterCode(auth.getPhone(), callBack);
            } else {
                XApiCallBack<UserProfile> callBack = new XApiCallBack<UserProfile>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UserProfile response) {
                        cancelLoadingDialog();
                        recordTime();
                        XToast.toast("请填写您收到的验证码");
                    }

                    @Override
                    public void onError(ApiError error) {
                        cancelLoadingDialog();
                        switch (error.getCode()) {
                            // In reset mode only an unknown phone gets its own message; every
                            // other code gets the same retry hint.
                            case ApiResult.PHONE_NOT_EXISTS:
                                XToast.toast("手机号码不存在");
                                break;
                            default:
                                XToast.toast("获取验证码失败，填写正确的手机号重新获取");
                                break;
                        }
                    }
                };
                AuthIndex.getRepo().getResetPasswordCode(auth.getPhone(), callBack);

            }

        } else {
            ToastUtil.toastColor(this, "请输入正确的手机号");
        }
    }

    /**
     * Restarts the countdown. Any running task is cancelled first so that two tasks never both
     * decrement codeTime; then a fresh one is scheduled with no delay and a 1000 ms period. A new
     * tap in the middle of a countdown therefore starts again from 60.
     */
    private void recordTime() {
        codeTime = 60;
        binding.validationBtn.setText("重新获取(" + codeTime + ")");
        auth.setTimerStop(false);
        if (timer != null) {
            if (timerTask != null) {
                timerTask.cancel();
            }
            timerTask = new MyTimerTask();
            // A cancelled TimerTask cannot be scheduled again, which is why a new MyTimerTask is
            // created each time.
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * Runs on the timer's thread, so it only posts work to handler. The first tick fires at once
     * and takes 60 to 59. After 60 ticks codeTime is 0, and the next tick shows the resend text
     * and sets timerStop to true. The task keeps firing every second after that, repeating the
     * stopped state.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (codeTime > 0) {
                        codeTime--;
                        binding.validationBtn.setText("重新获取(" + codeTime + ")");
                        auth.setTimerStop(false);
                    } else {
                        binding.validationBtn.setText(R.string.re_send);
                        auth.setTimerStop(true);
                    }
                    // Rebinding auth lets the layout pick up the timerStop change.
                    binding.setUser(auth);
                }
            });
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Both watched fields share this method; the rebind lets bound expressions re-read auth after
     * each edit.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        binding.setUser(auth);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
