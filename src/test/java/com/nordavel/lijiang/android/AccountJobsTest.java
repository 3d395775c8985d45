/*
 * Robolectric tests that drive the account screens by typing into their EditTexts and clicking
 * their buttons. They then check the toasts, the activity each screen starts, result codes, and
 * the values CommonUtil reads back. Correct verification codes come from Accounts.lastCode after a
 * send for the same number. UMShareAPI identities and installed packages are set per test, and
 * forgetIdentities clears the identities afterwards.
 */
package com.nordavel.lijiang.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.RegisterActivity;
import com.nordavel.lijiang.android.activity.Mine.BindAppActivity;
import com.nordavel.lijiang.android.activity.Mine.BindAppResultActivity;
import com.nordavel.lijiang.android.activity.Mine.BindPhoneActivity;
import com.nordavel.lijiang.android.activity.Mine.SettingActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.stubbackend.Accounts;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs against the stub backend: SMS login, register, third-party sign-in and binding, 103 and logout. */
@RunWith(AppTestRunner.class)
public class AccountJobsTest {
    /**
     * Runs after every test so that a QQ or WeChat identity set in one test can't sign in during
     * the next.
     */
    @After
    public void forgetIdentities() {
        UMShareAPI.setIdentity(SHARE_MEDIA.QQ, null);
        UMShareAPI.setIdentity(SHARE_MEDIA.WEIXIN, null);
    }

    /**
     * The cast means the id must belong to an EditText on that activity, or a ClassCastException
     * is thrown.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void smsLoginRefusesAWrongCodeThenStoresTheSession() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This test has not requested a code for this number, so the login must be refused and no
        // token stored.
        type(login, R.id.user_name_edit, "13800000000");
        type(login, R.id.verify_code_edit, "123456");
        login.findViewById(R.id.login_button).performClick();
        Ui.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", CommonUtil.getToken(login));
        // Resetting means getTextOfLatestToast no longer returns the earlier error text.
        ShadowToast.reset();

        type(login, R.id.user_name_edit, "13800000001");
        login.findViewById(R.id.get_code_button).performClick();
        Ui.until(() -> "短信已发送".equals(ShadowToast.getTextOfLatestToast()));
        // After a send, the button shows a countdown whose text ends with the resend suffix.
        assertTrue(((TextView) login.findViewById(R.id.get_code_button)).getText().toString().endsWith("秒后重发"));

        // Picks a code that always differs from the one just issued: "111111" if the issued code
        // is "000000", otherwise "000000".
        type(login, R.id.verify_code_edit, "000000".equals(Accounts.lastCode("13800000001")) ? "111111" : "000000");
        login.findViewById(R.id.login_button).performClick();
        Ui.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", CommonUtil.getToken(login));

        // The issued code finishes the activity and stores token, user id and mobile; this number
        // maps to user 1.
        type(login, R.id.verify_code_edit, Accounts.lastCode("13800000001"));
        login.findViewById(R.id.login_button).performClick();
        Ui.until(login::isFinishing);
        assertFalse(CommonUtil.getToken(login).isEmpty());
        assertEquals("1", CommonUtil.getUserid(login));
        assertEquals("13800000001", CommonUtil.getMobile(login));
    }

    @Test
    public void anUnknownNumberGoesToRegisterWhichSignsTheNewUserIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_name_edit, "13900000077");
        login.findViewById(R.id.get_code_button).performClick();
        // For an unknown number the code button starts RegisterActivity instead, and that intent
        // is reused to build the register screen with the number filled in.
        Intent toRegister = Ui.started(login);
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        assertEquals("13900000077", ((TextView) register.findViewById(R.id.user_name_edit)).getText().toString());
        register.findViewById(R.id.get_code_button).performClick();
        Ui.until(() -> "短信已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.verify_code_edit, Accounts.lastCode("13900000077"));
        register.findViewById(R.id.register_button).performClick();
        Ui.until(register::isFinishing);
        // Success finishes the screen with result code 2001 and a stored session. The new user id
        // is above 2, the ids the other tests sign in as.
        assertEquals(2001, shadowOf(register).getResultCode());
        assertFalse(CommonUtil.getToken(register).isEmpty());
        assertTrue(Integer.parseInt(CommonUtil.getUserid(register)) > 2);
        assertEquals("13900000077", CommonUtil.getMobile(register));
    }

    /** Signs in with QQ through LoginActivity, answering the permission request as the user would. */
    private static LoginActivity qqLogin(String uid) throws Exception {
        // The QQ package and identity are in place before LoginActivity is built, so both exist
        // when the click runs. The permission callback is then called directly with request code
        // 100 and empty arrays.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        UMShareAPI.setIdentity(SHARE_MEDIA.QQ, Collections.singletonMap("uid", uid));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.qq_login).performClick();
        login.onRequestPermissionsResult(100, new String[0], new int[0]);
        return login;
    }

    @Test
    public void thirdPartySignInJoinsANewIdentityToAPhone() throws Exception {
        // A QQ uid already joined to user 2 signs straight in.
        LoginActivity known = qqLogin("qq-2");
        Ui.until(known::isFinishing);
        assertEquals("2", CommonUtil.getUserid(known));

        LoginActivity fresh = qqLogin("qq-new-7");
        // An unknown QQ uid leads to BindPhoneActivity instead.
        Intent toBind = Ui.started(fresh);
        assertEquals(BindPhoneActivity.class.getName(), toBind.getComponent().getClassName());
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, toBind).setup().get();
        type(bind, R.id.phonenumber_edt, "13800000003");
        // For a phone with no account, the code button starts BindPhoneRegisterActivity, named by
        // string in the same package.
        bind.findViewById(R.id.yzm_clicktxv).performClick();
        assertEquals("an unregistered phone is sent to register", BindPhoneActivity.class.getPackage().getName() + ".BindPhoneRegisterActivity",
                Ui.started(bind).getComponent().getClassName());

        type(bind, R.id.phonenumber_edt, "13800000001");
        bind.findViewById(R.id.yzm_clicktxv).performClick();
        Ui.until(() -> "短信已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.phonenumber_yzm, Accounts.lastCode("13800000001"));
        bind.findViewById(R.id.bind_btn).performClick();
        Ui.until(bind::isFinishing);
        // Binding to a phone that has an account returns result true. After that, the same QQ uid
        // signs in as that account's user 1.
        assertTrue(shadowOf(bind).getResultIntent().getBooleanExtra("result", false));

        LoginActivity again = qqLogin("qq-new-7");
        Ui.until(again::isFinishing);
        assertEquals("1", CommonUtil.getUserid(again));
    }

    @Test
    public void bindsWeChatToTheSignedInUser() throws Exception {
        Ui.signIn("13800000002");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.settle();
        // This row starts the bind screen with a userInfo extra, and the test reuses that intent
        // to build BindAppActivity.
        settings.findViewById(R.id.glzs_layout).performClick();
        Intent toBindApp = Ui.started(settings);
        assertNotNull(toBindApp.getSerializableExtra("userInfo"));

        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // As in qqLogin, the WeChat package and openid are set before the screen is built and
        // clicked.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        UMShareAPI.setIdentity(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "wx-openid-2"));
        BindAppActivity bindApp = Robolectric.buildActivity(BindAppActivity.class, toBindApp).setup().get();
        bindApp.findViewById(R.id.weixin_layout).performClick();
        bindApp.onRequestPermissionsResult(100, new String[0], new int[0]);
        Intent toResult = Ui.started(bindApp);
        assertEquals(BindAppResultActivity.class.getName(), toResult.getComponent().getClassName());
        BindAppResultActivity result = Robolectric.buildActivity(BindAppResultActivity.class, toResult).setup().get();
        // Success is read from the result screen's text, not from a result code.
        assertEquals("绑定成功", ((TextView) result.findViewById(R.id.bind_result_txv)).getText().toString());
    }

    @Test
    public void anAnswerOf103OpensLoginAndLogoutClearsTheToken() throws Exception {
        SettingActivity signedOut = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With no sign-in in this test, building SettingActivity must already have started
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), Ui.started(signedOut).getComponent().getClassName());

        Ui.signIn("13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.logout).performClick();
        // Logout clears the token right after the click and sets result code 102.
        assertEquals("", CommonUtil.getToken(settings));
        assertEquals(102, shadowOf(settings).getResultCode());
    }
}
