/*
 * Input for issuing a user token: a source type, the cid, uid and eid identifiers, an optional
 * expiry and extra parameters.
 */
package com.drararix.framework.pt.api.token.domain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
@ApiModel(value="生成token的入参")
public class TokenRequest implements Serializable {
    @NotEmpty(message="业务来源不能为空")
    @ApiModelProperty(value = "自定义的业务来源", name = "sourceType", required = true)
    private String sourceType;

    @NotEmpty(message="cid不能为空")
    @ApiModelProperty(value = "cid", name = "cid", required = true)
    private String cid;

    @NotEmpty(message="uid不能为空")
    @ApiModelProperty(value = "uid", name = "uid", required = true)
    private String uid;

    @NotEmpty(message="eid不能为空")
    @ApiModelProperty(value = "eid", name = "eid", required = true)
    private String eid;

    /**
     * Primitive long, so an absent value reads as 0 rather than null.
     */
    @ApiModelProperty(value = "过期时间",name = "expireTime")
    private long expireTime;

    /**
     * Starts as an empty map, so a request built without extras carries a map instead of null.
     */
    @ApiModelProperty(value= "附加参数，可无")
    private Map<String, String> otherParams = new HashMap<>();
}
