package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the Adobe AIR runtime's FREContext: the host gives it the Activity and sees each
 * status event through a listener.
 */
public abstract class FREContext {
    /** What the host does with a status event (AIR hands it to the game). */
    public interface StatusListener {
        void onStatus(String code, String level);
    }

    private Activity activity;
    private StatusListener statusListener;

    public Activity getActivity() {
        return activity;
    }

    /** Called by the host before it calls any function. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void dispatchStatusEventAsync(String code, String level) {
        if (statusListener != null) {
            statusListener.onStatus(code, level);
        }
    }

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();
}
