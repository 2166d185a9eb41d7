/*
 * Request body for ThirdAPIDataClient.sendData; the handler value is normalised when read.
 */
package com.fenlenex.apidata.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import org.apache.commons.lang3.StringUtils;

@Data
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class APIDataModel {

    private String handler;

    private String nid;

    private String macs;

    private String cmd;

    private String cover;


    /**
     * Blank gives "", a parseable integer gives "USER-" plus its value ("007" gives "USER-7"), and
     * anything else, including out-of-range numbers, is returned unchanged.
     */
    public String getHandler() {
        if(StringUtils.isBlank(handler)){
            return "";
        }else{
            try {
                return "USER-"+Integer.parseInt(handler);
            }catch (NumberFormatException e){
                return handler;
            }
        }
    }

    /**
     * Uses the raw field, not getHandler, so handler "7" with nid "a" gives "7-a", and a null
     * handler gives "null-a".
     */
    public String gtCmdKey() {
        return handler + "-" + nid;
    }
}
