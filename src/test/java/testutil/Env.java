package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.quavizo.sdk.model.SdkManager;
import com.quavizo.sdk.net.api.HttpManager;
import com.quavizo.sdk.pay.alipay.AlipayManager;
import com.quavizo.sdk.platform.btgame.BTGameSDKApi;
import com.quavizo.sdk.platform.lehihi.LehihiSDKApi;
import com.quavizo.sdk.ui.FloatViewManager;
import com.zenvoza.usdk.api.ZenvoZaSDK;

import standin.StandInServer;

/** Test helpers: the server stand-in once per sandbox, waiting while the main looper runs, static resets. */
public final class Env {
    private static StandInServer server;

    private Env() {
    }

    /** Starts the stand-in on any free port and points the "zq.server" setting at it. */
    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("zq.server", server.baseUrl());
        }
        return server;
    }

    /**
     * The server, and the SDKs' singletons back to new, since Robolectric keeps static fields
     * from one test to the next.
     */
    public static void fresh() {
        server();
        for (Class<?> type : new Class<?>[] {SdkManager.class, HttpManager.class, BTGameSDKApi.class,
                LehihiSDKApi.class, AlipayManager.class, FloatViewManager.class}) {
            setStatic(type, "instance", null);
        }
        for (String name : new String[] {"plugin", "userListener", "payListener"}) {
            setStatic(ZenvoZaSDK.class, name, null);
        }
        ZenvoZaSDK.getActivities().clear();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets a static field, e.g. a singleton back to null between tests. */
    public static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the values into the dialog's text fields, in layout order, as a user would. */
    public static void type(Dialog dialog, String... values) {
        List<View> fields = new ArrayList<View>();
        collect(dialog.getWindow().getDecorView(), fields);
        int i = 0;
        for (View field : fields) {
            if (field instanceof EditText && i < values.length) {
                ((EditText) field).setText(values[i++]);
            }
        }
    }

    /** Clicks the dialog's view that shows this text. */
    public static void click(Dialog dialog, String text) {
        List<View> views = new ArrayList<View>();
        collect(dialog.getWindow().getDecorView(), views);
        for (View view : views) {
            if (view instanceof TextView && !(view instanceof EditText)
                    && text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
