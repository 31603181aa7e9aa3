/*
 * Robolectric tests of the channel classes (user manager, payer, extend, exiter, activity stub)
 * that adapt the aggregator's listener interface onto ZenvoZaSDK and LehihiBTSDKPlugin. A Recorder
 * registered in setUp turns each login, pay and exit callback into a line in events, which the
 * tests consume in order through await. Private plugin fields and methods are reached by
 * reflection. One test replaces ZenvoZaSDK's static plugin with a subclass that captures the
 * outgoing server pay data before passing the call on.
 */
package com.belsanex.cn.ganga.cyou.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.os.Process;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.quavizo.sdk.model.SdkManager;
import com.quavizo.sdk.platform.btgame.BTGameSDKApi;
import com.quavizo.sdk.ui.LoginDialog;
import com.zenvoza.usdk.api.PayParams;
import com.zenvoza.usdk.api.ZenvoZaSDK;
import com.zenvoza.usdk.plugin.LehihiBTSDKPlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import testutil.Env;

@RunWith(RobolectricTestRunner.class)
public class ZenvoZaChannelTest {
	/**
	 * Consumed from the front, so each await checks the oldest unread event.
	 */
	private final List<String> events = new ArrayList<String>();
	private final Recorder recorder = new Recorder();
	private Activity activity;

	@Before
	public void setUp() {
		Env.fresh();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		new ZenvoZaUserManager().setUserListener(activity, recorder);
	}

	@Test
	public void loginGivesTheUsdkUserLogoutFollowsAndARefusedTokenFails() throws Exception {
		SFOnlineUser user = logIn();
		// The game-facing id is the channel pid 10001 joined to the SDK uid, as createUSDKUserId
		// builds it, and the token handed to the game differs from the SDK's own token.
		assertEquals("10001_" + SdkManager.getInstance().getUserInfo().getUid(), user.getId());
		assertTrue(user.getToken().length() > 0 && !user.getToken().equals(SdkManager.getInstance().getUserInfo().getToken()));

		new ZenvoZaUserManager().logout(activity, null);
		await("logout");

		// tokenCheck is private, so it is invoked by reflection on the live plugin with a token
		// the server never issued, to reach the failure report.
		Method tokenCheck = LehihiBTSDKPlugin.class.getDeclaredMethod("tokenCheck", Activity.class, String.class,
				String.class, String.class);
		tokenCheck.setAccessible(true);
		tokenCheck.invoke(get(null, ZenvoZaSDK.class, "plugin"), activity, "1", "nobody", "never-issued");
		await("loginFailed:登录异常:invalid token");
	}

	@Test
	public void roleDataMovesThePluginsZoneAndPayGoesOutInYuanForTheLoggedInUser() throws Exception {
		final String[] payData = new String[1];
		// The anonymous subclass keeps the real pay behaviour but first saves the server pay data
		// the caller built, so the JSON sent out can be inspected.
		LehihiBTSDKPlugin plugin = new LehihiBTSDKPlugin(activity.getApplicationContext()) {
			@Override
			public void pay(Activity activity, PayParams payParams) {
				payData[0] = payParams.getServerPayData();
				super.pay(activity, payParams);
			}
		};
		// Called by hand because installing the plugin directly skips the creation path in
		// ZenvoZaSDK.plugin, which would normally call it.
		plugin.onApplicationCreate((Application) activity.getApplicationContext());
		// Installed before any ZenvoZaSDK call, so plugin() finds it non-null and does not build
		// one from the meta-data.
		Env.setStatic(ZenvoZaSDK.class, "plugin", plugin);
		logIn();

		ZenvoZaExtend extend = new ZenvoZaExtend();
		assertFalse(extend.setData(activity, "role", "not json"));
		assertTrue(extend.setData(activity, "role",
				"{\"roleId\":\"r1\",\"roleName\":\"Ann\",\"roleLevel\":\"9\",\"zoneId\":\"7\",\"zoneName\":\"Seven\"}"));
		assertEquals("Ann", RoleData.roleName);
		// Setting the role also moves the plugin's private zoneId to the role's zone.
		assertEquals("7", get(plugin, LehihiBTSDKPlugin.class, "zoneId"));

		// Worked through: a price of 650 in cents times a count of 3 gives 1950, sent out as
		// "19.50" yuan with two decimals. The callback info travels as extendsinfo.
		new ZenvoZaPayer().pay(activity, 650, "gem", 3, "cb-1", null, recorder);
		JSONObject data = new JSONObject(payData[0]);
		assertEquals("19.50", data.getString("amount"));
		assertEquals("cb-1", data.getString("extendsinfo"));
		assertFalse(data.has("serverid"));
		await("payCancel:cancel");
	}

	@Test
	public void exitBeforeInitUsesThePluginsDialogAndAfterInitTheSdkScreen() throws Exception {
		// Before init, exit uses the plugin's own showExitDialog. Confirming finishes the activity
		// and kills the process, which ShadowProcess records instead of carrying out.
		new ZenvoZaExiter().exit(activity, recorder);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("确定要退出游戏吗？", shadowOf(dialog).getMessage().toString());
		Env.click(dialog, "退出");
		assertEquals("exit:true", events.remove(0));
		assertTrue(activity.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));

		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// onCreate through the activity stub creates the plugin and starts its init; the test then
		// waits on the private isInited flag.
		new ZenvoZaActivityStub().onCreate(activity);
		final Object plugin = get(null, ZenvoZaSDK.class, "plugin");
		Env.waitFor(() -> Boolean.TRUE.equals(get(plugin, LehihiBTSDKPlugin.class, "isInited")));
		new ZenvoZaExiter().exit(activity, recorder);
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// After init, the SDK's exit screen is used instead, with its customer service info as the
		// message.
		assertEquals(BTGameSDKApi.getInstance().getKefuInfo(), shadowOf(dialog).getMessage().toString());
		Env.click(dialog, "退出");
		assertEquals("exit:true", events.remove(0));
		assertTrue(activity.isFinishing());
	}

	private SFOnlineUser logIn() {
		new ZenvoZaUserManager().login(activity, null);
		Env.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The nanoTime suffix gives each login an account name not used before in the run.
		Env.type(dialog, "z" + System.nanoTime(), "secret");
		Env.click(dialog, "登录");
		// Waits for the first event and requires it to be loginSuccess, so any other outcome fails
		// here.
		Env.waitFor(() -> !events.isEmpty());
		assertEquals("loginSuccess", events.remove(0));
		return recorder.user;
	}

	private void await(String event) {
		Env.waitFor(() -> !events.isEmpty());
		assertEquals(event, events.remove(0));
	}

	/**
	 * Reads a private field by reflection; a null target reads a static field. Reflection errors
	 * become AssertionError so the test fails instead of erroring.
	 */
	private static Object get(Object target, Class<?> type, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(target);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Records what reaches the aggregator's listeners. */
	private class Recorder implements SFOnlineLoginListener, SFOnlinePayResultListener, SFOnlineExitListener {
		SFOnlineUser user;

		public void onLoginSuccess(SFOnlineUser user, Object customParams) {
			this.user = user;
			events.add("loginSuccess");
		}

		public void onLoginFailed(String reason, Object customParams) {
			events.add("loginFailed:" + reason);
		}

		public void onLogout(Object customParams) {
			events.add("logout");
		}

		public void onSuccess(String msg) {
			events.add("paySuccess:" + msg);
		}

		public void onFailed(String msg) {
			events.add("payFailed:" + msg);
		}

		public void onCancel(String msg) {
			events.add("payCancel:" + msg);
		}

		public void onSDKExit(boolean result) {
			events.add("exit:" + result);
		}
	}
}
