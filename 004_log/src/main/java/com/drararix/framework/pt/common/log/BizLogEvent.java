package com.drararix.framework.pt.common.log;

import com.drararix.commons.core.base.AbstractBase;
import com.drararix.commons.serializer.kryo.DefaultSerializer;
import com.drararix.commons.serializer.kryo.serializers.CompatibleFieldSerializer;
import com.drararix.framework.pt.common.log.constant.ISystemFunction;
import com.drararix.framework.pt.common.log.constant.SystemEnum;
import com.drararix.framework.pt.common.log.constant.SystemFunctionType;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * 业务日志对象
 *
 */
@DefaultSerializer(CompatibleFieldSerializer.class)
public class BizLogEvent implements ILogEvent {

    private LocalDateTime gmtCreate;

    private String traceId;

    private AbstractBase base;

    private Long uid;

    private Long cid;

    private Integer eid;

    /**
     * 操作的数据
     */
    private String operand;

    /**
     * 数据的归属的企业id
     */
    private String operandCid;

    /**
     * 操作数据所属员工id
     */
    private String operandEid;

    /**
     * 被操作数据对应的人员id
     */
    private String operandUid;

    private String serviceName;

    /**
     * 系统功能
     */
    private ISystemFunction systemFunction;

    /**
     * 系统业务
     */
    private SystemEnum systemEnum;

    /**
     * 变更前JSON
     */
    private Object originalValue;

    /**
     * 变更后JSON
     */
    private Object modifiedValue;

    /**
     * 内容
     */
    private Object content;

    /**
     * 备注
     */
    private String memo;


    private String ex;

    private String isSystemOperate;

    private String code;

    public BizLogEvent() {

    }

    public static Builder code(ISystemFunction systemFunctionEnum) {
        return new Builder(systemFunctionEnum);
    }

    /**
     * {@code BizLogEvent} builder static inner class.
     */
    public static final class Builder {
        private SystemFunctionType systemFunctionType;
        private ISystemFunction systemFunctionEnum;
        private SystemEnum systemEnum;
        private AbstractBase base;
        private Long cid;
        private Long uid;
        private Integer eid;
        private String operand;
        private String operandCid;
        private String operandEid;
        private String operandUid;
        private Object originalValue;
        private Object modifiedValue;
        private Object content;
        private String memo;
        private String ex;
        private String isSystemOperate;

        public Builder(ISystemFunction systemFunctionEnum) {
            this.systemFunctionEnum = systemFunctionEnum;
        }


        public Builder systemEnum(SystemEnum systemEnum) {
            this.systemEnum = systemEnum;
            return this;
        }


        public Builder base(AbstractBase base) {
            this.base = base;
            return this;
        }

        public Builder cidAndEid(Long cid, Integer eid) {
            this.cid = cid;
            this.eid = eid;
            return this;
        }

        public Builder cid(Long cid) {
            this.cid = cid;
            return this;
        }

        public Builder uid(Long uid) {
            this.uid = uid;
            return this;
        }

        public Builder eid(Integer eid) {
            this.eid = eid;
            return this;
        }

        public Builder operandCid(Long operandCid, Integer operandEid) {
            this.operandCid = String.valueOf(operandCid);
            this.operandEid = String.valueOf(operandEid);
            return this;
        }

        public Builder operandCids(List<Long> cids) {
            this.operandCid = cids != null ? StringUtils.join(cids, ",") : "";
            return this;
        }

        public Builder operandEids(List<Integer> eids) {
            this.operandEid = eids != null ? StringUtils.join(eids, ",") : "";
            return this;
        }

        public Builder operandCid(Long operandCid) {
            this.operandCid = String.valueOf(operandCid);
            return this;
        }

        public Builder operandEid(Integer operandEid) {
            this.operandEid = String.valueOf(operandEid);
            return this;
        }

        public Builder operandUid(String operandUid) {
            this.operandUid = operandUid;
            return this;
        }

        public Builder operand(String operand) {
            this.operand = operand;
            return this;
        }


        public Builder originalValue(Object originalValue) {
            this.originalValue = originalValue;
            return this;
        }


        public Builder modifiedValue(Object modifiedValue) {
            this.modifiedValue = modifiedValue;
            return this;
        }


        public Builder content(Object content) {
            this.content = content;
            return this;
        }


        public Builder ex(String ex) {
            this.ex = ex;
            return this;
        }


        public Builder memo(String memo) {
            this.memo = memo;
            return this;
        }


        public Builder ex(Throwable throwable) {
            this.ex = ExceptionUtils.getStackTrace(throwable);
            return this;
        }

        public Builder isSystemOperate(String isSystemOperate) {
            this.isSystemOperate = isSystemOperate;
            return this;
        }

        /**
         * Returns a {@code BizLogEvent} built from the parameters previously set.
         *
         * @return a {@code BizLogEvent} built with parameters of this {@code BizLogEvent.Builder}
         */
        public BizLogEvent build() {
            return new BizLogEvent(this);
        }
    }

    /**
     * Instantiates a new Biz log event.
     *
     * @param builder the builder
     */
    private BizLogEvent(Builder builder) {
        this.base = builder.base;
        this.content = builder.content;
        this.ex = builder.ex;
        this.memo = builder.memo;
        this.modifiedValue = builder.modifiedValue;
        this.operand = builder.operand;
        this.cid = builder.cid;
        this.eid = builder.eid;
        this.uid = builder.uid;
        this.originalValue = builder.originalValue;
        this.operandCid = builder.operandCid;
        this.operandEid = builder.operandEid;
        this.operandUid = builder.operandUid;
        this.isSystemOperate = builder.isSystemOperate;
        this.systemFunction = builder.systemFunctionEnum;
        this.systemEnum = builder.systemEnum;
    }

    /**
     * Gets base.
     *
     * @return the base
     */
    public AbstractBase getBase() {
        return base;
    }

    /**
     * Sets base.
     *
     * @param base the base
     */
    public void setBase(AbstractBase base) {
        this.base = base;
    }

    /**
     * Gets operand.
     *
     * @return the operand
     */
    public String getOperand() {
        return operand;
    }

    /**
     * Sets operand.
     *
     * @param operand the operand
     */
    public void setOperand(String operand) {
        this.operand = operand;
    }

    /**
     * Gets operand cid.
     *
     * @return the operand cid
     */
    public String getOperandCid() {
        return operandCid;
    }

    /**
     * Sets operand cid.
     *
     * @param operandCid the operand cid
     */
    public void setOperandCid(String operandCid) {
        this.operandCid = operandCid;
    }

    /**
     * Gets operand eid.
     *
     * @return the operand eid
     */
    public String getOperandEid() {
        return operandEid;
    }

    /**
     * Sets operand eid.
     *
     * @param operandEid the operand eid
     */
    public void setOperandEid(String operandEid) {
        this.operandEid = operandEid;
    }

    /**
     * Gets service name.
     *
     * @return the service name
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * Sets service name.
     *
     * @param serviceName the service name
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Gets system function.
     *
     * @return the system function
     */
    public ISystemFunction getSystemFunction() {
        return systemFunction;
    }

    /**
     * Sets system function.
     *
     * @param systemFunction the system function
     */
    public void setSystemFunction(ISystemFunction systemFunction) {
        this.systemFunction = systemFunction;
    }

    /**
     * Gets system enum.
     *
     * @return the system enum
     */
    public SystemEnum getSystemEnum() {
        return systemEnum;
    }

    /**
     * Sets system enum.
     *
     * @param systemEnum the system enum
     */
    public void setSystemEnum(SystemEnum systemEnum) {
        this.systemEnum = systemEnum;
    }

    /**
     * Gets original value.
     *
     * @return the original value
     */
    public Object getOriginalValue() {
        return originalValue;
    }

    /**
     * Sets original value.
     *
     * @param originalValue the original value
     */
    public void setOriginalValue(Object originalValue) {
        this.originalValue = originalValue;
    }

    /**
     * Gets modified value.
     *
     * @return the modified value
     */
    public Object getModifiedValue() {
        return modifiedValue;
    }

    /**
     * Sets modified value.
     *
     * @param modifiedValue the modified value
     */
    public void setModifiedValue(Object modifiedValue) {
        this.modifiedValue = modifiedValue;
    }

    /**
     * Gets content.
     *
     * @return the content
     */
    public Object getContent() {
        return content;
    }

    /**
     * Sets content.
     *
     * @param content the content
     */
    public void setContent(Object content) {
        this.content = content;
    }

    /**
     * Gets ex.
     *
     * @return the ex
     */
    public String getEx() {
        return ex;
    }

    /**
     * Sets ex.
     *
     * @param ex the ex
     */
    public void setEx(String ex) {
        this.ex = ex;
    }

    /**
     * Gets memo.
     *
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * Sets memo.
     *
     * @param memo the memo
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Gets trace id.
     *
     * @return the trace id
     */
    public String getTraceId() {
        return traceId;
    }

    /**
     * Sets trace id.
     *
     * @param traceId the trace id
     */
    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * Gets operand uid.
     *
     * @return the operand uid
     */
    public String getOperandUid() {
        return operandUid;
    }

    /**
     * Sets operand uid.
     *
     * @param operandUid the operand uid
     */
    public void setOperandUid(String operandUid) {
        this.operandUid = operandUid;
    }

    /**
     * Gets is system operate.
     *
     * @return the is system operate
     */
    public String getIsSystemOperate() {
        return isSystemOperate;
    }

    /**
     * Sets is system operate.
     *
     * @param isSystemOperate the is system operate
     */
    public void setIsSystemOperate(String isSystemOperate) {
        this.isSystemOperate = isSystemOperate;
    }

    /**
     * Gets gmt create.
     *
     * @return the gmt create
     */
    public LocalDateTime getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Sets gmt create.
     *
     * @param gmtCreate the gmt create
     */
    public void setGmtCreate(LocalDateTime gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * Gets uid.
     *
     * @return the uid
     */
    public Long getUid() {
        return uid;
    }

    /**
     * Sets uid.
     *
     * @param uid the uid
     */
    public void setUid(Long uid) {
        this.uid = uid;
    }

    /**
     * Gets cid.
     *
     * @return the cid
     */
    public Long getCid() {
        return cid;
    }

    /**
     * Sets cid.
     *
     * @param cid the cid
     */
    public void setCid(Long cid) {
        this.cid = cid;
    }

    /**
     * Gets eid.
     *
     * @return the eid
     */
    public Integer getEid() {
        return eid;
    }

    /**
     * Sets eid.
     *
     * @param eid the eid
     */
    public void setEid(Integer eid) {
        this.eid = eid;
    }

    /**
     * Gets code.
     *
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets code.
     *
     * @param code the code
     */
    public void setCode(String code) {
        this.code = code;
    }
}
