package com.google.firebase.firestore;

import com.google.gson.JsonObject;

/** Stand-in for the Firestore SDK's document snapshot (see FirebaseFirestore): the document's string fields. */
public class DocumentSnapshot {

    private final String id;
    private final JsonObject fields;

    DocumentSnapshot(String id, JsonObject fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    /** The field's string value; null when the document has no such field. */
    public String getString(String field) {
        JsonObject value = fields == null ? null : fields.getAsJsonObject(field);
        return value == null || !value.has("stringValue") ? null : value.get("stringValue").getAsString();
    }
}
