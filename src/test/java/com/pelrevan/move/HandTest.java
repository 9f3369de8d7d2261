/*
 * Robolectric tests for the end of the quiz: the effect dialog shown after the last question and
 * the ShowHand screen it leads to. Answers are written into AnswersSingleton before ShowHand
 * starts, because the screen reads them on creation. The checks cover the chosen hand and
 * decoration drawables, the effect view and the flip for the left hand, and accelerometer
 * movement. They also check that the close button returns to StartActivity. The start and
 * assertOpens helpers are shared with QuizTest.
 */
package com.pelrevan.move;

import static com.pelrevan.move.QuizTest.assertOpens;
import static com.pelrevan.move.QuizTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import com.pelrevan.move.singleton.AnswersSingleton;
import com.pelrevan.move.view.AfterQuestionActivity;
import com.pelrevan.move.view.ShowHand;
import com.pelrevan.move.view.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HandTest {
    /**
     * Sets all four answers before building the screen. The singleton keeps its values from
     * earlier calls and tests, so setting every field stops one case from leaking into the next.
     */
    static ShowHand showHand(String color, String objects, String orientation, boolean effects) {
        AnswersSingleton.INSTANCE.setColor(color);
        AnswersSingleton.INSTANCE.setObjects(objects);
        AnswersSingleton.INSTANCE.setOrientation(orientation);
        AnswersSingleton.INSTANCE.setEffects(effects);
        return start(ShowHand.class);
    }

    @Test
    public void dialogAddsTheEffectOrNotThenShowsTheHand() {
        AfterQuestionActivity after = start(AfterQuestionActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.addEffect).performClick();
        assertTrue(AnswersSingleton.INSTANCE.getEffects());
        assertOpens(after, ShowHand.class);

        after = start(AfterQuestionActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View noThanks = dialog.findViewById(R.id.noThanks);
        // The noThanks button starts hidden and appears only after a delay. Idling the main looper
        // for four simulated seconds runs the delayed work queued within that time.
        assertNotEquals(View.VISIBLE, noThanks.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, noThanks.getVisibility());
        noThanks.performClick();
        assertFalse(AnswersSingleton.INSTANCE.getEffects());
        assertFalse(dialog.isShowing());
        assertOpens(after, ShowHand.class);
    }

    @Test
    public void handAndDecorationFollowColourAndDecoration() {
        // Each row holds the colour answer, the objects answer, the expected hand drawable name
        // and the expected decoration drawable name. For example, green with wolverine expects
        // bluehand and blueclaws.
        String[][] cases = {
                {"golden", "nails", "goldenhand", "goldenneils"},
                {"green", "wolverine", "bluehand", "blueclaws"},
                {"original", "wolverine", "defaultcolor", "defaultclaws"},
                {"green", "nothing", "bluehand", "defaultnails"}};
        for (String[] c : cases) {
            ShowHand hand = showHand(c[0], c[1], "right", false);
            // getCreatedFromResId returns the resource id the drawable was loaded from, and
            // resourceName turns it back into its entry name so rows can be written as names.
            assertEquals(c[2], resourceName(shadowOf(hand.getIcon()).getCreatedFromResId()));
            assertEquals(c[3], resourceName(shadowOf(hand.getDecoration()).getCreatedFromResId()));
        }
    }

    static String resourceName(int id) {
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }

    @Test
    public void effectIsShownOnlyWhenAddedAndTheLeftHandIsFlipped() {
        ShowHand hand = showHand("original", "nails", "left", true);
        assertEquals(View.VISIBLE, hand.findViewById(R.id.effect).getVisibility());
        // The left orientation must mirror the image layout with scaleY -1, while right keeps 1.
        // The zero delta demands exact values.
        assertEquals(-1f, hand.findViewById(R.id.imageLayout).getScaleY(), 0f);

        hand = showHand("original", "nails", "right", false);
        assertEquals(View.GONE, hand.findViewById(R.id.effect).getVisibility());
        assertEquals(1f, hand.findViewById(R.id.imageLayout).getScaleY(), 0f);
    }

    @Test
    public void accelerometerMovesTheHandAndCloseGoesBackToStart() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer has to be registered with the shadow sensor manager before ShowHand
        // starts, so that the activity can find it and attach its listener.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ShowHand hand = showHand("original", "nothing", "right", false);
        float x = hand.getX(), y = hand.getY();
        // An event of x = 5 and y = 5 must move the hand left, so x falls, and down, so y rises,
        // since screen y grows downward.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[]{5f, 5f, 0f}).build());
        assertTrue(hand.getX() < x);
        assertTrue(hand.getY() > y);

        hand.findViewById(R.id.close).performClick();
        assertOpens(hand, StartActivity.class);
    }
}
