package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Xiaomi mimo ad SDK (not the SDK): what its ad loaders and ads share. A load is
 * answered later on the main thread, as the SDK would: with an MMAdError before MiMoNewSdk.init
 * has succeeded, before onCreate or for an empty position id, else with one ad. Ads show plain
 * placeholders: a view tagged TAG_AD, and on full-screen ads a button tagged TAG_CLOSE.
 */
public abstract class AdStandIn {
    public static final String TAG_AD = "ad";
    public static final String TAG_CLOSE = "close";
    public static final int ERROR_NOT_INITIALIZED = -1;
    public static final int ERROR_NOT_CREATED = -2;
    public static final int ERROR_NO_POSITION_ID = -3;
    public static final int ERROR_NO_APP_ID = -4;
    public static final int ERROR_NO_CONTAINER = -5;

    /** Set by MiMoNewSdk.init once it has succeeded. */
    public static boolean sdkReady = false;

    private final String positionId;
    private boolean created = false;

    protected AdStandIn(String positionId) {
        this.positionId = positionId;
    }

    public void onCreate() {
        created = true;
    }

    /** The error that a load gets now, or null when it gets an ad. */
    protected MMAdError loadError() {
        if (!sdkReady) {
            return new MMAdError(ERROR_NOT_INITIALIZED);
        }
        if (!created) {
            return new MMAdError(ERROR_NOT_CREATED);
        }
        if (positionId == null || positionId.isEmpty()) {
            return new MMAdError(ERROR_NO_POSITION_ID);
        }
        return null;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A placeholder for an ad's art: one solid colour with a word on it, clickable. */
    public static TextView placeholder(Activity activity, int color, String word, View.OnClickListener onClick) {
        TextView view = new TextView(activity);
        view.setTag(TAG_AD);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(onClick);
        return view;
    }

    /**
     * Opens a full-screen ad: its placeholder, whose click runs onClick, and a close button that
     * dismisses the dialog and then runs onClose.
     */
    public static Dialog showFullScreen(Activity activity, int color, String word, final Runnable onClick,
                                        final Runnable onClose) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.addView(placeholder(activity, color, word, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.run();
            }
        }), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(activity);
        close.setTag(TAG_CLOSE);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onClose.run();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
