/*
 * Holds one DataModel in a final field, set once at construction.
 */
package app.state;

import app.model.DataModel;

public final class ModelHolder {
    public final DataModel payload;

    public ModelHolder(DataModel payload) {
        this.payload = payload;
    }
}
