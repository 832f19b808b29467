package apdu;

import java.io.IOException;

import smartcard.ProtocolInfo;
import smartcard.SmartCardBase;

/**
 * Represents an open channel between the mobile device and the smart card.
 */

public interface CardChannel extends SmartCardBase {

    /**
     * Send a command APDU to the card for processing and retrieve a response.
     *
     * @param commandBytes the data of the command APDU to send.
     * @return a byte array containing the response APDU.
     * @throws IOException if any I/O issue occurs.
     */
    byte[] transceive(byte[] commandBytes) throws IOException;


    /**
     * Returns the protocol that was established in order to send APDU messages.
     *
     * @return the current protocol in use.
     */
    ProtocolInfo getProtocol();

    /**
     * Check if this channel is still connected to the smart card.
     *
     * @return true if the channel is connected (transceive will work), false otherwise.
     */
    boolean isConnected();
}
