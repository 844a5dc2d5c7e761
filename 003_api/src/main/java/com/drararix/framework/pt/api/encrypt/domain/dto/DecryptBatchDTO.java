/*
 * Holds a batch decryption result as a map from each input string to its decrypted text, so
 * duplicate inputs share one entry.
 */
package com.drararix.framework.pt.api.encrypt.domain.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Map;

@ApiModel("批量解密展示")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DecryptBatchDTO {

    @ApiModelProperty("k:解密前数据,v:解密后数据")
    private Map<String,String> decryptMap;
}
