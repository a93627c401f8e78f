package com.elrebex.shoppingguide.config.prefs;

import android.content.SharedPreferences;
import android.content.Context;

import com.elrebex.shoppingguide.ShoppingGuideApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The stored search state: the local search history (newest first) and the last clipboard text
 * offered for a search.
 */
public class SearchPrefs {

	/**
	 * Words are stored as one string joined by this separator, so a word that contains it reads
	 * back as two words.
	 */
	private static final String SEPARATOR = "\n";

	private static SharedPreferences prefs() {
		return ShoppingGuideApplication.getContext().getSharedPreferences("search", Context.MODE_PRIVATE);
	}

	public static String getClipboardWord() {
		return prefs().getString("clipboard_word", "");
	}

	public static void setClipboardWord(String word) {
		prefs().edit().putString("clipboard_word", word).apply();
	}

	public static List<String> getHistoryWords() {
		String words = prefs().getString("history_words", "");
		// An empty stored string means no history, because splitting it would give one empty word.
		return words.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(words.split(SEPARATOR)));
	}

	/**
	 * Puts the word at the top of the history, removing it from where it stood before.
	 */
	public static void addHistoryWord(String word) {
		List<String> words = getHistoryWords();
		// For example, with the history "a\nb", adding "b" gives "b\na" rather than a second copy.
		words.remove(word);
		words.add(0, word);
		prefs().edit().putString("history_words", android.text.TextUtils.join(SEPARATOR, words)).apply();
	}

	public static void clearHistoryWords() {
		prefs().edit().remove("history_words").apply();
	}
}
