/*
 * Lists the four HTTP methods that BaseRequest.execute can send, each with its own
 * request-building branch there.
 */
package com.gy.mbaselibrary.net;

public enum NetType {
	POST, GET,PUT,DELETE
}
