/*
 * Builds one compound ICU Transliterator on the first getInstance and shares it; toPinyin runs it
 * and then strips spaces.
 */
package app.common.core.util;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音: turns Chinese text into lower-case pinyin without tones or spaces (北京 gives
 * "beijing"), through the platform's ICU transliterator. Other characters pass through lower-cased.
 */
public class PinyinConverter {

    private static PinyinConverter instance;

    private final Transliterator transliterator;

    private PinyinConverter() {
        // Applied in order: Han-Latin gives toned pinyin with spaces between syllables,
        // Latin-ASCII strips the tone marks and Lower lower-cases.
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
    }

    public static synchronized PinyinConverter getInstance() {
        if (instance == null) {
            instance = new PinyinConverter();
        }
        return instance;
    }

    public String toPinyin(String text) {
        // Null text gives the empty string rather than an exception.
        if (text == null) {
            return "";
        }
        return transliterator.transliterate(text).replace(" ", "");
    }
}
