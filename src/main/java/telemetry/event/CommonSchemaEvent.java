/*
 * Telemetry event holding a version, name, sampling value, key, flags, correlation vector, and
 * nested extension and data objects. It is written to a JSONStringer by a and read back from a
 * JSONObject by b, using the same keys in both directions. The ext and data objects delegate their
 * own members to their a and b methods. The inherited value b is stored under "time" through c_2
 * on both sides. Equality and hashing first combine the superclass result, then every field here,
 * with two nulls counting as equal.
 */
package telemetry.event;

import ad.c_2;

import bd.b_2;
import bd.d_2;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import zc.a_2;

public final class CommonSchemaEvent extends a_2 {

    public String version;

    public String eventName;
    public Double popSample;
    public String instrumentationKey;
    public Long flags;
    public String correlationVector;
    public d_2 extension;
    public b_2 data;

    @Override
    public final void a(JSONStringer jsonStringer) throws JSONException {
        // Version and name are written with value() directly, while the five fields after time go
        // through d8.a_2.h0 with their key.
        jsonStringer.key("ver").value(this.version);
        jsonStringer.key("name").value(this.eventName);
        jsonStringer.key("time").value(c_2.b(this.b));
        d8.a_2.h0(jsonStringer, "popSample", this.popSample);
        d8.a_2.h0(jsonStringer, "iKey", this.instrumentationKey);
        d8.a_2.h0(jsonStringer, "flags", this.flags);
        d8.a_2.h0(jsonStringer, "cV", this.correlationVector);
        // The key and the object()/endObject() pair wrap the extension's own output, so they must
        // stay paired around the call to keep the JSON nesting balanced. The same holds for data
        // below.
        if (this.extension != null) {
            jsonStringer.key("ext").object();
            this.extension.a(jsonStringer);
            jsonStringer.endObject();
        }
        if (this.data != null) {
            jsonStringer.key("data").object();
            this.data.a(jsonStringer);
            jsonStringer.endObject();
        }
    }

    @Override
    public final void b(JSONObject jSONObject) throws JSONException {
        // getString throws JSONException when "ver", "name" or "time" is absent, so only these
        // three keys are required on read.
        this.version = jSONObject.getString("ver");
        this.eventName = jSONObject.getString("name");
        this.b = c_2.a(jSONObject.getString("time"));
        // When "popSample" is absent, the field keeps its previous value rather than being reset.
        // Reading into a reused event can therefore carry over an old popSample, and the same goes
        // for ext and data.
        if (jSONObject.has("popSample")) {
            this.popSample = Double.valueOf(jSONObject.getDouble("popSample"));
        }
        this.instrumentationKey = jSONObject.optString("iKey", null);
        // Unlike popSample, flags is explicitly set to null when its key is missing.
        this.flags = jSONObject.has("flags") ? Long.valueOf(jSONObject.getLong("flags")) : null;
        this.correlationVector = jSONObject.optString("cV", null);
        if (jSONObject.has("ext")) {
            // The new extension is fully read before it is assigned. If its b throws, the field
            // keeps its previous value.
            d_2 extensionValue = new d_2();
            extensionValue.b(jSONObject.getJSONObject("ext"));
            this.extension = extensionValue;
        }
        if (jSONObject.has("data")) {
            b_2 dataValue = new b_2();
            dataValue.b(jSONObject.getJSONObject("data"));
            this.data = dataValue;
        }
    }

    @Override
    public final String d() {
        // Every instance returns the same constant, whatever its field values.
        return "commonSchemaEvent";
    }

    /**
     * Returns true for the same instance and false for null or for any other class. Otherwise the
     * superclass equals must pass, and then each field is compared null-safely. For example, two
     * events that differ only in both having a null popSample are still equal.
     */
    public final boolean fieldsEqual(Object obj) {
        boolean equals;
        if (this == obj) {
            equals = true;
        } else if (obj == null) {
            return false;
        } else {
            // The class is final, so this exact-class test accepts the same objects an instanceof
            // test would.
            if (CommonSchemaEvent.class == obj.getClass()) {
                if (!super.equals(obj)) {
                    return false;
                }
                CommonSchemaEvent other = (CommonSchemaEvent) obj;
                String str = this.version;
                if (str != null ? !str.equals(other.version) : other.version != null) {
                    return false;
                }
                String str2 = this.eventName;
                if (str2 != null ? !str2.equals(other.eventName) : other.eventName != null) {
                    return false;
                }
                Double d = this.popSample;
                if (d != null ? !d.equals(other.popSample) : other.popSample != null) {
                    return false;
                }
                String str3 = this.instrumentationKey;
                if (str3 != null ? !str3.equals(other.instrumentationKey) : other.instrumentationKey != null) {
                    return false;
                }
                Long l = this.flags;
                if (l != null ? !l.equals(other.flags) : other.flags != null) {
                    return false;
                }
                String str4 = this.correlationVector;
                if (str4 != null ? !str4.equals(other.correlationVector) : other.correlationVector != null) {
                    return false;
                }
                d_2 extensionValue = this.extension;
                if (extensionValue != null ? !extensionValue.equals(other.extension) : other.extension != null) {
                    return false;
                }

                b_2 dataValue = this.data;
                b_2 otherData = other.data;
                // The last field decides the result directly instead of returning early.
                equals = dataValue != null ? dataValue.equals(otherData) : otherData == null;
            } else {
                return false;
            }
        }
        return equals;
    }

    @Override
    public final boolean equals(Object obj) {
        return fieldsEqual(obj);
    }

    public final int fieldsHashCode() {
        // Each step adds a field's hash (0 when null) and multiplies by 31, except the last field,
        // which is only added. With every field null, the result is super.hashCode() × 31^8. Int
        // overflow wraps silently.
        int hashCode = super.hashCode() * 31;
        String str = this.version;
        int i = 0;
        // The fields are the same ones, in the same order, that fieldsEqual compares. This keeps
        // equal events producing equal hashes.
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.eventName;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Double d = this.popSample;
        int hashCode4 = (hashCode3 + (d != null ? d.hashCode() : 0)) * 31;
        String str3 = this.instrumentationKey;
        int hashCode5 = (hashCode4 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Long l = this.flags;
        int hashCode6 = (hashCode5 + (l != null ? l.hashCode() : 0)) * 31;
        String str4 = this.correlationVector;
        int hashCode7 = (hashCode6 + (str4 != null ? str4.hashCode() : 0)) * 31;
        d_2 extensionValue = this.extension;
        int hashCode8 = (hashCode7 + (extensionValue != null ? extensionValue.hashCode() : 0)) * 31;
        b_2 dataValue = this.data;
        if (dataValue != null) {
            i = dataValue.hashCode();
        }
        return hashCode8 + i;
    }

    @Override
    public final int hashCode() {
        return fieldsHashCode();
    }
}
