/*
 * One middleware tool of the summary list.
 */
package com.drararix.framework.pt.api.tool.domain.vo;

import lombok.Data;

@Data
public class ToolListVO {

    private String name;

    private String url;

    private String description;
}
