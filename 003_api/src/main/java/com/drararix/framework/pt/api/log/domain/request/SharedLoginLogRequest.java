/*
 * Holds filter criteria for querying shared login logs by cid, user ids, a login time range, login
 * types and accounts.
 */
package com.drararix.framework.pt.api.log.domain.request;

import com.drararix.commons.core.base.query.AbstractQuery;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class SharedLoginLogRequest extends AbstractQuery {

    private Long cid;

    private List<Long> uidList;

    private LocalDateTime gmtLoginStart;

    private LocalDateTime gmtLoginEnd;

    private List<String> loginTypeList;

    private List<String> accountList;

}
