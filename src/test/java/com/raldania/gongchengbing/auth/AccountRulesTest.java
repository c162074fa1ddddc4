/*
 * Drives the account screens into each refusal, using AccountTestBase helpers to fill in their
 * bound fields and read the toast a tap produces. Form checks run before any request is sent,
 * while the remaining refusals come from the server's answers: an unregistered phone, a wrong code
 * or password, a known phone, and a missing session. Some screens are opened straight through
 * AuthRoute with a bare host activity, so each step can be tested without walking the whole flow.
 */
package com.raldania.gongchengbing.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.activity.LoginActivity;
import com.raldania.gongchengbing.auth.activity.ModifyPasswordActivity;
import com.raldania.gongchengbing.auth.activity.PasswordActivity;
import com.raldania.gongchengbing.auth.activity.RegisterActivity;
import com.raldania.gongchengbing.databinding.ActivityLoginBinding;
import com.raldania.gongchengbing.databinding.ActivityModifyPasswordBinding;
import com.raldania.gongchengbing.databinding.ActivityPasswordBinding;
import com.raldania.gongchengbing.databinding.ActivityRegisterBinding;
import com.raldania.gongchengbing.gcb.dailog.DialogNotLogin;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.user.UserRoute;
import com.raldania.gongchengbing.user.activity.PhoneHistoryActivity;
import com.raldania.library.views.dialog.DialogCustomText;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The checks the account screens make and the server's answers they show. */
public class AccountRulesTest extends AccountTestBase {

    @Test
    public void loginChecksTheFormThenShowsAWrongPassword() {
        LoginActivity login = loginScreen();
        ActivityLoginBinding b = views(login);
        // Ten digits, one short of a phone number, so the form check refuses the login before
        // anything is sent to the server.
        b.loginUserName.setText("1380000000");
        b.loginPassword.setText("123456");
        assertEquals("手机号或密码格式错误", toastAfter(() -> tap(login, "登录")));
        // Correct phone but wrong password: the form check passes, and the refusal comes from the
        // server.
        passwordLogin(login, "13800000001", "654321");
        assertEquals("手机号或密码错误", toast());
        assertFalse(Session.isLogin());
    }

    @Test
    public void quickLoginSendsACodeStartsTheResendTimerAndLogsIn() {
        LoginActivity login = loginScreen();
        ActivityLoginBinding b = views(login);
        // Switches the login form to the SMS code mode that the later taps use.
        tap(login, "快速登录");
        b.loginUserName.setText("138");
        // "138" fails the phone-format check on the device; 13900000009 is well-formed but is not
        // registered on the server.
        assertEquals("请输入正确的手机号", toastAfter(b.validationBtn::performClick));
        b.loginUserName.setText("13900000009");
        assertEquals("电话号码未注册", toastAfter(b.validationBtn::performClick));
        b.loginUserName.setText("13800000002");
        assertEquals("请填写您收到的验证码", toastAfter(b.validationBtn::performClick));
        // The button turns unclickable once the resend countdown starts after a code has been
        // sent.
        waitUntil(() -> !b.validationBtn.isClickable());
        // Accepts 60 down to 58, so up to two seconds of countdown may pass before the text is
        // read.
        assertTrue(b.validationBtn.getText().toString().matches("重新获取\\((60|59|58)\\)"));

        String code = server.lastSmsCode("13800000002");
        // Appending a digit makes the code wrong for certain, whatever code was issued.
        b.loginValid.setText(code + "0");
        assertEquals("手机号或验证码错误", toastAfter(() -> tap(login, "登录")));
        b.loginValid.setText(code);
        tap(login, "登录");
        waitUntil(Session::isLogin);
        assertEquals(2, Session.getSession().id);
        wentHome(login);
    }

    @Test
    public void notLoggedInAnswerFromTheServerOffersLogin() {
        Activity host = host();
        UserRoute.startCallHistory(host);
        PhoneHistoryActivity calls = follow(host, PhoneHistoryActivity.class);
        // The call history request fails on the server for lack of a session, and the dialog
        // appears only when that answer reaches the main looper.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogNotLogin);
        // Its OK button is the one that leads to the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        follow(calls, LoginActivity.class);
    }

    @Test
    public void registeringAKnownPhoneOffersQuickLogin() {
        Activity host = host();
        // The second argument is false for registration; the reset test below passes true.
        AuthRoute.startRegister(host, false);
        RegisterActivity register = follow(host, RegisterActivity.class);
        ActivityRegisterBinding r = views(register);
        r.registerUserName.setText("13800000001");
        r.validationBtn.performClick();
        // A known phone is answered with an offer dialog rather than a toast.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogCustomText);
        Dialog offer = ShadowDialog.getLatestDialog();
        // The id comes from the library's R, because the dialog's layout belongs to that library.
        TextView text = (TextView) offer.findViewById(com.raldania.R.id.info_text);
        assertEquals("手机号码已注册，您可以直接快捷登录", text.getText().toString());
        tap(offer.getWindow().getDecorView(), "直接登录");
        // Lets the click handling posted by the dialog run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        LoginActivity login = follow(register, LoginActivity.class);
        // The login screen opens already in quick-sign mode, ready for the SMS code.
        assertTrue(((ActivityLoginBinding) views(login)).getUser().isQuickSign());
    }

    @Test
    public void registerRefusesAWrongCodeAndAShortPassword() {
        Activity host = host();
        AuthRoute.startRegister(host, false);
        RegisterActivity register = follow(host, RegisterActivity.class);
        ActivityRegisterBinding r = views(register);
        r.registerUserName.setText("13911112222");
        assertEquals("请填写您收到的验证码", toastAfter(r.validationBtn::performClick));
        r.registerValid.setText(server.lastSmsCode("13911112222") + "0");
        assertEquals("手机号或验证码错误", toastAfter(() -> tap(register, "下一步")));

        // Opens the password step directly for the phone, since the wrong code above never reaches
        // it.
        AuthRoute.starPasswordSet(host, "13911112222", false);
        PasswordActivity password = follow(host, PasswordActivity.class);
        ActivityPasswordBinding p = views(password);
        // Five characters, one below the six-character minimum given in the toast.
        p.passwordEdit.setText("12345");
        assertEquals("密码只能由数字字母下划线组成的6~32位字符", toastAfter(p.finishRegister::performClick));
    }

    @Test
    public void resetRefusesAnUnregisteredPhone() {
        Activity host = host();
        AuthRoute.startRegister(host, true);
        RegisterActivity find = follow(host, RegisterActivity.class);
        ActivityRegisterBinding r = views(find);
        r.registerUserName.setText("13900000009");
        assertEquals("手机号码不存在", toastAfter(r.validationBtn::performClick));
    }

    @Test
    public void changePasswordRefusesAWrongOldPasswordAMismatchAndNoSession() {
        login("13800000001", "123456");
        Activity host = host();
        AuthRoute.starModifyPassword(host);
        ModifyPasswordActivity modify = follow(host, ModifyPasswordActivity.class);
        ActivityModifyPasswordBinding m = views(modify);
        // Each tap triggers only the first failing check, so fields are filled in one at a time to
        // reach each message in turn.
        assertEquals("请填写原密码", toastAfter(() -> tap(modify, "完成")));
        m.originalPassword.setText("654321");
        m.newPassword.setText("better_2");
        m.confirmNewPassword.setText("better_3");
        assertEquals("请确保两次输入的新密码一致", toastAfter(() -> tap(modify, "完成")));
        m.confirmNewPassword.setText("better_2");
        // With matching new passwords, the wrong old password 654321 is refused by the server.
        assertEquals("密码填写错误", toastAfter(() -> tap(modify, "完成")));
        // Without a session, the same form is refused for lack of permission, and the screen stays
        // open.
        loggedOut();
        assertEquals("没有权限", toastAfter(() -> tap(modify, "完成")));
        assertFalse(modify.isFinishing());
    }
}
