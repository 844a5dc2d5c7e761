/*
 * Carries the outcome of one calculation run for a task: its identifiers, its start and end times,
 * its total, failure and success counts, a status string and per-item details. Access is only
 * through the plain setters and getters. Lombok's @ToString prints every field, including the
 * whole item list.
 */
package com.drararix.framework.pt.api.cal.dto;

import lombok.ToString;

import java.time.LocalDateTime;
import java.util.List;

@ToString
public class CalResultDTO {
    private Long cid;
    private String taskBid;
    private String itemKey;
    private LocalDateTime gmtExecStart;
    private LocalDateTime gmtExecEnd;
    /**
     * The three counts are set separately and nothing here checks them against each other. For
     * example, a total of 10 with 3 failures and 5 successes is stored exactly as given.
     */
    private Integer totalCount;
    private Integer failCount;
    private Integer successCount;
    /**
     * Holds a plain status code. TaskStatusEnum.getEnum can turn a value such as "finish" into its
     * constant, and returns null for any other string.
     */
    private String taskStatus;

    /**
     * Each entry is a CalResultItemDTO holding a message and an eid string. The list stays null
     * until setItemList is called.
     */
    private List<CalResultItemDTO> itemList;

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public void setTaskBid(String taskBid) {
        this.taskBid = taskBid;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public void setGmtExecStart(LocalDateTime gmtExecStart) {
        this.gmtExecStart = gmtExecStart;
    }

    public void setGmtExecEnd(LocalDateTime gmtExecEnd) {
        this.gmtExecEnd = gmtExecEnd;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setFailCount(Integer failCount) {
        this.failCount = failCount;
    }

    public void setSuccessCount(Integer successCount) {
        this.successCount = successCount;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setItemList(List<CalResultItemDTO> itemList) {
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

    public LocalDateTime getGmtExecStart() {
        return gmtExecStart;
    }

    public LocalDateTime getGmtExecEnd() {
        return gmtExecEnd;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getFailCount() {
        return failCount;
    }

    public Integer getSuccessCount() {
        return successCount;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public List<CalResultItemDTO> getItemList() {
        return itemList;
    }
}
