/*
 * One MAC's answer to sendData, with the same four fields, order and Lombok members as the query
 * answer.
 */
package com.fenlenex.apidata.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class APIDataResponse {

    private String mac;

    private String nid;

    private String code;

    private String msg;

}
