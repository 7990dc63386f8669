/*
 * Drives the app through Robolectric. Each screen is built from the intent the previous one
 * started, values are typed and buttons clicked as a player would, and the main looper's clock is
 * moved by hand so round timers run only on demand. Every round is set to the fixed TOTAL_TIME of
 * 2 seconds.
 */
package com.velvilio.tabumania_taboo_game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.velvilio.tabumania_taboo_game.userinterface.GameCenter.ActivityGameCenter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** Drives the app's screens as a player does, from the launcher screen on. */
final class Play {

    static final int TOTAL_TIME = 2;

    /** Opens the screen that an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so this works for any screen started
        // explicitly; setup runs the activity through create, start and resume.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T launch() throws ClassNotFoundException {
        // Frames come only as the clock is moved on, so the rounds' endless timer animation does
        // not move it on by itself.
        ShadowChoreographer.setPaused(true);
        Context app = RuntimeEnvironment.getApplication();
        // Opens whichever activity is registered as the package's launcher, as a tap on the app
        // icon does.
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** Moves the clock on a second at a time, as a round's clock counts. */
    static void tick(int seconds) {
        // Each step is one second, so a test can check the clock after every count, as RoundTest
        // does with tick(1).
        for (int i = 0; i < seconds; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The game center that a category button opens, for teams Red and Blue. */
    static ActivityGameCenter center(int categoryButton, int target, int passes, boolean bonus)
            throws ClassNotFoundException {
        Activity start = launch();
        type(start, R.id.start_edit_max_points, "" + target);
        type(start, R.id.start_edit_total_time, "" + TOTAL_TIME);
        type(start, R.id.start_edit_total_pass, "" + passes);
        ((Switch) start.findViewById(R.id.start_switch_bonus)).setChecked(bonus);
        click(start, categoryButton);
        // getNextStartedActivity also takes the intent off the queue, so each call sees only the
        // newest start.
        return open(shadowOf(start).getNextStartedActivity());
    }

    static Activity round(ActivityGameCenter center) throws ClassNotFoundException {
        click(center, R.id.center_btn_start);
        return open(shadowOf(center).getNextStartedActivity());
    }

    /** Hands what a finished round set as its result back to the center. */
    static void report(ActivityGameCenter center, Activity round) {
        // receiveResult finds the request by the intent the round was started with and delivers
        // the round's result code and data; idle then runs whatever the center posted.
        shadowOf(center).receiveResult(round.getIntent(), shadowOf(round).getResultCode(),
                shadowOf(round).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A whole round in which the playing team gets a number of words right. */
    static void playRound(ActivityGameCenter center, int correct) throws ClassNotFoundException {
        Activity round = round(center);
        for (int i = 0; i < correct; i++)
            click(round, R.id.taboo_btn_correct);
        // Twice TOTAL_TIME also covers a double-time round, so every round has ended before it is
        // reported.
        tick(TOTAL_TIME * 2);
        report(center, round);
    }
}
