/*
 * Three-part version number with each part limited to 0..255. The parts are packed into one int,
 * so ordering, equality and hashing all compare that single value.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable {
  public static final Version DEFAULT_VERSION = new Version(1, 4, 21);
  public final int major;
  public final int minor;
  public final int patch;
  public final int packed;

  public Version(int major, int minor, int patch) {
    // Rejects any part outside 0..255 before packing, because a larger part would spill into the
    // bits of the next part.
    boolean withinRange = major < 256 && 0 <= major && minor < 256 && 0 <= minor && patch < 256 && 0 <= patch;
    if(!withinRange) {
      throw new IllegalArgumentException(new StringBuilder()
              .append("Version components are out of range: ")
              .append(major)
              .append(".")
              .append(minor)
              .append(".")
              .append(patch)
              .toString().toString());
    }

    this.major = major;
    this.minor = minor;
    this.patch = patch;
    // Each part takes 8 bits, so the packing loses nothing and keeps order. For 1.4.21: 65536 +
    // 1024 + 21 = 66581, and any higher major outranks every minor or patch.
    this.packed = (major << 16) + (minor << 8) + patch;
  }

  @Override
  public int compareTo(Object obj) {
      Version other = (Version) obj;
      Intrinsics.checkNotNullParameter(other, "other");
    // Packed values stay below 2^24, so this subtraction cannot overflow, and its sign gives the
    // order.
    return packed - other.packed;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    Version version = (o instanceof Version ? (Version) o : null);

    return  version != null
            ? (packed != version.packed ? false : true)
            : false;
  }

  @Override
  public int hashCode() {
    return packed;
  }

  @Override
  public String toString() {
    return major + "." + minor + "." + patch;
  }
}
