/*
 * Builds the final screen from the GameState passed as the ModelGame extra and from the team names
 * the start screen saved. The names are uppercased with the default locale, so Red shows as RED.
 */
package com.velvilio.tabumania_taboo_game.userinterface.ResultScreen;

import android.os.Bundle;
import android.widget.TextView;

import app.util.CallerLogger;
import app.util.Prefs;

import com.velvilio.tabumania_taboo_game.R;
import com.velvilio.tabumania_taboo_game.model.GameState;
import com.velvilio.tabumania_taboo_game.userinterface.TabuActivity;

import java.util.Locale;

/** Shows the winner line and both teams' final scores. */
public class ActivityGameResult extends TabuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tabu_result);
        CallerLogger.logCaller();

        // Without this extra the cast yields null, and the first field read throws
        // NullPointerException. The scores below are turned into text before setText, because
        // setText(int) would look the number up as a resource ID.
        GameState modelGame = (GameState) getIntent().getSerializableExtra("ModelGame");

        ((TextView) findViewById(R.id.result_txt_status)).setText(modelGame.statusMessage);
        ((TextView) findViewById(R.id.result_txt_first_team))
                .setText(Prefs.getString("sFirstTeam").toUpperCase(Locale.getDefault()));
        ((TextView) findViewById(R.id.result_txt_second_team))
                .setText(Prefs.getString("sSecondTeam").toUpperCase(Locale.getDefault()));
        ((TextView) findViewById(R.id.result_txt_first_score)).setText(modelGame.firstScore + "");
        ((TextView) findViewById(R.id.result_txt_second_score)).setText(modelGame.secondScore + "");
    }
}
