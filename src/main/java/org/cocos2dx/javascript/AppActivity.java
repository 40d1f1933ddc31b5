package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: the engine's activity, with the banner container that MImoBanner fills.
 */
public class AppActivity extends Cocos2dxActivity {
    private static AppActivity instance;

    /** True while an interstitial from MimoInterstitial or MImoInterstImage is on screen. */
    public boolean interShowing = false;

    public static AppActivity Get() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        // The banner container lies over the bottom of the game's view and stays hidden until a
        // banner shows.
        RelativeLayout bannerLayout = new RelativeLayout(this);
        bannerLayout.setId(MIConst.frameLayoutId);
        bannerLayout.setVisibility(View.GONE);
        addContentView(bannerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }
}
