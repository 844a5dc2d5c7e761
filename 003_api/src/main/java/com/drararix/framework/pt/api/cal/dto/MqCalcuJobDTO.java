/*
 * Bundles one calculation job request: cid and taskBid values, a list of Integer ids, sub-task
 * entries, a date range, the items to calculate and a createUid value, all moved in and out
 * through plain setters and getters. It defines no equals or hashCode, so two jobs are equal only
 * when they are the same object.
 */
package com.drararix.framework.pt.api.cal.dto;

import java.time.LocalDate;
import java.util.List;

public class MqCalcuJobDTO {
    private Long cid;
    private String taskBid;


    /**
     * The lists are held by reference and returned as is, with no null or empty check, so a
     * consumer must handle either case.
     */
    private List<Integer> eidList;
    private List<SubTaskDTO> subTaskDTOList;


    /**
     * No check ensures that startDate comes on or before endDate.
     */
    private LocalDate startDate;
    private LocalDate endDate;


    private List<CalcuItemDTO> itemList;

    private Long createUid;

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public void setTaskBid(String taskBid) {
        this.taskBid = taskBid;
    }

    public void setEidList(List<Integer> eidList) {
        this.eidList = eidList;
    }

    public void setSubTaskDTOList(List<SubTaskDTO> subTaskDTOList) {
        this.subTaskDTOList = subTaskDTOList;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }

    public void setItemList(List<CalcuItemDTO> itemList) {
        this.itemList = itemList;
    }

    public void setCreateUid(Long createUid) {
        this.createUid = createUid;
    }

    public Long getCid() {
        return cid;
    }

    public String getTaskBid() {
        return taskBid;
    }

    public List<Integer> getEidList() {
        return eidList;
    }

    public List<SubTaskDTO> getSubTaskDTOList() {
        return subTaskDTOList;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public List<CalcuItemDTO> getItemList() {
        return itemList;
    }

    public Long getCreateUid() {
        return createUid;
    }

    public String toString() {
        return "MqCalcuJobDTO(cid=" + getCid() + ", taskBid=" + getTaskBid() + ", eidList=" + getEidList() + ", subTaskDTOList=" + getSubTaskDTOList() + ", startDate=" + getStartDate() + ", endDate=" + getEndDate() + ", itemList=" + getItemList() + ", createUid=" + getCreateUid() + ")";
    }
}
