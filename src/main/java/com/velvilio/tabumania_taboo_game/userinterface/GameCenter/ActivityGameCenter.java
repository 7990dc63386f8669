/*
 * Keeps the score board between rounds and launches each one. onCreate reads the game category
 * from the incoming GameCenterModel, shows the target score and the team names, and sets the first
 * team to play with both scores at zero. startGame packs scores, playing team and bonus flags into
 * a GameState and starts the activity for the chosen category for a result. onActivityResult takes
 * the updated GameState back, ends the match through ActivityGameResult once the team that just
 * played reaches the target, and otherwise passes the turn and picks a bonus rule from the next
 * team's score. currentTeam, the two scores and the two flags carry state from round to round.
 */
package com.velvilio.tabumania_taboo_game.userinterface.GameCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ads.AdsManager;
import app.ads.CrashReporter;
import app.common.helpers.trace.AppLinks;
import app.util.CallerLogger;
import app.util.Prefs;
import app.util.StringLookup;

import com.google.android.gms.ads.AdView;
import com.velvilio.tabumania_taboo_game.R;
import com.velvilio.tabumania_taboo_game.model.GameCenterModel;
import com.velvilio.tabumania_taboo_game.model.GameState;
import com.velvilio.tabumania_taboo_game.userinterface.ResultScreen.ActivityGameResult;
import com.velvilio.tabumania_taboo_game.userinterface.TabuActivity;

import java.util.Locale;

public class ActivityGameCenter extends TabuActivity {

    private TextView titleView;
    String currentTeam;
    /**
     * The bonus flags for the next round start false and are set only in onActivityResult;
     * startGame clears them when bonus rules are switched off.
     */
    boolean doubleRule, oneRule;
    int firstScore, secondScore;

    /**
     * Only its category is read, in startGame, to choose which round activity to start.
     */
    private GameCenterModel gameModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tabu_center);

        System.gc();
        CallerLogger.logCaller();
        CrashReporter.logNonFatal("ActivityGameCenter");

        /*  ##### COLLECT INCOMING MODEL  ##### */
        GameCenterModel incomingModel = (GameCenterModel) getIntent().getSerializableExtra("ModelGameCenter");
        // The intent must carry a GameCenterModel under "ModelGameCenter", or startGame fails when
        // it reads the category.
        this.gameModel = incomingModel;

        /*  ##### DRAW TARGET POINT  ##### */
        String target = StringLookup.getString(R.string.START_SCORE_TARGET);
        // The target shown here is the same preference onActivityResult compares scores against.
        int maxPoint = Prefs.getIntOrZero("sMaximumPoints");
        TextView centerTarget = findViewById(R.id.center_txt_target);
        centerTarget.setText(target + ": " + maxPoint);

        /*  ##### PREPARE TEAMS AND SCORE  ##### */
        titleView = findViewById(R.id.center_txt_title);


        TextView firstFlag = findViewById(R.id.center_txt_first_team);
        TextView secondFlag = findViewById(R.id.center_txt_second_team);

        /*  ##### DETERMINE CURRENT TEAM  ##### */
        currentTeam = "FirstTeam";
        // The first team always opens the match, so its name goes into the title as well as onto
        // its flag.
        String first = Prefs.getString("sFirstTeam").toUpperCase(Locale.getDefault());
        firstFlag.setText(first);
        String remainingTeam = StringLookup.getString(R.string.START_TEAM);
        titleView.setText(first + " " + remainingTeam);

        String second = Prefs.getString("sSecondTeam").toUpperCase(Locale.getDefault());
        secondFlag.setText(second);

        // Scores start at zero here and are afterwards replaced only by values returned from a
        // round.
        firstScore = 0;
        secondScore = 0;


        /*  ##### DEFINE BUTTONS  ##### */
        Button closeBtn = findViewById(R.id.center_btn_close),
                rateBtn = findViewById(R.id.center_btn_star),
                commentBtn = findViewById(R.id.center_btn_comment),
                shareBtn = findViewById(R.id.center_btn_share),
                startGameBtn = findViewById(R.id.center_btn_start);

        closeBtn.setOnClickListener(buttonListener);
        rateBtn.setOnClickListener(buttonListener);
        commentBtn.setOnClickListener(buttonListener);
        shareBtn.setOnClickListener(buttonListener);
        startGameBtn.setOnClickListener(buttonListener);


        /*
         *************************************
         **  CREATE BANNER & INTERSTITIALS  **
         */
        AdView adView = findViewById(R.id.adView);
        AdsManager.getInstance().loadBannerAd(adView);
        AdsManager.getInstance().requestInterstitialAd();

    }



    /*
     **********************************************************************************************
     **************************************   USE CASE METHODS   **********************************
     **********************************************************************************************
     */

    private void closeActivity() {

        CallerLogger.logCaller();
        finish();

    }

    private void openComments() {

        CallerLogger.logCaller();
        CrashReporter.logNonFatal("actionComment");

        // Comment and rate both open the store page and differ only in the event name they log.
        AppLinks.openStore(this);

    }

    private void openRating() {

        CallerLogger.logCaller();
        CrashReporter.logNonFatal("actionRate");

        AppLinks.openStore(this);

    }

    private void shareApp() {

        CallerLogger.logCaller();
        CrashReporter.logNonFatal("actionShare");
        AppLinks.shareApp(this);

    }

    private void startGame() {

        CallerLogger.logCaller();

        // A bonus switch of -1 turns bonus rules off, overriding any flag onActivityResult chose;
        // any other value keeps the flags as they are.
        int switchValue = Prefs.getIntOrZero("sBonusSwitch");
        if (switchValue == -1) {
            doubleRule = false;
            oneRule = false;
        }

        // Initialize Model Game Variable
        Intent i;
        GameState modelGame = new GameState();
        modelGame.doubleTime = doubleRule;
        modelGame.onePlayer = oneRule;
        modelGame.firstScore = firstScore;
        modelGame.secondScore = secondScore;
        modelGame.currentTeam = currentTeam;

        // Switch case for game selection
        switch (gameModel.category) {

            // The category string picks the round activity; an unknown category leaves startGame
            // without starting anything.
            case "TABOO":
                i = new Intent(this, ActivityGameTaboo.class);
                break;

            case "SILENCE":
                i = new Intent(this, ActivityGameSilenceMode.class);
                break;

            case "FIFTEENWORD":
                i = new Intent(this, ActivityGame15Words.class);
                break;

            default:
                return;
        }

        i.putExtra("ModelGame", modelGame);
        // Request code 1 is passed, but onActivityResult decides only on the result code.
        startActivityForResult(i, 1);

    }


    /*
     **********************************************************************************************
     **************************   ACTIVITY RESULT AND SUPPORT METHODS   ***************************
     **********************************************************************************************
     */

    // On Activity Result Method
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_FIRST_USER carries a GameState; a closed round or back press returns early,
        // before data is read.
        CallerLogger.logCaller();

        if (resultCode != RESULT_FIRST_USER)
            return;

        // Get New Values
        GameState modelGame = (GameState) data.getSerializableExtra("ModelGame");

        doubleRule = modelGame.doubleTime;
        oneRule = modelGame.onePlayer;

        // The returned scores replace the center's totals, since the round started from them and
        // added its own changes.
        firstScore = modelGame.firstScore;
        secondScore = modelGame.secondScore;
        currentTeam = modelGame.currentTeam;

        TextView detailsView = findViewById(R.id.center_txt_detail);

        // Check maximum score requirements
        String first = Prefs.getString("sFirstTeam").toUpperCase(Locale.getDefault());
        String second = Prefs.getString("sSecondTeam").toUpperCase(Locale.getDefault());
        int maxPoints = Prefs.getIntOrZero("sMaximumPoints");

        String message = "";
        boolean gameCompleted = false;
        // Only the team that just played is compared with the target; e.g. with a target of 10,
        // FirstTeam returning with 10 ends the match since 10 <= 10.
        if (this.currentTeam.equals("FirstTeam")) {

            // If max point is reached, check for finish condition
            if (maxPoints <= this.firstScore) {

                // XXXXX in the status text is replaced by the winning team's upper-cased name.
                message = StringLookup.getString(R.string.OVER_STATUS).replace("XXXXX", "" + first);
                gameCompleted = true;

            }

        } else {

            // If max point is reached, check for finish condition
            if (maxPoints <= this.secondScore) {

                message = StringLookup.getString(R.string.OVER_STATUS).replace("XXXXX", "" + second);
                gameCompleted = true;

            }

        }

        // Go to final screen and display final scores, else revert back to activity for new game
        if (gameCompleted) {

            modelGame.statusMessage = message;
            Intent i = new Intent(ActivityGameCenter.this, ActivityGameResult.class);
            i.putExtra("ModelGame", modelGame);
            startActivity(i);
            // finish removes the center, so leaving the result screen does not return to a
            // finished match.
            finish();

            return;

        }

        // If both players scores are below max points, show new game start screen, set bonus and lock rules;
        // If the next team's score is a positive multiple of 3, give them bonus rules
        doubleRule = false;
        // Both flags are cleared first so a bonus from the previous round never carries over.
        oneRule = false;

        detailsView.setText("");
        detailsView.setVisibility(View.INVISIBLE);

        // If score is multiple of 3
        if (this.currentTeam.equals("FirstTeam")) {
            // The turn passes to the other team, and the bonus check below uses that team's score.
            this.currentTeam = "SecondTeam";
            String last = StringLookup.getString(R.string.START_TEAM) ;
            titleView.setText(second + " " + last);

            // A bonus goes only to a positive multiple of 3: even ones such as 6 or 12 give double
            // time, odd ones such as 3 or 9 give the one-player rule, while 0 or 4 give none.
            if (this.secondScore > 0 && this.secondScore % 3 == 0) {

                // Lock or Double
                if (this.secondScore % 2 == 0) {

                    // Double Rule
                    doubleRule = true;
                    detailsView.setVisibility(View.VISIBLE);

                    String rule = StringLookup.getString(R.string.START_RULE_DOUBLE);
                    detailsView.setText(rule);

                } else {

                    // Lock Rule
                    oneRule = true;
                    detailsView.setVisibility(View.VISIBLE);
                    detailsView.setText(StringLookup.getString(R.string.START_RULE_ONE));

                }

            }

        } else {

            this.currentTeam = "FirstTeam";
            String last = StringLookup.getString(R.string.START_TEAM);
            titleView.setText(first + " "+ last );

            // Same rule for the first team: 6 gives double time, 9 gives the one-player rule.
            if (this.firstScore > 0 && this.firstScore % 3 == 0) {

                // Lock or Double
                if (this.firstScore % 2 == 0) {

                    // Double Rule
                    doubleRule = true;
                    detailsView.setVisibility(View.VISIBLE);
                    String rule = StringLookup.getString(R.string.START_RULE_DOUBLE);
                    detailsView.setText(rule);

                } else {

                    // Lock Rule
                    oneRule = true;
                    detailsView.setVisibility(View.VISIBLE);
                    String rule = StringLookup.getString(R.string.START_RULE_ONE);
                    detailsView.setText(rule);

                }

            }

        }


        // If bonus rules are switched off, hide the details view
        if (Prefs.getIntOrZero("sBonusSwitch") == -1)
            detailsView.setVisibility(View.INVISIBLE);

        // Update Score Tags
        ((TextView) findViewById(R.id.center_txt_first_score)).setText(this.firstScore + "");
        ((TextView) findViewById(R.id.center_txt_second_score)).setText(this.secondScore + "");

        // An interstitial follows each round that does not end the match.
        AdsManager.getInstance().showInterstitialAd();
    }



    /*
     **********************************************************************************************
     ***********************************   CLICK EVENT METHOD   ***********************************
     **********************************************************************************************
     */


    /* On Button Click, switch case to take action  */
    private View.OnClickListener buttonListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Every click refreshes the banner before dispatching on the view id.
            CallerLogger.logCaller();
            /* #### REFRESH BANNER AD #### */
            AdsManager.getInstance().refreshBannerAd();

            /* #### EVENT SWITCH #### */
            switch (v.getId()) {

                case R.id.center_btn_close:
                    closeActivity();
                    break;
                case R.id.center_btn_star:
                    openRating();
                    break;
                case R.id.center_btn_comment:
                    openComments();
                    break;
                case R.id.center_btn_share:
                    shareApp();
                    break;
                case R.id.center_btn_start:
                    startGame();
                    break;

            }

        }
    };

}
