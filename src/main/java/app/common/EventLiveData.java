package app.common;

import androidx.lifecycle.MediatorLiveData;

/**
 * The live data screens observe for events and results: AndroidX live data that can also follow
 * other live data (MutableLiveResult adds nothing to it), optionally starting with a value.
 */
public class EventLiveData<T> extends MediatorLiveData<T> {

    public EventLiveData() {
    }

    public EventLiveData(T value) {
        setValue(value);
    }
}
