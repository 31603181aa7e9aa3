/*
 * Builds a horizontal row in code, the spinner first and then the message; the same instance can
 * be shown again with a new text through showLoading.
 */
package com.quavizo.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavizo.sdk.utils.DimenUtils;

/**
 * A title-less dialog with a spinner and a message.
 */
public class LoadingDialog extends Dialog {
    private final TextView mMessage;

    public LoadingDialog(Context context) {
        super(context);
        // This must come before setContentView for the no-title feature to apply.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        int padding = DimenUtils.dp2px(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(new ProgressBar(context));
        mMessage = new TextView(context);
        // Only the left side is padded, to separate the text from the spinner; the 16 dp on all
        // sides of the row frame the whole content.
        mMessage.setPadding(padding, 0, 0, 0);
        layout.addView(mMessage);
        setContentView(layout);
    }

    public void showLoading(String message) {
        mMessage.setText(message);
        show();
    }
}
