/*
 * Holds an immutable pair of non-null strings, a library name and its version. Equality is
 * value-based, so two instances with the same pair compare equal and hash alike.
 */
package app.core;

import util.HashHelper;

public final class LibraryVersion {
  public final String libraryName;
  public final String version;

  /**
   * Arguments are checked in order, so when both are null the failure reports "Null libraryName".
   */
  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersion) {
      LibraryVersion other = (LibraryVersion) o;
      return libraryName.equals(other.libraryName) && version.equals(other.version);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes both field hashes, so equal pairs always produce equal hashes, matching equals.
    return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
  }

  @Override
  public final String toString() {
    return HashHelper.finishString(
        new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="), version, "}");
  }
}
