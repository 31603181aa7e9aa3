/*
 * Robolectric tests that drive GangaContext the way its host does. Each function is looked up by
 * name in getFunctions() and called with FREObject arguments, and replies come back as JSON status
 * codes collected by the listener set in setUp. Each test starts from Env.fresh(). The helpers
 * build on one another: loginScreen inits and opens the SDK's LoginDialog, and login types
 * credentials and returns the data of the login event. Events are taken from the shared list by
 * callbackType, so tests can assert on replies that arrive asynchronously and out of order.
 */
package com.belsanex.cn.ganga.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.cyou.config.ConfigLoader;
import com.belsanex.cn.ganga.cyou.stub.RoleData;
import com.quavizo.sdk.ui.LoginDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import testutil.Env;

/** The functions as the AIR host calls them, through GangaContext.getFunctions(). */
@RunWith(RobolectricTestRunner.class)
public class GangaContextTest {
    /**
     * Synchronized because replies can be added off the test thread while event() scans and
     * removes entries.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private GangaContext context;

    @Before
    public void setUp() {
        Env.fresh();
        context = new GangaContext();
        context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // Only the code string is kept; the level argument is ignored.
        context.setStatusListener((code, level) -> events.add(code));
    }

    private FREObject call(String name, Object... args) throws Exception {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            // Integer arguments become int FREObjects and every other argument is cast to String,
            // so only these two types work; any other type fails with ClassCastException.
            objects[i] = args[i] instanceof Integer ? FREObject.newObject((Integer) args[i])
                    : FREObject.newObject((String) args[i]);
        }
        // A name missing from getFunctions() yields null here and a NullPointerException on call.
        return context.getFunctions().get(name).call(context, objects);
    }

    /** Waits for the next event of this callbackType, takes it and returns it. */
    private JSONObject event(String callbackType) throws Exception {
        // Matches the raw JSON text, such as "callbackType":"login", which assumes the serialized
        // event has no space after the colon.
        String tag = "\"callbackType\":\"" + callbackType + "\"";
        Env.waitFor(() -> events.stream().anyMatch(e -> e.contains(tag)));
        // Takes the first match in arrival order and removes it, so two events of the same type
        // are consumed one per call.
        String code = events.stream().filter(e -> e.contains(tag)).findFirst().get();
        events.remove(code);
        return new JSONObject(code);
    }

    /** Inits, calls login and returns the SDK's login screen. */
    private Dialog loginScreen() throws Exception {
        call("initSDK");
        call("login");
        Env.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginDialog);
        return ShadowDialog.getLatestDialog();
    }

    private JSONObject login() throws Exception {
        Dialog dialog = loginScreen();
        Env.type(dialog, "ganga_player", "secret1");
        Env.click(dialog, "登录");
        return event("login").getJSONObject("data");
    }

    @Test
    public void initAnswersSuccessAndFailsWithoutConfig() throws Exception {
        call("initSDK");
        assertEquals("success", event("initSDK").getJSONObject("data").getString("result"));
        // Swapping the ConfigLoader singleton for an empty instance makes initSDKExtend find no
        // configuration. The finally block resets the field to null so the empty instance does not
        // carry into later tests.
        Env.setStatic(ConfigLoader.class, "instance", new ConfigLoader());
        try {
            call("initSDKExtend");
            JSONObject data = event("initSDKExtend").getJSONObject("data");
            assertEquals("fail", data.getString("result"));
            assertTrue(data.getString("msg").contains("configuration"));
        } finally {
            Env.setStatic(ConfigLoader.class, "instance", null);
        }
    }

    @Test
    public void loginAnswersUserThenLifecycleMovesTheFloatAndLogoutIsReported() throws Exception {
        JSONObject user = login();
        assertEquals("success", user.getString("result"));
        assertFalse(user.getString("id").isEmpty());
        assertFalse(user.getString("token").isEmpty());
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication()
                .getSystemService(Context.WINDOW_SERVICE))).getViews();
        // The float view is taken as the last view added to the window manager, the one added
        // during login.
        View floatView = views.get(views.size() - 1);
        // onStop is expected to hide the float (GONE) and onResume to show it again.
        call("onStop");
        assertEquals(View.GONE, floatView.getVisibility());
        call("onResume");
        assertEquals(View.VISIBLE, floatView.getVisibility());
        call("logout");
        assertEquals("success", event("logout").getJSONObject("data").getString("result"));
    }

    @Test
    public void closingTheLoginScreenIsAFailure() throws Exception {
        Env.click(loginScreen(), "关闭");
        assertEquals("fail", event("login").getJSONObject("data").getString("result"));
    }

    @Test
    public void payResultsReachTheirEventsAndTheExtListener() throws Exception {
        login();
        call("setPayResultExtListener");
        // The pay functions take their arguments in different orders: pay starts with the amount,
        // charge with the item name, and payExtend adds a code and a remain field. Each of them
        // ends in "cancel" here.
        call("pay", 600, "gem", 1, "info", "");
        assertEquals("cancel", event("pay").getJSONObject("data").getString("result"));
        // The extended listener registered just before gets its own payResultExtResponse event
        // alongside the pay event.
        assertEquals("cancel", event("payResultExtResponse").getJSONObject("data").getString("tag"));
        call("charge", "gem", 600, 1, "info", "");
        assertEquals("cancel", event("charge").getJSONObject("data").getString("result"));
        call("payExtend", 600, "gem", "code", "remain", 1, "info", "");
        assertEquals("cancel", event("payExtend").getJSONObject("data").getString("result"));
    }

    @Test
    public void roleDataGoesToTheChannelAndExtendRefusesNonJson() throws Exception {
        // The fifth positional argument lands in RoleData.serverName, while setData's JSON maps
        // zoneId to RoleData.serverId.
        call("setRoleData", "r1", "Hero", "10", "7", "Zone 7");
        assertEquals("Zone 7", RoleData.serverName);
        call("setData", "role", "{\"roleId\":\"r2\",\"roleName\":\"Mage\",\"roleLevel\":\"3\",\"zoneId\":\"8\",\"zoneName\":\"Zone 8\"}");
        assertEquals("r2", RoleData.roleId);
        assertEquals("8", RoleData.serverId);
        call("extend", "role", "{\"roleId\":\"r3\",\"zoneId\":\"9\"}");
        assertTrue(event("extend").getJSONObject("data").getBoolean("result"));
        // Input that is not JSON is answered with result false rather than an error.
        call("extend", "role", "not json");
        assertFalse(event("extend").getJSONObject("data").getBoolean("result"));
    }

    @Test
    public void exitConfirmedOnTheSdkScreenAnswersTrue() throws Exception {
        login();
        call("exit");
        // The exit screen shown after login belongs to the SDK, and pressing its quit button
        // answers true.
        Env.click(ShadowDialog.getLatestDialog(), "退出");
        assertTrue(event("exit").getJSONObject("data").getBoolean("result"));
    }

    @Test
    public void musicAndMetaDataComeFromTheSettings() throws Exception {
        assertTrue(call("isMusicEnable").getAsBool());
        call("getMetaData", "com.belsanex.appid");
        // getMetaData replies with the value as a plain string in data, not as an object.
        assertEquals("100001", event("getMetaData").getString("data"));
        call("getMetaData", "com.belsanex.gamename");
        assertEquals("demo_game", event("getMetaData").getString("data"));
    }

    @Test
    public void executeHttpGetAnswersThePageBody() throws Exception {
        call("executeHttpGet", Env.server().baseUrl() + "/h5/news");
        assertTrue(event("executeHttpGet").getString("data").contains("<title>news</title>"));
        call("executeHttpGet", Env.server().baseUrl() + "/nothing");
        // A missing page is reported through the error field, which carries the exception text
        // (FileNotFoundException for a 404).
        assertTrue(event("executeHttpGet").getString("error").contains("FileNotFoundException"));
    }
}
