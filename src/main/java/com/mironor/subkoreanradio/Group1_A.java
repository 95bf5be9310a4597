/*
 * Plays short audio clips bundled as raw resources, one per tapped view, with a banner ad loaded
 * on the same screen. Each of the 100 handlers, a1 through a100, releases the player held in the
 * shared field mp, builds a new player for the raw resource with the matching suffix and starts
 * it. In this way the activity keeps one live player at a time, and onDestroy frees the last one
 * when the screen closes. Every handler takes a View and returns void, which is the shape a
 * layout's android:onClick attribute requires. None of them reads the view.
 */
package com.mironor.subkoreanradio;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Extends AppCompatActivity, so its lifecycle and layout handling come from the support library.
 * The only state it owns is the single player field.
 */
public class Group1_A extends AppCompatActivity {

    /**
     * Refers only to the player made by the most recent tap. Each handler releases it before it
     * assigns a new player here, so one clip plays at a time.
     */
    private MediaPlayer mp = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass has to set up the activity first. setContentView then inflates
        // activity_a, and this must happen before the ad view lookup below, or findViewById would
        // find no view and the loadAd call would throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a);

        // Look up the AdView as a resource and load a request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // findViewById is generic here, so the result is typed as AdView without a cast. The id
        // must exist in activity_a.
        AdView adView = this.findViewById(R.id.adView);
        // The ad loads asynchronously, so clips can be played while it is still loading.
        adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // Release comes before super.onDestroy so that a clip still playing stops with the screen.
        // If no view was tapped, mp is still null and nothing happens.
        releasePlayer();
        super.onDestroy();
    }

    /** Releases the previous clip's player, which also stops it. */
    private void releasePlayer() {
        // mp is null only until the first tap. After that it keeps pointing at the last player,
        // even once that player has been released.
        if (mp != null) {
            // Frees the native decoder and audio resources held by the player. A released player
            // cannot be started again, which is why each handler creates a new player rather than
            // reusing mp.
            mp.release();
        }
    }

    /**
     * The order is fixed: release first, so the old clip stops before the new one sounds, then
     * create, then start. create returns a player that is already prepared, so start can follow at
     * once with no prepare call. For example, a tap on the view bound to a1 frees any earlier clip
     * and plays R.raw.a1 from its beginning.
     */
    public void a1(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this, R.raw.a1);
        // start returns at once. The clip keeps playing in the background while the activity stays
        // responsive to further taps.
        mp.start();
    }
    /**
     * Worked case: with a1's clip still playing, a tap here releases that player. mp then refers
     * to a new player for R.raw.a2, so only a2 is heard.
     */
    public void a2(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a2);
        mp.start();
    }
    public void a3(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a3);
        mp.start();
    }
    public void a4(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a4);
        mp.start();
    }
    public void a5(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a5);
        mp.start();
    }
    public void a6(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a6);
        mp.start();
    }
    public void a7(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a7);
        mp.start();
    }
    public void a8(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a8);
        mp.start();
    }
    public void a9(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a9);
        mp.start();
    }
    /**
     * Handler names map one to one onto raw resource names, so a10 plays R.raw.a10. To add a clip,
     * place a raw file, write a handler with the same suffix and point a view at it.
     */
    public void a10(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a10);
        mp.start();
    }
    public void a11(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a11);
        mp.start();
    }
    public void a12(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a12);
        mp.start();
    }
    public void a13(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a13);
        mp.start();
    }
    public void a14(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a14);
        mp.start();
    }
    public void a15(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a15);
        mp.start();
    }
    public void a16(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a16);
        mp.start();
    }
    public void a17(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a17);
        mp.start();
    }
    public void a18(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a18);
        mp.start();
    }
    public void a19(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a19);
        mp.start();
    }
    public void a20(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a20);
        mp.start();
    }

    /**
     * The view argument is never read, so several views can share one handler and still play the
     * same clip.
     */
    public void a21(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a21);
        mp.start();
    }
    public void a22(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a22);
        mp.start();
    }
    public void a23(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a23);
        mp.start();
    }
    public void a24(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a24);
        mp.start();
    }
    public void a25(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a25);
        mp.start();
    }
    public void a26(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a26);
        mp.start();
    }
    public void a27(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a27);
        mp.start();
    }
    public void a28(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a28);
        mp.start();
    }
    public void a29(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a29);
        mp.start();
    }
    public void a30(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a30);
        mp.start();
    }
    public void a31(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a31);
        mp.start();
    }
    /**
     * Tapping the same view twice does not resume the clip. The first player is released and a
     * fresh one for R.raw.a32 starts from the beginning.
     */
    public void a32(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a32);
        mp.start();
    }
    public void a33(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a33);
        mp.start();
    }
    public void a34(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a34);
        mp.start();
    }
    public void a35(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a35);
        mp.start();
    }
    public void a36(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a36);
        mp.start();
    }
    public void a37(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a37);
        mp.start();
    }
    public void a38(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a38);
        mp.start();
    }
    public void a39(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a39);
        mp.start();
    }
    public void a40(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a40);
        mp.start();
    }
    public void a41(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a41);
        mp.start();
    }
    public void a42(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a42);
        mp.start();
    }
    public void a43(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a43);
        mp.start();
    }
    public void a44(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a44);
        mp.start();
    }
    public void a45(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a45);
        mp.start();
    }
    public void a46(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a46);
        mp.start();
    }
    public void a47(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a47);
        mp.start();
    }
    public void a48(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a48);
        mp.start();
    }
    public void a49(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a49);
        mp.start();
    }
    /**
     * Nothing here listens for a clip's end. A finished player therefore stays in mp, unreleased,
     * until the next tap or onDestroy.
     */
    public void a50(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a50);
        mp.start();
    }
    public void a51(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a51);
        mp.start();
    }
    public void a52(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a52);
        mp.start();
    }
    public void a53(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a53);
        mp.start();
    }
    public void a54(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a54);
        mp.start();
    }
    public void a55(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a55);
        mp.start();
    }
    public void a56(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a56);
        mp.start();
    }
    public void a57(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a57);
        mp.start();
    }
    public void a58(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a58);
        mp.start();
    }
    public void a59(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a59);
        mp.start();
    }
    public void a60(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a60);
        mp.start();
    }
    public void a61(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a61);
        mp.start();
    }
    public void a62(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a62);
        mp.start();
    }
    public void a63(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a63);
        mp.start();
    }
    public void a64(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a64);
        mp.start();
    }
    public void a65(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a65);
        mp.start();
    }
    public void a66(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a66);
        mp.start();
    }
    public void a67(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a67);
        mp.start();
    }
    public void a68(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a68);
        mp.start();
    }
    public void a69(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a69);
        mp.start();
    }
    /**
     * Each call opens the clip again from the resource, so the cost of loading a clip is paid on
     * every tap rather than once at startup.
     */
    public void a70(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a70);
        mp.start();
    }
    public void a71(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a71);
        mp.start();
    }
    public void a72(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a72);
        mp.start();
    }
    public void a73(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a73);
        mp.start();
    }
    public void a74(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a74);
        mp.start();
    }
    public void a75(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a75);
        mp.start();
    }
    public void a76(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a76);
        mp.start();
    }
    public void a77(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a77);
        mp.start();
    }
    public void a78(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a78);
        mp.start();
    }
    public void a79(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a79);
        mp.start();
    }
    public void a80(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a80);
        mp.start();
    }
    public void a81(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a81);
        mp.start();
    }
    public void a82(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a82);
        mp.start();
    }
    public void a83(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a83);
        mp.start();
    }
    public void a84(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a84);
        mp.start();
    }
    public void a85(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a85);
        mp.start();
    }
    public void a86(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a86);
        mp.start();
    }
    public void a87(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a87);
        mp.start();
    }
    public void a88(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a88);
        mp.start();
    }
    public void a89(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a89);
        mp.start();
    }
    public void a90(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a90);
        mp.start();
    }
    public void a91(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a91);
        mp.start();
    }
    public void a92(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a92);
        mp.start();
    }
    public void a93(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a93);
        mp.start();
    }
    public void a94(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a94);
        mp.start();
    }
    public void a95(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a95);
        mp.start();
    }
    public void a96(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a96);
        mp.start();
    }
    public void a97(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a97);
        mp.start();
    }
    public void a98(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a98);
        mp.start();
    }
    public void a99(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a99);
        mp.start();
    }
    /**
     * This is the last of the 100 handlers. R.raw.a100 and the other ids are compile-time
     * constants, so if the raw file for any suffix from 1 to 100 is missing, the build fails.
     */
    public void a100(View v) {
        releasePlayer();
        mp = MediaPlayer.create(this,R.raw.a100);
        mp.start();
    }

}
