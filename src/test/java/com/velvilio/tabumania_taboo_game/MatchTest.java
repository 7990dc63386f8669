/*
 * Plays whole matches through the real screens with the Play helpers. It covers the start screen's
 * settings and checks, how a round's result moves the scores and the turn in the game center, when
 * the center grants a bonus rule, how a match ends, and the center's store and share buttons. Each
 * test builds a fresh start screen and center, and report hands rounds back so the center sees
 * them as returning results.
 */
package com.velvilio.tabumania_taboo_game;

import static com.velvilio.tabumania_taboo_game.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.velvilio.tabumania_taboo_game.model.GameState;
import com.velvilio.tabumania_taboo_game.userinterface.GameCenter.ActivityGame15Words;
import com.velvilio.tabumania_taboo_game.userinterface.GameCenter.ActivityGameCenter;
import com.velvilio.tabumania_taboo_game.userinterface.GameCenter.ActivityGameSilenceMode;
import com.velvilio.tabumania_taboo_game.userinterface.GameCenter.ActivityGameTaboo;
import com.velvilio.tabumania_taboo_game.userinterface.ResultScreen.ActivityGameResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    @Test
    public void startSavesTheSettingsAndEachCategoryOpensItsRound() throws Exception {
        int[] buttons = {R.id.start_btn_taboo, R.id.start_btn_silence, R.id.start_btn_15_words};
        Class<?>[] rounds = {ActivityGameTaboo.class, ActivityGameSilenceMode.class, ActivityGame15Words.class};
        for (int i = 0; i < 3; i++) {
            // Each pass relaunches the start screen, so the Prefs checked below hold the values of
            // the last pass, which are the same in all three.
            ActivityGameCenter center = center(buttons[i], 12, 4, false);

            // Team names come out uppercased, and Red, the first team, plays first.
            assertEquals("RED to play", text(center, R.id.center_txt_title));
            assertEquals("Target score: 12", text(center, R.id.center_txt_target));
            assertEquals("RED", text(center, R.id.center_txt_first_team));
            assertEquals("BLUE", text(center, R.id.center_txt_second_team));

            Activity round = round(center);
            assertEquals(rounds[i], round.getClass());
            // The left score belongs to the first team, and the right side names the second team.
            assertEquals("0", text(round, R.id.taboo_txt_left_score));
            assertEquals("BLUE", text(round, R.id.taboo_txt_right_name));
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("Red", prefs.getString("sFirstTeam", null));
        assertEquals("Blue", prefs.getString("sSecondTeam", null));
        assertEquals(12, prefs.getInt("sMaximumPoints", 0));
        // The saved time is what center() typed: TOTAL_TIME seconds.
        assertEquals(TOTAL_TIME, prefs.getInt("sTotalTime", 0));
        assertEquals(4, prefs.getInt("sTotalPass", 0));
        // Bonus was off, so the switch was saved as -1.
        assertEquals(-1, prefs.getInt("sBonusSwitch", 0));
    }

    @Test
    public void anEmptyFieldOrNoRoundTimeStartsNothingAndSaysWhy() throws Exception {
        Activity start = launch();
        // A lone space trims to empty, so the start screen refuses with the empty-fields message
        // and starts nothing.
        type(start, R.id.start_edit_second_team, " ");
        click(start, R.id.start_btn_taboo);
        assertNull(shadowOf(start).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please fill in every field.", shadowOf(dialog).getMessage());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());

        type(start, R.id.start_edit_second_team, "Blue");
        // With every field filled, a time of 0 is the only fault left, and it gets its own
        // message.
        type(start, R.id.start_edit_total_time, "0");
        click(start, R.id.start_btn_taboo);
        assertNull(shadowOf(start).getNextStartedActivity());
        assertEquals("A round needs at least 1 second.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void aRoundsResultUpdatesBothScoresAndPassesTheTurn() throws Exception {
        ActivityGameCenter center = center(R.id.start_btn_taboo, 10, 3, true);
        // Red plays first and scores 2; the center then shows 2 to 0 and hands the turn to Blue.
        playRound(center, 2);
        assertEquals("2", text(center, R.id.center_txt_first_score));
        assertEquals("0", text(center, R.id.center_txt_second_score));
        assertEquals("BLUE to play", text(center, R.id.center_txt_title));

        Activity round = round(center);
        // In Blue's round, one correct answer adds to Blue's side on the right, while Red's 2
        // stays on the left.
        click(round, R.id.taboo_btn_correct);
        assertEquals("2", text(round, R.id.taboo_txt_left_score));
        assertEquals("1", text(round, R.id.taboo_txt_right_score));
        // Blue's score of 0 earns no bonus, so TOTAL_TIME seconds is enough to run the round out.
        tick(TOTAL_TIME);
        report(center, round);
        assertEquals("1", text(center, R.id.center_txt_second_score));
        assertEquals("RED to play", text(center, R.id.center_txt_title));
    }

    /** The rule that the next round gets, as the center shows it and hands it to the round. */
    private static GameState nextRule(ActivityGameCenter center, String shown) throws Exception {
        // With no rule, the detail line may be hidden or gone, so the check only demands that it
        // is not VISIBLE.
        View detail = center.findViewById(R.id.center_txt_detail);
        if (shown == null)
            assertNotEquals(View.VISIBLE, detail.getVisibility());
        else {
            assertEquals(View.VISIBLE, detail.getVisibility());
            assertEquals(shown, text(center, R.id.center_txt_detail));
        }
        click(center, R.id.center_btn_start);
        // The GameState is read from the intent that the start button sends, without opening the
        // round.
        return (GameState) shadowOf(center).getNextStartedActivity().getSerializableExtra("ModelGame");
    }

    @Test
    public void aPositiveMultipleOfThreeGivesDoubleTimeWhenEvenAndOnePlayerWhenOdd() throws Exception {
        // The bonus depends only on the score of the team about to play: 0 is not positive, 3 is
        // an odd multiple of three, 6 is an even one, and 4 is no multiple.
        ActivityGameCenter center = center(R.id.start_btn_taboo, 20, 3, true);
        playRound(center, 3);
        // Blue, to play, has 0.
        GameState rule = nextRule(center, null);
        assertFalse(rule.doubleTime || rule.onePlayer);

        playRound(center, 6);
        // Red, to play, has 3.
        rule = nextRule(center, "Bonus: only one player guesses this round");
        assertTrue(rule.onePlayer);
        assertFalse(rule.doubleTime);

        playRound(center, 1);
        // Blue, to play, has 6.
        rule = nextRule(center, "Bonus: double time this round");
        assertTrue(rule.doubleTime);
        assertFalse(rule.onePlayer);

        playRound(center, 1);
        // Red, to play, has 4.
        rule = nextRule(center, null);
        assertFalse(rule.doubleTime || rule.onePlayer);
    }

    @Test
    public void bonusRulesOffGiveNoRule() throws Exception {
        ActivityGameCenter center = center(R.id.start_btn_taboo, 20, 3, false);
        playRound(center, 3);
        playRound(center, 0);
        // With bonus off, Red comes back on 3, a one-player score, yet no rule is shown or sent.
        GameState rule = nextRule(center, null);
        assertFalse(rule.doubleTime || rule.onePlayer);
    }

    @Test
    public void reachingTheTargetOpensTheResultAndClosesTheCenter() throws Exception {
        // The target is 3: Red stops at 2, then Blue's 3 meets it exactly, which is enough to end
        // the match.
        ActivityGameCenter center = center(R.id.start_btn_silence, 3, 3, true);
        playRound(center, 2);
        playRound(center, 3);

        // Reaching the target both finishes the center and starts the result screen.
        assertTrue(center.isFinishing());
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(ActivityGameResult.class.getName(), next.getComponent().getClassName());
        Activity result = open(next);
        // Names on the result screen are uppercased, and the winner line names the team that
        // reached the target.
        assertEquals("BLUE wins the match!", text(result, R.id.result_txt_status));
        assertEquals("RED", text(result, R.id.result_txt_first_team));
        assertEquals("2", text(result, R.id.result_txt_first_score));
        assertEquals("BLUE", text(result, R.id.result_txt_second_team));
        assertEquals("3", text(result, R.id.result_txt_second_score));
    }

    @Test
    public void aCancelledRoundChangesNothing() throws Exception {
        ActivityGameCenter center = center(R.id.start_btn_15_words, 10, 3, true);
        Activity round = round(center);
        click(round, R.id.taboo_btn_correct);
        // Close cancels the round, so the correct answer just given is lost.
        click(round, R.id.taboo_btn_close);
        report(center, round);

        assertFalse(center.isFinishing());
        assertEquals("RED to play", text(center, R.id.center_txt_title));
        assertEquals("0", text(center, R.id.center_txt_first_score));
        GameState next = nextRule(center, null);
        assertEquals("FirstTeam", next.currentTeam);
        assertEquals(0, next.firstScore);
    }

    @Test
    public void rateCommentAndShareOpenTheStorePageAndCloseLeaves() throws Exception {
        ActivityGameCenter center = center(R.id.start_btn_taboo, 10, 3, true);
        // Rate and comment both open the same market URI; share sends the web link, which ends in
        // the same details?id part.
        String page = "details?id=" + center.getPackageName();
        for (int button : new int[] {R.id.center_btn_star, R.id.center_btn_comment}) {
            click(center, button);
            Intent store = shadowOf(center).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://" + page, store.getDataString());
        }

        click(center, R.id.center_btn_share);
        Intent chooser = shadowOf(center).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(page));

        click(center, R.id.center_btn_close);
        assertTrue(center.isFinishing());
    }
}
