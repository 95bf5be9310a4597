package com.mironor.subkoreanradio;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

/**
 * Plays one stream URL passed in the intent. flag 0 means no source is prepared yet, so a play tap
 * prepares it in the background. flag 1 means a source is prepared, so a play tap only resumes it.
 */
public class Play extends AppCompatActivity implements View.OnClickListener,
        View.OnTouchListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener {

    /**
     * Duration in milliseconds, set only after prepare. The seek and progress arithmetic treats
     * the bar as 0 to 100 percent of this value.
     */
    private int lengthOfAudio;

    private MediaPlayer mediaPlayer;
    Player player;
    int flag;

    /** Declaring ProgressDialog object. */
    ProgressDialog progressDialog;

    /** Declaring the Audio Streaming URL. */
    String RADIO_STATION_URL = "";
    String sUrl = "";
    String mSelect = "";
    /** Declaring UI elements. */
    Button pause, play , stop;

    SeekBar seekBar;

    private final Handler handler = new Handler();
    private final Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            updateSeekProgress();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // Keep screen on during playback
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        TextView txtTitle=findViewById(R.id.txtTitle);

        // MainActivity writes these extras under the same keys. getStringExtra returns null if the
        // intent lacks one.
        mSelect = getIntent().getStringExtra("mSelect");
        sUrl = getIntent().getStringExtra("sUrl");
        RADIO_STATION_URL = sUrl;

        txtTitle.setText(mSelect);

        initializeUIElements();
        // Look up the AdView as a resource and load a request.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = this.findViewById(R.id.adView);
        adView.loadAd(adRequest);
    }

    /** Method to initialize UI elements. */
    private void initializeUIElements() {

        progressDialog = new ProgressDialog(this);
        // Reset to 0 whenever a new player is built, so the next play tap prepares the source
        // again.
        flag=0;
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        // The listeners below are attached to this instance only. Calling this method again builds
        // a new player and attaches them to it.
        mediaPlayer = new MediaPlayer();

        play = findViewById(R.id.cmdplay);
        pause = findViewById(R.id.cmdpause);
        stop = findViewById(R.id.cmdstop);

        seekBar = findViewById(R.id.sedseekbar);

        play.setOnClickListener(Play.this);
        pause.setOnClickListener(Play.this);
        stop.setOnClickListener(Play.this);
        seekBar.setOnTouchListener(Play.this);

        mediaPlayer.setOnBufferingUpdateListener(Play.this);
        mediaPlayer.setOnCompletionListener(Play.this);
        mediaPlayer.setOnInfoListener(Play.this);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        seekBar.setSecondaryProgress(percent);
        System.out.println(percent);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        seekBar.setProgress(0);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Shows the dialog while the player stalls for data and hides it when playback can
        // continue. Returning true marks the event as handled.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                progressDialog.show();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                progressDialog.dismiss();
                break;
        }
        return true;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.cmdplay:
                if(flag==0)
                {
                    player = new Player();
                    player.execute(RADIO_STATION_URL);
                } else {
                    // Resume audio.
                    if (mediaPlayer != null) {
                        playAudio();
                    }
                }
                break;

            case R.id.cmdpause:
                // Pause audio.
                pauseAudio();
                break;

            case R.id.cmdstop:
                // Stop audio.
                stopAudio();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        /** Seekbar onTouch event handler. Method which seeks MediaPlayer to seekBar's
         * current progress position. */
        if (mediaPlayer.isPlaying()) {
            SeekBar sb = (SeekBar) v;
            // The division is done first: 250,000 ms gives 2,500 ms per step, so progress 40 seeks
            // to 100,000 ms. Any remainder below 100 ms is dropped.
            int playPositionInMilliseconds = (lengthOfAudio / 100) * sb.getProgress();
            mediaPlayer.seekTo(playPositionInMilliseconds);
        } else {
            SeekBar sb = (SeekBar) v;
            int playPositionInMilliseconds = (lengthOfAudio / 100) * sb.getProgress();
            mediaPlayer.seekTo(playPositionInMilliseconds);
        }
        // Returning false lets the SeekBar handle the touch itself. Because of that, the progress
        // read above is its value before this touch moves it.
        return false;
    }

    /** Method which updates the SeekBar primary progress by current song playing position. */
    private void updateSeekProgress() {
        // Position as a percent: 30,000 of 120,000 ms gives 25. This method reposts itself every
        // second while playing and stops once playback stops. playAudio restarts the loop.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                int progress = (int) (((float) mediaPlayer.getCurrentPosition() / lengthOfAudio) * 100);
                seekBar.setProgress(progress);
                handler.postDelayed(seekRunnable, 1000);
            }
        }
    }

    /** Method which plays the audio. */
    private void playAudio() {
        if (mediaPlayer != null) {
            // If media player is not null then try to play audio.
            mediaPlayer.start();
            // Ensure progress is updated.
            updateSeekProgress();
        }
    }

    /** Method which pauses the audio. */
    private void pauseAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /** Method which stops the audio. */
    private void stopAudio() {
        // A released player cannot be reused, so the field is nulled and a new player is built.
        // Rebuilding also resets flag and the dialog. A paused stream (flag 1) is stopped too.
        if (mediaPlayer.isPlaying() || flag == 1) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            initializeUIElements();
        }
    }

    /** Class which extends AsyncTask to prepare the player in the background. */
    class Player extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {

            Boolean prepared = false;

            // prepare blocks until the stream is ready, so it runs here, off the main thread.
            // setDataSource must come before it, and the duration is only valid after it. reset
            // returns the player to idle after a failed attempt, so play can be tapped again.
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(params[0]);
                mediaPlayer.prepare();
                lengthOfAudio = mediaPlayer.getDuration();
                prepared = true;
            } catch (IllegalArgumentException e) {
                Log.d("IllegarArgument", e.getMessage());
                e.printStackTrace();
                prepared = false;
            } catch (SecurityException e) {
                prepared = false;
                e.printStackTrace();
            } catch (IllegalStateException e) {
                prepared = false;
                e.printStackTrace();
            } catch (IOException e) {
                prepared = false;
                e.printStackTrace();
            }
            return prepared;
        }

        /**
         * onPreExecute and onPostExecute run on the main thread, so they may touch the dialog.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Show progress dialog before playing
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // Hide the progress dialog after preparing
            progressDialog.dismiss();

            if (result) {
                flag=1;
                // Start the audio playback.
                playAudio();
            } else {
                flag =0;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The player, the progress loop and a pending prepare end with the screen.
        handler.removeCallbacks(seekRunnable);
        if (player != null) {
            player.cancel(true);
        }
        mediaPlayer.release();
        super.onDestroy();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, a playing stream is stopped and the player rebuilt before super handles the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(mediaPlayer != null && mediaPlayer.isPlaying()){
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                initializeUIElements();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
