package app.data.schema;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.View;

import parsing.ParsingException;

import codec.CodecMode;
import codec.CodecSettings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import buffer.ScratchBuffer;

import options.TransformOptions;

import extractor.ExtractorInput;

import resource.BitmapResource;

import transcode.ResourceTranscoder;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.Serializable;
import java.util.Arrays;

import bytes.BytesResource;

import mediacodec.ImageEncoder;

import listener.TouchListener;


/**
 * One object serves several roles, and the meaning of its two public fields depends on how it was
 * built. Mode 3 holds an 8-byte ScratchBuffer plus a running byte count. Mode 5 and the no-arg
 * constructor hold a long[32] plus an element count. Mode 9 and create() hold CodecMode.DEFAULT
 * with size 0. Any other mode holds JPEG with 100. The two-argument constructors store whatever
 * they are given. Every method casts data to the type it expects, so calling a method that belongs
 * to another role throws ClassCastException.
 */
public final class DatabaseSchema implements TouchListener, ResourceTranscoder, ImageEncoder {
    /**
     * Its type is not fixed: a BottomSheetBehavior, a CodecMode, a MediaCodecInfo[] cache, a
     * CompressFormat, a ScratchBuffer or a long[], depending on construction.
     */
    public Object data;
    /**
     * Its meaning also varies with the role: a sheet state, a codec-list kind, a compress quality,
     * a long count, or a running count of varint bytes.
     */
    public int size;

    /**
     * Pushes the stored state (size) into the bottom sheet held in data. It always returns true,
     * whatever the view.
     */
    @Override
    public final boolean hideSheet(View view) {
        ((BottomSheetBehavior)this.data).setState(this.size);
        return true;
    }

    /**
     * Defers wholly to the platform capabilities object; the result is whether the feature is
     * required, not merely supported.
     */
    @Override
    public final boolean hasRequiredFeature(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(feature);
    }

    /**
     * Needs data to be a CodecMode. After create() or mode 9 this passes size 0, since neither
     * path sets size.
     */
    public final CodecSettings buildSettings() {
        return new CodecSettings(this.size, (CodecMode)this.data);
    }

    /**
     * Uses the same lazy cache as getCodecInfo, so whichever of the two runs first queries the
     * codec list once and both then read the same array.
     */
    @Override
    public final int getCodecCount() {
        // The list is only built while data is null. size is passed as the MediaCodecList kind
        // argument, so it has to be set before the first call.
        if ((MediaCodecInfo[])this.data == null) {
            this.data = (new MediaCodecList(this.size)).getCodecInfos();
        }

        return ((MediaCodecInfo[])this.data).length;
    }

    /**
     * Both assignments are independent; the order has no effect.
     */
    private void initFields(int size, Object data) {
        this.data = data;
        this.size = size;
    }

    /**
     * The mime type plays no part; the answer comes from the capabilities alone.
     */
    @Override
    public final boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(feature);
    }

    /**
     * Unconditional: this encoder never declines a resource.
     */
    @Override
    public final boolean canEncode() {
        return true;
    }

    /**
     * Encodes the bitmap with the format in data and the quality in size. On the default setup
     * path these are JPEG and 100.
     */
    @Override
    public final BitmapResource transcode(BitmapResource resource, TransformOptions options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = (Bitmap) resource.get();
        // The encoded bytes accumulate in memory; ByteArrayOutputStream grows as needed, so there
        // is no size limit beyond the heap.
        bitmap.compress((Bitmap.CompressFormat) this.data, this.size, os);
        // Recycling happens only after compress has finished. Moving it earlier would hand
        // compress a released bitmap. The caller must not touch the input resource afterwards.
        resource.recycle();
        return new BytesResource(os.toByteArray());
    }

    public DatabaseSchema(int first, int second) {
    }

    /**
     * Takes the mode 9 path, giving data = CodecMode.DEFAULT and size = 0.
     */
    public static DatabaseSchema create() {
        return new DatabaseSchema(9);
    }

    /**
     * Mode values 3, 5 and 9 pick a role; every other value, including 0 and negatives, falls
     * through to JPEG at quality 100.
     */
    private void setup(int mode) {
        if (mode != 3) {
            if (mode != 5) {
                if (mode != 9) {
                    this.initFields(100, (Object)Bitmap.CompressFormat.JPEG);
                } else {
                    this.data = CodecMode.DEFAULT;
                }
            } else {
                this.initLongs();
            }
        } else {
            // Eight bytes is exactly enough for readVarInt: one marker byte plus at most seven
            // following bytes.
            this.data = new ScratchBuffer(8);
        }

    }

    /**
     * A Serializable argument selects this overload over the Object one at compile time. Both
     * store the same two fields, so the choice does not change the result.
     */
    public DatabaseSchema(int size, Serializable data) {
        this.size = size;
        this.data = data;
    }

    /**
     * Goes through initFields; the outcome is the same as the Serializable overload.
     */
    public DatabaseSchema(int size, Object data) {
        this.initFields(size, data);
    }

    /**
     * Fills the cache lazily, in the same way as getCodecCount.
     */
    @Override
    public final MediaCodecInfo getCodecInfo(int index) {
        if ((MediaCodecInfo[])this.data == null) {
            this.data = (new MediaCodecList(this.size)).getCodecInfos();
        }

        // index must lie in 0 to getCodecCount() - 1. Outside that range the array access throws
        // ArrayIndexOutOfBoundsException.
        return ((MediaCodecInfo[])this.data)[index];
    }

    /**
     * Starts with 32 slots. size is not touched here, so the element count starts at whatever size
     * already holds, 0 in both callers.
     */
    private void initLongs() {
        this.data = new long[32];
    }

    /**
     * Appends in amortised constant time. The array doubles only when every slot is in use.
     */
    public final void appendLong(long value) {
        int count = this.size;
        long[] values = (long[])this.data;
        // This assumes the array is never empty. A zero-length array would double to zero and the
        // store below would fail. initLongs always allocates 32 slots.
        if (count == values.length) {
            // Example: the 33rd append finds count 32 equal to length 32 and grows the array to
            // 64. The 65th append grows it to 128.
            this.data = Arrays.copyOf(values, count * 2);
        }

        // Re-read after a possible growth, because values may now point to the old, full array.
        long[] grown = (long[])this.data;
        // Post-increment: the value goes into the old count slot, and size then counts it.
        count = this.size++;
        grown[count] = value;
    }

    /**
     * Reads one appended value by position.
     */
    public final long getLong(int index) {
        int count = this.size;
        // Checked against size, not the array length. Slots past size exist only as growth room
        // and were never appended.
        if (index < 0 || index >= count) {
            StringBuilder message = new StringBuilder("Invalid index ");
            message.append(index);
            message.append(", size is ");
            message.append(count);
            throw new IndexOutOfBoundsException(message.toString());
        } else {
            return ((long[])this.data)[index];
        }
    }

    /**
     * The mode decides the object's role; see setup.
     */
    public DatabaseSchema(int mode) {
        this.setup(mode);
    }

    /**
     * Gives the long-list role directly, with an empty list of 32 slots.
     */
    public DatabaseSchema() {
        this.initLongs();
    }

    // Reads a variable-length integer whose leading zero bits give the number of extra bytes.
    public final long readVarInt(ExtractorInput input) throws ParsingException, EOFException, InterruptedIOException {
        // Only the first byte is fetched at first, because its leading zero bits decide how many
        // more bytes to fetch.
        input.peekFully(((ScratchBuffer)this.data).bytes, 0, 1, false);
        int firstByte = ((ScratchBuffer)this.data).bytes[0] & 255;
        // A zero byte has no marker bit, so there is no length. The sentinel Long.MIN_VALUE is
        // returned and size is left unchanged.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        } else {
            // Scans from the top bit down. Each zero bit before the first set bit adds one extra
            // byte. firstByte is non-zero here, so the loop ends within eight steps, with length 0
            // to 7.
            int mask = 128;

            int length;
            for(length = 0; (firstByte & mask) == 0; ++length) {
                mask >>= 1;
            }

            // Clears the marker bit so that only the value bits stay. Example: 0x41 is 0100 0001,
            // so length = 1 and mask = 0x40. Clearing gives 0x01. A following byte 0x05 then makes
            // (0x01 << 8) | 0x05 = 261.
            firstByte &= (~mask) & 255;

            // The extra bytes go into slots 1 to length, next to the first byte. This keeps the
            // whole encoding within the 8-byte scratch array.
            input.peekFully(((ScratchBuffer)this.data).bytes, 1, length, false);

            // Big-endian: each extra byte is shifted in below the bits gathered so far. A first
            // byte of 0x81 has length 0 and yields 1 with no extra bytes.
            for(int intValue = 0; intValue < length; ++intValue) {
                firstByte = firstByte << 8 | ((ScratchBuffer)this.data).bytes[1 + intValue] & 255;
            }

            // Adds the full encoded width, meaning the marker byte plus the extras, so that size
            // totals the bytes of every varint read through this object. 0x81 adds 1; 0x41
            // followed by one byte adds 2.
            this.size = 1 + length + this.size;
            return (long)firstByte;
        }
    }
}
