package com.pelrovel.tabladrum;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the tests and PlayPads share: starting the app, pressing its pads, naming what played. */
final class Pads {
    private Pads() {
    }

    /** The intent Android sends for the manifest's launcher entry. */
    static Intent launchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Starts TablaActivity from the launcher intent and lets the queued work run. */
    static TablaActivity start() {
        TablaActivity activity = Robolectric.buildActivity(TablaActivity.class, launchIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The pads in the numbering of TablaActivity's fields: pad1 first. */
    static ImageView[] of(TablaActivity a) {
        return new ImageView[] {a.pad1, a.pad2, a.pad3, a.pad4, a.pad5, a.pad6,
                a.pad7, a.pad8, a.pad9, a.pad10, a.pad11, a.pad12,
                a.pad13, a.pad14, a.pad15, a.pad16, a.pad17, a.pad18,
                a.pad19, a.pad20, a.pad21, a.pad22, a.pad23, a.pad24};
    }

    /** Sends the view a touch with the given action; true when it was consumed. */
    static boolean touch(View view, int action) {
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** The asset file of each sample played since the last call, one entry a playback. */
    static List<String> played(TablaActivity activity) throws IOException {
        ShadowSoundPool pool = Shadow.extract(activity.tab_sound);
        AssetManager assets = activity.getAssets();
        List<String> names = new ArrayList<>();
        for (String name : assets.list("")) {
            if (name.endsWith(".wav")) {
                try (AssetFileDescriptor sample = assets.openFd(name)) {
                    String path = String.valueOf(sample.getStartOffset());
                    for (int i = pool.getPathPlaybacks(path).size(); i > 0; i--) {
                        names.add(name);
                    }
                }
            }
        }
        pool.clearPlayed();
        return names;
    }
}
