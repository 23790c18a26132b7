package app.streamkeys;

import androidx.media2.exoplayer.external.offline.StreamKey;

import java.util.List;

/**
 * Filters a manifest according to a list of stream keys.
 *
 * @param <T> The filtered type.
 */
public interface StreamKeyFilter<T> {

  /**
   * Filters the provided manifest.
   *
   * @param streamKeys The {@link StreamKey}s to filter by.
   * @return The filtered manifest.
   */
  T filter(List<StreamKey> streamKeys);

}
