/*
 * Two send types, passed to a SocketResponse.
 */
package com.fenlenex.apidata.em;

public enum SendType {
	在线发送, 离线发送
}
