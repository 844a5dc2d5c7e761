/*
 * One sub-task of a calculation task: name(task_subject) value(task_id), as
 * CreateCalculateTaskRequest describes it.
 */
package com.drararix.framework.pt.api.cal.dto;

import lombok.Data;

@Data
public class SubTaskDTO {

    private String name;

    private String value;
}
