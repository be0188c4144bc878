/*
 * Adds a fake orientation sensor to the activity's SensorManager before start and resume, and
 * checks the listener is registered on it. It then sends a 90° heading and draws the dial to read
 * its rotation and labels. Last, it checks that pausing unregisters the listener and that the back
 * icon finishes the activity.
 */
package com.vr9.cv62.tvl.more.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.os.Looper;

import com.vr9.cv62.tvl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    @Test
    public void headingTurnsDial() {
        // Only create runs here, so the sensor is in the manager before the later lifecycle steps,
        // after which the listener is found registered on it.
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).create();
        ShadowSensorManager sensors = shadowOf(controller.get().sensorManager);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(orientation);
        CompassActivity a = controller.start().resume().visible().get();
        assertTrue(sensors.hasListener(a, orientation));

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(orientation).setValues(new float[]{90f, 0f, 0f}).build());
        ChaosCompassView dial = a.chaosCompassView;
        // The dial is drawn into an off-screen 300×300 bitmap before its fields are read.
        dial.draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        // A heading of 90 gives a rotation of -90 (within 0.01), the text 90° and the direction 东.
        assertEquals(-90f, dial.dialRotation, 0.01f);
        assertEquals("90°", dial.degreeText);
        assertEquals("东", dial.directionText);

        controller.pause();
        // Without a sensor argument, hasListener checks for this listener on any sensor.
        assertFalse(sensors.hasListener(a));
        a.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
