package com.pelrovel.tabladrum;

import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * Starts the app in Robolectric and presses the pads named in the system property "pads"
 * (numbers 1 to 24, split by commas or spaces), printing what each played. Not a test: the plain
 * test command leaves it out; the README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PadSoundPool.class)
public class PlayPads {
    @Test
    public void play() throws Exception {
        TablaActivity activity = Pads.start();
        ImageView[] pads = Pads.of(activity);
        for (String number : System.getProperty("pads", "").trim().split("[,\\s]+")) {
            int pad = number.matches("\\d{1,2}") ? Integer.parseInt(number) : 0;
            if (pad < 1 || pad > pads.length) {
                System.out.println("pad " + number + ": no such pad (1 to " + pads.length + ")");
                continue;
            }
            Pads.touch(pads[pad - 1], MotionEvent.ACTION_DOWN);
            Pads.touch(pads[pad - 1], MotionEvent.ACTION_UP);
            List<String> played = Pads.played(activity);
            System.out.println("pad " + pad + ": " + (played.isEmpty() ? "nothing played" : String.join(", ", played)));
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            System.out.println("Ads: " + item.msg);
        }
    }
}
