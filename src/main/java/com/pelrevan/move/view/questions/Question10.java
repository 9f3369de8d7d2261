/*
 * Last quiz screen: it loads a native ad into the nativeAd view while the user answers, and after
 * any radio choice Next opens AfterQuestionActivity. The latest loaded ad is kept in a field, so
 * the previous ad is destroyed when a new one arrives and the held one is destroyed in onDestroy.
 * populateUnifiedNativeAdView binds the media, headline and call-to-action views before it hands
 * the ad to the view.
 */
package com.pelrevan.move.view.questions;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelrevan.move.R;
import com.pelrevan.move.view.AfterQuestionActivity;
import com.pelrevan.move.view.base.BaseActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class Question10 extends BaseActivity {

    AdRequest adRequest;
    /**
     * Most recently loaded ad; null until the first load succeeds.
     */
    private UnifiedNativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question10);

        adRequest = new AdRequest.Builder().build();

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.question_10_native));
        UnifiedNativeAdView view = findViewById(R.id.nativeAd);
        // The lambda parameter shadows the field, so this.nativeAd is the earlier ad being
        // replaced.
        builder.forUnifiedNativeAd(nativeAd -> {
            // OnUnifiedNativeAdLoadedListener implementation.
            if (this.nativeAd != null) {
                this.nativeAd.destroy();
            }
            this.nativeAd = nativeAd;
            populateUnifiedNativeAdView(nativeAd, view);
        });
        // A failed load is ignored; the ad view stays unpopulated and the quiz keeps working.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
        Button nextButton = findViewById(R.id.q1_next);
        // Until a choice is made the button has no click listener, so tapping it does nothing.
        disableButton(nextButton);
        RadioGroup radioGroup = findViewById(R.id.radioGroupQ10);
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            // Only the text color changes; the background keeps the disabled color set above.
            enableButtonFake(nextButton);
            nextButton.setOnClickListener(v -> {
                openActivity(false, AfterQuestionActivity.class);

            });
        });
    }

    @Override
    protected void onDestroy() {
        // Ads replaced earlier were already destroyed in the load callback; this releases the one
        // still held.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Some assets are guaranteed to be in every UnifiedNativeAd.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // FIT_XY stretches the media to fill the view without keeping its aspect ratio.
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);
        // The asset views are registered with the ad view before setNativeAd, so the SDK can track
        // them.
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // The headline is guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.

        if (nativeAd.getCallToAction() == null) {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
            adView.getCallToActionView().setVisibility(View.INVISIBLE);

        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.


        adView.setNativeAd(nativeAd);
    }
}
