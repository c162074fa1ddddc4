/*
 * Follows complete account journeys screen by screen, using AccountTestBase helpers to open
 * screens, fill in their bound fields, read toasts and check the route home. The server issues SMS
 * codes that the test reads back with lastSmsCode, so the registration and reset flows run end to
 * end. Each test begins logged out, through freshStart, and later steps check state that only the
 * server could have recorded, such as a stored referrer or a changed password.
 */
package com.raldania.gongchengbing.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.activity.LoginActivity;
import com.raldania.gongchengbing.auth.activity.ModifyPasswordActivity;
import com.raldania.gongchengbing.auth.activity.PasswordActivity;
import com.raldania.gongchengbing.auth.activity.RecommenderActivity;
import com.raldania.gongchengbing.auth.activity.RegisterActivity;
import com.raldania.gongchengbing.auth.model.AuthApi;
import com.raldania.gongchengbing.databinding.ActivityLoginBinding;
import com.raldania.gongchengbing.databinding.ActivityModifyPasswordBinding;
import com.raldania.gongchengbing.databinding.ActivityPasswordBinding;
import com.raldania.gongchengbing.databinding.ActivityRecommenderBinding;
import com.raldania.gongchengbing.databinding.ActivityRegisterBinding;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.ApiResult;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.user.UserRoute;
import com.raldania.gongchengbing.user.activity.MyProfileActivity;
import com.raldania.gongchengbing.user.model.UserProfile;

import org.junit.Test;

/** Log in, register, reset a forgotten password, change the password. */
public class AccountJobTest extends AccountTestBase {

    @Test
    public void loginFromALoginGateKeepsTheProfileAndOpensHome() {
        Activity host = host();
        // No one is logged in yet, so asking for My Profile has to route to the login screen
        // instead.
        UserRoute.gotoMyProfile(host);
        // The expected id of 1 matches the phone 13800000001 in the test server's user set.
        LoginActivity login = passwordLogin(follow(host, LoginActivity.class), "13800000001", "123456");
        assertEquals(1, Session.getSession().id);
        wentHome(login);
    }

    @Test
    public void registerWithSmsCodeThenPasswordThenReferrerEndsAtHomeLoggedIn() {
        LoginActivity login = loginScreen();
        Toolbar bar = ((ActivityLoginBinding) views(login)).toolBarView.toolBar;
        bar.getMenu().performIdentifierAction(R.id.to_register, 0);
        RegisterActivity register = follow(login, RegisterActivity.class);
        ActivityRegisterBinding r = views(register);
        r.registerUserName.setText("13912345678");
        // Tapping the send-code button asks the server for a code, and the toast tells the user to
        // enter the code they received.
        assertEquals("请填写您收到的验证码", toastAfter(r.validationBtn::performClick));
        // The code the server just issued for this phone, so the check step passes.
        r.registerValid.setText(server.lastSmsCode("13912345678"));
        tap(register, "下一步");
        // The screen finishes only after the server has accepted the code, which is what hands
        // control on to the password step.
        waitUntil(register::isFinishing);

        PasswordActivity password = follow(register, PasswordActivity.class);
        ActivityPasswordBinding p = views(password);
        p.passwordEdit.setText("my_pw_1");
        p.finishRegister.performClick();
        // Setting the password completes registration and logs the new user in; the waits cover
        // the asynchronous server reply.
        waitUntil(Session::isLogin);
        assertEquals("13912345678", Session.getSession().phone);

        RecommenderActivity referrer = follow(password, RecommenderActivity.class);
        ActivityRecommenderBinding c = views(referrer);
        c.recommenderPhone.setText("13800000002");
        c.finishRecommend.performClick();
        // peek, not get, so the started intent is left in place for wentHome to inspect.
        waitUntil(() -> shadowOf(referrer).peekNextStartedActivity() != null);
        wentHome(referrer);
        // The referrer is on record: the server refuses a second one.
        final ApiError[] second = new ApiError[1];
        new AuthApi().referralCode("13800000003", new XApiCallBack<UserProfile>() {
            @Override
            public void onError(ApiError error) {
                second[0] = error;
            }
        });
        waitUntil(() -> second[0] != null);
        // DATA_ALREADY_EXIST shows that the referrer from the screen above was stored for this
        // user.
        assertEquals(ApiResult.DATA_ALREADY_EXIST, second[0].getCode());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCodeAndOnlyTheNewOneLogsIn() {
        LoginActivity login = loginScreen();
        tap(login, "忘记密码？");
        RegisterActivity find = follow(login, RegisterActivity.class);
        ActivityRegisterBinding r = views(find);
        r.registerUserName.setText("13800000003");
        assertEquals("请填写您收到的验证码", toastAfter(r.validationBtn::performClick));
        r.registerValid.setText(server.lastSmsCode("13800000003"));
        tap(find, "下一步");
        waitUntil(find::isFinishing);

        PasswordActivity password = follow(find, PasswordActivity.class);
        ActivityPasswordBinding p = views(password);
        p.passwordEdit.setText("fresh_1");
        p.finishRegister.performClick();
        waitUntil(() -> shadowOf(password).peekNextStartedActivity() != null);
        wentHome(password);
        // A reset sends the user home without creating a session, unlike registration.
        assertFalse(Session.isLogin());

        // The old password 123456 must now be refused with the wrong-credentials toast, and only
        // fresh_1 logs in as user 3.
        passwordLogin(loginScreen(), "13800000003", "123456");
        assertEquals("手机号或密码错误", toast());
        passwordLogin(loginScreen(), "13800000003", "fresh_1");
        assertEquals(3, Session.getSession().id);
    }

    @Test
    public void passwordIsChangedFromMyProfile() {
        // Logged in through AuthApi directly, so My Profile opens without passing through a login
        // gate.
        login("13800000004", "123456");
        Activity host = host();
        UserRoute.gotoMyProfile(host);
        MyProfileActivity profile = follow(host, MyProfileActivity.class);
        tap(profile, "修改密码");
        ModifyPasswordActivity modify = follow(profile, ModifyPasswordActivity.class);
        ActivityModifyPasswordBinding m = views(modify);
        m.originalPassword.setText("123456");
        m.newPassword.setText("better_2");
        m.confirmNewPassword.setText("better_2");
        // The success toast is read while tapping the done button, and the screen then finishes on
        // its own.
        assertEquals("修改成功", toastAfter(() -> tap(modify, "完成")));
        assertTrue(modify.isFinishing());

        // Logs out so that the login below proves the server now holds better_2 for user 4.
        loggedOut();
        passwordLogin(loginScreen(), "13800000004", "better_2");
        assertEquals(4, Session.getSession().id);
    }
}
