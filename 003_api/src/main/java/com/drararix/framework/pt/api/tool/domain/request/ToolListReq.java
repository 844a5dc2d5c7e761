/*
 * Body for ToolApi.tools, with no fields beyond those inherited from AbstractBase.
 */
package com.drararix.framework.pt.api.tool.domain.request;

import com.drararix.commons.core.base.AbstractBase;

import lombok.Data;

@Data
public class ToolListReq extends AbstractBase {

}
