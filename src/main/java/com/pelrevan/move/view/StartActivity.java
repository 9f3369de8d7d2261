/*
 * Entry screen that shows the start layout and opens Question1 when the start view is clicked.
 * Unlike the other screens here, it passes false to openActivity.
 */
package com.pelrevan.move.view;

import android.os.Bundle;

import com.pelrevan.move.R;
import com.pelrevan.move.view.base.BaseActivity;
import com.pelrevan.move.view.questions.Question1;

public class StartActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        findViewById(R.id.start).setOnClickListener(v -> openActivity(false, Question1.class));
    }
}
