package apdu;

/**
 * The array is shared, so writes to its elements reach every reader.
 */
public abstract class AppletIds {

    /**
     * Application identifier (AID) bytes of the applet.
     */
    public static final byte[] APPLET_AID = new byte[]{(byte) 0xA0, 0x00, 0x00, 0x03, 0x08};

}
