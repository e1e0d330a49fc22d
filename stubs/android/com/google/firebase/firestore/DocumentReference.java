package com.google.firebase.firestore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the Firestore SDK's document reference (see FirebaseFirestore). A snapshot listener
 * reads the document from the emulator every POLL_MS and hands each new content to the listener on
 * the main thread, until it is removed or its activity is destroyed (a removed listener gets nothing
 * more); a failed read ends the listen with an error, as the SDK does.
 */
public class DocumentReference {

    private static final long POLL_MS = 100;

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<DocumentSnapshot> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        AtomicBoolean removed = new AtomicBoolean();
        // what was read before a removal reaches the listener no more
        EventListener<DocumentSnapshot> live = (value, error) -> {
            if (!removed.get()) {
                listener.onEvent(value, error);
            }
        };
        Thread poller = new Thread(() -> {
            String last = null;
            while (!removed.get() && !activity.isDestroyed()) {
                try {
                    String document = read();
                    if (!document.equals(last)) {
                        last = document;
                        JsonObject fields = new Gson().fromJson(document, JsonObject.class).getAsJsonObject("fields");
                        DocumentSnapshot snapshot = new DocumentSnapshot(getId(), fields);
                        main.post(() -> live.onEvent(snapshot, null));
                    }
                    Thread.sleep(POLL_MS);
                } catch (IOException e) {
                    main.post(() -> live.onEvent(null, new FirebaseFirestoreException(String.valueOf(e.getMessage()))));
                    return;
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "firestore-listen-" + path);
        poller.setDaemon(true);
        poller.start();
        return () -> removed.set(true);
    }

    private String read() throws IOException {
        if (firestore.documentsUrl() == null) {
            throw new IOException("Firestore is not reachable");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(firestore.documentsUrl() + path).openConnection();
        try (InputStream in = connection.getResponseCode() == 200 ? connection.getInputStream() : null) {
            if (in == null) {
                throw new IOException("Document " + path + ": HTTP " + connection.getResponseCode());
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
