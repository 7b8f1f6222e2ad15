/*
 * Drives the launcher activity under Robolectric with fake sensors and checks what it shows and
 * which listeners it keeps. Each test adds sensors to the shadow sensor manager, launches the
 * activity through its launcher entry, and sends readings to every registered listener. It then
 * reads the title and content text views. The tests also cover the dialog shown for a missing
 * sensor, the angle and acceleration readings, the daily step baseline, the options menu, and how
 * listeners follow pause, resume and destroy.
 */
package com.telrero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.telrero.measurer.R;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The order matters: tests index the returned sensor array as 0 for linear acceleration, 1 for
     * gravity and 2 for the step counter.
     */
    private static final int[] ALL_THREE =
            {Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_GRAVITY, Sensor.TYPE_STEP_COUNTER};

    private final Context context = RuntimeEnvironment.getApplication();
    private final SensorManager sensorManager =
            (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    private final ShadowSensorManager sensors = shadowOf(sensorManager);

    /** Adds a sensor of each type to the device. */
    private Sensor[] addSensors(int... types) {
        // Keeps each created sensor so tests can address events to it later.
        Sensor[] added = new Sensor[types.length];
        for (int i = 0; i < types.length; i++) {
            added[i] = ShadowSensor.newInstance(types[i]);
            sensors.addSensor(added[i]);
        }
        return added;
    }

    /** Starts the activity that the manifest's launcher entry names, as the launcher does. */
    private ActivityController<? extends MainActivity> launch() throws Exception {
        // Restricting the query to this package means only the app's own launcher entry can match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        // Exactly one launcher activity is expected; zero or several fails the test here, not
        // later.
        assertEquals(1, found.size());
        String name = found.get(0).activityInfo.name;
        // The named class must be MainActivity or a subclass, or asSubclass throws; setup() takes
        // it through create, start and resume, so it is visible and registered when returned.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(MainActivity.class),
                launcher.setClassName(context, name)).setup();
    }

    /**
     * Delivers one reading to every listener registered for the sensor, just as the hardware
     * would.
     */
    private void send(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
    }

    private String shown(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startsFromTheLauncherEntry() throws Exception {
        Sensor[] all = addSensors(ALL_THREE);
        // The tracker is a static field that outlives earlier tests, so it is cleared first; the
        // later non-null check then proves this launch creates it.
        MainActivity.tracker = null;
        MainActivity activity = launch().get();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("m/s2", shown(activity, R.id.acceleration));
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertNotNull(MainActivity.tracker);
        for (Sensor sensor : all) {
            assertTrue(sensors.hasListener(activity, sensor));
        }
    }

    /**
     * Only gravity and the step counter exist here, so present[0] is gravity and present[1] is the
     * step counter.
     */
    @Test
    public void missingSensorIsWarnedOfAndTheOtherReadingsStillShow() throws Exception {
        Sensor[] present = addSensors(Sensor.TYPE_GRAVITY, Sensor.TYPE_STEP_COUNTER);
        MainActivity activity = launch().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.hardware_support_title), shadowOf(dialog).getTitle());
        assertEquals(context.getString(R.string.hardware_support_content), shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main looper's pending work so the click's dismissal takes effect before the
        // dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The step counter is shown by default, so a raw reading of 42 appears without selecting
        // anything.
        send(present[1], 42);
        assertEquals("42", shown(activity, R.id.display_content));
        activity.findViewById(R.id.angle).performClick();
        // The 30 degrees matches 4.9 being half of 9.8, since sin 30° = 0.5.
        send(present[0], 0, 4.9f, 8.487f);
        assertEquals("30 °", shown(activity, R.id.display_content));
        // Without linear acceleration its reading keeps the last text.
        activity.findViewById(R.id.acceleration).performClick();
        send(present[0], 0, 4.9f, 8.487f);
        assertEquals(context.getString(R.string.title_acceleration), shown(activity, R.id.display_title));
        assertEquals("30 °", shown(activity, R.id.display_content));
    }

    @Test
    @Config(instrumentedPackages = "com.telrero")
    public void stepsTodayTakeANewBaselineOnANewDay() throws Exception {
        // Starts the shadow clock at the current wall time, so a Calendar date taken from it and
        // the one-day advance below fall on distinct days.
        SystemClock.setCurrentTimeMillis(Calendar.getInstance().getTimeInMillis());
        // instrumentedPackages lets Robolectric route the clock reads of the app's own classes
        // through the shadow clock, so advancing it changes the day they see.
        Sensor step = addSensors(ALL_THREE)[2];
        MainActivity activity = launch().get();

        // On the first day the raw count is shown: 100 and then 120.
        send(step, 100);
        assertEquals(context.getString(R.string.title_step), shown(activity, R.id.display_title));
        assertEquals("100", shown(activity, R.id.display_content));
        send(step, 120);
        assertEquals("120", shown(activity, R.id.display_content));

        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        // After a day the first reading, 130, becomes the new baseline and shows 0; 135 then shows
        // 135 - 130 = 5.
        send(step, 130);
        assertEquals("0", shown(activity, R.id.display_content));
        send(step, 135);
        assertEquals("5", shown(activity, R.id.display_content));
    }

    @Test
    public void angleIsTheTiltFromTheHorizontal() throws Exception {
        Sensor gravity = addSensors(ALL_THREE)[1];
        MainActivity activity = launch().get();
        activity.findViewById(R.id.angle).performClick();

        send(gravity, 0, 4.9f, 8.487f);
        assertEquals(context.getString(R.string.title_angle), shown(activity, R.id.display_title));
        assertEquals("30 °", shown(activity, R.id.display_content));
        // Negating the z component flips the sign of the angle, giving -30.
        send(gravity, 0, 4.9f, -8.487f);
        assertEquals("-30 °", shown(activity, R.id.display_content));
        // Above 9.8 on the screen's plane the angle is held at 90, not NaN.
        send(gravity, 6, 8, 0);
        assertEquals("90 °", shown(activity, R.id.display_content));
    }

    @Test
    public void accelerationIsTheMagnitudeOfTheTurnedVector() throws Exception {
        Sensor[] all = addSensors(ALL_THREE);
        MainActivity activity = launch().get();
        activity.findViewById(R.id.acceleration).performClick();

        // (0, 4.9, 8.487) has length sqrt(24.01 + 72.03) = 9.8, so it is a full gravity reading
        // tilted by 30 degrees.
        send(all[1], 0, 4.9f, 8.487f);
        send(all[0], 3, 4, 0);
        assertEquals(context.getString(R.string.title_acceleration), shown(activity, R.id.display_title));
        // A rotation keeps length, so (3, 4, 0) shows as sqrt(9 + 16) = 5.0 whatever the gravity
        // tilt.
        assertEquals("5.0", shown(activity, R.id.display_content));
        // Lying flat, gravity is opposite to the reference (0, 0, -9.8).
        send(all[1], 0, 0, 9.8f);
        send(all[0], 3, 4, 0);
        assertEquals("5.0", shown(activity, R.id.display_content));
    }

    @Test
    public void optionsMenuHoldsSettings() throws Exception {
        MainActivity activity = launch().get();
        // RoboMenu is a fake menu that the activity can inflate its items into without a real
        // window.
        Menu menu = new RoboMenu(activity);

        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(context.getString(R.string.action_settings),
                menu.findItem(R.id.action_settings).getTitle().toString());
        // true means the activity handled the settings item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
    }

    @Test
    public void pauseUnregistersGravityAndAccelerationResumeRegistersThemAndDestroyReleasesAll()
            throws Exception {
        Sensor[] all = addSensors(ALL_THREE);
        ActivityController<? extends MainActivity> controller = launch();
        MainActivity activity = controller.get();

        // After pause, only the step counter still has a listener; gravity and linear acceleration
        // are released.
        controller.pause();
        assertFalse(sensors.hasListener(activity, all[0]));
        assertFalse(sensors.hasListener(activity, all[1]));
        assertTrue(sensors.hasListener(activity, all[2]));
        controller.resume();
        for (Sensor sensor : all) {
            assertTrue(sensors.hasListener(activity, sensor));
        }
        // Destroy must come after pause and stop, and after it no listener remains for any sensor.
        controller.pause().stop().destroy();
        for (Sensor sensor : all) {
            assertFalse(sensors.hasListener(activity, sensor));
        }
    }
}
