/*
 * Checks a single round in each category, built through a real start screen and center with Play.
 * It covers card display and scoring, the countdown and the GameState returned at zero, passes,
 * pause, close, the bonus rules handed down by the center, and the fifteen-word counter. Most
 * tests loop over all three category buttons, since the rounds share these behaviours.
 */
package com.velvilio.tabumania_taboo_game;

import static com.velvilio.tabumania_taboo_game.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.velvilio.tabumania_taboo_game.model.GameState;
import com.velvilio.tabumania_taboo_game.userinterface.GameCenter.ActivityGameCenter;
import com.velvilio.tabumania_taboo_game.userinterface.GameCenter.ActivityGameTaboo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {

    private static final int[] CATEGORIES = {R.id.start_btn_taboo, R.id.start_btn_silence, R.id.start_btn_15_words};

    private static Activity round(int category) throws Exception {
        // Target 10 and a limit of 2 passes, with bonus on; Red starts on 0, which is not
        // positive, so the first round gets no bonus rule.
        return Play.round(center(category, 10, 2, true));
    }

    private static List<String> cards() throws Exception {
        try (InputStream deck = RuntimeEnvironment.getApplication().getAssets().open("cards.txt")) {
            // The whole deck as lines, to compare shown cards against.
            return new String(deck.readAllBytes(), StandardCharsets.UTF_8).lines().collect(Collectors.toList());
        }
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tabooShowsACardOfTheDeckAndWrongTakesAPoint() throws Exception {
        Activity round = round(R.id.start_btn_taboo);
        // Rebuilding the line in file order and requiring an exact match shows that the round
        // displays one real card, word first, with its taboo words in file order.
        String card = text(round, R.id.taboo_txt_word) + "," + text(round, R.id.taboo_txt_option_1) + ","
                + text(round, R.id.taboo_txt_option_2) + "," + text(round, R.id.taboo_txt_option_3) + ","
                + text(round, R.id.taboo_txt_option_4) + "," + text(round, R.id.taboo_txt_option_5);
        assertTrue(card, cards().contains(card));

        // Two wrong answers in Taboo take two points from Red, who plays, giving -2; Blue's side
        // is untouched.
        click(round, R.id.taboo_btn_wrong);
        click(round, R.id.taboo_btn_wrong);
        assertEquals("-2", text(round, R.id.taboo_txt_left_score));
        assertEquals("0", text(round, R.id.taboo_txt_right_score));
    }

    @Test
    public void everyRoundScoresForThePlayingTeamAndReturnsBothScoresAtZero() throws Exception {
        for (int category : CATEGORIES) {
            Activity round = round(category);
            assertEquals("" + TOTAL_TIME, text(round, R.id.taboo_txt_clock));
            Set<String> words = new HashSet<>();
            for (int i = 0; i < 5; i++) {
                click(round, R.id.taboo_btn_correct);
                words.add(text(round, R.id.taboo_txt_word));
            }
            // Each correct answer shows a new card, so five of them give more than one distinct
            // word unless the random picks keep repeating.
            assertTrue(words.size() > 1);
            assertEquals("5", text(round, R.id.taboo_txt_left_score));
            assertEquals("0", text(round, R.id.taboo_txt_right_score));

            tick(1);
            assertEquals("" + (TOTAL_TIME - 1), text(round, R.id.taboo_txt_clock));
            assertFalse(round.isFinishing());
            // After the remaining TOTAL_TIME - 1 seconds the clock reaches 0, and the round
            // finishes on its own.
            tick(TOTAL_TIME - 1);
            assertTrue(round.isFinishing());
            // The code is 1, RESULT_FIRST_USER, not RESULT_OK. The GameState still names Red as
            // current team, leaving the turn change to the center.
            assertEquals(1, shadowOf(round).getResultCode());
            GameState result = (GameState) shadowOf(round).getResultIntent().getSerializableExtra("ModelGame");
            assertEquals(5, result.firstScore);
            assertEquals(0, result.secondScore);
            assertEquals("FirstTeam", result.currentTeam);
        }
    }

    @Test
    public void silenceAndFifteenWordsShowTheWordAsOneOfTheCardsSixEntries() throws Exception {
        // Only the first field of each line is the card's word; the rest are its taboo words.
        Set<String> words = cards().stream().map(card -> card.split(",")[0]).collect(Collectors.toSet());
        for (int category : new int[] {R.id.start_btn_silence, R.id.start_btn_15_words}) {
            Activity round = round(category);
            int wordShown = 0;
            // Each correct answer shows one of the card's six entries, and the shown text is
            // counted when it is some card's word.
            for (int i = 0; i < 300; i++) {
                click(round, R.id.taboo_btn_correct);
                if (words.contains(text(round, R.id.taboo_txt_word)))
                    wordShown++;
            }
            // one in six: about 50 of 300
            assertTrue("" + wordShown, wordShown > 20 && wordShown < 100);
        }
    }

    @Test
    public void aRoundLeftOtherwiseThanByCloseStopsItsClock() throws Exception {
        ActivityGameCenter center = center(R.id.start_btn_taboo, 10, 2, true);
        click(center, R.id.center_btn_start);
        // The round is built directly, so its controller can drive pause, stop and destroy without
        // a close click.
        ActivityController<ActivityGameTaboo> round =
                Robolectric.buildActivity(ActivityGameTaboo.class, shadowOf(center).getNextStartedActivity()).setup();
        round.pause().stop().destroy();
        tick(TOTAL_TIME * 2);
        // After destroy no tick reaches the clock, and the result stays RESULT_CANCELED, the
        // default when none is set.
        assertEquals("" + TOTAL_TIME, text(round.get(), R.id.taboo_txt_clock));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(round.get()).getResultCode());
    }

    @Test
    public void passesCountUpToTheLimitThenOnlySayNoneAreLeft() throws Exception {
        for (int category : CATEGORIES) {
            Activity round = round(category);
            click(round, R.id.taboo_btn_pass);
            assertEquals("1 / 2", text(round, R.id.taboo_txt_pass));
            click(round, R.id.taboo_btn_pass);
            // Clearing toasts before the third pass ensures the latest toast comes from it.
            ShadowToast.reset();
            click(round, R.id.taboo_btn_pass);
            // Past the limit of 2 the count stays at 2 / 2, and a pass never changes the score.
            assertEquals("2 / 2", text(round, R.id.taboo_txt_pass));
            assertEquals("No passes left", ShadowToast.getTextOfLatestToast());
            assertEquals("0", text(round, R.id.taboo_txt_left_score));
        }
    }

    @Test
    public void pauseHidesTheWordHoldsTheClockAndIgnoresAnswers() throws Exception {
        for (int category : CATEGORIES) {
            Activity round = round(category);
            click(round, R.id.taboo_btn_break);
            assertFalse(shown(round, R.id.taboo_txt_word));
            // While paused, correct and pass are dropped: the score stays 0, the pass label stays
            // empty, and one second does not move the clock.
            click(round, R.id.taboo_btn_correct);
            click(round, R.id.taboo_btn_pass);
            tick(1);
            assertEquals("0", text(round, R.id.taboo_txt_left_score));
            assertEquals("", text(round, R.id.taboo_txt_pass));
            assertEquals("" + TOTAL_TIME, text(round, R.id.taboo_txt_clock));

            // A second break press resumes: the word returns and the clock counts again.
            click(round, R.id.taboo_btn_break);
            assertTrue(shown(round, R.id.taboo_txt_word));
            tick(1);
            assertEquals("" + (TOTAL_TIME - 1), text(round, R.id.taboo_txt_clock));
        }
        Activity taboo = round(R.id.start_btn_taboo);
        // In Taboo a pause also hides the taboo words and ignores wrong.
        click(taboo, R.id.taboo_btn_break);
        click(taboo, R.id.taboo_btn_wrong);
        assertEquals("0", text(taboo, R.id.taboo_txt_left_score));
        assertFalse(shown(taboo, R.id.taboo_txt_option_1) || shown(taboo, R.id.taboo_txt_option_5));
    }

    @Test
    public void closeEndsTheRoundWithNoScores() throws Exception {
        for (int category : CATEGORIES) {
            Activity round = round(category);
            click(round, R.id.taboo_btn_correct);
            click(round, R.id.taboo_btn_close);
            assertTrue(round.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(round).getResultCode());
            assertNull(shadowOf(round).getResultIntent());
        }
    }

    @Test
    public void theRulesTheCenterGivesShowInEveryRound() throws Exception {
        for (int category : CATEGORIES) {
            // Red reaches 6: double time on Red's next round.
            ActivityGameCenter center = center(category, 10, 2, true);
            playRound(center, 6);
            // Blue's round of 0 points hands the turn back, so the rule applies to Red.
            playRound(center, 0);
            Activity round = Play.round(center);
            // Double time makes the clock 2 × TOTAL_TIME = 4 seconds, while one player keeps
            // TOTAL_TIME; both show the joker image and a detail line.
            assertEquals("" + 2 * TOTAL_TIME, text(round, R.id.taboo_txt_clock));
            assertEquals("Double time!", text(round, R.id.taboo_txt_details));
            assertTrue(shown(round, R.id.taboo_txt_details) && shown(round, R.id.taboo_img_joker));

            // Red reaches 3: one player on Red's next round.
            center = center(category, 10, 2, true);
            playRound(center, 3);
            playRound(center, 0);
            round = Play.round(center);
            assertEquals("" + TOTAL_TIME, text(round, R.id.taboo_txt_clock));
            assertEquals("One player only", text(round, R.id.taboo_txt_details));
            assertTrue(shown(round, R.id.taboo_txt_details) && shown(round, R.id.taboo_img_joker));
        }
    }

    @Test
    public void theFifteenthUsedWordCostsAPointAndMovesOn() throws Exception {
        Activity round = round(R.id.start_btn_15_words);
        // A counter press counts one word used in describing; a pass resets it to 15 words left,
        // since the next card starts fresh.
        assertEquals("Up to 15 words", text(round, R.id.taboo_txt_word_counter));
        click(round, R.id.taboo_btn_correct);
        click(round, R.id.taboo_btn_word_counter);
        assertEquals("1 of 15 words used", text(round, R.id.taboo_txt_word_counter));
        click(round, R.id.taboo_btn_pass);
        assertEquals("15 words left", text(round, R.id.taboo_txt_word_counter));

        for (int i = 0; i < 14; i++)
            click(round, R.id.taboo_btn_word_counter);
        assertEquals("14 of 15 words used", text(round, R.id.taboo_txt_word_counter));
        assertEquals("1", text(round, R.id.taboo_txt_left_score));
        // The fifteenth press takes a point from the playing team, 1 to 0, and resets the counter
        // for a new card.
        click(round, R.id.taboo_btn_word_counter);
        assertEquals("15 words left", text(round, R.id.taboo_txt_word_counter));
        assertEquals("0", text(round, R.id.taboo_txt_left_score));
        assertEquals("0", text(round, R.id.taboo_txt_right_score));
        click(round, R.id.taboo_btn_word_counter);
        // A correct answer also resets the counter, here after one use.
        click(round, R.id.taboo_btn_correct);
        assertEquals("15 words left", text(round, R.id.taboo_txt_word_counter));
    }
}
