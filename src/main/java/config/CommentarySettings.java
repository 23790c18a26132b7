/*
 * Holds the commentary screen's position (translation, book, chapter label, verse-group label and
 * scroll position) and its display choices (text size, typeface, font file and style, night mode).
 * These are plain fields with getters and setters. The only derived value is bookNumber, which
 * reload recomputes from the book and the list of book titles, so reload must run after either of
 * them changes.
 */
package config;

import java.util.ArrayList;
import java.util.List;

/**
 * Position and display settings of the commentary screen. The defaults are the values that
 * CommentaryFragment.restoreSettings falls back to.
 */
public class CommentarySettings {

    /**
     * Empty until setBookNames runs, so a reload before that gives a book number of -1.
     */
    private List<String> bookNames = new ArrayList<String>();
    private String translation = "kjv";
    private String book = "G\u00e9nesis";
    private String chapter = "CAP\u00cdTULO 1";
    /**
     * The verse-group label has the form "<book> <chapter>: Versículos", as the commentary test
     * sees after a book is picked.
     */
    private String verse = "G\u00e9nesis 1: Vers\u00edculos";
    /**
     * 0 matches Génesis only while Génesis is first in the titles list.
     */
    private int bookNumber = 0;
    /**
     * Default chapter count, the same 50 that the database test gets for Génesis.
     */
    private int maxChapters = 50;
    private int textSize = 18;
    private int typeface = 0;
    private boolean nightMode = false;
    private int position = 0;
    private String fontFilename = "TrebuchetMS";
    private int fontStyle = 4;

    /**
     * Recomputes what derives from the book: its number, the book's index in the book titles.
     */
    public void reload() {
        // indexOf gives the first match, or -1 when the book is not in the list, for example a
        // title with different accents.
        bookNumber = bookNames.indexOf(book);
    }

    public List<String> getBookTitles() {
        return bookNames;
    }

    public void setBookNames(List<String> bookNames) {
        // The list is stored as given, not copied, so later changes to the caller's list show up
        // here.
        this.bookNames = bookNames;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getVerse() {
        return verse;
    }

    public void setVerse(String verse) {
        this.verse = verse;
    }

    public int getBookNumber() {
        return bookNumber;
    }

    public void setBookNumber(int bookNumber) {
        this.bookNumber = bookNumber;
    }

    public int getMaxChapters() {
        return maxChapters;
    }

    public void setMaxChapters(int maxChapters) {
        this.maxChapters = maxChapters;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTypeface() {
        return typeface;
    }

    public void setTypeface(int typeface) {
        this.typeface = typeface;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getFontFilename() {
        return fontFilename;
    }

    public void setFontFilename(String fontFilename) {
        this.fontFilename = fontFilename;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }
}
