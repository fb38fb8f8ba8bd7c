/*
 * Keeps a listener list for each integer event type in one shared instance and calls those
 * listeners synchronously.
 */
package com.bellefen.globalwifi.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Hands each event to the listeners added for its type. */
public class EventDispatcher {

    private static final EventDispatcher instance = new EventDispatcher();
    private final Map<Integer, List<EventListener>> listeners = new HashMap<>();

    public static EventDispatcher getInstance() {
        return instance;
    }

    public void addListener(int type, EventListener listener) {
        // The list is made on the first listener for a type; adding the same listener twice makes
        // it run twice.
        listeners.computeIfAbsent(type, key -> new ArrayList<>()).add(listener);
    }

    public void dispatchEvent(Event event, int type) {
        // For a type with no listeners this does nothing; otherwise listeners run in the order
        // they were added.
        for (EventListener listener : listeners.getOrDefault(type, Collections.emptyList()))
            listener.onEvent(event);
    }
}
