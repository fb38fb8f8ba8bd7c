/*
 * Callback that EventDispatcher invokes with each event of the type it listens for.
 */
package com.bellefen.globalwifi.event;

public interface EventListener {

    void onEvent(Event event);
}
