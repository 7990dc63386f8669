package com.velvilio.tabumania_taboo_game.model;

import java.io.Serializable;

/** Travels between the game center, a round and the result screen. */
public class GameState implements Serializable {

    /** Double-time rule for the round. */
    public boolean hasBonus;
    /** One-player rule for the round. */
    public boolean isLocked;
    /** The first team's score. */
    public int points;
    /** The second team's score. */
    public int maxPoints;
    /** The team whose turn it is: "FirstTeam" or "SecondTeam". */
    public String firstTeam;
    /** The winner line shown on the result screen. */
    public String statusMessage;
}
