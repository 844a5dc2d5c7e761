package com.drararix.framework.pt.api.cal.request;

import com.drararix.commons.core.base.AbstractBase;

import java.util.List;

public class BatchSubOpRequest extends AbstractBase {

    private String taskBid;
    private List<String> subTaskBidList;
    private List<String> taskStatus;
    private String searchLike;
    private String topic;

    public String getTaskBid() {
        return taskBid;
    }

    public List<String> getSubTaskBidList() {
        return subTaskBidList;
    }

    public List<String> getTaskStatus() {
        return taskStatus;
    }

    public String getSearchLike() {
        return searchLike;
    }

    public String getTopic() {
        return topic;
    }

    public void setTaskBid(String taskBid) {
        this.taskBid = taskBid;
    }

    public void setSubTaskBidList(List<String> subTaskBidList) {
        this.subTaskBidList = subTaskBidList;
    }

    public void setTaskStatus(List<String> taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setSearchLike(String searchLike) {
        this.searchLike = searchLike;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BatchSubOpRequest)) return false;
        final BatchSubOpRequest other = (BatchSubOpRequest) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$taskBid = this.getTaskBid();
        final Object other$taskBid = other.getTaskBid();
        if (this$taskBid == null ? other$taskBid != null : !this$taskBid.equals(other$taskBid)) return false;
        final Object this$subTaskBidList = this.getSubTaskBidList();
        final Object other$subTaskBidList = other.getSubTaskBidList();
        if (this$subTaskBidList == null ? other$subTaskBidList != null : !this$subTaskBidList.equals(other$subTaskBidList))
            return false;
        final Object this$taskStatus = this.getTaskStatus();
        final Object other$taskStatus = other.getTaskStatus();
        if (this$taskStatus == null ? other$taskStatus != null : !this$taskStatus.equals(other$taskStatus))
            return false;
        final Object this$searchLike = this.getSearchLike();
        final Object other$searchLike = other.getSearchLike();
        if (this$searchLike == null ? other$searchLike != null : !this$searchLike.equals(other$searchLike))
            return false;
        final Object this$topic = this.getTopic();
        final Object other$topic = other.getTopic();
        if (this$topic == null ? other$topic != null : !this$topic.equals(other$topic)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BatchSubOpRequest;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $taskBid = this.getTaskBid();
        result = result * PRIME + ($taskBid == null ? 43 : $taskBid.hashCode());
        final Object $subTaskBidList = this.getSubTaskBidList();
        result = result * PRIME + ($subTaskBidList == null ? 43 : $subTaskBidList.hashCode());
        final Object $taskStatus = this.getTaskStatus();
        result = result * PRIME + ($taskStatus == null ? 43 : $taskStatus.hashCode());
        final Object $searchLike = this.getSearchLike();
        result = result * PRIME + ($searchLike == null ? 43 : $searchLike.hashCode());
        final Object $topic = this.getTopic();
        result = result * PRIME + ($topic == null ? 43 : $topic.hashCode());
        return result;
    }

    public String toString() {
        return "BatchSubOpRequest(taskBid=" + this.getTaskBid() + ", subTaskBidList=" + this.getSubTaskBidList() + ", taskStatus=" + this.getTaskStatus() + ", searchLike=" + this.getSearchLike() + ", topic=" + this.getTopic() + ")";
    }
}
