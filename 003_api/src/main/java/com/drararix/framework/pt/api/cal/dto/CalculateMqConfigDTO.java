/*
 * Holds one row of a task-scheduling message-queue configuration listing, as the Swagger label
 * says: an identifier, a task name, a topic, a status and four Integer backlog counts. Values are
 * set and read through plain accessors with no checks. Equality, hashing and text output all walk
 * the same eight fields in the same order, so two instances with equal field values behave as the
 * same key in a map or set.
 */
package com.drararix.framework.pt.api.cal.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("任务调度mq配置列表")
public class CalculateMqConfigDTO {
    @ApiModelProperty("mq配置bid")
    private String bid;

    @ApiModelProperty("任务名称")
    private String taskName;

    @ApiModelProperty("主题")
    private String topic;


    /**
     * taskStatus is free text; the setter accepts any string, including null, without checking it
     * against a set of allowed values.
     */
    @ApiModelProperty("任务状态")
    private String taskStatus;

    /**
     * The four counts are boxed Integer, so any of them may be null; equals and hashCode treat
     * null as its own value and not as zero, so a null count and a count of 0 never match.
     */
    @ApiModelProperty("高峰期积压")
    private Integer peakCount;

    @ApiModelProperty("次高峰期积压")
    private Integer secondPeakCount;

    @ApiModelProperty("其他")
    private Integer otherCount;

    @ApiModelProperty("空闲期积压")
    private Integer idleCount;

    public String getBid() {
        return bid;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTopic() {
        return topic;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public Integer getPeakCount() {
        return peakCount;
    }

    public Integer getSecondPeakCount() {
        return secondPeakCount;
    }

    public Integer getOtherCount() {
        return otherCount;
    }

    public Integer getIdleCount() {
        return idleCount;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setPeakCount(Integer peakCount) {
        this.peakCount = peakCount;
    }

    public void setSecondPeakCount(Integer secondPeakCount) {
        this.secondPeakCount = secondPeakCount;
    }

    public void setOtherCount(Integer otherCount) {
        this.otherCount = otherCount;
    }

    public void setIdleCount(Integer idleCount) {
        this.idleCount = idleCount;
    }

    /**
     * Compares field by field and returns at the first mismatch; a null argument fails the
     * instanceof test and yields false, and two null fields count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CalculateMqConfigDTO)) return false;
        CalculateMqConfigDTO other = (CalculateMqConfigDTO) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality
        // with a plain instance, which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) return false;
        Object this$bid = getBid(), other$bid = other.getBid();
        if (this$bid == null ? other$bid != null : !this$bid.equals(other$bid)) return false;
        Object this$taskName = getTaskName(), other$taskName = other.getTaskName();
        if (this$taskName == null ? other$taskName != null : !this$taskName.equals(other$taskName)) return false;
        Object this$topic = getTopic(), other$topic = other.getTopic();
        if (this$topic == null ? other$topic != null : !this$topic.equals(other$topic)) return false;
        Object this$taskStatus = getTaskStatus(), other$taskStatus = other.getTaskStatus();
        if (this$taskStatus == null ? other$taskStatus != null : !this$taskStatus.equals(other$taskStatus))
            return false;
        Object this$peakCount = getPeakCount(), other$peakCount = other.getPeakCount();
        if (this$peakCount == null ? other$peakCount != null : !this$peakCount.equals(other$peakCount)) return false;
        Object this$secondPeakCount = getSecondPeakCount(), other$secondPeakCount = other.getSecondPeakCount();
        if (this$secondPeakCount == null ? other$secondPeakCount != null : !this$secondPeakCount.equals(other$secondPeakCount))
            return false;
        Object this$otherCount = getOtherCount(), other$otherCount = other.getOtherCount();
        if (this$otherCount == null ? other$otherCount != null : !this$otherCount.equals(other$otherCount))
            return false;
        Object this$idleCount = getIdleCount(), other$idleCount = other.getIdleCount();
        if (this$idleCount == null ? other$idleCount != null : !this$idleCount.equals(other$idleCount)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof CalculateMqConfigDTO;
    }

    /**
     * Folds each field in as result * 59 + fieldHash, using 43 for a null field, with int overflow
     * wrapping silently; with every field null, the first step gives 1 * 59 + 43 = 102. Every
     * field is mutable and a setter call changes the hash, so an instance must not be changed
     * while it is a key in a hash-based collection.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $bid = getBid();
        result = result * PRIME + ($bid == null ? 43 : $bid.hashCode());
        Object $taskName = getTaskName();
        result = result * PRIME + ($taskName == null ? 43 : $taskName.hashCode());
        Object $topic = getTopic();
        result = result * PRIME + ($topic == null ? 43 : $topic.hashCode());
        Object $taskStatus = getTaskStatus();
        result = result * PRIME + ($taskStatus == null ? 43 : $taskStatus.hashCode());
        Object $peakCount = getPeakCount();
        result = result * PRIME + ($peakCount == null ? 43 : $peakCount.hashCode());
        Object $secondPeakCount = getSecondPeakCount();
        result = result * PRIME + ($secondPeakCount == null ? 43 : $secondPeakCount.hashCode());
        Object $otherCount = getOtherCount();
        result = result * PRIME + ($otherCount == null ? 43 : $otherCount.hashCode());
        Object $idleCount = getIdleCount();
        result = result * PRIME + ($idleCount == null ? 43 : $idleCount.hashCode());
        return result;
    }

    /**
     * Prints every field in declaration order through the getters; a null field appears as the
     * text null.
     */
    public String toString() {
        return "CalculateMqConfigDTO(bid=" + getBid() + ", taskName=" + getTaskName() + ", topic=" + getTopic() + ", taskStatus=" + getTaskStatus() + ", peakCount=" + getPeakCount() + ", secondPeakCount=" + getSecondPeakCount() + ", otherCount=" + getOtherCount() + ", idleCount=" + getIdleCount() + ")";
    }
}
