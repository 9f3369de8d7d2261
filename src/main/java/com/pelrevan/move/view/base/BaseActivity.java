/*
 * Base for the quiz screens: three helpers recolor a button so it looks enabled, text-only
 * enabled, or disabled. openActivity starts the next screen and then finishes the current one, so
 * each step replaces the last and Back does not return to it.
 */
package com.pelrevan.move.view.base;

import android.content.Intent;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrevan.move.R;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Recoloring changes only how the button looks; whether it reacts to taps depends on the click
     * listener the caller sets.
     */
    public void enableButton(Button button){
        button.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        button.setTextColor(getResources().getColor(R.color.colorBlack));
    }

    /**
     * Only the text color changes, so the button keeps whatever background it already had, such as
     * the disabled color.
     */
    public void enableButtonFake(Button button){
        button.setTextColor(getResources().getColor(R.color.colorBlack));
    }

    public void disableButton(Button button){
        button.setBackgroundColor(getResources().getColor(R.color.colorDisableButton));
        button.setTextColor(getResources().getColor(R.color.colorDisableText));
    }

    public <T> void openActivity(boolean withAnimation, Class<T> target){
        Intent intent = new Intent(this, target);
        // With animation off, the flag suppresses the transition for this launch; with it on, the
        // default transition plays.
        if(!withAnimation){
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        startActivity(intent);
        finish();
    }
}
