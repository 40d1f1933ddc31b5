package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import org.cocos2dx.javascript.ad.MImoManager;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

/**
 * The start (not a test): Robolectric, as the Android host, starts AppActivity, then makes the
 * script calls given as one argument, separated by ';', each an entry point of MImoManager or MISDK
 * with its String argument where it has one; "tap ad" or "tap close" taps the open ad as the player
 * would. The main looper runs after each step, and what script receives and the DDZTag log are
 * printed.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    public static void main(String[] args) {
        // Robolectric loads this class again in its sandbox: the steps go there as a property.
        System.setProperty("game.steps", args.length > 0 ? args[0] : "");
        Result result = JUnitCore.runClasses(GameStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Taps the view with this tag in the open ad, or else in the activity. */
    public static void tap(Activity activity, String tag) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        View view = root.findViewWithTag(tag);
        if (view != null) {
            view.performClick();
        }
    }

    @Test
    public void run() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        for (String step : System.getProperty("game.steps", "").split(";")) {
            String[] words = step.trim().split("\\s+", 2);
            String arg = words.length > 1 ? words[1] : "";
            System.out.println("> " + step.trim());
            if (words[0].equals("tap")) {
                tap(activity, arg);
            } else if (!words[0].isEmpty()) {
                call(words[0], arg);
            }
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (item.tag.equals(MIConst.DDZTag) || item.tag.equals(Cocos2dxJavascriptJavaBridge.TAG)) {
                    System.out.println((item.tag.equals(MIConst.DDZTag) ? "  log: " : "  script: ") + item.msg);
                }
            }
            ShadowLog.clear();
        }
    }

    private static void call(String name, String arg) throws Exception {
        for (Class<?> entry : new Class<?>[] {MImoManager.class, MISDK.class}) {
            for (Method method : entry.getMethods()) {
                if (method.getName().equals(name)) {
                    Object[] args = method.getParameterCount() == 1 ? new Object[] {arg} : new Object[0];
                    method.invoke(null, args);
                    return;
                }
            }
        }
        System.out.println("  no entry point " + name);
    }
}
