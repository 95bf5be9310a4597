/*
 * Drives the Play screen against Robolectric's shadow player. A tap on Play starts a background
 * prepare; the test waits on that task, then runs the main looper so its posted result lands. The
 * @Before hook records every player in creation order, which lets current() pick the newest one.
 * Tests cover opening from a station button, play, pause, stop, failed and late streams, progress,
 * seeking, buffering, and release on Back and on destroy.
 */
package com.mironor.subkoreanradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.util.DataSource.toDataSource;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The host's player is Robolectric's ShadowMediaPlayer: it opens no connection to any address. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    static final String STREAM = "http://127.0.0.1:8000/stream";

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void actLikeADevicePlayer() {
        // A device reports a call made in the wrong state to the player's listeners, not by a throw.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            players.add(player);
        });
        // STREAM reports 120000 ms and no prepare delay; the progress checks below rely on that
        // length.
        ShadowMediaPlayer.addMediaInfo(toDataSource(STREAM), new MediaInfo(120000, 0));
    }

    static Play open(Intent intent) {
        return Robolectric.buildActivity(Play.class, intent).setup().get();
    }

    /**
     * Passes the station name under mSelect and the stream address under sUrl.
     */
    static Play open(String url) {
        return open(new Intent(RuntimeEnvironment.getApplication(), Play.class)
                .putExtra("mSelect", "Test station").putExtra("sUrl", url));
    }

    /** Taps Play and lets the background prepare finish and post its result. */
    static void play(Play activity) throws Exception {
        activity.play.performClick();
        // Waits at most five seconds for the task and fails with a timeout beyond that; idle()
        // then runs the result it posted to the main looper.
        activity.player.get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    MediaPlayer current() {
        return players.get(players.size() - 1);
    }

    @Test
    public void aStationButtonOpensPlayWithItsNameAndStream() throws Exception {
        String url = "http://stream.omgkpop.com:8234/stream";
        ShadowMediaPlayer.addMediaInfo(toDataSource(url), new MediaInfo(120000, 0));
        Activity main = MainActivityTest.launch();

        MainActivityTest.button(main, "OMG K Pop").performClick();
        // The intent the button started feeds a new Play screen, so the title and stream come from
        // that button's extras.
        Play activity = open(shadowOf(main).getNextStartedActivity());

        assertEquals("OMG K Pop", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        play(activity);
        assertEquals(toDataSource(url), shadowOf(current()).getDataSource());
    }

    @Test
    public void playPauseResumeStopAndAStreamThatFails() throws Exception {
        Play activity = open(STREAM);

        activity.play.performClick();
        // The dialog is up before the task finishes; flag turns 1 only after the posted result
        // starts playback.
        assertTrue(activity.progressDialog.isShowing());
        Play.Player task = activity.player;
        task.get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer first = current();
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(1, activity.flag);
        assertTrue(first.isPlaying());

        activity.pause.performClick();
        assertFalse(first.isPlaying());
        activity.play.performClick();
        // Play after pause resumes the same player and starts no new task.
        assertSame(task, activity.player);
        assertTrue(first.isPlaying());

        activity.stop.performClick();
        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(0, activity.flag);
        // After stop the player is released and flag is 0 again, so play builds a new task and a
        // new player.
        play(activity);
        assertNotSame(task, activity.player);
        assertNotSame(first, current());
        assertTrue(current().isPlaying());

        String unreachable = "http://127.0.0.1:8001/stream";
        // Setting this address as source now throws an IOException, so flag stays 0, the dialog
        // closes and the new player stays IDLE.
        ShadowMediaPlayer.addException(toDataSource(unreachable), new IOException("unreachable"));
        Play failing = open(unreachable);
        play(failing);
        assertEquals(0, failing.flag);
        assertFalse(failing.progressDialog.isShowing());
        assertEquals(State.IDLE, shadowOf(current()).getState());

        // The host's player knows no stream at this address yet; once it does, play again plays.
        String later = "http://127.0.0.1:8002/stream";
        Play retrying = open(later);
        play(retrying);
        assertEquals(0, retrying.flag);
        ShadowMediaPlayer.addMediaInfo(toDataSource(later), new MediaInfo(120000, 0));
        play(retrying);
        // The second tap on the same screen makes a fresh attempt rather than reusing the failed
        // one.
        assertEquals(1, retrying.flag);
        assertTrue(current().isPlaying());
    }

    @Test
    public void progressFollowsThePlayerAndTheBarSeeks() throws Exception {
        Play activity = open(STREAM);
        // A touch before the first play seeks a player that has no source yet; play still plays.
        activity.seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        play(activity);
        MediaPlayer player = current();

        // 30 s of a 120 s stream is a quarter, and the bar shows 25.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(25, activity.seekBar.getProgress());

        activity.seekBar.setProgress(40);
        // The touch seeks to the bar's progress: 40 percent of 120000 ms is 48000 ms.
        activity.seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48000, player.getCurrentPosition());

        MediaPlayer.OnBufferingUpdateListener buffering =
                ReflectionHelpers.getField(player, "mOnBufferingUpdateListener");
        buffering.onBufferingUpdate(player, 70);
        assertEquals(70, activity.seekBar.getSecondaryProgress());
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        assertTrue(activity.progressDialog.isShowing());
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        assertFalse(activity.progressDialog.isShowing());

        // Two more minutes run past the 120 s length, so playback completes, the player stops and
        // the bar returns to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertFalse(player.isPlaying());
        assertEquals(0, activity.seekBar.getProgress());
    }

    @Test
    public void backStopsAPlayingStreamAndDestroyReleasesThePlayer() throws Exception {
        Play activity = open(STREAM);
        play(activity);
        MediaPlayer player = current();

        // Back goes in as a down and an up event; together they release the player and finish the
        // screen.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertEquals(State.END, shadowOf(player).getState());
        assertTrue(activity.isFinishing());

        // A screen destroyed while it plays, as on rotation, takes its player and progress loop along.
        ActivityController<Play> rotated = Robolectric.buildActivity(Play.class, activity.getIntent()).setup();
        play(rotated.get());
        rotated.pause().stop().destroy();
        // Five seconds of looper time after destroy let any already posted progress update run
        // before the player is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(State.END, shadowOf(current()).getState());
    }
}
