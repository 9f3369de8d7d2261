/*
 * Shows the loader layout, then opens Question5 after a 3000 ms delay, passing true to
 * openActivity as AfterQuestionActivity does.
 */
package com.pelrevan.move.view;

import android.os.Bundle;
import android.os.Handler;

import com.pelrevan.move.R;
import com.pelrevan.move.view.base.BaseActivity;
import com.pelrevan.move.view.questions.Question5;

public class LoaderActivity extends BaseActivity {
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loader);
        handler.postDelayed(() -> openActivity(true, Question5.class), 3000);
    }

    @Override
    protected void onDestroy() {
        // Removing pending callbacks keeps the delayed openActivity from running after the
        // activity is destroyed, for example when the user leaves before the three seconds pass.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
