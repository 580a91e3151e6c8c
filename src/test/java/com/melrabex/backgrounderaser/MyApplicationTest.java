/*
 * Checks the application's start-up bookkeeping under Robolectric: the instance fields and OkGo
 * context, the first-day flags on both MyApplication and BackgroundEraserApp, the stored first
 * date and the start marker. The relaunch helper stores a chosen first date, clears both flags and
 * calls onCreate again, so each assertion sees only what that start-up computed from the stored
 * date.
 */
package com.melrabex.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    private static String today() {
        // Formats in the same yyyy-MM-dd pattern the stored first date is compared against, using
        // the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static void relaunchWithFirstDate(MyApplication app, String firstDate) {
        // commit writes synchronously, and both flags are cleared first, so a true flag afterwards
        // can only come from this onCreate reading the date just written.
        app.getSharedPreferences("temp", Context.MODE_PRIVATE).edit().putString("firstdate", firstDate).commit();
        MyApplication.firstDay = false;
        BackgroundEraserApp.isFirstDayLaunch = false;
        app.onCreate();
    }

    @Test
    public void firstLaunchStoresTheDayAndBothStartBodiesRun() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.instance);
        assertSame(app, BackgroundEraserApp.getAppContext());
        assertSame(app, com.lzy.okgo.OkGo.getInstance().context);
        assertTrue(MyApplication.firstDay);
        assertTrue(BackgroundEraserApp.isFirstDayLaunch);
        // A fresh application stores today as the first date; FIRST_START is read with true as the
        // default, so false shows that the start-up wrote it.
        assertEquals(today(), app.getSharedPreferences("temp", Context.MODE_PRIVATE).getString("firstdate", null));
        assertFalse(app.getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE).getBoolean("FIRST_START", true));
    }

    @Test
    public void sameDayIsStillTheFirstDayAndALaterDayIsNot() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        relaunchWithFirstDate(app, today());
        assertTrue(MyApplication.firstDay);
        assertTrue(BackgroundEraserApp.isFirstDayLaunch);

        // A past first date makes the launch not the first day, and the stored date is kept rather
        // than replaced by today.
        relaunchWithFirstDate(app, "2000-01-01");
        assertFalse(MyApplication.firstDay);
        assertFalse(BackgroundEraserApp.isFirstDayLaunch);
        assertEquals("2000-01-01", app.getSharedPreferences("temp", Context.MODE_PRIVATE).getString("firstdate", null));
    }
}
