/*
 * Robolectric tests of the quiz flow: the launcher entry, the order of screens, what each answer
 * stores in AnswersSingleton, and the ad-driven paths on Question2, Question5 and Question8. The
 * static helpers start, assertOpens, pick and answer are also used by HandTest. assertOpens idles
 * the main looper before it checks, because ad callbacks and delayed navigation arrive as posted
 * messages rather than during the click.
 */
package com.pelrevan.move;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelrevan.move.singleton.AnswersSingleton;
import com.pelrevan.move.view.AfterQuestionActivity;
import com.pelrevan.move.view.LoaderActivity;
import com.pelrevan.move.view.StartActivity;
import com.pelrevan.move.view.questions.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProgressDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * setup drives the activity through create, start, postCreate, resume and visible, so its
     * views and listeners are ready when this returns.
     */
    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Runs pending main-looper work so that posted navigation happens, then reads only the next
     * started intent. If nothing was started, next is null and the test ends with a
     * NullPointerException rather than an assertion message.
     */
    static void assertOpens(Activity from, Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    static void pick(Activity question, int group, int answer) {
        ((RadioGroup) question.findViewById(group)).check(answer);
    }

    /**
     * Starts a fresh screen on each call, checks the given answer and presses Next, which has the
     * id q1_next on every question layout.
     */
    static void answer(Class<? extends Activity> question, int group, int answer) {
        Activity screen = start(question);
        pick(screen, group, answer);
        screen.findViewById(R.id.q1_next).performClick();
    }

    @Test
    public void launcherOpensTheFirstQuestion() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pelrevan.move");
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        Activity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        start.findViewById(R.id.start).performClick();
        assertOpens(start, Question1.class);
    }

    @Test
    public void nextOpensTheFollowingScreenOnceAnswered() {
        // walk has one more entry than groups, so walk[i + 1] is always the screen expected after
        // step i.
        Class<?>[] walk = {Question1.class, Question2.class, Question3.class, Question4.class, LoaderActivity.class,
                Question5.class, Question6.class, Question7.class, Question8.class, Question9.class, Question10.class,
                AfterQuestionActivity.class};
        // A 0 marks LoaderActivity, which takes no answer and moves on by itself after three
        // seconds.
        int[] groups = {R.id.radioGroupQ1, R.id.radioGroupQ2, R.id.radioGroupQ3, R.id.radioGroupQ4, 0,
                R.id.radioGroupQ5, R.id.radioGroupQ6, R.id.radioGroupQ7, R.id.radioGroupQ8, R.id.radioGroupQ9,
                R.id.radioGroupQ10};
        for (int i = 0; i < groups.length; i++) {
            Activity screen = start(walk[i].asSubclass(Activity.class));
            if (groups[i] == 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            } else {
                // Pressing Next before any answer must start nothing. The idle makes sure a posted
                // start would already be recorded when it is checked.
                View next = screen.findViewById(R.id.q1_next);
                next.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertNull(walk[i].getSimpleName(), shadowOf(screen).getNextStartedActivity());
                // radio1 is picked on every question; on Question5 it is the choice that keeps
                // Next visible instead of requiring the video.
                pick(screen, groups[i], R.id.radio1);
                next.performClick();
            }
            assertOpens(screen, walk[i + 1]);
        }
    }

    @Test
    public void pickedAnswersAreRecorded() {
        int[] radios = {R.id.radio1, R.id.radio2, R.id.radio3};
        String[] objects = {"nothing", "nails", "wolverine"};
        for (int i = 0; i < radios.length; i++) {
            // Each pass starts a new Question4 screen, so the singleton holds only the latest pick
            // when it is read.
            answer(Question4.class, R.id.radioGroupQ4, radios[i]);
            assertEquals(objects[i], AnswersSingleton.INSTANCE.getObjects());
        }
        answer(Question5.class, R.id.radioGroupQ5, R.id.radio1);
        assertEquals("original", AnswersSingleton.INSTANCE.getColor());
        answer(Question5.class, R.id.radioGroupQ5, R.id.radio3);
        assertEquals("green", AnswersSingleton.INSTANCE.getColor());
        answer(Question9.class, R.id.radioGroupQ9, R.id.radio1);
        assertEquals("left", AnswersSingleton.INSTANCE.getOrientation());
        answer(Question9.class, R.id.radioGroupQ9, R.id.radio2);
        assertEquals("right", AnswersSingleton.INSTANCE.getOrientation());
    }

    @Test
    public void goldenIsUnlockedByWatchingTheRewardedVideo() {
        Activity question = start(Question5.class);
        View next = question.findViewById(R.id.q1_next);
        View watch = question.findViewById(R.id.watch_video_button);
        // Picking radio2 on Question5 swaps Next for the watch-video button. Watching the rewarded
        // ad then records golden and moves on to Question6.
        pick(question, R.id.radioGroupQ5, R.id.radio2);
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, watch.getVisibility());
        watch.performClick();
        assertOpens(question, Question6.class);
        assertEquals("golden", AnswersSingleton.INSTANCE.getColor());
        // Switching back to radio1 on the same screen restores Next and hides the video button
        // again.
        pick(question, R.id.radioGroupQ5, R.id.radio1);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.GONE, watch.getVisibility());
    }

    @Test
    public void goldenGoesOnWithoutTheVideoWhenItCannotLoad() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the rewarded ad fails to load. Pressing watch must still advance
        // to Question6 and leave no progress dialog showing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity question = start(Question5.class);
        pick(question, R.id.radioGroupQ5, R.id.radio2);
        question.findViewById(R.id.watch_video_button).performClick();
        assertOpens(question, Question6.class);
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nativeAdShowsTheLoadedAd() {
        Activity question = start(Question2.class);
        TextView headline = question.findViewById(R.id.ad_headline);
        TextView action = question.findViewById(R.id.ad_call_to_action);
        // The headline and call-to-action views must already hold the loaded ad's text after
        // setup, with no extra idling.
        assertTrue(headline.getText().length() > 0);
        assertTrue(action.getText().length() > 0);
        assertEquals(View.VISIBLE, action.getVisibility());
    }

    @Test
    public void interstitialPressedBeforeItLoadedIsShownOnceLoaded() {
        // Only create runs, not start or resume. The Next click must show a progress dialog while
        // the interstitial is pending, and Question9 must open once idling delivers the load and
        // close callbacks.
        Activity question = Robolectric.buildActivity(Question8.class).create().get();
        pick(question, R.id.radioGroupQ8, R.id.radio1);
        question.findViewById(R.id.q1_next).performClick();
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
        assertOpens(question, Question9.class);
    }
}
