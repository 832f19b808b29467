/*
 * Turns a JSON response, using an element filter, into a SyncSnapshot; parsing may throw
 * JSONException.
 */
package app.net;

import l4.EmptyViewHolderFactory;

import org.json.JSONException;
import org.json.JSONObject;

import app.core2.SyncSnapshot;

public interface ResponseParser {

    SyncSnapshot parse(EmptyViewHolderFactory elementFilter, JSONObject response)
            throws JSONException;
}
