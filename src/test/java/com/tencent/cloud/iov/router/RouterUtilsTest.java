/*
 * Robolectric tests that call the RouterUtils.navigation overloads and read the started intent
 * from Robolectric's shadows to check which activity opened and which extras it received.
 */
package com.tencent.cloud.iov.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zaldevik.wit.iov.activity.LoginGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;

/**
 * Routing through RouterUtils → ARouter → the route tables loaded by RouterInitializer at start.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterUtilsTest {

    @Test
    public void keyValuePairsOpenTheRoutedScreenWithTypedExtras() {
        // Extras keep their types: "step" is passed as the int 2, so getIntExtra returns 2 rather
        // than the default 0.
        RouterUtils.navigation("/main/login_guide", "from", "splash", "step", 2);

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginGuideActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("splash", intent.getStringExtra("from"));
        assertEquals(2, intent.getIntExtra("step", 0));
    }

    @Test
    public void mapWithRequestCodeStartsForResultFromTheActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, Object> params = new HashMap<>();
        params.put("car_vin", "VIN1");

        // With an activity and request code 7, the screen is started for result from that
        // activity, and the map entry becomes a String extra.
        RouterUtils.navigation("/main/login_guide", params, activity, 7);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals("VIN1", started.intent.getStringExtra("car_vin"));
    }

    @Test
    public void unknownRouteOpensNothing() {
        // An unknown path makes navigation return null and start no activity.
        assertNull(RouterUtils.navigation("/main/no_such_page"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
