package app.streamkeys;

import android.net.Uri;

import androidx.media2.exoplayer.external.offline.StreamKey;
import androidx.media2.exoplayer.external.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Filters {@link StreamKeyFilter}s according to a list of {@link StreamKey}s.
 */
public final class FilteringParser<T extends StreamKeyFilter<T>> implements ParsingLoadable.Parser<T> {

  // The parser for the manifest.
  private final ParsingLoadable.Parser<? extends T> parser;
  // The list of stream keys to filter by.
  private final List<StreamKey> streamKeys;

  /**
   * @param parser     The parser for the manifest.
   * @param streamKeys The list of stream keys to filter by.
   */
  public FilteringParser(ParsingLoadable.Parser<? extends T> parser, List<StreamKey> streamKeys) {
    this.parser = parser;
    this.streamKeys = streamKeys;
  }

  /**
   * Filters the downloaded manifest. If {@link #streamKeys} is null or empty, will not do any filtering.
   *
   * @param uri    The URI of the manifest.
   * @param inputStream The input stream of the manifest.
   * @return The filtered manifest (or the content as is, if {@link #streamKeys} is null or empty).
   * @throws IOException If an error occurs during reading of the manifest.
   */
  @Override
  public T parse(Uri uri, InputStream inputStream) throws IOException {
    // The wrapped parser reads the whole stream before any key is checked, so parse errors surface
    // even when no filtering is requested.
    T manifest = parser.parse(uri, inputStream);

    boolean areStreamKeysValid = streamKeys != null && !streamKeys.isEmpty();
    // filter() is only called with at least one key, so implementations need not handle an empty
    // list.
    return areStreamKeysValid ? manifest.filter(streamKeys): manifest;
  }

}
