/*
 * A calculation input item with a key, a name and a string payload in bizData. It can hold
 * children of its own type, which forms a tree.
 */
package com.drararix.framework.pt.api.cal.dto;

import lombok.ToString;

import java.util.List;

@ToString
public class CalcuItemDTO {
    private String itemKey;
    private String itemName;
    private String bizData;
    private List<CalcuItemDTO> itemList;

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setBizData(String bizData) {
        this.bizData = bizData;
    }

    public void setItemList(List<CalcuItemDTO> itemList) {
        this.itemList = itemList;
    }

    public String getItemKey() {
        return itemKey;
    }

    public String getItemName() {
        return itemName;
    }

    public String getBizData() {
        return bizData;
    }

    public List<CalcuItemDTO> getItemList() {
        return itemList;
    }
}
