/*
 * Sets the password for a phone number in one of two flows, chosen by the "find_password" intent
 * extra: registering a new account or resetting a forgotten password. The phone from the intent
 * and the typed password live in an Auth object bound to the layout, and each keystroke rebinds
 * it. finishRegister asks Auth whether the password is valid, then calls one of two requests.
 * resetPassword goes to the home screen on success; register saves the session and moves on to the
 * recommender screen. eyeClick toggles whether the password is shown as plain text.
 */
package com.raldania.gongchengbing.auth.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.AuthIndex;
import com.raldania.gongchengbing.auth.AuthRoute;
import com.raldania.gongchengbing.auth.model.Auth;
import com.raldania.gongchengbing.databinding.ActivityPasswordBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.home.HomeRoute;
import com.raldania.gongchengbing.user.model.UserProfile;

public class PasswordActivity extends XActivity {


    private ActivityPasswordBinding binding;
    /**
     * Phone taken from the launching intent; it is null if the extra is missing, and it is copied
     * into auth.
     */
    String phone;
    private Auth auth;
    /**
     * Current show/hide state of the password; it starts hidden and eyeClick flips it.
     */
    private ObservableBoolean showPw = new ObservableBoolean(false);
    /**
     * False means registration and true means reset; this flag picks the title, the request and
     * the next screen.
     */
    private boolean findPassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findPassword = getIntent().getBooleanExtra("find_password", false);
        phone = getIntent().getStringExtra("phone");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password);
        auth = new Auth();
        auth.setPhone(phone);
        binding.setAuth(auth);
        binding.setFindPassword(findPassword);
        initViews();
    }

    private void initViews() {
        String tilte;
        if (!findPassword) {
            tilte = "设置密码";
        } else {
            tilte = "设置新密码";
        }
        initToolBar(binding.toolBarView.toolBar, tilte, true);
        binding.setEableEdit(true);
        binding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting the same Auth instance again makes the binding re-evaluate the
                // expressions that read it, even though the object reference has not changed.
                binding.setAuth(auth);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Click handler shared by both flows. An invalid password is rejected locally with a toast,
     * and no request is sent.
     */
    public void finishRegister(View view) {
        if (!auth.isPasswordValid()) {
            XToast.toast("密码只能由数字字母下划线组成的6~32位字符");
            return;
        }
        if (findPassword) {
            AuthIndex.getRepo().resetPassword(auth, new XApiCallBack<UserProfile>() {
                @Override
                public void onStart() {
                    showLoadingDialog();
                }

                @Override
                public void onSuccess(UserProfile response) {
                    cancelLoadingDialog();
                    HomeRoute.goHomeActivity(PasswordActivity.this);

                }

                @Override
                public void onError(ApiError error) {
                    super.onError(error);
                    cancelLoadingDialog();
                    XToast.toast("rest password error:" + error.getMessage());
                }
            });

        } else {
            AuthIndex.getRepo().register(auth, new XApiCallBack<UserProfile>() {
                @Override
                public void onStart() {
                    showLoadingDialog();
                }

                @Override
                public void onSuccess(UserProfile response) {
                    cancelLoadingDialog();
                    // Only the registration path saves the returned profile as the session; the
                    // reset path just navigates home.
                    Session.SaveSession(response);
                    AuthRoute.starRecommender(PasswordActivity.this);
                }

                @Override
                public void onError(ApiError error) {
                    cancelLoadingDialog();
                    XToast.toast("register error:" + error.getMessage());
                }
            });

        }
    }

    /**
     * Each call flips showPw and mirrors the new value into the binding. It then swaps the
     * transformation: HideReturnsTransformationMethod shows plain text and
     * PasswordTransformationMethod masks it.
     */
    public void eyeClick(View view) {
        showPw.set(!showPw.get());
        binding.setSeePw(showPw.get());
        if (showPw.get()) {
            binding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        binding.passwordEdit.postInvalidate();
        // The cursor is put back at the end of the text after the swap. The instanceof check skips
        // text that is not Spannable, since Selection needs a Spannable.
        CharSequence charSequence = binding.passwordEdit.getText();

        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }
}
