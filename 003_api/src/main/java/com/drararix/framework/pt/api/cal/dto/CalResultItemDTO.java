/*
 * One detail line of a calculation result: a message paired with an eid kept as a string.
 */
package com.drararix.framework.pt.api.cal.dto;

import lombok.ToString;

@ToString
public class CalResultItemDTO {
    private String msg;
    private String eidStr;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setEidStr(String eidStr) {
        this.eidStr = eidStr;
    }

    public String getMsg() {
        return msg;
    }

    public String getEidStr() {
        return eidStr;
    }
}
