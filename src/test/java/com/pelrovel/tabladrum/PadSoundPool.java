package com.pelrovel.tabladrum;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Robolectric's SoundPool gives every asset descriptor the same id. This shadow loads each one
 * under its own path, its start offset in the package, so that a test can tell the samples apart.
 */
@Implements(SoundPool.class)
public class PadSoundPool extends ShadowSoundPool {
    @Implementation
    protected int load(AssetFileDescriptor afd, int priority) {
        return load(String.valueOf(afd.getStartOffset()), priority);
    }
}
