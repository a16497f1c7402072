/*
 * Runs the main rewards screen: five buttons each add 1 to a shown point total and 5 to a separate
 * counter while showing interstitial ads, and a banner ad is loaded. The counter leaves this
 * screen only through the recharge drawer item, which passes it to Rec as the "points" extra. Six
 * interstitials are built and loaded in onCreate, and closing any of the first four reloads those
 * four. A floating button and the rate drawer item start other screens after a delay on background
 * threads, and both draw on the rateUs count for their limits. Back with the drawer closed asks
 * for confirmation before finishing.
 */
package com.sm.FriendlyRec;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Grows by 5 per tap on any points button and is sent to Rec as its "points" extra. Rec needs
     * 15, so three taps (0→5→10→15) unlock its recharge form. It is not put in savedInstanceState,
     * so it starts at 0 each time the activity is created.
     */
    int counter = 0;
    /**
     * Read by both the floating button, which opens Rec while the incremented count is below 3,
     * and the rate item, which opens RaU while it is below 25. Taps on either one use up the
     * other's allowance.
     */
    int rateUs=0;
    /**
     * Only shown on screen. It rises by 1 for each tap on any of the five buttons and is never
     * passed to another screen.
     */
    int point=0;
    AlertDialog.Builder alertDialog;

    com.google.android.gms.ads.doubleclick.PublisherInterstitialAd Ads;

    /**
     * Instances 4, 5 and 6 reuse the unit ids given to 3, 2 and 1, so each id is loaded twice in
     * onCreate.
     */
    com.google.android.gms.ads.InterstitialAd InterstitialAds1;
    com.google.android.gms.ads.InterstitialAd InterstitialAds2;
    com.google.android.gms.ads.InterstitialAd InterstitialAds3;
    com.google.android.gms.ads.InterstitialAd InterstitialAds4;
    com.google.android.gms.ads.InterstitialAd InterstitialAds5;
    com.google.android.gms.ads.InterstitialAd InterstitialAds6;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        final TextView points=findViewById(R.id.points);
        // The label starts from point, which is 0 here, and every button handler rewrites it after
        // incrementing.
        points.setText("Your points: " + point);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Complet install all the apps ", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
                // The increment comes before the test, so with no rate-item taps in between, only
                // the first two taps (rateUs 1 and 2) start Rec.
                rateUs++;
                if(rateUs < 3){
                // The finally block starts Rec even if the sleep is interrupted, unless the activity
                // is finishing by then. An interrupt only cuts the 5-second delay short.
                new Thread(){
                    public void run(){
                        try{
                            sleep(5000);


                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }finally
                        {
                            // No "points" extra is attached, so Rec falls back to its default of 2
                            // and its recharge check of 15 is not met.
                            Intent open =new Intent(AdActivity.this,Rec.class);
                            if (!isFinishing()) startActivity(open);
                        }}}.start();}
            }
        });

        InterstitialAds1 = new com.google.android.gms.ads.InterstitialAd(AdActivity.this);
        InterstitialAds1.setAdUnitId("YOUR_AD_UNIT_ID_1");
        // Each instance gets its own new request, and the loads run asynchronously after onCreate
        // returns.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAds1.loadAd(adRequest);

        InterstitialAds2 = new com.google.android.gms.ads.InterstitialAd(AdActivity.this);
        InterstitialAds2.setAdUnitId("YOUR_AD_UNIT_ID_2");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        InterstitialAds2.loadAd(adRequest1);

        InterstitialAds3 = new com.google.android.gms.ads.InterstitialAd(AdActivity.this);
        InterstitialAds3.setAdUnitId("YOUR_AD_UNIT_ID_3");
        AdRequest adRequest2 = new AdRequest.Builder().build();
        InterstitialAds3.loadAd(adRequest2);

        InterstitialAds4 = new com.google.android.gms.ads.InterstitialAd(AdActivity.this);
        InterstitialAds4.setAdUnitId("YOUR_AD_UNIT_ID_3");
        AdRequest adRequest3 = new AdRequest.Builder().build();
        InterstitialAds4.loadAd(adRequest3);

        InterstitialAds5 = new com.google.android.gms.ads.InterstitialAd(AdActivity.this);
        InterstitialAds5.setAdUnitId("YOUR_AD_UNIT_ID_2");
        AdRequest adRequest4 = new AdRequest.Builder().build();
        InterstitialAds5.loadAd(adRequest4);

        InterstitialAds6 = new com.google.android.gms.ads.InterstitialAd(AdActivity.this);
        InterstitialAds6.setAdUnitId("YOUR_AD_UNIT_ID_1");
        AdRequest adRequest5 = new AdRequest.Builder().build();
        InterstitialAds6.loadAd(adRequest5);

        Button getPoints=findViewById(R.id.button);
        Button getPoints2=findViewById(R.id.button2);
        Button getPoints3=findViewById(R.id.button3);
        Button getPoints4=findViewById(R.id.button4);
        Button getPoints5=findViewById(R.id.button5);

        AdView mAdView = findViewById(R.id.AdView02);
        AdRequest adRequest6 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest6);

        // Closing any of instances 1 to 4 reloads all four of them through requestNewInterstitials.
        // Instances 5 and 6 get no listener, so this class never reloads them.
        InterstitialAds1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitials();
            }
        });
        InterstitialAds2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitials();
            }
        });
        InterstitialAds3.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitials();
            }
        });
        InterstitialAds4.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitials();
            }
        });

        // Button 1 shows instance 1 directly and then counts the tap. The reward is the same
        // whether or not an ad appeared.
        getPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterstitialAds1.show();
                counter = counter + 5;
                point++;
                points.setText("Your points: " + point);
            }

            private void show() {
                Toast.makeText(getApplicationContext(), "Install The Full app", Toast.LENGTH_LONG).show();
            }
        });
        getPoints2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                point++;
                points.setText("Your points: " + point);
                counter = counter + 5;
                if (InterstitialAds2.isLoaded()) {
                    InterstitialAds2.show();
                }
                // The anonymous listener has no show() of its own, so this calls the activity's
                // show(), which displays instance 1 after instance 2 was offered.
                show();
                Toast.makeText(getApplicationContext(), "Install The Full app", Toast.LENGTH_LONG).show();
            }
        });
        getPoints3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                counter = counter + 5;
                point++;
                points.setText("Your points: " + point);
                if (InterstitialAds3.isLoaded()) {
                    InterstitialAds3.show();
                }
                show();
                Toast.makeText(getApplicationContext(), "Install The Full app", Toast.LENGTH_LONG).show();
            }
        });
        getPoints4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Buttons 4 and 5 show their own instance without an isLoaded test and then also
                // call the activity's show() for instance 1.
                InterstitialAds4.show();

                counter = counter + 5;
                point++;
                points.setText("Your points: " + point);
                show();
                Toast.makeText(getApplicationContext(), "Install The Full app", Toast.LENGTH_LONG).show();

            }
        });
        getPoints5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterstitialAds5.show();

                counter = counter + 5;
                point++;
                points.setText("Your points: " + point);
                show();
                Toast.makeText(getApplicationContext(), "Install The Full app", Toast.LENGTH_LONG).show();

            }
        });
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState matches the toolbar's drawer icon to the drawer's current open or closed
        // state.
        toggle.syncState();


        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * One request object is passed to all four loads. Instances 5 and 6 are left out.
     */
    private void requestNewInterstitials() {
        AdRequest adRequestNew = new AdRequest.Builder().build();
        InterstitialAds1.loadAd(adRequestNew);
        InterstitialAds2.loadAd(adRequestNew);
        InterstitialAds3.loadAd(adRequestNew);
        InterstitialAds4.loadAd(adRequestNew);
    }

    /**
     * Called by the handlers of buttons 2 to 5. Button 1's listener declares its own show(), but
     * its onClick does not call it.
     */
    private void show() {
        InterstitialAds1.show();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // When Back reaches this method with the drawer open, it only closes the drawer. Otherwise
        // the default handling finishes the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unless the drawer is open, returning true consumes the Back key, so the exit dialog is shown
        // instead of the default handling. "Yes" finishes the activity. "No" and cancelling only
        // dismiss the dialog. With the drawer open, Back goes on to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && !((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            // A new builder and dialog are made on each Back press and kept in the field.
            alertDialog = new AlertDialog.Builder(this);

            alertDialog.setCancelable(true);
            alertDialog.setMessage("Sure to exit Rewards apps?");
            alertDialog.setTitle("Rewards apps");

            alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {


                }
            });
            AlertDialog alert = alertDialog.create();
            alert.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // nav_Offer has no action. It still reaches the code below that closes the drawer and
        // returns true.
        if (id == R.id.nav_Offer) {
        } else if (id == R.id.nav_recharge) {
            Intent recharge =new Intent(AdActivity.this,Rec.class);
            // counter, not point, is what Rec reads as its points value.
            recharge.putExtra("points", counter);
            startActivity(recharge);

        } else if (id == R.id.nav_rate) {
            // For example, after two floating-button taps rateUs is 2, so this item opens RaU on
            // its next 22 selections (rateUs 3 to 24). The 23rd makes it 25 and opens nothing.
            rateUs++;
            // The rate screen opens after a 1-second delay while the shared rateUs is below 25
            // after the increment, unless the activity is finishing by then.
            if(rateUs < 25){
                new Thread(){
                public void run(){
                    try{
                        sleep(1000);


                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }finally
                    {
                        Intent rate =new Intent(AdActivity.this,RaU.class);
                        if (!isFinishing()) startActivity(rate);
                    }}}.start();}

        } else if (id == R.id.nav_share) {
            // The share and send items build the same plain-text ACTION_SEND and differ only in
            // the message text.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out- 'Mobile recharge' app https://play.google.com/store/apps/details?id=com.sm.FriendlyRec");
            startActivity(sendIntent);

        } else if (id == R.id.nav_send) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setAction(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, "Check out- 'Earn Balance' app https://play.google.com/store/apps/details?id=com.sm.FriendlyRec");
            startActivity(send);

        }
        // This runs for every item, including ones with no match, so the drawer always closes and
        // the selection is always reported as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

}
