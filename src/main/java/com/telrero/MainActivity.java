package com.telrero;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.telrero.measurer.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows one of three readings (steps today, tilt angle or acceleration magnitude), recomputed from
 * the last cached sensor values on every sensor event.
 */
public class MainActivity extends Activity implements SensorEventListener {
    
    // Log
    private final String mLogTag = MainActivity.class.getSimpleName();
    
    // Sensor Manager to make use of sensors
    private SensorManager senSensorManager = null;

    // Linear Acceleration Sensor
    private Sensor mLinearAccelerationSensor = null;

    // Gravity Sensor
    private Sensor mGravitySensor = null;

    // Step Sensor(s)
    private Sensor mStepSensor = null;

    // Type of Data to be Shown
    private enum DataType {
        STEP,
        ANGLE,
        ACCELERATION
    }
    DataType mDataType = DataType.STEP;
    
    // TextView for updating display info
    private TextView mDisplayRegion = null;
    
    // TextView for updating display title
    private TextView mDisplayTitle = null;
    
    // Measuring Flag
    private boolean mMeasuringFlag = true;
    
    // Gravity g vector values in last updating
    private float m_lastGravity[] = new float[3];
    
    // Absolute steps reported by the step counter
    private int m_steps = 0;

    
    // Acceleration values in last updating
    private float m_lastAccels[] = new float[3];

    // Acceleration [m/s^2]
    float[] true_acceleration = new float[4];

    // Phone Angle to the horizontal, [degree]
    float phone_degree;

    // current rotation matrix with gravity vector
    float[] R_matrix = new float[9];
    
    // current rotation matrix extended to 4by4 with gravity vector
    float[] R_matrix_extend = new float[16];
    
    // reverse of R
    float[] RINV = new float[16];
    
    // reverse of RINV transformation
    float[] RINV_trans = new float[16];
    
    // relative acceleration to the phone
    float[] relative_acceleration = new float[4];
           
    // Google Analytics
    public static GoogleAnalytics analytics;
    public static Tracker tracker;

    // Total steps before today's 0:00am
    Date mLastDate = new Date(System.currentTimeMillis());
    /**
     * The step counter reports a running total, so today's count is m_steps minus this baseline.
     * Until the first day change it stays 0, and the whole counter value is shown.
     */
    int mStepsBeforeToday = 0;
    /**
     * mTodayCalendar holds the current time and mLastDateCalendar the day of mLastDate. Only
     * their day-of-month fields are compared.
     */
    Calendar mTodayCalendar = Calendar.getInstance();
    Calendar mLastDateCalendar = Calendar.getInstance();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Init Google Analytics
        analytics = GoogleAnalytics.getInstance(this);
        // Analytics hits are sent in batches every 60 seconds.
        analytics.setLocalDispatchPeriod(60);  // set dispatch interval in seconds

        // Init Tracker
        tracker = analytics.newTracker("UA-00000000-0");
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);



        // Init display region and title
        mDisplayRegion = findViewById(R.id.display_content);
        mDisplayTitle = findViewById(R.id.display_title);

        // Set button text for acceleration
        Button b = findViewById(R.id.acceleration);
        b.setText(Html.fromHtml("m/s<sup>2</sup>"));

        // Init sensor service
        senSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // Get Linear Acceleration Sensor
        mLinearAccelerationSensor = senSensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);

        // Get Gravity Sensor
        mGravitySensor = senSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);

        // Get Step Sensor
        mStepSensor = senSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);

        // Hardware support check
        if(mLinearAccelerationSensor == null || mGravitySensor == null || mStepSensor == null) {
            // Alert Dialog
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // The dialog only informs the user; the activity keeps running, and each reading
            // checks its own sensor for null before it is computed or shown.
            alertDialogBuilder.setTitle(getResources().getString(R.string.hardware_support_title));
            alertDialogBuilder.setMessage(getResources().getString(R.string.hardware_support_content))
            .setCancelable(false)
            .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int id) {
                    return;
                }
            });
            // Show Alert Dialog
            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        
        // Step Button
        final Button button1 = findViewById(R.id.step);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only switches the mode; the display changes on the next sensor event.
                mDataType = DataType.STEP;
            }
        });
        
        // Angle Button
        final Button button2 = findViewById(R.id.angle);
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mDataType = DataType.ANGLE;
            }
        });

        // Acceleration Button
        final Button button3 = findViewById(R.id.acceleration);
        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mDataType = DataType.ACCELERATION;
            }
        });

        // Ad View
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }
    
    private void startMeasuring() {
        mMeasuringFlag = true;
    }
    
    private void stopMeasuring() {
        mMeasuringFlag = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        
        // Unregister Sensor Listeners
        if(mGravitySensor != null) {
            senSensorManager.unregisterListener(this, mGravitySensor);
        }
        if(mLinearAccelerationSensor != null) {
            senSensorManager.unregisterListener(this, mLinearAccelerationSensor);
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The step counter stays registered while paused, so it is released here.
        if(mStepSensor != null) {
            senSensorManager.unregisterListener(this, mStepSensor);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Register Sensor Listeners
        if(mLinearAccelerationSensor != null) {
            // Each sensor is registered only if the device has it. The step counter uses the
            // faster UI rate.
            senSensorManager.registerListener(this, mLinearAccelerationSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if(mGravitySensor != null) {
            senSensorManager.registerListener(this, mGravitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if(mStepSensor != null) {
            senSensorManager.registerListener(this, mStepSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }
    
    // Sensor Event Handler
    @Override
    public void onSensorChanged(SensorEvent event) {
        //  update last received values
        switch (event.sensor.getType()) {
            case Sensor.TYPE_LINEAR_ACCELERATION:
                // Only x, y and z are kept. Other readings use these cached values, so until each
                // sensor reports once they read as zeros.
                System.arraycopy(event.values, 0, m_lastAccels, 0, 3);
                break;
            case Sensor.TYPE_GRAVITY:
                System.arraycopy(event.values, 0, m_lastGravity, 0, 3);
                break;
            case Sensor.TYPE_STEP_COUNTER:
                // The counter arrives as a float and is rounded to a whole step count.
                m_steps = java.lang.Math.round(event.values[0]);
                break;
            default:
                // Events from other sensor types change nothing and do not redraw.
                return;
        }
        // While the flag is false, raw values are still cached but nothing derived or shown is
        // updated.
        if(mMeasuringFlag) {
            if(mLinearAccelerationSensor != null && mGravitySensor != null) {
                // Needs both sensors, because gravity defines the rotation applied to the linear
                // acceleration.
                calculateTrueAcceleration();
            }
            if(mGravitySensor != null) {
                calculateAngle();
            }
            if(mStepSensor != null) {
                calculateStepsToday();
            }
            updateMeasureInfo();
        }
    }

    /**
     * Tilt from the horizontal, from -90 to 90 degrees. Only the x and y gravity components count.
     * For example, (0, 4.9, z) gives asin(0.5) = 30°; lying flat gives 0°.
     */
    private void calculateAngle() {
        // PHONE angle with the horizontal plane
        double strengthOnPhone = java.lang.Math.sqrt(m_lastGravity[0] * m_lastGravity[0] + m_lastGravity[1] * m_lastGravity[1]);
        // The clamp keeps the asin argument at or below 1. Above 1, asin returns NaN.
        if (strengthOnPhone > 9.8) { // solve floating point calculation accuracy issue
            strengthOnPhone = 9.8;
        }
        phone_degree = (float) java.lang.Math.toDegrees(java.lang.Math.asin(strengthOnPhone / 9.8));
        // A negative z (screen facing down) makes the angle negative.
        if (m_lastGravity[2] < 0) {
            phone_degree = -phone_degree;
        }
    }

    /**
     * On the first event whose day-of-month differs from the stored day, the current total becomes
     * the new baseline. If the clock reads earlier than mLastDate, the check is skipped.
     */
    private void calculateStepsToday() {
        Date today = new Date(System.currentTimeMillis());
        mTodayCalendar.setTime(today);
        if(today.after(mLastDate)) {
            // Check Day
            if(mTodayCalendar.get(Calendar.DATE) != mLastDateCalendar.get(Calendar.DATE)) {
                mLastDate = today;
                mLastDateCalendar.setTime(mLastDate);   // May be a little inefficient
                mStepsBeforeToday = m_steps;
            }
        }
    }

    /**
     * Builds a rotation that maps the reference gravity (0, 0, -9.8) onto the measured gravity,
     * then applies it to the linear acceleration.
     */
    private void calculateTrueAcceleration() {
        // Rotation Matrix generated
        R_matrix = Matrix.getRotationMatrix(new float[] { 0, 0, -9.8F }, m_lastGravity);

        // Extend to 4 by 4 because Android only provides functionality for 4 by 4 matrix
        for (int ii = 0; ii < 3; ii++) {
            for (int jj = 0; jj < 3; jj++) {
                // Copies the row-major 3x3 into the top-left of the 4x4. Entries 3, 7, 11 and 12
                // to 14 keep their initial 0, so there is no translation.
                R_matrix_extend[ii * 4 + jj] = R_matrix[ii * 3 + jj];
            }
        }
        R_matrix_extend[15] = 1;

        // Reverse operation matrix
        android.opengl.Matrix.invertM(RINV, 0, R_matrix_extend, 0);

        // Transpose
        android.opengl.Matrix.transposeM(RINV_trans, 0, RINV, 0);

        // Relative Acceleration
        relative_acceleration[0] = m_lastAccels[0];
        relative_acceleration[1] = m_lastAccels[1];
        relative_acceleration[2] = m_lastAccels[2];
        // w = 0 makes multiplyMV treat this as a direction, so any translation column is ignored.
        relative_acceleration[3] = 0;

        // Real Acceleration
        android.opengl.Matrix.multiplyMV(true_acceleration, 0, RINV_trans, 0, relative_acceleration, 0);
        // Rounds to two decimals, e.g. 1.23456 -> 123.456 -> 123 -> 1.23.
        true_acceleration[0] = java.lang.Math.round(true_acceleration[0] * 100) / 100f;
        true_acceleration[1] = java.lang.Math.round(true_acceleration[1] * 100) / 100f;
        true_acceleration[2] = java.lang.Math.round(true_acceleration[2] * 100) / 100f;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Do Nothing Here
    }
    
    // Update Measure Info
    private void updateMeasureInfo() {
        switch(mDataType) {
            case STEP:
                
                // Title
                mDisplayTitle.setText(getString(R.string.title_step));
                
                // Check Step Sensor
                if(mStepSensor != null) {
                    // Steps counted since the baseline taken at the last day change.
                    mDisplayRegion.setText(Integer.toString(m_steps - mStepsBeforeToday));
                }
                break;

            case ANGLE:
                
                // Title
                mDisplayTitle.setText(getString(R.string.title_angle));
                
                // Check Gravity Sensor
                if(mGravitySensor != null) {
                    // Whole degrees followed by the degree sign.
                    mDisplayRegion.setText(String.format("%d %c", java.lang.Math.round(phone_degree), (char) 0x00B0));
                }
                break;

            case ACCELERATION:
                
                // Title
                mDisplayTitle.setText(getString(R.string.title_acceleration));
                
                // Check Acceleration Sensor
                if(mLinearAccelerationSensor != null && mGravitySensor != null) {
                    // Square root of sum of momentum squares
                     float total_acceleration = (float) java.lang.Math.sqrt(true_acceleration[0]*true_acceleration[0]+true_acceleration[1]*true_acceleration[1]+true_acceleration[2]*true_acceleration[2]);
                     // Magnitude with one decimal, e.g. (3, 4, 0) -> 5.0.
                     mDisplayRegion.setText(String.format("%.1f", total_acceleration));
                } 
                break;

            default:
                
                break;
        }
    }
}
