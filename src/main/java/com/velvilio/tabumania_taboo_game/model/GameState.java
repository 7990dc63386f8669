/*
 * Serializable so it can travel in an intent extra between screens. Scores are plain ints and can
 * go below zero, since a wrong answer takes a point.
 */
package com.velvilio.tabumania_taboo_game.model;

import java.io.Serializable;

/** Travels between the game center, a round and the result screen. */
public class GameState implements Serializable {

    /** Double-time rule for the round. */
    public boolean doubleTime;
    /** One-player rule for the round. */
    public boolean onePlayer;
    public int firstScore;
    public int secondScore;
    /** The team whose turn it is: "FirstTeam" or "SecondTeam". */
    public String currentTeam;
    /** The winner line shown on the result screen. */
    public String statusMessage;
}
