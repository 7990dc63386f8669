/*
 * Runs one timed round of the fifteen-word mode. onCreate reads the running scores, the playing
 * team and the bonus flags from the incoming GameState, sets up the clock and shows a random entry
 * from a random card. Clicks go through buttonListener to markCorrect, skipWord, countWord,
 * togglePause or closeGame, which change the shared counters and score fields and redraw their
 * views. tick runs once a second through the Handler; when remainingTime reaches zero it returns
 * the scores and team to ActivityGameCenter with RESULT_FIRST_USER and finishes. isPaused freezes
 * the clock and blocks correct, pass and count, while isFinished stops the tick chain.
 */
package com.velvilio.tabumania_taboo_game.userinterface.GameCenter;

import android.app.Activity;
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
import java.util.Random;

/**
 * Started for a result by ActivityGameCenter; tick is the one path that hands a GameState back
 * under the key "ModelGame".
 */
public class ActivityGame15Words extends TabuActivity {

    /*
     ***************
     ** VARIABLES **
     ***************
     */

    private TextView passView, wordCounterView, leftScoreView, rightScoreView, clockView;
    private TextView wordView;

    /**
     * handler and tickRunnable are shared by onCreate, tick and onDestroy; the same Runnable
     * instance is posted and removed, which is what lets removeCallbacks find the pending tick.
     */
    Handler handler;
    Runnable tickRunnable;

    private WordDeck wordDeck;

    /** remainingTime counts seconds. */
    int remainingTime, maxPasses, passCount, wordCount, leftTeamScore, rightTeamScore;
    /**
     * isFinished is set only by closeGame; the starting values of onePlayer and currentTeam are
     * overwritten from the incoming GameState in onCreate.
     */
    boolean isPaused, isFinished, onePlayer = true, doubleTime;
    String currentTeam = "FirstTeam";


    /*
     ************************
     ** LIFE CYCLE METHODS **
     ************************
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tabu_15_words_v2);

        System.gc();
        CallerLogger.logCaller();
        CrashReporter.logNonFatal("ActivityGame15Words");


        /*
         **********************
         **  SHOW FULL ADS   **
         */
        AdsManager.getInstance().requestInterstitialAd();

        /*
         **************************
         **  CREATE WORD DECK    **
         */
        wordDeck = new WordDeck();
        wordDeck.loadCards();

        /*  #####  COLLECT INCOMING PARAMS  #####  */
        GameState modelGame = (GameState) getIntent().getSerializableExtra("ModelGame");
        // The intent must carry a GameState under "ModelGame"; its scores are the running match
        // totals, so this round adds to or subtracts from them rather than starting at zero.
        doubleTime = modelGame.doubleTime;
        onePlayer = modelGame.onePlayer;
        leftTeamScore = modelGame.firstScore;
        rightTeamScore = modelGame.secondScore;
        currentTeam = modelGame.currentTeam;


        /*
         ********************************
         **  SET PROGRESS BAR ANIMATION  **
         */

        Animation rotateProgress = AnimationUtils.loadAnimation(this, R.anim.image_rotate);
        // setFillAfter keeps the progress image in the animation's end state once the animation
        // stops.
        rotateProgress.setFillAfter(true);
        ImageView timerProgress = findViewById(R.id.taboo_img_timer_progress);
        timerProgress.startAnimation(rotateProgress);

        /*
         **********************************
         **  INITIALIZE IMPORTANT OBJECTS  **
         */
        passView = findViewById(R.id.taboo_txt_pass);

        TextView leftNameView = findViewById(R.id.taboo_txt_left_name);
        // Team names come from preferences and are shown upper-cased with the default locale.
        String left = Prefs.getString("sFirstTeam").toUpperCase(Locale.getDefault());
        leftNameView.setText(left);

        TextView rightNameView = findViewById(R.id.taboo_txt_right_name);
        String right = Prefs.getString("sSecondTeam").toUpperCase(Locale.getDefault());
        rightNameView.setText(right);

        leftScoreView = findViewById(R.id.taboo_txt_left_score);
        rightScoreView = findViewById(R.id.taboo_txt_right_score);

        ImageView rulePic = findViewById(R.id.taboo_img_joker);

        wordView = findViewById(R.id.taboo_txt_word);
        wordCounterView = findViewById(R.id.taboo_txt_word_counter);
        // The counter starts with F15_MAX; later resets in markCorrect, skipWord and countWord use
        // F15_TOTAL instead.
        String toWrite = StringLookup.getString(R.string.F15_MAX);
        wordCounterView.setText(toWrite);


        Button closeButton = findViewById(R.id.taboo_btn_close),
                pauseButton = findViewById(R.id.taboo_btn_break),
                passButton = findViewById(R.id.taboo_btn_pass),
                countButton = findViewById(R.id.taboo_btn_word_counter),
                correctButton = findViewById(R.id.taboo_btn_correct);

        closeButton.setOnClickListener(buttonListener);
        pauseButton.setOnClickListener(buttonListener);
        passButton.setOnClickListener(buttonListener);
        countButton.setOnClickListener(buttonListener);
        correctButton.setOnClickListener(buttonListener);

        // A no-argument Handler posts to the looper of the thread that creates it, here the main
        // thread, so tick can update views directly.
        handler = new Handler();
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                tick();
            }
        };

        isPaused = false;
        wordCount = 0;
        passCount = 0;
        maxPasses = Prefs.getIntOrZero("sTotalPass");
        // Round length is in seconds from preferences; with ads disabled it is fixed at 10, and
        // the double-time branch below still doubles that to 20.
        remainingTime = Prefs.getIntOrZero("sTotalTime");
        if (!AppConfig.adsEnabled)
            remainingTime = 10;

        TextView details = findViewById(R.id.taboo_txt_details);
        details.setText("");

        /*  ##### CHECK DOUBLE TIME VARIABLE  ##### */
        if (doubleTime) {

            /* DOUBLE TIME : X2 CLOCK, SHOW GAME RULES AND JOKER */
            details.setVisibility(View.VISIBLE);
            String text = StringLookup.getString(R.string.GAME_RULE_DOUBLE);
            details.setText(text);
            // Double time doubles whatever length was chosen, e.g. a 60 second setting becomes
            // 120.
            remainingTime = remainingTime * 2;

            rulePic.setVisibility(View.VISIBLE);
            rulePic.setImageResource(R.drawable.v2_double_time);

        }

        clockView = findViewById(R.id.taboo_txt_clock);
        // Drawn after the doubling so the first shown value already includes it.
        clockView.setText(remainingTime + "");

        /*  ##### CHECK LOCKED VARIABLE  ##### */
        if (onePlayer) {

            /*  LOCK : SHOW RULES & JOKER  */
            details.setVisibility(View.VISIBLE);
            String toSet = StringLookup.getString(R.string.GAME_RULE_ONE);
            details.setText(toSet);

            rulePic.setVisibility(View.VISIBLE);
            rulePic.setImageResource(R.drawable.v2_one_player);

        }

        // The first tick fires one second from now; each tick then reposts itself until time runs
        // out or the round is closed.
        handler.postDelayed(tickRunnable, 1000);

        updateScores();
        showNextWord();

        /*
         *********************
         **  CREATE BANNER  **
         */

        AdView adView = findViewById(R.id.adView);
        AdsManager.getInstance().loadBannerAd(adView);
    }

    @Override
    protected void onDestroy() {

        // A round left without the close button must not keep ticking.
        handler.removeCallbacks(tickRunnable);
        super.onDestroy();
    }

    /*
     **********************************************************************************************
     *********************************   USE CASE METHODS   ***************************************
     **********************************************************************************************
     */

    private void closeGame() {

        CallerLogger.logCaller();
        // Set before finish so a tick that is already queued returns at once and posts no further
        // tick.
        isFinished = true;
        // RESULT_CANCELED is not the RESULT_FIRST_USER that ActivityGameCenter handles, so a
        // closed round carries no scores back.
        setResult(Activity.RESULT_CANCELED);
        finish();

    }

    /*****************************************************************
     *   CORRECT WORD : WHEN ASKED WORD IS UNDERSTOOD BY THE TEAM    *
     ****************************************************************/
    private void markCorrect() {

        CallerLogger.logCaller();

        // While paused the word is hidden, so a correct answer is ignored and no point can be
        // scored.
        if (isPaused)
            return;



        // Reset Word Counter
        wordCount = 0;
        // A correct answer starts a fresh fifteen-word count for the next card.
        String word15 = StringLookup.getString(R.string.F15_TOTAL);
        wordCounterView.setText(word15);


        /*
         *********************************
         **  UPDATE WINNING CONDUCTION  **
         */
        if (currentTeam.equals("FirstTeam")) {

            // Increment Left Score
            leftTeamScore++;


        } else {

            // Increment Right Score
            rightTeamScore++;

        }

        // Update Views
        updateScores();

        // Show Next Word
        showNextWord();

    }

    /*
     **********************************************************************
     *   SKIP WORD : WHEN ASKED WORD IS NOT IMPORTANT AT THE MOMENT, BE    *
     **********************************************************************
     */
    private void skipWord() {

        CallerLogger.logCaller();

        // If Game is paused
        if (isPaused)
            return;


        // If Players still have pass rights
        if (passCount < maxPasses) {

            // Passes are limited per round: with maxPasses 3 the first three presses show 1 / 3, 2
            // / 3 and 3 / 3, and a fourth only shows the toast; with maxPasses 0 no pass is
            // allowed.
            ++passCount;
            passView.setText(passCount + " / " + maxPasses);

            // A pass also resets the word count, so the skipped card's count does not carry over.
            wordCount = 0;
            String word15 = StringLookup.getString(R.string.F15_TOTAL);
            wordCounterView.setText(word15);


            // Show Next Word
            showNextWord();

        } else {

            String full = StringLookup.getString(R.string.GAME_RULE_PASS);
            Toast.makeText(getApplicationContext(),
                    full,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /*
     *******************************************************************************************
     *   COUNT USED WORDS : WHEN ASKED WORD IS NOT UNDERSTOOD BY THE TEAM, UP TO 15 WORDS      *
     *******************************************************************************************
     */
    private void countWord() {

        CallerLogger.logCaller();
        if (isPaused)
            return;

        // Pre-increment: presses 1 to 14 show F15_LEFT with XXXXX replaced by the count, e.g. "5"
        // after the fifth press; the 15th press falls through, resets the count and costs the
        // playing team one point.
        if (++wordCount < 15) {

            String word_15 = StringLookup.getString(R.string.F15_LEFT).replace("XXXXX", wordCount + "");
            wordCounterView.setText(word_15);
            return;

        }

        wordCount = 0;
        String word_15 = StringLookup.getString(R.string.F15_TOTAL);
        wordCounterView.setText( word_15);

        // There is no floor on scores, so repeated fifteen-word penalties can push a team below
        // zero.
        if (currentTeam.equals("FirstTeam")) {

            // Decrement Left Score
            leftTeamScore--;


        } else {

            // Decrement Right Score
            rightTeamScore--;

        }

        // Show Next Word
        showNextWord();
        updateScores();
    }

    /***********************************************
     * UPDATE CLOCK. IF TIME IS OUT, END THE GAME  *
     ***********************************************/
    private void tick() {

        // Returning without reposting ends the tick chain once closeGame has run.
        CallerLogger.logCaller();

        // If Game is closed, dont do anything
        if (isFinished)
            return;


        // If Game is not stopped, tick
        if (!isPaused)
            remainingTime--;

        // While paused the same value is redrawn and ticks keep being posted, so the countdown
        // continues on the first tick after unpausing.
        clockView.setText(remainingTime + "");

        // If there is no time left, end the game.
        if (remainingTime == 0) {

            // Create result model with scores and current team
            GameState modelGame = new GameState();
            // The round ends only on exactly zero; currentTeam tells the center which team just
            // played.
            modelGame.firstScore = leftTeamScore;
            modelGame.secondScore = rightTeamScore;
            modelGame.currentTeam = currentTeam;

            // Return to Game Center
            Intent intent = new Intent(getApplicationContext(), ActivityGameCenter.class);
            // Only the scores and currentTeam are filled in; the center uses currentTeam to pass
            // the turn to the other team.
            intent.putExtra("ModelGame", modelGame);

            // The only result ActivityGameCenter reads scores from.
            setResult(RESULT_FIRST_USER, intent);
            finish();

        } else { // Else tick again

            // Reposting from inside tick keeps exactly one pending tick at a time.
            handler.postDelayed(tickRunnable, 1000);

        }

    }


    /*
     **********************************************************************************************
     *********************************   SUPPORT METHODS   ****************************************
     **********************************************************************************************
     */

    // Update Scores
    private void updateScores() {

        CallerLogger.logCaller();

        leftScoreView.setText(leftTeamScore + "");
        rightScoreView.setText(rightTeamScore + "");

    }

    private void showNextWord() {

        CallerLogger.logCaller();

        // Load Card
        WordCard card = wordDeck.pickRandomCard();

        TextView wordView = findViewById(R.id.taboo_txt_word);
        wordView.setText(card.word);


        // Show a random entry of the card
        String toShow;
        // nextInt(6) yields 0 to 5, so the card's word and each of its five taboo entries are
        // equally likely; e.g. 3 shows taboo3.
        switch (new Random().nextInt(6)) {

            case 0:
                toShow = card.word;
                break;
            case 1:
                toShow = card.taboo1;
                break;
            case 2:
                toShow = card.taboo2;
                break;
            case 3:
                toShow = card.taboo3;
                break;
            case 4:
                toShow = card.taboo4;
                break;
            case 5:
                toShow = card.taboo5;
                break;
            default:
                return;
        }

        wordView.setText(toShow);


    }

    /*
     **********************************************************************************************
     *********************************   CLICK EVENTS METHODS   ***********************************
     **********************************************************************************************
     */

    /* On Button Click, switch case to take action  */
    private View.OnClickListener buttonListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Every click first refreshes the banner, then dispatches on the view id; the pause
            // button also refreshes the interstitial before toggling.
            CallerLogger.logCaller();

            /*  ##### REFRESH BANNER AD  ##### */
            AdsManager.getInstance().refreshBannerAd();

            /*  # SWITCH CASE FOR EVENTS #  */
            switch (v.getId()) {

                case R.id.taboo_btn_close:
                    closeGame();
                    break;
                case R.id.taboo_btn_break:
                    AdsManager.getInstance().refreshInterstitialAd();
                    togglePause();
                    break;

                case R.id.taboo_btn_pass:
                    skipWord();
                    break;

                case R.id.taboo_btn_correct:
                    markCorrect();
                    break;

                case R.id.taboo_btn_word_counter:
                    countWord();
                    break;

            }

        }
    };

    /**
     * Each call flips isPaused; the word view and button background are first reset to the running
     * state, and only when now paused is the word hidden, the play drawable set and the
     * interstitial shown.
     */
    private void togglePause() {

        CallerLogger.logCaller();

        // Reverse Pause Bool
        isPaused = !isPaused;

        // Change Button Icon
        Button btn = findViewById(R.id.taboo_btn_break);
        wordView.setVisibility(View.VISIBLE);

        btn.setBackground(getResources().getDrawable(R.drawable.v2_pause_button));
        if (isPaused) {

            AdsManager.getInstance().showInterstitialAd();

            wordView.setVisibility(View.GONE);

            btn.setBackground(getResources().getDrawable(R.drawable.v2_pause_play));
            AdsManager.getInstance().showInterstitialAd();
        }
    }
}
