/*
 * Holds one verse's highlight flag, keyed by book, chapter and verse, together with a row id and
 * passage text. The no-argument constructor plus the setters build a lookup key for the database's
 * getHighlight, as the Bible screen test does, and the five-argument form carries a full row.
 */
package app.highlights;

/**
 * One row of the highlights table. highlighted is 1 for a highlighted verse and 0 otherwise.
 */
public class Highlight {

    private int id;
    private String book;
    private int chapter;
    private int verse;
    private String passage;
    /**
     * Kept as an int rather than a boolean to match the table column; the test reads back 1 after
     * a highlight and 0 after a second one.
     */
    private int highlighted;

    /**
     * Leaves id and highlighted at 0 and the strings null until set.
     */
    public Highlight() {
    }

    public Highlight(int id, String book, int chapter, int verse, int highlight) {
        this.id = id;
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
        this.highlighted = highlight;
    }

    public int getId() {
        return id;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getVerse() {
        return verse;
    }

    public void setVerse(int verse) {
        this.verse = verse;
    }

    public String getPassage() {
        return passage;
    }

    public int getHighlighted() {
        return highlighted;
    }

    public void setHighlighted(int highlighted) {
        this.highlighted = highlighted;
    }
}
