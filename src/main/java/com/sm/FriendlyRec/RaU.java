/*
 * Shows the rate layout and makes its rate button start an ACTION_VIEW intent for the app's store
 * page, leaving the link to whatever app handles it; nothing is kept between taps.
 */
package com.sm.FriendlyRec;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Rate screen. Its button opens the app's store page, where the user can rate the app.
 */
public class RaU extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ra_u);

        Button rate=findViewById(R.id.rate);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address must match RecTest.STORE, which RaUTest compares against.
                Intent link =new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.sm.FriendlyRec"));
                startActivity(link);
            }
        });
    }
}
