package com.welmevik.core.utils.ui;

/**
 * Wraps a value that LiveData observers act on once: getContentIfNotHandled() returns it on the
 * first call and null after that; getContent() always returns it.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
