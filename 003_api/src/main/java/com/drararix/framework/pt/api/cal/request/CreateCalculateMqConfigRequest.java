/*
 * Carries the settings for creating an MQ configuration for a calculation task: a task name, a
 * topic, a status string and four integer counts, each with a plain getter and setter. equals,
 * hashCode and toString all read through the getters and cover the same seven fields in the same
 * order, so two requests with matching fields compare equal and hash alike. Nothing is validated
 * or defaulted here, and every field may be null.
 */
package com.drararix.framework.pt.api.cal.request;

import com.drararix.commons.core.base.AbstractBase;

import io.swagger.annotations.Api;

/**
 * This is only Swagger documentation metadata; nothing in this class reads it.
 */
@Api(value = "创建任务调度mq配置参数")
public class CreateCalculateMqConfigRequest extends AbstractBase {

    private String taskName;
    private String topic;
    private String taskStatus;
    /**
     * The counts are boxed Integers, so an unset count stays null rather than 0, and equals and
     * hashCode treat null and 0 as different values.
     */
    private Integer peakCount;
    private Integer secondPeakCount;
    private Integer otherCount;
    private Integer idleCount;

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

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CreateCalculateMqConfigRequest)) return false;
        final CreateCalculateMqConfigRequest other = (CreateCalculateMqConfigRequest) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to reject plain instances of this class.
        if (!other.canEqual(this)) return false;
        final Object this$taskName = this.getTaskName();
        final Object other$taskName = other.getTaskName();
        if (this$taskName == null ? other$taskName != null : !this$taskName.equals(other$taskName)) return false;
        final Object this$topic = this.getTopic();
        final Object other$topic = other.getTopic();
        if (this$topic == null ? other$topic != null : !this$topic.equals(other$topic)) return false;
        final Object this$taskStatus = this.getTaskStatus();
        final Object other$taskStatus = other.getTaskStatus();
        if (this$taskStatus == null ? other$taskStatus != null : !this$taskStatus.equals(other$taskStatus))
            return false;
        final Object this$peakCount = this.getPeakCount();
        final Object other$peakCount = other.getPeakCount();
        if (this$peakCount == null ? other$peakCount != null : !this$peakCount.equals(other$peakCount)) return false;
        final Object this$secondPeakCount = this.getSecondPeakCount();
        final Object other$secondPeakCount = other.getSecondPeakCount();
        if (this$secondPeakCount == null ? other$secondPeakCount != null : !this$secondPeakCount.equals(other$secondPeakCount))
            return false;
        final Object this$otherCount = this.getOtherCount();
        final Object other$otherCount = other.getOtherCount();
        if (this$otherCount == null ? other$otherCount != null : !this$otherCount.equals(other$otherCount))
            return false;
        final Object this$idleCount = this.getIdleCount();
        final Object other$idleCount = other.getIdleCount();
        if (this$idleCount == null ? other$idleCount != null : !this$idleCount.equals(other$idleCount)) return false;
        return true;
    }

    /**
     * A subclass that adds fields to equals should override this so that it returns true only for
     * its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CreateCalculateMqConfigRequest;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $taskName = this.getTaskName();
        result = result * PRIME + ($taskName == null ? 43 : $taskName.hashCode());
        final Object $topic = this.getTopic();
        result = result * PRIME + ($topic == null ? 43 : $topic.hashCode());
        final Object $taskStatus = this.getTaskStatus();
        result = result * PRIME + ($taskStatus == null ? 43 : $taskStatus.hashCode());
        final Object $peakCount = this.getPeakCount();
        result = result * PRIME + ($peakCount == null ? 43 : $peakCount.hashCode());
        final Object $secondPeakCount = this.getSecondPeakCount();
        result = result * PRIME + ($secondPeakCount == null ? 43 : $secondPeakCount.hashCode());
        final Object $otherCount = this.getOtherCount();
        result = result * PRIME + ($otherCount == null ? 43 : $otherCount.hashCode());
        final Object $idleCount = this.getIdleCount();
        result = result * PRIME + ($idleCount == null ? 43 : $idleCount.hashCode());
        return result;
    }

    /**
     * Null fields print as the text null, and this still overrides Object.toString even without
     * the annotation.
     */
    public String toString() {
        return "CreateCalculateMqConfigRequest(taskName=" + this.getTaskName() + ", topic=" + this.getTopic() + ", taskStatus=" + this.getTaskStatus() + ", peakCount=" + this.getPeakCount() + ", secondPeakCount=" + this.getSecondPeakCount() + ", otherCount=" + this.getOtherCount() + ", idleCount=" + this.getIdleCount() + ")";
    }
}
