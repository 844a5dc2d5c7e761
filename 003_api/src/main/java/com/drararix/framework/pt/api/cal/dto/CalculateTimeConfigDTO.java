/*
 * Carries one entry of a task-scheduling time configuration: an identifier plus a task code and
 * its value, all strings. Equality, hashing and toString use all three fields, so two entries
 * match only when identifier, code and value all agree, and a null field matches only null.
 */
package com.drararix.framework.pt.api.cal.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("任务调度时间配置列表")
public class CalculateTimeConfigDTO {
    @ApiModelProperty("时间配置bid")
    private String bid;

    @ApiModelProperty("任务标识")
    private String taskCode;

    /**
     * taskValue is stored as a plain string, with no parsing or format check in this class.
     */
    @ApiModelProperty("任务值")
    private String taskValue;

    public String getBid() {
        return bid;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public String getTaskValue() {
        return taskValue;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public void setTaskValue(String taskValue) {
        this.taskValue = taskValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CalculateTimeConfigDTO)) return false;
        CalculateTimeConfigDTO other = (CalculateTimeConfigDTO) o;
        // Defers to other.canEqual so that a subclass can decline equality and the relation stays
        // symmetric.
        if (!other.canEqual(this)) return false;
        Object this$bid = getBid(), other$bid = other.getBid();
        if (this$bid == null ? other$bid != null : !this$bid.equals(other$bid)) return false;
        Object this$taskCode = getTaskCode(), other$taskCode = other.getTaskCode();
        if (this$taskCode == null ? other$taskCode != null : !this$taskCode.equals(other$taskCode)) return false;
        Object this$taskValue = getTaskValue(), other$taskValue = other.getTaskValue();
        if (this$taskValue == null ? other$taskValue != null : !this$taskValue.equals(other$taskValue)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof CalculateTimeConfigDTO;
    }

    /**
     * With all three fields null the hash runs 1, then 1*59+43 = 102, then 102*59+43 = 6061, then
     * 6061*59+43 = 357642; any non-null field replaces its 43 with that string's hashCode.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $bid = getBid();
        result = result * PRIME + ($bid == null ? 43 : $bid.hashCode());
        Object $taskCode = getTaskCode();
        result = result * PRIME + ($taskCode == null ? 43 : $taskCode.hashCode());
        Object $taskValue = getTaskValue();
        result = result * PRIME + ($taskValue == null ? 43 : $taskValue.hashCode());
        return result;
    }

    public String toString() {
        return "CalculateTimeConfigDTO(bid=" + getBid() + ", taskCode=" + getTaskCode() + ", taskValue=" + getTaskValue() + ")";
    }
}
