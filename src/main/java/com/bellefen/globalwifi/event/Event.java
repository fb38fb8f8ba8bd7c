/*
 * Base type for the events handed to EventDispatcher listeners; it carries no data.
 */
package com.bellefen.globalwifi.event;

public class Event {
}
