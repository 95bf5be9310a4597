/*
 * Taps number buttons on the Group1_A screen and checks that each tap starts playing the matching
 * raw clip. It checks that each clip is a RIFF/WAVE file with audible samples, and that every
 * player ends up released. A create listener records every MediaPlayer the screen makes, in order,
 * so the last entry is always the one the latest tap created.
 */
package com.mironor.subkoreanradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Group1_ATest {

    @Test
    public void theButtonLabelledNPlaysClipN() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Any source reports a 200 ms length and no prepare delay, so every clip prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        ActivityController<Group1_A> controller = Robolectric.buildActivity(Group1_A.class).setup();
        Activity activity = controller.get();

        int[] numbers = {1, 50, 100};
        // The label numbers[i] pairs with the resource clips[i].
        int[] clips = {R.raw.a1, R.raw.a50, R.raw.a100};
        for (int i = 0; i < numbers.length; i++) {
            MainActivityTest.button(activity, String.valueOf(numbers[i])).performClick();
            MediaPlayer player = players.get(players.size() - 1);
            assertEquals(clips[i], shadowOf(player).getSourceResId());
            assertTrue(player.isPlaying());

            // The clip itself is a WAVE file with sound in it.
            byte[] clip;
            try (InputStream in = activity.getResources().openRawResource(clips[i])) {
                clip = in.readAllBytes();
            }
            assertEquals("RIFFWAVE", new String(clip, 0, 4) + new String(clip, 8, 4));
            // Bytes from offset 44 on are read as 16-bit little-endian samples; the loop stops
            // with fewer than two bytes left, so an odd last byte is skipped.
            ByteBuffer samples = ByteBuffer.wrap(clip, 44, clip.length - 44).order(ByteOrder.LITTLE_ENDIAN);
            int peak = 0;
            while (samples.remaining() > 1) {
                peak = Math.max(peak, Math.abs(samples.getShort()));
            }
            // Passes only if at least one sample's magnitude is above 1000.
            assertTrue(peak > 1000);
        }

        // A new tap releases the clip before it, and leaving the screen releases the last one.
        assertEquals(State.END, shadowOf(players.get(0)).getState());
        assertEquals(State.END, shadowOf(players.get(1)).getState());
        // Index 2 ending here assumes each tap made exactly one player and setup made none, so the
        // third tap's player is released only in these lifecycle steps.
        controller.pause().stop().destroy();
        assertEquals(State.END, shadowOf(players.get(2)).getState());
    }
}
