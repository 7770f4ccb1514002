package com.zaldevik.wit.iov;

import android.app.Activity;
import android.text.TextUtils;

import com.zaldevik.wit.iov.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the program under Robolectric and prints what its screen shows.
 * <p>
 * {@code mvn -q test -Dtest=AppHost} starts the server stand-in, lets Robolectric create the
 * manifest's Application and launches the launcher activity. With {@code -Droute=/group/path}
 * (and {@code -Dextras=key=value,...}) it opens that screen through the app's router instead, as
 * the program does after the splash.
 */
public class AppHost extends AppTestBase {

    @Test
    public void show() {
        String route = System.getProperty("route");
        Activity activity;
        if (TextUtils.isEmpty(route)) {
            activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        } else {
            try {
                activity = open(route, extras());
            } catch (AssertionError | RuntimeException e) {
                System.out.println("route " + route + " opened no screen: " + e);
                return;
            }
        }
        System.out.println(ScreenPrinter.print(activity));
    }

    private static Object[] extras() {
        String extras = System.getProperty("extras");
        if (TextUtils.isEmpty(extras)) {
            return new Object[0];
        }
        String[] pairs = extras.split(",");
        Object[] keyValues = new Object[pairs.length * 2];
        for (int i = 0; i < pairs.length; i++) {
            String[] pair = pairs[i].split("=", 2);
            keyValues[2 * i] = pair[0];
            keyValues[2 * i + 1] = pair.length > 1 ? pair[1] : "";
        }
        return keyValues;
    }
}
