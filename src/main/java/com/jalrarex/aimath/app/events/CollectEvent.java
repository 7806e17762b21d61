/*
 * A marker event with no fields, so its class alone is the message.
 */
package com.jalrarex.aimath.app.events;

public class CollectEvent {
}
