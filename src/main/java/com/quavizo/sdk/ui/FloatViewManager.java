/*
 * Keeps one draggable icon in its own system-level window and runs its idle cycle. initView builds
 * the ImageView and window params; createFloat sets icons and adds the view, after which
 * showFloat, hideFloat and destroyFloat change it. After each show or drag, a Handler sleeps the
 * icon: 5 seconds later it swaps to the image for the edge in mAlign, 2 seconds after that it
 * fades to 30% opacity, and any MSG_ACTION cancels both steps. Releasing a drag snaps the icon to
 * the nearest screen edge in repeated steps; a tap opens PersonalCenterActivity.
 */
package com.quavizo.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.quavizo.sdk.platform.btgame.BTGameSDKApi;
import com.quavizo.sdk.platform.lehihi.LehihiSDKApi;
import com.quavizo.sdk.utils.DensityUtils;
import com.quavizo.sdk.utils.ResourceUtils;
import com.quavizo.sdk.utils.DimenUtils;

public class FloatViewManager implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "FloatViewManager";
    private static volatile FloatViewManager instance;

    private WindowManager mWindowManager;
    /**
     * Set to null by destroyFloat and rebuilt by createFloat.
     */
    private ImageView mFloatImage;

    private int mScreenWidth;
    private int mScreenHeight;

    private int mFloatWidth;
    private int mFloatHeight;

    /**
     * Shared window params: onTouch, locateBtn, deepSleepFloat and wakeUpFloat each change x, y or
     * alpha here and then push the whole object with updateViewLayout.
     */
    private WindowManager.LayoutParams mFloatImageLayoutParams;
    /**
     * True from addFloat2Window until destroyFloat; hideFloat only hides the view and leaves it
     * true.
     */
    private boolean isFloat = false;
    /**
     * Chooses the icon source: local drawable ids when true, the URLs from setNetworkIcons when
     * false.
     */
    private boolean isFloatLocal = true;

    /**
     * Touch point inside the icon at ACTION_DOWN, so a drag keeps the same spot of the icon under
     * the finger.
     */
    private int x;
    private int y;

    /**
     * 消息类型
     */
    private static final int MSG_ACTION = 0x00;
    private static final int MSG_SLEEP = 0x01;
    private static final int MSG_DEEP_SLEEP = 0x02;
    /**
     * Raw screen coordinates at down and at release; their distance tells a tap from a drag.
     */
    private float startX, startY, lastX, lastY;
    /**
     * 朝向类型
     */
    private static final int LEFT = 0x01;//0001
    private static final int RIGHT = 0x02;//0010
    private static final int TOP = 0x03;//0011
    private static final int BOTTOM = 0x04; //0100

    /**
     * Edge the icon last snapped to; sleepFloat picks the matching image. LEFT matches the
     * starting x of 0.
     */
    private int mAlign = LEFT;

    private boolean isAlignTopBottom = false;

    private Context mContext;
    private int mFloatResIdNor;
    private int mFloatResIdSleepL;
    private int mFloatResIdSleepR;
    private int mFloatResIdSleepT;
    private int mFloatResIdSleepB;

    private int mCenterX;
    private int mCenterY;

    private String norNetIcon;
    private String sleepLeftNetIcon;
    private String sleepRightNetIcon;
    private String sleepTopNetIcon;
    private String sleepBottomNetIcon;

    private FloatViewManager(Context context) {
        mContext = context;
        initView();
    }

    /**
     * An Activity is swapped for its application context so the singleton holds no Activity; only
     * the first call's context is used, later calls just return the instance.
     */
    public static FloatViewManager getInstance(Context context) {
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        if (instance == null) {
            synchronized (FloatViewManager.class) {
                if (instance == null) {
                    instance = new FloatViewManager(context);
                }
            }
        }
        return instance;
    }

    private void initView() {
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        mCenterX = dm.widthPixels / 2;
        mCenterY = DimenUtils.dp2px(mContext, 72);

        // Screen sizes are read only here, so drag bounds and snap steps keep these values until
        // createFloat rebuilds after destroyFloat.
        mScreenWidth = DimenUtils.getScreenWidth(mContext);
        mScreenHeight = DimenUtils.getScreenHeight(mContext);

        // A 60dp square icon; locateBtn subtracts these sizes for the right and bottom bounds.
        mFloatWidth = DensityUtils.dp2px(mContext, 60);
        mFloatHeight = DensityUtils.dp2px(mContext, 60);

        mFloatImage = new ImageView(mContext);
        mFloatImage.setOnTouchListener(this);
        mFloatImage.setOnClickListener(this);
        mFloatImage.setVisibility(View.VISIBLE);

        setFloatImageLayoutParam();
    }

    private void setFloatImageLayoutParam() {
        mFloatImageLayoutParams = new WindowManager.LayoutParams();
        // TYPE_PHONE puts the icon in a system window above other apps rather than inside one
        // Activity.
        mFloatImageLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        mFloatImageLayoutParams.format = PixelFormat.RGBA_8888;
        mFloatImageLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

        // Clearing FLAG_WATCH_OUTSIDE_TOUCH leaves NOT_FOCUSABLE and NOT_TOUCH_MODAL, so the
        // window takes no key focus and touches outside the icon go on to the windows behind it.
        mFloatImageLayoutParams.flags = mFloatImageLayoutParams.flags & (~WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

        mFloatImageLayoutParams.width = mFloatWidth;
        mFloatImageLayoutParams.height = mFloatHeight;
        // With TOP|LEFT, x and y are offsets from the top-left corner, which the drag and snap
        // math relies on.
        mFloatImageLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        mFloatImageLayoutParams.x = 0;
        // Starts vertically centred: a 1920 px screen and a 180 px icon give y = 960 - 90 = 870.
        mFloatImageLayoutParams.y = (mScreenHeight / 2) - (mFloatHeight / 2);

    }

    /**
     * Rebuilds the image when destroyFloat has nulled it, so the float can be shown again.
     */
    public void createFloat() {
        if (mFloatImage == null) {
            initView();
            // A rebuilt icon starts at x 0, so the edge is reset to match.
            mAlign = LEFT;
        }
        // Always applies the packaged drawables looked up by name, then adds the view to the
        // window.
        if (mFloatImage != null) {
            setIcons(ResourceUtils.getId(mContext, "drawable", "ic_zqsdk_cy_icon_normal")
                    , ResourceUtils.getId(mContext, "drawable", "ic_zqsdk_cy_icon_left")
                    , ResourceUtils.getId(mContext, "drawable", "ic_zqsdk_cy_icon_right")
                    , ResourceUtils.getId(mContext, "drawable", "ic_zqsdk_cy_icon_top")
                    , ResourceUtils.getId(mContext, "drawable", "ic_zqsdk_cy_icon_bottom")
            );
            addFloat2Window();
        }
    }

    /**
     * 设置浮标的样式图片
     *
     * @param normalResId      正常状态图片id
     * @param sleepLeftResId   贴边时显示的图片id，左
     * @param sleepRightResId  贴边时显示的图片id，右
     * @param sleepTopResId    贴边时显示的图片id，上
     * @param sleepBottomResId 贴边时显示的图片id，下
     */
    public void setIcons(int normalResId, int sleepLeftResId, int sleepRightResId, int sleepTopResId, int sleepBottomResId) {
        LoggerE("setIcons start");
        this.mFloatResIdNor = normalResId;
        this.mFloatResIdSleepL = sleepLeftResId;
        this.mFloatResIdSleepR = sleepRightResId;
        this.mFloatResIdSleepT = sleepTopResId;
        this.mFloatResIdSleepB = sleepBottomResId;
        // Only the normal image is shown now; the four edge ids are applied later by sleepFloat
        // while isFloatLocal is true.
        mFloatImage.setImageResource(normalResId);

        LoggerE("setIcons end");
    }

    public void setFloatLocal(boolean floatLocal) {
        isFloatLocal = floatLocal;
    }

    public boolean isFloat() {
        return isFloat;
    }

    public void setNetworkIcons(String normalIcon, String sleepLeftIcon, String sleepRightIcon, String sleepTopIcon, String sleepBottomIcon) {
        LoggerE("setNetworkIcons start");
        this.norNetIcon = normalIcon;
        this.sleepLeftNetIcon = sleepLeftIcon;
        this.sleepRightNetIcon = sleepRightIcon;
        this.sleepTopNetIcon = sleepTopIcon;
        this.sleepBottomNetIcon = sleepBottomIcon;
        // An empty normal URL leaves the current image; the edge URLs are loaded later by
        // sleepFloat.
        if (!TextUtils.isEmpty(normalIcon)) {
            Picasso.with(mContext).load(normalIcon).into(mFloatImage);
        }

        LoggerE("setNetworkIcons end");
    }

    public synchronized void addFloat2Window() {
        LoggerE("addFloat2Window start");
        // The isFloat check keeps the same view from being added to the window twice.
        if (mFloatImage != null && !isFloat) {
            mWindowManager.addView(mFloatImage, mFloatImageLayoutParams);
            isFloat = true;
        }
        LoggerE("addFloat2Window end");
    }

    public synchronized void showFloat() {
        LoggerE("FloatWindow ---> showFloat start");
        if (mFloatImage == null) {
            LoggerE("mFloatImage is null");
        } else {
            LoggerE("mFloatImage isFloat :" + isFloat);

            // Before addFloat2Window, or after destroyFloat, nothing is shown.
            if (isFloat) {
                mHandler.sendEmptyMessage(MSG_ACTION);
                wakeUpFloat();
                mFloatImage.setVisibility(View.VISIBLE);
                // Scheduling through post queues it behind the MSG_ACTION sent above when both use
                // the main looper; sent directly, that MSG_ACTION would remove the new MSG_SLEEP
                // once handled.
                mFloatImage.post(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessageDelayed(MSG_SLEEP, 5 * 1000);
                    }
                });
            }
            LoggerE("FloatWindow ---> showFloat end");
        }
    }

    public synchronized void hideFloat() {
        LoggerE("FloatWindow ---> hideFloat start");
        if (mFloatImage != null && isFloat) {
            // Cancels pending sleep steps; the view stays in the window and isFloat stays true, so
            // showFloat can bring it back.
            mHandler.sendEmptyMessage(MSG_ACTION);
            mFloatImage.setVisibility(View.GONE);
        }
        LoggerE("FloatWindow ---> isFloat :" + isFloat);
        LoggerE("FloatWindow ---> hideFloat end");

    }

    public synchronized void destroyFloat() {
        LoggerE("FloatWindow ---> destroyFloat start");
        LoggerE("FloatWindow ---> isFloat :" + isFloat);
        if (mFloatImage != null && isFloat) {
            mHandler.sendEmptyMessage(MSG_ACTION);
            // Also stops an edge snap that is still reposting itself.
            mHandler.removeCallbacksAndMessages(null);
            mWindowManager.removeView(mFloatImage);
            // After this, every method that checks mFloatImage is a no-op until createFloat
            // rebuilds it.
            mFloatImage = null;
            isFloat = false;
        }
        LoggerE("FloatWindow ---> isFloat :" + isFloat);
        LoggerE("FloatWindow ---> destroyFloat end");
    }

    private synchronized void sleepFloat() {
        if (mFloatImage != null && isFloat) {

            LoggerE("mAlign:" + mAlign);
            // In network mode an empty URL for the edge keeps the image already shown.
            if (mAlign == LEFT) {
                if (isFloatLocal) {
                    mFloatImage.setImageResource(mFloatResIdSleepL);
                } else {
                    if (!TextUtils.isEmpty(sleepLeftNetIcon)) {
                        Picasso.with(mContext).load(sleepLeftNetIcon).into(mFloatImage);
                    }
                }
            } else if (mAlign == RIGHT) {
                if (isFloatLocal) {
                    mFloatImage.setImageResource(mFloatResIdSleepR);
                } else {
                    if (!TextUtils.isEmpty(sleepRightNetIcon)) {
                        Picasso.with(mContext).load(sleepRightNetIcon).into(mFloatImage);
                    }
                }
            } else if (mAlign == TOP) {
                if (isFloatLocal) {
                    mFloatImage.setImageResource(mFloatResIdSleepT);
                } else {
                    if (!TextUtils.isEmpty(sleepTopNetIcon)) {
                        Picasso.with(mContext).load(sleepTopNetIcon).into(mFloatImage);
                    }
                }

            } else if (mAlign == BOTTOM) {
                if (isFloatLocal) {
                    mFloatImage.setImageResource(mFloatResIdSleepB);
                } else {
                    if (!TextUtils.isEmpty(sleepBottomNetIcon)) {
                        Picasso.with(mContext).load(sleepBottomNetIcon).into(mFloatImage);
                    }
                }
            }
            // Second stage: 2 seconds after the edge image, deepSleepFloat fades the window,
            // unless a MSG_ACTION arrives first.
            mHandler.sendEmptyMessageDelayed(MSG_DEEP_SLEEP, 2 * 1000);
        }

    }

    private synchronized void deepSleepFloat() {
        if (mFloatImage != null && isFloat) {
            // Alpha is a window-level setting here, so it only takes effect through
            // updateViewLayout.
            mFloatImageLayoutParams.alpha = 0.3f;
            mWindowManager.updateViewLayout(mFloatImage, mFloatImageLayoutParams);
        }
    }

    private synchronized void wakeUpFloat() {
        if (mFloatImage != null && isFloat) {
            // Undoes both sleep stages: full opacity and the normal image.
            mFloatImageLayoutParams.alpha = 1.0f;
            if (isFloatLocal) {
                mFloatImage.setImageResource(mFloatResIdNor);
            } else {
                if (!TextUtils.isEmpty(norNetIcon)) {
                    Picasso.with(mContext).load(norNetIcon).into(mFloatImage);
                }
            }
            mWindowManager.updateViewLayout(mFloatImage, mFloatImageLayoutParams);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SLEEP:
                    sleepFloat();
                    break;
                case MSG_DEEP_SLEEP:
                    deepSleepFloat();
                    break;
                // Changes nothing on screen; it only drops pending sleep and deep-sleep messages,
                // which is why every touch and show sends it first.
                case MSG_ACTION:
                    removeMessages(MSG_SLEEP);
                    removeMessages(MSG_DEEP_SLEEP);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //浮标停止运行
                mHandler.sendEmptyMessage(MSG_ACTION);
                x = (int) event.getX();
                y = (int) event.getY();
                startX = event.getRawX();
                startY = event.getRawY();
                wakeUpFloat();
                break;
            case MotionEvent.ACTION_MOVE:
                //浮标停止运行
                mHandler.sendEmptyMessage(MSG_ACTION);

                // Keeps the grabbed point under the finger: raw 500 with an offset of 20 gives x
                // 480, then x is held between 0 and mScreenWidth.
                mFloatImageLayoutParams.x = (int) event.getRawX() - x;
                if (mFloatImageLayoutParams.x < 0) {
                    mFloatImageLayoutParams.x = 0;
                }
                if (mFloatImageLayoutParams.x > mScreenWidth) {
                    mFloatImageLayoutParams.x = mScreenWidth;
                }

                // y is also shifted up by 30dp; raw 800, offset 20 and 30dp of 90 px give 690.
                // Below 0 it is held at 0, and past mScreenHeight it becomes mScreenHeight minus
                // 30dp.
                mFloatImageLayoutParams.y = (int) event.getRawY() - y - DensityUtils.dp2px(mContext, 30);
                if (mFloatImageLayoutParams.y < 0) {
                    mFloatImageLayoutParams.y = 0;
                }
                if (mFloatImageLayoutParams.y > mScreenHeight) {
                    mFloatImageLayoutParams.y = mScreenHeight - DensityUtils.dp2px(mContext, 30);
                }

                mWindowManager.updateViewLayout(mFloatImage, mFloatImageLayoutParams);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release point in raw screen coordinates; locateBtn picks the edge from this
                // point, not from the window position.
                lastX = event.getRawX();
                lastY = event.getRawY();

                isAlignTopBottom = false;

                double moveDistance = Math.sqrt(
                        (lastX - startX) * (lastX - startX)
                                + (lastY - startY) * (lastY - startY));

                // A movement under 15 px between down and up counts as a tap. For example 9 px and
                // 12 px give a distance of 15, which is still a tap because the test is strictly
                // greater. A gesture the system cancels is never a tap.
                if (15 < moveDistance) {
                    locateBtn(lastX, lastY);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    mFloatImage.performClick();
                }
                break;
        }
        // Returning true consumes every event, so the view's own click detection never runs; taps
        // reach onClick only through performClick above.
        return true;
    }

    /**
     * 自动定位
     */
    private void locateBtn(final float x, final float y) {
        // Each pass moves one tenth of the screen toward the chosen edge and reposts itself. With
        // a 1080 px width snapping LEFT from x 300, x goes 192, 84, -24, and the third pass ends
        // the loop.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // x and y are the captured release point, so every pass picks the same edge.
                mAlign = minDirection(x, y);
                LoggerE("mAlign:" + mAlign);
                switch (mAlign) {
                    case LEFT:
                        mFloatImageLayoutParams.x -= mScreenWidth / 10;
                        break;
                    case RIGHT:
                        mFloatImageLayoutParams.x += mScreenWidth / 10;
                        break;
                    case TOP:
                        mFloatImageLayoutParams.y -= mScreenHeight / 10;
                        break;
                    case BOTTOM:
                        mFloatImageLayoutParams.y += mScreenHeight / 10;
                        break;
                }
                mWindowManager.updateViewLayout(mFloatImage, mFloatImageLayoutParams);

                // Reposted before the bound check; removeCallbacks below cancels this repost once
                // the edge is reached, and destroyFloat cancels it too.
                mHandler.post(this);

                // Any of the four bounds ends the loop, not only the one for mAlign; an icon
                // already at y 0 stops after one step even when snapping left or right.
                if (mFloatImageLayoutParams.x <= 0
                        || mFloatImageLayoutParams.x >= mScreenWidth - mFloatWidth
                        || mFloatImageLayoutParams.y <= 0
                        || mFloatImageLayoutParams.y >= mScreenHeight - mFloatHeight) {
                    LoggerE("MSG_SLEEP");
                    //开始缩
                    mHandler.sendEmptyMessageDelayed(MSG_SLEEP, 5 * 1000);
                    mHandler.removeCallbacks(this);
                }
            }
        });
    }

    /**
     * 判断最近方向
     */
    private int minDirection(float x, float y) {
        Log.i("tags", "x=" + x + "==y=" + y);
        // Compares the distance to the nearer side edge with the distance to the nearer top or
        // bottom edge and returns the smaller; ties go to LEFT or RIGHT. On a 1080 by 1920 screen,
        // the point 300, 1700 is 300 from the left and 220 from the bottom, so BOTTOM wins.
        boolean isLeft = x <= (mScreenWidth - x);
        boolean isTop = y <= (mScreenHeight - y);
        int direction = LEFT;
        if (isLeft && isTop) {  //左上
            direction = x <= y ? LEFT : TOP;
        } else if (isLeft && !isTop) { //左下
            direction = x <= (mScreenHeight - y) ? LEFT : BOTTOM;
        } else if (!isLeft & isTop) { //右上
            direction = (mScreenWidth - x) <= y ? RIGHT : TOP;
        } else if (!isLeft & !isTop) {
            direction = (mScreenWidth - x) <= (mScreenHeight - y) ? RIGHT : BOTTOM;
        }
        return direction;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, PersonalCenterActivity.class);
        // NEW_TASK is required because mContext is the application context, not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void LoggerE(String msg) {
        // Logs when either channel's API enables float-window logging; if both do, each message is
        // logged twice.
        if (LehihiSDKApi.getInstance().isFloatWindowLogger()) {
            Log.e(TAG, msg);
        }
        if (BTGameSDKApi.getInstance().isFloatWindowLogger()) {
            Log.e(TAG, msg);
        }

    }
}
