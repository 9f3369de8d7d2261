/*
 * A titleless dialog with an add button and a "no thanks" button; a tap on either calls the
 * matching listener method and then closes the dialog. The "no thanks" button is made visible only
 * by a callback posted four seconds after onCreate.
 */
package com.pelrevan.move.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.pelrevan.move.R;

public class CustomDialogClass extends Dialog implements
        View.OnClickListener {

    public interface onDialogClickListener {
        void onAddClick();
        void onCancel();
    }
    /**
     * Set once in the constructor and called without a null check, so callers must pass a
     * listener.
     */
    private onDialogClickListener listener;
    public CustomDialogClass(Activity a, onDialogClickListener listener) {
        super(a);
        this.listener = listener;
    }

    private Button noThanks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        findViewById(R.id.addEffect).setOnClickListener(this);
        noThanks = findViewById(R.id.noThanks);
        // new Handler() uses the current thread's Looper, so showButton runs on that thread 4000
        // ms later.
        new Handler().postDelayed(() -> showButton(), 4000);
        noThanks.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addEffect:
                listener.onAddClick();
                break;
            case R.id.noThanks:
                listener.onCancel();
                break;
            default:
                break;
        }
        // Runs after every tap, including ids not matched above, so the dialog closes whichever
        // view was clicked.
        dismiss();
    }
    private void showButton(){
        noThanks.setVisibility(View.VISIBLE);
    }
}
