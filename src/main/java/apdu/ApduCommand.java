package apdu;

/**
 *     ------                   -------
 *     |     |---ApduCommand--->|     |
 *     |     |                  |     |
 *     | App |                  | Card|
 *     |     |<--ResponseApdu---|     |
 *     |     |                  |     |
 *     ------                   -------
 */

public final class ApduCommand {
    /**
     * CLA is always zero here; only INS, P1 and P2 come from the caller.
     */
    public final byte cla;
    public final byte ins;
    public final byte p1;
    public final byte p2;
    public final byte[] data;

    /**
     * Builds an APDU used for smart card communication with the CLA byte set to zero.
     *
     * @param ins  the command to apply
     * @param p1   the first parameter to send with the instruction
     * @param p2   the second parameter to send with the instruction
     * @param data the data bytes to send in the command, or null for none
     */
    public ApduCommand(int ins, int p1, int p2, byte[] data) {
        this.cla = validateByte(0, "CLA");
        this.ins = validateByte(ins, "INS");
        this.p1 = validateByte(p1, "P1");
        this.p2 = validateByte(p2, "P2");

        // Null data becomes an empty array, so readers can take data.length without a null check.
        if (data == null)
            data = new byte[]{};
        this.data = data;
    }

    /**
     * Accepts -128 to 255. For example, 200 becomes (byte) -56 and 256 throws. Values above 127
     * keep their unsigned bit pattern.
     */
    public static byte validateByte(int value, String name) {
        if (value > 0xff || value < -128)
            throw new IllegalArgumentException("Invalid value for " + name + ", must fit in a byte");

        return (byte) value;
    }
}
