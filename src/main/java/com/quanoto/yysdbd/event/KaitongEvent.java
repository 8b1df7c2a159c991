/*
 * Event type with no fields, so receivers can only react to its type.
 */
package com.quanoto.yysdbd.event;

public class KaitongEvent {
}
