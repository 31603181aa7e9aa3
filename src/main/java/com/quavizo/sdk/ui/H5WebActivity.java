/*
 * Builds its whole layout in code: a horizontal title bar with the intent's title and a close
 * text, and below it a WebView that loads the intent's URL. goToWebActivity packs the URL and
 * title as extras and starts this screen for a result, so the caller's onActivityResult receives
 * the given requestCode.
 */
package com.quavizo.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavizo.sdk.utils.DimenUtils;

/**
 * A web page under a title bar. Its close control ends it with result 201, which tells
 * the screen that opened it to close too; the back key returns the default result.
 */
public class H5WebActivity extends Activity {
    static final int RESULT_CLOSE = 201;
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    /**
     * @param type kept for the callers' form; the page has only one kind
     */
    public static void goToWebActivity(Activity activity, String url, int type, int requestCode, String title) {
        Intent intent = new Intent(activity, H5WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = DimenUtils.dp2px(this, 12);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        title.setPadding(padding, padding, padding, padding);
        // A width of 0 with weight 1 lets the title take all the space the close text leaves; -2
        // is wrap_content for the height.
        titleBar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        TextView close = new TextView(this);
        close.setText("关闭");
        close.setPadding(padding, padding, padding, padding);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CLOSE);
                finish();
            }
        });
        titleBar.addView(close);

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleBar);
        // -1 is match_parent for the width; a height of 0 with weight 1 gives the page everything
        // below the title bar.
        root.addView(webView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }
}
