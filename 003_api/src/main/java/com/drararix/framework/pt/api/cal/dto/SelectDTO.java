/*
 * One option of a select list: its shown name and its code.
 */
package com.drararix.framework.pt.api.cal.dto;

import lombok.Data;

@Data
public class SelectDTO {

    private String name;

    private String value;
}
