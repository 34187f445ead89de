/*
 * Gson deserializer for waterfall entries. A bare JSON primitive becomes the network name, and an
 * object must hold a "network" member, whose string is used. Arrays, null and objects without that
 * key fail the parse. Only network is filled; the other fields keep their defaults.
 */
package com.ads.app.api.mediation;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads a waterfall entry, given either as the network's name or as an object with "network".
 */
public class AdNetworkResultAdapter implements JsonDeserializer<AdNetworkResult> {
    @Override
    public AdNetworkResult deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        AdNetworkResult result = new AdNetworkResult();
        // A number or boolean passes here too and is kept in its string form, so 7 becomes "7".
        if (json.isJsonPrimitive()) {
            result.network = json.getAsString();
        } else if (json.isJsonObject() && json.getAsJsonObject().has("network")) {
            result.network = json.getAsJsonObject().get("network").getAsString();
        } else {
            throw new JsonParseException("Not a waterfall entry: " + json);
        }
        return result;
    }
}
