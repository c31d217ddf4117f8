/*
 * Runs under Robolectric and checks three things: the manifest's application is
 * ManagerApplication, App's start-up has left a component, and routing "/browser" from a plain
 * activity starts WebBrowserActivity.
 */
package com.ui.uid.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.privovio.basebusiness.App;
import com.privovio.basebusiness.ui.browser.WebBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.router.Router;

@RunWith(RobolectricTestRunner.class)
public class ManagerApplicationTest {

    @Test
    public void bootsTheManifestsApplicationAndItsRoutes() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ManagerApplication);
        // App's start-up ran: the component that the parts read is there.
        assertNotNull(App.getComponent(RuntimeEnvironment.getApplication()));

        // The router starts the target from this bare activity, and its shadow records the intent
        // that results.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.build("/browser").withString("EXTRA_URL", "about:blank").navigate(from);
        // Only the recorded intent's target class is compared, so the URL extra doesn't affect the
        // result.
        assertEquals(WebBrowserActivity.class.getName(),
                shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
