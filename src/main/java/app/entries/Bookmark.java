package app.entries;

/**
 * One row of the favourites table: its title is the reference, its message the text.
 */
public class Bookmark {

    private final String reference;
    private final String text;

    /**
     * The favourites table's title becomes the reference and its message the text, unchanged.
     */
    public Bookmark(String title, String message) {
        this.reference = title;
        this.text = message;
    }

    public String getReference() {
        return reference;
    }

    public String getText() {
        return text;
    }
}
