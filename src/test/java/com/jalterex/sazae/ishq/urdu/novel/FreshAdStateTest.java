/*
 * Reflection clears ConsentManager's private static instance before each test, so getInstance
 * builds a new one that reads this test's prefs. After each test, both NetworkUtils flags are set
 * back to true, because static fields can outlive a single test.
 */
package com.jalterex.sazae.ishq.urdu.novel;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;

import app.menu.NetworkUtils;

/**
 * Base of the tests that depend on ad consent and the static ad flags: each test starts with no
 * ConsentManager yet (so it reads this test's prefs) and leaves the flags as it found them.
 */
public abstract class FreshAdStateTest {

    @Before
    public void forgetConsentManager() throws Exception {
        Field instance = ConsentManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void restoreAdFlags() {
        NetworkUtils.adsEnabled = true;
        NetworkUtils.ratingEnabled = true;
    }
}
