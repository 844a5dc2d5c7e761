/*
 * Holds the parameters for creating a calculation task over a list of employee ids. These are a
 * date range, a planned run time, a task name, type and level, an immediate flag, a list of
 * calculation items and a business payload passed on as text. The class only stores these values,
 * and no getter or setter validates, copies or defaults them, so this class does not check rules
 * such as gmtStart not being after gmtEnd. equals, hashCode and toString read all ten fields
 * through the getters in declaration order.
 */
package com.drararix.framework.pt.api.cal.request;

import com.drararix.commons.core.base.AbstractBase;
import com.drararix.framework.pt.api.cal.dto.CalcuItemDTO;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

public class CreateCalculateTask4EmployeeRequest extends AbstractBase {
    /**
     * eidList equality uses List.equals, so the same ids in a different order, or with an extra
     * duplicate, make two requests unequal.
     */
    @ApiModelProperty("需要计算的员工id")
    private List<Integer> eidList;
    @ApiModelProperty("计算周期起始时间")
    private LocalDate gmtStart;
    /**
     * gmtStart and gmtEnd are LocalDate values with no time part, while gmtPlan below is a
     * LocalDateTime.
     */
    @ApiModelProperty("计算周期结束时间")
    private LocalDate gmtEnd;
    @ApiModelProperty("任务名称")
    private String taskName;
    @ApiModelProperty("计划执行时间")
    private LocalDateTime gmtPlan;
    /**
     * bizData is kept as a raw String; nothing here parses it or checks that it is JSON, and
     * toString prints it in full.
     */
    @ApiModelProperty("透传业务数据，json格式，会通过kafka透传给业务")
    private String bizData;
    @ApiModelProperty("任务等级")
    private Integer sortLevel;
    /**
     * Comparing itemList relies on the element type's own equals, so two lists of separately built
     * items match only if CalcuItemDTO defines value equality.
     */
    @ApiModelProperty("执行项参数-遵守约定-发送kafka后，业务能识别计算项")
    private List<CalcuItemDTO> itemList;
    /**
     * immediate is a boxed Boolean, so null, false and true are three distinct states for equals
     * and hashCode.
     */
    @ApiModelProperty("紧急立马执行-true 优先级最高")
    private Boolean immediate;
    @ApiModelProperty("任务类型-通用选项集配置的编码")
    private String taskType;

    public List<Integer> getEidList() {
        return eidList;
    }

    public LocalDate getGmtStart() {
        return gmtStart;
    }

    public LocalDate getGmtEnd() {
        return gmtEnd;
    }

    public String getTaskName() {
        return taskName;
    }

    public LocalDateTime getGmtPlan() {
        return gmtPlan;
    }

    public String getBizData() {
        return bizData;
    }

    public Integer getSortLevel() {
        return sortLevel;
    }

    public List<CalcuItemDTO> getItemList() {
        return itemList;
    }

    public Boolean getImmediate() {
        return immediate;
    }

    public String getTaskType() {
        return taskType;
    }

    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * this request and change its hashCode.
     */
    public void setEidList(List<Integer> eidList) {
        this.eidList = eidList;
    }

    public void setGmtStart(LocalDate gmtStart) {
        this.gmtStart = gmtStart;
    }

    public void setGmtEnd(LocalDate gmtEnd) {
        this.gmtEnd = gmtEnd;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setGmtPlan(LocalDateTime gmtPlan) {
        this.gmtPlan = gmtPlan;
    }

    public void setBizData(String bizData) {
        this.bizData = bizData;
    }

    public void setSortLevel(Integer sortLevel) {
        this.sortLevel = sortLevel;
    }

    /**
     * As with eidList, the list is stored, not copied.
     */
    public void setItemList(List<CalcuItemDTO> itemList) {
        this.itemList = itemList;
    }

    public void setImmediate(Boolean immediate) {
        this.immediate = immediate;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CreateCalculateTask4EmployeeRequest)) return false;
        final CreateCalculateTask4EmployeeRequest other = (CreateCalculateTask4EmployeeRequest) o;
        // The reverse canEqual check keeps equals symmetric if a subclass narrows canEqual.
        if (!other.canEqual(this)) return false;
        final Object this$eidList = this.getEidList();
        final Object other$eidList = other.getEidList();
        if (this$eidList == null ? other$eidList != null : !this$eidList.equals(other$eidList)) return false;
        final Object this$gmtStart = this.getGmtStart();
        final Object other$gmtStart = other.getGmtStart();
        if (this$gmtStart == null ? other$gmtStart != null : !this$gmtStart.equals(other$gmtStart)) return false;
        final Object this$gmtEnd = this.getGmtEnd();
        final Object other$gmtEnd = other.getGmtEnd();
        if (this$gmtEnd == null ? other$gmtEnd != null : !this$gmtEnd.equals(other$gmtEnd)) return false;
        final Object this$taskName = this.getTaskName();
        final Object other$taskName = other.getTaskName();
        if (this$taskName == null ? other$taskName != null : !this$taskName.equals(other$taskName)) return false;
        final Object this$gmtPlan = this.getGmtPlan();
        final Object other$gmtPlan = other.getGmtPlan();
        if (this$gmtPlan == null ? other$gmtPlan != null : !this$gmtPlan.equals(other$gmtPlan)) return false;
        final Object this$bizData = this.getBizData();
        final Object other$bizData = other.getBizData();
        if (this$bizData == null ? other$bizData != null : !this$bizData.equals(other$bizData)) return false;
        final Object this$sortLevel = this.getSortLevel();
        final Object other$sortLevel = other.getSortLevel();
        if (this$sortLevel == null ? other$sortLevel != null : !this$sortLevel.equals(other$sortLevel)) return false;
        final Object this$itemList = this.getItemList();
        final Object other$itemList = other.getItemList();
        if (this$itemList == null ? other$itemList != null : !this$itemList.equals(other$itemList)) return false;
        final Object this$immediate = this.getImmediate();
        final Object other$immediate = other.getImmediate();
        if (this$immediate == null ? other$immediate != null : !this$immediate.equals(other$immediate)) return false;
        final Object this$taskType = this.getTaskType();
        final Object other$taskType = other.getTaskType();
        if (this$taskType == null ? other$taskType != null : !this$taskType.equals(other$taskType)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CreateCalculateTask4EmployeeRequest;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $eidList = this.getEidList();
        result = result * PRIME + ($eidList == null ? 43 : $eidList.hashCode());
        final Object $gmtStart = this.getGmtStart();
        result = result * PRIME + ($gmtStart == null ? 43 : $gmtStart.hashCode());
        final Object $gmtEnd = this.getGmtEnd();
        result = result * PRIME + ($gmtEnd == null ? 43 : $gmtEnd.hashCode());
        final Object $taskName = this.getTaskName();
        result = result * PRIME + ($taskName == null ? 43 : $taskName.hashCode());
        final Object $gmtPlan = this.getGmtPlan();
        result = result * PRIME + ($gmtPlan == null ? 43 : $gmtPlan.hashCode());
        final Object $bizData = this.getBizData();
        result = result * PRIME + ($bizData == null ? 43 : $bizData.hashCode());
        final Object $sortLevel = this.getSortLevel();
        result = result * PRIME + ($sortLevel == null ? 43 : $sortLevel.hashCode());
        final Object $itemList = this.getItemList();
        result = result * PRIME + ($itemList == null ? 43 : $itemList.hashCode());
        final Object $immediate = this.getImmediate();
        result = result * PRIME + ($immediate == null ? 43 : $immediate.hashCode());
        final Object $taskType = this.getTaskType();
        result = result * PRIME + ($taskType == null ? 43 : $taskType.hashCode());
        return result;
    }

    /**
     * Lists print through their own toString, and null fields print as null.
     */
    public String toString() {
        return "CreateCalculateTask4EmployeeRequest(eidList=" + this.getEidList() + ", gmtStart=" + this.getGmtStart() + ", gmtEnd=" + this.getGmtEnd() + ", taskName=" + this.getTaskName() + ", gmtPlan=" + this.getGmtPlan() + ", bizData=" + this.getBizData() + ", sortLevel=" + this.getSortLevel() + ", itemList=" + this.getItemList() + ", immediate=" + this.getImmediate() + ", taskType=" + this.getTaskType() + ")";
    }
}
