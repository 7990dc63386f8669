/*
 * Reads the card deck from the assets and hands out random cards. loadCards must run first,
 * because on an empty deck nextInt(0) throws IllegalArgumentException. Each load appends, so
 * loading twice doubles every card.
 */
package com.velvilio.tabumania_taboo_game.database;

import com.velvilio.tabumania_taboo_game.MyApplication;
import com.velvilio.tabumania_taboo_game.model.WordCard;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The cards of assets/cards.txt: one card a line, the word and its five taboo words, comma separated. */
public class WordDeck {

    private final List<WordCard> cards = new ArrayList<>();
    private final Random random = new Random();

    public void loadCards() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                MyApplication.getContext().getAssets().open("cards.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A line needs at least six fields. split drops trailing empty strings, so a blank
                // line or one ending in empty fields gives too few, and an index below throws.
                // Fields past the sixth are ignored, and none is trimmed.
                String[] words = line.split(",");
                WordCard card = new WordCard();
                card.word = words[0];
                card.taboo1 = words[1];
                card.taboo2 = words[2];
                card.taboo3 = words[3];
                card.taboo4 = words[4];
                card.taboo5 = words[5];
                cards.add(card);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cards.txt cannot be read", e);
        }
    }

    public WordCard pickRandomCard() {
        return cards.get(random.nextInt(cards.size()));
    }
}
