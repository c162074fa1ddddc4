/*
 * Login screen with two modes that share one Auth object: phone plus password, and phone plus SMS
 * code (quick sign). The Auth is set on the binding again after each keystroke, mode switch,
 * countdown tick and successful login, so the layout always shows its current state. Asking for a
 * code starts a 60-second countdown driven by a Timer, whose ticks reach the main thread through a
 * Handler; onDestroy cancels both. Submitting calls fastLogin or login depending on the mode. On
 * success the profile is saved in Session and the home screen opens, and on failure each error
 * code is turned into a toast.
 */
package com.raldania.gongchengbing.auth.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.AuthIndex;
import com.raldania.gongchengbing.auth.AuthRoute;
import com.raldania.gongchengbing.auth.model.Auth;
import com.raldania.gongchengbing.databinding.ActivityLoginBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.ApiResult;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.source.resource.AppConfigServer;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.gongchengbing.gcb.util.XLocation;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.home.HomeRoute;
import com.raldania.gongchengbing.innerweb.InnerWebRoute;
import com.raldania.gongchengbing.user.model.UserProfile;
import com.raldania.library.utils.prompt.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends XActivity implements TextWatcher {


    /**
     * Set in onCreate by setContentView; every view access goes through it.
     */
    private ActivityLoginBinding binding;
    /**
     * One Auth lives for the whole screen; mode switches clear it in place instead of replacing
     * it.
     */
    private Auth auth;
    /**
     * True when the screen was started through AuthRoute.startQuickLogin; it is read only while
     * the views are set up.
     */
    private boolean fromQuickLogin;
    /**
     * Starts false, so the password stays masked until the eye is tapped.
     */
    private ObservableBoolean showPw = new ObservableBoolean(false);

    /**
     * One Timer serves the whole activity; each countdown schedules a new task on it instead of
     * creating a new Timer.
     */
    private Timer timer = new Timer();
    /**
     * Created while the activity is built on the main thread, so the Runnables it posts run on the
     * main looper, where views may be touched.
     */
    private Handler handler = new Handler();
    private TimerTask timerTask;
    /**
     * Seconds left on the resend countdown; recordTime resets it to 60 and MyTimerTask lowers it.
     */
    private int codeTime = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives false, which means password login.
        fromQuickLogin = getIntent().getBooleanExtra(AuthRoute.QUICK_LOGIN, false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        auth = new Auth();
        binding.setUser(auth);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.login_menu, menu);
        return true;
    }

    private void initViews() {
        initToolBar(binding.toolBarView.toolBar, "登录", true);
        setToolbar();
        // Editing starts enabled; only a running login request turns it off.
        binding.setEableEdit(true);
        // All three inputs share this activity as their watcher, so a change in any of them sets
        // the Auth on the binding again.
        binding.loginUserName.addTextChangedListener(this);
        binding.loginPassword.addTextChangedListener(this);
        binding.loginValid.addTextChangedListener(this);

        binding.authText.setText(getAuthText());
        binding.serviceNum.setText(AppConfigServer.singleton().get400Phone());

        // Takes the same path as tapping the quick-sign tab; quickSignUp never reads its view
        // argument.
        if (fromQuickLogin)
            quickSignUp(binding.quickSignUp);

    }

    /**
     * 设置标题栏菜单的点击事件
     */
    private void setToolbar() {
        binding.toolBarView.toolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // Only to_register is handled, and it opens registration rather than password
                    // recovery.
                    case R.id.to_register:
                        AuthRoute.startRegister(LoginActivity.this, false);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private SpannableString getAuthText() {
        SpannableString string = new SpannableString(getString(R.string.auth_text));
        // Colours the last nine characters of auth_text; for example, a 20-character string gets
        // the span from index 11 to 20. The resource must have at least nine characters, or the
        // start index goes negative and setSpan throws.
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#077bd9")),
                string.length() - 9,
                string.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return string;
    }

    /**
     * 跳转到注册协议页
     */
    public void goAuthPage(View view) {
        InnerWebRoute.startProtocol(this);
    }

    /*找回密码*/
    public void findPassword(View view) {
        AuthRoute.startRegister(LoginActivity.this, true);
    }

    public void normalSignUp(View view) {
        // Sets the mode first, then calls clear on the Auth and sets it on the binding again, so
        // the layout shows both changes.
        auth.setQuickSign(false);
        auth.clear();
        binding.setUser(auth);
    }

    public void quickSignUp(View view) {
        auth.setQuickSign(true);
        auth.clear();
        binding.setUser(auth);
    }

    public void getValidation(View view) {
        // A code is requested only for a phone that passes isPhoneValid; otherwise a coloured
        // toast asks for a correct number and no request is sent.
        if (auth.isPhoneValid()) {
            AuthIndex.getRepo().fastLoginGetCode(auth.getPhone(), new XApiCallBack<UserProfile>() {
                @Override
                public void onStart() {
                    showLoadingDialog();
                }

                @Override
                public void onSuccess(UserProfile profile) {
                    cancelLoadingDialog();
                    XToast.toast("请填写您收到的验证码");
                    // The countdown starts only after the server accepts the request, so a failed
                    // request leaves the button as it was.
                    recordTime();
                }

                @Override
                public void onError(ApiError error) {
                    cancelLoadingDialog();
                    // INVALID_DATA and INVALID_FORM_DATA share one message; any code without its
                    // own case gets the generic message.
                    switch (error.getCode()) {
                        case ApiResult.INVALID_DATA:
                        case ApiResult.INVALID_FORM_DATA:
                            XToast.toast("获取验证码失败，填写正确的手机号重新获取");
                            break;
                        case ApiResult.PHONE_NOT_EXISTS:
                            XToast.toast("电话号码未注册");
                            break;
                        case ApiResult.MEMBER_ERROR:
                            XToast.toast("帐号异常");
                            break;
                        case ApiError.NET_WORK_ERROR:
                            XToast.toast("网络连接错误");
                            break;
                        default:
                            XToast.toast("获取验证码失败，请检测网络或联系客服");
                            break;
                    }
                }
            });

        } else {
            ToastUtil.toastColor(this, "请输入正确的手机号");
        }
    }

    /**
     * 倒计时
     */
    private void recordTime() {
        // Resets to 60 even when a countdown is already running, so a second successful request
        // starts it over.
        codeTime = 60;
        binding.validationBtn.setText("重新获取(" + codeTime + ")");
        auth.setTimerStop(false);
        if (timer != null) {
            // The old task is cancelled first so that only one task lowers codeTime; two tasks
            // would make it drop twice a second.
            if (timerTask != null) timerTask.cancel();
            timerTask = new MyTimerTask();
            // There is no initial delay and the period is 1000 ms, so the first tick runs at once
            // and shows 59. The count reaches 0 after about 59 seconds, and the next tick switches
            // to re_send and marks the timer stopped. The task keeps firing every second until it
            // is replaced or cancelled.
            timer.schedule(timerTask, 0, 1000);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Setting the same Auth again makes the binding re-read it on every keystroke in any of
        // the three fields.
        binding.setUser(auth);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 显示或隐藏密码
     */
    public void eyeClick(View view) {
        // Flips the flag and passes the new value to the layout through setSeePw before the
        // transformation is switched.
        showPw.set(!showPw.get());
        binding.setSeePw(showPw.get());
        if (showPw.get()) {

            // HideReturnsTransformationMethod shows the characters as plain text;
            // PasswordTransformationMethod masks them.
            binding.loginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.loginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        binding.loginPassword.postInvalidate();
        //切换后将EditText光标置于文本末尾
        CharSequence charSequence = binding.loginPassword.getText();
        // The cast is guarded; a text that is not Spannable keeps its current cursor.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    /**
     * Runs on the Timer's background thread, so it only posts a Runnable; codeTime and the views
     * are read and changed on the main thread.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Above zero, a tick counts down and keeps the button in countdown state. At
                    // zero the label becomes re_send and the Auth is told the timer stopped, and
                    // this repeats on every later tick.
                    if (codeTime > 0) {
                        codeTime--;
                        binding.validationBtn.setText("重新获取(" + codeTime + ")");
                        auth.setTimerStop(false);
                    } else {
                        binding.validationBtn.setText(R.string.re_send);
                        auth.setTimerStop(true);
                    }
                    binding.setUser(auth);
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the Timer and its current task, so no further ticks post updates to the views of
        // a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * 登录校验
     */
    public void onClick(View v) {
        // isLoginValid decides for both modes; the wording of the toast, and the helper that shows
        // it, depend on the mode.
        if (!auth.isLoginValid()) {
            if (auth.isQuickSign()) {
                XToast.toast("请填写正确的手机号和验证码");
            } else {
                ToastUtil.toast(this, "手机号或密码格式错误");
            }
        } else {
            //如果是快速登录
            if (auth.isQuickSign()) {

                AuthIndex.getRepo().fastLogin(auth, new XApiCallBack<UserProfile>() {
                    @Override
                    public void onStart() {
                        //进度提示
                        binding.setEableEdit(false);
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UserProfile userProfile) {
                        cancelLoadingDialog();
                        // The profile is stored in Session before editing is turned back on and
                        // the home screen opens.
                        Session.SaveSession(userProfile);
                        binding.setEableEdit(true);

                        binding.setUser(auth);
                        HomeRoute.goHomeActivity(LoginActivity.this);

                        // Only the quick path asks XLocation for a location after login, and the
                        // result is only logged.
                        XLocation.singleton().get(new XLocation.LocationCallBack() {
                            @Override
                            public void onLocation(XLocation.Location location) {
                                Log.e("xht", "get location:" + location.toString());
                            }
                        });

                    }

                    @Override
                    public void onError(ApiError error) {
                        cancelLoadingDialog();
                        binding.setEableEdit(true);

                        // In quick mode, INVALID_DATA means a wrong phone or code; codes without a
                        // case show the message carried by the error.
                        switch (error.getCode()) {
                            case ApiResult.INVALID_DATA:
                                XToast.toast("手机号或验证码错误");
                                break;
                            case ApiResult.USER_LOGIN_FAILED:
                                XToast.toast("登录失败");
                                break;
                            case ApiError.NET_WORK_ERROR:
                                XToast.toast(L.S(R.string.network_error));
                                break;
                            default:
                                XToast.toast(error.getMessage());
                                break;
                        }
                    }
                });

            }
            //普通登录
            else {
                AuthIndex.getRepo().login(auth, new XApiCallBack<UserProfile>() {
                    @Override
                    public void onStart() {
                        //进度提示
                        binding.setEableEdit(false);
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UserProfile userProfile) {
                        cancelLoadingDialog();
                        // Same success steps as the quick path, but no location is requested.
                        Session.SaveSession(userProfile);
                        binding.setEableEdit(true);

                        binding.setUser(auth);
                        HomeRoute.goHomeActivity(LoginActivity.this);

                    }

                    @Override
                    public void onError(ApiError error) {
                        cancelLoadingDialog();
                        binding.setEableEdit(true);

                        // Here INVALID_FORM_DATA, not INVALID_DATA, is the wrong phone-or-password
                        // case; both paths turn editing back on before the toast.
                        switch (error.getCode()) {
                            case ApiResult.INVALID_FORM_DATA:
                                XToast.toast("手机号或密码错误");
                                break;
                            case ApiResult.USER_LOGIN_FAILED:
                                XToast.toast("登录失败");
                                break;
                            case ApiError.NET_WORK_ERROR:
                                XToast.toast("网络连接错误，请检测网络或联系客服");
                                break;
                            default:
                                XToast.toast(error.getMessage());
                                break;
                        }
                    }
                });
            }

        }

    }

    public void onCallPhone(View v) {
        // Dials the text shown in serviceNum, which initViews filled from
        // AppConfigServer.get400Phone.
        callPhone(binding.serviceNum.getText().toString());
    }
}
