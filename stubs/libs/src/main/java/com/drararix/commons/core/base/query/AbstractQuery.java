/*
 * Stand-in for the maker's commons core library: the base of paged queries.
 */
package com.drararix.commons.core.base.query;

import com.drararix.commons.core.base.AbstractBase;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public abstract class AbstractQuery extends AbstractBase {

    private Integer pageNo;

    private Integer pageSize;
}
