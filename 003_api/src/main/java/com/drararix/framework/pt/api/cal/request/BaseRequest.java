/*
 * Body of the list queries that need nothing beyond AbstractBase.
 */
package com.drararix.framework.pt.api.cal.request;

import com.drararix.commons.core.base.AbstractBase;

import lombok.Data;

@Data
public class BaseRequest extends AbstractBase {
}
