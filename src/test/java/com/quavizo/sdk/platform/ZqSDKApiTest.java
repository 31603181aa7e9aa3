/*
 * Robolectric tests of the ZqSDKApi implementations, BTGameSDKApi and LehihiSDKApi, through their
 * init, login, pay and exit callbacks. The Recorder turns each callback into a short line in
 * events, and await takes the oldest line and compares it. The init helper supplies app id 10001
 * with the demo key, and logIn fills the login dialog. Login and pay go to the test server from
 * Env, so outcomes arrive asynchronously and the tests wait for them before asserting.
 */
package com.quavizo.sdk.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Message;

import com.lzy.okhttputils.callback.StringCallback;
import com.quavizo.sdk.callback.ExitCallBack;
import com.quavizo.sdk.callback.InitCallBack;
import com.quavizo.sdk.callback.LoginCallBack;
import com.quavizo.sdk.callback.PayCallBack;
import com.quavizo.sdk.model.BuoyInfo;
import com.quavizo.sdk.model.PayParams;
import com.quavizo.sdk.model.SdkManager;
import com.quavizo.sdk.model.UserInfo;
import com.quavizo.sdk.net.api.HttpManager;
import com.quavizo.sdk.platform.btgame.BTGameSDKApi;
import com.quavizo.sdk.platform.lehihi.LehihiSDKApi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.Env;

@RunWith(RobolectricTestRunner.class)
public class ZqSDKApiTest {
    private final List<String> events = new ArrayList<String>();
    private final Recorder recorder = new Recorder();
    private Activity activity;

    @Before
    public void setUp() {
        Env.fresh();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void initSucceedsForTheKnownAppOnly() {
        BTGameSDKApi.getInstance().init(activity, 10001, "wrong_key", recorder);
        // Only the demo key is accepted for app 10001; a wrong key is reported through
        // onInitFailure rather than thrown.
        await("initFailure:wrong app key");
        BTGameSDKApi.getInstance().init(activity, 10001, "zq_demo_app_key", recorder);
        await("initSuccess");
        assertEquals("10001", SdkManager.getInstance().getGameInfo().getAppId());
    }

    @Test
    public void loginScreenRefusesEmptyFieldsThenLogsInRefusesWrongPasswordAndCancels() {
        ZqSDKApi api = init(BTGameSDKApi.getInstance());
        String account = "u" + System.nanoTime();
        api.login(activity, recorder);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With an empty password the dialog stays open, shows a toast and reports nothing to the
        // callback.
        Env.type(dialog, account, "");
        Env.click(dialog, "登录");
        assertTrue(dialog.isShowing());
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());

        Env.type(dialog, account, "secret");
        Env.click(dialog, "登录");
        Env.waitFor(() -> !events.isEmpty());
        UserInfo user = SdkManager.getInstance().getUserInfo();
        // The success line carries the uid, the typed account as the name, and the token, all
        // matching what SdkManager stores.
        assertEquals("loginSuccess:" + user.getUid() + ":" + account + ":" + user.getToken(), events.remove(0));
        assertTrue(!dialog.isShowing());

        // The same account with a different password is refused as a wrong password.
        logIn(api, account, "other");
        await("loginFailure:wrong password");

        api.login(activity, recorder);
        // Closing the dialog with its close button reports a cancel, not a failure.
        Env.click(ShadowDialog.getLatestDialog(), "关闭");
        await("loginCancel");
    }

    @Test
    public void payEndsInTheStandInsUnpaidAnswer() {
        ZqSDKApi api = init(BTGameSDKApi.getInstance());
        logIn(api, "p" + System.nanoTime(), "secret");
        // The login success event is dropped because only pay outcomes are checked from here on.
        Env.waitFor(() -> !events.isEmpty());
        events.clear();
        PayParams params = new PayParams();
        params.amount = 6;
        params.serverid = "1";
        params.token = SdkManager.getInstance().getUserInfo().getToken();
        // With the token from the current login, the pay call ends as cancelled.
        api.pay(activity, params, recorder);
        await("payCancel");

        // A token the server never issued fails with "invalid token".
        params.token = "forged";
        api.pay(activity, params, recorder);
        await("payFailure:invalid token");
    }

    @Test
    public void payResultStatusesReachTheirCallbacks() {
        ZqSDKApi.PayResultHandler handler = new ZqSDKApi.PayResultHandler(recorder);
        for (String status : new String[] {"9000", "6001", "4000"}) {
            // Each message carries a result string of the form
            // resultStatus={..};memo={..};result={}. Status 9000 gives success with the memo, 6001
            // gives cancel, and 4000 gives failure with the memo.
            handler.handleMessage(Message.obtain(null, 1, "resultStatus={" + status + "};memo={m" + status + "};result={}"));
        }
        assertEquals("[paySuccess:m9000, payCancel, payFailure:m4000]", events.toString());
    }

    @Test
    public void exitScreenShowsServiceInfoAndAnswersEachButton() {
        ZqSDKApi api = BTGameSDKApi.getInstance();
        // All three buttons close the dialog; in order they produce exit, continue and cancel.
        for (String button : new String[] {"退出", "继续游戏", "取消"}) {
            api.exit(activity, recorder, null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(api.getKefuInfo(), shadowOf(dialog).getMessage().toString());
            Env.click(dialog, button);
            assertTrue(!dialog.isShowing());
        }
        assertEquals("[exit, continue, cancel]", events.toString());
    }

    @Test
    public void lehihiApiUsesItsOwnAddressesAndPf() {
        ZqSDKApi api = init(LehihiSDKApi.getInstance());
        logIn(api, "l" + System.nanoTime(), "secret");
        Env.waitFor(() -> !events.isEmpty());
        final List<String> got = new ArrayList<String>();
        String uid = SdkManager.getInstance().getUserInfo().getUid();
        String token = SdkManager.getInstance().getUserInfo().getToken();
        // Two callbacks feed got. The test waits for both entries, expects the second to be the
        // Lehihi payment address on the test server, and expects the first to be non-empty.
        HttpManager.getInstance().getBuoyInfo("10001", uid, token, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                got.add(BuoyInfo.parse(HttpManager.answer(s).optString("data")).getPaymentUrl());
            }
        }, data -> got.add(data));
        Env.waitFor(() -> got.size() == 2);
        assertEquals(Env.server().baseUrl() + "/h5/lehihi/payment", got.get(1));
        assertTrue(got.get(0).length() > 0);
    }

    /**
     * Shared setup: the demo app id and key, then waits for initSuccess.
     */
    private ZqSDKApi init(ZqSDKApi api) {
        api.init(activity, 10001, "zq_demo_app_key", recorder);
        await("initSuccess");
        return api;
    }

    /**
     * Does not wait for the outcome; callers await or waitFor it themselves.
     */
    private void logIn(ZqSDKApi api, String account, String password) {
        api.login(activity, recorder);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Env.type(dialog, account, password);
        Env.click(dialog, "登录");
    }

    private void await(String event) {
        Env.waitFor(() -> !events.isEmpty());
        assertEquals(event, events.remove(0));
    }

    /** Records every callback as a short line. */
    private class Recorder implements InitCallBack, LoginCallBack, PayCallBack, ExitCallBack {
        public void onInitSuccess() {
            events.add("initSuccess");
        }

        public void onInitFailure(String msg) {
            events.add("initFailure:" + msg);
        }

        public void onLoginSuccess(String uid, String name, String token) {
            events.add("loginSuccess:" + uid + ":" + name + ":" + token);
        }

        public void onLoginFailure(String msg) {
            events.add("loginFailure:" + msg);
        }

        public void onLoginCancel() {
            events.add("loginCancel");
        }

        public void onPaySuccess(String msg) {
            events.add("paySuccess:" + msg);
        }

        public void onPayFailure(String msg) {
            events.add("payFailure:" + msg);
        }

        public void onPayCancel() {
            events.add("payCancel");
        }

        public void onExit() {
            events.add("exit");
        }

        public void onCancel() {
            events.add("cancel");
        }

        public void onContinueGame() {
            events.add("continue");
        }
    }
}
