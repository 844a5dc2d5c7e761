/*
 * Body of the app's log write-back: the page and action an employee's app reports.
 */
package com.drararix.framework.pt.api.app.domain;

import com.drararix.commons.core.base.AbstractBase;

import lombok.Data;

@Data
public class AppLogRequest extends AbstractBase {

    private Integer eid;

    private String pageName;

    private String action;

    private String content;
}
