package com.pelrevan.move.view;

import android.os.Bundle;
import android.os.Handler;

import com.pelrevan.move.R;
import com.pelrevan.move.view.base.BaseActivity;
import com.pelrevan.move.view.questions.Question5;

public class LoaderActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loader);
        new Handler().postDelayed(() -> openActivity(true, Question5.class), 3000);
    }
}
