/*
 * Holds one of two unrelated sets of values, chosen by the constructor used. One set is strings
 * and a DataRecord; the other is a Kind, a PagingHost, string arrays and a byte array. Fields are
 * typed Object or Serializable so both sets fit, so a reader must know the variant before casting.
 * Only toString branches on that variant.
 */
package app.core2;

import kotlin.jvm.internal.Intrinsics;

import versioning.PagingHost;

import java.io.Serializable;

import metadata.Kind;
import model.DataRecord;

public final class ProtocolVersion {
    // Tells which constructor built this instance; toString depends on it.
    public final int variant;
    public final Object data;
    public final Object kind;
    public final String label;
    public final String name;
    public final Serializable options;
    public final Serializable tags;
    public final Serializable aliases;
    public final Object version;
    public final int count;

    /**
     * Sets variant 0 and checks no argument, so any reference field may be null.
     */
    public ProtocolVersion(String name, String label, String kind, String version, DataRecord data, String tags, String aliases, String options, int count) {
        this.variant = 0;
        this.name = name;
        this.label = label;
        this.kind = kind;
        this.version = version;
        this.data = data;
        this.tags = tags;
        this.aliases = aliases;
        this.options = options;
        this.count = count;
    }

    public ProtocolVersion(Kind kind, PagingHost version, String[] tags, String[] aliases, String[] options, String name, int count, String label, byte[] data) {
        this.variant = 1;
        // A null kind throws here, before the other fields are assigned.
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.kind = kind;
        this.version = version;
        this.tags = tags;
        this.aliases = aliases;
        this.options = options;
        this.name = name;
        this.count = count;
        this.label = label;
        this.data = data;
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.variant) {
            case 1:
                // These casts hold because variant 1 comes only from the second constructor, which
                // stores a Kind and a PagingHost in these fields.
                return ((Kind) this.kind) + " version=" + ((PagingHost) this.version);
            default:
                return super.toString();
        }
    }
}
