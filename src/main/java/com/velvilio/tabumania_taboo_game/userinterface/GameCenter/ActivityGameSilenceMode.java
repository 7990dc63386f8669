/*
 * Runs one timed round of a silent word-guessing mode. onCreate reads the incoming GameState,
 * loads a WordDeck, fills in the team names, clock and mode badges, starts a one-second tick chain
 * on handler and shows the first card. Every click goes through buttonAction, which routes to
 * pause, close, pass or correct; correct and pass both draw a new card, and correct adds a point
 * to the team currentTeam names. The shared paused flag freezes the clock and blocks scoring,
 * while closed stops the tick chain. The round ends with RESULT_FIRST_USER and the updated scores
 * when the clock reaches zero, or with RESULT_CANCELED when closed.
 */
package com.velvilio.tabumania_taboo_game.userinterface.GameCenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdsManager;
import app.ads.CrashReporter;
import app.util.CallerLogger;
import app.util.Prefs;
import app.util.StringLookup;

import com.google.android.gms.ads.AdView;
import com.velvilio.tabumania_taboo_game.AppConfig;
import com.velvilio.tabumania_taboo_game.R;
import com.velvilio.tabumania_taboo_game.database.WordDeck;
import com.velvilio.tabumania_taboo_game.model.GameState;
import com.velvilio.tabumania_taboo_game.model.WordCard;
import com.velvilio.tabumania_taboo_game.userinterface.TabuActivity;

import java.util.Locale;
import java.util.Random;

public class ActivityGameSilenceMode extends TabuActivity {
    private TextView leftScoreTxt;
    private TextView rightScoreTxt;
    /**
     * Copied from the incoming GameState; when true it doubles the round length and shows the
     * double-time badge.
     */
    boolean doubleTime;
    boolean onePlayer = true;
    boolean paused;
    boolean closed;
    /**
     * Passes used this round, shown as "used / max"; reset to zero in onCreate and never reset
     * during the round.
     */
    int passCount;
    int maxPass;
    int timeLeft;
    int firstTeamScore;
    int secondTeamScore;
    private WordDeck deck;
    /**
     * Only the exact string "FirstTeam" credits the left score; any other value credits the right
     * score.
     */
    String currentTeam = "FirstTeam";

    Handler handler;
    Runnable tickRunnable;

    {
        // Built while the activity is constructed, so the handler posts to that thread's looper;
        // the single tickRunnable is reused so onDestroy can remove it by identity.
        handler = new Handler();
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                tick();
            }
        };
    }

    /**
     * Both views are first reset to the running look (word shown, pause icon) and switched to the
     * paused look (word hidden, play icon) only when paused became true, so each call leaves them
     * matching the new flag.
     */
    private void togglePause() {
        CallerLogger.logCaller();
        paused = !paused;
        TextView wordDisplay = findViewById(R.id.taboo_txt_word);
        wordDisplay.setVisibility(View.VISIBLE);

        Drawable pauseIcon = getResources().getDrawable(R.drawable.v2_pause_button);
        Button pauseButton = findViewById(R.id.taboo_btn_break);
        pauseButton.setBackground(pauseIcon);

        if (paused) {
            wordDisplay.setVisibility(View.GONE);

            pauseIcon = getResources().getDrawable(R.drawable.v2_pause_play);
            pauseButton.setBackground(pauseIcon);
        }
    }

    private void close() {
        CallerLogger.logCaller();
        // Set before finish so any tick already queued returns without touching the clock or
        // setting a second result; the caller gets no GameState.
        closed = true;
        setResult(RESULT_CANCELED);
        finish();
    }

    private void onCorrect() {
        CallerLogger.logCaller();
        // Clicks while paused change neither the score nor the card.
        if (paused) return;

        if (currentTeam.equals("FirstTeam"))
            firstTeamScore++;
        else
            secondTeamScore++;

        displayScore();
        displayNextWord();
    }

    private void onPass() {
        CallerLogger.logCaller();
        if (paused) return;

        Toast toast;

        // With maxPass 3, passes show 1 / 3, 2 / 3, 3 / 3; the fourth shows the rule toast and
        // keeps the current card. A maxPass of zero refuses every pass.
        if (passCount < maxPass) {
            passCount++;
            TextView t = findViewById(R.id.taboo_txt_pass);
            t.setText(passCount + " / " + maxPass);
            displayNextWord();
        } else {
            String s = StringLookup.getString(R.string.GAME_RULE_PASS);
            toast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT);
            toast.show();

        }

    }

    // Runs once per second; counts down unless paused and ends the round at zero
    private void tick() {
        CallerLogger.logCaller();
        if (closed) return;

        Intent i;
        // While paused the clock is redrawn but not decremented, so it freezes while the
        // one-second chain keeps posting.
        if (!paused)
            timeLeft--;

        TextView clockTxt = findViewById(R.id.taboo_txt_clock);
        clockTxt.setText("" + timeLeft);

        // The round ends on the tick that brings timeLeft to exactly 0; starting from 60 that is
        // the sixtieth tick, about a minute after onCreate.
        if (timeLeft == 0) {
            GameState modelGame;
            modelGame = new GameState();
            // These are the same fields onCreate reads, so totals carry over from round to round.
            modelGame.firstScore = firstTeamScore;
            modelGame.secondScore = secondTeamScore;
            modelGame.currentTeam = currentTeam;

            i = new Intent(getApplicationContext(), ActivityGameCenter.class);
            i.putExtra("ModelGame", modelGame);
            setResult(RESULT_FIRST_USER, i);
            finish();
        } else {
            // Each tick schedules the next only while the round goes on, so the chain started in
            // onCreate is the only one pending.
            handler.postDelayed(tickRunnable, 1000);
        }
    }

    private void displayScore() {
        CallerLogger.logCaller();
        leftScoreTxt.setText("" + firstTeamScore);
        rightScoreTxt.setText("" + secondTeamScore);
    }

    private View.OnClickListener buttonAction = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CallerLogger.logCaller();

            // Every click refreshes the banner before routing by view id; only the break button
            // also refreshes the interstitial.
            AdsManager.getInstance().refreshBannerAd();

            switch (v.getId()) {
                case R.id.taboo_btn_break:
                    AdsManager.getInstance().refreshInterstitialAd();
                    togglePause();
                    break;
                case R.id.taboo_btn_close:
                    close();
                    break;
                case R.id.taboo_btn_pass:
                    onPass();
                    break;
                case R.id.taboo_btn_correct:
                    onCorrect();
                    break;
                default:
                    break;
            }
        }
    };

    private void displayNextWord() {
        CallerLogger.logCaller();
        // The text is set to the main word first and then replaced by the entry chosen below; when
        // r is 0 it stays the main word.
        WordCard word = deck.pickRandomCard();

        TextView txtWord = findViewById(R.id.taboo_txt_word);
        txtWord.setText(word.word);

        // Each of the six entries is shown in 1 of 6 draws.
        int r = new Random().nextInt(6);
        String src = "";
        switch (r) {
        case 0:
            src = word.word;
            break;
        case 1:
            src = word.taboo1;
            break;
        case 2:
            src = word.taboo2;
            break;
        case 3:
            src = word.taboo3;
            break;
        case 4:
            src = word.taboo4;
            break;
        case 5:
            src = word.taboo5;
            break;
        default:
            return;
        }

        txtWord.setText(src);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tabu_silence);
        System.gc();
        CallerLogger.logCaller();
        CrashReporter.logNonFatal("ActivityGameSilenceMode");

        // Load ads
        AdsManager.getInstance().requestInterstitialAd();

        // the Tabu engine !
        deck = new WordDeck();
        deck.loadCards();

        // Get call parameters
        GameState modelGame = (GameState) getIntent().getSerializableExtra("ModelGame");
        doubleTime = modelGame.doubleTime;
        onePlayer = modelGame.onePlayer;
        firstTeamScore = modelGame.firstScore;
        secondTeamScore = modelGame.secondScore;
        currentTeam = modelGame.currentTeam;

        // set rotating anim for progress icon
        Animation anim;
        anim = AnimationUtils.loadAnimation(this, R.anim.image_rotate);
        anim.setFillAfter(true);
        ImageView ivProgress = findViewById(R.id.taboo_img_timer_progress);
        ivProgress.startAnimation(anim);

        // Get team's names in display objects
        TextView team;
        team = findViewById(R.id.taboo_txt_left_name);
        team.setText(Prefs.getString("sFirstTeam").toUpperCase(Locale.getDefault()));
        team = findViewById(R.id.taboo_txt_right_name);
        team.setText(Prefs.getString("sSecondTeam").toUpperCase(Locale.getDefault()));

        // Set the display objects with parameters
        leftScoreTxt = findViewById(R.id.taboo_txt_left_score);
        rightScoreTxt = findViewById(R.id.taboo_txt_right_score);
        ImageView iv = findViewById(R.id.taboo_img_joker);

        TextView details = findViewById(R.id.taboo_txt_details);

        details.setText("");

        Button b;
        b = findViewById(R.id.taboo_btn_close);
        b.setOnClickListener(buttonAction);

        b = findViewById(R.id.taboo_btn_break);
        b.setOnClickListener(buttonAction);

        b = findViewById(R.id.taboo_btn_pass);
        b.setOnClickListener(buttonAction);

        b = findViewById(R.id.taboo_btn_correct);
        b.setOnClickListener(buttonAction);

        paused = false;
        passCount = 0;
        // Both limits come from saved preferences and are zero when unset.
        maxPass = Prefs.getIntOrZero("sTotalPass");
        timeLeft = Prefs.getIntOrZero("sTotalTime");

        // With ads disabled the round is fixed at 10 seconds, or 20 with double time, whatever
        // sTotalTime holds.
        if (!AppConfig.adsEnabled)
            timeLeft = 10;

        if (doubleTime) {
            details.setVisibility(View.VISIBLE);
            details.setText(StringLookup.getString(R.string.GAME_RULE_DOUBLE));
            // Example: sTotalTime 60 with doubleTime gives a 120-second round.
            timeLeft *= 2;
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.v2_double_time);
        }

        TextView clockTxt = findViewById(R.id.taboo_txt_clock);
        clockTxt.setText("" + timeLeft);

        // Checked after double time, so when both flags are set the one-player text and image
        // replace the double-time ones while the doubled clock stays.
        if (onePlayer) {
            details.setVisibility(View.VISIBLE);
            details.setText(StringLookup.getString(R.string.GAME_RULE_ONE));
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.v2_one_player);
        }

        // The first tick fires one second after setup, so the starting value stays on screen for a
        // full second.
        handler.postDelayed(tickRunnable, 1000);
        displayScore();
        displayNextWord();

        // load banner ads
        AdView adView = findViewById(R.id.adView);
        AdsManager.getInstance().loadBannerAd(adView);

    }

    @Override
    protected void onDestroy() {
        // A round left without the close button must not keep ticking.
        handler.removeCallbacks(tickRunnable);
        super.onDestroy();
    }

}
