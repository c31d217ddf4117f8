package com.ui.uid.manager;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManagerApplicationTest {

    @Test
    public void bootsTheManifestsApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ManagerApplication);
    }
}
