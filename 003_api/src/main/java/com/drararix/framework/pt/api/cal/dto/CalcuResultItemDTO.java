/*
 * Reports the result of a calculation for single or batched entries. The single eid and taskId
 * fields sit alongside eidList and taskIdList, together with a message, a Long duration and a
 * Boolean result. Only setters and getters exist, and nothing ties the single and list fields
 * together.
 */
package com.drararix.framework.pt.api.cal.dto;

import lombok.ToString;

import java.util.List;

@ToString
public class CalcuResultItemDTO {
    private Integer eid;
    private String taskId;
    private List<String> taskIdList;
    private List<Integer> eidList;
    private String msg;
    private Long execTimes;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false. Unboxing it without a
     * null check can throw.
     */
    private Boolean result;

    public void setEid(Integer eid) {
        this.eid = eid;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskIdList(List<String> taskIdList) {
        this.taskIdList = taskIdList;
    }

    public void setEidList(List<Integer> eidList) {
        this.eidList = eidList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setExecTimes(Long execTimes) {
        this.execTimes = execTimes;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public Integer getEid() {
        return eid;
    }

    public String getTaskId() {
        return taskId;
    }

    public List<String> getTaskIdList() {
        return taskIdList;
    }

    public List<Integer> getEidList() {
        return eidList;
    }

    public String getMsg() {
        return msg;
    }

    public Long getExecTimes() {
        return execTimes;
    }

    public Boolean getResult() {
        return result;
    }
}
