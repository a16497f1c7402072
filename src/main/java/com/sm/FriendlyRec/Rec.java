/*
 * Shows the recharge screen. It loads a banner and one interstitial, then reads the points count
 * that AdActivity passes. The user can open the app's store page, or once points reach 15, open a
 * recharge form in a browser. Below 15, a toast is shown instead.
 */
package com.sm.FriendlyRec;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Rec extends AppCompatActivity {
    /**
     * Set once in onCreate from the "points" extra and raised by 1 each time the form opens. It is
     * not saved, so a recreated activity reads the extra again.
     */
    int points;
    com.google.android.gms.ads.doubleclick.PublisherInterstitialAd Ads;
    com.google.android.gms.ads.InterstitialAd InterstitialAds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec);

        InterstitialAds = new com.google.android.gms.ads.InterstitialAd(Rec.this);
        InterstitialAds.setAdUnitId("YOUR_AD_UNIT_ID_3");
        AdRequest adRequest2 = new AdRequest.Builder().build();
        InterstitialAds.loadAd(adRequest2);

        AdView mAdView = findViewById(R.id.AdView04);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Falls back to 2 when no extra is present, as when AdActivity's floating button starts
        // this screen. That value stays below the 15 needed for recharge.
        points= getIntent().getIntExtra("points", 2);




        Button linkData=findViewById(R.id.link);
        final Button recharge=findViewById(R.id.Recharge);

        linkData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent link =new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.sm.FriendlyRec"));
                startActivity(link);
            }
        });

        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The ad is offered before the points check, so every tap tries to show an ad
                // whether or not the form opens.
                if(InterstitialAds.isLoaded()){
                    InterstitialAds.show();
                }
                // This calls the listener's own show() declared below, which calls show on the
                // same interstitial.
                show();
                // Three button taps in AdActivity give 15, which passes, while two give 10 and get
                // the toast. points++ after opening keeps the value at 15 or above, so later taps
                // open the form again.
                if(points >= 15){
                    Intent link =new Intent(Intent.ACTION_VIEW,Uri.parse("https://recharge-form.example/viewform"));
                    startActivity(link);
                    points++;
                }
                else{
                    Toast.makeText(getApplicationContext(),"Install minimum 3 applications to get Recharge", Toast.LENGTH_LONG).show();
                }
            }
            private void show() {
                InterstitialAds.show();
            }
        });

    }
}
