package com.evdarel.loksewakkatni;

import android.app.Activity;

import com.icegreen.greenmail.util.GreenMail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the launcher activity as a phone would, with the stand-in portal server,
 * and follows the screens the app opens, printing each and drawing it to target/screens/ (on the
 * welcome slides it taps Next as a first-time user does). The app's error reports go to a local
 * mail server. Run with the README's start command (its name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("portal server: " + Device.prepare().host());
        GreenMail mail = Device.mailServer();
        System.out.println("error-report mail server: smtps://127.0.0.1:" + mail.getSmtps().getPort());
        Activity screen = Device.launch(SpleshActivity.class, null);
        for (int i = 1; screen != null; i++) {
            Device.run(1500);
            String name = i + "-" + screen.getClass().getSimpleName();
            System.out.println("showing: " + screen.getClass().getName() + " -> " + Device.screenshot(screen, name));
            if (screen instanceof WelcomeActivity) {
                // the user reads the slides: Next until "Let's Start" leaves them
                for (int slide = 1; slide <= 3; slide++) {
                    screen.findViewById(R.id.btn_next).performClick();
                    Device.run(300);
                    Device.screenshot(screen, name + "-" + slide);
                }
            }
            screen = Device.follow(screen);
        }
        System.out.println("error reports received: " + mail.getReceivedMessages().length);
        mail.stop();
    }
}
