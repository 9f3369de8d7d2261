/*
 * Shows a dialog as soon as the screen is created, stores whether the user added the effect in
 * AnswersSingleton and then opens ShowHand. Both buttons lead to the same screen; they differ only
 * in the effects flag.
 */
package com.pelrevan.move.view;

import android.os.Bundle;

import com.pelrevan.move.singleton.AnswersSingleton;
import com.pelrevan.move.view.base.BaseActivity;
import com.pelrevan.move.view.dialog.CustomDialogClass;

public class AfterQuestionActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CustomDialogClass(this, new CustomDialogClass.onDialogClickListener() {
            @Override
            public void onAddClick() {
                showHand(true);
            }

            @Override
            public void onCancel() {
                showHand(false);
            }
        }).show();
    }

    /**
     * The flag is stored before openActivity so that ShowHand can read the choice when it is
     * created.
     */
    private void showHand(boolean effects) {
        AnswersSingleton.INSTANCE.setEffects(effects);
        openActivity(true, ShowHand.class);
    }
}
