/*
 * Object question: each of three radio ids maps to a fixed string. The string is written to
 * AnswersSingleton only when Next is tapped, after which LoaderActivity opens with its transition
 * animation.
 */
package com.pelrevan.move.view.questions;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioGroup;

import com.pelrevan.move.R;
import com.pelrevan.move.singleton.AnswersSingleton;
import com.pelrevan.move.view.LoaderActivity;
import com.pelrevan.move.view.base.BaseActivity;

public class Question4 extends BaseActivity {

    /**
     * Empty until a known radio id is chosen; an id outside the three cases keeps the previous
     * value.
     */
    String selectedObject = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question4);
        Button nextButton = findViewById(R.id.q1_next);
        disableButton(nextButton);
        RadioGroup radioGroup = findViewById(R.id.radioGroupQ4);
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            enableButton(nextButton);
            switch (i) {
                case R.id.radio1:
                    selectedObject = "nothing";
                    break;
                case R.id.radio2:
                    selectedObject = "nails";
                    break;
                case R.id.radio3:
                    selectedObject = "wolverine";
                    break;
                default:
                    break;
            }
            nextButton.setOnClickListener(v -> {
                // Read at tap time, so the last choice made before tapping is the one saved.
                AnswersSingleton.INSTANCE.setObjects(selectedObject);
               // withAnimation is true here, so the default transition plays.
               openActivity(true, LoaderActivity.class);
            });
        });
    }
}
