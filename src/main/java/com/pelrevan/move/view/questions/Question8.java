/*
 * Quiz screen where Next shows an interstitial ad, and Question9 opens when the ad closes. The ad
 * is requested in onCreate. If it is not loaded when Next is tapped, showAd shows a progress
 * dialog and setupAd requests again, with a listener that shows the ad on load or opens Question9
 * on failure. progressDialog is created in showAd before setupAd runs, and setupAd's callbacks
 * dismiss it.
 */
package com.pelrevan.move.view.questions;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.RadioGroup;

import com.pelrevan.move.R;
import com.pelrevan.move.view.base.BaseActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Question8 extends BaseActivity {

    private InterstitialAd mInterstitialAd;
    /**
     * Assigned only in showAd's not-loaded branch, just before setupAd.
     */
    private ProgressDialog progressDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question8);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.question_8_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // This first listener reacts only to the ad closing; whether loading worked is checked
        // later through isLoaded.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                openActivity(false, Question9.class);
            }

        });
        Button nextButton = findViewById(R.id.q1_next);
        disableButton(nextButton);
        RadioGroup radioGroup = findViewById(R.id.radioGroupQ8);
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            enableButton(nextButton);
            nextButton.setOnClickListener(v -> {
                showAd();
            });
        });

    }

    void setupAd() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Replaces the onCreate listener; from here on, closing the ad opens Question9 with
        // animation.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                progressDialog.dismiss();
                // The ad is loaded now, so showAd takes the show branch.
                showAd();
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                progressDialog.dismiss();
                // A failed reload skips the ad and continues to Question9.
                openActivity(true, Question9.class);
                super.onAdFailedToLoad(errorCode);
            }
            @Override
            public void onAdClosed() {
                openActivity(true, Question9.class);
            }

        });

    }

    void showAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
            setupAd();
            Log.d("TAG", "The interstitial wasn't loaded yet.");

        }
    }
}
