/*
 * Checks the start screen: every button in its content is visible, labelled and wired to a named
 * handler in a fixed order. It also checks that the banner and full-screen ad are set up, and that
 * only the Group 1 button starts another screen. The static helpers launch the app and find
 * buttons by label, and the other test classes reuse them.
 */
package com.mironor.subkoreanradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as the host does: the manifest's launcher activity, created and shown. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the launcher activity from the manifest instead of naming it; a package with no
        // launcher entry yields a null intent and the test fails here.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /**
     * Walks the view tree depth first and appends each Button to found in layout order, then
     * returns the same list.
     */
    static List<Button> buttons(View view, List<Button> found) {
        if (view instanceof Button) {
            found.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    static Button button(Activity activity, String label) {
        // Searches the whole decor view and returns the first exact match, so a duplicate label
        // resolves to the earlier button in layout order.
        for (Button button : buttons(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (button.getText().toString().equals(label)) {
                return button;
            }
        }
        throw new AssertionError("no button labelled " + label);
    }

    @Test
    public void startScreenShowsAButtonForEveryHandlerAndTheAds() throws Exception {
        MainActivity activity = (MainActivity) launch();

        List<String> handlers = new ArrayList<>();
        for (Button button : buttons(activity.findViewById(android.R.id.content), new ArrayList<>())) {
            assertTrue(button.isShown());
            assertFalse(button.getText().toString().trim().isEmpty());
            // A handler set by android:onClick in the layout arrives as a listener that keeps the
            // method's name in mMethodName; reading it names the handler without calling it.
            handlers.add(ReflectionHelpers.getField(shadowOf(button).getOnClickListener(), "mMethodName"));
        }
        assertEquals(Arrays.asList("gotoplay1", "gotoplay2", "PlaySub1", "PlaySub2", "PlaySub3",
                "PlaySub4", "PlaySub5", "PlaySub6", "PlaySub7", "PlaySub8", "PlaySub9", "PlaySub10"),
                handlers);
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertEquals(activity.getString(R.string.interstitial_full_screen),
                activity.mInterstitialAd.getAdUnitId());
    }

    @Test
    public void group1OpensTheClipScreenAndGroup2StartsNothing() throws Exception {
        Activity activity = launch();

        button(activity, "Group 2").performClick();
        // getNextStartedActivity hands out each started intent once, so null here means Group 2
        // started nothing, and the next read sees only what Group 1 starts.
        assertNull(shadowOf(activity).getNextStartedActivity());

        button(activity, "Group 1").performClick();
        assertEquals(Group1_A.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
