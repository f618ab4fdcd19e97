/*
 * Checks TablaActivity under Robolectric with PadSoundPool shadowing SoundPool, so each sample is
 * recorded under its own start offset and Pads.played can turn playbacks back into file names.
 * Most tests start the activity through Pads.start, drive pads with synthetic touches, then read
 * what played; Pads.played clears the pool after each read, so every check sees only the presses
 * since the last one. Layout, the pad-to-sample mapping, touch handling, failed loading, banner
 * logging and the declared permission are each checked in their own test.
 */
package com.pelrovel.tabladrum;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PadSoundPool.class)
public class TablaActivityTest {
    /**
     * Indexed from 0, so SAMPLES[i] is what pad i+1 must play: pad1 plays tu.wav and pad24 plays
     * bassbend.wav.
     */
    private static final String[] SAMPLES = {"tu.wav", "ghungrooa.wav", "ghungroob.wav", "doub.wav",
            "ga.wav", "ge.wav", "tin.wav", "bul.wav", "buk.wav", "kat.wav", "ka.wav", "na.wav",
            "ti.wav", "ta.wav", "ki.wav", "closedna.wav", "dhi.wav", "dhin.wav", "khanjiraa.wav",
            "snap.wav", "manjeeraa.wav", "manjeerab.wav", "dha.wav", "bassbend.wav"};

    @Test
    public void launcherStartsFullScreenLandscapeWithPadsInFourRowsOfSixAndBanner() {
        assertEquals(TablaActivity.class.getName(), Pads.launchIntent().getComponent().getClassName());
        TablaActivity activity = Pads.start();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
        ImageView[] pads = Pads.of(activity);
        // i % 6 is the pad's column and i - i % 6 the first pad of its row: for pad14, i is 13, so
        // it must be child 1 of a six-child row whose child 0 is pad13 (index 12).
        for (int i = 0; i < pads.length; i++) {
            assertTrue(pads[i].isShown());
            ViewGroup row = (ViewGroup) pads[i].getParent();
            assertEquals(6, row.getChildCount());
            assertSame(pads[i], row.getChildAt(i % 6));
            assertSame(pads[i - i % 6], row.getChildAt(0));
        }
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertTrue(activity.findViewById(R.id.adView).isShown());
    }

    @Test
    public void eachPadPlaysItsOwnSampleOncePerPress() throws Exception {
        TablaActivity activity = Pads.start();
        ImageView[] pads = Pads.of(activity);
        for (int i = 0; i < pads.length; i++) {
            // Only ACTION_DOWN is sent, so exactly one playback shows the down alone triggers the
            // sound, and no lift is needed.
            Pads.touch(pads[i], MotionEvent.ACTION_DOWN);
            assertEquals("pad" + (i + 1), Collections.singletonList(SAMPLES[i]), Pads.played(activity));
        }
    }

    @Test
    public void slidingIsConsumedAndLiftingOrAViewWithoutCasePlaysNothing() throws Exception {
        TablaActivity activity = Pads.start();
        // A move must be consumed and a lift must not be, yet the empty list at the end requires
        // that neither played anything.
        assertTrue(Pads.touch(activity.pad1, MotionEvent.ACTION_MOVE));
        assertFalse(Pads.touch(activity.pad1, MotionEvent.ACTION_UP));
        View banner = activity.findViewById(R.id.adView);
        // onTouch is called directly with the banner, a view the activity has no case for, so the
        // down must come back unconsumed.
        assertFalse(activity.onTouch(banner, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertEquals(Collections.emptyList(), Pads.played(activity));
    }

    /** Samples that can't be opened: each load gives -1 and loading goes on to the last one. */
    public static class NoSamplesActivity extends TablaActivity {
        @Override
        public AssetManager getAssets() {
            // System resources hold none of the app's wav assets, so every sample the activity
            // tries to open fails.
            return Resources.getSystem().getAssets();
        }
    }

    @Test
    public void sampleThatCannotBeOpenedIsLoadedAsMinusOne() {
        TablaActivity activity = Robolectric.buildActivity(NoSamplesActivity.class).setup().get();
        // Both the first and the last id are -1, showing one failed load does not stop loading
        // before the last sample.
        assertEquals(-1, activity.tuSoundId);
        assertEquals(-1, activity.bassbendSoundId);
    }

    @Test
    public void bannerLogsItsLifecycleUnderAds() {
        Pads.start();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
        // AdView.loadAd posts its single onAdFailedToLoad report, and Pads.start idles the main
        // looper, so that report has run before the log is read.
        assertEquals(1, logs.size());
        assertEquals("onAdFailedToLoad", logs.get(0).msg);
    }

    @Test
    public void permissionConstantNamesTheDeclaredPermission() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // Manifest is the app's own generated class, not android.Manifest, and the permission it
        // names must be declared by this package.
        assertEquals("com.pelrovel.tabladrum",
                packageManager.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).packageName);
    }
}
