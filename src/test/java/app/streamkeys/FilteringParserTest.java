/*
 * Checks FilteringParser, which wraps another parser together with a list of stream keys. A stub
 * manifest records the keys it was filtered by and returns a new copy, and a stub parser reads one
 * chunk of the stream or throws on empty input. The tests show that non-empty keys lead to a
 * filtered manifest, null or empty keys return it as parsed, and parser errors come through in
 * both cases. It runs as plain JUnit, without Robolectric.
 */
package app.streamkeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import androidx.media2.exoplayer.external.offline.StreamKey;
import androidx.media2.exoplayer.external.upstream.ParsingLoadable;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FilteringParserTest {

    /** A manifest of one line that records the keys it was filtered by. */
    static class Manifest implements StreamKeyFilter<Manifest> {
        final String text;
        List<StreamKey> filteredBy;

        Manifest(String text) {
            this.text = text;
        }

        @Override
        public Manifest filter(List<StreamKey> streamKeys) {
            Manifest filtered = new Manifest(text + " filtered");
            filtered.filteredBy = streamKeys;
            return filtered;
        }
    }

    /**
     * Reads once into 64 bytes, so test contents must fit in 64 bytes; an empty stream makes read
     * return -1 and the parser throws.
     */
    private static final ParsingLoadable.Parser<Manifest> PARSER = (uri, inputStream) -> {
        byte[] bytes = new byte[64];
        int length = inputStream.read(bytes);
        if (length <= 0) {
            throw new IOException("empty manifest");
        }
        return new Manifest(new String(bytes, 0, length, StandardCharsets.UTF_8));
    };

    private static Manifest parse(List<StreamKey> keys, String content) throws IOException {
        // The uri argument is null because the stub parser ignores it.
        return new FilteringParser<Manifest>(PARSER, keys)
                .parse(null, new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void keysFilterTheParsedManifest() throws IOException {
        List<StreamKey> keys = Arrays.asList(new StreamKey(0, 1), new StreamKey(1, 0));
        Manifest manifest = parse(keys, "manifest");
        assertEquals("manifest filtered", manifest.text);
        // assertSame shows the key list reaches filter as the same list object.
        assertSame(keys, manifest.filteredBy);
    }

    @Test
    public void withoutKeysTheManifestComesBackAsParsed() throws IOException {
        assertEquals("manifest", parse(null, "manifest").text);
        Manifest manifest = parse(Collections.<StreamKey>emptyList(), "manifest");
        assertEquals("manifest", manifest.text);
        // filteredBy stays null, so filter was never called for an empty list.
        assertNull(manifest.filteredBy);
    }

    @Test
    public void parseErrorsSurfaceWithAndWithoutKeys() {
        // Arrays.asList accepts a null element, so the loop runs once with null keys and once with
        // one key.
        for (List<StreamKey> keys : Arrays.asList(null, Collections.singletonList(new StreamKey(0, 0)))) {
            try {
                parse(keys, "");
                // fail() throws an AssertionError, which the IOException catch does not take, so a
                // parse that wrongly succeeds fails the test.
                fail();
            } catch (IOException expected) {
                assertEquals("empty manifest", expected.getMessage());
            }
        }
    }
}
