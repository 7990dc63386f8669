/*
 * Plain card fields, all null until set; WordDeck.loadCards fills all six from one line.
 */
package com.velvilio.tabumania_taboo_game.model;

/** A word to describe and the five words that may not be said. */
public class WordCard {

    public String word;
    public String taboo1;
    public String taboo2;
    public String taboo3;
    public String taboo4;
    public String taboo5;
}
