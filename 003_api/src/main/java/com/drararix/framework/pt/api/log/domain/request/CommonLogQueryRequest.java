/*
 * Describes a generic log query: a required log type, the fields to return, filter conditions, a
 * logic value and sort orders. Each list starts empty and is never null after construction. The
 * add methods append to these lists and return this, so calls can be chained.
 */
package com.drararix.framework.pt.api.log.domain.request;

import com.drararix.commons.core.base.query.AbstractQuery;
import com.drararix.framework.pt.api.log.domain.vo.ConditionItem;
import com.drararix.framework.pt.api.log.domain.vo.OrderbyDTO;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

import org.apache.commons.collections.CollectionUtils;

@Data
public class CommonLogQueryRequest extends AbstractQuery {

    /**
     * Bean validation rejects a request whose logType is null or empty, and the same rule applies
     * to condtionList.
     */
    @NotEmpty
    private String logType;

    private List<String> selectFields = new ArrayList<>();

    @NotEmpty
    private List<ConditionItem> condtionList = new ArrayList<>();

    private String logic;

    private List<OrderbyDTO> orderbyList = new ArrayList<>();


    /**
     * Skips any field already present, so each name is kept once in the order first seen; adding
     * "a", "b", "a" leaves [a, b].
     */
    public CommonLogQueryRequest addSelectFields(String... selectFields) {
        for (String field : selectFields) {
            if (!this.selectFields.contains(field)) {
                this.selectFields.add(field);
            }
        }
        return this;
    }

    public CommonLogQueryRequest addSelectFields(String selectField) {
        if (!this.selectFields.contains(selectField)) {
            this.selectFields.add(selectField);
        }
        return this;
    }

    /**
     * A null or empty list returns at once; otherwise it removes duplicates the same way as the
     * varargs form.
     */
    public CommonLogQueryRequest addSelectFields(List<String> selectFields) {
        if (CollectionUtils.isEmpty(selectFields)) {
            return this;
        }
        for (String field : selectFields) {
            if (!this.selectFields.contains(field)) {
                this.selectFields.add(field);
            }
        }
        return this;
    }


    /**
     * Conditions are appended as given, with no duplicate check.
     */
    public CommonLogQueryRequest addCond(ConditionItem... conditions) {
        for (ConditionItem condition : conditions) {
            this.condtionList.add(condition);
        }
        return this;
    }

    /**
     * This overload appends to orderbyList, not to the conditions, and keeps duplicates.
     */
    public CommonLogQueryRequest addCond(OrderbyDTO... orderbys) {
        for (OrderbyDTO orderby : orderbys) {
            this.orderbyList.add(orderby);
        }
        return this;
    }

    /**
     * Unlike addSelectFields, this appends without checking existing entries, so duplicates stay;
     * null or empty input does nothing.
     */
    public CommonLogQueryRequest addSelectField(String... fieldCodes) {
        if (fieldCodes == null || fieldCodes.length < 1) {
            return this;
        }
        for (String fieldCode : fieldCodes) {
            this.selectFields.add(fieldCode);
        }
        return this;
    }
}
