package com.drararix.framework.pt.api.cal.request;

import com.drararix.commons.core.base.AbstractBase;

import java.util.List;

public class BatchTaskBidRequest extends AbstractBase {

    private List<String> taskBidList;

    public List<String> getTaskBidList() {
        return taskBidList;
    }

    public void setTaskBidList(List<String> taskBidList) {
        this.taskBidList = taskBidList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BatchTaskBidRequest)) return false;
        final BatchTaskBidRequest other = (BatchTaskBidRequest) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$taskBidList = this.getTaskBidList();
        final Object other$taskBidList = other.getTaskBidList();
        if (this$taskBidList == null ? other$taskBidList != null : !this$taskBidList.equals(other$taskBidList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BatchTaskBidRequest;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $taskBidList = this.getTaskBidList();
        result = result * PRIME + ($taskBidList == null ? 43 : $taskBidList.hashCode());
        return result;
    }

    public String toString() {
        return "BatchTaskBidRequest(taskBidList=" + this.getTaskBidList() + ")";
    }
}
