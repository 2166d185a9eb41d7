/*
 * Command result states, each pairing a two-character code with a message. The codes are unique:
 * 00 to 06 cover rejection checks, 10 and 40 to 48 cover execution and offline handling, and 60
 * marks log data.
 */
package com.fenlenex.apidata.em;

public enum CMDResultType {
	成功("00","成功"), CRC不通过("01","CRC不通过"), 存在不合法流格式("02","存在不合法流格式"), 存在DSort不被接受("03","存在DSort不被接受"), 
	存在D_ID不被接受("04","存在D-ID不被接受"), 存在D_Data不被接受("05","存在D-Data不被接受"), 秤忙碌中_不接受新指令("06","秤忙碌中，不接受新指令"),
	数据流缓冲正常数据("10","数据流缓冲正常数据"), 数据执行中("40","数据执行中"),
	/**
	 * The message of 离线保存 adds 成功 to its name. The same constant name in CMDProcessType has code
	 * 23.
	 */
	离线保存("41","离线保存成功"), 设备离线("42","设备离线"), 数据发送失败转离线("43","数据发送失败转离线"), 离线保存失败("44","离线保存失败"),
	离线设备又转在线("45","离线设备又转在线"), 数据未被找到或已失效("46","数据未被找到或已失效"),
	设备存在未处理离线数据("47","设备存在未处理离线数据"),设备未初始化("48","设备未初始化"),
	日志数据("60","日志数据");

	private String code;

	private String msg;

	CMDResultType(String code, String msg) {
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
