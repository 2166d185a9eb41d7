/*
 * Command processing states, each pairing a two-digit code from 20 to 23 with a label equal to its
 * name.
 */
package com.fenlenex.apidata.em;

public enum CMDProcessType {
	执行完成("20", "执行完成"),
	待发送("21","待发送"),
	已发送("22","已发送"),
	离线保存("23","离线保存");
	
	private String code;

	private String msg;
	
	CMDProcessType(String code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

}
