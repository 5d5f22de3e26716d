/*
 * Launches the app by hand rather than as part of the suite. main runs JUnit on this class, prints
 * any failure traces and exits with 0 or 1. launch starts the stub backend, stores its URL as the
 * server address, resolves the launcher activity and starts it. It then follows each activity that
 * opens another, four at most. The last one's view tree is printed and drawn twice into a PNG.
 */
package com.hj.jinkao.cfafrm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jinkaoedu.commonlibrary.utils.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * Starts the program as a user would (README's start command): the stub backend on 127.0.0.1:8866 (or a free port), then the
 * manifest's MAIN/LAUNCHER activity under Robolectric, following the activities it opens while a few seconds pass. Prints the
 * last screen's view tree and writes its picture to target/start-screenshot.png. Not a test of the suite (no *Test name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(StartApp.class);
        // runClasses only returns its results, so failures are printed here and the exit code
        // carries success.
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        StubServer server;
        // Port 8866 is preferred; if binding throws an IOException, port 0 lets the system choose
        // a free port.
        try {
            server = StubServer.start(8866);
        } catch (java.io.IOException busy) {
            server = StubServer.start(0);
        }
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Stored before any activity starts, so the first requests already go to the stub.
        SharePreferencesUtil.saveData(app, "server_url", server.baseUrl());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // Without a launcher entry there is nothing to start, so the backend is stopped and the
        // run ends quietly.
        if (found.isEmpty()) {
            System.out.println("The manifest declares no MAIN/LAUNCHER activity yet.");
            server.stop();
            return;
        }
        Intent intent = main.setClassName(app, found.get(0).activityInfo.name);
        Activity shown = null;
        // The cap of four keeps screens that keep opening others from looping forever; the loop
        // also ends once an activity opens nothing.
        for (int hop = 0; intent != null && hop < 4; hop++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("start " + cls.getName() + " " + intent.getExtras());
            shown = Robolectric.buildActivity(cls, intent).setup().get();
            // Gives each activity up to 50 rounds of 100 ms of looper time, about 5 s, ending
            // early once it has started another activity. The short real sleep lets work on other
            // threads progress.
            for (int i = 0; i < 50 && shadowOf(shown).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            // Unlike the peek above, getNextStartedActivity consumes the intent; null ends the
            // loop.
            intent = shadowOf(shown).getNextStartedActivity();
        }
        View root = shown.getWindow().getDecorView();
        print(root, "");
        // Math.max(1, ...) avoids a zero-size bitmap, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap)); // a first pass starts the images' cross-fades (Glide), which the picture then shows ended
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start-screenshot.png");
        server.stop();
    }

    private static void print(View v, String indent) {
        // Views that are not visible are left out, together with their subtrees.
        if (v.getVisibility() != View.VISIBLE) return;
        // Views without an id print no name.
        String id = v.getId() > 0 ? safeName(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    /**
     * Ids that are not in the resources make getResourceEntryName throw; the name is then left
     * out.
     */
    private static String safeName(View v) {
        try {
            return " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
