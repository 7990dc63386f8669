/*
 * Collects team names, target points, round seconds and a pass count, checks them, writes them to
 * Prefs for the screens that follow, and opens the game center with a category string chosen by
 * the button pressed. A failed check shows a dialog and writes nothing, so after a rejected tap
 * the settings saved earlier stay in place.
 */
package com.velvilio.tabumania_taboo_game.userinterface.StartScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import app.util.CallerLogger;
import app.util.DialogHelper;
import app.util.Prefs;
import app.util.StringLookup;

import com.velvilio.tabumania_taboo_game.R;
import com.velvilio.tabumania_taboo_game.model.GameCenterModel;
import com.velvilio.tabumania_taboo_game.userinterface.GameCenter.ActivityGameCenter;
import com.velvilio.tabumania_taboo_game.userinterface.TabuActivity;

/**
 * Takes the match settings, saves them for the game center and the rounds, and opens the game
 * center with the chosen category.
 */
public class ActivityStart extends TabuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tabu_start);
        CallerLogger.logCaller();

        findViewById(R.id.start_btn_taboo).setOnClickListener(buttonListener);
        findViewById(R.id.start_btn_silence).setOnClickListener(buttonListener);
        findViewById(R.id.start_btn_15_words).setOnClickListener(buttonListener);
    }

    private String text(int id) {
        // Trims, so a field of only spaces counts as empty; the trimmed text is also what gets
        // saved and parsed.
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void startMatch(String category) {
        CallerLogger.logCaller();

        String firstTeam = text(R.id.start_edit_first_team);
        String secondTeam = text(R.id.start_edit_second_team);
        // Points, time and passes go through Integer.parseInt, which throws NumberFormatException
        // on text that is not a whole number; nothing here catches it.
        String maxPoints = text(R.id.start_edit_max_points);
        String totalTime = text(R.id.start_edit_total_time);
        String totalPass = text(R.id.start_edit_total_pass);

        if (firstTeam.isEmpty() || secondTeam.isEmpty() || maxPoints.isEmpty()
                || totalTime.isEmpty() || totalPass.isEmpty()) {
            DialogHelper.showMessage(this, StringLookup.getString(R.string.START_EMPTY));
            return;
        }

        // A round ends only when its clock reaches exactly 0, so it needs at least one second.
        int seconds = Integer.parseInt(totalTime);
        // Only the time gets a range check, so points or passes of 0 or below are saved as given.
        if (seconds < 1) {
            DialogHelper.showMessage(this, StringLookup.getString(R.string.START_TIME));
            return;
        }

        // Prefs are written before the center starts, so the screens opened next read this match's
        // values.
        Prefs.putString("sFirstTeam", firstTeam);
        Prefs.putString("sSecondTeam", secondTeam);
        Prefs.putInt("sMaximumPoints", Integer.parseInt(maxPoints));
        Prefs.putInt("sTotalTime", seconds);
        Prefs.putInt("sTotalPass", Integer.parseInt(totalPass));
        // The switch is stored as 1 for on and -1 for off, never 0.
        Prefs.putInt("sBonusSwitch", ((Switch) findViewById(R.id.start_switch_bonus)).isChecked() ? 1 : -1);

        GameCenterModel model = new GameCenterModel();
        model.category = category;
        Intent i = new Intent(this, ActivityGameCenter.class);
        i.putExtra("ModelGameCenter", model);
        startActivity(i);
    }

    /**
     * As an instance field initializer this runs during construction, so it is already set when
     * onCreate attaches it. Ids without a case are ignored.
     */
    private View.OnClickListener buttonListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            CallerLogger.logCaller();

            switch (v.getId()) {
                case R.id.start_btn_taboo:
                    startMatch("TABOO");
                    break;
                case R.id.start_btn_silence:
                    startMatch("SILENCE");
                    break;
                case R.id.start_btn_15_words:
                    startMatch("FIFTEENWORD");
                    break;
            }
        }
    };
}
