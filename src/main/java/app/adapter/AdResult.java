/*
 * AdResult is a JSON-serialisable result with a code and a message. Its child results are grouped
 * in lists keyed by type.
 */
package app.adapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdResult {

    public int code;
    public String message;
    public Map<String, List<AdResult>> children = new HashMap<>();

    public AdResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Builds a fresh list from any existing entry, appends the result, then replaces the entry.
     * For example, addChild("x", a) then addChild("x", b) leaves children["x"] = [a, b]. A null
     * type is a valid HashMap key.
     */
    public void addChild(String type, AdResult result) {
        List<AdResult> results = new ArrayList<>();
        if (children.containsKey(type) && children.get(type) != null) {
            List<AdResult> existing = children.get(type);
            if (existing != null) {
                results.addAll(existing);
            }
        }
        results.add(result);
        children.put(type, results);
    }

    @Override
    public String toString() {
        // Gson also serialises the nested children.
        return new Gson().toJson(this);
    }
}
