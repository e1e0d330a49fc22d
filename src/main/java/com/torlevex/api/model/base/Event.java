package com.torlevex.api.model.base;

/**
 * A value sent once through live data: getData hands it out the first time and null after that,
 * while peekContent always returns it.
 */
public class Event<T> {

    public final T data;

    private boolean alreadyHandled;

    public Event(T data) {
        this.data = data;
    }

    /** The value the first time it is asked for, null once it has been handled. */
    public T getData() {
        if (alreadyHandled) {
            return null;
        }
        alreadyHandled = true;
        return data;
    }

    /** The value, whether or not it has been handled. */
    public T peekContent() {
        return data;
    }

    public boolean isAlreadyHandled() {
        return alreadyHandled;
    }

    /** Marks the value handled or, with false, lets it be handed out again. */
    public void setAlreadyHandled(boolean alreadyHandled) {
        this.alreadyHandled = alreadyHandled;
    }
}
