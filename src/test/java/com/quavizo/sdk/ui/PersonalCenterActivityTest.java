package com.quavizo.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.quavizo.sdk.callback.InitCallBack;
import com.quavizo.sdk.callback.LoginCallBack;
import com.quavizo.sdk.platform.btgame.BTGameSDKApi;
import com.quavizo.sdk.utils.ResourceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import testutil.Env;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {
    private Activity centre;

    @Before
    public void setUp() {
        Env.fresh();
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        BTGameSDKApi.getInstance().init(game, 10001, "zq_demo_app_key", new InitCallBack() {
            public void onInitSuccess() {
                BTGameSDKApi.getInstance().login(game, new LoginCallBack() {
                    public void onLoginSuccess(String uid, String name, String token) {
                    }

                    public void onLoginFailure(String msg) {
                    }

                    public void onLoginCancel() {
                    }
                });
            }

            public void onInitFailure(String msg) {
            }
        });
        // The login dialog is opened only after the asynchronous init succeeds, so the main looper
        // must run until a dialog exists.
        Env.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Env.type fills EditTexts in layout order, so the account field must come before the
        // password field.
        Env.type(ShadowDialog.getLatestDialog(), "player1", "secret");
        Env.click(ShadowDialog.getLatestDialog(), "登录");
        // The float showing is used as the sign that the login round trip finished.
        Env.waitFor(() -> FloatViewManager.getInstance(game).isFloat());
        centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // The centre's account text is filled from a later server reply, not at creation.
        Env.waitFor(() -> "player1".contentEquals(text(centre, "tv_account")));
    }

    @Test
    public void showsTheAccountAndOpensPagesThatCloseTheCentre() {
        assertEquals("0.00", text(centre, "tv_ptb"));
        assertEquals("未绑定", text(centre, "tv_mobile"));
        view(centre, "btn_payment").performClick();
        ShadowActivity.IntentForResult page = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(200, page.requestCode);

        Activity web = Robolectric.buildActivity(H5WebActivity.class, page.intent).setup().get();
        String url = shadowOf(find(web.getWindow().getDecorView(), WebView.class, null)).getLastLoadedUrl();
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/h5/btgame/payment\\?data=.+"));
        assertTrue(find(web.getWindow().getDecorView(), TextView.class, "充值中心") != null);
        web.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web).getResultCode());
        // Hands the cancelled result to the centre as if the page had returned, which must leave
        // the centre open.
        shadowOf(centre).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
        assertFalse(centre.isFinishing());

        web = Robolectric.buildActivity(H5WebActivity.class, page.intent).setup().get();
        find(web.getWindow().getDecorView(), TextView.class, "关闭").performClick();
        assertTrue(web.isFinishing());
        // Passes on whatever result code the close button set; only that code makes the centre
        // finish.
        shadowOf(centre).receiveResult(page.intent, shadowOf(web).getResultCode(), null);
        assertTrue(centre.isFinishing());
    }

    @Test
    public void switchAccountFiresTheReLoginCallback() {
        // A one-element array lets the lambda record the call, since a captured local cannot be
        // assigned.
        boolean[] fired = new boolean[1];
        BTGameSDKApi.getInstance().registerReLoginCallBack(() -> fired[0] = true);
        view(centre, "fl_account_switch").performClick();
        assertTrue(fired[0]);
        assertTrue(centre.isFinishing());
    }

    @Test
    public void hideFloatAsksThenRemovesTheFloat() {
        view(centre, "fl_hide_float").performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        // Cancelling the confirmation must leave the float shown.
        Env.click(tips, "取消");
        assertTrue(FloatViewManager.getInstance(centre).isFloat());
        view(centre, "fl_hide_float").performClick();
        Env.click(tips, "确定");
        assertFalse(FloatViewManager.getInstance(centre).isFloat());
        assertTrue(centre.isFinishing());
    }

    private static View view(Activity activity, String id) {
        return activity.findViewById(ResourceUtils.getId(activity, "id", id));
    }

    private static CharSequence text(Activity activity, String id) {
        return ((TextView) view(activity, id)).getText();
    }

    /** The first view of the type under root, showing the text if one is given. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // When text is given, the root is cast to TextView, so callers pass text only for TextView
        // types. With null text, any instance of the type matches.
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        // The loop runs only for ViewGroups, so leaves end the recursion. The search is
        // depth-first and returns the first match in child order, or null when none is found.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
