/*
 * Lets a signed-in user change their password. doneClick reads the three fields that initViews
 * takes from the binding and checks them in a fixed order. Each failed check shows one toast and
 * stops, so the user sees only the first problem. When every check passes, the old, new and
 * confirmation passwords go to the auth repository. The request's callback shows a loading dialog
 * while it runs, closes the activity on success and turns error codes into messages on failure.
 * initViews must run before doneClick, because the EditText fields start out null.
 */
package com.raldania.gongchengbing.auth.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.AuthIndex;
import com.raldania.gongchengbing.databinding.ActivityModifyPasswordBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.ApiResult;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.user.model.UserProfile;
import com.raldania.library.utils.XString;

import java.util.ArrayList;

public class ModifyPasswordActivity extends XActivity {


    /**
     * Binding for the layout set in onCreate; the three EditText fields below are taken from it.
     */
    ActivityModifyPasswordBinding passwordBinding;
    EditText original_password;
    EditText new_password;
    EditText confirm_new_password;
    /**
     * Copies of the field texts, refreshed on each doneClick and never cleared between attempts.
     */
    String orgPassword;
    String newPassword;
    String confirmPassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the content view through data binding inflates the layout and returns the
        // binding that initViews reads, so this must come before initViews.
        passwordBinding = DataBindingUtil.setContentView(this, R.layout.activity_modify_password);
        initViews();
    }

    private void initViews() {
        initToolBar(passwordBinding.toolbarView.toolBar, "修改密码", true);
        original_password = passwordBinding.originalPassword;
        new_password = passwordBinding.newPassword;
        confirm_new_password = passwordBinding.confirmNewPassword;
    }

    /**
     * Click handler for the done button; it takes a View, as layout onClick handlers do. The
     * checks run in this order: old password present, new password present and accepted by
     * XString.passwordIsRight, confirmation present and accepted, then the two new values equal.
     * For example, an empty old password stops at the first check even if the other fields are
     * filled.
     */
    public void doneClick(View view) {
        orgPassword = original_password.getText().toString();
        if (!XString.IsEmpty(orgPassword)) {

            newPassword = new_password.getText().toString();
            if (!XString.IsEmpty(newPassword)) {

                // The format check runs on the new password before the confirmation field is read,
                // so a bad new password is reported ahead of a missing confirmation.
                if (XString.passwordIsRight(newPassword)) {

                    confirmPassword = confirm_new_password.getText().toString();
                    if (!XString.IsEmpty(confirmPassword)) {
                        if (XString.passwordIsRight(confirmPassword)) {
                            // Equality is checked last and is case sensitive, since String.equals
                            // compares the characters exactly.
                            if (!confirmPassword.equals(newPassword)) {
                                XToast.toast("请确保两次输入的新密码一致");
                            } else {
                                // The parameter names are the keys the request sends. The
                                // confirmation is sent as well, although it already equals the new
                                // password here.
                                ArrayList<HttpParam> params = new ArrayList<>();
                                params.add(new HttpParam("password", orgPassword));
                                params.add(new HttpParam("new_password", newPassword));
                                params.add(new HttpParam("confirm_new_password", confirmPassword));
                                AuthIndex.getRepo().modifyPassword(params, new XApiCallBack<UserProfile>() {

                                    @Override
                                    public void onStart() {
                                        // The dialog is shown before delegating to the base
                                        // callback; both the success and the error path cancel it.
                                        showLoadingDialog();
                                        super.onStart();
                                    }

                                    @Override
                                    public void onSuccess(UserProfile response) {
                                        cancelLoadingDialog();
                                        super.onSuccess(response);
                                        XToast.toast("修改成功");
                                        // Finishing returns the user to the previous screen; the
                                        // UserProfile in the response is not otherwise used here.
                                        ModifyPasswordActivity.this.finish();
                                    }

                                    @Override
                                    public void onError(ApiError error) {
                                        cancelLoadingDialog();
                                        // Codes 5 and 2 get a message here. Any other code shows
                                        // the error's own message.
                                        switch (error.getCode()) {
                                            case ApiResult.INVALID_FORM_DATA:
                                                XToast.toast("密码填写错误");
                                                break;
                                            case ApiResult.PERMISSION_DENIED:
                                                XToast.toast("没有权限");
                                                break;
                                            default:
                                                XToast.toast(error.getMessage());
                                                break;
                                        }
                                    }
                                });
                            }

                        } else {
                            XToast.toast("新密码只能由数字字母下划线组成的6~32位字符");
                        }
                    } else {
                        XToast.toast("请填写确认密码");
                    }
                } else {
                    XToast.toast("新密码只能由数字字母下划线组成的6~32位字符");
                }


            } else {
                XToast.toast("请填写新密码");
            }

        } else {
            XToast.toast("请填写原密码");
        }

    }


}
