/*
 * Sends command APDUs over a card channel and returns the reply data with the status words
 * removed. In SHORT format, data over 255 bytes is split into chained blocks; in EXTENDED format
 * it goes in one frame with a two-byte length. While the high byte of a reply's status is 0x61, a
 * follow-up command is sent again and the data parts are joined. When chainingEnabled is set,
 * lastTransmitMillis carries state between calls, so a call made within two seconds of a reply
 * over 54 bytes first sends an empty five-byte APDU.
 */
package apdu;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Wraps a CardChannel and transmits ApduCommands, chaining long data in short
 * format or sending it in extended format, and collecting chained responses.
 */
public final class ApduTransceiver implements Closeable {

    public final CardChannel channel;
    public final byte chainClass;
    public ApduFormat format = ApduFormat.SHORT;
    public boolean chainingEnabled = false;
    /**
     * Zero means no recent long reply; otherwise it holds the clock time of the last reply over 54
     * bytes received while chaining was on.
     */
    public long lastTransmitMillis = 0;

    public ApduTransceiver(CardChannel channel) {
        this.channel = channel;
        this.chainClass = -64;
    }

    /**
     * Builds a short-form APDU: four header bytes, one length byte, then length bytes copied from
     * data starting at offset. The array is 5 + length long, so 90 bytes of data give a 95-byte
     * command.
     */
    public static byte[] buildCommand(byte cla, byte ins, byte p1, byte p2, byte[] data,
                                       int offset, int length) {
        if (length > 255)
            throw new IllegalArgumentException("Length must be no greater than 255");

        return ByteBuffer.allocate(5 + length)
                .put(cla)
                .put(ins)
                .put(p1)
                .put(p2)
                .put((byte) length)
                .put(data, offset, length)
                .array();
    }

    /**
     * Sends an ApduCommand to the card.
     *
     * @param commandApdu the ApduCommand to send.
     * @return the response data received from the card, without the status word.
     */
    public byte[] transmit(ApduCommand commandApdu) {
        try {
            // Only a long reply less than two seconds old triggers the empty APDU. Its answer is
            // ignored, and clearing the timestamp makes sure it is sent only once.
            if (chainingEnabled && lastTransmitMillis > 0 &&
                    (System.currentTimeMillis() - lastTransmitMillis) < 2000) {
                channel.transceive(new byte[5]);
                lastTransmitMillis = 0;
            }
            byte[] data = Arrays.copyOf(commandApdu.data, commandApdu.data.length);
            ResponseApdu response;
            byte[] getResponseApdu;
            switch (this.format) {
                case SHORT:
                    int pos = 0;
                    final int BLOCK_SIZE = 255;
                    // Example: 600 bytes are sent as blocks at 0 and 255 with 0x10 OR-ed into CLA,
                    // leaving pos at 510, so the last command carries the remaining 90 bytes with
                    // the plain CLA. Data of 255 bytes or fewer skips the loop.
                    while (data.length - pos > BLOCK_SIZE) {
                        // We need to chain the "command apdu"
                        response = new ResponseApdu(channel.transceive(
                                buildCommand((byte) (commandApdu.cla | 0x10),
                                        commandApdu.ins,
                                        commandApdu.p1,
                                        commandApdu.p2,
                                        data,
                                        pos,
                                        BLOCK_SIZE)
                        ));
                        // Every chained block must come back as 0x9000; any other status aborts
                        // the whole command before the next block is sent.
                        if (response.getStatusWord() != (short) 0x9000) {
                            throw new ApduException(response.getStatusWord());
                        }
                        pos += BLOCK_SIZE;
                    }
                    response = new ResponseApdu(channel.transceive(
                            buildCommand(commandApdu.cla,
                                    commandApdu.ins,
                                    commandApdu.p1,
                                    commandApdu.p2,
                                    data,
                                    pos,
                                    data.length - pos)
                    ));
                    getResponseApdu = new byte[]{0x00, chainClass, 0x00, 0x00, 0x00};
                    break;

                case EXTENDED:
                    // Extended layout: header, a zero byte, then the data length as a big-endian
                    // two-byte value, so the array is 7 + data length bytes long.
                    response = new ResponseApdu(channel.transceive(
                            ByteBuffer.allocate(7 + data.length)
                                    .put(commandApdu.cla)
                                    .put(commandApdu.ins)
                                    .put(commandApdu.p1)
                                    .put(commandApdu.p2)
                                    .put((byte) 0) // Length in extended form
                                    .putShort((short) data.length)
                                    .put(data)
                                    .array()
                    ));
                    getResponseApdu = new byte[]{0x00, chainClass, 0x00, 0x00, 0x00, 0x00, 0x00};
                    break;
                default:
                    throw new IllegalStateException("Invalid APDU format");
            }

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // While the status high byte is 0x61, the reply's data minus its two status bytes is
            // kept and the follow-up command is sent again.
            while ((response.getStatusWord() >> 8) == 0x61) {
                outputStream.write(Arrays.copyOfRange((byte[]) response.bytes, 0,
                        ((byte[]) response.bytes).length - 2));
                response = new ResponseApdu(channel.transceive(getResponseApdu));
            }
            // Verify that we have a success status, then return the data bytes without the control
            // flags.
            if (response.getStatusWord() != (short) 0x9000) {
                throw new ApduException(response.getStatusWord());
            }
            outputStream.write(Arrays.copyOfRange((byte[]) response.bytes, 0,
                    ((byte[]) response.bytes).length - 2));

            byte[] result = outputStream.toByteArray();

            // Remember when a long response arrived; a command sent within two seconds of it
            // is preceded by an empty APDU.
            if (this.chainingEnabled && result.length > 54) {
                lastTransmitMillis = System.currentTimeMillis();
            } else {
                lastTransmitMillis = 0;
            }

            return result;
        } catch (Throwable e) {
            // rethrow passes the original throwable on unchanged, so IOException and ApduException
            // reach the caller as they are rather than wrapped.
            throw rethrow(e);
        }
    }

    @Override
    public void close() throws IOException {
        this.channel.close();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
