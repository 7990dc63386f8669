package com.velvilio.tabumania_taboo_game.userinterface;

import android.app.Activity;

/** The base class of every screen. */
public class TabuActivity extends Activity {
}
