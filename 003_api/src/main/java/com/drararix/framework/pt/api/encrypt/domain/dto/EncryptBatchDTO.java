/*
 * Holds a batch encryption result as a map from each plain input string to its encrypted text, so
 * repeated inputs collapse into one entry.
 */
package com.drararix.framework.pt.api.encrypt.domain.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Map;

@ApiModel("批量加密展示")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class EncryptBatchDTO {
    @ApiModelProperty("k:加密前数据,v:加密后数据")
    private Map<String,String> encryptMap;
}
