/*
 * First quiz screen: Next starts in disabled colors with no click listener. Choosing any radio
 * option restyles it and gives it a listener that opens Question2 without animation.
 */
package com.pelrevan.move.view.questions;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioGroup;

import com.pelrevan.move.R;
import com.pelrevan.move.view.base.BaseActivity;

public class Question1 extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question1);
        RadioGroup radioGroup = findViewById(R.id.radioGroupQ1);
        Button nextButton = findViewById(R.id.q1_next);
        disableButton(nextButton);
        // The choice is not stored; each change only restyles the button and sets the same click
        // listener again.
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            enableButton(nextButton);
            nextButton.setOnClickListener(v -> {
                openActivity(false, Question2.class);
            });
        });

    }
}
