/*
 * Describes one main calculation task: its name and identifier, a creation time, three Integer
 * counters, a duration, a start and end date, and the list of items it covers. The code ties none
 * of these fields together: counters are not checked against each other and gmtStart is not
 * checked to come before gmtEnd, so callers must fill them consistently. equals, hashCode and
 * toString cover all ten fields, including the nested item list.
 */
package com.drararix.framework.pt.api.cal.dto;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

public class MainTaskDTO {

    private String taskName;
    private String taskBid;
    private LocalDateTime gmtCreate;
    /**
     * execCount, totalCount and failCount are boxed and may be null, and no relation among the
     * three is enforced here.
     */
    private Integer execCount;
    private Integer totalCount;
    private Integer failCount;

    /**
     * execTimes is a primitive long, so it reads 0 rather than null when never set; the annotation
     * labels it as minutes, but the setter does not convert or check units.
     */
    @ApiModelProperty("执行时长-单位分钟")
    private long execTimes ;

    private LocalDate gmtStart;
    private LocalDate gmtEnd;

    /**
     * The list is kept by reference: the getter returns the same instance the setter received, so
     * changes made through either side show up in this object and alter its equality and hash.
     */
    private List<CalcuItemDTO> itemList;


    public String getTaskName() {
        return taskName;
    }

    public String getTaskBid() {
        return taskBid;
    }

    public LocalDateTime getGmtCreate() {
        return gmtCreate;
    }

    public Integer getExecCount() {
        return execCount;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getFailCount() {
        return failCount;
    }

    public long getExecTimes() {
        return execTimes;
    }

    public LocalDate getGmtStart() {
        return gmtStart;
    }

    public LocalDate getGmtEnd() {
        return gmtEnd;
    }

    public List<CalcuItemDTO> getItemList() {
        return itemList;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskBid(String taskBid) {
        this.taskBid = taskBid;
    }

    public void setGmtCreate(LocalDateTime gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setExecCount(Integer execCount) {
        this.execCount = execCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setFailCount(Integer failCount) {
        this.failCount = failCount;
    }

    public void setExecTimes(long execTimes) {
        this.execTimes = execTimes;
    }

    public void setGmtStart(LocalDate gmtStart) {
        this.gmtStart = gmtStart;
    }

    public void setGmtEnd(LocalDate gmtEnd) {
        this.gmtEnd = gmtEnd;
    }

    public void setItemList(List<CalcuItemDTO> itemList) {
        this.itemList = itemList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MainTaskDTO)) return false;
        MainTaskDTO other = (MainTaskDTO) o;
        if (!other.canEqual(this)) return false;
        Object this$taskName = getTaskName(), other$taskName = other.getTaskName();
        if (this$taskName == null ? other$taskName != null : !this$taskName.equals(other$taskName)) return false;
        Object this$taskBid = getTaskBid(), other$taskBid = other.getTaskBid();
        if (this$taskBid == null ? other$taskBid != null : !this$taskBid.equals(other$taskBid)) return false;
        Object this$gmtCreate = getGmtCreate(), other$gmtCreate = other.getGmtCreate();
        if (this$gmtCreate == null ? other$gmtCreate != null : !this$gmtCreate.equals(other$gmtCreate)) return false;
        Object this$execCount = getExecCount(), other$execCount = other.getExecCount();
        if (this$execCount == null ? other$execCount != null : !this$execCount.equals(other$execCount)) return false;
        Object this$totalCount = getTotalCount(), other$totalCount = other.getTotalCount();
        if (this$totalCount == null ? other$totalCount != null : !this$totalCount.equals(other$totalCount))
            return false;
        Object this$failCount = getFailCount(), other$failCount = other.getFailCount();
        if (this$failCount == null ? other$failCount != null : !this$failCount.equals(other$failCount)) return false;
        // execTimes is compared with != because a primitive cannot be null.
        if (getExecTimes() != other.getExecTimes()) return false;
        Object this$gmtStart = getGmtStart(), other$gmtStart = other.getGmtStart();
        if (this$gmtStart == null ? other$gmtStart != null : !this$gmtStart.equals(other$gmtStart)) return false;
        Object this$gmtEnd = getGmtEnd(), other$gmtEnd = other.getGmtEnd();
        if (this$gmtEnd == null ? other$gmtEnd != null : !this$gmtEnd.equals(other$gmtEnd)) return false;
        // List equality goes element by element in order, so the same items in a different order
        // make two tasks unequal, and each element is compared by CalcuItemDTO's own equals.
        Object this$itemList = getItemList(), other$itemList = other.getItemList();
        if (this$itemList == null ? other$itemList != null : !this$itemList.equals(other$itemList)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof MainTaskDTO;
    }

    /**
     * Folds each field in as result * 59 + fieldHash, with 43 standing in for a null object field;
     * the item list contributes List.hashCode, which depends on each element's hashCode and on
     * their order.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $taskName = getTaskName();
        result = result * PRIME + ($taskName == null ? 43 : $taskName.hashCode());
        Object $taskBid = getTaskBid();
        result = result * PRIME + ($taskBid == null ? 43 : $taskBid.hashCode());
        Object $gmtCreate = getGmtCreate();
        result = result * PRIME + ($gmtCreate == null ? 43 : $gmtCreate.hashCode());
        Object $execCount = getExecCount();
        result = result * PRIME + ($execCount == null ? 43 : $execCount.hashCode());
        Object $totalCount = getTotalCount();
        result = result * PRIME + ($totalCount == null ? 43 : $totalCount.hashCode());
        Object $failCount = getFailCount();
        result = result * PRIME + ($failCount == null ? 43 : $failCount.hashCode());
        // The long is folded to an int by XOR-ing its high 32 bits into its low ones; 90 gives 0 ^
        // 90 = 90, while 2^32 gives (1 ^ 2^32) cast to int = 1.
        long $execTimes = getExecTimes();
        result = result * PRIME + (int) ($execTimes >>> 32 ^ $execTimes);
        Object $gmtStart = getGmtStart();
        result = result * PRIME + ($gmtStart == null ? 43 : $gmtStart.hashCode());
        Object $gmtEnd = getGmtEnd();
        result = result * PRIME + ($gmtEnd == null ? 43 : $gmtEnd.hashCode());
        Object $itemList = getItemList();
        result = result * PRIME + ($itemList == null ? 43 : $itemList.hashCode());
        return result;
    }

    /**
     * Prints the item list through List.toString, so the output grows with the number of items and
     * shows each element's own toString.
     */
    public String toString() {
        return "MainTaskDTO(taskName=" + getTaskName() + ", taskBid=" + getTaskBid() + ", gmtCreate=" + getGmtCreate() + ", execCount=" + getExecCount() + ", totalCount=" + getTotalCount() + ", failCount=" + getFailCount() + ", execTimes=" + getExecTimes() + ", gmtStart=" + getGmtStart() + ", gmtEnd=" + getGmtEnd() + ", itemList=" + getItemList() + ")";
    }
}
