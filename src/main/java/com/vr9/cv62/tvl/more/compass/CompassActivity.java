package com.vr9.cv62.tvl.more.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Compass screen: while shown it listens to the orientation sensor and hands each heading to
 * ChaosCompassView. The back button closes it.
 */
public class CompassActivity extends BaseActivity implements SensorEventListener {
    @BindView(R.id.screen)
    public ImageView screen;
    @BindView(R.id.chaosCompassView)
    public ChaosCompassView chaosCompassView;

    public SensorManager sensorManager;

    @Override
    public int getLayout() {
        return R.layout.activity_compass;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(screen);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // a phone without the sensor shows the dial at 0
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is the azimuth in degrees, 0 north and 90 east
        chaosCompassView.setVal(event.values[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
