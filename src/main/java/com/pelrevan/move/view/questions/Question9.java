/*
 * Orientation question: two radio ids map to "left" or "right". The value is written to
 * AnswersSingleton when Next is tapped, then Question10 opens without animation.
 */
package com.pelrevan.move.view.questions;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioGroup;

import com.pelrevan.move.R;
import com.pelrevan.move.singleton.AnswersSingleton;
import com.pelrevan.move.view.base.BaseActivity;

public class Question9 extends BaseActivity {
    /**
     * Keeps its previous value, or stays empty, if the checked id matches neither case.
     */
    String orientation = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question9);
        Button nextButton = findViewById(R.id.q1_next);
        disableButton(nextButton);
        RadioGroup radioGroup = findViewById(R.id.radioGroupQ9);
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            switch (i) {
                case R.id.radio1:
                    orientation = "left";
                    break;
                case R.id.radio2:
                    orientation = "right";
                    break;
                default:
                    break;
            }

            enableButton(nextButton);
            nextButton.setOnClickListener(v -> {
                // Read at tap time, so the latest selection is the one stored.
                AnswersSingleton.INSTANCE.setOrientation(orientation);
                openActivity(false, Question10.class);
            });
        });
    }
}
