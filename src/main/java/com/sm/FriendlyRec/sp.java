package com.sm.FriendlyRec;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Splash screen that opens AdActivity after a 2-second delay.
 */
public class sp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp);

        // The finally block opens AdActivity even if the sleep is interrupted, unless the splash
        // has finished meanwhile (it finishes on pause).
        new Thread(){
            public void run(){
                try{
                    sleep(2000);


                } catch (InterruptedException e) {
                    e.printStackTrace();
                }finally
                {
                    Intent open =new Intent(sp.this,AdActivity.class);
                    if (!isFinishing()) startActivity(open);
                }}}.start();

    }
    /**
     * Finishing on pause removes the splash once AdActivity covers it, so Back never returns here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

    }
