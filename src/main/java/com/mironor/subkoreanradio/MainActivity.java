/*
 * Front screen that routes taps either to the clip list or to a stream player, showing a
 * full-screen interstitial ad first when one has loaded. Each tap handler records a code in
 * sClick, and the station handlers also store a station name and URL; then the handler calls
 * displayInterstitial. That method either opens the next screen at once or shows the ad and leaves
 * the opening to the listener's onAdClosed, which reads the same fields. A banner ad is loaded as
 * well.
 */
package com.mironor.subkoreanradio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
    InterstitialAd mInterstitialAd;
    /**
     * Routing code read when navigating. "1" opens Group1_A and "3" opens Play with the station
     * extras. Any other value, such as the "2" set by gotoplay2, opens nothing.
     */
    String sClick="1";
    Intent mIntent;
    private String sUrl="";
    private String mSelect="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Create the interstitial.
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource and must be set before loadAd. The
        // interstitial is requested only here, once each time the activity is created.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        mInterstitialAd.loadAd(adRequest);


        // Look up the AdView as a resource and load a request.
        AdRequest adRequest2 = new AdRequest.Builder().build();
        AdView adView = this.findViewById(R.id.adView);
        adView.loadAd(adRequest2);
    }

    public void gotoplay1(View view)
    {
        sClick="1";
        displayInterstitial();
    }
    public void gotoplay2(View view)
    {
        sClick="2";
        displayInterstitial();
    }
    /**
     * The station handlers differ only in the display name and stream URL they store. Play
     * receives both as extras.
     */
    public void PlaySub1(View view)
    {
        sClick="3";
        mSelect="Big B Radio KPOP";
        sUrl="http://217.116.9.142:9121/stream";
        displayInterstitial();
    }
    public void PlaySub2(View view)
    {
        sClick="3";
        mSelect="I love Kpop";
        sUrl="http://streaming.radionomy.com/IloveKpop?type=.mp3/;stream.mp3";
        displayInterstitial();
    }
    public void PlaySub3(View view)
    {
        sClick="3";
        mSelect="Ianos Radio";
        sUrl="http://stream8040.radioname.net:8040/ianos.mp3";
        displayInterstitial();
    }
    public void PlaySub4(View view)
    {
        sClick="3";
        mSelect="KBC FM";
        sUrl="http://109.206.96.34:8010/;";
        displayInterstitial();
    }
    public void PlaySub5(View view)
    {
        sClick="3";
        mSelect="Kpop Addict";
        sUrl="http://streaming.radionomy.com/kpop-addict?type=.mp3/;stream.mp3";
        displayInterstitial();
    }
    public void PlaySub6(View view)
    {
        sClick="3";
        mSelect="OMG K Pop";
        sUrl="http://stream.omgkpop.com:8234/stream";
        displayInterstitial();
    }
    public void PlaySub7(View view)
    {
        sClick="3";
        mSelect="Kpop México";
        sUrl="http://204.12.193.98:8415/stream";
        displayInterstitial();
    }
    public void PlaySub8(View view)
    {
        sClick="3";
        mSelect="A-Radio Medan";
        sUrl="http://s9.viastreaming.net:9480/;";
        displayInterstitial();
    }
    public void PlaySub9(View view)
    {
        sClick="3";
        mSelect="RADIO DEL AMOR Baladas";
        sUrl="http://ample-zeno-06.radiojar.com/2whqmg6rqewtv?rj-ttl=5&rj-token=RJ_TOKEN_PLACEHOLDER";
        displayInterstitial();
    }
    public void PlaySub10(View view)
    {
        sClick="3";
        mSelect="Kpop Radio PN";
        sUrl="http://ample-zeno-04.radiojar.com/85wax5awr74tv?rj-ttl=5&rj-token=RJ_TOKEN_PLACEHOLDER";
        displayInterstitial();
    }

    public void displayInterstitial() {
        // When the ad is ready, it is shown and navigation waits for onAdClosed. Otherwise the
        // next screen opens right away.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }else{

            if (sClick.equals("1")) {
                mIntent = new Intent(getApplicationContext(), Group1_A.class);
                startActivityForResult(mIntent, 0);
            }else if(sClick.equals("3"))
            {
                mIntent = new Intent(getApplicationContext(), Play.class);
                // These extra keys match the names Play reads with getStringExtra. Renaming a key
                // on one side only would leave Play's title and URL null.
                mIntent.putExtra("mSelect",mSelect);
                mIntent.putExtra("sUrl",sUrl);
                startActivityForResult(mIntent, 0);
            }

        }
        // The listener is set on every call, after any show, and replaces the previous one.
        // Because it reads sClick, mSelect and sUrl only when the ad closes, the values from the
        // latest tap decide which screen opens.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                if (sClick.equals("1")) {
                    mIntent = new Intent(getApplicationContext(), Group1_A.class);
                    startActivityForResult(mIntent, 0);
                } else if (sClick.equals("3")) {
                    mIntent = new Intent(getApplicationContext(), Play.class);
                    mIntent.putExtra("mSelect",mSelect);
                    mIntent.putExtra("sUrl",sUrl);
                    startActivityForResult(mIntent, 0);
                }

            }
        });
    }
}
