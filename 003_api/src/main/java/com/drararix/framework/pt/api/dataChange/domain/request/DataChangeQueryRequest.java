/*
 * Holds a data change query for one objCode with a time range, search field and paging, and it
 * defaults to 20 records per page.
 */
package com.drararix.framework.pt.api.dataChange.domain.request;

import com.drararix.commons.core.base.AbstractBase;

import lombok.Data;

@Data
public class DataChangeQueryRequest extends AbstractBase {
    private String objCode;
    private String startTime;
    private String endTime;
    private Integer eid;
    private String bid;
    private Integer did;
    private String searchField;
    private int pageIndex = 1;
    private int pageSize = 20;
}
