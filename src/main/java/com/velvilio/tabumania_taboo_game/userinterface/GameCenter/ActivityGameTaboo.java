/*
 * Runs one timed round of the classic mode, where a main word is shown with five forbidden words.
 * onCreate reads the incoming GameState, caches the card and score views, loads a WordDeck, sets
 * the clock and mode badges, then starts a one-second tick chain and shows the first card. Clicks
 * go through buttonAction to pause, close, pass, wrong or correct; correct adds a point and wrong
 * takes one from the team currentTeam names, and each of them draws a new card. The paused flag
 * freezes the clock and blocks all card actions, and closed stops the tick chain. The round
 * returns RESULT_FIRST_USER with the new scores when the clock reaches zero, or RESULT_CANCELED
 * when closed.
 */
package com.velvilio.tabumania_taboo_game.userinterface.GameCenter;

import android.content.Intent;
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

public class ActivityGameTaboo extends TabuActivity {
    /**
     * Cached once in onCreate so tick, showCard and togglePause reuse them; they are null until
     * onCreate assigns them, so none of those methods may run before it.
     */
    private TextView clockTxt;
    private TextView passTxt;
    private TextView leftScoreTxt;
    private TextView rightScoreTxt;
    private TextView wordTxt;
    private TextView option1Txt;
    private TextView option2Txt;
    private TextView option3Txt;
    private TextView option4Txt;
    private TextView option5Txt;
    boolean doubleTime;
    boolean onePlayer = true;
    boolean paused;
    boolean closed;
    int passCount;
    int maxPass;
    int timeLeft;
    int firstTeamScore;
    int secondTeamScore;
    String currentTeam = "FirstTeam";
    private WordDeck deck;

    /**
     * Every click refreshes the banner and then routes by view id; the wrong button exists only in
     * this mode.
     */
    private View.OnClickListener buttonAction = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CallerLogger.logCaller();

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
                case R.id.taboo_btn_wrong:
                    onWrong();
                    break;
                case R.id.taboo_btn_correct:
                    onCorrect();
                    break;
                default:
                    break;
            }
        }
    };

    Handler handler;
    Runnable tickRunnable;

    {
        // Built during construction, so it posts to that thread's looper; keeping one tickRunnable
        // lets onDestroy cancel it by identity.
        handler = new Handler();


        tickRunnable = new Runnable() {
            @Override
            public void run() {
                tick();
            }
        };
    }

    /**
     * The word and all five forbidden words are first shown with the pause icon, then hidden with
     * the play icon only when paused became true, so the screen always matches the flag and no
     * card can be read during a break.
     */
    private void togglePause() {
        CallerLogger.logCaller();
        paused = !paused;
        Button breakBtn = findViewById(R.id.taboo_btn_break);

        wordTxt.setVisibility(View.VISIBLE);
        option1Txt.setVisibility(View.VISIBLE);
        option2Txt.setVisibility(View.VISIBLE);
        option3Txt.setVisibility(View.VISIBLE);
        option4Txt.setVisibility(View.VISIBLE);
        option5Txt.setVisibility(View.VISIBLE);

        breakBtn.setBackground(getResources().getDrawable(R.drawable.v2_pause_button));

        if (paused) {
            // Pausing also shows an interstitial, which the break click asked to refresh just
            // before calling here.
            AdsManager.getInstance().showInterstitialAd();
            wordTxt.setVisibility(View.GONE);
            option1Txt.setVisibility(View.GONE);
            option2Txt.setVisibility(View.GONE);
            option3Txt.setVisibility(View.GONE);
            option4Txt.setVisibility(View.GONE);
            option5Txt.setVisibility(View.GONE);

            breakBtn.setBackground(getResources().getDrawable(R.drawable.v2_pause_play));
        }
    }

    private void close() {
        CallerLogger.logCaller();
        // Set before finish so a tick already queued returns at once instead of setting a second
        // result.
        closed = true;
        setResult(RESULT_CANCELED);
        finish();
    }

    private void onCorrect() {
        CallerLogger.logCaller();
        // Ignored while paused, so the score and the card stay as they are.
        if (paused) return;

        if (currentTeam.equals("FirstTeam"))
            firstTeamScore++;
        else
            secondTeamScore++;

        updateScores();
        showCard();
    }

    private void onPass() {
        CallerLogger.logCaller();
        if (paused) return;

        Toast toast;

        // With maxPass 2, passes show 1 / 2 and 2 / 2; the third only shows the rule toast and
        // keeps the card. When sTotalPass is unset, maxPass is zero and every pass is refused.
        if (passCount < maxPass) {
            passCount++;
            // Only onPass writes this view, so it keeps its layout text until the first pass.
            passTxt.setText(passCount + " / " + maxPass);
            showCard();
        } else {
            String s = StringLookup.getString(R.string.GAME_RULE_PASS);
            toast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    private void onWrong() {
        CallerLogger.logCaller();
        if (paused) return;

        // Mirror of onCorrect, with no lower bound: a team at 0 drops to -1.
        if (currentTeam.equals("FirstTeam"))
            firstTeamScore--;
        else
            secondTeamScore--;

        updateScores();
        showCard();
    }

    // Runs once per second; counts down unless paused and ends the round at zero
    private void tick() {
        CallerLogger.logCaller();
        if (closed) return;

        Intent i;
        // While paused the clock is redrawn without counting down, so the chain keeps running but
        // time stands still.
        if (!paused)
            timeLeft--;

        clockTxt.setText("" + timeLeft);

        // Ends on the tick that brings timeLeft to exactly 0; with a 30-second setting and double
        // time that is the sixtieth tick.
        if (timeLeft == 0) {
            GameState modelGame;
            modelGame = new GameState();
            // The same fields onCreate reads, so totals carry across rounds.
            modelGame.firstScore = firstTeamScore;
            modelGame.secondScore = secondTeamScore;
            modelGame.currentTeam = currentTeam;

            i = new Intent(getApplicationContext(), ActivityGameCenter.class);
            i.putExtra("ModelGame", modelGame);
            setResult(RESULT_FIRST_USER, i);
            finish();
        } else {
            // Only one chain is pending, started in onCreate and continued here until the clock
            // runs out.
            handler.postDelayed(tickRunnable, 1000);
        }
    }

    private void updateScores() {
        CallerLogger.logCaller();
        leftScoreTxt.setText("" + firstTeamScore);
        rightScoreTxt.setText("" + secondTeamScore);
    }

    /**
     * All six texts come from one card drawn from the deck, so the forbidden words shown always
     * belong to the main word shown.
     */
    private void showCard() {
        CallerLogger.logCaller();
        WordCard word = deck.pickRandomCard();

        wordTxt.setText(word.word);
        option1Txt.setText(word.taboo1);
        option2Txt.setText(word.taboo2);
        option3Txt.setText(word.taboo3);
        option4Txt.setText(word.taboo4);
        option5Txt.setText(word.taboo5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tabu_game_v2);
        System.gc();
        CallerLogger.logCaller();

        CrashReporter.logNonFatal("ActivityGameTaboo");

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
        passTxt = findViewById(R.id.taboo_txt_pass);

        team = findViewById(R.id.taboo_txt_left_name);
        team.setText(Prefs.getString("sFirstTeam").toUpperCase(Locale.getDefault()));

        team = findViewById(R.id.taboo_txt_right_name);
        team.setText(Prefs.getString("sSecondTeam").toUpperCase(Locale.getDefault()));

        // Set the display objects with parameters
        leftScoreTxt = findViewById(R.id.taboo_txt_left_score);
        rightScoreTxt = findViewById(R.id.taboo_txt_right_score);
        ImageView iv = findViewById(R.id.taboo_img_joker);
        // These must be assigned before showCard and togglePause run; showCard is first called at
        // the end of onCreate.
        wordTxt = findViewById(R.id.taboo_txt_word);
        option1Txt = findViewById(R.id.taboo_txt_option_1);
        option2Txt = findViewById(R.id.taboo_txt_option_2);
        option3Txt = findViewById(R.id.taboo_txt_option_3);
        option4Txt = findViewById(R.id.taboo_txt_option_4);
        option5Txt = findViewById(R.id.taboo_txt_option_5);

        Button b;
        b = findViewById(R.id.taboo_btn_close);
        b.setOnClickListener(buttonAction);

        b = findViewById(R.id.taboo_btn_break);
        b.setOnClickListener(buttonAction);

        b = findViewById(R.id.taboo_btn_pass);
        b.setOnClickListener(buttonAction);

        b = findViewById(R.id.taboo_btn_wrong);
        b.setOnClickListener(buttonAction);

        b = findViewById(R.id.taboo_btn_correct);
        b.setOnClickListener(buttonAction);

        paused = false;
        passCount = 0;
        // Both limits come from saved preferences and are zero when unset.
        maxPass = Prefs.getIntOrZero("sTotalPass");
        timeLeft = Prefs.getIntOrZero("sTotalTime");


        // With ads disabled the round is fixed at 10 seconds, or 20 with double time, ignoring
        // sTotalTime.
        if (!AppConfig.adsEnabled)
            timeLeft = 10;

        TextView details = findViewById(R.id.taboo_txt_details);
        details.setText("");

        if (doubleTime) {
            details.setVisibility(View.VISIBLE);
            details.setText(StringLookup.getString(R.string.GAME_RULE_DOUBLE));
            // Example: sTotalTime 45 with doubleTime gives a 90-second round.
            timeLeft *= 2;

            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.v2_double_time);
        }

        clockTxt = findViewById(R.id.taboo_txt_clock);
        clockTxt.setText("" + timeLeft);

        // Checked after double time, so when both flags hold the one-player text and image replace
        // the double-time ones, while the clock stays doubled.
        if (onePlayer) {
            details.setVisibility(View.VISIBLE);
            details.setText(StringLookup.getString(R.string.GAME_RULE_ONE));
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.v2_one_player);
        }

        // The first tick fires a second after setup, so the starting time is shown for a full
        // second before counting down.
        handler.postDelayed(tickRunnable, 1000);
        updateScores();
        showCard();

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
