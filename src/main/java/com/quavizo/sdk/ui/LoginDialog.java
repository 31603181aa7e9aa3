/*
 * Builds a vertical form in code and runs one login round trip: the login button checks the fields
 * and calls HttpManager.login, and every answer, success or failure, dismisses the dialog. On
 * success the user is stored in SdkManager and the float window is created before onLoginSuccess,
 * so both are in place when the game is told. The close button reports onLoginCancel.
 */
package com.quavizo.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okhttputils.callback.StringCallback;
import com.quavizo.sdk.callback.LoginCallBack;
import com.quavizo.sdk.model.SdkManager;
import com.quavizo.sdk.model.UserInfo;
import com.quavizo.sdk.net.api.HttpManager;
import com.quavizo.sdk.utils.DensityUtils;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The SDK's login screen: account, password, log in and close. Empty fields are refused here; the
 * server's answer ends the screen with one callback.
 */
public class LoginDialog extends Dialog {
    private final Activity activity;
    private final LoginCallBack callBack;
    private final EditText etAccount;
    private final EditText etPassword;

    public LoginDialog(Activity activity, LoginCallBack callBack) {
        super(activity);
        this.activity = activity;
        this.callBack = callBack;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps cannot dismiss the dialog, so it ends only through the close
        // button or a server answer, and each of these fires a callback.
        setCancelable(false);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dp2px(activity, 16);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(activity);
        title.setText("用户登录");
        layout.addView(title);
        etAccount = new EditText(activity);
        etAccount.setHint("账号");
        layout.addView(etAccount);
        etPassword = new EditText(activity);
        etPassword.setHint("密码");
        // The text class combined with the password variation masks the typed characters.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(etPassword);
        Button btnLogin = new Button(activity);
        btnLogin.setText("登录");
        layout.addView(btnLogin);
        Button btnClose = new Button(activity);
        btnClose.setText("关闭");
        layout.addView(btnClose);
        setContentView(layout);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                LoginDialog.this.callBack.onLoginCancel();
            }
        });
    }

    private void login() {
        // Only the account is trimmed: "  bob " is sent as "bob", while spaces in a password are
        // kept and count as input.
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        // An empty field shows a toast and keeps the dialog open, with no request and no callback.
        if (account.isEmpty() || password.isEmpty()) {
            Toast.makeText(activity, "请输入账号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        HttpManager.getInstance().login(account, password, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The dialog closes on every answer, so after a rejected login the game must call
                // login again to show the screen.
                dismiss();
                JSONObject answer = HttpManager.answer(s);
                if (answer.optInt("state") != 1) {
                    // The server's message is both shown to the user and passed to the game.
                    Toast.makeText(activity, answer.optString("msg"), Toast.LENGTH_SHORT).show();
                    callBack.onLoginFailure(answer.optString("msg"));
                    return;
                }
                JSONObject data = answer.optJSONObject("data");
                UserInfo user = new UserInfo(data.optString("uid"), data.optString("username"), data.optString("token"));
                // The user is stored before the float window is created and the callback runs, so
                // code that runs from here on finds the user in SdkManager.
                SdkManager.getInstance().setUserInfo(user);
                FloatViewManager.getInstance(activity).createFloat();
                callBack.onLoginSuccess(user.getUid(), user.getUserName(), user.getToken());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network error also closes the dialog, and it is reported as a failure, not a
                // cancel.
                dismiss();
                callBack.onLoginFailure("网络连接失败");
            }
        });
    }
}
