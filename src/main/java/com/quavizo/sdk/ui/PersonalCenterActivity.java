/*
 * Shows a personal-center screen for the logged-in SDK user. On creation it inflates a layout
 * found by name, binds its views and fetches account data from HttpManager using the uid, token
 * and app id held by SdkManager. The fetch delivers two results through separate callbacks: a
 * parsed BuoyInfo that fills the account, balance and mobile labels, and an encrypted string that
 * is stored in encipheredData. Most menu entries open H5WebActivity on a URL taken from the
 * BuoyInfo, with that string appended as the data query parameter, so they do nothing until a
 * fetch has succeeded. The floating view is hidden while this screen is resumed and shown again
 * when it is destroyed.
 */
package com.quavizo.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.BaseRequest;
import com.quavizo.sdk.net.api.HttpManager;
import com.quavizo.sdk.callback.DataCallBack;
import com.quavizo.sdk.callback.ReLoginCallBack;
import com.quavizo.sdk.model.BuoyInfo;
import com.quavizo.sdk.model.GameInfo;
import com.quavizo.sdk.model.SdkManager;
import com.quavizo.sdk.model.UserInfo;
import com.quavizo.sdk.platform.btgame.BTGameSDKApi;
import com.quavizo.sdk.platform.lehihi.LehihiSDKApi;
import com.quavizo.sdk.utils.DimenUtils;
import com.quavizo.sdk.utils.ResourceUtils;
import com.quavizo.sdk.utils.logger.DebugLog;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalCenterActivity extends Activity {
    /**
     * Kept so the anonymous listeners can pass this activity to H5WebActivity and reach its
     * application context.
     */
    private Activity activity;

    private ImageView btnRefresh;
    private TextView tvClosePage;
    private TextView tvAccount;
    private TextView tvPtb;
    private Button btnPayment;
    private TextView btnMyGift;
    private TextView btnService;
    private FrameLayout flMyMessage;
    private FrameLayout llBindMobile;
    private TextView tvMobile;
    private FrameLayout flModifyPswd;
    private FrameLayout flConsumptionRecords;
    private FrameLayout flAccountSwitch;
    private TextView tvVersion;
    private FrameLayout flAboutUs;
    private FrameLayout flHideFloat;

    /**
     * Passed to every H5WebActivity launch; onActivityResult closes this screen when that request
     * comes back closed.
     */
    private int requestCode = 200;
    /**
     * Set by the DataCallBack in getBuoyInfo, separately from buoyInfoBean, and appended verbatim
     * after "?data=" in the web URLs.
     */
    private String encipheredData;
    /**
     * Null until the first successful fetch, and every web entry checks it, so taps before then
     * are ignored.
     */
    private BuoyInfo buoyInfoBean;


    /**
     * Created on the first call to showTipsDialog and reused on every later call.
     */
    private CommonDialog commonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Resource ids are looked up by name through ResourceUtils, so the layout and id strings
        // here must match the resource files exactly.
        setContentView(ResourceUtils.getResourceId(this, "layout", "zq_sdk_cy_layout_personal"));
        initViews();
        // The close handler sits on the ll_close_page container, and tvClosePage, bound in
        // initViews, gets no listener of its own.
        findViewById(ResourceUtils.getResourceId(this, "id", "ll_close_page")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Must be created before getBuoyInfo runs, because the request's onBefore calls
        // dialog.showLoading directly.
        dialog = new LoadingDialog(this);
        getBuoyInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only onDestroy reverses this, so the float stays hidden while a launched web page covers
        // this screen.
        FloatViewManager.getInstance(activity.getApplicationContext()).hideFloat();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including the finish that follows destroyFloat in the tips
        // dialog, and what it does then is up to FloatViewManager.
        FloatViewManager.getInstance(activity.getApplicationContext()).showFloat();
    }

    /**
     * Each cast must match the view type declared in the layout, or findViewById's result throws a
     * ClassCastException here.
     */
    private void initViews() {
        btnRefresh = (ImageView) findViewById(ResourceUtils.getResourceId(this, "id", "btn_refresh"));
        tvClosePage = (TextView) findViewById(ResourceUtils.getResourceId(this, "id", "tv_close_page"));
        tvAccount = (TextView) findViewById(ResourceUtils.getResourceId(this, "id", "tv_account"));
        tvPtb = (TextView) findViewById(ResourceUtils.getResourceId(this, "id", "tv_ptb"));
        btnPayment = (Button) findViewById(ResourceUtils.getResourceId(this, "id", "btn_payment"));
        btnMyGift = (TextView) findViewById(ResourceUtils.getResourceId(this, "id", "btn_my_gift"));
        btnService = (TextView) findViewById(ResourceUtils.getResourceId(this, "id", "btn_service"));
        flMyMessage = (FrameLayout) findViewById(ResourceUtils.getResourceId(this, "id", "fl_my_message"));
        llBindMobile = (FrameLayout) findViewById(ResourceUtils.getResourceId(this, "id", "ll_bind_mobile"));
        tvMobile = (TextView) findViewById(ResourceUtils.getResourceId(this, "id", "tv_mobile"));
        flModifyPswd = (FrameLayout) findViewById(ResourceUtils.getResourceId(this, "id", "fl_modify_pswd"));
        flConsumptionRecords = (FrameLayout) findViewById(ResourceUtils.getResourceId(this, "id", "fl_consumption_records"));
        flAccountSwitch = (FrameLayout) findViewById(ResourceUtils.getResourceId(this, "id", "fl_account_switch"));
        tvVersion = (TextView) findViewById(ResourceUtils.getResourceId(this, "id", "tv_version"));
        flAboutUs = (FrameLayout) findViewById(ResourceUtils.getResourceId(this, "id", "fl_about_us"));
        flHideFloat = (FrameLayout) findViewById(ResourceUtils.getResourceId(this, "id", "fl_hide_float"));

        // Refetches the data, and a successful response overwrites both buoyInfoBean and
        // encipheredData.
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBuoyInfo();
            }
        });
        //充值中心
        btnPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buoyInfoBean != null) {
                    // The base URL is used as returned, and the string is appended without
                    // encoding. For example, base "P" and data "abc" give "P?data=abc".
                    String url = buoyInfoBean.getPaymentUrl() + "?data=" + encipheredData;
                    H5WebActivity.goToWebActivity(activity, url, 0, requestCode, "充值中心");
                }
            }
        });
        //礼包中心
        btnMyGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buoyInfoBean != null) {
                    String url = buoyInfoBean.getGiftUrl() + "?data=" + encipheredData;
                    H5WebActivity.goToWebActivity(activity, url, 0, requestCode, "礼包中心");
                }
            }
        });
        //客服中心
        btnService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buoyInfoBean != null) {
                    String url = buoyInfoBean.getServiceUrl() + "?data=" + encipheredData;
                    H5WebActivity.goToWebActivity(activity, url, 0, requestCode, "客服中心");
                }
            }
        });
        //我的消息
        flMyMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buoyInfoBean != null) {
                    String url = buoyInfoBean.getMessageUrl() + "?data=" + encipheredData;
                    H5WebActivity.goToWebActivity(activity, url, 0, requestCode, "消息中心");
                }
            }
        });
        //绑定手机
        llBindMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buoyInfoBean != null) {
                    String url = buoyInfoBean.getBindMobileUrl() + "?data=" + encipheredData;
                    H5WebActivity.goToWebActivity(activity, url, 0, requestCode, "绑定手机");
                }
            }
        });
        //修改密码
        flModifyPswd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buoyInfoBean != null) {
                    String url = buoyInfoBean.getModifyPasswordUrl() + "?data=" + encipheredData;
                    H5WebActivity.goToWebActivity(activity, url, 0, requestCode, "修改密码");
                }
            }
        });
        //消费记录
        flConsumptionRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buoyInfoBean != null) {
                    String url = buoyInfoBean.getConsumptionRecordsUrl() + "?data=" + encipheredData;
                    H5WebActivity.goToWebActivity(activity, url, 0, requestCode, "消费记录");
                }
            }
        });
        //切换账号
        flAccountSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes first, then fires the re-login callback of each platform API that has
                // one registered, so both can fire if both are set.
                finish();
                ReLoginCallBack reLoginCallBack = LehihiSDKApi.getInstance().getReLoginCallBack();
                if (reLoginCallBack != null) {
                    reLoginCallBack.onReLogin();
                }
                ReLoginCallBack reLoginCallBack1 = BTGameSDKApi.getInstance().getReLoginCallBack();
                if (reLoginCallBack1 != null) {
                    reLoginCallBack1.onReLogin();
                }
            }
        });
        //关于我们
        flAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buoyInfoBean != null) {
                    // Unlike the other entries, this one opens the plain URL with no data
                    // parameter, so it does not depend on encipheredData.
                    String url = buoyInfoBean.getAboutUsUrl();
                    H5WebActivity.goToWebActivity(activity, url, 0, requestCode, "关于我们");
                }
            }
        });
        //隐藏浮标-移除浮标
        flHideFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal is confirmed through a dialog instead of being done directly.
                showTipsDialog();
            }
        });

        tvVersion.setText("版本：" + SdkManager.getInstance().getVersion());
    }

    /**
     * The dialog width is the screen width minus 24dp, and its height wraps its content. For
     * example, a 1080px screen at density 3 gives 1080 - 72 = 1008px.
     */
    public void showTipsDialog() {
        if (commonDialog == null) {
            View tipsView = LayoutInflater.from(this)
                    .inflate(ResourceUtils.getResourceId(this, "layout", "zq_sdk_layout_dialog_tips"), null);

            commonDialog = new CommonDialog(this,
                    tipsView, DimenUtils.getScreenWidth(this) - DimenUtils.dp2px(this, 24.0F), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

            //取消
            commonDialog.findViewById(ResourceUtils.getResourceId(this, "id", "btn_cancel")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guard makes a second tap after dismissal harmless.
                    if (commonDialog != null && commonDialog.isShowing()) {
                        commonDialog.dismiss();
                    }
                }
            });
            //确认
            commonDialog.findViewById(ResourceUtils.getResourceId(this, "id", "btn_confirm")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commonDialog != null && commonDialog.isShowing()) {
                        commonDialog.dismiss();
                    }
                    // Destroys the float through the application context and then closes this
                    // screen, which also dismisses nothing further because the dialog is already
                    // gone.
                    FloatViewManager.getInstance(getApplicationContext()).destroyFloat();
                    finish();
                }
            });
        }
        commonDialog.show();
    }

    /**
     * Stores the bean for the menu entries and fills the labels. The bean is dereferenced
     * immediately, so it must be non-null. An empty or null mobile shows the unbound placeholder
     * text.
     */
    public void setViewValue(BuoyInfo bean) {
        this.buoyInfoBean = bean;
        tvAccount.setText(bean.getAccount());
        tvPtb.setText(bean.getPtb());
        if (TextUtils.isEmpty(bean.getMobile())) {
            tvMobile.setText("未绑定");
        } else {
            tvMobile.setText(bean.getMobile());
        }
    }

    /**
     * Package-private loading dialog shared by onCreate and the request callbacks.
     */
    LoadingDialog dialog;

    private void getBuoyInfo() {
        UserInfo userInfo = SdkManager.getInstance().getUserInfo();
        GameInfo gameInfo = SdkManager.getInstance().getGameInfo();
        // Returns silently, with no request and no loading dialog, when SdkManager holds no user
        // or game info. The views then keep their layout defaults.
        if (userInfo == null || gameInfo == null) return;
        String uid = userInfo.getUid();
        String token = userInfo.getToken();
        String appId = gameInfo.getAppId();
        // The StringCallback handles the JSON response, while the DataCallBack receives the
        // encrypted string, and each callback writes its own field.
        HttpManager.getInstance().getBuoyInfo(appId, uid, token, new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                DebugLog.log("response:" + s);
                try {
                    JSONObject obj = new JSONObject(s);
                    // Only state 1 counts as success. optInt yields 0 for a missing field, so a
                    // missing state is treated as a failure and msg is toasted.
                    int state = obj.optInt("state");
                    String msg = obj.optString("msg");
                    if (state == 1) {
                        //成功
                        BuoyInfo data = BuoyInfo.parse(obj.optString("data"));
                        setViewValue(data);
                    } else {
                        Toast.makeText(PersonalCenterActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter(@Nullable String s, @Nullable Exception e) {
                super.onAfter(s, e);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // Shows the loading message before the request is sent.
                dialog.showLoading("数据正在加载...");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only delegates to the superclass, so the user sees no error message, and the
                // loading dialog is left to onAfter.
                super.onError(call, response, e);
            }
        }, new DataCallBack() {
            @Override
            public void onData(String data) {
                // Stored as is and used only when building the web URLs.
                encipheredData = data;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Closes this screen when a page launched with requestCode returns RESULT_CLOSE, and
        // also for the second request and result pair below.
        if (requestCode == this.requestCode && resultCode == H5WebActivity.RESULT_CLOSE) {
            finish();
        }
        if (requestCode == 36865 && resultCode == 36866) {
            finish();
        }
    }
}
