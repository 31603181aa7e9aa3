/*
 * Drives the floating icon under Robolectric and checks it from outside: its idle image, its fade,
 * where it snaps after a drag, a tap opening the personal centre, and showing again after destroy.
 * setUp resets the SDK singletons, creates and shows the float, and takes the newest view in the
 * shadow window manager as the icon. The helpers send synthetic touches straight to that icon and
 * read its layout params and its drawable's resource id. Time passes only when the main looper's
 * clock is advanced, so each wait below is an explicit jump of five seconds and then two more.
 */
package com.quavizo.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.quavizo.sdk.utils.DimenUtils;
import com.quavizo.sdk.utils.ResourceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import testutil.Env;

@RunWith(RobolectricTestRunner.class)
public class FloatViewManagerTest {
    private Application app;
    private ImageView icon;

    @Before
    public void setUp() {
        Env.fresh();
        app = RuntimeEnvironment.getApplication();
        FloatViewManager manager = FloatViewManager.getInstance(app);
        manager.createFloat();
        manager.showFloat();
        List<View> views = windowViews();
        // The float is the newest window added, so the last view is taken to be the icon; the cast
        // fails if it is not an ImageView.
        icon = (ImageView) views.get(views.size() - 1);
        // Runs whatever the show posted to run now; delayed tasks stay queued until a test
        // advances the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sleepsToTheEdgeImageThenFades() {
        assertEquals(drawable("ic_zqsdk_cy_icon_normal"), shownImage());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(drawable("ic_zqsdk_cy_icon_left"), shownImage());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A delta of zero requires exactly 0.3 once seven seconds have passed in all.
        assertEquals(0.3f, params().alpha, 0f);
    }

    @Test
    public void dragSnapsToTheNearestEdge() {
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        // Drags from x=10 to 60 px short of the right edge at mid-height, which should end nearer
        // the right edge than the left.
        touch(MotionEvent.ACTION_DOWN, 10, height / 2);
        touch(MotionEvent.ACTION_MOVE, width - 60, height / 2);
        touch(MotionEvent.ACTION_UP, width - 60, height / 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The icon's x must be within 60 dp of the screen width, so it has moved to the right edge
        // rather than staying at width - 60 px.
        assertTrue(params().x >= width - DimenUtils.dp2px(app, 60));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(drawable("ic_zqsdk_cy_icon_right"), shownImage());
    }

    @Test
    public void tapOpensThePersonalCentre() {
        // A 5 px move in each direction between down and up is expected to count as a tap, not a
        // drag.
        touch(MotionEvent.ACTION_DOWN, 30, 200);
        touch(MotionEvent.ACTION_UP, 35, 205);
        assertEquals(PersonalCenterActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsAgainAfterDestroy() {
        FloatViewManager manager = FloatViewManager.getInstance(app);
        manager.destroyFloat();
        manager.createFloat();
        manager.showFloat();
        assertTrue(manager.isFloat());
        // isShown needs the view attached and visible, so a second show after destroy has to add a
        // working view again.
        assertTrue(windowViews().get(windowViews().size() - 1).isShown());
    }

    private List<View> windowViews() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    private void touch(int action, float rawX, float rawY) {
        // obtain with no offset makes getRawX/getRawY equal these coordinates, so handlers that
        // read raw positions see them.
        MotionEvent event = MotionEvent.obtain(0, 0, action, rawX, rawY, 0);
        icon.dispatchTouchEvent(event);
        // Returns the event to the MotionEvent pool once the icon has handled it.
        event.recycle();
    }

    private WindowManager.LayoutParams params() {
        return (WindowManager.LayoutParams) icon.getLayoutParams();
    }

    private int shownImage() {
        // Compares resource ids rather than drawables, so this works only while the icon's image
        // was set from a resource.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private int drawable(String name) {
        // Looks the drawable id up by name at runtime, just as the SDK's resource helper does.
        return ResourceUtils.getId(app, "drawable", name);
    }
}
