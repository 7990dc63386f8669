package com.velvilio.tabumania_taboo_game.model;

import java.io.Serializable;

/** What the start screen hands to the game center. */
public class GameCenterModel implements Serializable {

    /** "TABOO", "SILENCE" or "FIFTEENWORD". */
    public String category;
}
