/*
 * Launches the app from its launcher activity through AppTestBase, follows the intent the splash
 * routes to, then starts that screen and prints its name and visible texts to standard output.
 */
package com.telvavo.vidoed.earnmonyeny;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (see README): Robolectric as the host starts the Application and the launcher, the
 * splash loads its config from the database replacement and routes, and the screen it lands on
 * is printed. Surefire runs it only when named: mvn -q test -Dtest=AppStart
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        LoginActivityTest.setDevice("356938035643858", true); // the host phone has a device id
        Intent next = launchFromLauncher();
        // The class comes from the routed intent, so the screen printed is whatever the splash
        // chose.
        Class<? extends Activity> screenClass =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + screenClass.getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first. A hidden group is skipped along with all its children, and
     * every visible TextView with text, including subclasses such as buttons, is printed indented
     * two spaces.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
