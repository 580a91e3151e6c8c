/*
 * Robolectric tests for the home screen: which screen each button and the video tap start, the
 * storage-permission request with its grant and refusal paths, the rate-dialog visit count, the
 * pending icon bounce, and the back-button exit prompt. open optionally grants storage permissions
 * and then builds the activity through resume. click taps a view and drains the main looper.
 * Started intents are read back from the activity's shadow queue, one per getNextStartedActivity
 * call, and a null result means nothing else was started.
 */
package com.melrabex.backgrounderaser.core.ui.screen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.activity.SelectionMaterialActivity;
import com.melrabex.backgrounderaser.picchose.activity.SinglePicChoseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import rate.RateHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Both storage permissions, used to pre-grant in open and as the permission array in the
     * simulated request results.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /** A tap, then the main looper runs what it posted (ButterKnife re-enables clicks there). */
    private static void click(MainActivity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Grants before the activity is built, so its click handlers already find the permissions held
     * and start screens directly.
     */
    private MainActivity open(boolean granted) {
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void importButtonOpensTheStoreAndEditorButtonOpensThePickerForTheEraser() {
        MainActivity home = open(true);
        // The import button opens the material store.
        click(home, R.id.id_hs_rfns_gzyyts6);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectionMaterialActivity.class.getName(), store.getComponent().getClassName());

        click(home, R.id.id_hs_rfns_gzyyts);
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(SinglePicChoseActivity.class.getName(), picker.getComponent().getClassName());
        // The editor button's picker carries 4097, the same number it uses as its permission
        // request code in the test below.
        assertEquals(4097, picker.getIntExtra("from_there", 0));
    }

    @Test
    public void aTapOnTheVideoOpensOnePickerForTheEraser() {
        MainActivity home = open(true);
        View video = home.findViewById(R.id.id_hs_rfns_ru9_anjb);
        // A down and an up at the same point, 50 ms apart, form a single tap on the video view.
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(SinglePicChoseActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(4097, picker.getIntExtra("from_there", 0));
        // The tap must start exactly one picker, not one per event.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** The bounce is pending, and is not run: its animation keeps the clock from settling. */
    @Test
    public void theIconsBounceIsDroppedWhenTheHomeIsDestroyed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Right after setup, a task is already scheduled for a later time.
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // After destroy and an idle, the scheduled time is Duration.ZERO, meaning nothing remains
        // queued.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void eachVisitCountsForTheRateDialog() {
        // Two activity creations in one test give a count of two, so each home visit adds one.
        open(true);
        open(true);
        assertEquals(2, RateHelper.getInappCount(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void withoutPermissionTheButtonAsksAndAGrantGoesOn() {
        MainActivity home = open(false);
        click(home, R.id.id_hs_rfns_gzyyts);
        // Without permission, the editor button asks with request code 4097 instead of opening the
        // picker.
        assertEquals(4097, shadowOf(home).getLastRequestedPermission().requestCode);
        // Robolectric records the permission request as a started activity whose action ends in
        // REQUEST_PERMISSIONS; the next null shows the picker was not started yet.
        assertTrue(shadowOf(home).getNextStartedActivity().getAction().endsWith("REQUEST_PERMISSIONS"));
        assertNull(shadowOf(home).getNextStartedActivity());

        // Answering 4097 with both permissions granted starts the picker without another tap.
        home.onRequestPermissionsResult(4097, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(SinglePicChoseActivity.class.getName(), picker.getComponent().getClassName());
    }

    @Test
    public void refusalForGoodShowsTheSettingsDialogAndARefusalWithRationaleAToast() {
        MainActivity home = open(false);
        click(home, R.id.id_hs_rfns_gzyyts6);
        assertTrue(shadowOf(home).getNextStartedActivity().getAction().endsWith("REQUEST_PERMISSIONS"));
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // 4098 is the request code answered after the import button. With no rationale flag set,
        // the denial leads to the settings dialog.
        home.onRequestPermissionsResult(4098, STORAGE, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(home.getString(R.string.cn_hs_ujwrnxxnts_sjajw_fxpflfns), shadowOf(dialog).getMessage().toString());
        // The dialog's positive button opens this app's details page in system settings, addressed
        // by a package: Uri.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getData().toString());

        // Once a rationale should be shown, the same denial produces a toast and starts nothing.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        home.onRequestPermissionsResult(4098, STORAGE, denied);
        assertEquals(home.getString(R.string.cn_hs_ujwrnxxnts_ijsnji), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backShowsTheExitPromptCancelHidesItAndOkCloses() {
        MainActivity home = open(true);
        // The exit prompt is a view in the layout, hidden until back is pressed.
        View prompt = home.findViewById(R.id.id_hs_gfhpInfqtl);
        assertEquals(View.GONE, prompt.getVisibility());

        home.onBackPressed();
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals(home.getString(R.string.cn_hs_gfhp_rjxxflj_xfaj),
                ((TextView) home.findViewById(R.id.id_hs_ynuInfqtlHtsyjsyYjcyAnjb)).getText().toString());
        // The cancel button hides the prompt and leaves the activity running.
        click(home, R.id.id_hs_ynuInfqtlHfshjqGys);
        assertEquals(View.GONE, prompt.getVisibility());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // A second back shows the prompt again, and its OK button finishes the activity.
        click(home, R.id.id_hs_ynuInfqtlTpGys);
        assertTrue(home.isFinishing());
    }
}
