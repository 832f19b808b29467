/*
 * An empty final class whose only role is to implement the Marker interface.
 */
package lazy;

import markers.Marker;

public final class PlaceholderHolder implements Marker {}
