/*
 * A seek index over parallel arrays of positions and timestamps. A lookup returns the entry at or
 * before a time together with the following entry, or the same entry twice when nothing follows.
 * When the first timestamp is above zero, a slot with time 0 and position 0 is put in front.
 */
package ads.core;

public final class SeekTable
  implements SeekIndex
{
  public final boolean hasEntries;
  public final long[] positions;
  public final long[] timestamps;
  public final long durationUs;
  
  public SeekTable(long[] positions, long[] timestamps, long durationUs)
  {
    boolean bool = true;
    int len = positions.length;
    int len2 = timestamps.length;
    // Both arrays are later indexed together, so their lengths must match.
    com.google.android.gms.internal.ads.i_2.c(len == len2);
    if (len2 > 0) {
      bool = true;
    } else {
      bool = false;
    }
    this.hasEntries = bool;
    // Example: timestamps {100, 200} with positions {40, 80} become {0, 100, 200} and {0, 40, 80},
    // because new long arrays start at zero.
    if ((hasEntries) && (timestamps[0] > 0L))
    {
      long[] arrayOfLong1 = new long[len2 + 1];
      this.positions = arrayOfLong1;
      long[] arrayOfLong2 = new long[len2 + 1];
      this.timestamps = arrayOfLong2;
      System.arraycopy(positions, 0, arrayOfLong1, 1, len2);
      System.arraycopy(timestamps, 0, arrayOfLong2, 1, len2);
    }
    else
    {
      this.positions = positions;
      this.timestamps = timestamps;
    }
    this.durationUs = durationUs;
  }
  
  public final SeekBounds getSeekBounds(long t)
  {
    // An empty table gives START as both bounds.
    if (!hasEntries)
    {
      SeekEntry start = SeekEntry.START;
      return new SeekBounds(start, start);
    }
    int i = ArrayUtil.binarySearch(timestamps, t, true, true);
    SeekEntry entry = new SeekEntry(timestamps[i], positions[i]);
    // The same entry is used for both bounds when its time equals t exactly or when it is the last
    // entry, since no later entry exists to pair with.
    if ((timestamps[i] == t) || (i == timestamps.length - 1)) {
      return new SeekBounds(entry, entry);
    }
    // Example: a found index of 1 in times {0, 100, 200} with t = 150 gives bounds at times 100
    // and 200.
    int j = i + 1;
    return new SeekBounds(entry, new SeekEntry(timestamps[j], positions[j]));
  }
  
  public final boolean isSeekable()
  {
    return hasEntries;
  }
  
  public final long getDurationUs()
  {
    return durationUs;
  }
}
