/*
 * Two callback types: the first tags socket responses, the second log responses.
 */
package com.fenlenex.framework.domain.cmd;

public enum CallBackType {
	指令回调, 日志回调
}
