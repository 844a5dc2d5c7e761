/*
 * Carries a calculation result keyed by itemKey alongside cid and taskBid values, with a
 * calcuResultType string and a list of result items, all set through plain accessors without
 * validation. With no equals or hashCode, instances compare by identity.
 */
package com.drararix.framework.pt.api.cal.dto;

import java.util.List;

public class MqCalcuResultDTO {
    private Long cid;

    private String taskBid;


    private String itemKey;


    private String calcuResultType;

    /**
     * The list is stored and returned as the same reference, and toString prints it through each
     * element's toString.
     */
    private List<CalcuResultItemDTO> itemList;

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public void setTaskBid(String taskBid) {
        this.taskBid = taskBid;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public void setCalcuResultType(String calcuResultType) {
        this.calcuResultType = calcuResultType;
    }

    public void setItemList(List<CalcuResultItemDTO> itemList) {
        this.itemList = itemList;
    }

    public Long getCid() {
        return cid;
    }

    public String getTaskBid() {
        return taskBid;
    }

    public String getItemKey() {
        return itemKey;
    }

    public String getCalcuResultType() {
        return calcuResultType;
    }

    public List<CalcuResultItemDTO> getItemList() {
        return itemList;
    }

    public String toString() {
        return "MqCalcuResultDTO(cid=" + getCid() + ", taskBid=" + getTaskBid() + ", itemKey=" + getItemKey() + ", calcuResultType=" + getCalcuResultType() + ", itemList=" + getItemList() + ")";
    }
}
