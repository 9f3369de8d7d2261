/*
 * Color question where choosing "golden" hides Next and shows a watch-video button instead. A
 * rewarded ad is requested in onCreate. showAd plays it if it is ready; otherwise it shows a
 * blocking progress dialog, loads a fresh ad and calls itself again on success. openNextActivity
 * saves the color to AnswersSingleton and opens Question6; it runs after a reward is earned, or
 * when the ad fails to show or load.
 */
package com.pelrevan.move.view.questions;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrevan.move.R;
import com.pelrevan.move.singleton.AnswersSingleton;
import com.pelrevan.move.view.base.BaseActivity;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class Question5 extends BaseActivity {

    /**
     * Replaced with a new instance whenever showAd finds it not yet loaded.
     */
    private RewardedAd rewardedAd;
    String selectedColor = "";
    /**
     * Set by onUserEarnedReward and never reset, so once a reward is earned, any later close
     * proceeds.
     */
    boolean isGetReward = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question5);
        rewardedAd = new RewardedAd(this,
                getString(R.string.question_5_rewarded));
        // Empty callbacks: the result of the first load is only checked later, through isLoaded in
        // showAd.
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {

            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {

            }
        };
        rewardedAd.loadAd(new PublisherAdRequest.Builder().build(), adLoadCallback);
        Button nextButton = findViewById(R.id.q1_next);
        ConstraintLayout watchVideoButton = findViewById(R.id.watch_video_button);
        disableButton(nextButton);
        RadioGroup radioGroup = findViewById(R.id.radioGroupQ5);
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            // Next is restyled for every choice, but for "golden" it is hidden in favor of
            // watchVideoButton.
            enableButton(nextButton);
            switch (i) {
                case R.id.radio1:
                    selectedColor = "original";
                    nextButton.setVisibility(View.VISIBLE);
                    watchVideoButton.setVisibility(View.GONE);
                    break;
                case R.id.radio2:
                    selectedColor = "golden";
                    nextButton.setVisibility(View.GONE);
                    watchVideoButton.setVisibility(View.VISIBLE);
                    break;
                case R.id.radio3:
                    selectedColor = "green";
                    nextButton.setVisibility(View.VISIBLE);
                    watchVideoButton.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // Both listeners are set again on every change and read selectedColor when tapped, so
            // they act on the latest choice.
            watchVideoButton.setOnClickListener(v -> {
                showAd();
            });
            nextButton.setOnClickListener(v -> {
                openNextActivity();
            });
        });
    }

    void openNextActivity(){
        AnswersSingleton.INSTANCE.setColor(selectedColor);
        openActivity(false, Question6.class);
    }

    void showAd(){
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {

                }

                @Override
                public void onRewardedAdClosed() {
                    // Closing without earning the reward shows a toast and stays on this screen,
                    // so the user can tap watch again.
                    if (isGetReward) {
                        openNextActivity();
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.watch_ad_to_continue, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    isGetReward = true;
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {

                    // If the ad cannot be shown, the user advances with the chosen color anyway.
                    openNextActivity();
                }
            };
            rewardedAd.show(this, adCallback);

        } else {
            // Not cancelable, so the user waits until the new ad loads or fails.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
            rewardedAd = new RewardedAd(this,
                    getString(R.string.question_5_rewarded));
            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {
                    progressDialog.dismiss();
                    // The ad is now loaded, so this call takes the show branch above.
                    showAd();
                    // Ad successfully loaded.
                }

                @Override
                public void onRewardedAdFailedToLoad(int errorCode) {
                    // Ad failed to load.
                    progressDialog.dismiss();
                    // A failed reload also advances and saves the chosen color, with no reward
                    // earned.
                    openNextActivity();
                }
            };
            rewardedAd.loadAd(new PublisherAdRequest.Builder().build(), adLoadCallback);
            Log.d("TAG", "The rewarded ad wasn't loaded yet.");
        }
    }
}
