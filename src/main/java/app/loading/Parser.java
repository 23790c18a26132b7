package app.loading;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Parsers of loaded content.
 */
public final class Parser {

    private Parser() {
    }

    /**
     * Parses an object from a stream.
     *
     * @param <T> The parsed type.
     */
    public interface StreamParser<T> {

        T parse(Uri uri, InputStream inputStream) throws IOException;
    }
}
