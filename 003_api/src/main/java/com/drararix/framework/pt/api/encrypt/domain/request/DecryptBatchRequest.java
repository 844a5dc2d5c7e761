/*
 * Carries a batch decryption request: the strings to decrypt plus an EncryptTypeEnum code, both
 * marked required through Bean Validation constraints.
 */
package com.drararix.framework.pt.api.encrypt.domain.request;

import com.drararix.commons.core.base.AbstractBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

@ApiModel(description = "解密密Request")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DecryptBatchRequest extends AbstractBase{
    /**
     * NotEmpty rejects a null or empty list, but the elements themselves go unchecked.
     */
    @ApiModelProperty("需要解密的数据")
    @NotEmpty(message = "解密数据不能为空")
    private List<String> datas;

    /**
     * NotBlank also rejects a code made only of whitespace.
     */
    @ApiModelProperty(position = 5, value = "加密类型 参照枚举类 EncryptTypeEnum 不能为空", required = true,example = "aes")
    @NotBlank(message = "加密类型不能为空")
    private String type;
}
